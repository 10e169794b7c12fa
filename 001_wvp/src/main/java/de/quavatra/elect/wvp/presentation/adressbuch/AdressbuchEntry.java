/*
 * Wraps one WvpPersonendaten as an address-book entry; the no-argument constructor leaves it null.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import de.quavatra.elect.wvp.model.WvpPersonendaten;

public class AdressbuchEntry {

  private WvpPersonendaten personendaten;

  public AdressbuchEntry() {
  }

  public AdressbuchEntry(WvpPersonendaten personendaten) {
    this.personendaten = personendaten;
  }

  public WvpPersonendaten getPersonendaten() {
    return this.personendaten;
  }

  public String getPersonendatenId() {
    // An entry without personendaten yields a null id instead of throwing.
    if (this.personendaten == null) {
      return null;
    } else {
      return getPersonendaten().getId();
    }
  }

}
