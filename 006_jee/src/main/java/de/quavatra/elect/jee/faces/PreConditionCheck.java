package de.quavatra.elect.jee.faces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kennzeichnet eine Methode einer View, die vor dem Anzeigen die Vorbedingungen der View pr&uuml;ft.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PreConditionCheck {
}
