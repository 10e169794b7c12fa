/*
 * Extends Person with a committee role, a required area reference, an optional political group
 * reference and an optional id, all bound by JAXB.
 */
package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlElement;

public class Wahlausschussmitglied extends Person {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Role and area are required elements, so a generated schema rejects a member without them,
	 * while unmarshalling without a schema leaves them null.
	 */
	@XmlElement(required = true)
	private Wahlausschussrolle wahlausschussrolle;
	
	/**
	 * Holds a reference object instead of an embedded Gebiet, so the area's data lives once in the
	 * Wahl's gebiete list.
	 */
	@XmlElement(required = true)
	private GebietReferenz gebiet;
	
	@XmlElement(required = false)
	private GruppeReferenz politischeGruppe;
	
	/**
	 * Long rather than long, so a member without this id keeps null instead of 0; it is a bare id,
	 * not a reference object.
	 */
	@XmlElement(required = false)
	private Long verterterId;

	public Wahlausschussrolle getWahlausschussrolle() {
		return wahlausschussrolle;
	}
	
	public void setWahlausschussrolle(Wahlausschussrolle wahlausschussrolle) {
		this.wahlausschussrolle = wahlausschussrolle;
	}
	
	public GebietReferenz getGebiet() {
		return gebiet;
	}
	
	public void setGebiet(GebietReferenz gebiet) {
		this.gebiet = gebiet;
	}
	
	public GruppeReferenz getPolitischeGruppe() {
		return politischeGruppe;
	}
	
	public void setPolitischeGruppe(GruppeReferenz politischeGruppe) {
		this.politischeGruppe = politischeGruppe;
	}

	public Long getVerterterId() {
		return verterterId;
	}

	public void setVerterterId(Long verterterId) {
		this.verterterId = verterterId;
	}

}
