/*
 * One vote input for a Stimmenart, with the input errors found for it. It can be tied to a group
 * in an area, a list candidacy or a referendum option, each an optional element. This class does
 * not check which of the three references is filled. ZwischensummeEingabe extends it, and JAXB
 * writes these inherited fields for that subclass as well.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

import de.quavatra.elect.interfaces.core.GruppeImGebietReferenz;
import de.quavatra.elect.interfaces.core.KandidaturReferenz;
import de.quavatra.elect.interfaces.core.ReferendumOption;
import de.quavatra.elect.interfaces.core.Stimmenart;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class Stimmeingabe {
	
	
	/**
	 * The count is kept as a String rather than a number. This class does no parsing or range
	 * check, so any text set here is written out unchanged.
	 */
	@XmlElement(required=false)
	private String anzahlEingabe;
	
	@XmlElement(required=true)
	private Stimmenart stimmenart;

	@XmlElement(required=false)
	private GruppeImGebietReferenz gruppeImGebietReferenz;
	
	@XmlElement(required=false)
	private KandidaturReferenz listenkandidatur;
	
	@XmlElement(required=false)
	private ReferendumOption referendumOption;
	
	@XmlElementWrapper(name="stimmeneingabefehlerListe", nillable=false, required=true)
	@XmlElement(required = false, name="stimmeneingabefehler", nillable=true)
	private List<Stimmeneingabefehler> stimmeneingabefehlerListe;
	
	
	
	/**
	 * The error list starts empty, so a new input marshals an empty stimmeneingabefehlerListe
	 * wrapper. getStimmeneingabefehlerListe returns this same list for in-place additions.
	 */
	public Stimmeingabe() {
		super();
		this.stimmeneingabefehlerListe = new ArrayList<Stimmeneingabefehler>();
	}
	public Stimmenart getStimmenart() {
		return stimmenart;
	}
	public void setStimmenart(Stimmenart stimmenart) {
		this.stimmenart = stimmenart;
	}
	public GruppeImGebietReferenz getGruppeImGebietReferenz() {
		return gruppeImGebietReferenz;
	}
	public void setGruppeImGebietReferenz(
			GruppeImGebietReferenz gruppeImGebietReferenz) {
		this.gruppeImGebietReferenz = gruppeImGebietReferenz;
	}
	public KandidaturReferenz getListenkandidatur() {
		return listenkandidatur;
	}
	public void setListenkandidatur(KandidaturReferenz listenkandidatur) {
		this.listenkandidatur = listenkandidatur;
	}
	public ReferendumOption getReferendumOption() {
		return referendumOption;
	}
	public void setReferendumOption(ReferendumOption referendumOption) {
		this.referendumOption = referendumOption;
	}
	public List<Stimmeneingabefehler> getStimmeneingabefehlerListe() {
		return stimmeneingabefehlerListe;
	}
	public void setStimmeneingabefehlerListe(
			List<Stimmeneingabefehler> stimmeneingabefehlerListe) {
		this.stimmeneingabefehlerListe = stimmeneingabefehlerListe;
	}

	public String getAnzahlEingabe() {
		return anzahlEingabe;
	}
	public void setAnzahlEingabe(String anzahlEingabe) {
		this.anzahlEingabe = anzahlEingabe;
	}
	
	
	
}
