package de.quavatra.elect.wvp.presentation.bewerber;

import jakarta.enterprise.inject.Specializes;

/**
 * View Klasse für die {@link ListeHinzufuegenView}.
 */
@Specializes
public class NlListeHinzufuegenView extends ListeHinzufuegenView {

    /**
     * Constructor for Objects of Type {@link NlListeHinzufuegenView}.
     */
    public NlListeHinzufuegenView() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isGebietMehrfachauswahl() {
        // Always allows several areas to be selected when adding a list.
        return true;
    }

}
