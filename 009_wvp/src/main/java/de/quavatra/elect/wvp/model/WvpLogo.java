package de.quavatra.elect.wvp.model;

import java.io.Serializable;

/**
 * Logo.
 */
public class WvpLogo implements Serializable {

  /** Interner Dateiname des Logos. */
  public static final String DATEINAME = "logo";


  /**
   * Name der Datei, wie sie hochgeladen wurde.
   */
  private final String dateinameOriginal;

  /**
   * MIME-Type der Datei.
   */
  private final String mimeType;

  /** Passwort zum Logo. */
  private final String passwort;


  /**
   * Konstruktor ohne Passwort.
   */
  public WvpLogo(String dateinameOriginal, String mimeType) {
    // Delegates with a null password, so getPasswort returns null for logos created this way.
    this(dateinameOriginal, mimeType, null);
  }

  /**
   * Standardkonstruktor.
   */
  public WvpLogo(String dateinameOriginal, String mimeType, String passwort) {
    this.dateinameOriginal = dateinameOriginal;
    this.mimeType = mimeType;
    this.passwort = passwort;
  }

  public String getDateinameOriginal() {
    return dateinameOriginal;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getPasswort() {
    return passwort;
  }

}
