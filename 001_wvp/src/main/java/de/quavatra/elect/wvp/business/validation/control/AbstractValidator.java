/*
 * Base helpers that append warnings to a list owned by the caller. Each helper builds one
 * WvpWarnung from the given context and detail and adds it only when its condition holds. Nothing
 * is returned; the list is changed in place.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAbstimmungsergebnis;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractValidator {

	protected void addWarnung(WvpWarnungDetail warnungDetail, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		warnungen.add(new WvpWarnung(warnungKontext, warnungDetail));
	}

	protected void addWarnungIfBlank(String value, WvpWarnungDetail warnungDetail, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (StringUtils.isBlank(value)) {
			warnungen.add(new WvpWarnung(warnungKontext, warnungDetail));
		}
	}

	/**
	 * A blank result adds only the blank detail. The incomplete detail is checked only for a
	 * non-blank result, so at most one warning is added.
	 */
	protected void addWarnungIfNotVollstaendig(WvpAbstimmungsergebnis abstimmungsergebnis,
			WvpWarnungDetail warnungDetailBlank, WvpWarnungDetail warnungDetailUnvollstaendig,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (abstimmungsergebnis.isBlank()) {
			warnungen.add(new WvpWarnung(warnungKontext, warnungDetailBlank));
		} else if (abstimmungsergebnis.isUnvollstaendig()) {
			warnungen.add(new WvpWarnung(warnungKontext, warnungDetailUnvollstaendig));
		}
	}

	protected void addWarnungIfNull(Object value, WvpWarnungDetail warnungDetail, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (value == null) {
			warnungen.add(new WvpWarnung(warnungKontext, warnungDetail));
		}
	}

	/**
	 * Delegates to addWarnungIfTrue with the negated value.
	 */
	protected void addWarnungIfFalse(boolean value, WvpWarnungDetail warnungDetail, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		addWarnungIfTrue(!value, warnungDetail, warnungKontext, warnungen);
	}

	protected void addWarnungIfTrue(boolean value, WvpWarnungDetail warnungDetail, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (value) {
			warnungen.add(new WvpWarnung(warnungKontext, warnungDetail));
		}
	}
}
