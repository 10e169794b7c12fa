/*
 * Builds localized FacesMessages from the "msgs" resource bundle and queues them as global
 * messages on a FacesContext. Each add method passes through a chain of overloads: a single key
 * serves as both summary and detail key, variants without a context use the current FacesContext,
 * createMessage resolves both texts, and addMessage queues the result. Text lookup and formatting
 * are shared with getResourceText, which returns a "???key???" marker when the key or the context
 * is missing. The enum helpers derive keys such as "Status.ACTIVE" for these lookups.
 */
package de.quavatra.elect.jee.faces;

import de.quavatra.elect.util.ClassUtil;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.context.FacesContext;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility f&uuml;r {@link FacesMessage}
 */
public class FacesMessageUtil {

  private static final String BUNDLE_NAME = "msgs"; // Dieser Wert muss zu faces-config.xml.resource-bundle passen!

  private static final Logger LOG = LoggerFactory.getLogger(FacesMessageUtil.class);

  private static final String ENUM_MESSAGE_KEY_SEPARATOR = ".";

  /**
   * ID f&uuml;r ctn-weite Meldungen
   */
  public static final String GLOBAL_MESSAGES_ID = "ctnMessages";

  private FacesMessageUtil() {
  }

  // =========== INFO ==================================================================================================================

  public static FacesMessage addInfoMessage(String msgKey, Object... params) {
    // The same key and params are used for summary and detail, so both end up with the same
    // formatted text.
    return addInfoMessage(msgKey, msgKey, params);
  }

  public static FacesMessage addInfoMessage(String summaryKey, String detailKey, Object... params) {
    // Uses the FacesContext bound to the current thread; outside a request this is null, and the
    // result is a message with ???key??? texts that is returned but not queued.
    return addInfoMessage(FacesContext.getCurrentInstance(), summaryKey, detailKey, params);
  }

  public static FacesMessage addInfoMessage(FacesContext facesContext, String msgKey, Object... params) {
    return addInfoMessage(facesContext, msgKey, msgKey, params);
  }

  public static FacesMessage addInfoMessage(FacesContext facesContext, String summaryKey, String detailKey, Object... params) {
    // The message is created even without a context, so callers always get one back.
    return addMessage(facesContext, createInfoMessage(facesContext, summaryKey, detailKey, params));
  }

  // =========== WARN ==================================================================================================================

  public static FacesMessage addWarnMessage(String msgKey, Object... params) {
    return addWarnMessage(msgKey, msgKey, params);
  }

  public static FacesMessage addWarnMessage(String summaryKey, String detailKey, Object... params) {
    return addWarnMessage(FacesContext.getCurrentInstance(), summaryKey, detailKey, params);
  }

  public static FacesMessage addWarnMessage(FacesContext facesContext, String msgKey, Object... params) {
    return addWarnMessage(facesContext, msgKey, msgKey, params);
  }

  public static FacesMessage addWarnMessage(FacesContext facesContext, String summaryKey, String detailKey, Object... params) {
    return addMessage(facesContext, createWarnMessage(facesContext, summaryKey, detailKey, params));
  }

  // =========== ERROR =================================================================================================================

  public static FacesMessage addErrorMessage(String msgKey, Object... params) {
    return addErrorMessage(msgKey, msgKey, params);
  }

  public static FacesMessage addErrorMessage(String summaryKey, String detailKey, Object... params) {
    return addErrorMessage(FacesContext.getCurrentInstance(), summaryKey, detailKey, params);
  }

  public static FacesMessage addErrorMessage(FacesContext facesContext, String msgKey, Object... params) {
    return addErrorMessage(facesContext, msgKey, msgKey, params);
  }

  public static FacesMessage addErrorMessage(FacesContext facesContext, String summaryKey, String detailKey, Object... params) {
    return addMessage(facesContext, createErrorMessage(facesContext, summaryKey, detailKey, params));
  }

  // ==================================================================================================================================

  private static FacesMessage addMessage(FacesContext facesContext, FacesMessage facesMessage) {
    // A null context only skips queueing. A message equal in severity, summary and detail to one
    // already queued is not added again, so repeated calls show a single entry. The null client id
    // makes it a global message.
    if ( facesContext != null && !containsMessage(facesContext, facesMessage) ) {
      facesContext.addMessage(null, facesMessage);
    }

    return facesMessage;
  }

  private static boolean containsMessage(FacesContext facesContext, FacesMessage expected) {
    // Scans every queued message, global or bound to a component, and compares contents through
    // FacesMessageComparable rather than by reference.
    return facesContext.getMessageList().stream().anyMatch(
        actual -> new FacesMessageComparable(actual).equals(new FacesMessageComparable(expected)));
  }

  // ==================================================================================================================================

  public static FacesMessage createInfoMessage(FacesContext facesContext, String summaryKey, String detailKey, Object... params) {
    return createMessage(facesContext, FacesMessage.SEVERITY_INFO, summaryKey, detailKey, params);
  }

  public static FacesMessage createWarnMessage(FacesContext facesContext, String summaryKey, String detailKey, Object... params) {
    return createMessage(facesContext, FacesMessage.SEVERITY_WARN, summaryKey, detailKey, params);
  }

