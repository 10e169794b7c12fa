package de.quavatra.elect.jee.faces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Readable at runtime and inherited by subclasses. It may be repeated once per directive.
 */
@Inherited
@Target( { ElementType.TYPE } )
@Retention( value = RetentionPolicy.RUNTIME )
@Repeatable(HttpHeaderContentSecurityPolicies.class)
public @interface HttpHeaderContentSecurityPolicy {
  /**
   * Ueber diesen Parameter kann die jeweilige Content-Security-Policy
   * Direktive gesetzt werden. Beispiel: {@code script-src}.
   * 
   * @return die CSP Direktive
   * @see <a href="https://www.w3.org/TR/CSP3/#directive-default-src">none</a>
   * @see <a href="https://content-security-policy.com">none</a>
   * 
   */
  public String policy();

  /**
   * Der Wert zur Direktive. Die CSP kann in Summe
   * aus einem String bestehen, der mehrere Eintraege enthält. Dies kann
   * zur Lesbarkeit genutzt werden
   * z.B.
   * <pre>{@code
   * @HttpHeaderContentSecurityPolicies({
        @HttpHeaderContentSecurityPolicy(policy = "connect-src", add = "http://api.example:400"),
        @HttpHeaderContentSecurityPolicy(policy = "frame-src", add = "'self' frames.example http://styles.example"),})
    }</pre>

   * 
   * Optional
   * 
   * @return Vollstaendiger CSP String
   */
  public String add() default "";

}
