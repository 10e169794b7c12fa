package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Links one participant's role and status to a Veranstaltung by reference only. The Veranstaltung
 * itself is not embedded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Teilnahme implements Serializable {
	/**
	 * Changing this value stops previously serialized Teilnahme instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Referenz auf die Veranstaltung, zu der die Teilnahme gespeichert wird.
	 */
	@XmlElement(required = true)
	private VeranstaltungReferenz veranstaltungReferenz;

	/** Die Rolle des Teilnehmers in der Veranstaltung. */
	@XmlElement(required = true)
	private TeilnehmerRolle teilnehmerRolle;

	/** Der Status der Teilnahme des Wahlhelfers an der Veranstaltung. */
	@XmlElement(required = true)
	private TeilnehmerStatus teilnehmerStatus;

	/** Ein optionaler Begleittext mit Erläuterungen zur Teilnahme des Wahlhelfers. */
	@XmlElement(required = false)
	private String bemerkung;

	public VeranstaltungReferenz getVeranstaltungReferenz() {
		return veranstaltungReferenz;
	}

	/**
	 * No null check, although the element is required in the schema.
	 */
	public void setVeranstaltungReferenz(
			final VeranstaltungReferenz veranstaltungReferenz) {
		this.veranstaltungReferenz = veranstaltungReferenz;
	}

	public TeilnehmerRolle getTeilnehmerRolle() {
		return teilnehmerRolle;
	}

	public void setTeilnehmerRolle(TeilnehmerRolle teilnehmerRolle) {
		this.teilnehmerRolle = teilnehmerRolle;
	}

	public TeilnehmerStatus getTeilnehmerStatus() {
		return teilnehmerStatus;
	}

	public void setTeilnehmerStatus(TeilnehmerStatus teilnehmerStatus) {
		this.teilnehmerStatus = teilnehmerStatus;
	}

	public String getBemerkung() {
		return bemerkung;
	}

	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}
}
