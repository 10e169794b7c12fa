/*
 * Holds one field of an entity key: an entity message key, a field message key and the raw value,
 * each set once in the constructor. It can render the three as one localized message.
 */
package de.quavatra.elect.jee.entity.tk;

import de.quavatra.elect.jee.faces.IMessages;

public class EntityFieldValue {

  /**
   * The text under this key takes the entity name, the field name and the value as its three
   * placeholders, in that order.
   */
  public static final String MESSAGE_KEY = "validation.technical.key.constraint.efp";

  private final String entityKey;

  private final String fieldKey;

  private final Object value;

  public EntityFieldValue(String entityKey, String fieldKey, Object value) {
    this.entityKey = entityKey;
    this.fieldKey = fieldKey;
    this.value = value;
  }

  public String getEntityKey() {
    return entityKey;
  }

  public String getFieldKey() {
    return fieldKey;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "EntityFieldValue [entityKey=" + entityKey + ", fieldKey=" + fieldKey + ", value=" + value + "]";
  }

  /**
   * Gibt die lokalisierte Nachricht zurück.
   *
   * @param messages Anchor für die Lokalsierung der jeweiligen Oberfläche.
   * @return Lokalisierte Nachricht.
   */
  public String getMessage(IMessages messages) {
    // The entity and field keys are resolved to localized text first. The results go in as the
    // first two parameters, and the raw value goes in as the third.
    return messages.getMessageForMessageKey(MESSAGE_KEY,
      messages.getMessageForMessageKey(this.entityKey),
      messages.getMessageForMessageKey(this.fieldKey), this.value);
  }

}
