package de.quavatra.elect.wvp.model;

/**
 * Diese Enumeration definiert, auf welche Weise der Wahlvorschlag entstanden ist.
  */
public enum WvpWahlvorschlagErstellungArt
{
  /** Die Erstellungsart ist unbekannt. */
  UNBEKANNT,
  /**
   * Der Wahlvorschlag wurde durch eine einreichende Person erstellt.
   */
  EINREICHENDE_PERSON,
  /**
   * Der Wahlvorschlag wurde durch die Aufstellungsversammlung erstellt.
   */
  AUFSTELLUNGSVERSAMMLUNG;

  /**
   * Only UNBEKANNT counts as empty, so isNotEmpty is true for both known creation kinds.
   */
  public boolean isEmpty() {
    return this.equals(UNBEKANNT);
  }

  public boolean isNotEmpty() {
    return !isEmpty();
  }
}
