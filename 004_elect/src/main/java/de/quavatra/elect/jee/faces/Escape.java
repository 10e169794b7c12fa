package de.quavatra.elect.jee.faces;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Zugriff auf Escaping-Funktionen im EL.
 */
@Named("esc")
@RequestScoped
public class Escape implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * @param s
   *          Zu escapender String
   * @return {@code null} bei {@code null}-Input, ohne Ver&auml;nderung bei {@link StringUtils#isBlank(CharSequence)}, sonst abgesichert
   *         gegen XSS
   */
  public String escapeHtml( String s ) {
    // Null and whitespace-only input is returned unchanged, because it contains nothing that needs
    // escaping.
    if ( StringUtils.isBlank(s) ) {
      return s;
    }

    // Escapes HTML 4 entities, for example "<b>" becomes "&lt;b&gt;".
    return StringEscapeUtils.escapeHtml4(s);
  }

  /**
   * @param string
   *          Zu codierender String
   * @return {@code null} bei {@code null}-Input, ohne Ver&auml;nderung bei {@link StringUtils#isBlank(CharSequence)}, sonst mit
   *         {@link StandardCharsets#UTF_8}-codierten Zeichen f&uuml;r eine URL
   */
  public String encodeUrl( String string ) {
    // Null and whitespace-only input is returned unchanged. A lone space is therefore not encoded
    // to "+".
    if ( StringUtils.isBlank(string) ) {
      return string;
    }

    try {
      // Form encoding: "a b&c" becomes "a+b%26c". Spaces become "+" here, not "%20".
      return URLEncoder.encode(string, StandardCharsets.UTF_8.name());
    }
    catch ( UnsupportedEncodingException e ) {
      // Every platform must support UTF-8, so this text only appears if encoding by name fails.
      return "<NICHT CODIERBAR>";
    }
  }

}
