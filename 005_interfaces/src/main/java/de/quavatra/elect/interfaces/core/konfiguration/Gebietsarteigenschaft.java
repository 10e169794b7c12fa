/*
 * Pairs two names, held as plain strings rather than object references, with a row of yes/no flags
 * and one optional name, all mapped to XML by JAXB through the fields. The class only stores
 * values: nothing checks that the names exist elsewhere or that the flags agree with each other.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Gebietsarteigenschaft implements Serializable {

    /**
     * Together with gebietsartName, this pair is the only key the object carries, and nothing here
     * prevents two objects with the same pair.
     */
    @XmlElement(required = true)
    private String wahlartName;

    @XmlElement(required = true)
    private String gebietsartName;

    /**
     * Every flag is a boxed Boolean that starts null, and required=true does not fill it in, so
     * code written as if (getX()) throws NullPointerException when the element was absent from the
     * XML.
     */
    @XmlElement(required = true)
    private Boolean briefwahlgebiet;

    @XmlElement(required = true)
    private Boolean direktwahlgebiet;

    @XmlElement(required = true)
    private Boolean erfassungsgebiet;

    @XmlElement(required = true)
    private Boolean ergebnisRelevant;

    @XmlElement(required = true)
    private Boolean listenkandidatenWaehlbar;

    @XmlElement(required = true)
    private Boolean listenwahlgebiet;

    @XmlElement(required = true)
    private Boolean referendumgebiet;

    @XmlElement(required = true)
    private Boolean wahlgebiet;

    /**
     * Optional in the schema, unlike the two names above, so null here means the element was
     * absent.
     */
    @XmlElement(required = false)
    private String wahlartBeiAufteilung;

    /**
     * Returns the stored object itself, null included; there is no default of false.
     */
    public Boolean getBriefwahlgebiet() {
        return briefwahlgebiet;
    }

    public void setBriefwahlgebiet(final Boolean briefwahlgebiet) {
        this.briefwahlgebiet = briefwahlgebiet;
    }

    public Boolean getDirektwahlgebiet() {
        return direktwahlgebiet;
    }

    public void setDirektwahlgebiet(final Boolean direktwahlgebiet) {
        this.direktwahlgebiet = direktwahlgebiet;
    }

    public Boolean getErfassungsgebiet() {
        return erfassungsgebiet;
    }

    public void setErfassungsgebiet(final Boolean erfassungsgebiet) {
        this.erfassungsgebiet = erfassungsgebiet;
    }

    public Boolean getErgebnisRelevant() {
        return ergebnisRelevant;
    }

    public void setErgebnisRelevant(final Boolean ergebnisRelevant) {
        this.ergebnisRelevant = ergebnisRelevant;
    }

    public String getGebietsartName() {
        return gebietsartName;
    }

    public void setGebietsartName(final String gebietsartName) {
        this.gebietsartName = gebietsartName;
    }

    public Boolean getListenkandidatenWaehlbar() {
        return listenkandidatenWaehlbar;
    }

    public void setListenkandidatenWaehlbar(final Boolean listenkandidatenWaehlbar) {
        this.listenkandidatenWaehlbar = listenkandidatenWaehlbar;
    }

    public Boolean getListenwahlgebiet() {
        return listenwahlgebiet;
    }

    public void setListenwahlgebiet(final Boolean listenwahlgebiet) {
        this.listenwahlgebiet = listenwahlgebiet;
    }

    public Boolean getReferendumgebiet() {
        return referendumgebiet;
    }

    public void setReferendumgebiet(final Boolean referendumgebiet) {
        this.referendumgebiet = referendumgebiet;
    }

    public String getWahlartName() {
        return wahlartName;
    }

    public void setWahlartName(final String wahlartName) {
        this.wahlartName = wahlartName;
    }

    public Boolean getWahlgebiet() {
        return wahlgebiet;
    }

    public void setWahlgebiet(final Boolean wahlgebiet) {
        this.wahlgebiet = wahlgebiet;
    }

    /**
     * Returns null when the optional element was missing.
     */
    public String getWahlartBeiAufteilung() {
        return wahlartBeiAufteilung;
    }

    public void setWahlartBeiAufteilung(final String wahlartBeiAufteilung) {
        this.wahlartBeiAufteilung = wahlartBeiAufteilung;
    }

}
