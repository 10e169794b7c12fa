/*
 * Supplies the academic degree value list for an election by pointing the inherited loading in
 * AbstractWertelistenProvider at the degree file configured for the given wahlId. Read errors and
 * unreadable files are logged as warnings and yield an empty list instead of an exception.
 */
package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWertelistenProvider;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stellt die akademischen Grade aus der konfigurierten Datei bereit.
 */
@ApplicationScoped
public class AkademischeGradeProvider extends AbstractWertelistenProvider {

	private static final Logger LOG = LoggerFactory.getLogger(AkademischeGradeProvider.class);

	@Override
	protected File getWertelisteDatei(String wahlId) {
		return getWvpKonfiguration().getAkademischeGradeDatei(wahlId);
	}

	@Override
	protected List<String> handleIOException(File wertelisteDatei, Exception e) {
		// The exception is passed after the placeholder argument, so SLF4J logs its stack trace
		// together with the absolute path.
		LOG.warn("Fehler beim Lesen der akademischen Grade: {}", wertelisteDatei.getAbsolutePath(), e);
		return Collections.emptyList();
	}

	@Override
	protected List<String> handleDateiNichtLesbar(File wertelisteDatei) {
		LOG.warn("Akademische Grade nicht lesbar: {}", wertelisteDatei.getAbsolutePath());
		return Collections.emptyList();
	}

	@Override
	protected String getWertelistenArt() {
		return "AKADEMISCHER_GRAD";
	}
}
