/*
 * Lists the findings an assembly can record, such as proper invitations, established or
 * unchallenged voting eligibility, secret ballot, the right to propose candidates, the candidates'
 * chance to present themselves and the absence of a further proposer. Unlike the other enums here,
 * it has no unknown constant and no blank check; each predicate tests one constant with equals.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpFeststellungArt {
  EINLADUNGEN_SATZUNGSMAESSIG_UND_FRISTGERECHT,
  STIMMBERECHTIGUNG_FESTGESTELLT,
  STIMMBERECHTIGUNG_NICHT_ANGEZWEIFELT,
  GEHEIME_ABSTIMMUNG,
  TEILNEHMERRECHT_BEWERBER_VORZUSCHLAGEN,
  BEWERBER_HATTEN_GELEGENHEIT_ZU_PROGRAMMVORSTELLUNG,
  KEIN_WEITERER_WAHLVORSCHLAGSTRAEGER;

  public boolean isEinladungenSatzungsmaessigUndFristgerecht() {
    return equals(EINLADUNGEN_SATZUNGSMAESSIG_UND_FRISTGERECHT);
  }

  public boolean isStimmberechtigungFestgestellt() {
    return equals(STIMMBERECHTIGUNG_FESTGESTELLT);
  }

  public boolean isStimmberechtigungNichtAngezweifelt() {
    return equals(STIMMBERECHTIGUNG_NICHT_ANGEZWEIFELT);
  }

  public boolean isGeheimeAbstimmung() {
    return equals(GEHEIME_ABSTIMMUNG);
  }

  public boolean isTeilnehmerrechtBewerberVorzuschlagen() {
    return equals(TEILNEHMERRECHT_BEWERBER_VORZUSCHLAGEN);
  }

  public boolean isBewerberHattenGelegenheitZuProgrammvorstellung() {
    return equals(BEWERBER_HATTEN_GELEGENHEIT_ZU_PROGRAMMVORSTELLUNG);
  }

  public boolean isKeinWeitererWahlvorschlagstraeger() {
    return equals(KEIN_WEITERER_WAHLVORSCHLAGSTRAEGER);
  }
}
