/*
 * Supplies the Ehrenaemter value list through AbstractWertelistenProvider, giving it the file for
 * each election from the configuration and the type tag EHRENAMT. A failed read or an unreadable
 * file is logged as a warning and yields an empty list instead of an exception.
 */
package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWertelistenProvider;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApplicationScoped
public class EhrenaemterProvider extends AbstractWertelistenProvider {
  private static final Logger LOG = LoggerFactory.getLogger(EhrenaemterProvider.class);

  @Override
  protected File getWertelisteDatei(final String wahlId) {
    // The file depends on wahlId, so each election can point to its own list.
    return getWvpKonfiguration().getEhrenaemterDatei(wahlId);
  }

  @Override
  protected List<String> handleIOException(final File wertelisteDatei, final Exception e) {
    LOG.warn("Fehler beim Lesen der Ehrenaemter: " + wertelisteDatei.getAbsolutePath(), e);
    return Collections.emptyList();
  }

  @Override
  protected List<String> handleDateiNichtLesbar(final File wertelisteDatei) {
    LOG.warn("Ehrenaemter nicht lesbar: " + wertelisteDatei.getAbsolutePath());
    return Collections.emptyList();
  }

  @Override
  protected String getWertelistenArt() {
    return "EHRENAMT";
  }
}
