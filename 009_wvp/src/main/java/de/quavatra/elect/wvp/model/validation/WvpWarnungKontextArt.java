/*
 * Lists the kinds of context a warning can belong to, and groups them through boolean predicates.
 * Each predicate returns false by default, and a constant opts in by overriding it in its own
 * body. Some constants join two groups and some join none. getAufstellungsversammlungKontextArten
 * derives its group from one predicate, so adding a constant with that override is enough to
 * include it.
 */
package de.quavatra.elect.wvp.model.validation;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum WvpWarnungKontextArt implements Serializable {
	/**
	 * Overrides none of the predicates, so it belongs to no group, just like
	 * WAHLVORSCHLAGSUNTERZEICHNER and ANLAGEN.
	 */
	BASISDATEN,

	/**
	 * Belongs to two groups, answering true for both the list-position and the
	 * Aufstellungsversammlung predicate; AUFSTELLUNGSVERSAMMLUNG_BEWERBER likewise pairs the
	 * Bewerber predicate with the Aufstellungsversammlung one.
	 */
	AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION {
		@Override
		public boolean isListenpositionKontext() {
			return true;
		}

		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_BEWERBER {
		@Override
		public boolean isBewerberKontext() {
			return true;
		}

		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},

	AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},

	LISTENPOSITION {
		@Override
		public boolean isListenpositionKontext() {
			return true;
		}
	},

	BEWERBER {
		@Override
		public boolean isBewerberKontext() {
			return true;
		}
	},

	BEWERBER_BEVOLLMAECHTIGTER {
		@Override
		public boolean isBewerberBevollmaechtigterKontext() {
			return true;
		}
	},

	VERTRAUENSPERSON {
		@Override
		public boolean isVertrauenspersonKontext() {
			return true;
		}
	},
	STELLVERTRETENDE_VERTRAUENSPERSON {
		@Override
		public boolean isVertrauenspersonKontext() {
			return true;
		}
	},

	WAHLVORSCHLAGSUNTERZEICHNER,

	/**
	 * Not prefixed with AUFSTELLUNGSVERSAMMLUNG, yet included in that group, as is
	 * ABWEICHUNG_ZUR_AUFSTELLUNGSVERSAMMLUNG.
	 */
	NIEDERSCHRIFT {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	},
	ANLAGEN,
	ABWEICHUNG_ZUR_AUFSTELLUNGSVERSAMMLUNG {
		@Override
		public boolean isAufstellungsversammlungKontext() {
			return true;
		}
	};

	public boolean isListenpositionKontext() {
		return false;
	}

	public boolean isBewerberKontext() {
		return false;
	}

	public boolean isBewerberBevollmaechtigterKontext() {
		return false;
	}

	public boolean isVertrauenspersonKontext() {
		return false;
	}

	public boolean isAufstellungsversammlungKontext() {
		return false;
	}

	/**
	 * Filters values() in declaration order and builds a new list on each call. With the constants
	 * above it yields eleven entries: the nine prefixed ones, followed by NIEDERSCHRIFT and
	 * ABWEICHUNG_ZUR_AUFSTELLUNGSVERSAMMLUNG.
	 */
	public static List<WvpWarnungKontextArt> getAufstellungsversammlungKontextArten() {
		return Arrays.stream(WvpWarnungKontextArt.values())
				.filter(WvpWarnungKontextArt::isAufstellungsversammlungKontext)
				.collect(Collectors.toList());
	}
}
