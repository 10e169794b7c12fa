package de.quavatra.elect.jee.entity;

import de.quavatra.elect.jee.entity.tk.EntityTK;
import de.quavatra.elect.jee.entity.tk.EntityUK;
import de.quavatra.elect.jee.protokollierung.AttributTyp;
import de.quavatra.elect.jee.protokollierung.AttributWertVorher;
import de.quavatra.elect.jee.protokollierung.VorherNachherWert;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Allgemeines Interface fuer die Entities.
 *
 * <ul>
 *     <li>{@link #getId()} ermittelt eine ID, welche sich zum Persistieren eignet.
 *     Seiner Bestimmung nach sollte sie zum identifizieren von Instanzen
 *     geeignet sein. Dies besagt, dass zwei Instanzen {@code (a, b)} die gleiche ID besitzen genau dann wenn sie auf global
 *     unwiderruflich gleichwertig sind ({@code a.equals(b)}).</li>
 *     <li>Den Primary Key soll jede Entity ueber {@link #getPk()} offerieren. Die Rueckgabe von {@code null} ist hier moeglich. </li>
 * <li>Den Unique Key soll jede Entity ueber {@link #getUk()} offerieren. Die Rueckgabe von {@code null} ist hier moeglich. </li>
 * <li>
 * {@link #getEntityClass()} soll die konkrete Klasse ermitteln, welche die Entity modelliert</li>
 * <li>
 *     Jede Instanz ermittelt einen spezifischen EntityTypKey via {@link #getTk()}.
 *     So soll fuer zwei Instanzen {@code (a, b)} genau dann {@code a.getTk().equals(b.getTk())} gelten, falls
 *     sie vom exakt gleichen type sind.
 * </li>
 * <li>{@link #setProtokollierteAttributeMitWerten(Map)} bzw {@link #getProtokollierteAttributeMitWerten()}
 *     dienen als Hilfsmethoden,  um Aenderungen an einzelnen Feldern protokollieren zu koennen</li>
 * <li>{@link #getFachlichAbhaengigeEntitaeten()} liefert die fachlich abhaengigen Entitaeten (d.h. Entitaeten
 * ohne die diese hier keine erkennbare Daseinsberechtigung haben).</li>
 * <li>Entitaeten sollen auf Unterklassen pruefbar sein, ohne dabei zuvor auf die Unterklasse casten zu muessen.
 * Hierzu stehen die Methoden
 * {@link #isInstanceOf(Class)} bzw
 * {@link #castTo(Class) } bereit</li>
 * </ul>
 */
public interface Entity<PK, UK extends EntityUK> extends Serializable {

    /**
     * Identifier used for persistence. Two instances share it exactly when they are equal.
     */
    Long getId();

    /**
     * May return null.
     */
    PK getPk();

    /**
     * May return null.
     */
    UK getUk();

    Class<?> getEntityClass();

    /**
     * Two instances have equal type keys exactly when they are of the same concrete type.
     */
    EntityTK getTk();

    String getEntityTechnicalName();

    boolean isAenderungenProtokollieren();

    /**
     * Methode, um Aenderungen an einer Instanz protokollieren zu koennen
     *
     * @return Alle Protokollierten Attribute.
     *         Schluessel ist das protokollierte Attribut,
     *         Wert ist der Wert der beim Beginnen der Bearbeitung im Feld  stand (egal ob initialisiert oder in DB)
     *         oder {@code null}
     */
    Map<String, VorherNachherWert> getProtokollierteAttributeMitWerten();

    /**
     * Methode, um Aenderungen an einer Instanz protokollieren zu koennen
     */
    void setProtokollierteAttributeMitWerten(Map<String, AttributWertVorher> attributeWerte);

    void  resetProtokollierteAttribute();

    /**
     * ermittelt die fachlich abhaengigen Entitaeten, bei denen im Umkehrschluss
     * diese hier fehlen.
     */
    List<EntityFachlichAbhaengigNode> getFachlichAbhaengigeEntitaeten();

    /**
     * Lets callers test for a subtype without casting first. castTo returns the cast result
     * wrapped in an EntityContainer.
     */
    boolean isInstanceOf(Class<?> clazz);

    <E> EntityContainer<E> castTo(Class<E> clazz);

    /**
     * liefert den Namen der "Basis-Klasse" dieser Entity. Dies kann eine Superklasse oder (sollte es sich um eine
     * Root-Entit&auml;t handeln) eine Superklasse oder aber auch ein Interface sein. Die
     * Details lassen sich von {@link #getEntityClass() getEntityClass} ermitteln.
     *
     * @return den simplen Namen der Superklasse bzw des Interfaces dieserEntity oder dieser Entity selbst
     */
    String getBaseClassName();

    /**
     * kopiert nur die technischen Attribute (nicht die Relationen) in eine andere Entity
     */
    void copyEntityAttributesToOtherEntity(Entity other);

    /**
     * Liefert den standardm&auml;&szlig;ig verwendeten Map Typ f&uuml;r Attribute, die History unterstuetzen.
     *
     * @return neue Map Instanz
     */
    default Map<String, VorherNachherWert> createEmptyProtokollierteAttributeMitWertenMap() {
        // Each call returns a new, mutable HashMap, so callers can fill it without affecting
        // another entity's map.
        return new HashMap<>();
    }

    /**
     * By default no checks run. An empty set means no violations.
     */
    default Set<EntityConstraintViolation> validateEntity() {
        return Collections.emptySet();
    }

    default Map<String, VorherNachherWert> getProtokollierteAttributeMitWertenVonCustomData() {
        // Entities without custom data contribute no logged attributes. The returned map is
        // immutable.
        return Collections.emptyMap();
    }

    /**
     * Only entities backed by custom data storage override this. Everywhere else it always throws.
     */
    default Entity<?, ?> getCostumDataTechnicalEntity() {
        throw new IllegalStateException("Keine Technical Custom Data");
    }

    /**
     * The default context is empty and immutable, so putting into it throws
     * UnsupportedOperationException.
     */
    default Map<String, Object> getTransientContext() {
        return Collections.emptyMap();
    }

    /**
     * The default ignores attributeName. Overrides receive it so they can build the value per
     * attribute.
     */
    default VorherNachherWert createVorherNachherWert(String attributeName, AttributTyp attributeTyp, Object wertNachEntityLaden, Object wertAktuell) {
        return new VorherNachherWert(attributeTyp, wertNachEntityLaden, wertAktuell);
    }

}
