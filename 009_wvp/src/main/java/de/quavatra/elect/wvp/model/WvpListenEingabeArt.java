package de.quavatra.elect.wvp.model;

/**
 * Infos für die Art der Eingabe der Wvp-Bewerber (Eine Liste für den gesamten Bezirk, separate
 * Eingabe von Listen sofern mehr als eine Liste für den Bezirk eingegeben werden, Eingabe nach
 * Wahlkreisen, wenn in jedem Wahlkreis eigene Kandidaten).
 */
public enum WvpListenEingabeArt {
  /**
   * Standardeingabe: Mehrere Listen werden in der Vorschlagsliste eingegeben.
   */
  MEHRERE_LISTEN,

  /**
   * In den Listen der Wahlvorschlagsliste wird die Liste für den gesamten Bezirk eingegeben.
   */
  LISTE_FUER_ALLE_WAHLKREISE,

  /**
   * In der Listeneingabe wird die Liste für genau einen Wahlkreis eingegeben.
   */
  LISTE_FUER_EINEN_WAHLKREIS(true);

  /**
   * In den Listen der Wahlvorschlagsliste erfolgt eine Wahlkreisauswahl.
   */
  private final boolean selectWahlkreis;

  /**
   * Constants declared without an argument get no Wahlkreis selection. Only
   * LISTE_FUER_EINEN_WAHLKREIS passes true.
   */
  private WvpListenEingabeArt() {
    this(false);
  }

  private WvpListenEingabeArt(boolean selectWahlkreis) {
    this.selectWahlkreis = selectWahlkreis;
  }

  public boolean isSelectWahlkreis() {
    return selectWahlkreis;
  }

  public boolean isListeFuerAlleWahlkreise() {
    return LISTE_FUER_ALLE_WAHLKREISE.equals(this);
  }
}
