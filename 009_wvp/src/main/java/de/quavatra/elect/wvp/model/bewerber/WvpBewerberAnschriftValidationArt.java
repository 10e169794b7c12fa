/*
 * Chooses which part of an address must name the election area and turns a mismatch into a
 * warning; KEINE_VALIDATION yields a null name, which validate treats as nothing to check.
 */
package de.quavatra.elect.wvp.model.bewerber;

import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public enum WvpBewerberAnschriftValidationArt {

	KEINE_VALIDATION {
		@Override
		public String getGebietsname(WvpAnschrift anschrift) {
			return null;
		}
	},
	ORT_IST_WAHLGEBIET {
		@Override
		public String getGebietsname(WvpAnschrift anschrift) {
			return anschrift.getOrt();
		}
	},
	STADTBEZIRK_IST_WAHLGEBIET {
		@Override
		public String getGebietsname(WvpAnschrift anschrift) {
			return anschrift.getStadtbezirk();
		}
	};

	public abstract String getGebietsname(WvpAnschrift anschrift);

	public WvpWarnung validate(WvpAnschrift anschrift, List<WvpGebiet> wahlgebiete, WvpBasisdaten basisdaten,
			WvpWarnungKontext warnungKontext) {
		return validate(getGebietsname(anschrift), wahlgebiete, basisdaten, warnungKontext);
	}

	/**
	 * Returns null unless the name is non-blank and both the list and basisdaten are given. A
	 * single entry in wahlgebiete is used as the area; zero or several entries fall back to
	 * basisdaten.getWahlgebiet(). The check is a case-insensitive substring test: the name
	 * "Nordstadt" against the area "Stadtbezirk Nordstadt" passes, while "Suedstadt" yields
	 * ANSCHRIFT_NICHT_IM_WAHLGEBIET carrying the area name.
	 */
	public WvpWarnung validate(String gebietsnameZuValidieren, List<WvpGebiet> wahlgebiete, WvpBasisdaten basisdaten,
			WvpWarnungKontext warnungKontext) {
		if (StringUtils.isNotBlank(gebietsnameZuValidieren) && Objects.nonNull(wahlgebiete)
				&& Objects.nonNull(basisdaten)) {
			WvpGebiet wahlgebiet;
			if (wahlgebiete.size() == 1) {
				wahlgebiet = wahlgebiete.getFirst();
			} else {
				wahlgebiet = basisdaten.getWahlgebiet();
			}
			if (Objects.nonNull(wahlgebiet)
					&& !wahlgebiet.getName().toLowerCase().contains(gebietsnameZuValidieren.toLowerCase())) {
				return new WvpWarnung(warnungKontext, WvpWarnungDetail.ANSCHRIFT_NICHT_IM_WAHLGEBIET,
						wahlgebiet.getName());
			}
		}
		return null;
	}

}
