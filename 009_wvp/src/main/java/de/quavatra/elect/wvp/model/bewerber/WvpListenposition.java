/*
 * Describes one slot on a list: its position number, the applicant and the substitute by id,
 * whether it is a regular or a substitute slot, how often the applicant is named, and its trust
 * persons. The is... queries derive their answer from these fields alone and consult no other
 * objects.
 */
package de.quavatra.elect.wvp.model.bewerber;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WvpListenposition extends AbstractWvpEntity {

	private Long position;
	private String bewerberId;
	private String ersatzbewerberId;
	private WvpListenpositionArt art = WvpListenpositionArt.BEWERBER;
	private WvpNennungen nennungen = WvpNennungen.EINFACH;
	private String nennungenStimmenOderStimmenverhaeltnis;
	private List<String> vertrauenspersonenIds;

	private WvpListenposition() {
	}

	/**
	 * Either applicant may be null, which leaves its id null, so a slot can be created empty and
	 * filled later through the setters.
	 */
	public WvpListenposition(WvpBewerber bewerber, WvpBewerber ersatzBewerber, Long position) {
		this();
		if (bewerber != null) {
			bewerberId = bewerber.getId();
		}
		if (ersatzBewerber != null) {
			ersatzbewerberId = ersatzBewerber.getId();
		}
		this.position = position;
	}

	public WvpListenposition(WvpListenposition other) {
		this();
		copyEigenschaftenOhneBewerber(other);
		setBewerberId(other.getBewerberId());
		setErsatzbewerberId(other.getErsatzbewerberId());
	}

	/**
	 * Copies everything except the two applicant ids; the trust-person list is copied into a new
	 * list and read from the field, so a null list stays null instead of being created by the
	 * getter.
	 */
	public void copyEigenschaftenOhneBewerber(WvpListenposition other) {
		setPosition(other.getPosition());
		setArt(other.getArt());
		setNennungen(other.getNennungen());
		setNennungenStimmenOderStimmenverhaeltnis(other.getNennungenStimmenOderStimmenverhaeltnis());
		setVertrauenspersonenIds(other.vertrauenspersonenIds == null ? null : new ArrayList<>(other.vertrauenspersonenIds));
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public String getBewerberId() {
		return bewerberId;
	}

	public void setBewerberId(String bewerberId) {
		this.bewerberId = bewerberId;
	}

	public String getErsatzbewerberId() {
		return ersatzbewerberId;
	}

	public void setErsatzbewerberId(String ersatzbewerberId) {
		this.ersatzbewerberId = ersatzbewerberId;
	}

	public WvpListenpositionArt getArt() {
		return art;
	}

	public void setArt(WvpListenpositionArt art) {
		this.art = art;
	}

	public WvpNennungen getNennungen() {
		return nennungen;
	}

	public void setNennungen(WvpNennungen nennungen) {
		this.nennungen = nennungen;
	}

	/** Anzahl der Nennungen; ohne gesetzte Nennungen gilt die einfache Nennung. */
	public long getAnzahlNennungen() {
		return Objects.requireNonNullElse(nennungen, WvpNennungen.EINFACH).getAnzahlNennungen();
	}

	public String getNennungenStimmenOderStimmenverhaeltnis() {
		return nennungenStimmenOderStimmenverhaeltnis;
	}

	public void setNennungenStimmenOderStimmenverhaeltnis(String nennungenStimmenOderStimmenverhaeltnis) {
		this.nennungenStimmenOderStimmenverhaeltnis = nennungenStimmenOderStimmenverhaeltnis;
	}

	/**
	 * Creates an empty list on first read, so this getter never returns null;
	 * isVertrauenspersonErfasst reads the field directly and so does not create it.
	 */
	public List<String> getVertrauenspersonenIds() {
		if (vertrauenspersonenIds == null) {
			vertrauenspersonenIds = new ArrayList<>();
		}
		return vertrauenspersonenIds;
	}

	public void setVertrauenspersonenIds(List<String> vertrauenspersonenIds) {
		this.vertrauenspersonenIds = vertrauenspersonenIds;
	}

	public void addVertrauenspersonId(String vertrauenspersonId) {
		if (!getVertrauenspersonenIds().contains(vertrauenspersonId)) {
			getVertrauenspersonenIds().add(vertrauenspersonId);
		}
	}

	public boolean isBewerberErfasst() {
		return getBewerberId() != null;
	}

	public boolean isErsatzbewerberErfasst() {
		return getErsatzbewerberId() != null;
	}

	public boolean isVertrauenspersonErfasst() {
		return vertrauenspersonenIds != null && !vertrauenspersonenIds.isEmpty();
	}

	public boolean isBewerberposition() {
		return !getArt().isErsatz();
	}

	public boolean isErsatzbewerberposition() {
		return getArt().isErsatz();
	}

	/**
	 * && binds tighter than ||: true for a substitute slot with an applicant, or for any slot with
	 * a substitute id. A BEWERBER slot with only bewerberId set gives false.
	 */
	public boolean isErsatzpositionOderMitErsatzbewerber() {
		return getArt().isErsatz() && isBewerberErfasst() || isErsatzbewerberErfasst();
	}

	/**
	 * Position number, art and Nennungen are ignored, so a slot with only a position counts as
	 * blank.
	 */
	public boolean isBlank() {
		return !isBewerberErfasst() && !isErsatzbewerberErfasst() && !isVertrauenspersonErfasst();
	}

}
