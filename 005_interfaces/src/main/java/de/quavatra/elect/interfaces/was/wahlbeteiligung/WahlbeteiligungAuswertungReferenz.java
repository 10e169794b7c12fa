/*
 * Identifies an evaluation by its date alone: two references are equal exactly when they have the
 * same runtime class and equal dates, including both being null. It is Serializable and
 * JAXB-bound, so it can travel in XML messages and serve as a key in hashed collections.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/** 
 * Referenz auf ein Objekt des Typs <i>WahlbeteiligungAuswertung</i>.
 * Hier wird definiert, welche auswählbaren Informationen eine eindeutige Referenz bilden.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlbeteiligungAuswertungReferenz implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
    @XmlElement(nillable = false, required = true)
    private Date datum;

    public WahlbeteiligungAuswertungReferenz() {
    }

    public WahlbeteiligungAuswertungReferenz(Date datum) {
        setDatum(datum);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        // Using getClass instead of instanceof keeps subclasses unequal to this class, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) {return false;}
        WahlbeteiligungAuswertungReferenz that =  (WahlbeteiligungAuswertungReferenz) o;
        return Objects.equals(getDatum(), that.getDatum());
    }

    @Override
    public int hashCode() {
        // The hash follows the Date, so calling setDatum or mutating the Date after storing the
        // object in a HashSet or HashMap leaves it under a stale hash.
        return Objects.hashCode(getDatum());
    }

    @Override
    public String toString() {
        return "WahlbeteiligungAuswertungReferenz{" +
                "datum='" + getDatum() + '\''
                + '}';
    }

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

}
