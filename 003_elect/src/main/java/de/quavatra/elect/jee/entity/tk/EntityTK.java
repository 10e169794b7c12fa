package de.quavatra.elect.jee.entity.tk;

import de.quavatra.elect.jee.faces.IMessages;

import java.util.List;

/**
 * Technischer-Key Interface.<br>
 * Konstrukt um bestimmte Entities zu behandeln
 */
public interface EntityTK {

  /**
   * Gibt den Key für das Entity zurück
   *
   * @return ein Key für i18n
   */
  public abstract String getEntityMessageKey();

  /**
   * Gibt alle Feldwerte des technischen Keys zurück
   *
   * @return Liste mit Feldwerten
   */
  public abstract List<EntityFieldValue> getAllEntityFieldValues();

  /**
   * Gibt die Feldwerte des technischen Keys für das Entity zurück
   *
   * @return Liste mit Feldwerten
   */
  public abstract List<EntityFieldValue> getEntityFieldValuesForEntity();

  /**
   * Returns a readable form of the key for the interface, localized through the given messages.
   */
  public abstract String toStringLokalisiert(IMessages messages);

}
