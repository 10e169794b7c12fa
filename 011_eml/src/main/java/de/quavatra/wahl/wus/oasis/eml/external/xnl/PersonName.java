/*
 * Binds the xNL PersonName root element as a PersonNameType. Its nested FormerName and KnownAs
 * types reuse the same name structure without additions.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "PersonName")
public class PersonName extends PersonNameType {

  @XmlType(name = "")
  public static class FormerName extends PersonNameType {
  }

  @XmlType(name = "")
  public static class KnownAs extends PersonNameType {
  }

}
