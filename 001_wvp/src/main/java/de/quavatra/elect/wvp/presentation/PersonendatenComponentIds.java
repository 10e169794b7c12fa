/*
 * Collects the fixed text suffixes for the fields of a person's data and turns them into full
 * component ids by appending a suffix to a prefix given by the caller, so each prefix yields its
 * own set of ids for the same fields. Every static getter pairs with one constant and only
 * concatenates. Nothing is stored between calls, so the getters can be called in any order and
 * need no instance.
 */
package de.quavatra.elect.wvp.presentation;

import jakarta.inject.Named;

/**
 * The bean name matches COMPONENT_NAME character for character. If either is renamed, the other
 * has to follow, since nothing in the class ties them together.
 */
@Named("personendatenComponentIds")
public class PersonendatenComponentIds {
    public static final String COMPONENT_NAME = "personendatenComponentIds";

    /**
     * Suffixes are case-sensitive and are joined to the prefix with no separator, so any delimiter
     * has to end the prefix already. Several suffixes are leading parts of others, such as Vorname
     * of VornamenVollstaendig and Staatsangehoerigkeit of StaatsangehoerigkeitArt, so matching ids
     * by prefix or substring can hit more than one field.
     */
    public static final String ANREDE_ID = "Anrede";
    public static final String TITEL_ID = "Titel";
    public static final String AKADEMISCHER_GRAD_ID = "AkademischerGrad";
    public static final String NAMENSBESTANDTEILE_ID = "Namensbestandteile";
    public static final String FAMILIENNAME_ID = "Familienname";
    public static final String VORNAME_ID = "Vorname";
    public static final String VORNAMEN_VOLLSTAENDIG_ID = "VornamenVollstaendig";
    public static final String KUENSTLERNAME_ID = "Kuenstlername";
    public static final String GESCHLECHT_ID = "Geschlecht";
    public static final String GEBURTSDATUM_ID = "Geburtsdatum";
    public static final String GEBURTSORT_ID = "Geburtsort";
    public static final String GEBURTSNAME_ID = "Geburtsname";
    public static final String DATUM_AENDERUNG_NAMENSFUEHRUNG_ID = "DatumAenderungNamensfuehrung";
    public static final String STAATSANGEHOERIGKEIT_ID = "Staatsangehoerigkeit";
    public static final String STAATSANGEHOERIGKEIT_ART_ID = "StaatsangehoerigkeitArt";
    public static final String PERSONENKENNUNG_ID = "Personenkennung";
    public static final String EHRENAMT_ID = "Ehrenamt";
    public static final String BERUF_ID = "Beruf";
    public static final String FUNKTION_ID = "Funktion";
    /**
     * This is the stem shared by the address suffixes that follow. With prefix p, this one gives
     * pAnschrift and the others give pAnschriftStrasse, pAnschriftOrt and so on, each a distinct
     * id.
     */
    public static final String ANSCHRIFT_ID = "Anschrift";
    public static final String ANSCHRIFT_STRASSE_ID = "AnschriftStrasse";
    public static final String ANSCHRIFT_POSTLEITZAHL_ID = "AnschriftPostleitzahl";
    public static final String ANSCHRIFT_ORT_ID = "AnschriftOrt";
    public static final String ANSCHRIFT_ORTSTEIL_ID = "AnschriftOrtsteil";
    public static final String ANSCHRIFT_LAND_ID = "AnschriftLand";
    public static final String ANSCHRIFT_STAAT_ID = "AnschriftStaat";
    public static final String HAUPTWOHNSITZ_ID = "Hauptwohnsitz";
    public static final String ERREICHBARKEITSANSCHRIFT_ID = "Erreichbarkeitsanschrift";
    public static final String TELEFONNUMMER_ID = "Telefonnummer";
    public static final String HANDYNUMMER_ID = "Handynummer";
    public static final String FAXNUMMER_ID = "Faxnummer";
    public static final String EMAIL_ADRESSE_ID = "EmailAdresse";
    public static final String ZUSTIMMUNGSERKLAERUNG_ID = "Zustimmungserklaerung";
    public static final String WAEHLBARKEITSBESSCHEINIGUNG_ID = "Waehlbarkeitsbescheinigung";
    /**
     * The id text ends in Vorhanden while the constant and its getter do not, so search markup for
     * the string value, not the constant name, when tracing this field.
     */
    public static final String UMZUGSERKLAERUNG_ID = "UmzugserklaerungVorhanden";
    public static final String NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID = "NichtvorliegenVonAusschlussgruenden";
    public static final String EIDESSTATTLICHE_VERSICHERUNG_ID = "EidesstattlicheVersicherung";
    /**
     * Same pattern as UMZUGSERKLAERUNG_ID: the stored text carries the Vorhanden ending that the
     * constant name leaves out.
     */
    public static final String ABSICHTSERKLAERUNG_ID = "AbsichtserklaerungVorhanden";
    public static final String EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID = "EintragungInWaehlerverzeichnis";
    /**
     * Begins with the Geburtsdatum suffix, so with prefix p the pair is pGeburtsdatum and
     * pGeburtsdatumVeroeffentlichen.
     */
    public static final String GEBURTSDATUM_VEROEFFENTLICHEN_ID = "GeburtsdatumVeroeffentlichen";

    /**
     * Worked example: prefix "form:bewerber:" gives "form:bewerber:Anrede". Java string
     * concatenation writes a null prefix as the text null, so a null argument returns "nullAnrede"
     * instead of throwing. Every getter below behaves the same way.
     */
    public static String getAnredeId(String idPrefix) {
        return idPrefix + ANREDE_ID;
    }

    public static String getTitelId(String idPrefix) {
        return idPrefix + TITEL_ID;
    }

