package de.quavatra.elect.jee.faces;

/**
 * Eine Fallback-M&ouml;glichkeit, um direkt auf die Frage {@link #isDevelopmentStage()} zu antworten.
 */
public class DevelopmentStore {

  /**
   * Der wahre Wert zum Liefern bei {@link #isDevelopmentStage()}, falls {@link #developmentStageSet} {@code true} ist.
   *
   * @see #isDevelopmentStage()
   * @see #isDevelopmentStageSet()
   * @see #setDevelopmentStage(boolean)
   */
  private static boolean developmentStage = false;

  /**
   * Flag f&uuml;r den gesetzten Wert bei {@link #isDevelopmentStage()}.
   *
   * @see #isDevelopmentStage()
   * @see #isDevelopmentStageSet()
   * @see #setDevelopmentStage(boolean)
   */
  private static boolean developmentStageSet = false;

  /**
   * Gibt zur&uuml;ck, ob Entwicklungsstadium besteht oder nicht. Ob der Wert explizit gesetzt wurde, liefert
   * {@link #isDevelopmentStageSet()}.
   *
   * @return Anwendung befindet sich im Entwicklungsstadium
   */
  public static boolean isDevelopmentStage() {
    // Static and shared by every caller in the same class loader. It stays false until
    // setDevelopmentStage is called, and reading it alone cannot tell an explicit false from an
    // unset one.
    return developmentStage;
  }

  /**
   * Setzt den wahren Wert, den {@link #isDevelopmentStage()} liefern wird.
   *
   * @param developmentStage
   *          Anwendung befindet sich im Entwicklungsstadium
   */
  public static void setDevelopmentStage( boolean developmentStage ) {
    // The flag is raised even when false is stored. An explicit false therefore still overrides
    // ProjectStage, and nothing here clears the flag again.
    DevelopmentStore.developmentStage = developmentStage;
    developmentStageSet = true;
  }

  /**
   * Wenn {@code false}, dann ist der Wert, auf den {@link #isDevelopmentStage()} verweist, nicht gesetzt und es ist auf
   * {@link jakarta.faces.application.ProjectStage} zu verweisen.
   *
   * @return Der Wert des Stores wurde gesetzt.
   */
  @Deprecated
  public static boolean isDevelopmentStageSet() {
    // FacesContextUtil.isDevelopmentStage falls back to ProjectStage only while this is false.
    return developmentStageSet;
  }
}
