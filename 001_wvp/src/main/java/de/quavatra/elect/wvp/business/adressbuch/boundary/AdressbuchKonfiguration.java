/*
 * Fixes which columns the address book CSV export writes. Every switch returns a constant, 14 of
 * the 26 true, and the class has no setter or stored state, so the column set changes only with
 * the code. The bean is published under COMPONENT_NAME so it can be looked up by that name.
 */
package de.quavatra.elect.wvp.business.adressbuch.boundary;

import jakarta.inject.Named;

@Named(AdressbuchKonfiguration.COMPONENT_NAME)
public class AdressbuchKonfiguration {

    public final static String COMPONENT_NAME = "adressbuchKonfiguration";

    /**
     * Each answer here is read by both getHeader and mapPerson of the exporter, so changing one
     * reshapes header and rows together.
     */
    public boolean isAnredeErfassen() {
        return false;
    }

    public boolean isTitelErfassen() {
        return true;
    }

    public boolean isAkademischerGradErfassen() {
        return true;
    }

    public boolean isNamensbestandteileErfassen() {
        return true;
    }

    public boolean isFamiliennameErfassen() {
        return true;
    }

    public boolean isVornameErfassen() {
        return true;
    }

    public boolean isVornamenVollstaendigErfassen() {
        return true;
    }

    public boolean isKuenstlernameErfassen() {
        return false;
    }

    public boolean isGeschlechtErfassen() {
        return true;
    }

    public boolean isStaatsangehoerigkeitErfassen() {
        return true;
    }

    public boolean isGeburtsdatumErfassen() {
        return true;
    }

    public boolean isGeburtsortErfassen() {
        return false;
    }

    public boolean isGeburtsnameErfassen() {
        return false;
    }

    public boolean isDatumAenderungNamensfuehrungErfassen() {
        return false;
    }

    public boolean isPersonenkennungErfassen() {
        return false;
    }

    public boolean isEhrenamtErfassen() {
        return true;
    }

    public boolean isBerufErfassen() {
        return true;
    }

    /**
     * Turns on the Anschrift block, whose individual fields AnschriftKonfiguration selects.
     */
    public boolean isAnschriftErfassen() {
        return true;
    }

    public boolean isAnschriftLandErfassen() {
        return false;
    }

    public boolean isHauptwohnsitzErfassen() {
        return false;
    }

    public boolean isErreichbarkeitsanschriftErfassen() {
        return false;
    }

    public boolean isTelefonnummerErfassen() {
        return true;
    }

    public boolean isHandynummerErfassen() {
        return false;
    }

    public boolean isFaxnummerErfassen() {
        return false;
    }

    public boolean isEmailAdresseErfassen() {
        return true;
    }

    /**
     * Governs the Stadtbezirk column in all three address blocks (Anschrift, Hauptwohnsitz,
     * Erreichbarkeitsanschrift), unlike the other address fields, which AnschriftKonfiguration
     * controls.
     */
    public boolean isStadtbezirkErfassen() {
        return false;
    }
}
