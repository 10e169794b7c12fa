package de.quavatra.elect.nl.eml.readable;

import static org.apache.commons.lang3.StringUtils.isBlank;

import de.quavatra.wahl.wus.oasis.eml.MailingAddressStructure;
import de.quavatra.wahl.wus.oasis.eml.external.xal.AddressDetails;
import de.quavatra.wahl.wus.oasis.eml.external.xal.Locality;
import de.quavatra.wahl.wus.oasis.eml.external.xal.PostalCode;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.NameLineType;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonName;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonNameType;

/**
 * Basis der Wrapper für Personen (Kandidat, Bevollmächtigter, Inleveraar): Name und Postanschrift.
 *
 * @param <T> Typ des gekapselten JAXB-Objekts
 */
public abstract class AbstractEml230PersonWrapper<T> extends AbstractWrapper<T> {

	protected AbstractEml230PersonWrapper(final T content) {
		super(content);
	}

	/** Liefert den Namen der Person; fehlt er, wird er angelegt. */
	protected abstract PersonName getPersonName();

	/** Liefert die Postanschrift der Person; fehlt sie, wird sie angelegt. */
	protected abstract MailingAddressStructure getMailingAddress();

	/** Setzt den Wohnort der Person. */
	public abstract void setLocalityName(String localityName);

	/**
	 * Each call appends a further Initials name line instead of replacing one; unlike the first
	 * name, a blank or null value still produces a line.
	 */
	public void setInitials(final String initials) {
		final NameLineType nameLine = new NameLineType();
		nameLine.setNameType("Initials");
		nameLine.setContent(initials);
		getPersonName().getNameLine().add(nameLine);
	}

	/**
	 * Blank or null first names are skipped, so no empty FirstName element is written; repeated
	 * calls append further FirstName elements.
	 */
	public void setFirstName(final String firstName) {
		if (isBlank(firstName))
			return;
		final PersonNameType.FirstName name = new PersonNameType.FirstName();
		name.setContent(firstName);
		getPersonName().getFirstName().add(name);
	}

	public void setNamePrefix(final String namePrefix) {
		if (isBlank(namePrefix))
			return;
		final PersonNameType.NamePrefix prefix = new PersonNameType.NamePrefix();
		prefix.setContent(namePrefix);
		// The prefix is set, not appended: a later call replaces an earlier prefix.
		getPersonName().setNamePrefix(prefix);
	}

	/**
	 * Appended even when blank; each call adds another LastName element.
	 */
	public void setLastName(final String lastName) {
		final PersonNameType.LastName name = new PersonNameType.LastName();
		name.setContent(lastName);
		getPersonName().getLastName().add(name);
	}

	/**
	 * Setzt die Postanschrift; mit Ländercode steht der Ort unterhalb des Landes (Ausland).
	 */
	public void setMailing(final String countryNameCode, final String addressLine, final String localityName,
			final String postalCode) {
		// Address line and postal code always sit under the locality, which then goes either
		// directly into the address or below the country.
		final PostalCode postalCodeNumber = new PostalCode();
		postalCodeNumber.setPostalCodeNumber(postalCode);
		final Locality locality = createLocality(localityName);
		locality.setAddressLine(addressLine);
		locality.setPostalCode(postalCodeNumber);
		setLocality(getMailingAddress(), countryNameCode, locality);
	}

	protected static Locality createLocality(final String localityName) {
		final Locality locality = new Locality();
		locality.setLocalityName(localityName);
		return locality;
	}

	/** Setzt den Ort in die Adresse, ohne Ländercode direkt, sonst unterhalb des Landes. */
	protected static void setLocality(final AddressDetails address, final String countryNameCode, final Locality locality) {
		// Exactly one of Country and Locality stays set; the other is cleared so a repeated call
		// with or without a country code leaves no stale branch.
		if (isBlank(countryNameCode)) {
			address.setCountry(null);
			address.setLocality(locality);
		} else {
			final AddressDetails.Country country = new AddressDetails.Country();
			country.setCountryNameCode(countryNameCode);
			country.setLocality(locality);
			address.setCountry(country);
			address.setLocality(null);
		}
	}
}
