package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import java.util.List;

/**
 * SPI Interface für die Komponente zur Validierung von WvpEntity Objekten.
 *
 * @param <T> der zu validierende Typ: {@link AbstractWvpEntity}
 *
 */
public interface WvpEntityValidator<T extends AbstractWvpEntity> {

  /**
   * Checks one entity within the given warning context and returns the warnings found for it.
   */
  public List<WvpWarnung> validate(T wvpEntity, WvpWarnungKontext warnungKontext, WvpAnwenderDaten anwenderDaten);
}
