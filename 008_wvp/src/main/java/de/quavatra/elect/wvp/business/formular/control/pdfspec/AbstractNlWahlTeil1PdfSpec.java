/*
 * Registers the "election" field shared by the part-1 forms, built from the election in the build
 * context and the area and language in the user data. mapPoliticalGroup adds the list-name field,
 * which subclasses call when they need it.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.NlAnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpWahl;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class AbstractNlWahlTeil1PdfSpec extends PdfFormSpec {

  public AbstractNlWahlTeil1PdfSpec(final PdfFileRessource pdfFileRessource,
                                    final AnwenderDatenFormatter anwenderDatenFormatter, final BuildContext buildContext) {
    super(pdfFileRessource);

    final WvpWahl wahl = buildContext.getWahl();

    put("election", daten -> {
      // With no election in the build context, the field is left empty.
      if (wahl == null) {
        return "";
      }
      // A missing area gives empty number and name strings instead of failing.
      final String wahlgebietNummer = Optional.ofNullable(daten.getBasisdaten().getWahlgebiet())
        .map(WvpGebiet::getNummer).orElse("");
      final String wahlgebietName = Optional.ofNullable(daten.getBasisdaten().getWahlgebiet())
        .map(WvpGebiet::getName).orElse("");
      // The formatter is cast to the Dutch formatter, so the passed formatter must be of that type
      // or the cast throws when the field is filled.
      return ((NlAnwenderDatenFormatter)anwenderDatenFormatter)
        .formatWahlname(NlWvpWahlart.valueOf(wahl), wahlgebietNummer, wahlgebietName,
          daten.getBasisdaten().getLanguage());
    });
  }

  protected void mapPoliticalGroup(final AnwenderDatenFormatter anwenderDatenFormatter) {
    put("political_group", daten -> {
      final String listname = daten.getBasisdaten().getName();
      // A blank list name falls back to the message for a blank list, so the field is never empty.
      if (StringUtils.isBlank(listname)) {
        return anwenderDatenFormatter.getMessages().getMessageForMessageKey("formulare.blanco.list.name");
      }
      return listname;
    });
  }
}
