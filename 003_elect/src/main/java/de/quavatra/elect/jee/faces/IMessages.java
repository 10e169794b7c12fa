package de.quavatra.elect.jee.faces;

/**
 * Interface for accessing localized messages.
 */
public interface IMessages {
  /**
   * Liefert eine Meldung
   *
   * @param messageKey Schluessel fuer die Parametrisierbare Meldung
   * @param parameters Platzhalterwerte
   * @return Meldung
   */
  String getMessageForMessageKey(String messageKey, Object... parameters);

  /**
   * Liefert eine lokalisierte Fassung des Enums
   */
  String lokalisiere(Enum<?> enumValue);

  /**
   * Like lokalisiere(Enum), with extra placeholder values for the message.
   */
  String lokalisiere(Enum<?> enumValue, Object ... extraParams);

  /**
   * Liefert eine lokalisierte Fassung zu zwei Enum-Werten
   */
  String lokalisiere(Enum<?> vorherigerEnumValue, Enum<?> nachherigerEnumValue);

  /**
   * Localizes a Boolean; BOOLEAN.getLocalized passes null here when no value was stored.
   */
  String lokalisiere(Boolean booleanValue);
}
