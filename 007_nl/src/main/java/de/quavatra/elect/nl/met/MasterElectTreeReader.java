/*
 * Parses the metadata XML file named by a system property into a DOM once, in the constructor, and
 * then answers every query from that document without changing it. Area queries walk nested Region
 * elements recursively through kindElemente, which looks only at direct children and compares
 * local names, so prefixed and unprefixed files behave the same. findeWahlgebiete stops descending
 * at the first region that has a Council or CSB committee of the election type.
 * findeListenwahlgebiete first locates that region again by name and number, then collects every
 * HSB region in its subtree, the region itself included.
 */
package de.quavatra.elect.nl.met;

import de.quavatra.elect.nl.NlElectionCategoryType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Liest den Masterwahlbaum des Kiesraad (MasterElectionTree.xml) aus der Datei, die die Einstellung
 * <code>nl.election.metadata</code> nennt: verschachtelte <code>Region</code>-Elemente (RegionName, Attribute
 * RegionNumber, RegionCategory, FrysianExportAllowed) mit <code>Council</code>/<code>Committee</code>-Elementen je
 * Wahlart (ElectionCategory). Ein Gebiet mit Council oder zentralem Wahlbüro (Committee CSB) einer Wahlart ist
 * deren Wahlgebiet, ein Gebiet mit Hauptwahlbüro (Committee HSB) ein Listenwahlgebiet (Wahlkreis). Registrierte
 * Parteien stehen in <code>RegisteredAppellation</code>-Elementen.
 */
public class MasterElectTreeReader {

	/**
	 * The public constructor reads this property, so callers and tests must set it before creating
	 * a reader.
	 */
	public static final String METADATA_PROPERTY = "nl.election.metadata";

	private static final String REGION = "Region";
	private static final String CSB = "CSB";
	private static final String HSB = "HSB";

	/**
	 * Set once in the constructor. The query methods only read it.
	 */
	private final Document dokument;

	/**
	 * Liest die Datei aus der Einstellung <code>nl.election.metadata</code>.
	 *
	 * @throws IllegalStateException wenn die Einstellung fehlt oder die Datei nicht lesbar ist
	 */
	public MasterElectTreeReader() {
		// A missing property arrives here as null, and the delegated constructor rejects it.
		this(System.getProperty(METADATA_PROPERTY));
	}

