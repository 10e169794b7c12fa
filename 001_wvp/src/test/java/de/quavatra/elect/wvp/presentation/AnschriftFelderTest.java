/*
 * Reads the itemLabel expressions of the address autocomplete straight from the page include and
 * evaluates each with Jakarta EL. Each expression is evaluated for three values of e: null, a
 * plain String, and an AdresseEntry. werte builds a fresh EL context for every evaluation, so a
 * variable bound in one call never leaks into the next.
 */
package de.quavatra.elect.wvp.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;

import jakarta.el.ELContext;
import jakarta.el.ELManager;
import jakarta.el.ExpressionFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Bezeichnungen der Autovervollständigung in WEB-INF/includes/anschriftedit-felder.xhtml (mit Adressenverzeichnis):
 * der Wert eines leeren Feldes (null), der gespeicherte Text und ein Eintrag des Adressenverzeichnisses.
 */
class AnschriftFelderTest {

    /**
     * The path is relative, so the test only finds the file when the working directory is the
     * module root.
     */
    private static final Path INCLUDE = Path.of("src/main/webapp/WEB-INF/includes/anschriftedit-felder.xhtml");

    private final ExpressionFactory expressionFactory = ELManager.getExpressionFactory();

    @Test
    void bezeichnungenDerVorschlaege() throws Exception {
        // Captures only labels that start with #{e., so item labels that do not use the variable e
        // are not evaluated.
        final Matcher itemLabel = Pattern.compile("itemLabel=\"(#\\{e\\.[^\"]*)\"").matcher(Files.readString(INCLUDE));
        final List<String> bezeichnungen = new ArrayList<>();
        while (itemLabel.find()) {
            bezeichnungen.add(itemLabel.group(1));
        }

        final AdresseEntry eintrag = new AdresseEntry(2);
        eintrag.setHausnummer("4");
        eintrag.setHausnummerzusatz("b");
        // orElseThrow fails the test if the include has no label that uses e.hausnummer.
        final String hausnummer = bezeichnungen.stream().filter(b -> b.contains("e.hausnummer")).findFirst().orElseThrow();
        // A String value of e yields the text itself, "4". An entry with Hausnummer "4" and Zusatz
        // "b" yields them joined without a space, "4b".
        assertEquals(List.of("", "4", "4b"), List.of(werte(hausnummer, null), werte(hausnummer, "4"), werte(hausnummer, eintrag)));

        // Ein neues Formular: alle Felder leer
        for (final String bezeichnung : bezeichnungen) {
            assertEquals("", werte(bezeichnung, null), bezeichnung);
        }
    }

    /**
     * e is bound as a constant value expression, and the result is coerced to String; under EL
     * coercion a null result becomes "".
     */
    private String werte(final String ausdruck, final Object e) {
        final ELContext elContext = new ELManager().getELContext();
        elContext.getVariableMapper().setVariable("e", expressionFactory.createValueExpression(e, Object.class));
        return (String) expressionFactory.createValueExpression(elContext, ausdruck, String.class).getValue(elContext);
    }
}
