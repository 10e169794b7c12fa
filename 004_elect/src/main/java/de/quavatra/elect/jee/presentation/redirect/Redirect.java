/*
 * Interceptor binding that marks methods or whole classes, including subclasses through
 * @Inherited, for handling by RedirectInterceptor.
 */
package de.quavatra.elect.jee.presentation.redirect;

import jakarta.interceptor.InterceptorBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InterceptorBinding
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Redirect {
}
