/*
 * Checks the page title and header keys of PersonBearbeitenView for a new person and for one
 * chosen from the address book. Mockito injects mocks for the conversation store, the factory and
 * the messages. Because message lookup returns its key unchanged, the assertions compare message
 * keys.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenConversationStore;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.MockitoAnnotations;

/** Titel und Überschrift der Seite: "hinzufügen" für eine neue Person, "bearbeiten" für eine aus dem Adressbuch. */
class PersonBearbeitenViewTest {

    @Mock
    PersonendatenConversationStore personendatenConversationStore;
    @Mock
    PersonendatenFactory personendatenFactory;
    @Mock
    Messages messages;
    @InjectMocks
    PersonBearbeitenView view;

    @BeforeEach
    void meldungenMitSchluessel() throws Exception {
        // Creates the mocks and injects them into view once per test; the returned AutoCloseable
        // is closed at once.
        MockitoAnnotations.openMocks(this).close();
        // Echoes the key, so the title and header methods return the key they looked up.
        when(messages.getMessageForMessageKey(anyString())).thenAnswer(aufruf -> aufruf.getArgument(0));
        // Gives the view personal data to work on when no person is selected.
        when(personendatenFactory.create()).thenReturn(new WvpPersonendaten());
    }

    @Test
    void neuePersonWirdHinzugefuegt() {
        // isSelected is not stubbed here, so Mockito returns false and the view takes the
        // new-person branch.
        assertEquals(List.of("adressbuch.person.hinzufuegen.page.title", "adressbuch.person.hinzufuegen.page.header"),
                List.of(view.getPageTitel(), view.getPageHeader()));
    }

    @Test
    void personAusDemAdressbuchWirdBearbeitet() {
        // With a selection and stored personal data, the view switches to the bearbeiten keys.
        when(personendatenConversationStore.isSelected()).thenReturn(true);
        when(personendatenConversationStore.getPersonendaten()).thenReturn(new WvpPersonendaten());
        assertEquals(List.of("adressbuch.person.bearbeiten.page.title", "adressbuch.person.bearbeiten.page.header"),
                List.of(view.getPageTitel(), view.getPageHeader()));
    }
}
