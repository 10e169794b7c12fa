/*
 * Forms the root element of an import document for participation data. It bundles three
 * independent lists: history series, evaluations and captured participation per area. It is the
 * only type in this package marked @XmlRootElement, so JAXB can marshal and unmarshal it as a
 * whole document. Its element name defaults to wahlbeteiligungExchange in the package namespace.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Eingabedaten für den Import der Wahlbeteiligungen.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlbeteiligungExchange implements Serializable {
	
    /**
     * Each list has a required wrapper element with nillable items. The lists start empty, so an
     * object filled through only one getter still writes all three wrappers, the unused ones
     * empty.
     */
    @XmlElementWrapper(name = "wahlbeteiligungVerlaeufe", required = true, nillable = false)
    @XmlElement(name = "wahlbeteiligungVerlauf", nillable = true, required = false)
    private List<WahlbeteiligungVerlauf> wahlbeteiligungVerlaeufe = new ArrayList<>();
    @XmlElementWrapper(name = "wahlbeteiligungAuswertungen", required = true, nillable = false)
    @XmlElement(name = "wahlbeteiligungAuswertung", nillable = true, required = false)
    private List<WahlbeteiligungAuswertung> wahlbeteiligungAuswertungen = new ArrayList<>();
    @XmlElementWrapper(name = "erfassteWahlbeteiligungen", required = true, nillable = false)
    @XmlElement(name = "erfassteWahlbeteiligung", nillable = true, required = false)
    private List<ErfassteWahlbeteiligung> erfassteWahlbeteiligungen = new ArrayList<>();
    
	/**
	 * These getters return the live lists, so items added through them are marshalled without a
	 * setter call.
	 */
	public List<WahlbeteiligungVerlauf> getWahlbeteiligungVerlaeufe() {
		return wahlbeteiligungVerlaeufe;
	}
	public void setWahlbeteiligungVerlaeufe(
			List<WahlbeteiligungVerlauf> wahlbeteiligungVerlaeufe) {
		this.wahlbeteiligungVerlaeufe = wahlbeteiligungVerlaeufe;
	}
	public List<WahlbeteiligungAuswertung> getWahlbeteiligungAuswertungen() {
		return wahlbeteiligungAuswertungen;
	}
	public void setWahlbeteiligungAuswertungen(List<WahlbeteiligungAuswertung> wahlbeteiligungAuswertungen) {
		this.wahlbeteiligungAuswertungen = wahlbeteiligungAuswertungen;
	}
	public List<ErfassteWahlbeteiligung> getErfassteWahlbeteiligungen() {
		return erfassteWahlbeteiligungen;
	}
	public void setErfassteWahlbeteiligungen(List<ErfassteWahlbeteiligung> erfassteWahlbeteiligungen) {
		this.erfassteWahlbeteiligungen = erfassteWahlbeteiligungen;
	}
}
