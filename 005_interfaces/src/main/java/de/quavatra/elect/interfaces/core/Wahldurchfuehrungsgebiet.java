/*
 * Holds the settings and captured results for running an election in one area, as a serializable
 * JAXB-bound bean with no logic of its own. Because access is by field, JAXB reads and writes the
 * private fields directly. The getters and setters serve only Java callers, and renaming a field
 * renames its XML element. Both input status fields and the capture peculiarity are placed in the
 * replication namespace, and the captured votes are placed in the vote-entry namespace. The
 * remaining fields use the default element namespace.
 */
package de.quavatra.elect.interfaces.core;

import de.quavatra.elect.interfaces.was.replikation.Erfassungsbesonderheit;
import de.quavatra.elect.interfaces.was.replikation.Ergebniseingabestatus;
import de.quavatra.elect.interfaces.was.stimmeingabe.ErfassteStimmen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * FIELD access binds every non-static, non-transient field, annotated or not, so any field added
 * here becomes an XML element as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Wahldurchfuehrungsgebiet implements Serializable {

    /**
     * required=true only shapes the generated schema; unmarshalling does not reject a document
     * lacking the element, so this Boolean can still be null and unboxing it in a condition throws
     * NullPointerException.
     */
    @XmlElement(required = true)
    private Boolean briefwahlInUrneErfassen;
    /**
     * The namespace URI is part of the element's qualified name; changing it means existing
     * documents no longer match this field.
     */
    @XmlElement(required = true, namespace = "http://www.quavatra.de/ELECT/REPLIKATION")
    private Ergebniseingabestatus eingabestatusEndgueltig;
    @XmlElement(required = true, namespace = "http://www.quavatra.de/ELECT/REPLIKATION")
    private Ergebniseingabestatus eingabestatusVorlaeufig;
    @XmlElement(required = true, namespace = "http://www.quavatra.de/ELECT/REPLIKATION")
    private Erfassungsbesonderheit erfassungsbesonderheit;
    /**
     * The three counts are boxed and optional: null stands for a count that was not supplied,
     * which is distinct from a count of zero.
     */
    @XmlElement(required = false)
    private Long anzahlWahlberechtigteOhneWahlschein;
    @XmlElement(required = false)
    private Long anzahlWahlberechtigteMitWahlschein;
    @XmlElement(required = false)
    private Long anzahlWahlberechtigteNichtImWaehlerverzeichnis;
    @XmlElement(required = false)
    private String textFuerPraesentation;
    /**
     * Unlike the status fields, this one lives in the vote-entry namespace, so XML producers must
     * qualify it differently from its siblings.
     */
    @XmlElement(required = true, namespace = "http://www.quavatra.de/ELECT/STIMMEINGABE")
    private ErfassteStimmen erfassteStimmen;
    @XmlElement(required = false)
    private String wahlartBeiAufteilung;

    /**
     * Returns the boxed value as stored, null included; callers needing a primitive boolean must
     * check for null first.
     */
    public Boolean getBriefwahlInUrneErfassen() {
        return briefwahlInUrneErfassen;
    }

    public void setBriefwahlInUrneErfassen(Boolean briefwahlInUrneErfassen) {
        this.briefwahlInUrneErfassen = briefwahlInUrneErfassen;
    }

    public Ergebniseingabestatus getEingabestatusEndgueltig() {
        return eingabestatusEndgueltig;
    }

    public void setEingabestatusEndgueltig(Ergebniseingabestatus eingabestatusEndgueltig) {
        this.eingabestatusEndgueltig = eingabestatusEndgueltig;
    }

    public Ergebniseingabestatus getEingabestatusVorlaeufig() {
        return eingabestatusVorlaeufig;
    }

    public void setEingabestatusVorlaeufig(Ergebniseingabestatus eingabestatusVorlaeufig) {
        this.eingabestatusVorlaeufig = eingabestatusVorlaeufig;
    }

    public Erfassungsbesonderheit getErfassungsbesonderheit() {
        return erfassungsbesonderheit;
    }

    public void setErfassungsbesonderheit(Erfassungsbesonderheit erfassungsbesonderheit) {
        this.erfassungsbesonderheit = erfassungsbesonderheit;
    }

    public Long getAnzahlWahlberechtigteOhneWahlschein() {
        return anzahlWahlberechtigteOhneWahlschein;
    }

    public void setAnzahlWahlberechtigteOhneWahlschein(Long anzahlWahlberechtigteOhneWahlschein) {
        this.anzahlWahlberechtigteOhneWahlschein = anzahlWahlberechtigteOhneWahlschein;
    }

    public Long getAnzahlWahlberechtigteMitWahlschein() {
        return anzahlWahlberechtigteMitWahlschein;
    }

    public void setAnzahlWahlberechtigteMitWahlschein(Long anzahlWahlberechtigteMitWahlschein) {
        this.anzahlWahlberechtigteMitWahlschein = anzahlWahlberechtigteMitWahlschein;
    }

    public Long getAnzahlWahlberechtigteNichtImWaehlerverzeichnis() {
        return anzahlWahlberechtigteNichtImWaehlerverzeichnis;
    }

    public void setAnzahlWahlberechtigteNichtImWaehlerverzeichnis(Long anzahlWahlberechtigteNichtImWaehlerverzeichnis) {
        this.anzahlWahlberechtigteNichtImWaehlerverzeichnis = anzahlWahlberechtigteNichtImWaehlerverzeichnis;
    }

    public String getTextFuerPraesentation() {
        return textFuerPraesentation;
    }

    public void setTextFuerPraesentation(String textFuerPraesentation) {
        this.textFuerPraesentation = textFuerPraesentation;
    }

    public ErfassteStimmen getErfassteStimmen() {
        return erfassteStimmen;
    }

    public void setErfassteStimmen(ErfassteStimmen erfassteStimmen) {
        this.erfassteStimmen = erfassteStimmen;
    }

    public String getWahlartBeiAufteilung() {
        return wahlartBeiAufteilung;
    }

    public void setWahlartBeiAufteilung(String wahlartBeiAufteilung) {
        this.wahlartBeiAufteilung = wahlartBeiAufteilung;
    }
}
