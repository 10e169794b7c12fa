/*
 * Turns an uploaded XML address book into the same table of a header row plus data rows that the
 * CSV/XLSX/ODS import works on, and hands that table to AdressbuchCsvXlsxOdsImportMapper for
 * checking or mapping. Each public method parses the bytes anew through leseTabelle.
 * validatePersonendaten reports an unreadable file as one message, while mapPersonendaten answers
 * any failure with an empty list.
 */
package de.quavatra.elect.wvp.business.adressbuch.boundary;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Import des Adressbuchs aus einer XML-Datei mit denselben Spalten wie der CSV-Import:
 * <pre>
 * &lt;adressbuch&gt;
 *   &lt;person&gt;&lt;wert spalte="Familienname"&gt;Jansen&lt;/wert&gt;...&lt;/person&gt;
 * &lt;/adressbuch&gt;
 * </pre>
 * Die Spaltennamen sind die Spaltenköpfe des Adressbuch-Exports; die Werte werden wie Zeilen einer CSV-Datei geprüft
 * und übernommen.
 */
@Dependent
public class NlAdressbuchXmlImportMapper implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private transient AdressbuchCsvXlsxOdsImportMapper tabellenMapper;

	@Inject
	private transient Messages messages;

	public List<String> validatePersonendaten(final byte[] inhalt) {
		final Tabelle tabelle;
		try {
			tabelle = leseTabelle(inhalt);
		} catch (Exception e) {
			// Any parse failure ends here as one message keyed datei.nicht.lesbar with the
			// argument XML. That includes a document with a DOCTYPE, which the feature set in
			// leseTabelle rejects.
			return List.of(messages.getMessageForMessageKey("datei.nicht.lesbar", "XML"));
		}
		return tabellenMapper.validatePersonendaten(tabelle.zeilen(), tabelle.kopfzeile(), 1);
	}

	public List<WvpPersonendaten> mapPersonendaten(final byte[] inhalt) {
		try {
			final Tabelle tabelle = leseTabelle(inhalt);
			return tabellenMapper.mapPersonendaten(tabelle.zeilen(), tabelle.kopfzeile(), 1);
		} catch (Exception e) {
			// Failures in the parse and in the delegated mapping are both swallowed, so callers
			// get an empty list rather than an exception.
			return List.of();
		}
	}

	/** Kopfzeile (Spalten in der Reihenfolge ihres ersten Auftretens) und Zeilen, die erste Zeile ist die Kopfzeile. */
	private record Tabelle(List<String> kopfzeile, List<String[]> zeilen) {
	}

	private static Tabelle leseTabelle(final byte[] inhalt) throws Exception {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		final Document dokument = factory.newDocumentBuilder().parse(new ByteArrayInputStream(inhalt));
		final List<Map<String, String>> personen = new ArrayList<>();
		final List<String> kopfzeile = new ArrayList<>();
		// getElementsByTagName matches person and wert elements at any depth, not only direct
		// children of adressbuch.
		final NodeList personKnoten = dokument.getElementsByTagName("person");
		for (int i = 0; i < personKnoten.getLength(); i++) {
			final Map<String, String> werte = new LinkedHashMap<>();
			final NodeList wertKnoten = ((Element) personKnoten.item(i)).getElementsByTagName("wert");
			for (int j = 0; j < wertKnoten.getLength(); j++) {
				final Element wert = (Element) wertKnoten.item(j);
				final String spalte = wert.getAttribute("spalte");
				// Columns are collected in first-seen order across all persons. A spalte repeated
				// within one person keeps its last value, and a wert without spalte becomes the
				// column "".
				if (!kopfzeile.contains(spalte)) {
					kopfzeile.add(spalte);
				}
				werte.put(spalte, wert.getTextContent().trim());
			}
			personen.add(werte);
		}
		final List<String[]> zeilen = new ArrayList<>();
		zeilen.add(kopfzeile.toArray(String[]::new));
		for (final Map<String, String> werte : personen) {
			// Each row follows the full header and fills absent columns with "". For example,
			// persons {Familienname, Vorname} and {Vorname, Ort} give the header [Familienname,
			// Vorname, Ort] and the second row ["", its Vorname, its Ort]. With no person
			// elements, the table holds only an empty header row.
			zeilen.add(kopfzeile.stream().map(spalte -> werte.getOrDefault(spalte, "")).toArray(String[]::new));
		}
		return new Tabelle(kopfzeile, zeilen);
	}
}
