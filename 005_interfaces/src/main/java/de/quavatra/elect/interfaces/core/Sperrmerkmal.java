package de.quavatra.elect.interfaces.core;

/**
 * <h2>Sperrmerkmal</h2>
 * <p>
 * Enum für den Wert einer Sperrvermerkinformation, hilfreich für Schöffentätigkeit, ggf. muss dieses Enum um einen
 * Status erweitert werden, falls für Schöffentätigkeit weitere Sperrvermerke interessant sind
 * </p>
 * <p>
 * (Erklärung: die genauen Inhalte des Sperrvermerks-Attributs dürfen nicht erhoben, gehandelt und gespeichert werden.)
 * </p>
 *
 *
 */
public enum Sperrmerkmal {
   /**
    * Es ist unbekannt, ob für diese Person Sperrvermerke vorliegen.
    */
   UNBEKANNT,

   /**
    * Es liegen für diese Person keine Sperrvermerke vor.
    */
   KEINE_SPERRE,

   /**
    * Es liegt eine Auskunftssperre für diese Person vor.
    */
   AUSKUNFTSSPERRE
}