    public static String getAkademischerGradId(String idPrefix) {
        return idPrefix + AKADEMISCHER_GRAD_ID;
    }

    public static String getNamensbestandteileId(String idPrefix) {
        return idPrefix + NAMENSBESTANDTEILE_ID;
    }

    public static String getFamiliennameId(String idPrefix) {
        return idPrefix + FAMILIENNAME_ID;
    }

    /**
     * Returns the prefix plus Vorname only. The complete list of first names has its own id from
     * getVornamenVollstaendigId.
     */
    public static String getVornameId(String idPrefix) {
        return idPrefix + VORNAME_ID;
    }

    public static String getVornamenVollstaendigId(String idPrefix) {
        return idPrefix + VORNAMEN_VOLLSTAENDIG_ID;
    }

    public static String getKuenstlernameId(String idPrefix) {
        return idPrefix + KUENSTLERNAME_ID;
    }

    public static String getGeschlechtId(String idPrefix) {
        return idPrefix + GESCHLECHT_ID;
    }

    public static String getGeburtsdatumId(String idPrefix) {
        return idPrefix + GEBURTSDATUM_ID;
    }

    public static String getGeburtsortId(String idPrefix) {
        return idPrefix + GEBURTSORT_ID;
    }

    public static String getGeburtsnameId(String idPrefix) {
        return idPrefix + GEBURTSNAME_ID;
    }

    public static String getDatumAenderungNamensfuehrungId(String idPrefix) {
        return idPrefix + DATUM_AENDERUNG_NAMENSFUEHRUNG_ID;
    }

    public static String getStaatsangehoerigkeitId(String idPrefix) {
        return idPrefix + STAATSANGEHOERIGKEIT_ID;
    }

    public static String getStaatsangehoerigkeitArtId(String idPrefix) {
        return idPrefix + STAATSANGEHOERIGKEIT_ART_ID;
    }

    public static String getPersonenkennungId(String idPrefix) {
        return idPrefix + PERSONENKENNUNG_ID;
    }

    public static String getEhrenamtId(String idPrefix) {
        return idPrefix + EHRENAMT_ID;
    }

    public static String getBerufId(String idPrefix) {
        return idPrefix + BERUF_ID;
    }

    public static String getFunktionId(String idPrefix) {
        return idPrefix + FUNKTION_ID;
    }

    /**
     * Returns the id of the address as a whole, which is distinct from the ids of its parts built
     * by the Anschrift getters after it.
     */
    public static String getAnschriftId(String idPrefix) {
        return idPrefix + ANSCHRIFT_ID;
    }

    public static String getAnschriftStrasseId(String idPrefix) {
        return idPrefix + ANSCHRIFT_STRASSE_ID;
    }

    public static String getAnschriftPostleitzahlId(String idPrefix) {
        return idPrefix + ANSCHRIFT_POSTLEITZAHL_ID;
    }

    public static String getAnschriftOrtId(String idPrefix) {
        return idPrefix + ANSCHRIFT_ORT_ID;
    }

    public static String getAnschriftOrtsteilId(String idPrefix) {
        return idPrefix + ANSCHRIFT_ORTSTEIL_ID;
    }

    public static String getAnschriftLandId(String idPrefix) {
        return idPrefix + ANSCHRIFT_LAND_ID;
    }

    public static String getAnschriftStaatId(String idPrefix) {
        return idPrefix + ANSCHRIFT_STAAT_ID;
    }

    public static String getHauptwohnsitzId(String idPrefix) {
        return idPrefix + HAUPTWOHNSITZ_ID;
    }

    public static String getErreichbarkeitsanschriftId(String idPrefix) {
        return idPrefix + ERREICHBARKEITSANSCHRIFT_ID;
    }

    public static String getTelefonnummerId(String idPrefix) {
        return idPrefix + TELEFONNUMMER_ID;
    }

    public static String getHandynummerId(String idPrefix) {
        return idPrefix + HANDYNUMMER_ID;
    }

    public static String getFaxnummerId(String idPrefix) {
        return idPrefix + FAXNUMMER_ID;
    }

    public static String getEmailAdresseId(String idPrefix) {
        return idPrefix + EMAIL_ADRESSE_ID;
    }

    public static String getZustimmungserklaerungId(String idPrefix) {
        return idPrefix + ZUSTIMMUNGSERKLAERUNG_ID;
    }

    public static String getWaehlbarkeitsbesscheinigungId(String idPrefix) {
        return idPrefix + WAEHLBARKEITSBESSCHEINIGUNG_ID;
    }

    /**
     * Appends UmzugserklaerungVorhanden, so prefix p gives pUmzugserklaerungVorhanden, not
     * pUmzugserklaerung.
     */
    public static String getUmzugserklaerungId(String idPrefix) {
        return idPrefix + UMZUGSERKLAERUNG_ID;
    }

    public static String getNichtvorliegenVonAusschlussgruendenId(String idPrefix) {
        return idPrefix + NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID;
    }

    public static String getEidesstattlicheVersicherungId(String idPrefix) {
        return idPrefix + EIDESSTATTLICHE_VERSICHERUNG_ID;
    }

    /**
     * Likewise appends the Vorhanden form: prefix p gives pAbsichtserklaerungVorhanden.
     */
    public static String getAbsichtserklaerungId(String idPrefix) {
        return idPrefix + ABSICHTSERKLAERUNG_ID;
    }

    public static String getEintragungInWaehlerverzeichnisId(String idPrefix) {
        return idPrefix + EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID;
    }

    /**
     * This is the last constant and getter pair. A new field needs both a constant above and a
     * getter like this one, since nothing generates them.
     */
    public static String getGeburtsdatumVeroeffentlichenId(String idPrefix) {
        return idPrefix + GEBURTSDATUM_VEROEFFENTLICHEN_ID;
    }
}
