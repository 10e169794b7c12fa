package de.quavatra.elect.jee.faces;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Locale;

/**
 * Liefert pro Sitzung die Locale f&uuml;r die Views, z.B. f&uuml;r {@code <f:view locale="#{userLocaleStore.locale}">}.
 */
@Named
@SessionScoped
public class UserLocaleStore implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * @return die vom Kunden vorgegebene Locale, sonst die Locale des Clients
   */
  public Locale getLocale() {
    // Subclasses fix the locale via getDefaultClientLocale; otherwise the request locale is used,
    // which needs an active FacesContext.
    final Locale locale = getDefaultClientLocale();
    return locale != null ? locale : FacesContext.getCurrentInstance().getExternalContext().getRequestLocale();
  }

  /**
   * @return die vom Kunden vorgegebene Locale oder {@code null}, wenn die Locale des Clients gilt
   */
  @Nullable
  protected Locale getDefaultClientLocale() {
    return null;
  }

}
