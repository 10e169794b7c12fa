/*
 * Two-state finalization status in which each constant supplies its own isFinalisiert answer and
 * CSS icon class string.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;

/**
 * Status der Finalisierung.
 */
public enum WvpFinalisierenStatus implements Serializable {

    NICHT_FINALISIERT {
        @Override
        public boolean isFinalisiert() {
            return false;
        }

        @Override
        public String getIconClass() {
            return "fa fa-unlock";
        }
    },
    FINALISIERT {
        @Override
        public boolean isFinalisiert() {
            return true;
        }

        @Override
        public String getIconClass() {
            return "fa fa-lock";
        }
    };

    /**
     * Being abstract, this forces any new constant to implement it. isNichtFinalisiert negates it,
     * so the two methods always agree.
     */
    public abstract boolean isFinalisiert();

    public abstract String getIconClass();

    public boolean isNichtFinalisiert() {
        return !isFinalisiert();
    }

}
