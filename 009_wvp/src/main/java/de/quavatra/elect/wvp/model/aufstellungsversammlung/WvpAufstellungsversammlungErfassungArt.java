/*
 * Records whether assembly data is to be captured, not captured, or asked about; each constant
 * overrides exactly one of the three predicates to return true, so exactly one holds for any
 * constant.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpAufstellungsversammlungErfassungArt {

  UNBEKANNT {
    @Override
    public boolean isNachfragen() {
      return true;
    }
  },
  ERFASSEN {
    @Override
    public boolean isErfassen() {
      return true;
    }
  },
  NICHT_ERFASSEN {
    @Override
    public boolean isNichtErfassen() {
      return true;
    }
  };

  public boolean isNachfragen() {
    return false;
  }

  public boolean isErfassen() {
    return false;
  }

  public boolean isNichtErfassen() {
    return false;
  }

}