  public static FacesMessage createErrorMessage(FacesContext facesContext, String summaryKey, String detailKey, Object... params) {
    return createMessage(facesContext, FacesMessage.SEVERITY_ERROR, summaryKey, detailKey, params);
  }

  private static FacesMessage createMessage(FacesContext facesContext, FacesMessage.Severity severity, String summaryKey,
      String detailKey, Object... params) {
    FacesMessage facesMessage = new FacesMessage();
    facesMessage.setSeverity(severity);
    // Summary and detail are looked up and formatted separately with the same params, so a
    // placeholder like {0} receives the same argument in both.
    facesMessage.setSummary(getFormattedMessage(facesContext, summaryKey, params));
    facesMessage.setDetail(getFormattedMessage(facesContext, detailKey, params));
    return facesMessage;
  }

  // ==================================================================================================================================

  protected static String getFormattedMessage(FacesContext facesContext, String msgKey, Object... params) {
    return getResourceText(facesContext, msgKey, params);
  }

  public static String getResourceText(String msgKey, Object... params) {
    return getResourceText(FacesContext.getCurrentInstance(), msgKey, params);
  }

  public static String getResourceText(ResourceBundle resourceBundle, String msgKey, Object... params) {
    String text;
    try {
      // A missing key yields a visible marker instead of an exception, e.g. key "save.ok" becomes
      // "???save.ok???".
      text = resourceBundle.getString(msgKey);
    }
    catch ( MissingResourceException e ) {
      return "???" + msgKey + "???";
    }

    // Callers of the varargs overloads who pass no arguments send an empty array, not null, so
    // formatting still runs and MessageFormat treats apostrophes as quote characters, e.g. "it''s"
    // becomes "it's". Only an explicit null array skips formatting.
    if ( params != null ) {
      try {
        // For example, text "Saved {0} items" with params [3] gives "Saved 3 items".
        text = MessageFormat.format(text, params);
      }
      catch ( IllegalArgumentException e ) {
        // A malformed pattern is only logged, and the unformatted bundle text is still returned.
        LOG.warn("Fehler beim Formatieren: '" + text + "', args: " + Arrays.toString(params) + ", meldung: " + e.getMessage());
      }
    }

    return text;
  }

  public static String getResourceText(FacesContext facesContext, String msgKey, Object... params) {
    // Without a context there is no bundle to read, so the same marker as for a missing key is
    // returned.
    if ( facesContext == null ) {
      return "???" + msgKey + "???";
    }
    return getResourceText(getResourceBundle(facesContext), msgKey, params);
  }

  private static ResourceBundle getResourceBundle(FacesContext facesContext) {
    // Resolves the bundle registered under BUNDLE_NAME through the Application of this context.
    return facesContext.getApplication().getResourceBundle(facesContext, BUNDLE_NAME);
  }

  /**
   * Wenn {@code enumValue != null}: liefert den Message-Key einer Enum. Ansonsten {@code null}.
   *
   * @param enumValue
   *          enum, f&uuml;r den der Key geliefert werden soll
   * @return Key f&uuml;r den &uuml;bergebenen enum bzw. null
   */
  public static String getEnumMessageKey(Enum<?> enumValue) {
    if ( enumValue == null ) {
      return null;
    }
    else {
      // The key is the prefix followed by the constant name, e.g. prefix "Status." and constant
      // ACTIVE give "Status.ACTIVE".
      return getEnumMessageKeyPrefix(enumValue) + enumValue.name();
    }
  }

  /**
   * Wenn die Enums nicht {@code null} sind: Schl&uuml;ssel der Form
   * &quot;<em>EnumMainKlassenNameSimple</em>.<em>EnumMainWert</em>.<em>EnumDetailWert</em>&quot;, sonst {@code null}.
   *
   * @param enumValueMain
   *          kann {@code null} sein
   * @param enumValueDetail
   *          kann {@code null} sein
   * @return siehe Beschreibung
   */
  public static String getEnumMessageKey(Enum<?> enumValueMain, Enum<?> enumValueDetail) {
    String enumValueMainMsgKey = getEnumMessageKey(enumValueMain);
    // A null main enum yields a null main key, which fails the isNotBlank test, so if either enum
    // is null the result is null. Otherwise "Status.ACTIVE" with detail LOCKED gives
    // "Status.ACTIVE.LOCKED".
    if ( StringUtils.isNotBlank(enumValueMainMsgKey) && enumValueDetail != null ) {
      return enumValueMainMsgKey + ENUM_MESSAGE_KEY_SEPARATOR + enumValueDetail.name();
    }
    else {
      return null;
    }
  }

  /**
   * Enum-Schl&uuml;ssel-Pr&auml;fix inklusive Trennzeichen
   *
   * @param enumValue
   *          darf nicht {@code null} sein
   * @return Pr&auml;fix f&uuml;r Messages
   */
  public static String getEnumMessageKeyPrefix(Enum<?> enumValue) {
    // Uses the runtime class of the constant, so a null value throws here.
    return getEnumMessageKeyPrefix(enumValue.getClass());
  }

  public static String getEnumMessageKeyPrefix(Class<?> enumClass) {
    // The separator is appended here, so callers attach the constant name directly without adding
    // a dot.
    return ClassUtil.getClassSimpleName(enumClass) + ENUM_MESSAGE_KEY_SEPARATOR;
  }

}
