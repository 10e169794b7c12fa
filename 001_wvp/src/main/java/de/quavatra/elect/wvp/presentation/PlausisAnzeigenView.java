/*
 * Describes a view that shows plausibility warnings grouped by section, one message list per
 * section, plus a title and the open section's index held as a string.
 */
package de.quavatra.elect.wvp.presentation;

import java.util.List;

public interface PlausisAnzeigenView {
    public String getWarnungenTitle();

    /**
     * True as soon as any of the eight section lists is non-empty, checked left to right with
     * short-circuiting. Each getter reached must return a list, not null, since isEmpty is called
     * on its result.
     */
    public default boolean isWarnungVorhanden() {
        return !getWarnungMessagesBasisdaten().isEmpty() || !getWarnungMessagesBewerber().isEmpty() ||
                !getWarnungMessagesVertrauenspersonen().isEmpty() ||
                !getWarnungMessagesAufstellungsversammlungBeteiligte().isEmpty() ||
                !getWarnungMessagesAnlagen().isEmpty() || !getWarnungMessagesWahlvorschlagsunterzeichnende().isEmpty() ||
                !getWarnungMessagesNiederschrift().isEmpty() || !getWarnungMessagesAbweichungenZurAufstellungsversammlung().isEmpty();
    }

    public List<String> getWarnungMessagesBasisdaten();

    public List<String> getWarnungMessagesBewerber();

    public List<String> getWarnungMessagesVertrauenspersonen();

    public List<String> getWarnungMessagesAufstellungsversammlungBeteiligte();

    public List<String> getWarnungMessagesAnlagen();

    public List<String> getWarnungMessagesWahlvorschlagsunterzeichnende();

    public List<String> getWarnungMessagesNiederschrift();

    public List<String> getWarnungMessagesAbweichungenZurAufstellungsversammlung();

    public String getActiveIndex();

    public void setActiveIndex(final String activeIndex);
}
