/*
 * One result entry for one area. It holds a sequence number, timestamp, kind, origin, author,
 * input stage and error status, plus its vote inputs and subtotal inputs. JAXB binds the fields
 * directly, and no setter here checks the required flags. The constructor sets the stage default
 * and the empty lists. JAXB leaves those values in place for any element missing from the incoming
 * XML.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

import de.quavatra.elect.interfaces.core.GebietReferenz;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class Ergebniseingang {
	
	@XmlElement(required=true)
	private Long eingangssequenznummer;
	
	@XmlElement(required=true)
	private Date zeitstempel;
	
	@XmlElement(required=true)
	private Ergebniseingangsart ergebniseingangsart;
	
	@XmlElement(required=true)
	private Ergebniseingangsherkunft ergebniseingangsherkunft;
	
	@XmlElement(required=true)
	private String erfasser;
	
	/**
	 * This element is optional in XML. If it is missing on reading, the constructor's ENDSTUFE
	 * remains instead of null.
	 */
	@XmlElement(required=false)
	private Ergebniseingabestufe ergebniseingabestufe;
	
	@XmlElement(required=true)
	private Ergebniseingangsfehlerstatus ergebniseingangsfehlerstatus;
	
	@XmlElement(required=true)
	private GebietReferenz gebiet;
	
	/**
	 * The two lists are kept apart: although ZwischensummeEingabe extends Stimmeingabe, each list
	 * is written under its own wrapper and item element names.
	 */
	@XmlElementWrapper(name="stimmeingaben", nillable=false, required=true)
	@XmlElement(required = false, name="stimmeingabe", nillable=true)
	private List<Stimmeingabe> stimmeingaben;
	
	@XmlElementWrapper(name="zwischensummeEingaben", nillable=false, required=true)
	@XmlElement(required = false, name="zwischensummeEingabe", nillable=true)
	private List<ZwischensummeEingabe> zwischensummeEingaben;
	
	public Ergebniseingang() {
		super();
		// Default stage, used whenever neither the XML nor a setter supplies one.
		this.ergebniseingabestufe = Ergebniseingabestufe.ENDSTUFE;
		this.stimmeingaben = new ArrayList<Stimmeingabe>();
		this.zwischensummeEingaben = new ArrayList<ZwischensummeEingabe>();
	}
	

	/**
	 * The sequence number is a boxed Long, so it stays null until set. No ordering or uniqueness
	 * is enforced here.
	 */
	public Long getEingangssequenznummer() {
		return eingangssequenznummer;
	}

	public void setEingangssequenznummer(Long eingangssequenznummer) {
		this.eingangssequenznummer = eingangssequenznummer;
	}

	public Date getZeitstempel() {
		return zeitstempel;
	}

	public void setZeitstempel(Date zeitstempel) {
		this.zeitstempel = zeitstempel;
	}

	public Ergebniseingangsart getErgebniseingangsart() {
		return ergebniseingangsart;
	}

	public void setErgebniseingangsart(Ergebniseingangsart ergebniseingangsart) {
		this.ergebniseingangsart = ergebniseingangsart;
	}

	public Ergebniseingangsherkunft getErgebniseingangsherkunft() {
		return ergebniseingangsherkunft;
	}

	public void setErgebniseingangsherkunft(
			Ergebniseingangsherkunft ergebniseingangsherkunft) {
		this.ergebniseingangsherkunft = ergebniseingangsherkunft;
	}

	public String getErfasser() {
		return erfasser;
	}

	public void setErfasser(String erfasser) {
		this.erfasser = erfasser;
	}

	public Ergebniseingabestufe getErgebniseingabestufe() {
		return ergebniseingabestufe;
	}

	public void setErgebniseingabestufe(Ergebniseingabestufe ergebniseingabestufe) {
		this.ergebniseingabestufe = ergebniseingabestufe;
	}

	public Ergebniseingangsfehlerstatus getErgebniseingangsfehlerstatus() {
		return ergebniseingangsfehlerstatus;
	}

	public void setErgebniseingangsfehlerstatus(
			Ergebniseingangsfehlerstatus ergebniseingangsfehlerstatus) {
		this.ergebniseingangsfehlerstatus = ergebniseingangsfehlerstatus;
	}


	/**
	 * Returns the live list, so entries the caller adds become part of this object's XML.
	 */
	public List<Stimmeingabe> getStimmeingaben() {
		return stimmeingaben;
	}


	/**
	 * A null list set here drops the non-nillable stimmeingaben wrapper from the output.
	 */
	public void setStimmeingaben(List<Stimmeingabe> stimmeingaben) {
		this.stimmeingaben = stimmeingaben;
	}


	public List<ZwischensummeEingabe> getZwischensummeEingaben() {
		return zwischensummeEingaben;
	}


	public void setZwischensummeEingaben(
			List<ZwischensummeEingabe> zwischensummeEingaben) {
		this.zwischensummeEingaben = zwischensummeEingaben;
	}


	public GebietReferenz getGebiet() {
		return gebiet;
	}


	public void setGebiet(GebietReferenz gebiet) {
		this.gebiet = gebiet;
	}

	
	

}
