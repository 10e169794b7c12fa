/*
 * Pairs an old and a new attribute value with the AttributTyp that describes them. Both are kept
 * as plain objects, and anything passed, null included, is stored without checks.
 */
package de.quavatra.elect.jee.protokollierung;

public class VorherNachherWert {
  private final AttributTyp typ;
  private final Object vorher;
  private final Object nachher;

  public VorherNachherWert(AttributTyp typ, Object vorher, Object nachher) {
    this.typ = typ;
    this.vorher = vorher;
    this.nachher = nachher;
  }

  public AttributTyp getTyp() {
    return typ;
  }

  public Object getVorher() {
    return vorher;
  }

  public Object getNachher() {
    return nachher;
  }

  @Override
  public String toString() {
    return "VorherNachherWert{" +
             "typ=" + typ +
             ", vorher=" + vorher +
             ", nachher=" + nachher +
             '}';
  }
}