	MasterElectTreeReader(final String dateiname) {
		// Null or blank names fail before any file access, with a message that names the property.
		if (dateiname == null || dateiname.isBlank()) {
			throw new IllegalStateException("Election metadata missing: property " + METADATA_PROPERTY + " not set");
		}
		try {
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness makes getLocalName return the name without its prefix.
			// kindElemente and getElementsByTagNameNS depend on this.
			factory.setNamespaceAware(true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// With this feature the parser refuses any document that contains a DOCTYPE
			// declaration, and the catch below turns that into an IllegalStateException.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dokument = factory.newDocumentBuilder().parse(new File(dateiname));
		} catch (Exception e) {
			throw new IllegalStateException("Election metadata not readable: " + dateiname, e);
		}
	}

	/** Erstellungsdatum der Datei (Attribut CreationDate des Wurzelelements), leer wenn es fehlt. */
	public String getCreationDate() {
		// DOM getAttribute returns an empty string for an absent attribute, so this call never
		// returns null.
		return dokument.getDocumentElement().getAttribute("CreationDate");
	}

	/** Namen der registrierten Parteien (RegisteredAppellation), in Dateireihenfolge. */
	public List<String> getPoliticalParties() {
		final List<String> parteien = new ArrayList<>();
		final NodeList knoten = dokument.getElementsByTagNameNS("*", "RegisteredAppellation");
		// If the namespace-wildcard search finds no element, the method searches again by plain
		// tag name.
		final NodeList knotenOhneNs = knoten.getLength() > 0 ? knoten : dokument.getElementsByTagName("RegisteredAppellation");
		for (int i = 0; i < knotenOhneNs.getLength(); i++) {
			// Text is trimmed, and entries that are empty after trimming are left out.
			final String name = knotenOhneNs.item(i).getTextContent().trim();
			if (!name.isEmpty()) {
				parteien.add(name);
			}
		}
		return parteien;
	}

	/** Wahlgebiete der Wahlart: die äußersten Gebiete mit Council oder zentralem Wahlbüro (CSB) dieser Wahlart. */
	public List<RegionFiltered> findeWahlgebiete(final NlElectionCategoryType wahlart) {
		final List<RegionFiltered> gebiete = new ArrayList<>();
		sammleWahlgebiete(dokument.getDocumentElement(), wahlart, gebiete);
		return gebiete;
	}

	/** Listenwahlgebiete (Gebiete mit Hauptwahlbüro HSB der Wahlart) im angegebenen Wahlgebiet, dieses eingeschlossen. */
	public List<RegionFiltered> findeListenwahlgebiete(final NlElectionCategoryType wahlart, final RegionFiltered wahlgebiet) {
		final List<RegionFiltered> gebiete = new ArrayList<>();
		// If no region matches the given Wahlgebiet for this election type, the method returns an
		// empty list.
		final Element wahlgebietElement = findeRegion(dokument.getDocumentElement(), wahlart, wahlgebiet);
		if (wahlgebietElement != null) {
			sammleListenwahlgebiete(wahlgebietElement, wahlart, gebiete);
		}
		return gebiete;
	}

	/**
	 * A matching region is added and not descended into, so nothing nested below a match is ever
	 * returned. In the test data, TK therefore yields only Nederland.
	 */
	private void sammleWahlgebiete(final Element element, final NlElectionCategoryType wahlart, final List<RegionFiltered> gebiete) {
		for (final Element region : kindElemente(element, REGION)) {
			if (hatCouncil(region, wahlart) || hatCommittee(region, wahlart, CSB)) {
				gebiete.add(zuRegionFiltered(region));
			} else {
				sammleWahlgebiete(region, wahlart, gebiete);
			}
		}
	}

	/**
	 * Works depth-first in pre-order, each region before its children, so the result follows
	 * document order.
	 */
	private void sammleListenwahlgebiete(final Element region, final NlElectionCategoryType wahlart, final List<RegionFiltered> gebiete) {
		if (hatCommittee(region, wahlart, HSB)) {
			gebiete.add(zuRegionFiltered(region));
		}
		for (final Element kind : kindElemente(region, REGION)) {
			sammleListenwahlgebiete(kind, wahlart, gebiete);
		}
	}

	/**
	 * Returns the first depth-first hit. It applies the same Council/CSB test as sammleWahlgebiete
	 * and also requires an equal name and number. Unlike that method, it keeps descending below
	 * regions that qualify but have another name or number.
	 */
	private Element findeRegion(final Element element, final NlElectionCategoryType wahlart, final RegionFiltered gesucht) {
		for (final Element region : kindElemente(element, REGION)) {
			if ((hatCouncil(region, wahlart) || hatCommittee(region, wahlart, CSB))
					&& gesucht.getName().equals(regionName(region)) && gesucht.getNummer().equals(regionNummer(region))) {
				return region;
			}
			final Element gefunden = findeRegion(region, wahlart, gesucht);
			if (gefunden != null) {
				return gefunden;
			}
		}
		return null;
	}

	/**
	 * Compares each Council's ElectionCategory attribute with the enum constant's name, for
	 * example TK.
	 */
	private static boolean hatCouncil(final Element region, final NlElectionCategoryType wahlart) {
		return kindElemente(region, "Council").stream()
				.anyMatch(council -> wahlart.name().equals(council.getAttribute("ElectionCategory")));
	}

	/**
	 * The election type and the committee category must both match on the same Committee element.
	 */
	private static boolean hatCommittee(final Element region, final NlElectionCategoryType wahlart, final String art) {
		return kindElemente(region, "Committee").stream()
				.anyMatch(committee -> wahlart.name().equals(committee.getAttribute("ElectionCategory"))
						&& art.equals(committee.getAttribute("CommitteeCategory")));
	}

	private static RegionFiltered zuRegionFiltered(final Element region) {
		return new RegionFiltered(regionName(region), regionNummer(region),
				RegionCategoryType.vonAttribut(region.getAttribute("RegionCategory")),
				Boolean.parseBoolean(region.getAttribute("FrysianExportAllowed")));
	}

	private static String regionName(final Element region) {
		// Uses the first direct RegionName child, trimmed, or an empty string if there is none.
		return kindElemente(region, "RegionName").stream().findFirst().map(e -> e.getTextContent().trim()).orElse("");
	}

	private static Integer regionNummer(final Element region) {
		final String nummer = region.getAttribute("RegionNumber");
		// A missing or blank RegionNumber becomes 0, and " 14 " becomes 14. A non-numeric value
		// throws NumberFormatException.
		return nummer.isBlank() ? 0 : Integer.valueOf(nummer.trim());
	}

	/**
	 * Only direct children are collected, unlike getElementsByTagName, which searches all
	 * descendants.
	 */
	private static List<Element> kindElemente(final Element element, final String name) {
		final List<Element> kinder = new ArrayList<>();
		for (Node kind = element.getFirstChild(); kind != null; kind = kind.getNextSibling()) {
			// With namespace awareness, met:Region has the local name Region. The node name is
			// used only when the local name is null.
			if (kind instanceof Element e && name.equals(e.getLocalName() != null ? e.getLocalName() : e.getNodeName())) {
				kinder.add(e);
			}
		}
		return kinder;
	}
}
