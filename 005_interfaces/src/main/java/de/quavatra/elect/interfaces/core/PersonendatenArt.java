/*
 * Each constant holds a callback that calls its matching PersonendatenArtHandler method, so
 * consume(handler) reaches exactly one handler method without a switch.
 */
package de.quavatra.elect.interfaces.core;

import java.util.function.Consumer;

public enum PersonendatenArt {
   WAHLHELFER(h -> h.onWahlhelfer()),
   WAHLHELFER_ARBEITGEBER(h -> h.onWahlhelferArbeitgeber()),
   STANDORT_ANSPRECHPARTNER(h -> h.onStandortAnsprechpartner()),
   STANDORT_VERMIETER(h -> h.onStandortVermieter());

   private final Consumer<PersonendatenArtHandler> handlerMethod;

   PersonendatenArt(final Consumer<PersonendatenArtHandler> handlerMethod) {
      this.handlerMethod = handlerMethod;
   }

   /**
    * A new constant needs a new handler method.
    */
   public void consume(final PersonendatenArtHandler handler) {
      this.handlerMethod.accept(handler);
   }
}
