package de.quavatra.elect.wvp.presentation.bewerber.form;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Bean zum Konfigurieren der in der {@link ListenpositionView} angezeigten Formularelemente.
 */
public class ListenpositionViewFormBuilder {

	/**
	 * Komponenten-ID Prefix für Aufruf zur {@link PersonendatenComponentIds}.
	 */
	protected static final String BEWERBER_COMPONENT_ID_PREFIX = "bewerber";

	@Inject
	protected transient WahlDAO wahlDAO;

	/**
	 * Lazily filled cache for isDirektwahlvorschlag(); null means the DAO has not been asked yet,
	 * which is why this is a boxed Boolean.
	 */
	protected Boolean direktwahlvorschlag;

	/**
	 * @return die Komponenten-IDs der anzuzeigenden Formularfelder.
	 * @see ListenpositionView#getRenderedComponentIds()
	 */
	public List<String> getRenderedComponentIds() {

		// Fixed "bewerber" prefix; callers that build IDs for another form pass their own prefix
		// to the parameterized variant and get the same field set.
		return getRenderedComponentIds(BEWERBER_COMPONENT_ID_PREFIX);
	}

	/**
	 * Liefert die Komponenten-IDs der anzuzeigenden Formularfelder.
	 * <p>
	 * Parametrisierte Variante von {@link #getRenderedComponentIds()}.
	 * </p>
	 * 
	 * @param componentIdPrefix Prefix für ID der Formularfelder
	 * @return die Komponenten-IDs der anzuzeigenden Formularfelder.
	 * @see ListenpositionView#getRenderedComponentIds()
	 */
	protected List<String> getRenderedComponentIds(String componentIdPrefix) {

		// A new list is built on every call, in the order the fields are added, so callers may
		// modify the result without affecting later calls.
		List<String> renderedComponentIds = new ArrayList<>();

		renderedComponentIds.add(PersonendatenComponentIds.getTitelId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getAkademischerGradId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getNamensbestandteileId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getVornameId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getGeschlechtId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getGeburtsdatumId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getEhrenamtId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getBerufId(componentIdPrefix));

		renderedComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));

		// Without a Wahl, neither optional address field is shown, and the null check avoids a
		// NullPointerException. getWahl() asks the DAO again on each call; nothing is cached here.
		if (Objects.nonNull(getWahl()) && (getWahl().isHauptwohnsitzErfassen()))
			renderedComponentIds.add(PersonendatenComponentIds.getHauptwohnsitzId(componentIdPrefix));
		if (Objects.nonNull(getWahl()) && (getWahl().isErreichbarkeitsanschriftErfassen()))
			renderedComponentIds.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(componentIdPrefix));

		return renderedComponentIds;
	}

	/**
	 * @return Liste mit obligatorischen Eingabefeldern.
	 * @see #getRequiredComponentIds(String)
	 * @see ListenpositionView#getRequiredComponentIds()
	 * @see ListenpositionView#getRequiredComponentIdsAufstellungsversammlung()
	 */
	public List<String> getRequiredComponentIds() {

		return getRequiredComponentIds(BEWERBER_COMPONENT_ID_PREFIX);
	}

	/**
	 * Liefert die Liste mit obligatorischen Eingabefeldern.
	 * <p>
	 * Parametrisierte Variante von {@link #getRequiredComponentIds()}.
	 * </p>
	 * 
	 * @param componentIdPrefix Prefix für ID der Formularfelder
	 * @return Liste mit obligatorischen Eingabefeldern.
	 * @see ListenpositionView#getRequiredComponentIds()
	 */
	public List<String> getRequiredComponentIds(String componentIdPrefix) {

		// A new mutable list is built on every call;
		// getRequiredComponentIdsAufstellungsversammlung depends on this to remove entries without
		// changing other callers' results.
		List<String> requiredComponentIds = new ArrayList<>();

		requiredComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getGeschlechtId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getGeburtsdatumId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getGeburtsortId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getBerufId(componentIdPrefix));

		requiredComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));

		// These five declaration and proof fields are exactly the ones dropped for the
		// Aufstellungsversammlung variant; a new entry added here stays required there unless it
		// is also removed.
		requiredComponentIds.add(PersonendatenComponentIds.getZustimmungserklaerungId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getWaehlbarkeitsbesscheinigungId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getNichtvorliegenVonAusschlussgruendenId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getEidesstattlicheVersicherungId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getEintragungInWaehlerverzeichnisId(componentIdPrefix));

		return requiredComponentIds;
	}

	/**
	 * @return Liste mit obligatorischen Eingabefeldern, wenn Listen(platz) in Versammlung gewählt wurde.
	 * @see #getRequiredComponentIds(String)
	 * @see #getRequiredComponentIdsAufstellungsversammlung(String)
	 * @see ListenpositionView#getRequiredComponentIdsAufstellungsversammlung()
	 */
	public List<String> getRequiredComponentIdsAufstellungsversammlung() {

		return getRequiredComponentIdsAufstellungsversammlung(BEWERBER_COMPONENT_ID_PREFIX);
	}

	/**
	 * Liefert die Liste mit obligatorischen Eingabefeldern, wenn Listen(platz) in Versammlung gewählt wurde.
	 * <p>
	 * Parametrisierte Variante von {@link #getRequiredComponentIdsAufstellungsversammlung()}.
	 * </p>
	 * 
	 * @param componentIdPrefix Prefix für ID der Formularfelder
	 * @return Liste mit obligatorischen Eingabefeldern, wenn Listen(platz) in Versammlung gewählt wurde.
	 * @see ListenpositionView#getRequiredComponentIdsAufstellungsversammlung()
	 */
	public List<String> getRequiredComponentIdsAufstellungsversammlung(String componentIdPrefix) {

		// Starts from the full required set and removes the declaration fields. remove(Object)
		// compares with equals, removes only the first match and ignores absent IDs.
		List<String> requiredComponentIdsAufstellungsversammlung = getRequiredComponentIds(componentIdPrefix);

		requiredComponentIdsAufstellungsversammlung.remove(PersonendatenComponentIds.getZustimmungserklaerungId(componentIdPrefix));
		requiredComponentIdsAufstellungsversammlung.remove(PersonendatenComponentIds.getWaehlbarkeitsbesscheinigungId(componentIdPrefix));
		requiredComponentIdsAufstellungsversammlung.remove(PersonendatenComponentIds.getNichtvorliegenVonAusschlussgruendenId(componentIdPrefix));
		requiredComponentIdsAufstellungsversammlung.remove(PersonendatenComponentIds.getEidesstattlicheVersicherungId(componentIdPrefix));
		requiredComponentIdsAufstellungsversammlung.remove(PersonendatenComponentIds.getEintragungInWaehlerverzeichnisId(componentIdPrefix));

		return requiredComponentIdsAufstellungsversammlung;
	}

	/**
	 * @see ListenpositionView#isDoppelkandidaturAuswahlRendered()
	 */
	public boolean isDoppelkandidaturAuswahlRendered() {

		// Doppelkandidatur selection is never shown here. Partei and Gebiet follow this method, so
		// overriding it switches all three, while Art has its own flag.
		return false;
	}

	/**
	 * @see ListenpositionView#isDoppelkandidaturParteiRendered()
	 */
	public boolean isDoppelkandidaturParteiRendered() {

		return isDoppelkandidaturAuswahlRendered();
	}

	/**
	 * @see ListenpositionView#isDoppelkandidaturGebietRendered()
	 */
	public boolean isDoppelkandidaturGebietRendered() {

		return isDoppelkandidaturAuswahlRendered();
	}

	/**
	 * @see ListenpositionView#isDoppelkandidaturArtRendered()
	 */
	public boolean isDoppelkandidaturArtRendered() {

		return false;
	}

	/**
	 * @return Filter für Listpositionsmenge an auswählbares Elements der Liste {@link WvpPersonendaten#getStaatsangehoerigkeiten()}.
	 * @see ListenpositionView#getStaatsangehoerigkeitenFilter()
	 */
	public Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {

		// Accepts every Staat, so no nationality is excluded from selection.
		return wvpStaat -> true;
	}

	/**
	 * @return Maximale Listpositionsmenge an auswählbares Elements der Liste {@link WvpPersonendaten#getStaatsangehoerigkeiten()}.
	 * @see ListenpositionView#getMaxAnzahlStaatsangehoerigkeiten()
	 */
	public Integer getMaxAnzahlStaatsangehoerigkeiten() {

		// Integer.MAX_VALUE means there is no practical upper limit on selected nationalities.
		return Integer.MAX_VALUE;
	}

	protected WvpWahl getWahl() {

		return wahlDAO.getWahl();
	}

	protected boolean isDirektwahlvorschlag() {

		// Loaded from the DAO once per builder instance; later calls return the cached value even
		// if the DAO's answer changes.
		if (direktwahlvorschlag == null)
			direktwahlvorschlag = wahlDAO.isDirektwahlvorschlag();

		return direktwahlvorschlag;
	}
}
