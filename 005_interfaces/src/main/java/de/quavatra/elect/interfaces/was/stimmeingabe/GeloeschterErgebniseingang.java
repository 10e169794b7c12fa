/*
 * Identifies a removed result entry only by sequence number, area and kind, and is carried in the
 * separate deleted-entries list of ErfassteStimmen. Unlike Ergebniseingang, it has no constructor
 * and no lists. Every field is null until set or unmarshalled, and the setters do not enforce the
 * required flags.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

import de.quavatra.elect.interfaces.core.GebietReferenz;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class GeloeschterErgebniseingang {
	
	@XmlElement(required=true)
	private Long eingangssequenznummer;
	
	@XmlElement(required=true)
	private GebietReferenz gebiet;
	
	@XmlElement(required=true)
	private Ergebniseingangsart ergebniseingangsart;

	public Long getEingangssequenznummer() {
		return eingangssequenznummer;
	}

	public void setEingangssequenznummer(Long eingangssequenznummer) {
		this.eingangssequenznummer = eingangssequenznummer;
	}

	public GebietReferenz getGebiet() {
		return gebiet;
	}

	public void setGebiet(GebietReferenz gebiet) {
		this.gebiet = gebiet;
	}

	public Ergebniseingangsart getErgebniseingangsart() {
		return ergebniseingangsart;
	}

	public void setErgebniseingangsart(Ergebniseingangsart ergebniseingangsart) {
		this.ergebniseingangsart = ergebniseingangsart;
	}


}
