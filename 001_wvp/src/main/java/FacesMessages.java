import de.quavatra.elect.wvp.business.lokalisierung.control.AbstractMessages;

/**
 * Convenience-Wrapper für {@link AbstractMessages}.
 */
public class FacesMessages extends AbstractMessages {

}
