/*
 * Deprecated choice of how voting eligibility was determined; each constant carries a string
 * returned by getValue.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

@Deprecated
public enum WvpArtDerFeststellungDerStimmberechtigung {
  UNBEKANNT("Off"),
  FESTGESTELLT("Auswahl4"),
  NICHT_ANGEZWEIFELT("Auswahl5");

  private final String value;

  WvpArtDerFeststellungDerStimmberechtigung(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  /**
   * Only UNBEKANNT is blank; the other two constants count as filled in.
   */
  public boolean isBlank() {
    return equals(UNBEKANNT);
  }

  public boolean isNotBlank() {
    return !isBlank();
  }

  public boolean isFestgestellt() {
    return equals(FESTGESTELLT);
  }

  public boolean isNichtAngezweifelt() {
    return equals(NICHT_ANGEZWEIFELT);
  }
}
