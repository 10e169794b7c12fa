/*
 * Contract for beans that supply the view id users start from.
 */
package de.quavatra.elect.jee.presentation.security;

public interface StartViewResolver {

    String COMPONENT_NAME = "startViewResolver";

    String getStartViewId();
}
