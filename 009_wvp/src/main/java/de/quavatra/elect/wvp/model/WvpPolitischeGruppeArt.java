/*
 * Lists the kinds of political group. Each constant carries an organised flag set through the
 * constructor. The aspect methods return false by default, and each constant body overrides
 * exactly the aspects that apply to it. The deprecated ORGANISIERT and NICHT_ORGANISIERT answer
 * isPartei and isEinzelbewerber like PARTEI and EINZELBEWERBER, the kinds WvpPolitischeGruppe
 * reports in their place. Only the two voter-group kinds answer true to isWaehlergruppe, and each
 * of them also answers true to exactly one of the two organised or not-organised voter-group
 * checks.
 */
package de.quavatra.elect.wvp.model;

/**
 * Die Art einer politischen Gruppe
 */
public enum WvpPolitischeGruppeArt {

  /**
   * keine Angabe
   */
  UNBEKANNT(true),
  /**
   * politische Gruppe ist organisiert (z.B. Partei)
   */
  @Deprecated ORGANISIERT(true) {
    @Override
    public boolean isPartei() {
      return true;
    }
  },
  /**
   * politische Gruppe ist nicht organisiert (z.B. Einzelbewerber)
   */
  @Deprecated NICHT_ORGANISIERT(false) {
    @Override
    public boolean isEinzelbewerber() {
      return true;
    }
  },
  PARTEI(true) {
    @Override
    public boolean isPartei() {
      return true;
    }
  },
  WAEHLERGRUPPE(true) {
    @Override
    public boolean isWaehlergruppe() {
      return true;
    }

    @Override
    public boolean isWaehlergruppeOrganisiert() {
      return true;
    }
  },
  WAEHLERGRUPPE_NICHT_ORGANISIERT(false) {
    @Override
    public boolean isWaehlergruppe() {
      return true;
    }

    @Override
    public boolean isWaehlergruppeNichtOrganisiert() {
      return true;
    }
  },
  EINZELBEWERBER(false) {
    @Override
    public boolean isEinzelbewerber() {
      return true;
    }
  };

  /**
   * Fixed per constant. UNBEKANNT carries true, so isNichtOrganisiert returns false for an unknown
   * kind.
   */
  private final boolean organisiert;

  WvpPolitischeGruppeArt(boolean organisiert) {
    this.organisiert = organisiert;
  }

  // Allgemeines -----------------------------------------------------------------------------
  public boolean isEmpty() {
    // Only UNBEKANNT counts as empty; every other constant, deprecated ones included, is not
    // empty.
    return this.equals(UNBEKANNT);
  }

  public boolean isNotEmpty() {
    return !isEmpty();
  }

  public boolean isOrganisiert() {
    return organisiert;
  }

  public boolean isNichtOrganisiert() {
    return !isOrganisiert();
  }

  // implementierte Aspekte ------------------------------------------------------------------
  public boolean isPartei() {
    // Defaults shared by all constants; a constant answers true only where its own body overrides
    // the method.
    return false;
  }

  public boolean isWaehlergruppe() {
    return false;
  }

  public boolean isWaehlergruppeOrganisiert() {
    return false;
  }

  public boolean isWaehlergruppeNichtOrganisiert() {
    return false;
  }

  public boolean isEinzelbewerber() {
    return false;
  }

}
