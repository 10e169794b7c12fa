/*
 * Decides per request whether the edit form's validation should run, and supplies the client ids
 * of the form's buttons and links that it checks for. A request is left unvalidated in two cases:
 * when it is an autocomplete item selection, or when its parameter map contains one of the listed
 * command ids prefixed with the form id. Faces sends that prefixed id as a parameter name when
 * that button or link submits the form. The getters return the same constants, so a view that
 * takes its component ids from them stays in step with the skip list. The class holds no mutable
 * state; every field is a constant.
 */
package de.quavatra.elect.wvp.presentation.validation;

import jakarta.inject.Named;

import java.util.Map;

/**
 * The bean name is COMPONENT_NAME, so views refer to this object in expressions as
 * validationBestimmer.
 */
@Named(ValidationBestimmer.COMPONENT_NAME)
public class ValidationBestimmer {

  public static final String COMPONENT_NAME = "validationBestimmer";

  /**
   * Ids of the general action buttons, each given as the local id only; the skip list adds the
   * form prefix.
   */
  public static final String BTN_SAVE_ID = "save";
  public static final String BTN_SAVE_AND_DOWNLOAD_ID = "btnSaveAndDownload";
  public static final String BTN_SAVE_AND_ORDER_ID = "saveAndOrder";

  /**
   * Ids of the position refresh and the add and remove person Stichwahl actions; like every id
   * here, one only suppresses validation once it is listed in SKIP_VALIDATION_PARAMETERS.
   */
  public static final String BTN_POSITIONEN_AKTUALISIEREN_ID = "positionenAktualisieren";
  public static final String BTN_ADD_PERSON_TO_STICHWAHL_ID = "addPersonStichwahl";
  public static final String BTN_REMOVE_PERSON_FROM_STICHWAHL_ID = "removePersonStichwahl";

  /**
   * Link and button ids come in pairs, one pair per Bewerber document. The link and the button are
   * separate components with separate client ids, so both must be listed for validation to be
   * skipped whichever one submits.
   */
  public static final String LNK_BEWERBER_ZUSTIMMUNGSERKLAERUNG_ID = "lnkBewerberZustimmungserklaerung";
  public static final String BTN_BEWERBER_ZUSTIMMUNGSERKLAERUNG_ID = "btnBewerberZustimmungserklaerung";
  public static final String LNK_BEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID = "lnkBewerberWaehlbarkeitsbescheinigung";
  public static final String BTN_BEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID = "btnBewerberWaehlbarkeitsbescheinigung";
  public static final String LNK_BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_ID = "lnkBewerberUmzugserklaerungVorhanden";
  public static final String BTN_BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_ID = "btnBewerberUmzugserklaerungVorhanden";
  public static final String LNK_BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID = "lnkBewerberNichtvorliegenVonAusschlussgruenden";
  public static final String BTN_BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID = "btnBewerberNichtvorliegenVonAusschlussgruenden";
  public static final String LNK_BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID = "lnkBewerberEidesstattlicheVersicherung";
  public static final String BTN_BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID = "btnBewerberEidesstattlicheVersicherung";
  public static final String LNK_BEWERBER_ABSICHTSERKLAERUNG_ID = "lnkBewerberAbsichtserklaerung";
  public static final String BTN_BEWERBER_ABSICHTSERKLAERUNG_ID = "btnBewerberAbsichtserklaerung";
  public static final String LNK_BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID = "lnkBewerberEintragungInWaehlerverzeichnis";
  public static final String BTN_BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID = "btnBewerberEintragungInWaehlerverzeichnis";

