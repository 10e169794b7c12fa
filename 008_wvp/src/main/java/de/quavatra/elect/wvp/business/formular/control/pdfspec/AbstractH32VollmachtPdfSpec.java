/*
 * Fills the political-group rows of the H3-2 signature pages, with five numbered slots per page.
 * createEntityListMappings receives the index of the first group on the page. For each slot it
 * registers lambdas that look up the group in the Basisdaten only when they are evaluated, and a
 * slot past the end of the group list yields "". putEmptyEntityListMappings blanks the same field
 * names.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Unterschriftenseiten der H3-2 (Listenverbindung): je politischer Gruppe eine Zeile mit ihrer Bezeichnung
 * ("political_group_NN") und ihrem Vertreter ("nameRepresentativePoliticalGroup_NN").
 */
public abstract class AbstractH32VollmachtPdfSpec extends AbstractEntityListPdfFormSpec {

  /**
   * Sets both the number of slots per page and the range of field suffixes, 01 to 05.
   */
  private static final int ANZAHL_GRUPPEN_PRO_SEITE = 5;

  protected AbstractH32VollmachtPdfSpec(final PdfFileRessource pdfFileRessource, final AnwenderDatenFormatter formatter,
                                        final BuildContext buildContext) {
    super(pdfFileRessource, formatter);
  }

  /**
   * Example: with indexOffset 5, slot 0 maps group index 5 to political_group_01, and slot 4 maps
   * index 9 to political_group_05.
   */
  @Override
  public void createEntityListMappings(final WvpAnwenderDaten anwenderDaten, final int indexOffset) {
    for (int index = 0; index < getAnzahlEntitiesProSeite(); ++index) {
      // The index is captured into a final local variable so that each lambda keeps its own slot's
      // group index.
      final int gruppenIndex = index + indexOffset;
      final String postfix = getFeldnamenPostfix(index);
      put("political_group_" + postfix, daten -> {
        final WvpPolitischeGruppe gruppe = getGruppe(daten, gruppenIndex);
        return gruppe == null ? "" : gruppe.getName();
      });
      // The representative is the person whose Personendaten ID is the group's registrierende ID,
      // formatted as a name by the formatter.
      put("nameRepresentativePoliticalGroup_" + postfix, daten -> {
        final WvpPolitischeGruppe gruppe = getGruppe(daten, gruppenIndex);
        return gruppe == null ? ""
            : formatter.formatPersonName(daten.getPersonendatenById(gruppe.getRegistrierendePersonendatenId()));
      });
    }
  }

  @Override
  public void putEmptyEntityListMappings() {
    // Writes the same two field names per slot as createEntityListMappings, so both methods stay
    // in step.
    for (int index = 0; index < getAnzahlEntitiesProSeite(); ++index) {
      putEmpty("political_group_" + getFeldnamenPostfix(index));
      putEmpty("nameRepresentativePoliticalGroup_" + getFeldnamenPostfix(index));
    }
  }

  @Override
  public int getAnzahlEntitiesProSeite() {
    return ANZAHL_GRUPPEN_PRO_SEITE;
  }

  /**
   * Example: index 0 gives "01", and index 4 gives "05", padded to two digits.
   */
  private static String getFeldnamenPostfix(final int index) {
    return StringUtils.leftPad(String.valueOf(index + 1), 2, '0');
  }

  /**
   * Returns null for any index at or past the end of the group list, and the mappings turn null
   * into "".
   */
  private static WvpPolitischeGruppe getGruppe(final WvpAnwenderDaten daten, final int index) {
    final List<WvpPolitischeGruppe> gruppen = daten.getBasisdaten().getPolitischeGruppen();
    return index < gruppen.size() ? gruppen.get(index) : null;
  }
}
