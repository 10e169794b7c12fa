/*
 * States of a visual check, stored in Person.sichtpruefungStatus.
 */
package de.quavatra.elect.interfaces.core;

public enum SichtpruefungStatus {

   KEINE_SICHTPRUEFUNG_NOTWENDIG,
   SICHTPRUEFUNG_NOTWENDIG,

   KORREKTUR_NOTWENDIG,
   SICHTPRUEFUNG_DURCHGEFUEHRT;
}
