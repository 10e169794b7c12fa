/*
 * Identifies where a warning applies: a required kind plus an optional object id and list id. The
 * shorter constructors delegate with null for the missing ids. The has methods treat blank ids as
 * absent, while equals and hashCode compare the raw values.
 */
package de.quavatra.elect.wvp.model.validation;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WvpWarnungKontext extends AbstractWvpEntity {

	// erforderlich

	private final WvpWarnungKontextArt kontextArt;

	// optional

	private String objectId;
	private String listeId;

	public WvpWarnungKontext(final WvpWarnungKontextArt kontextArt) {
		this(kontextArt, null);
	}

	public WvpWarnungKontext(final WvpWarnungKontextArt kontextArt,
			final String objectId) {
		this(kontextArt, objectId, null);
	}

	public WvpWarnungKontext(final WvpWarnungKontextArt kontextArt,
			final String objectId, final String listeId) {
		this.kontextArt = kontextArt;
		this.objectId = objectId;
		this.listeId = listeId;
	}

	public WvpWarnungKontextArt getKontextArt() {
		return this.kontextArt;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(final String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Blank-aware, unlike equals: a context with objectId "" and one with null both return false
	 * here, yet they are not equal to each other.
	 */
	public boolean hasObjectId() {
		return StringUtils.isNotBlank(getObjectId());
	}

	public String getListeId() {
		return this.listeId;
	}

	public void setListeId(final String listeId) {
		this.listeId = listeId;
	}

	public boolean hasListeId() {
		return StringUtils.isNotBlank(getListeId());
	}

	@Override
	public int hashCode() {
		// All three fields feed the hash, matching equals; since the ids have setters, mutating
		// them changes the hash of this context and of any WvpWarnung holding it.
		return new HashCodeBuilder(17, 31).append(getKontextArt())
				.append(getObjectId()).append(getListeId()).toHashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof WvpWarnungKontext) {
			final WvpWarnungKontext other = (WvpWarnungKontext) obj;
			if (obj == this) {
				return true;
			}
			return new EqualsBuilder()
					.append(getKontextArt(), other.getKontextArt())
					.append(getObjectId(), other.getObjectId())
					.append(getListeId(), other.getListeId()).isEquals();
		}

		return false;
	}

}
