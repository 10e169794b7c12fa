/*
 * How the number of candidates is raised, either by filling from substitute positions or by a
 * further election round; UNBEKANNT counts as blank.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpErhoehungAnzahlBewerberArt {
  UNBEKANNT,
  AUFFUELLUNG_DURCH_ERSATZPOSIITONEN,
  WEITERES_WAHLVERFAHREN;

  public boolean isBlank() {
    return equals(UNBEKANNT);
  }

  public boolean isAuffuellungDurchErsatzpositionen() {
    return equals(AUFFUELLUNG_DURCH_ERSATZPOSIITONEN);
  }

  public boolean isWeiteresWahlverfahren() {
    return equals(WEITERES_WAHLVERFAHREN);
  }
}
