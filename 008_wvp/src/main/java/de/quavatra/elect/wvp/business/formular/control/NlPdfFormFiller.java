/*
 * Specializes the general PDF form filler for Dutch forms by overriding its page-decoration and
 * font hooks. Each decoration opens a content stream per page in PREPEND mode, so the added text
 * lies underneath the page's existing content. Every page gets a creation timestamp and a page
 * number near the bottom. A hash line is added too when the context is an NlBuildContext that asks
 * for a hash. The version-number hook only draws the "Concept" watermark on drafts, and long field
 * values can switch to automatic font size.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.AbstractH32VollmachtPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.AbstractNlKandidatenlistePdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpLanguage;

import jakarta.enterprise.inject.Specializes;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

@Specializes // NOSONAR
public class NlPdfFormFiller extends PdfFormFiller {

	/**
	 * Returned by getFontSize for the inherited text printing.
	 */
	private static final int FONT_SIZE = 9;

	/**
	 * Baselines measured up from the page bottom: page number at 55, date at 45, and the hash at
	 * 35 once the data is finalised.
	 */
	private static final int SEITENZAHL_Y_POSITION = 55;
	private static final int DATE_TIME_Y_POSITION = 45;
	private static final int HASHCODE_Y_POSITION = 35;

	/**
	 * Horizontal shifts used only before finalisation, when date and hash share the date line: the
	 * date moves 20 to the right and the hash 45 to the left of centre.
	 */
	private static final int DATE_TIME_X_POSITION = 20;
	private static final int HASHCODE_X_POSITION = 45;

	private static final String ENTWURF_WASSERZEICHEN_LABEL = "Concept";

	@Override
	protected void printVersionsnummerObenZentriertAufSeite(final PDDocument pdf, final String text, final int seite,
			final boolean isEntwurf, final BuildContext buildContext) throws IOException {
		final PDPage page = pdf.getPage(seite);

		try (final PDPageContentStream contentStream = new PDPageContentStream(pdf, page,
				PDPageContentStream.AppendMode.PREPEND, false)) {
			// Only drafts receive anything on this page, namely the watermark.
			if (isEntwurf) {
				fuegeEntwurfWasserzeichenHinzu(contentStream);
			}
		}
	}

	@Override
	protected String getEntwurfWasserzeichenLabel() {
		return ENTWURF_WASSERZEICHEN_LABEL;
	}

	@Override
	protected void printCustomInformationen(final PdfFileRessource pdfFileRessource, final PDDocument pdf,
			final WvpAnwenderDaten anwenderDaten, final BuildContext buildContext) throws IOException {
		// immer drucken
		printErstellungszeitpunkt(pdf, buildContext);

		// The timestamp is printed on all pages first; this call adds nothing unless the context
		// requests a hash.
		printHashCode(pdf, buildContext);
	}

	/**
	 * The placeholders "Concept" and "Konsept" are printed verbatim. Any other hash is printed as
	 * "SHA-256-HashCode: " followed by the value, because join with no separator just
	 * concatenates; for example "abc" gives "SHA-256-HashCode: abc".
	 */
	void printHashCode(final PDDocument pdf, final BuildContext buildContext) throws IOException {
		if (!(buildContext instanceof NlBuildContext)) {
			return;
		}

		final NlBuildContext nlBuildContext = (NlBuildContext) buildContext;

		final boolean withHash = nlBuildContext.isWithHash();
		if (!withHash) {
			return;
		}
		final String hash = nlBuildContext.getHash();

		final String hashLine;
		if ("Concept".equals(hash) || "Konsept".equals(hash)) {
			hashLine = hash;
		}
		else {
			hashLine = StringUtils.join(new String[] { "SHA-256", "-HashCode: ", hash });
		}
		// Each page is written through its own content stream.
		for (int seite = 0; seite < pdf.getNumberOfPages(); seite++) {
			printHashCodeUntenZentriertAufSeite(pdf, hashLine, seite, nlBuildContext);
		}
	}

	private void printHashCodeUntenZentriertAufSeite(final PDDocument pdf, final String hash, final int seite,
			final NlBuildContext nlBuildContext) throws IOException {
		final PDPage page = pdf.getPage(seite);

		try (final PDPageContentStream contentStream = new PDPageContentStream(pdf, page,
				PDPageContentStream.AppendMode.PREPEND, false)) {

			final int xPosition;
			final int yPosition;

			// Finalised: the hash is centred at height 35, below the date. Not finalised: the hash
			// sits at height 45, 45 units left of centre, while the date on the same line moves 20
			// to the right, so the two stand side by side.
			if (nlBuildContext.getAnwenderDaten().getFinalisierenStatus().isFinalisiert()) {

				xPosition = getZentriertenTextXPosition(hash);
				yPosition = HASHCODE_Y_POSITION;
			}
			else {

				xPosition = getZentriertenTextXPosition(hash) - HASHCODE_X_POSITION;
				yPosition = DATE_TIME_Y_POSITION;

			}
			printText(hash, contentStream, xPosition, yPosition);

		}
	}

	private void printErstellungszeitpunkt(final PDDocument pdf, final BuildContext buildContext) throws IOException {
		// The pattern comes from the message key "date.time.pattern"; a new formatter is created
		// on each call and applied to the context's creation time.
		final SimpleDateFormat formatter = new SimpleDateFormat(messages.getMessageForMessageKey("date.time.pattern")); // NOSONAR
		final String dateTime = formatter.format(buildContext.getErstellungszeitpunkt());

		for (int seite = 0; seite < pdf.getNumberOfPages(); seite++) {
			printDateTimeUntenZentriertAufSeite(pdf, dateTime, seite, buildContext);
		}
	}

	private void printDateTimeUntenZentriertAufSeite(final PDDocument pdf, final String zeitstempel, final int seite,
			final BuildContext buildContext) throws IOException {

		// The cast is unconditional, so this path requires an NlBuildContext, unlike
		// printHashCode, which checks the type first.
		final NlBuildContext nlBuildContext = (NlBuildContext) buildContext;

		final PDPage page = pdf.getPage(seite);

		try (final PDPageContentStream contentStream = new PDPageContentStream(pdf, page,
				PDPageContentStream.AppendMode.PREPEND, false)) {

			final int xPosition;

			// The date shifts right only when a hash will share its line, that is when a hash is
			// requested and the data is not finalised; otherwise it is centred.
			if (nlBuildContext.isWithHash()
					&& !buildContext.getAnwenderDaten().getFinalisierenStatus().isFinalisiert()) {
				xPosition = getZentriertenTextXPosition(zeitstempel) + DATE_TIME_X_POSITION;
			}
			else {
				xPosition = getZentriertenTextXPosition(zeitstempel);
			}

			printText(zeitstempel, contentStream, xPosition, DATE_TIME_Y_POSITION);
		}
	}

	@Override
	protected void printSeitenzahlAufSeite(final PDDocument pdf, final int seite, final int seitenzahlOffset,
			final int seitenzahlGesamt, final PdfFileRessource pdfFileRessource, final BuildContext buildContext)
			throws IOException {
		final PDPage page = pdf.getPage(seite);

		try (final PDPageContentStream contentStream = new PDPageContentStream(pdf, page,
				PDPageContentStream.AppendMode.PREPEND, false)) {
			// Frisian documents use the same key with ".fy" appended.
			String msgKey = "formulare.seitenzahl";
			if (WvpLanguage.FRIESISCH.equals(buildContext.getAnwenderDaten().getBasisdaten().getLanguage())) {
				msgKey += ".fy";
			}
			// The page index is zero-based, so page 0 with offset 2 prints as page 3 of
			// seitenzahlGesamt.
			final String text = messages.getMessageForMessageKey(msgKey, seite + seitenzahlOffset + 1, seitenzahlGesamt);

			final int xPosition = getZentriertenTextXPosition(text);
			printText(text, contentStream, xPosition, SEITENZAHL_Y_POSITION);
		}
	}

	@Override
	protected int getFontSize() {
		return FONT_SIZE;
	}

	@Override
	protected boolean isSchriftgroesseAutoVerwenden(final PdfFormSpec pdfSpec, final PDTextField textField,
			final String value) {
		// Multiline fields that still get automatic sizing, matched by their fully qualified name.
		final List<String> multilineFieldsWithSchriftgroesseAuto = Arrays.asList(
				"name",
				"nameRepresentativePoliticalGroup",
				"political_group");

		// Requires a non-blank value longer than 50 characters, e.g. 51, so a 50-character value
		// never qualifies. It then applies to single-line fields, to any field of a candidate-list
		// or H32 spec, and to the named multiline fields.
		return StringUtils.isNotBlank(value) && value.length() > 50
				&& (!textField.isMultiline()

						|| isFeldInKandidatenliste(pdfSpec) || isFeldInH32Unterschriftenliste(pdfSpec)

						|| multilineFieldsWithSchriftgroesseAuto.contains(textField.getFullyQualifiedName()));
	}

	private boolean isFeldInKandidatenliste(final PdfFormSpec pdfSpec) {
		return pdfSpec instanceof AbstractNlKandidatenlistePdfSpec;
	}

	private boolean isFeldInH32Unterschriftenliste(final PdfFormSpec pdfSpec) {
		return pdfSpec instanceof AbstractH32VollmachtPdfSpec;
	}
}
