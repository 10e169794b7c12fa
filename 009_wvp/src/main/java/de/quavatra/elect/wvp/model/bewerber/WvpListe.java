/*
 * Holds one list as the ids of its list positions and trust persons, the areas it is assigned to
 * and an optional attachment record. Positions are referenced by id, not by object, so resolving
 * them needs a separate lookup.
 */
package de.quavatra.elect.wvp.model.bewerber;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpGebiet;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WvpListe extends AbstractWvpEntity {

	private List<String> listenpositionenIds = new ArrayList<>();
	private List<WvpGebiet> zugeordneteGebiete = new ArrayList<>();
	private List<String> vertrauenspersonIds;
	private WvpAngabenZuAnlagen angabenZuAnlagen;

	public WvpListe() {
	}

	public WvpListe(WvpListe other) {
		this();
		copyFrom(other);
	}

	public void copyFrom(WvpListe other) {
		// Each list is copied into a new ArrayList so edits on the copy leave other untouched,
		// while the WvpGebiet elements and the attachment record stay shared; a null list stays
		// null.
		setListenpositionenIds(other.getListenpositionenIds() == null ? null : new ArrayList<>(other.getListenpositionenIds()));
		setZugeordneteGebiete(other.getZugeordneteGebiete() == null ? null : new ArrayList<>(other.getZugeordneteGebiete()));
		setVertrauenspersonIds(other.getVertrauenspersonIds() == null ? null : new ArrayList<>(other.getVertrauenspersonIds()));
		setAngabenZuAnlagen(other.getAngabenZuAnlagen());
	}

	public List<String> getListenpositionenIds() {
		return listenpositionenIds;
	}

	public void setListenpositionenIds(List<String> listenpositionenIds) {
		this.listenpositionenIds = listenpositionenIds;
	}

	/**
	 * Null ids are ignored; duplicates are appended, unlike in addVertrauenspersonId, and
	 * removeListenpositionId drops only the first match.
	 */
	public void addListenpositionId(String listenpositionId) {
		if (listenpositionId == null) {
			return;
		}
		listenpositionenIds.add(listenpositionId);
	}

	public void removeListenpositionId(String listenpositionId) {
		if (listenpositionId == null) {
			return;
		}
		listenpositionenIds.remove(listenpositionId);
	}

	@Deprecated
	public List<WvpGebiet> getZugeordneteGebiete() {
		return zugeordneteGebiete;
	}

	/**
	 * Recreates the list if it was set to null; hatZugeordneteGebiete and clearZugeordneteGebiete
	 * do not, and expect a list to be present.
	 */
	public void addZugeordnetesGebiet(WvpGebiet gebiet) {
		if (zugeordneteGebiete == null) {
			zugeordneteGebiete = new ArrayList<>();
		}
		zugeordneteGebiete.add(gebiet);
	}

	public void setZugeordneteGebiete(List<WvpGebiet> zugeordneteGebiete) {
		this.zugeordneteGebiete = zugeordneteGebiete;
	}

	/**
	 * Maps each assigned area to the equal instance in alleGebiete, keeping the order and falling
	 * back to the stored one: assigned [A, B] with alleGebiete holding only an A' equal to A gives
	 * [A', B].
	 */
	public List<WvpGebiet> getZugeordneteGebiete(List<WvpGebiet> alleGebiete) {
		return getZugeordneteGebiete().stream()
				.map(zugeordnetesGebiet -> alleGebiete.stream()
						.filter(gebiet -> gebiet.equals(zugeordnetesGebiet))
						.findFirst()
						.orElse(zugeordnetesGebiet))
				.collect(Collectors.toList());
	}

	public boolean hatZugeordneteGebiete() {
		return !getZugeordneteGebiete().isEmpty();
	}

	public void clearZugeordneteGebiete() {
		zugeordneteGebiete.clear();
	}

	@Nullable
	public List<String> getVertrauenspersonIds() {
		return vertrauenspersonIds;
	}

	public void setVertrauenspersonIds(List<String> vertrauenspersonIds) {
		this.vertrauenspersonIds = vertrauenspersonIds;
	}

	/**
	 * Creates the list on first use and skips ids that are already present.
	 */
	public void addVertrauenspersonId(String vertrauenspersonId) {
		if (vertrauenspersonIds == null) {
			vertrauenspersonIds = new ArrayList<>();
		}
		if (!vertrauenspersonIds.contains(vertrauenspersonId)) {
			vertrauenspersonIds.add(vertrauenspersonId);
		}
	}

	/**
	 * Returns false both when no list exists and when the id is not in it.
	 */
	public boolean removeVertrauenspersonId(String vertrauenspersonId) {
		if (vertrauenspersonIds != null) {
			return vertrauenspersonIds.remove(vertrauenspersonId);
		}
		return false;
	}

	@Nullable
	public WvpAngabenZuAnlagen getAngabenZuAnlagen() {
		return angabenZuAnlagen;
	}

	public void setAngabenZuAnlagen(WvpAngabenZuAnlagen angabenZuAnlagen) {
		this.angabenZuAnlagen = angabenZuAnlagen;
	}

}
