/*
 * Immutable row of the postcode directory: postcode, municipality and state, with the state looked
 * up from its numeric code once, at construction. Equality leaves out the id, so two rows with the
 * same three values count as duplicates.
 */
package de.quavatra.elect.wvp.business.anschrift.entity;

import de.quavatra.elect.wvp.model.WvpBundesland;

import java.io.Serializable;
import java.util.Objects;

/**
 * Eintrag des Postleitzahlenverzeichnisses: Postleitzahl, Gemeinde und Bundesland.
 */
public class PostleitzahlGemeindeEntry implements Serializable {

    private final long id;

    private final String postleitzahl;

    private final String gemeinde;

    private final WvpBundesland bundesland;

    public PostleitzahlGemeindeEntry(long id, String postleitzahl, String gemeinde, int bundeslandKennzahl) {
        this.id = id;
        this.postleitzahl = postleitzahl;
        this.gemeinde = gemeinde;
        // The numeric state code is resolved here through WvpBundesland.byKennzahl, so later reads
        // need no lookup; what an unknown code yields is decided by that method.
        this.bundesland = WvpBundesland.byKennzahl(bundeslandKennzahl);
    }

    public long getId() {
        return id;
    }

    public String getPostleitzahl() {
        return postleitzahl;
    }

    public String getGemeinde() {
        return gemeinde;
    }

    public WvpBundesland getBundesland() {
        return bundesland;
    }

    /**
     * Gleichheit ohne Id, damit doppelte Zeilen der Datei erkannt werden.
     */
    @Override
    public boolean equals(Object obj) {
        // The state is compared with ==, by reference; two entries whose state both resolved to
        // null also match.
        return obj instanceof PostleitzahlGemeindeEntry other && Objects.equals(postleitzahl, other.postleitzahl)
            && Objects.equals(gemeinde, other.gemeinde) && bundesland == other.bundesland;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, leaving out the id.
        return Objects.hash(postleitzahl, gemeinde, bundesland);
    }
}
