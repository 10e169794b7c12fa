package de.quavatra.elect.jee.faces;

import de.quavatra.elect.jee.presentation.renderkit.ElectRenderKit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * H&auml;lt die Einstellungen der Content-Security-Policy des Elect-Frameworks.
 */
public class HttpSecurityHeader {

  private static final AtomicBoolean CSP_AKTIVIERT = new AtomicBoolean(true);

  // View-ID -> zus&auml;tzliche CSP Direktiven
  private static final Map<String, HttpHeaderContentSecurityPolicyContent> CSP_FUER_VIEW_ID = new ConcurrentHashMap<>();

  private HttpSecurityHeader() {
  }

  /**
   * Schaltet die Default-CSP des Elect-Frameworks ab; ohne sie schreibt das {@link ElectRenderKit} die
   * style-Attribute wieder unverändert.
   */
  public static void disableCSP() {
    CSP_AKTIVIERT.set(false);
    ElectRenderKit.ENABLED.set(false);
  }

  /**
   * Erweitert die CSP der View um die angegebenen Direktiven.
   *
   * @param viewId  die View-ID
   * @param content die zus&auml;tzlichen Direktiven
   */
  public static void addCsp(String viewId, HttpHeaderContentSecurityPolicyContent content) {
    CSP_FUER_VIEW_ID.merge(viewId, content, (vorhanden, zusaetzlich) -> {
      final Map<String, String> direktiven = new HashMap<>(vorhanden.getAdditionalPolicies());
      zusaetzlich.getAdditionalPolicies().forEach((direktive, wert) -> direktiven.merge(direktive, wert, (a, b) -> a + " " + b));
      return new HttpHeaderContentSecurityPolicyContent(direktiven);
    });
  }

}
