package de.quavatra.elect.interfaces.core;

/**
 * Constant names are the XML values. The deprecated UNGEPRUEFT stays in the enum; removing it
 * would leave documents carrying that value without a matching constant.
 */
public enum WahlvorschlagStatus {

  /** Wahlvorschlag befindet sich im Grundzustand bzw. ist unbekannt */
  @Deprecated
  UNGEPRUEFT,

  /** Wahlvorschlag ist eingereicht und auf Zulassung noch zu prüfen. */
  OFFEN,

  /** Wahlvorschlag wurde vollständig zugelassen */
  ZUGELASSEN,

  /** Wahlvorschlag wurde zugelassen, nachträglich besteht aber ein Amtshindernis. */
  ZUGELASSEN_NACHTRAEGLICH_AMTSHINDERNIS_VORHANDEN,
  
  /** Wahlvorschlag wurde zugelassen, nachträglich wurde aber die Amtsannahme verweigert. */
  ZUGELASSEN_NACHTRAEGLICH_AMTSANNAHME_VERWEIGERT,
  
  /** Wahlvorschlag wurde nicht zugelassen */
  NICHT_ZUGELASSEN,
  
  /** Wahlvorschlag ist nicht mehr zugelassen, weil die Zulassungsfähigkeit nach dem Zulassungsausschuss verloren ging. */
  NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_NACH_ZULASSUNGSAUSSCHUSS_VERLOREN,
  
  /** Wahlvorschlag ist nicht mehr zugelassen, weil die Zulassungsfähigkeit vor dem Zulassungsausschuss nicht vorlag. */
  NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_VOR_ZULASSUNGSAUSSCHUSS_NICHT_VORLAG;

}
