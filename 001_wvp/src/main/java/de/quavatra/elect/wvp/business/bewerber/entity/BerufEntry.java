/*
 * Holds one profession entry, a key and name plus the gender it is meant for, defaulting to
 * UNBEKANNT.
 */
package de.quavatra.elect.wvp.business.bewerber.entity;

import de.quavatra.elect.wvp.model.WvpGeschlecht;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class BerufEntry implements Serializable {

	private String schluessel;

	private String name;

	private WvpGeschlecht geschlecht = WvpGeschlecht.UNBEKANNT;

	public String getSchluessel() {

		return schluessel;
	}

	public void setSchluessel(String schluessel) {

		this.schluessel = schluessel;
	}

	public String getName() {

		return name;
	}

	public void setName(String name) {

		this.name = name;
	}

	public WvpGeschlecht getGeschlecht() {

		return geschlecht;
	}

	public void setGeschlecht(WvpGeschlecht geschlecht) {

		this.geschlecht = geschlecht;
	}

	public boolean isNameVorhanden() {

		return StringUtils.isNotBlank(getName());
	}

	/**
	 * Matches broadly: true whenever either gender is null or blank, or the person is diverse or
	 * gave no answer; only two concrete genders are compared for equality, e.g. an entry with a
	 * set gender and a diverse person gives true.
	 */
	public boolean isFuerGeschlecht(WvpGeschlecht personGeschlecht) {

		if (getGeschlecht() == null || personGeschlecht == null || getGeschlecht().isBlank()
				|| personGeschlecht.isBlank() || personGeschlecht.isDivers() || personGeschlecht.isKeineAngabe()) {

			return true;
		}
		return getGeschlecht().equals(personGeschlecht);
	}

}
