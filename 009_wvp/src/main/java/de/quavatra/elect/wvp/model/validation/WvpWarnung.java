/*
 * Represents one validation warning as a context, a detail and optional message parameters.
 * Equality and hash code use only the context and the detail, so two warnings that differ only in
 * params count as the same, for example in a set.
 */
package de.quavatra.elect.wvp.model.validation;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WvpWarnung extends AbstractWvpEntity {

	private WvpWarnungKontext warnungKontext;
	private WvpWarnungDetail warnungDetail;
	private Object[] params;

	/**
	 * With no trailing arguments params is an empty array, not null; an explicitly passed array is
	 * stored as is, so later changes to it show through getParams.
	 */
	public WvpWarnung(final WvpWarnungKontext warnungKontext,
			final WvpWarnungDetail warnungDetail, final Object... params) {
		this.warnungKontext = warnungKontext;
		this.warnungDetail = warnungDetail;
		this.params = params;
	}

	public WvpWarnungKontext getWarnungKontext() {
		return this.warnungKontext;
	}

	public void setWarnungKontext(final WvpWarnungKontext warnungKontext) {
		this.warnungKontext = warnungKontext;
	}

	public WvpWarnungDetail getWarnungDetail() {
		return this.warnungDetail;
	}

	public void setWarnungDetail(final WvpWarnungDetail warnungDetail) {
		this.warnungDetail = warnungDetail;
	}

	public Object[] getParams() {
		return this.params;
	}

	public void setParams(final Object[] params) {
		this.params = params;
	}

	@Override
	public int hashCode() {
		// Because the context is mutable and feeds this hash, changing its objectId or listeId
		// while the warning sits in a hash-based collection breaks lookups.
		return new HashCodeBuilder(17, 31).append(getWarnungKontext())
				.append(getWarnungDetail()).toHashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof WvpWarnung) {
			final WvpWarnung other = (WvpWarnung) obj;
			if (obj == this) {
				return true;
			}
			return new EqualsBuilder()
					.append(getWarnungKontext(), other.getWarnungKontext())
					.append(getWarnungDetail(), other.getWarnungDetail())
					.isEquals();
		}

		return false;
	}

}
