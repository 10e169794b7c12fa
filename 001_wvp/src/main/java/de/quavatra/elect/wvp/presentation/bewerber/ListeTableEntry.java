/*
 * Holds one row of the candidate-list table: a list position, the candidate on it, and display
 * data the caller has already prepared. That data covers warnings, attachment count and messages,
 * linked positions, proxy tooltip lines and a CSS row class. Values are set once through the full
 * constructor and are only read afterwards. The position-derived getters read through to the
 * stored list position and substitute defaults for a missing kind or nomination value.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.bewerber.WvpNennungen;

import java.util.List;

public class ListeTableEntry {
	public static final String ID_SEPARATOR = "__";
	private WvpListenposition listenposition;
	private WvpBewerber wvpBewerber;
	private boolean ersatzbewerber;
	private List<String> warnungen;
	private int anlagenAnzahl;
	private List<String> anlagenMessages;
	private String verknuepftePositionen;
	private boolean bevollmaechtigterVorhanden;
	private List<String> bevollmaechtigterTooltipEntries;
	private String rowStyleClass;

	public ListeTableEntry() {
	}

	public ListeTableEntry(WvpListenposition listenposition, WvpBewerber wvpBewerber, boolean isErsatzbewerber,
			List<String> warnungen, int anlagenAnzahl, List<String> anlagenMessages, String verknuepftePositionen, boolean bevollmaechtigterVorhanden,
			List<String> bevollmaechtigterTooltipEntries,
			String rowStyleClass) {
		this.listenposition = listenposition;
		this.wvpBewerber = wvpBewerber;
		this.ersatzbewerber = isErsatzbewerber;
		this.warnungen = warnungen;
		this.anlagenAnzahl = anlagenAnzahl;
		this.anlagenMessages = anlagenMessages;
		this.verknuepftePositionen = verknuepftePositionen;
		this.bevollmaechtigterVorhanden = bevollmaechtigterVorhanden;
		this.bevollmaechtigterTooltipEntries = bevollmaechtigterTooltipEntries;
		this.rowStyleClass = rowStyleClass;
	}

	/**
	 * Builds a row key from both ids: list position "lp1" and candidate "b7" give "lp1__b7". A
	 * missing part is concatenated as the text "null", so a position without a candidate gives
	 * "lp1__null".
	 */
	public String getTableEntryId() {
		return getListenpositionId() + ID_SEPARATOR + getBewerberId();
	}

	public WvpListenposition getListenposition() {
		return listenposition;
	}

	public String getListenpositionId() {
		if (getListenposition() == null) {
			return null;
		}
		return getListenposition().getId();
	}
	
	/**
	 * Needs a non-null list position, unlike getListenpositionId, which returns null when there is
	 * none.
	 */
	public Long getPosition() {
		return getListenposition().getPosition();
	}

	/**
	 * Falls back to BEWERBER when the stored position carries no kind, so a present position never
	 * yields a null kind here.
	 */
	public WvpListenpositionArt getListenpositionArt() {
		WvpListenpositionArt art = getListenposition().getArt();
		if (art == null) {
			art = WvpListenpositionArt.BEWERBER;
		}
		return art;
	}

	/**
	 * Falls back to EINFACH when the position has no nomination value set.
	 */
	public WvpNennungen getNennungen() {
		WvpNennungen nennungen = getListenposition().getNennungen();
		if (nennungen == null) {
			nennungen = WvpNennungen.EINFACH;
		}
		return nennungen;
	}

	public WvpBewerber getWvpBewerber() {
		return wvpBewerber;
	}

	public String getBewerberId() {
		if (getWvpBewerber() == null) {
			return null;
		}
		return getWvpBewerber().getId();
	}

	public boolean isErsatzbewerber() {
		return ersatzbewerber;
	}

	public List<String> getWarnungen() {
		return warnungen;
	}

	public int getAnlagenAnzahl() {
		return anlagenAnzahl;
	}

	public List<String> getAnlagenMessages() {
		return anlagenMessages;
	}

	public String getVerknuepftePositionen() {
		return verknuepftePositionen;
	}

	public boolean isBevollmaechtigterVorhanden() {
		return bevollmaechtigterVorhanden;
	}

	public List<String> getBevollmaechtigterTooltipEntries() {
		return bevollmaechtigterTooltipEntries;
	}

	public String getRowStyleClass() {
		return rowStyleClass;
	}

}
