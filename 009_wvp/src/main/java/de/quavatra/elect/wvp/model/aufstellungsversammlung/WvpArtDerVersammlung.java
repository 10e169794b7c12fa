/*
 * Lists the kinds of assembly, each constant carrying four texts: a selection value, a name for
 * the assembly, a name for its participants and a label for the kind of representative assembly.
 * The predicates group constants: the member check covers the plain and custom member variants,
 * the representative check covers the special, general and custom representative variants, and
 * UNBEKANNT belongs to neither group. The two custom constants override isCustomArt to return
 * true.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpArtDerVersammlung {
  /**
   * UNBEKANNT joins both names with a slash, so its texts fit either kind.
   */
  UNBEKANNT("Off", "Mitglieder-/Vertreterversammlung", "Mitglieder/Vertreter", "Off"),
  MITGLIEDERVERSAMMLUNG("Auswahl1", "Mitgliederversammlung", "Mitglieder", "Off"),
  BESONDERE_VERTRETERVERSAMMLUNG("Auswahl2", "Vertreterversammlung", "Vertreter", "bessondere Verteterversammlung"),
  ALLGEMEINE_VERTRETERVERSAMMLUNG("Auswahl3", "Vertreterversammlung", "Vertreter", "allgemeine Vertreterversammlung"),
  /**
   * The custom variants reuse the names of their plain counterparts but have their own selection
   * value, and both carry "Off" as the fourth text.
   */
  CUSTOM_MITGLIEDERVERSAMMLUNG("Auswahl4", "Mitgliederversammlung", "Mitglieder", "Off") {
    @Override
    public boolean isCustomArt() {
      return true;
    }
  },
  CUSTOM_VERTRETERVERSAMMLUNG("Auswahl5", "Vertreterversammlung", "Vertreter", "Off") {
    @Override
    public boolean isCustomArt() {
      return true;
    }
  }
  ;

  private final String value;
  private final String valueArtDerVersammlung;
  private final String valueArtDerVersammlungsteilnehmer;
  private final String valueArtDerVertreterversammlung;

  WvpArtDerVersammlung(String value,
                       String valueArtDerVersammlung,
                       String valueArtDerVersammlungsteilnehmer,
                       String valueArtDerVertreterversammlung) {
    this.value = value;
    this.valueArtDerVersammlung = valueArtDerVersammlung;
    this.valueArtDerVersammlungsteilnehmer = valueArtDerVersammlungsteilnehmer;
    this.valueArtDerVertreterversammlung = valueArtDerVertreterversammlung;
  }

  public String getValue() {
    return value;
  }

  public String getValueArtDerVersammlung() {
    return valueArtDerVersammlung;
  }

  public String getValueArtDerVersammlungsteilnehmer() {
    return valueArtDerVersammlungsteilnehmer;
  }

  public String getValueArtDerVertreterversammlung() {
    return valueArtDerVertreterversammlung;
  }

  public boolean isBlank() {
    return equals(UNBEKANNT);
  }

  public boolean isMitgliederversammlung() {
    return equals(MITGLIEDERVERSAMMLUNG)
        || equals(CUSTOM_MITGLIEDERVERSAMMLUNG);
  }

  public boolean isVertreterversammlung() {
    return equals(BESONDERE_VERTRETERVERSAMMLUNG)
        || equals(ALLGEMEINE_VERTRETERVERSAMMLUNG)
        || equals(CUSTOM_VERTRETERVERSAMMLUNG);
  }

  public boolean isBesondereVertreterversammlung() {
    return equals(BESONDERE_VERTRETERVERSAMMLUNG);
  }

  public boolean isAllgemeineVertreterversammlung() {
    return equals(ALLGEMEINE_VERTRETERVERSAMMLUNG);
  }

  public boolean isCustomMitgliederversammlung() {
    return equals(CUSTOM_MITGLIEDERVERSAMMLUNG);
  }

  public boolean isCustomVertreterversammlung() {
    return equals(CUSTOM_VERTRETERVERSAMMLUNG);
  }

  /**
   * Default for every constant except the two custom ones, whose bodies override it.
   */
  public boolean isCustomArt() {
    return false;
  }
}
