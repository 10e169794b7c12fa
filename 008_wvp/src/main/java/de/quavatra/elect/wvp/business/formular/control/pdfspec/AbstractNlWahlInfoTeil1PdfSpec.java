/*
 * Adds a "constituency" field to the election header for elections that span several electoral
 * districts. It is filled only for the Tweede Kamer, Eerste Kamer and Provinciale Staten election
 * kinds when the election has more than one list area and a list is present. The text is an intro
 * message, a blank line, then either an "all districts" message or a districts message followed by
 * the district names. Subclasses supply the three message keys per language.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.util.Arrays;
import java.util.stream.Collectors;

public abstract class AbstractNlWahlInfoTeil1PdfSpec extends AbstractNlWahlTeil1PdfSpec {

  public AbstractNlWahlInfoTeil1PdfSpec(final PdfFileRessource pdfFileRessource,
                                        final AnwenderDatenFormatter anwenderDatenFormatter,
                                        final BuildContext buildContext) {
    super(pdfFileRessource, anwenderDatenFormatter, buildContext);

    final WvpWahl wahl = buildContext.getWahl();
    final WvpListe wvpListe = buildContext.getListe();
    put("constituency", anwenderDaten -> {
      // Any other election kind, a single list area or a missing list leaves the field empty.
      if (isWahlMitMehrerenKieskringen(wahl) && wvpListe != null) {
        final Messages messages = anwenderDatenFormatter.getMessages();
        final WvpLanguage language = anwenderDaten.getBasisdaten().getLanguage();
        final String zugeordneteGebiete;
        // Equal counts mean the list covers every list area, e.g. 20 of 20, and the "all" message
        // replaces the explicit names.
        if (wvpListe.getZugeordneteGebiete().size() == wahl.getListenwahlgebiete().size()) {
          zugeordneteGebiete = messages.getMessageForMessageKey(getMsgKeyWahlkreiseAlle(language));
        } else {
          // The district names are joined with ", " after the message text and one space.
          zugeordneteGebiete = messages.getMessageForMessageKey(getMsgKeyWahlkreise(language)) + " " +
            wvpListe.getZugeordneteGebiete().stream().map(WvpGebiet::getName).collect(Collectors.joining(", "));
        }
        return messages.getMessageForMessageKey(getMsgKeyWahlkreiseEinleitung(language)) + "\n\n" +
          zugeordneteGebiete;
      }
      return "";
    });
  }

  private boolean isWahlMitMehrerenKieskringen(final WvpWahl wahl) {
    // Both conditions must hold, so a matching election kind with exactly one list area still
    // counts as single-district.
    return Arrays.asList(NlWvpWahlart.TWEEDE_KAMER, NlWvpWahlart.EERSTE_KAMER, NlWvpWahlart.PROVINCIALE_STATEN)
      .contains(NlWvpWahlart.valueOf(wahl)) && wahl.getListenwahlgebiete().size() > 1;
  }

  protected abstract String getMsgKeyWahlkreiseEinleitung(final WvpLanguage language);

  protected abstract String getMsgKeyWahlkreise(final WvpLanguage language);

  protected abstract String getMsgKeyWahlkreiseAlle(final WvpLanguage language);


}
