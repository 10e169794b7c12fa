/*
 * Seven WahlhelferQuelle constants; renaming any of them alters both its XML and name() form.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferQuelle {
	
	MANUELL,
	WEB_SERVICE_FREIWILLIG,
	WEB_SERVICE_STAEDTISCH,
	WEB_SERVICE_STAATLICH,
	EXTERNE_QUELLE,
	WAHLHELFERDATENBANK,
	KOPIE;
}
