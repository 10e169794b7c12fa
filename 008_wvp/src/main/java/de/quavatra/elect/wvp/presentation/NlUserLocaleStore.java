/*
 * Specializes WvpUserLocaleStore so the default client locale is always Dutch, "nl" with no
 * country.
 */
package de.quavatra.elect.wvp.presentation;

import jakarta.annotation.Nullable;
import jakarta.enterprise.inject.Specializes;

import java.util.Locale;

@Specializes
public class NlUserLocaleStore extends WvpUserLocaleStore {

	@Nullable
	protected Locale getDefaultClientLocale() {
		return Locale.of("nl");
	}
}
