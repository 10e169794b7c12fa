/*
 * Enum of the supported languages, each carrying its two-letter language abbreviation, such as
 * "fy" for Friesian.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;

/**
 * Unterstützte Sprachen.
 */
public enum WvpLanguage implements Serializable {
  NIEDERLAENDISCH("nl"), FRIESISCH("fy");

  private final String languageAbbreviation;

  private WvpLanguage(String languageAbbreviation) {
    this.languageAbbreviation = languageAbbreviation;
  }

  public String getLanguageAbbreviation() {
    return languageAbbreviation;
  }
}
