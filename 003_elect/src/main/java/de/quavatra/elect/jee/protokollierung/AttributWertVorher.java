/*
 * Holds the previous value of a logged attribute as its stored string, which may be null. It is
 * paired with the AttributTyp needed to read or localize that string.
 */
package de.quavatra.elect.jee.protokollierung;

import jakarta.annotation.Nullable;

public class AttributWertVorher {

  private final AttributTyp attributTyp;

  private final String wertVorher;

  public AttributWertVorher(AttributTyp attributTyp, @Nullable String wertVorher) {
    this.attributTyp = attributTyp;
    this.wertVorher = wertVorher;
  }

  public AttributTyp getAttributTyp() {
    return attributTyp;
  }

  @Nullable
  public String getWertVorher() {
    return wertVorher;
  }

  @Override
  public String toString() {
    return "AttributWertVorher{" +
             "attributTyp=" + attributTyp +
             ", wertVorher='" + wertVorher + '\'' +
             '}';
  }

}
