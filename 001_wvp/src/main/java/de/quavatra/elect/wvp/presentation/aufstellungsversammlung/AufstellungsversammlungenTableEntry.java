/*
 * Immutable row model for the list table: it holds one Aufstellungsversammlung together with
 * values computed when the row is built, namely the candidate count, localized warnings and a
 * style class. It derives display text on demand. Most getters tolerate a null
 * Aufstellungsversammlung by returning null or an empty string; the list and purpose texts need a
 * formatter or the message bundle passed in.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.formatter.control.ListenFormatter;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class AufstellungsversammlungenTableEntry {

    private final WvpAufstellungsversammlung aufstellungsversammlung;
    private final Long anzahlBewerber;
    private final List<String> warnungen;
    private final String rowStyleClass;

    public AufstellungsversammlungenTableEntry(WvpAufstellungsversammlung aufstellungsversammlung,
            Long anzahlBewerber, List<String> warnungen, String rowStyleClass) {
        super();
        this.aufstellungsversammlung = aufstellungsversammlung;
        this.anzahlBewerber = anzahlBewerber;
        // The warning list is stored as passed in, not copied.
        this.warnungen = warnungen;
        this.rowStyleClass = rowStyleClass;
    }

    public WvpAufstellungsversammlung getAufstellungsversammlung() {
        return aufstellungsversammlung;
    }

    /**
     * Gives null for a row without an Aufstellungsversammlung; editAufstellungsversammlungMitId
     * then stays on the list.
     */
    public String getAufstellungsversammlungId() {
        if (getAufstellungsversammlung() == null) {
            return null;
        }
        return getAufstellungsversammlung().getId();
    }

    public Long getAnzahlBewerber() {
        return anzahlBewerber;
    }

    public List<String> getWarnungen() {
        return warnungen;
    }

    public String getRowStyleClass() {
        return rowStyleClass;
    }

    public String getVersammlungsdatum() {
        if (getAufstellungsversammlung() == null) {
            return "";
        }
        return getAufstellungsversammlung().getNiederschrift().getDatumDerVersammlung();
    }

    /**
     * Formatting of list names with their areas is left entirely to the supplied formatter.
     */
    public String getListen(ListenFormatter listenFormatter) {
        if (getAufstellungsversammlung() == null) {
            return "";
        }
        return listenFormatter.formatListenNamenMitGebieten(getAufstellungsversammlung().getListen());
    }

    /**
     * When several purposes are set, each key is localized and they are joined with commas; for
     * example two keys become "A, B". Only when that array is empty is the single purpose field
     * localized.
     */
    public String getVersammlungzweck(Messages msg) {
        if (getAufstellungsversammlung() == null) {
            return "";
        }
        WvpNiederschrift niederschrift = getAufstellungsversammlung().getNiederschrift();
        if (niederschrift.getZweckDerVertreterversammlungMehrfach().length > 0) {
            return StringJoiner.joinWithComma(
                    Arrays.stream(niederschrift.getZweckDerVertreterversammlungMehrfach())
                            .map(msg::lokalisiere)
                            .collect(Collectors.toList()));
        }
        return msg.lokalisiere(niederschrift.getZweckDerVertreterversammlung());
    }

}
