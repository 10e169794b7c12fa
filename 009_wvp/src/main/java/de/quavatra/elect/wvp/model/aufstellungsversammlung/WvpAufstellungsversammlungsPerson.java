/*
 * Adds one boolean flag, zugleichMitunterzeichner, to the shared person data, and copies it
 * together with the inherited fields.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.WvpPersonendaten;

public class WvpAufstellungsversammlungsPerson extends WvpPersonendaten {

  /**
   * Starts as false until it is set or copied.
   */
  private boolean zugleichMitunterzeichner = false;

  public boolean isZugleichMitunterzeichner() {
    return zugleichMitunterzeichner;
  }

  public void setZugleichMitunterzeichner(boolean zugleichMitunterzeichner) {
    this.zugleichMitunterzeichner = zugleichMitunterzeichner;
  }

  /**
   * Copies the superclass fields first, then the flag. other must not be null, because its getter
   * is called.
   */
  public void copyFrom(WvpAufstellungsversammlungsPerson other) {
    super.copyFrom(other);
    setZugleichMitunterzeichner(other.isZugleichMitunterzeichner());
  }
}
