package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;

import jakarta.enterprise.util.Nonbinding;
import jakarta.inject.Qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kennzeichnet eine View mit ihrer View-ID und der f&uuml;r den Aufruf notwendigen Berechtigung. Vererbt, damit eine
 * spezialisierende View ohne eigene Annotation (@Specializes) die der spezialisierten tr&auml;gt.
 */
@Qualifier
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface View {

    // @Nonbinding, so injection points match regardless of viewId or useCase; both serve only as
    // metadata read at runtime.
    @Nonbinding
    String viewId() default "";

    @Nonbinding
    UseCasePermission useCase() default UseCasePermission.UNSINN;
}