  /**
   * The same pairs for the Ersatzbewerber documents. This group has no Umzugserklaerung pair, so
   * it holds one pair fewer than the Bewerber group.
   */
  public static final String LNK_ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_ID = "lnkErsatzbewerberZustimmungserklaerung";
  public static final String BTN_ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_ID = "btnErsatzbewerberZustimmungserklaerung";
  public static final String LNK_ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID = "lnkErsatzbewerberWaehlbarkeitsbescheinigung";
  public static final String BTN_ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID = "btnErsatzbewerberWaehlbarkeitsbescheinigung";
  public static final String LNK_ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID = "lnkErsatzbewerberNichtvorliegenVonAusschlussgruenden";
  public static final String BTN_ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID = "btnErsatzbewerberNichtvorliegenVonAusschlussgruenden";
  public static final String LNK_ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID = "lnkErsatzbewerberEidesstattlicheVersicherung";
  public static final String BTN_ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID = "btnErsatzbewerberEidesstattlicheVersicherung";
  public static final String LNK_ERSATZBEWERBER_ABSICHTSERKLAERUNG_ID = "lnkErsatzbewerberAbsichtserklaerung";
  public static final String BTN_ERSATZBEWERBER_ABSICHTSERKLAERUNG_ID = "btnErsatzbewerberAbsichtserklaerung";
  public static final String LNK_ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID = "lnkErsatzbewerberEintragungInWaehlerzeichnis";
  public static final String BTN_ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID = "btnErsatzbewerberEintragungInWaehlerverzeichnis";

  /**
   * Ids of the download confirmation buttons: one per document type plus the Unvollstaendig
   * confirmation, not split into Bewerber and Ersatzbewerber.
   */
  public static final String BTN_CONFIRM_DOWNLOAD_UNVOLSTAENDIG_ID = "btnConfirmDownloadUnvollstaendig";
  public static final String BTN_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_ID = "btnConfirmZustimmungserklaerung";
  public static final String BTN_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_ID = "btnConfirmWaehlbarkeitsbescheinigung";
  public static final String BTN_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID = "btnConfirmNichtvorliegenVonAusschlussgruenden";
  public static final String BTN_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_ID = "btnConfirmEidesstattlicheVersicherung";
  public static final String BTN_CONFIRM_DOWNLOAD_ABSICHTSERKLAERUNG_ID = "btnConfirmAbsichtserklaerung";
  public static final String BTN_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID = "btnConfirmEintragungInWaehlerverzeichnis";

  /**
   * Full request parameter names that mark a request as coming from one of these commands. Each is
   * the form id anwenderDatenEditForm, a colon and the local id, which gives the client id Faces
   * posts for the submitting component. Only membership counts, so order does not matter. A
   * constant added above has no effect on validation until it is also listed here. The two entries
   * built through static getters yield the same strings as their constants.
   */
  private static final String[] SKIP_VALIDATION_PARAMETERS = new String[] {
          "anwenderDatenEditForm:" + BTN_SAVE_ID,
          "anwenderDatenEditForm:" + BTN_SAVE_AND_DOWNLOAD_ID,
          "anwenderDatenEditForm:" + BTN_SAVE_AND_ORDER_ID,
          "anwenderDatenEditForm:" + BTN_POSITIONEN_AKTUALISIEREN_ID,
          "anwenderDatenEditForm:" + BTN_ADD_PERSON_TO_STICHWAHL_ID,
          "anwenderDatenEditForm:" + BTN_REMOVE_PERSON_FROM_STICHWAHL_ID,

          "anwenderDatenEditForm:" + LNK_BEWERBER_ZUSTIMMUNGSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_ZUSTIMMUNGSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + LNK_BEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID,
          "anwenderDatenEditForm:" + LNK_BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_ID,
          "anwenderDatenEditForm:" + LNK_BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID,
          "anwenderDatenEditForm:" + LNK_BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID,
          "anwenderDatenEditForm:" + LNK_BEWERBER_ABSICHTSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_ABSICHTSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + LNK_BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID,
          "anwenderDatenEditForm:" + BTN_BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID,

          "anwenderDatenEditForm:" + LNK_ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + BTN_ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + LNK_ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID,
          "anwenderDatenEditForm:" + BTN_ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID,
          "anwenderDatenEditForm:" + getLnkErsatzbewerberNichtvorliegenVonAusschlussgruendenId(),
          "anwenderDatenEditForm:" + getBtnErsatzbewerberNichtvorliegenVonAusschlussgruendenId(),
          "anwenderDatenEditForm:" + LNK_ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID,
          "anwenderDatenEditForm:" + BTN_ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID,
          "anwenderDatenEditForm:" + LNK_ERSATZBEWERBER_ABSICHTSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + BTN_ERSATZBEWERBER_ABSICHTSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + LNK_ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID,
          "anwenderDatenEditForm:" + BTN_ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID,

          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_UNVOLSTAENDIG_ID,
          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_ID,
          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID,
          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_ID,
          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_ABSICHTSERKLAERUNG_ID,
          "anwenderDatenEditForm:" + BTN_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID };

