/*
 * Holds the result of one majority vote: candidate rows with their vote counts, the counts of no
 * votes, abstentions, invalid votes and the total as free strings, the outcome kind, the elected
 * candidate and any special circumstances. The row list is built lazily with two empty rows, so
 * getBewerberMitStimmen never returns null. The copy constructor and copyFrom give the copy its
 * own row objects. removeEmptyBewerberMitStimmen trims blank rows and then pads the list back to
 * two.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class WvpMehrheitswahl extends AbstractWvpEntity {

    private List<WvpMehrheitswahlBewerberMitStimmen> bewerberMitStimmen;
    private String neinStimmen;
    private String stimmenenthaltungen;
    private String ungueltigeStimmen;
    private String stimmenGesamt;
    /**
     * Starts as UNBEKANNT, so the getter returns a non-null value until setErgebnisArt(null) is
     * called.
     */
    private WvpMehrheitswahlErgebnisArt ergebnisArt = WvpMehrheitswahlErgebnisArt.UNBEKANNT;
    private String bewerberGewaehlt;
    /**
     * Starts empty, and the setter replaces null with an empty array, so isBesonderheitVorhanden
     * always has an array to search.
     */
    private WvpMehrheitswahlBesonderheitenArt[] besonderheitenArten = new WvpMehrheitswahlBesonderheitenArt[0];

    public WvpMehrheitswahl() {
        // Nichts.
    }

    public WvpMehrheitswahl(WvpMehrheitswahl other) {
        this();
        copyFrom(other);
    }

    /**
     * Clears this object's rows first, so the result holds only the rows of other and not the two
     * default rows as well; the clearing call itself may first create those default rows.
     */
    public void copyFrom(WvpMehrheitswahl other) {
        // Liste leeren und mit Kopien der Einträge des Originals füllen.
        getBewerberMitStimmen().clear();
        // If other's list was never initialized, this call creates two empty rows on other, so the
        // copy also gets two empty rows.
        for(WvpMehrheitswahlBewerberMitStimmen otherBewerberMitStimman : other.getBewerberMitStimmen()) {
            // Each row goes through the copy constructor, so later edits to a row here do not
            // change the row in other.
            addBewerberMitStimmen(new WvpMehrheitswahlBewerberMitStimmen(otherBewerberMitStimman));
        }

        setNeinStimmen(other.getNeinStimmen());
        setStimmenenthaltungen(other.getStimmenenthaltungen());
        setUngueltigeStimmen(other.getUngueltigeStimmen());
        setStimmenGesamt(other.getStimmenGesamt());

        setErgebnisArt(other.getErgebnisArt());
        setBewerberGewaehlt(other.getBewerberGewaehlt());
        setBesonderheitenArten(other.getBesonderheitenArten());
    }

    /**
     * Also rebuilds the two-row default after setBewerberMitStimmen(null).
     */
    public List<WvpMehrheitswahlBewerberMitStimmen> getBewerberMitStimmen() {
        if(bewerberMitStimmen == null) {
            bewerberMitStimmen = new ArrayList<>(2);
            // Vorgabe: Es werden mindestens 2 Zeilen gezeigt.
            bewerberMitStimmen.add(new WvpMehrheitswahlBewerberMitStimmen());
            bewerberMitStimmen.add(new WvpMehrheitswahlBewerberMitStimmen());
        }
        return bewerberMitStimmen;
    }

    /**
     * Keeps the given list object itself, so later add and remove calls change that list; null
     * brings back the default on the next read.
     */
    public void setBewerberMitStimmen(List<WvpMehrheitswahlBewerberMitStimmen> bewerberMitStimmen) {
        this.bewerberMitStimmen = bewerberMitStimmen;
    }

    public void addBewerberMitStimmen(WvpMehrheitswahlBewerberMitStimmen bewerberMitStimmen) {
        getBewerberMitStimmen().add(bewerberMitStimmen);
    }

    /**
     * An index outside the list makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeBewerberMitStimmen(int index) {
        getBewerberMitStimmen().remove(index);
    }

    /** Leere {@link WvpMehrheitswahlBewerberMitStimmen} aus der {@link #getBewerberMitStimmen()} entfernen. Es ist nicht erlaubt, <b>alle</b> Einträge zu entfernen. */
    public void removeEmptyBewerberMitStimmen() {
        // Runs backwards so removals do not shift rows still to be checked, and stops before index
        // 0, so the first row stays even when blank. Example: [A, blank, B, blank] drops index 3,
        // keeps B, drops index 1, giving [A, B].
        for(int index=getBewerberMitStimmen().size()-1; index>0; index--) {
            WvpMehrheitswahlBewerberMitStimmen bewerberMitStimmen = getBewerberMitStimmen().get(index);
            if (bewerberMitStimmen.isBlank()) {
                removeBewerberMitStimmen(index);
            }
        }

        // Vorgabe: Es werden mindestens 2 Zeilen gezeigt.
        for(int size=getBewerberMitStimmen().size(); size<2; size++) {
            // Example: a list left as [blank] has size 1, so one empty row is added, giving two
            // rows.
            addBewerberMitStimmen(new WvpMehrheitswahlBewerberMitStimmen());
        }
    }

    public String getNeinStimmen() {
        return neinStimmen;
    }

    public void setNeinStimmen(String neinStimmen) {
        this.neinStimmen = neinStimmen;
    }

    /**
     * True only when the text has a non-whitespace character; null, "" and "  " give false.
     */
    public boolean hatNeinStimmen() {
        return StringUtils.isNotBlank(getNeinStimmen());
    }

    public String getStimmenenthaltungen() {
        return stimmenenthaltungen;
    }

    public void setStimmenenthaltungen(String stimmenenthaltungen) {
        this.stimmenenthaltungen = stimmenenthaltungen;
    }

    public String getUngueltigeStimmen() {
        return ungueltigeStimmen;
    }

    public void setUngueltigeStimmen(String ungueltigeStimmen) {
        this.ungueltigeStimmen = ungueltigeStimmen;
    }

    public String getStimmenGesamt() {
        return stimmenGesamt;
    }

    public void setStimmenGesamt(String stimmenGesamt) {
        this.stimmenGesamt = stimmenGesamt;
    }

    public WvpMehrheitswahlErgebnisArt getErgebnisArt() {
        return ergebnisArt;
    }

    public void setErgebnisArt(WvpMehrheitswahlErgebnisArt ergebnisArt) {
        this.ergebnisArt = ergebnisArt;
    }

    public String getBewerberGewaehlt() {
        return bewerberGewaehlt;
    }

    public void setBewerberGewaehlt(String bewerberGewaehlt) {
        this.bewerberGewaehlt = bewerberGewaehlt;
    }

    public WvpMehrheitswahlBesonderheitenArt[] getBesonderheitenArten() {
        return besonderheitenArten;
    }

    public void setBesonderheitenArten(WvpMehrheitswahlBesonderheitenArt[] besonderheitenArten) {
        // Objects.requireNonNullElseGet builds the empty array only when null is passed.
        this.besonderheitenArten = Objects.requireNonNullElseGet(besonderheitenArten, ()->new WvpMehrheitswahlBesonderheitenArt[] {} );
    }

    public boolean isBesonderheitVorhanden(WvpMehrheitswahlBesonderheitenArt besonderheitenArt) {
        // Compares by enum identity in a linear scan; a null argument gives false unless the array
        // holds null.
        return Arrays.asList(besonderheitenArten).contains(besonderheitenArt);
    }
}
