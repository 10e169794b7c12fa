/*
 * Keeps the entity change logging switches in static fields that anyone can read without
 * injection. The application-scoped bean's @PostConstruct overwrites both fields from the
 * overridable init methods.
 */
package de.quavatra.elect.jee.protokollierung;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

@ApplicationScoped
public class ProtokollAktiv implements Serializable {

    private static final long serialVersionUID = 1L;

    public static boolean isProtokollierungAktiv = true;

    /**
     * This field starts as false, but the default initIsProtokollierungAsynchron sets it to true
     * once init has run.
     */
    public static boolean isProtokollierungAsynchron = false;

    public static boolean isProtokollierungAktiv() {
        return isProtokollierungAktiv;
    }

    public static boolean isProtokollierungAsynchron() {
        return isProtokollierungAsynchron;
    }

    public static void setProtokollierungAktiv(boolean aktiv) {
        ProtokollAktiv.isProtokollierungAktiv = aktiv;
    }

    @PostConstruct
    public void init() {
        isProtokollierungAktiv = initIsProtokollierungAktiv();
        isProtokollierungAsynchron = initIsProtokollierungAsynchron();
    }

    /**
     * Subclasses can override these methods to choose the values; both defaults return true.
     */
    public boolean initIsProtokollierungAktiv() {
        return true;
    }

    public boolean initIsProtokollierungAsynchron() {
        return true;
    }

}
