/*
 * Starts Messages under Weld with a test resolver whose bundle holds two entries, then checks
 * parameter formatting, enum lookup and the marker for missing keys.
 */
package de.quavatra.elect.jee.faces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.quavatra.elect.jee.faces.messagehelper.AbstractResourceBundleResolver;

import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.jboss.weld.junit5.auto.AddBeanClasses;
import org.jboss.weld.junit5.auto.EnableAutoWeld;
import org.junit.jupiter.api.Test;

@EnableAutoWeld
@AddBeanClasses({ Messages.class, MessagesTest.TestResolver.class })
class MessagesTest {

  enum Farbe { ROT }

  // Makes the subclass a bean so it satisfies the AbstractResourceBundleResolver injection point
  // in Messages.
  @Dependent
  static class TestResolver extends AbstractResourceBundleResolver {
    @Override
    protected ResourceBundle createResourceBundle() {
      return new ListResourceBundle() {
        @Override
        protected Object[][] getContents() {
          // Farbe.ROT is the key that lokalisiere(Farbe.ROT) is expected to look up, per the
          // assertion below.
          return new Object[][] { { "gruss", "Hallo {0}" }, { "Farbe.ROT", "rot" } };
        }
      };
    }
  }

  @Inject
  Messages messages;

  @Test
  void liefertTexteUndMarkiertFehlendeSchluessel() {
    // The parameter fills {0}: Hallo {0} with Welt gives Hallo Welt.
    assertEquals("Hallo Welt", messages.getMessageForMessageKey("gruss", "Welt"));
    assertEquals("rot", messages.lokalisiere(Farbe.ROT));
    assertEquals("???fehlt???", messages.getMessageForMessageKey("fehlt"));
    assertFalse(messages.isMessageKeyVorhanden("fehlt"));
  }
}
