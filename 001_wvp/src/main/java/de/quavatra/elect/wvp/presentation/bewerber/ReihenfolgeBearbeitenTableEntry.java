/*
 * One editable row of the reorder table. It holds a position number, position kind, nomination
 * value, candidate and substitute ids and names, a votes-or-ratio text and a CSS row class. All
 * fields are plain mutable properties that stay null until set. The copy constructor duplicates a
 * row so that setter calls on one row do not reach the other.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.bewerber.WvpNennungen;

public class ReihenfolgeBearbeitenTableEntry {

	private Long position;
	private WvpListenpositionArt listenpositionArt;
	private WvpNennungen nennungen;
	private String bewerberId;
	private String bewerberName;
	private String ersatzbewerberId;
	private String ersatzbewerberName;
	private String bewerberStimmenOderStimmenverhaeltnis;
	private String rowStyleClass;

	/**
	 * Leaves every field null; the values are filled in later through the setters.
	 */
	public ReihenfolgeBearbeitenTableEntry() {
	}

	/**
	 * Copies all nine fields from a non-null source by reference. Each setter replaces a field
	 * rather than changing the object it holds, so later edits to either row stay separate.
	 */
	public ReihenfolgeBearbeitenTableEntry(ReihenfolgeBearbeitenTableEntry copy) {
		this.position = copy.getPosition();
		this.listenpositionArt = copy.getListenpositionArt();
		this.nennungen = copy.getNennungen();
		this.bewerberId = copy.getBewerberId();
		this.bewerberName = copy.getBewerberName();
		this.ersatzbewerberId = copy.getErsatzbewerberId();
		this.ersatzbewerberName = copy.getErsatzbewerberName();
		this.bewerberStimmenOderStimmenverhaeltnis = copy.getBewerberStimmenOderStimmenverhaeltnis();
		this.rowStyleClass = copy.getRowStyleClass();
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public WvpListenpositionArt getListenpositionArt() {
		return listenpositionArt;
	}

	public void setListenpositionArt(WvpListenpositionArt listenpositionArt) {
		this.listenpositionArt = listenpositionArt;
	}

	public WvpNennungen getNennungen() {
		return nennungen;
	}

	public void setNennungen(WvpNennungen nennungen) {
		this.nennungen = nennungen;
	}

	public String getBewerberId() {
		return bewerberId;
	}

	public void setBewerberId(String bewerberId) {
		this.bewerberId = bewerberId;
	}

	public String getBewerberName() {
		return bewerberName;
	}

	public void setBewerberName(String bewerberName) {
		this.bewerberName = bewerberName;
	}

	public String getErsatzbewerberId() {
		return ersatzbewerberId;
	}

	public void setErsatzbewerberId(String ersatzbewerberId) {
		this.ersatzbewerberId = ersatzbewerberId;
	}

	public String getErsatzbewerberName() {
		return ersatzbewerberName;
	}

	public void setErsatzbewerberName(String ersatzbewerberName) {
		this.ersatzbewerberName = ersatzbewerberName;
	}

	public String getBewerberStimmenOderStimmenverhaeltnis() {
		return bewerberStimmenOderStimmenverhaeltnis;
	}

	public void setBewerberStimmenOderStimmenverhaeltnis(String bewerberStimmenOderStimmenverhaeltnis) {
		this.bewerberStimmenOderStimmenverhaeltnis = bewerberStimmenOderStimmenverhaeltnis;
	}

	public String getRowStyleClass() {
		return rowStyleClass;
	}

	public void setRowStyleClass(String rowStyleClass) {
		this.rowStyleClass = rowStyleClass;
	}

}
