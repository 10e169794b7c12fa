/*
 * Lists three kinds of election proposal; each predicate method is true only for its own constant
 * and false for the other two.
 */
package de.quavatra.elect.wvp.model;

/**
 * Enthält die Wahlvorschlagarten.
 */
public enum WvpWahlvorschlagArt {
  ALLEINIGER_WAHLVORSCHLAG, GEMEINSAMER_WAHLVORSCHLAG, OHNE_KENNWORT;

  public boolean isAlleinigerWahlvorschlag() {
    return this.equals(WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG);
  }
  public boolean isGemeinsamerWahlvorschlag() {
    return this.equals(WvpWahlvorschlagArt.GEMEINSAMER_WAHLVORSCHLAG);
  }
  public boolean isOhneKennwort() {
    return this.equals(WvpWahlvorschlagArt.OHNE_KENNWORT);
  }
}
