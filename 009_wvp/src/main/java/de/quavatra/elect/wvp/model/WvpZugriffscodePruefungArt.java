package de.quavatra.elect.wvp.model;

/** Art der Zugriffscodeprüfung, also ob sie aktiviert ist oder nicht.
 */
public enum WvpZugriffscodePruefungArt {
  /**
   * WvpWahl defaults to AKTIVIERT. A new constant without its own isAktiviert override will not
   * compile.
   */
  AKTIVIERT {
    @Override
    public boolean isAktiviert() {
      return true;
    }
  },
  DEAKTIVIERT {
    @Override
    public boolean isAktiviert() {
      return false;
    }
  };

  /**
   * Ob die Zugriffscodeprüfung aktiviert ist oder nicht.
   * @return ob die Zugriffscodeprüfung aktiviert ist oder nicht.
   */
  public abstract boolean isAktiviert();
}
