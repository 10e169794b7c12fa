/*
 * Extends the address book import to accept XML alongside CSV and spreadsheet files. XML uploads
 * go to NlAdressbuchXmlImportMapper for both validation and mapping, while every other format
 * stays with the superclass. isXmlDateiAusgewaehlt decides the path from the file extension, so
 * getWarnungen and mappePersonendaten route the same upload the same way.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import com.opencsv.exceptions.CsvException;

import de.quavatra.elect.wvp.business.adressbuch.boundary.NlAdressbuchXmlImportMapper;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.List;

@Specializes
@ViewScoped
@View(viewId = "/adressbuch/adressbuch-importieren.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlAdressbuchImportierenView extends AdressbuchImportierenView {

	@Inject
	private transient NlAdressbuchXmlImportMapper nlAdressbuchXmlImportMapper;

	public String getFileUploadAllowTypes() {
		// inklusive *.xlsx und *.ods
		return "/(\\.|\\/)(csv|xlsx|ods|xml)$/";
	}

	public String getFileUploadAccept() {
		return ".csv,.xlsx,.ods,.xml";
	}

	@Override
	public List<String> getWarnungen() throws IOException, CsvException {
		// The warnings are computed only once and cached in the inherited field; later calls
		// return that list until the field is reset to null.
		if (warnungen == null) {
			if (isXmlDateiAusgewaehlt()) {
				warnungen = nlAdressbuchXmlImportMapper.validatePersonendaten(getUploadedFile().getContent());
			} else {
				warnungen = super.getWarnungen();
			}
		}
		return warnungen;
	}

	@Override
	protected List<WvpPersonendaten> mappePersonendaten() throws IOException, CsvException {
		if (isXmlDateiAusgewaehlt()) {
			return nlAdressbuchXmlImportMapper.mapPersonendaten(getUploadedFile().getContent());
		}
		return super.mappePersonendaten();
	}

	/**
	 * Needs both the uploaded file and its content. Lower-casing first means "DATEN.XML" also
	 * counts as XML.
	 */
	private boolean isXmlDateiAusgewaehlt() {
		if (uploadedFile == null || uploadedFileContent == null) {
			return false;
		} else {
			return uploadedFile.getFileName().toLowerCase().endsWith(".xml");
		}
	}
}
