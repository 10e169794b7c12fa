package de.quavatra.elect.wvp.business.security.entity;

public interface WvpPasswordFormatRegex {

	// minimal 12 Zeichen
	// und
	// minimal 3 Kategorien
	// mindestens 1 Grossbuchstabe
	// mindestens 1 Kleinbuchstabe
	// mindestens 1 Ziffer
	// mindestens 1 Sonderzeichen
	// möglich sind alle westeuropäischen |latin-1|latin-extended-A|latin-extended-B sowie griechisch und kyrillisch
	public static final String MINDESTLAENGE = "12";
	public static final String GROSSBUCHSTABEN = "A-Z\u00c0-\u00d6\u00d8-\u00de";
	public static final String KLEINBUCHSTABEN = "a-z\u00df-\u00f6\u00f8-\u00ff";
	public static final String ZIFFERN = "0-9";
	// Regex Sonderzeichen Quoting
	public static final String SONDERZEICHEN = "~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ";
	/**
	 * These characters only limit what may appear. Latin Extended, Greek and Cyrillic letters are
	 * allowed but count toward no category.
	 */
	public static final String ZULAESSIGE_ZEICHEN = ZIFFERN + GROSSBUCHSTABEN + KLEINBUCHSTABEN + "\u00a3\u20ac\u00a5"
			+ "\u0100-\u01bf\u01c4-\u02af" + "\u0391-\u058f" + SONDERZEICHEN;
	// Password wird wie folgt validiert:
	// Erlaubte Zeichen

	public static final String REGEX = "(" + //

			// mindestens 12 Zeichen mit mindestens 1 Grossbuchstabe, 1 Kleinbucstabe und 1 Ziffer
			"^(?=.*[" + GROSSBUCHSTABEN + "])(?=.*[" + KLEINBUCHSTABEN + "])(?=.*[" + ZIFFERN + "])["
			+ ZULAESSIGE_ZEICHEN + "]{" + MINDESTLAENGE + ",}" + "$|" +

			// mindestens 12 Zeichen mit mindestens 1 Grossbuchstabe, 1 Kleinbuchstabe und 1 Sonderzeichen
			"^(?=.*[" + GROSSBUCHSTABEN + "])(?=.*[" + KLEINBUCHSTABEN + "])(?=.*[" + SONDERZEICHEN + "])["
			+ ZULAESSIGE_ZEICHEN + "]{" + MINDESTLAENGE + ",}" + "$|" +

			// mindestens 12 Zeichen mit mindestens 1 Grossbuchstabe, 1 Ziffer und 1 Sonderzeichen
			"^(?=.*[" + GROSSBUCHSTABEN + "])(?=.*[" + ZIFFERN + "])(?=.*[" + SONDERZEICHEN + "])["
			+ ZULAESSIGE_ZEICHEN + "]{" + MINDESTLAENGE + ",}" + "$|" +

			// mindestens 12 Zeichen mit mindestens 1 Kleinbuchstabe, 1 Ziffer und 1 Sonderzeichen
			"^(?=.*[" + KLEINBUCHSTABEN + "])(?=.*[" + ZIFFERN + "])(?=.*[" + SONDERZEICHEN + "])["
			+ ZULAESSIGE_ZEICHEN + "]{" + MINDESTLAENGE + ",}$" +

			")";

}
