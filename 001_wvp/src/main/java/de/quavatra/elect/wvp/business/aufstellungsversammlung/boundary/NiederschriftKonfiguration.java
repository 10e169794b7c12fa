/*
 * Switches that decide which fields of the Niederschrift of an Aufstellungsversammlung are
 * captured or rendered; a subclass can override each of them. Most answers are constants. The
 * Wahlverfahren switches depend on whether the Wahl is a Direktwahlvorschlag, which is read from
 * WahlDAO on first use and then kept in the bean. isFeststellungenArtenErfassen follows from the
 * list returned by getFeststellungsartenZuErfassen, which is empty in this class.
 */
package de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpFeststellungArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NiederschriftKonfiguration implements Serializable {

  /**
   * Because the value is declared explicitly, Java does not compute one from the class structure,
   * so adding or removing switches keeps the same serialized identity.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The field is protected so subclasses can query the Wahl directly in their overrides.
   */
  @Inject
  protected transient WahlDAO wahlDAO;

  @Inject
  private transient AnwenderDatenDAO anwenderDatenDAO;

  /**
   * A null value means the flag has not been read yet. The field is not transient, so a stored
   * value is serialized with the bean, and this class never resets it.
   */
  private Boolean direktwahlvorschlag;

  protected WvpAnwenderDaten getAnwenderDaten() {
    return anwenderDatenDAO.getAnwenderDaten();
  }

  public boolean isArtDerVersammlungErfassen() {
    return true;
  }

  public boolean isOrtDerNiederschriftErfassen() {
    return false;
  }

  public boolean isDatumDerNiederschriftErfassen() {
    return true;
  }

  public boolean isEinberufendeStellenErfassen() {
    return false;
  }

  public boolean isAnschriftDesVersammlungsraumesDetailliertErfassen() {
    return false;
  }

  public boolean isVersammlungsleiterErfassen() {
    return true;
  }

  public boolean isSchriftfuehrerErfassen() {
    return true;
  }

  public boolean isMitunterzeichnerErfassen() {
    return true;
  }

  public boolean isMitunterzeichner3Erfassen() {
    return false;
  }

  public boolean isMitunterzeichner4Erfassen() {
    return false;
  }

  public boolean isMitunterzeichner5Erfassen() {
    return false;
  }

  public boolean isDatumDerEinladungErfassen() {
    return true;
  }

  public boolean isFormDerEinladungErfassen() {
    return true;
  }

  public boolean isZeitraumVertreterwahlenErfassen() {
    return false;
  }

  /**
   * Returns true exactly when the list of Feststellungsarten is non-empty. With the base list it
   * is therefore false unless getFeststellungsartenZuErfassen is overridden.
   */
  public boolean isFeststellungenArtenErfassen(boolean gemeinsamerWahlvorschlag) {
    return !getFeststellungsartenZuErfassen(gemeinsamerWahlvorschlag).isEmpty();
  }

  public List<WvpFeststellungArt> getFeststellungsartenZuErfassen(
      boolean isGemeinsamerWahlvorschlag) {
    // Each call returns a new list, so a caller can modify it without affecting later calls.
    return new ArrayList<>();
  }

  public boolean isWahlbestimmungErfassen() {
    return true;
  }

  /**
   * Returns the opposite of isDirektwahlvorschlag: for a Direktwahlvorschlag the
   * Versammlungsbeschluss details are not captured.
   */
  public boolean isWahlverfahrenVersammlungsbeschlussDetailsErfassen() {
    return !isDirektwahlvorschlag();
  }

  /**
   * Returns the opposite of isDirektwahlvorschlag, matching the switch for the
   * Versammlungsbeschluss details.
   */
  public boolean isWahlverfahrenAbstimmungergebnisErfassen() {
    return !isDirektwahlvorschlag();
  }

  public boolean isFestlegungReihenfolgeErfassen() {
    return true;
  }

  public boolean isHinweisAnwesenheitslisteRendered() {
    return false;
  }

  public boolean isEinzelnGemeinsamGewaehlteListenplaetzeImmerErfassen() {
    return false;
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom1_1Rendered() {
    return false;
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom1_2Rendered() {
    return false;
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom1_1Rendered() {
    return false;
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom1_2Rendered() {
    return false;
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom2_1Rendered() {
    return false;
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom2_2Rendered() {
    return false;
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom2_1Rendered() {
    return false;
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom2_2Rendered() {
    return false;
  }

  public boolean isErhoehungAnzahlBewerberArtErfassen() {
    return false;
  }

  public boolean isZuruecknahmeErfassen() {
    return true;
  }

  public boolean isEinwendungenErfassen() {
    return false;
  }

  public boolean isBestimmteTeilnehmerErfassen() {
    return false;
  }

  public boolean isBestimmterTeilnehmer3Erfassen() {
    return false;
  }

  public boolean isBestimmterTeilnehmer4Erfassen() {
    return false;
  }

  public boolean isEroeffnungsuhrzeitDerVersammlungRendered() {
    return false;
  }

  /**
   * The AnwenderDaten are ignored and this class never asks for the validation; an override can
   * use them.
   */
  public boolean isValidateEinladungZuVieleTageVorDerVersammlung(WvpAnwenderDaten anwenderDaten) {
    return false;
  }

  public boolean isBemerkungenErfassen() {
    return false;
  }

  public boolean isBemerkungenMehrzeilig() {
    return true;
  }

  // Wert wird beim ersten Zugriff ermittelt und zwischengespeichert
  public boolean isDirektwahlvorschlag() {
    if (direktwahlvorschlag == null) {
      // Once the value is stored, this bean no longer sees later changes to the Wahl's
      // Direktwahlvorschlag setting.
      direktwahlvorschlag = wahlDAO.isDirektwahlvorschlag();
    }
    return direktwahlvorschlag;
  }

  public boolean isAntragAufMehrfachnennungenErfassen() {
    return false;
  }
}