  /**
   * Returns true only when neither check below matches, so an empty map validates. The map is read
   * by parameter name, and a null map throws at the first containsKey call.
   */
  public boolean isValidiereForm(Map<String, String> requestParameterMap) {
    // Checked first, so an item selection never validates, whatever other parameters it carries.
    if (isAutocompleteItemSelectEvent(requestParameterMap)) {
      return false;
    }
    // Linear scan that stops at the first listed name present; only the key matters, and the
    // parameter's value is ignored.
    for (String skipValidationParameter : SKIP_VALIDATION_PARAMETERS) {
      if (requestParameterMap.containsKey(skipValidationParameter)) {
        return false;
      }
    }
    // Reached for submissions carrying none of the listed ids, for example one from a command
    // whose id is absent from the array.
    return true;
  }

  /**
   * True only when the Ajax behaviour event parameter exists and equals itemSelect exactly. For
   * example, a value of change, ITEMSELECT or a missing key all give false.
   */
  private boolean isAutocompleteItemSelectEvent(Map<String, String> requestParameterMap) {
    String parameterKey = "jakarta.faces.behavior.event";
    String parameterValue = "itemSelect";
    return requestParameterMap.containsKey(parameterKey)
           && parameterValue.equals(requestParameterMap.get(parameterKey));
  }

  /**
   * Plain negation of isValidiereForm, so a caller can bind to the inverse without negating it in
   * an expression.
   */
  public boolean isNichtValidiereForm(Map<String, String> requestParameterMap) {
    return !isValidiereForm(requestParameterMap);
  }

  /**
   * The getters expose each constant as a read-only bean property. A view that sets a component id
   * through them gets exactly the string the skip list expects.
   */
  public String getBtnSaveId() {
    return BTN_SAVE_ID;
  }

  public String getBtnSaveAndDownloadId() {
    return BTN_SAVE_AND_DOWNLOAD_ID;
  }

  public String getBtnSaveAndOrderId() {
    return BTN_SAVE_AND_ORDER_ID;
  }

  public String getBtnPositionenAktualisierenId() {
    return BTN_POSITIONEN_AKTUALISIEREN_ID;
  }

  public String getBtnAddPersonToStichwahlId() {
    return BTN_ADD_PERSON_TO_STICHWAHL_ID;
  }

  public String getBtnRemovePersonFromStichwahlId() {
    return BTN_REMOVE_PERSON_FROM_STICHWAHL_ID;
  }

  public String getLnkBewerberZustimmungserklaerungId() {
    return LNK_BEWERBER_ZUSTIMMUNGSERKLAERUNG_ID;
  }

  public String getBtnBewerberZustimmungserklaerungId() {
    return BTN_BEWERBER_ZUSTIMMUNGSERKLAERUNG_ID;
  }

  public String getLnkBewerberWaehlbarkeitsbescheinigungId() {
    return LNK_BEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID;
  }

  public String getBtnBewerberWaehlbarkeitsbescheinigungId() {
    return BTN_BEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID;
  }

  public String getLnkBewerberUmzugserklaerungVorhandenId() {
    return LNK_BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_ID;
  }

  public String getBtnBewerberUmzugserklaerungVorhandenId() {
    return BTN_BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_ID;
  }

