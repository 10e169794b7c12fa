package de.quavatra.elect.wvp.business.adressbuch.boundary;

import jakarta.inject.Named;

@Named(AdressbuchKonfiguration.COMPONENT_NAME)
public class AdressbuchKonfiguration {

    public final static String COMPONENT_NAME = "adressbuchKonfiguration";

    public boolean isAnredeErfassen() {
        return false;
    }

    public boolean isTitelErfassen() {
        return false;
    }

    public boolean isAkademischerGradErfassen() {
        return false;
    }

    public boolean isNamensbestandteileErfassen() {
        return false;
    }

    public boolean isFamiliennameErfassen() {
        return false;
    }

    public boolean isVornameErfassen() {
        return false;
    }

    public boolean isVornamenVollstaendigErfassen() {
        return false;
    }

    public boolean isKuenstlernameErfassen() {
        return false;
    }

    public boolean isGeschlechtErfassen() {
        return false;
    }

    public boolean isStaatsangehoerigkeitErfassen() {
        return false;
    }

    public boolean isGeburtsdatumErfassen() {
        return false;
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
        return false;
    }

    public boolean isBerufErfassen() {
        return false;
    }

    public boolean isAnschriftErfassen() {
        return false;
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
        return false;
    }

    public boolean isHandynummerErfassen() {
        return false;
    }

    public boolean isFaxnummerErfassen() {
        return false;
    }

    public boolean isEmailAdresseErfassen() {
        return false;
    }

    public boolean isStadtbezirkErfassen() {
        return false;
    }
}
