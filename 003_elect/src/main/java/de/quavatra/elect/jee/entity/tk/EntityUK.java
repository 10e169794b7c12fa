package de.quavatra.elect.jee.entity.tk;

import java.util.List;

/**
 * Fachlicher-Key Interface.<br>
 * Konstrukt um bestimmte Entities zu behandeln
 */
public interface EntityUK {

  /**
   * Gibt den Key für das Entity zurück
   *
   * @return ein Key für i18n
   */
  public String getEntityMessageKey();

  /**
   * Gibt alle Feldwerte des fachlichen Keys zurück
   *
   * @return Liste mit Feldwerten
   */
  public abstract List<EntityFieldValue> getAllEntityFieldValues();

  /**
   * Gibt die Feldwerte des fachlichen Keys für das Entity zurück
   *
   * @return Liste mit Feldwerten
   */
  public abstract List<EntityFieldValue> getEntityFieldValuesForEntity();

}
