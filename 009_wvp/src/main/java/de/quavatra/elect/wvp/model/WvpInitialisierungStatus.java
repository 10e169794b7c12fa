package de.quavatra.elect.wvp.model;

public enum WvpInitialisierungStatus {
  /**
   * Der Initialiserungsstatus ist noch nicht bekannt.
   */
  UNBEKANNT, /**
   * ANWENDER-DATEN wurden bereits für einen Basis-Datensatz erstellt.
   */
  ANWENDER_DATEN_ERSTELLT {
    // Only this constant overrides the method, so it is the only status that still needs
    // initialising by the application.
    @Override
    public boolean isVonAnwendungZuInitialisieren() {
      return true;
    }
  }, /**
   * Von der Anwendung wurden bereits die notwendigen Daten initialisiert.
   */
  VON_ANWENDUNG_INITIALISIERT;

  /**
   * Liefert, ob die Daten noch von der Anwendung zu initialisieren sind.
   */
  public boolean isVonAnwendungZuInitialisieren() {
    return false;
  }
}