  public String getLnkBewerberNichtvorliegenVonAusschlussgruendenId() {
    return LNK_BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID;
  }

  public String getBtnBewerberNichtvorliegenVonAusschlussgruendenId() {
    return BTN_BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID;
  }

  public String getLnkBewerberEidesstattlicheVersicherungId() {
    return LNK_BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID;
  }

  public String getBtnBewerberEidesstattlicheVersicherungId() {
    return BTN_BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID;
  }

  public String getLnkBewerberAbsichtserklaerungId() {
    return LNK_BEWERBER_ABSICHTSERKLAERUNG_ID;
  }

  public String getBtnBewerberAbsichtserklaerungId() {
    return BTN_BEWERBER_ABSICHTSERKLAERUNG_ID;
  }

  public String getLnkBewerberEintragungInWaehlerverzeichnisId() {
    return LNK_BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID;
  }

  public String getBtnBewerberEintragungInWaehlerverzeichnisId() {
    return BTN_BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID;
  }

  /**
   * Ersatzbewerber getters; each returns its own constant, including the two static ones further
   * down.
   */
  public String getLnkErsatzbewerberZustimmungserklaerungId() {
    return LNK_ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_ID;
  }

  public String getBtnErsatzbewerberZustimmungserklaerungId() {
    return BTN_ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_ID;
  }

  public String getLnkErsatzbewerberWaehlbarkeitsbescheinigungId() {
    return LNK_ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID;
  }

  public String getBtnErsatzbewerberWaehlbarkeitsbescheinigungId() {
    return BTN_ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG_ID;
  }

  /**
   * Static, unlike its neighbours, so the static initializer of SKIP_VALIDATION_PARAMETERS can
   * call it. The constant it returns is a compile-time constant and is therefore already set when
   * the array is built.
   */
  public static String getLnkErsatzbewerberNichtvorliegenVonAusschlussgruendenId() {
    return LNK_ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID;
  }

  public static String getBtnErsatzbewerberNichtvorliegenVonAusschlussgruendenId() {
    return BTN_ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID;
  }

  public String getLnkErsatzbewerberEidesstattlicheVersicherungId() {
    return LNK_ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID;
  }

  public String getBtnErsatzbewerberEidesstattlicheVersicherungId() {
    return BTN_ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_ID;
  }

  public String getLnkErsatzbewerberAbsichtserklaerungId() {
    return LNK_ERSATZBEWERBER_ABSICHTSERKLAERUNG_ID;
  }

  public String getBtnErsatzbewerberAbsichtserklaerungId() {
    return BTN_ERSATZBEWERBER_ABSICHTSERKLAERUNG_ID;
  }

  public String getLnkErsatzbewerberEintragungInWaehlerverzeichnisId() {
    return LNK_ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID;
  }

  public String getBtnErsatzbewerberEintragungInWaehlerverzeichnisId() {
    return BTN_ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID;
  }

  /**
   * Confirmation button getters; their order differs slightly from the constants, but each returns
   * the constant its name matches.
   */
  public String getBtnConfirmDownloadUnvolstaendigId() {
    return BTN_CONFIRM_DOWNLOAD_UNVOLSTAENDIG_ID;
  }

  public String getBtnConfirmDownloadZustimmungserklaerungId() {
    return BTN_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_ID;
  }

  public String getBtnConfirmDownloadWaehlbarkeitsbescheinigungId() {
    return BTN_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_ID;
  }

  public String getBtnConfirmDownloadNichtvorliegenVonAusschlussgruendenId() {
    return BTN_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ID;
  }

  public String getBtnConfirmDownloadAbsichtserklaerungId() {
    return BTN_CONFIRM_DOWNLOAD_ABSICHTSERKLAERUNG_ID;
  }

  public String getBtnConfirmDownloadEidesstattlicheVersicherungId() {
    return BTN_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_ID;
  }

  public String getBtnConfirmDownloadEintragungInWaehlerverzeichnisId() {
    return BTN_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ID;
  }
}
