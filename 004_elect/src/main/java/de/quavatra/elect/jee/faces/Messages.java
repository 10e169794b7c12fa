/*
 * Resolves message keys through the resource bundle of the injected resolver and FacesMessageUtil,
 * both for plain keys and for enum and Boolean values mapped to keys. The add methods first tell
 * the flash of the current request to keep messages, then queue the message through
 * FacesMessageUtil.
 */
package de.quavatra.elect.jee.faces;

import de.quavatra.elect.jee.faces.messagehelper.AbstractResourceBundleResolver;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;

/**
 * Zugriff auf die lokalisierten Meldungen der Anwendung.
 * <p>
 * Die Texte liefert das {@link java.util.ResourceBundle} des {@link AbstractResourceBundleResolver}s der Anwendung.
 */
@Named
@ApplicationScoped
public class Messages implements IMessages {

  /**
   * A Boolean maps to a key such as boolean.true or boolean.false.
   */
  private static final String BOOLEAN_MESSAGE_KEY_PREFIX = "boolean.";

  @Inject
  private AbstractResourceBundleResolver resourceBundleResolver;

  /**
   * Liefert die Meldung zum Schl&uuml;ssel, bzw. &quot;???key???&quot;, wenn der Schl&uuml;ssel fehlt.
   */
  @Override
  public String getMessageForMessageKey(String msgKey, Object... params) {
    return FacesMessageUtil.getResourceText(resourceBundleResolver.getResourceBundle(), msgKey, params);
  }

  public boolean isMessageKeyVorhanden(String msgKey) {
    // A null key yields false instead of reaching ResourceBundle.containsKey, which rejects null.
    return msgKey != null && resourceBundleResolver.getResourceBundle().containsKey(msgKey);
  }

  @Override
  public String lokalisiere(Enum<?> enumValue) {
    // The cast passes a null array as the varargs, not an array holding one null element.
    return lokalisiere(enumValue, (Object[]) null);
  }

  @Override
  public String lokalisiere(Enum<?> enumValue, Object... extraParams) {
    // A null enum gives an empty string without any bundle lookup.
    return enumValue == null ? "" : getMessageForMessageKey(FacesMessageUtil.getEnumMessageKey(enumValue), extraParams);
  }

  @Override
  public String lokalisiere(Enum<?> vorherigerEnumValue, Enum<?> nachherigerEnumValue) {
    String msgKey = FacesMessageUtil.getEnumMessageKey(vorherigerEnumValue, nachherigerEnumValue);
    // When FacesMessageUtil finds no key for the pair, the result is an empty string.
    return msgKey == null ? "" : getMessageForMessageKey(msgKey);
  }

  @Override
  public String lokalisiere(Boolean booleanValue) {
    return booleanValue == null ? "" : getMessageForMessageKey(BOOLEAN_MESSAGE_KEY_PREFIX + booleanValue);
  }

  public void addInfoMessage(String msgKey, Object... params) {
    behalteMeldungen();
    FacesMessageUtil.addInfoMessage(msgKey, params);
  }

  public void addWarnMessage(String msgKey, Object... params) {
    behalteMeldungen();
    FacesMessageUtil.addWarnMessage(msgKey, params);
  }

  public void addErrorMessage(String msgKey, Object... params) {
    behalteMeldungen();
    FacesMessageUtil.addErrorMessage(msgKey, params);
  }

  /**
   * Die Aktionen leiten per Redirect weiter ({@code @Redirect}); die Meldungen &uuml;berstehen ihn im Flash.
   */
  private static void behalteMeldungen() {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    // Outside a faces request there is no context, and the flag is simply not set.
    if ( facesContext != null ) {
      facesContext.getExternalContext().getFlash().setKeepMessages(true);
    }
  }

}
