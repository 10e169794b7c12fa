/*
 * Adds a minderheit flag to Gruppe. The XML requires it, and as a primitive boolean it defaults to
 * false.
 */
package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlElement;

public class PolitischeGruppe extends Gruppe {
   
   @XmlElement (required = true)
   private boolean minderheit;

   public boolean isMinderheit() {
      return minderheit;
   }

   public void setMinderheit(final boolean minderheit) {
      this.minderheit = minderheit;
   }

}
