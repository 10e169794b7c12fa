/*
 * Round-trips user data through GsonModelEmlConverter: the files from convertToExtern, called with
 * a null context, are packed into an in-memory zip, which convertFromExtern reads back; the user
 * id and party name must survive.
 */
package de.quavatra.elect.wvp.nl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

class GsonModelEmlConverterTest {

	@Test
	void liestGezipptesJsonZurueck() throws Exception {
		final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
		daten.getBasisdaten().setName("Partij voor Test");
		final GsonModelEmlConverter converter = new GsonModelEmlConverter();

		final ByteArrayOutputStream zip = new ByteArrayOutputStream();
		// The try block closes the zip stream before toByteArray is called, so the archive is
		// complete when it is read back.
		try (ZipOutputStream zipOutputStream = new ZipOutputStream(zip)) {
			for (final Map.Entry<String, byte[]> datei : converter.convertToExtern(null, daten).entrySet()) {
				zipOutputStream.putNextEntry(new ZipEntry(datei.getKey()));
				zipOutputStream.write(datei.getValue());
			}
		}
		final WvpAnwenderDaten gelesen = converter.convertFromExtern(new ByteArrayInputStream(zip.toByteArray()));

		assertEquals("anna", gelesen.getBenutzerkennung());
		assertEquals("Partij voor Test", gelesen.getBasisdaten().getName());
	}
}
