/*
 * Lists three display states for an application area; each constant supplies a CSS style class and
 * a Font Awesome icon class for the UI. Each constant overrides exactly one of the three boolean
 * predicates to return true, so exactly one predicate is true for any value.
 */
package de.quavatra.elect.wvp.business.validation.entity;

import java.io.Serializable;

public enum AnwendungBereichStatus implements Serializable {

  NICHT_ERFASST {
    @Override
    public String getStyleClass() {
      return "ui-state-empty";
    }

    @Override
    public String getIconClass() {
      return "fa fa-circle-o";
    }

    @Override
    public boolean isNichtErfasst() {
      return true;
    }
  },

  ERFASST {
    @Override
    public String getStyleClass() {
      return "ui-state-success";
    }

    @Override
    public String getIconClass() {
      return "fa fa-check-circle";
    }

    @Override
    public boolean isErfasstUndOhneWarnungen() {
      return true;
    }
  },

  WARNUNG_VORHANDEN {
    @Override
    public String getStyleClass() {
      return "ui-state-warning";
    }

    @Override
    public String getIconClass() {
      return "fa fa-warning";
    }

    @Override
    public boolean isMitWarnungen() {
      return true;
    }
  };

  public abstract String getStyleClass();

  public abstract String getIconClass();

  /**
   * The three predicates default to false here; only the matching constant overrides its own
   * predicate.
   */
  public boolean isNichtErfasst() {
    return false;
  }

  public boolean isErfasstUndOhneWarnungen() {
    return false;
  }

  public boolean isMitWarnungen() {
    return false;
  }
}
