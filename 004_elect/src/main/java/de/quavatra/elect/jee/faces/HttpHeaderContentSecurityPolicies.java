/*
 * Container annotation that makes HttpHeaderContentSecurityPolicy repeatable on types; like that
 * annotation, it is inherited and readable at runtime.
 */
package de.quavatra.elect.jee.faces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target( { ElementType.TYPE } )
@Retention( value = RetentionPolicy.RUNTIME )
public @interface HttpHeaderContentSecurityPolicies {
  HttpHeaderContentSecurityPolicy[] value();
}
