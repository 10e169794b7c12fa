/*
 * Maps each Bundesland to a numeric Kennzahl and a Kürzel, plus an ALLE_LAENDER entry, which is
 * the only constant answering true to isListeFuerAlleLaender.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Bundesländer mit Bundeslandkennzahl und Kürzel.
 */
public enum WvpBundesland implements Serializable {

	ALLE_LAENDER(99, "") {
		@Override
		public boolean isListeFuerAlleLaender() {
			return true;
		}
	},
	SCHLESWIG_HOLSTEIN(1, "SH"),
	HAMBURG(2, "HH"),
	NIEDERSACHSEN(3, "NI"),
	BREMEN(4, "HB"),
	NORDRHEIN_WESTFALEN(5, "NW"),
	HESSEN(6, "HE"),
	RHEINLAND_PFALZ(7, "RP"),
	BADEN_WUERTTEMBERG(8, "BW"),
	BAYERN(9, "BY"),
	SAARLAND(10, "SL"),
	BERLIN(11, "BE"),
	BRANDENBURG(12, "BB"),
	MECKLENBURG_VORPOMMERN(13, "MV"),
	SACHSEN(14, "SN"),
	SACHSEN_ANHALT(15, "ST"),
	THUERINGEN(16, "TH");

	private final int kennzahl;

	private final String kuerzel;

	WvpBundesland(int kennzahl, String kuerzel) {
		this.kennzahl = kennzahl;
		this.kuerzel = kuerzel;
	}

	/**
	 * Linear search over values(). Kennzahlen are unique, so at most one constant matches. Unknown
	 * numbers such as 0 or 17 return null rather than throwing, while 99 returns ALLE_LAENDER.
	 */
	public static WvpBundesland byKennzahl(int kennzahl) {
		return Arrays.stream(values())
				.filter(bundesland -> bundesland.kennzahl == kennzahl)
				.findFirst()
				.orElse(null);
	}

	public int getKennzahl() {
		return kennzahl;
	}

	public String getKuerzel() {
		return kuerzel;
	}

	public boolean isListeFuerAlleLaender() {
		return false;
	}
}
