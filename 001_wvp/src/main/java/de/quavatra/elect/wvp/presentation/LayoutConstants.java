/*
 * Holds the grid column class strings for one-, two- and three-column layouts, together with
 * predicates that test a style class for an exact match with each.
 */
package de.quavatra.elect.wvp.presentation;

@SuppressWarnings("squid:S1192")
public class LayoutConstants {

	// Komplettbreit / 1/1
	public static final String GRID_STYLE_EINSPALTIG = "col-12";

	// Hälfte / 1/2
	public static final String GRID_STYLE_ZWEISPALTIG = "col-12 md:col-6";

	// Drittel / 1/3 - 1/3 - 1/3
	public static final String GRID_STYLE_DREISPALTIG = "col-12 md:col-6 lg:col-4";

	/**
	 * Matches only the exact string, so null, a different token order or extra classes all return
	 * false.
	 */
	public static boolean isEinspaltig(final String styleClass) {
		return GRID_STYLE_EINSPALTIG.equals(styleClass);
	}
	
	public static boolean isZweispaltig(final String styleClass) {
		return GRID_STYLE_ZWEISPALTIG.equals(styleClass);
	}
	
	public static boolean isDreispaltig(final String styleClass) {
		return GRID_STYLE_DREISPALTIG.equals(styleClass);
	}

}
