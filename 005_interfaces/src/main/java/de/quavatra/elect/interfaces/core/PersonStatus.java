package de.quavatra.elect.interfaces.core;

/**
 * <h2>PersonStatus</h2>
 * <p>
 * Enum für den Wert des Status der Person, um festzustellen, ob sich diese Person schon einmal für die
 * Schöffenliste bewährt hat, und sich erneut darauf bewerben darf, oder ob ihre vorherige Ernennung zurückgenommen
 * wurde, und sie somit auf keinen Fall in gleicher Funktion noch einmal zum Einsatz kommen kann.
 * </p>
 *
 *
 */
public enum PersonStatus {
   /**
    * Person wurde noch nicht geprüft.
    */
   UNGEPRUEFT,

   /**
    * Personendaten müssen manuell auf Konflikt geprüft werden (bevor Person geeignet ist).
    */
   MANUELL_ZU_PRUEFENDER_KONFLIKT_VORHANDEN,

   /**
    * Person ist nicht geeignet (für Schöffentätigkeit).
    */
   NICHT_GEEIGNET,

   /**
    * Person ist geeignet.
    */
   GEEIGNET,

   /**
    * Eine Prüfung der Person ist <b>nicht</b> erforderlich.
    */
   NICHT_ZU_PRUEFEN;

}
