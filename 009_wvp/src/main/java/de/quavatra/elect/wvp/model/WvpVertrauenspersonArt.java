/*
 * Kinds of person entries, each answering three flags and an optional warning detail.
 * Constant-specific bodies override defaults that return false or null. VERTRAUENSPERSON keeps all
 * the defaults, and ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON is both replacement and deputy. Only
 * the two individual kinds return a WvpWarnungDetail for an incomplete person.
 */
package de.quavatra.elect.wvp.model;

import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

/**
 * Art der Vertrauensperson.
 */
public enum WvpVertrauenspersonArt {

    VERTRAUENSPERSON,
    /**
     * Constants with a body are anonymous subclasses, so for every constant except
     * VERTRAUENSPERSON getClass() differs from getDeclaringClass().
     */
    STELLVERTRETENDE_VERTRAUENSPERSON {
        @Override
        public boolean isStellvertretend() {
            return true;
        }
    },
    ERSATZ_VERTRAUENSPERSON {
        @Override
        public boolean isErsatz() {
            return true;
        }
    },
    ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON {
        @Override
        public boolean isErsatz() {
            return true;
        }

        @Override
        public boolean isStellvertretend() {
            return true;
        }
    },
    INDIVIDUELLE_VERTRAUENSPERSON {
        @Override
        public boolean isIndividuell() {
            return true;
        }

        @Override
        public WvpWarnungDetail getWvpWarnungDetailPersonUnvollstaendig() {
            return WvpWarnungDetail.INDIVIDUELLE_VERTRAUENSPERSON_UNVOLLSTAENDIG;
        }
    },
    INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON {
        @Override
        public boolean isStellvertretend() {
            return true;
        }

        @Override
        public boolean isIndividuell() {
            return true;
        }

        @Override
        public WvpWarnungDetail getWvpWarnungDetailPersonUnvollstaendig() {
            return WvpWarnungDetail.INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON_UNVOLLSTAENDIG;
        }
    };

    public boolean isStellvertretend() {
        return false;
    }

    public boolean isErsatz() {
        return false;
    }

    public boolean isIndividuell() {
        return false;
    }

    /**
     * This returns null for the four non-individual kinds, so callers must check the result before
     * using it.
     */
    public WvpWarnungDetail getWvpWarnungDetailPersonUnvollstaendig() {
        return null;
    }

}
