/*
 * Maps MailingAddressStructure as a named subtype of AddressDetails, inheriting its Country and
 * Locality elements unchanged.
 */
package de.quavatra.wahl.wus.oasis.eml;

import de.quavatra.wahl.wus.oasis.eml.external.xal.AddressDetails;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MailingAddressStructure")
public class MailingAddressStructure extends AddressDetails {
}
