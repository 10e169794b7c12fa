/*
 * Supplies the application's start page as a fixed view id, registered under the bean name
 * startViewResolver.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.presentation.security.StartViewResolver;

import jakarta.inject.Named;

@Named("startViewResolver")
public class WvpStartViewResolver implements StartViewResolver {
    @Override
    public String getStartViewId() {
        return "/uebersicht/uebersicht.xhtml";
    }
}
