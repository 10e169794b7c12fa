/*
 * Specializes the inherited locale store so the default client locale is always German, and CDI
 * uses this bean wherever the base store is injected.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.faces.UserLocaleStore;

import jakarta.annotation.Nullable;
import jakarta.enterprise.inject.Specializes;

import java.util.Locale;

@Specializes
public class WvpUserLocaleStore extends UserLocaleStore {
    @Nullable
    @Override
    protected Locale getDefaultClientLocale() {
        return Locale.of("de");
    }

}
