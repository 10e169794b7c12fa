/*
 * Checks two parts of the Dutch portal. First, each Dutch view without its own View annotation
 * reports the view id of the German page class it specialises, because page checks read the
 * annotation from the bean class. Second, loading messages_elect_wvp with the leading locale
 * returns Dutch texts when the JVM default locale is nl_NL and German ones when it is German. The
 * default locale is captured per test instance and restored after each test, together with a
 * bundle cache reset, so other tests see the original locale.
 */
package de.quavatra.elect.wvp.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungLocale;
import de.quavatra.elect.wvp.presentation.abgabe.AusdruckenView;
import de.quavatra.elect.wvp.presentation.abgabe.NlAusdruckenView;
import de.quavatra.elect.wvp.presentation.adressbuch.NlPersonBearbeitenView;
import de.quavatra.elect.wvp.presentation.adressbuch.PersonBearbeitenView;
import de.quavatra.elect.wvp.presentation.bewerber.ListeHinzufuegenView;
import de.quavatra.elect.wvp.presentation.bewerber.NlListeHinzufuegenView;
import de.quavatra.elect.wvp.presentation.security.View;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Wie das niederländische Portal die deutschen Teile ersetzt: spezialisierende Views ohne eigene View-Annotation
 * tragen die der ersetzten Seite (die Seitenprüfung liest sie an der Bean-Klasse), und mit der Standard-Locale nl
 * lädt der Text-Store die niederländischen Texte statt der deutschen.
 */
class NlPortalZusammenbauTest {

	/**
	 * Captured when the test instance is created, before the test changes the default.
	 */
	private final Locale standard = Locale.getDefault();

	@AfterEach
	void setzeLocaleZurueck() {
		Locale.setDefault(standard);
		ResourceBundle.clearCache();
	}

	@Test
	void spezialisierendeViewsOhneEigeneAnnotationTragenDieDerDeutschenSeite() {
		assertEquals(AusdruckenView.VIEW_ID, NlAusdruckenView.class.getAnnotation(View.class).viewId());
		assertEquals(ListeHinzufuegenView.VIEW_ID, NlListeHinzufuegenView.class.getAnnotation(View.class).viewId());
		assertEquals(PersonBearbeitenView.VIEW_ID, NlPersonBearbeitenView.class.getAnnotation(View.class).viewId());
	}

	@Test
	void mitStandardLocaleNlSindDieTexteNiederlaendisch() {
		final Locale fuehrend = LokalisierungLocale.getFuehrendesLocale().getLocale();
		// Bundles are cached per name and locale, so without clearing, the lookup after a
		// default-locale change could return the bundle loaded before it.
		ResourceBundle.clearCache();
		Locale.setDefault(Locale.of("nl", "NL"));
		// The requested locale stays the same, so the text changes only through the default-locale
		// fallback that ResourceBundle.getBundle applies during lookup.
		assertEquals("Inloggen", ResourceBundle.getBundle("messages_elect_wvp", fuehrend).getString("login.action.login"));
		assertEquals("Toegankelijkheid", ResourceBundle.getBundle("messages_elect_wvp", fuehrend).getString("barrierefreiheit.page.title"));

		ResourceBundle.clearCache();
		Locale.setDefault(Locale.GERMAN);
		assertEquals("Anmelden", ResourceBundle.getBundle("messages_elect_wvp", fuehrend).getString("login.action.login"));
	}
}
