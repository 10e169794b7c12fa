/*
 * Callbacks, one per PersonendatenArt constant, invoked through PersonendatenArt.consume.
 */
package de.quavatra.elect.interfaces.core;

public interface PersonendatenArtHandler {
   void onWahlhelfer();

   @Deprecated
   void onWahlhelferArbeitgeber();

   void onStandortAnsprechpartner();

   void onStandortVermieter();
}
