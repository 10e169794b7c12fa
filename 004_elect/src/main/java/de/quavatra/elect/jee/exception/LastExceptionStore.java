package de.quavatra.elect.jee.exception;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;

/**
 * Merkt sich pro Sitzung die Meldung und ID der zuletzt behandelten Exception, z.B. f&uuml;r die Fehlerseite.
 */
@Named
@SessionScoped
public class LastExceptionStore implements Serializable {

  private static final long serialVersionUID = 1L;

  private String message;

  private String exceptionId;

  /**
   * Overwrites the previous values; only the last exception per session is kept.
   */
  public void setLastExceptionInfo(String message, String exceptionId) {
    this.message = message;
    this.exceptionId = exceptionId;
  }

  public String getMessage() {
    return message;
  }

  public String getExceptionId() {
    return exceptionId;
  }

}
