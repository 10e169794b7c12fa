/*
 * One input error on a Stimmeingabe: a required severity and description, plus an optional
 * StimmeingabePlausiTyp and an expected count. There is no constructor, so all four fields are
 * null until set or read from XML.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

import de.quavatra.elect.interfaces.core.plausikonfiguration.StimmeingabePlausiTyp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Stimmeneingabefehler {
	
	/**
	 * The required flag only marks the schema; the setter still accepts null.
	 */
	@XmlElement(required=true)
	private Stimmeingabefehlerart fehlerart;
	
	@XmlElement(required=true)
	private String beschreibung;
	
	@XmlElement(required = false)
	private StimmeingabePlausiTyp stimmeingabePlausiTyp;
	
	/**
	 * Typed as a String to match Stimmeingabe.anzahlEingabe; no conversion happens in this class.
	 */
	@XmlElement(required = false)
	private String erwarteteAnzahlEingabe;
	
	public Stimmeingabefehlerart getFehlerart() {
		return fehlerart;
	}

	public void setFehlerart(Stimmeingabefehlerart fehlerart) {
		this.fehlerart = fehlerart;
	}

	public String getBeschreibung() {
		return beschreibung;
	}

	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}

	public StimmeingabePlausiTyp getStimmeingabePlausiTyp() {
		return stimmeingabePlausiTyp;
	}

	public void setStimmeingabePlausiTyp(StimmeingabePlausiTyp stimmeingabePlausiTyp) {
		this.stimmeingabePlausiTyp = stimmeingabePlausiTyp;
	}

	public String getErwarteteAnzahlEingabe() {
		return erwarteteAnzahlEingabe;
	}

	public void setErwarteteAnzahlEingabe(String erwarteteAnzahlEingabe) {
		this.erwarteteAnzahlEingabe = erwarteteAnzahlEingabe;
	}


}
