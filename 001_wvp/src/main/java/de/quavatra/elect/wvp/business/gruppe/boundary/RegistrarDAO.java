package de.quavatra.elect.wvp.business.gruppe.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;

import jakarta.inject.Inject;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Der Zugriff auf Registrar-relevante Daten.
 * <p>
 * Enthält die Registrar-spezifischen Logiken.
 */
public class RegistrarDAO {

    /**
     * Works on the political groups in the user data from AnwenderDatenDAO and changes those group
     * objects in place.
     */
    private static final Logger LOG = LoggerFactory.getLogger(RegistrarDAO.class);

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;

    public WvpAnwenderDaten getAnwenderDaten() {
        return this.anwenderDatenDAO.getAnwenderDaten();
    }

    /**
     * Entfernt den Registrar aus der politischen Gruppe, die mit diesem Registrar verknüpt ist.
     * <p>
     * Wenn von dem gegebenen Registrar mehrere politische Gruppen administriert werden, dann wird
     * mit jeder dieser politischen Gruppen der Registrar entfernt.
     *
     * @param personendatenId String
     */
    public void entferneRegistrareByPersonendatenId(final String personendatenId) {
        LOG.debug("Registrar {} geloescht", personendatenId);
        // Only the registrar reference is cleared; the groups stay in the list. The log entry is
        // written even when no group matches.
        final List<WvpPolitischeGruppe> politischeGruppen = this.getAnwenderDaten().getBasisdaten()
                .getPolitischeGruppen();
        politischeGruppen.stream()
            .filter(group -> Objects.equals(personendatenId, group.getRegistrierendePersonendatenId()))
            .forEach(group -> group.setRegistrierendePersonendatenId(null));
    }

    public boolean isRegistrarMitPersonendatenIdVorhanden(final String personendatenId) {
        final List<WvpPolitischeGruppe> politischeGruppen = this.getAnwenderDaten().getBasisdaten()
            .getPolitischeGruppen();
        // The comparison uses Objects.equals, so a null id matches any group that has no
        // registrar.
        return politischeGruppen.stream().anyMatch(
            group -> Objects.equals(personendatenId, group.getRegistrierendePersonendatenId()));
    }
}
