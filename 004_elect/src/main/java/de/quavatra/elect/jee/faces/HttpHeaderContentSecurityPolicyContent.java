/*
 * Holds Content-Security-Policy additions as a map from directive name to value. The map is built
 * from a ready map, from a single directive/value pair, or from the single or repeated annotation
 * forms.
 */
package de.quavatra.elect.jee.faces;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaderContentSecurityPolicyContent {

  private final Map<String, String> additionalPolicies;

  public HttpHeaderContentSecurityPolicyContent(Map<String, String> additionalPolicies) {
    // Stores the given map itself, so any later change the caller makes to it shows through
    // getAdditionalPolicies.
    this.additionalPolicies = additionalPolicies;
  }

  public HttpHeaderContentSecurityPolicyContent(String policy, String add) {
    final Map<String, String> additionalPolicies = new HashMap<>(1);
    additionalPolicies.put(policy, add);
    this.additionalPolicies = additionalPolicies;
  }

  public HttpHeaderContentSecurityPolicyContent(HttpHeaderContentSecurityPolicy httpHeaderContentSecurityPolicy) {
    this(httpHeaderContentSecurityPolicy.policy(), httpHeaderContentSecurityPolicy.add());
  }

  public HttpHeaderContentSecurityPolicyContent(HttpHeaderContentSecurityPolicies httpHeaderContentSecurityPolicies) {
    final Map<String, String> additionalPolicies = new HashMap<>(httpHeaderContentSecurityPolicies.value().length);
    for ( HttpHeaderContentSecurityPolicy httpHeaderContentSecurityPolicy : httpHeaderContentSecurityPolicies.value() ) {
      // The keys are directive names, so if two annotations name the same directive, the later one
      // in the array overwrites the earlier one.
      additionalPolicies.put(httpHeaderContentSecurityPolicy.policy(), httpHeaderContentSecurityPolicy.add());
    }
    this.additionalPolicies = additionalPolicies;
  }

  public Map<String, String> getAdditionalPolicies() {
    // Returns the stored map itself, not a copy.
    return this.additionalPolicies;
  }

  @Override
  public String toString() {
    return "HttpHeaderContentSecurityPolicyContent{" + "additionalPolicies='" + additionalPolicies + '\'' + '}';
  }
}
