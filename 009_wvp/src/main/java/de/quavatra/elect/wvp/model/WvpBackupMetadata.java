/*
 * Plain holder for backup metadata: application and model version strings, a creation time and a
 * Wahlart string.
 */
package de.quavatra.elect.wvp.model;

import java.util.Date;

/**
 * Metadaten eines Backups.
 */
public class WvpBackupMetadata {
	private String anwendungsVersion;
	private String modelVersion;
	private Date erstellungsZeitpunkt;
	private String wahlart;

	/**
	 * The only constructor requires the first three values, and wahlart stays null until
	 * setWahlart is called. The Date is kept as the reference passed in, so changing that Date
	 * object afterwards also changes this metadata.
	 */
	public WvpBackupMetadata(String anwendungsVersion, String modelVersion, Date erstellungsZeitpunkt) {
		this.anwendungsVersion = anwendungsVersion;
		this.modelVersion = modelVersion;
		this.erstellungsZeitpunkt = erstellungsZeitpunkt;
	}

	public String getAnwendungsVersion() {
		return anwendungsVersion;
	}

	public void setAnwendungsVersion(String anwendungsVersion) {
		this.anwendungsVersion = anwendungsVersion;
	}

	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}

	public Date getErstellungsZeitpunkt() {
		return erstellungsZeitpunkt;
	}

	public void setErstellungsZeitpunkt(Date erstellungsZeitpunkt) {
		this.erstellungsZeitpunkt = erstellungsZeitpunkt;
	}

	public String getWahlart() {
		return wahlart;
	}

	public void setWahlart(String wahlart) {
		this.wahlart = wahlart;
	}

}
