/*
 * Reads the test resource master-election-tree.xml through MasterElectTreeReader and maps the
 * areas it finds with MasterElectionTreeMapper. The metadata property is set before each test and
 * cleared after it, because both the public reader constructor and MetadataVersion look it up. The
 * tests cover election and list areas for several election types, the party list, the version
 * taken from the creation date, and a file that uses a namespace prefix.
 */
package de.quavatra.elect.wvp.business.wahl.boundary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.nl.MetadataVersion;
import de.quavatra.elect.nl.NlElectionCategoryType;
import de.quavatra.elect.nl.met.MasterElectTreeReader;
import de.quavatra.elect.nl.met.RegionFiltered;
import de.quavatra.elect.wvp.model.WvpGebiet;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Wahl- und Listenwahlgebiete einer Wahl aus dem Masterwahlbaum, wie NlWahlDAO sie liest und abbildet.
 */
class MasterElectionTreeMapperTest {

	private final MasterElectionTreeMapper mapper = new MasterElectionTreeMapper();

	@BeforeEach
	void setzeMetadaten() throws Exception {
		// The resource URI is converted to a file-system path because the reader opens a File.
		// System properties are global to the JVM, so the AfterEach method removes it again.
		System.setProperty(MasterElectTreeReader.METADATA_PROPERTY,
				Path.of(getClass().getResource("/master-election-tree.xml").toURI()).toString());
	}

	@AfterEach
	void entferneMetadaten() {
		System.clearProperty(MasterElectTreeReader.METADATA_PROPERTY);
	}

	@Test
	void wahlgebieteUndListenwahlgebieteAusDemMasterwahlbaum() {
		final MasterElectTreeReader reader = new MasterElectTreeReader();

		final List<RegionFiltered> tk = reader.findeWahlgebiete(NlElectionCategoryType.TK);
		assertEquals(List.of("Nederland"), tk.stream().map(RegionFiltered::getName).toList());
		// The Listenwahlgebiete of the TK area Nederland are mapped to WvpGebiet.
		final List<WvpGebiet> kieskringen = reader.findeListenwahlgebiete(NlElectionCategoryType.TK, tk.getFirst()).stream()
				.map(mapper::mapRegionFiltered).toList();
		// Leeuwarden comes before Groningen because results follow document order, not region
		// number. The mapper is expected to give both the area type KIESKRING.
		assertEquals(List.of("Leeuwarden:2:KIESKRING", "Groningen:1:KIESKRING"),
				kieskringen.stream().map(g -> g.getName() + ":" + g.getNummer() + ":" + g.getGebietsart()).toList());

		final List<WvpGebiet> gemeenten = reader.findeWahlgebiete(NlElectionCategoryType.GR).stream().map(mapper::mapRegionFiltered).toList();
		assertEquals(List.of("Leeuwarden:80", "Groningen:14"), gemeenten.stream().map(g -> g.getName() + ":" + g.getNummer()).toList());
		// Only Leeuwarden is expected to carry the Frisian flag.
		assertTrue(gemeenten.getFirst().isFriesisch());
		assertFalse(gemeenten.get(1).isFriesisch());
		// Groningen, the second GR area, is expected to have exactly one Listenwahlgebiet.
		assertEquals(1, reader.findeListenwahlgebiete(NlElectionCategoryType.GR, reader.findeWahlgebiete(NlElectionCategoryType.GR).get(1)).size());

		final RegionFiltered ep = reader.findeWahlgebiete(NlElectionCategoryType.EP).getFirst();
		// For EP, Nederland is both the Wahlgebiet and its only Listenwahlgebiet, because the
		// subtree search includes the starting region.
		assertEquals(List.of("Nederland"), reader.findeListenwahlgebiete(NlElectionCategoryType.EP, ep).stream().map(RegionFiltered::getName).toList());
		assertEquals(List.of("Partij voor Test", "Lijst Voorbeeld"), reader.getPoliticalParties());
	}

	@Test
	void metadatenversionIstDasErstellungsdatumOderMissing() {
		// The version is the resource's CreationDate attribute as written.
		assertEquals("2026-01-15T12:00:00.0Z", new MetadataVersion().getVersion());
		// Pointing the property at a missing file makes MetadataVersion report FEHLT instead of
		// throwing.
		System.setProperty(MasterElectTreeReader.METADATA_PROPERTY, "/gibt/es/nicht.xml");
		assertEquals(MetadataVersion.FEHLT, new MetadataVersion().getVersion());
	}

	@Test
	void masterwahlbaumMitNamensraumPraefix(@TempDir Path verzeichnis) throws Exception {
		// Every element carries the met prefix, which checks that local-name matching finds the
		// regions and that the party lookup still works.
		final Path datei = Files.writeString(verzeichnis.resolve("met.xml"), "<met:MasterElectionTree xmlns:met=\"urn:kiesraad:met\">"
				+ "<met:Region RegionNumber=\"14\" RegionCategory=\"GEMEENTE\"><met:RegionName>Groningen</met:RegionName>"
				+ "<met:Council ElectionCategory=\"GR\"/></met:Region>"
				+ "<met:RegisteredAppellation>Partij voor Test</met:RegisteredAppellation></met:MasterElectionTree>");
		System.setProperty(MasterElectTreeReader.METADATA_PROPERTY, datei.toString());
		final MasterElectTreeReader reader = new MasterElectTreeReader();

		assertEquals(List.of("Groningen"), reader.findeWahlgebiete(NlElectionCategoryType.GR).stream().map(RegionFiltered::getName).toList());
		assertEquals(List.of("Partij voor Test"), reader.getPoliticalParties());
	}
}
