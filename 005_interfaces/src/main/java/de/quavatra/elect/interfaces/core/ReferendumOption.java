/*
 * A referendum answer option that extends Wahlvorschlag with a required label, an optional short
 * name and an optional position, bound through JAXB field access. equals and hashCode build on the
 * superclass results and add only position. label and kurzbezeichnung are ignored, so two options
 * that differ only in those compare equal.
 */
package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ReferendumOption extends Wahlvorschlag {
   private static final long serialVersionUID = 1L;

   @XmlElement(required = true)
   private String label;

   @XmlElement(required = false)
   private String kurzbezeichnung;

   @XmlElement(required = false)
   private Long position;

   public String getLabel() {
      return label;
   }

   public void setLabel(final String label) {
      this.label = label;
   }

   public String getKurzbezeichnung() {
      return kurzbezeichnung;
   }

   public void setKurzbezeichnung(final String kurzbezeichnung) {
      this.kurzbezeichnung = kurzbezeichnung;
   }

   public Long getPosition() {
      return position;
   }

   public void setPosition(final Long position) {
      this.position = position;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      // getClass comparison, not instanceof: a subclass instance never equals a plain
      // ReferendumOption, even with the same data.
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      if (!super.equals(o)) {
         return false;
      }

      final ReferendumOption other = (ReferendumOption) o;

      // Null-safe: two null positions match, while null against 3 does not.
      return position == null ? other.position == null : position.equals(other.position);
   }

   @Override
   public int hashCode() {
      // Example: with a super hash of 10 and position 3 the result is 31*10+3 = 313; with a null
      // position it is 310.
      return 31 * super.hashCode() + (position == null ? 0 : position.hashCode());
   }
}
