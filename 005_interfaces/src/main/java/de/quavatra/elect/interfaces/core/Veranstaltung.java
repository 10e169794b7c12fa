package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Field access means JAXB serializes the fields directly. The annotations on them define the XML
 * element names and whether each element is required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Veranstaltung implements Serializable {
	/**
	 * Changing this value stops previously serialized Veranstaltung instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/** Der Veranstaltungs-Identifikator eindeutig identifizieren. */
	@XmlElement(required = true)
	private VeranstaltungReferenz veranstaltungReferenz;

    /** Der Zeitpunkt, an dem die Veranstaltung beginnt. */
    @XmlElement(required = true)
    private Date beginn;

    /** Der Zeitpunkt, an dem die Veranstaltung endet. */
    @XmlElement(required = true)
    private Date ende;

    /** Eine Bemerkung zur Veranstaltung. */
    @XmlElement(required = false)
    private String bemerkung;

    /** Eine frei zuvergebende Bezeichnung der Veranstaltung. */
    @XmlElement(required = true)
    private String bezeichnung;

	/** Die externe Identifikation der Veranstaltung. */
	@XmlElement(required = false)
	private String externeId;

    /**
     * Die Art der Schulung, sofern die Veranstaltung eine Schulung ist.
     */
    @XmlElement(required = false)
    private SchulungArt schulungArt;

    /**
     * Die Art dieser Veranstaltung.
     */
    @XmlElement(required = true)
    private VeranstaltungArt veranstaltungArt;

    /**
     * Der Status dieser Veranstaltung, z.B. "Vorbereitung abgeschlossen".
     */
    @XmlElement(required = true)
    private VeranstaltungStatus veranstaltungStatus;

    /** Anschrift für die Veranstaltung. */
    @XmlElement(required = true)
    private Anschrift anschrift = new Anschrift();

    /** Ansprechpartner für die Veranstaltung. */
    @XmlElement(required = true)
    private Person ansprechpartner = new Person();

    /** Eine optionale Referenz auf eine Nachbereitungs-Veranstaltung oder ähnliches. */
    @XmlElement(required = false)
    private VeranstaltungReferenz verknuepfteVeranstaltungReferenz;

    /** Eine Referenz auf ein Gebiet, dem diese Veranstaltung zugeordnet ist. */
    @XmlElement(required = true)
    private GebietReferenz gebietReferenz;

    /** Software-spezifische über die XSD-Schnittstelle nicht abgedeckte Zusatzinformationen. */
    @XmlElement(required = true)
    private String customData;

    /**
     * Die Veranstaltung kann einer Raumbezeichnung zugeordnet werden.
     */
    @XmlElement(required = false)
    private String raumBezeichnung;

    /** Die Veranstaltung kann einem Ort zugeordnet werden. */
    @XmlElement(required = false)
    private String veranstaltungOrt;

	public VeranstaltungReferenz getVeranstaltungReferenz() {
		return veranstaltungReferenz;
	}

	public void setVeranstaltungReferenz(VeranstaltungReferenz veranstaltungReferenz) {
		this.veranstaltungReferenz = veranstaltungReferenz;
	}

	public Date getBeginn() {
		return beginn;
	}

	/**
	 * Stores the Date reference as given. Nothing checks that beginn lies before ende.
	 */
	public void setBeginn(Date beginn) {
		this.beginn = beginn;
	}

	/**
	 * Returns the stored instance, so changing it from outside changes this Veranstaltung.
	 */
	public Date getEnde() {
		return ende;
	}

	public void setEnde(Date ende) {
		this.ende = ende;
	}

	public String getBemerkung() {
		return bemerkung;
	}

	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public String getExterneId() {
		return externeId;
	}

	public void setExterneId(String externeId) {
		this.externeId = externeId;
	}

	public SchulungArt getSchulungArt() {
		return schulungArt;
	}

	/**
	 * Only meaningful when veranstaltungArt is SCHULUNG, but neither setter enforces that.
	 */
	public void setSchulungArt(SchulungArt schulungArt) {
		this.schulungArt = schulungArt;
	}

	public VeranstaltungArt getVeranstaltungArt() {
		return this.veranstaltungArt;
	}

	public void setVeranstaltungArt(final VeranstaltungArt veranstaltungArt) {
		this.veranstaltungArt = veranstaltungArt;
	}

	public VeranstaltungStatus getVeranstaltungStatus() {
		return veranstaltungStatus;
	}

	public void setVeranstaltungStatus(VeranstaltungStatus veranstaltungStatus) {
		this.veranstaltungStatus = veranstaltungStatus;
	}

	/**
	 * Non-null on a new instance because the field starts as an empty Anschrift. It becomes null
	 * only through setAnschrift(null).
	 */
	public Anschrift getAnschrift() {
		return anschrift;
	}

	public void setAnschrift(Anschrift anschrift) {
		this.anschrift = anschrift;
	}

	public Person getAnsprechpartner() {
		return ansprechpartner;
	}

	public void setAnsprechpartner(Person ansprechpartner) {
		this.ansprechpartner = ansprechpartner;
	}

	/**
	 * Null when no linked event exists. This value only refers to the other event and does not
	 * hold it.
	 */
	public VeranstaltungReferenz getVerknuepfteVeranstaltungReferenz() {
		return verknuepfteVeranstaltungReferenz;
	}

	public void setVerknuepfteVeranstaltungReferenz(
			VeranstaltungReferenz verknuepfteVeranstaltungReferenz) {
		this.verknuepfteVeranstaltungReferenz = verknuepfteVeranstaltungReferenz;
	}

	public GebietReferenz getGebietReferenz() {
		return gebietReferenz;
	}

	public void setGebietReferenz(GebietReferenz gebietReferenz) {
		this.gebietReferenz = gebietReferenz;
	}

	/**
	 * Required only affects the generated schema. A null value is still omitted on output.
	 */
	public String getCustomData() {
		return customData;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}

	public String getRaumBezeichnung() {
		return raumBezeichnung;
	}

	public void setRaumBezeichnung(String raumBezeichnung) {
		this.raumBezeichnung = raumBezeichnung;
	}

	public String getVeranstaltungOrt() {
		return veranstaltungOrt;
	}

	public void setVeranstaltungOrt(String veranstaltungOrt) {
		this.veranstaltungOrt = veranstaltungOrt;
	}
}
