package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>DAO For accessing Warnungen</p>
 */
public class WarnungDAO implements Serializable {

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	/**
	 * Every method below dereferences this result without a null check, so they require
	 * anwenderDaten to exist.
	 */
	protected WvpAnwenderDaten getAnwenderDaten() {
		return anwenderDatenDAO.getAnwenderDaten();
	}

	/**
	 * <p>Returns all current warnings</p>
	 *
	 * @return list of all current warnings
	 */
	public List<WvpWarnung> findAllWarnungen() {
		return getAnwenderDaten().getWarnungen();
	}

	/**
	 * <p>Removes the warnings for specific WvpWarnungContext from the working memory and adds the new ones. </p>
	 *
	 * @param warnungen Warnings to be saved
	 * @param kontexte  Kontexte to be updated
	 */
	public void aktualisiereWarnungenFuerKontexte(final List<WvpWarnung> warnungen, WvpWarnungKontext... kontexte) {
		aktualisiereWarnungenFuerKontexte(warnungen, Arrays.asList(kontexte));
	}

	/**
	 * <p>Removes the warnings for specific {@link WvpWarnungKontext} from the working memory and adds the new ones. </p>
	 *
	 * @param warnungen Warnings to be saved
	 * @param kontexte  Kontexte to be updated
	 */
	public void aktualisiereWarnungenFuerKontexte(final List<WvpWarnung> warnungen, final Collection<WvpWarnungKontext> kontexte) {
		// Removing comes before adding, so the new warnings for these contexts replace the old
		// ones. In the reverse order the fresh warnings would be deleted again. New warnings for
		// contexts not listed are added only if no equal warning exists yet.
		removeWarnungenFuerKontexte(kontexte);
		addWarnungenIfNotExisting(warnungen);
	}

	/**
	 * <p>Removes the warnings for specific WvpWarnungContext from the working memory.</p>
	 *
	 * @param kontexte Kontexte to be updated
	 */
	public void removeWarnungenFuerKontexte(WvpWarnungKontext... kontexte) {
		removeWarnungenFuerKontexte(Arrays.asList(kontexte));
	}

	/**
	 * <p>Removes the warnings for specific WvpWarnungContext from the working memory.</p>
	 *
	 * @param kontexte Kontexte to be updated
	 */
	public void removeWarnungenFuerKontexte(final Collection<WvpWarnungKontext> kontexte) {
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

		// The list is replaced by a filtered copy instead of being changed in place. Warnings
		// without a context are kept unless kontexte contains null.
		anwenderDaten.setWarnungen(anwenderDaten.getWarnungen().stream()
				.filter(warnung -> !kontexte.contains(warnung.getWarnungKontext())).collect(Collectors.toList()));
	}

	/**
	 * <p>Removes the warnings for specific {@link WvpWarnungKontextArt} from the working memory and adds the new ones. </p>
	 *
	 * @param warnungen      Warnings to be saved
	 * @param kontextArten Kontextarten to be updated
	 */
	public void aktualisiereWarnungenFuerKontextArten(final List<WvpWarnung> warnungen, final WvpWarnungKontextArt... kontextArten) {
		aktualisiereWarnungenFuerKontextArten(warnungen, Arrays.asList(kontextArten));
	}

	/**
	 * <p>Removes the warnings for specific {@link WvpWarnungKontextArt} from the working memory and adds the new ones. </p>
	 *
	 * @param warnungen      Warnings to be saved
	 * @param kontextArten Kontextarten to be updated
	 */
	public void aktualisiereWarnungenFuerKontextArten(final List<WvpWarnung> warnungen, final Collection<WvpWarnungKontextArt> kontextArten) {
		removeWarnungenFuerKontextArten(kontextArten);
		addWarnungenIfNotExisting(warnungen);
	}

	/**
	 * <p>Removes the warnings for specific {@link WvpWarnungKontextArt} from the working memory.</p>
	 *
	 * @param kontextArten Kontexte to be updated
	 */
	public void removeWarnungenFuerKontextArten(final Collection<WvpWarnungKontextArt> kontextArten) {
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

		// Warnings without a context are kept explicitly, because getKontextArt() cannot be called
		// on them.
		anwenderDaten.setWarnungen(anwenderDaten.getWarnungen().stream()
				.filter(warnung -> warnung.getWarnungKontext() == null
						|| !kontextArten.contains(warnung.getWarnungKontext().getKontextArt())).collect(Collectors.toList()));
	}

	void addWarnungenIfNotExisting(final List<WvpWarnung> warnungen) {
		for (final WvpWarnung warnung : warnungen) {
			addWarnungIfNotExists(warnung);
		}
	}

	/**
	 * Duplicates are found by equals in a linear scan. Adding n warnings to m existing ones costs
	 * about n·m comparisons.
	 */
	void addWarnungIfNotExists(final WvpWarnung warnung) {
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

		if (anwenderDaten.getWarnungen().stream()
				.noneMatch(warnungVorhanden -> warnungVorhanden.equals(warnung))) {
			anwenderDaten.getWarnungen().add(warnung);
		}
	}

	/**
	 * <p>Returns whether a warning in one of the given WvpWarnungKontextArten exists</p>
	 *
	 * @param warnungKontextArten Kontextarten to be checked
	 * @return whether a warning in the given Kontext exists
	 */
	public boolean isWarnungInKontextArtVorhanden(final WvpWarnungKontextArt... warnungKontextArten) {
		// Warnings without a context never count as a match.
		final List<WvpWarnungKontextArt> kontextArtList = Arrays.asList(warnungKontextArten);

		return getAnwenderDaten().getWarnungen().stream()
				.anyMatch(warnung -> warnung.getWarnungKontext() != null
						&& kontextArtList.contains(warnung.getWarnungKontext().getKontextArt()));
	}

	/**
	 * <p>Returns all warnings in the given WvpWarnungKontextArten</p>
	 *
	 * @param warnungKontextArten Kontextarten of warnings to be searched
	 * @return warnings in the given Kontext
	 */
	public List<WvpWarnung> findWarnungenInKontextArt(final WvpWarnungKontextArt... warnungKontextArten) {
		return WvpAnwenderDatenUtil.findWarnungenInKontextArt(getAnwenderDaten(), warnungKontextArten);
	}

	/**
	 * <p>Returns whether a warning in one of the given WvpWarnungenKontext exists.</p>
	 *
	 * @param warnungKontext {@link WvpWarnungKontext}en to be checked
	 * @return whether a {@link WvpWarnung} in the given {@link WvpWarnungKontext}en exists
	 */
	public boolean isWarnungInKontextVorhanden(final WvpWarnungKontext... warnungKontext) {
		final List<WvpWarnungKontext> kontextList = Arrays.asList(warnungKontext);

		for (final WvpWarnung warnung : getAnwenderDaten().getWarnungen()) {
			// Matching uses contains, that is equals, on the whole context. A warning without a
			// context matches only if null was passed.
			if (kontextList.contains(warnung.getWarnungKontext())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * <p>Returns all {@link WvpWarnung}en for a set of {@link WvpWarnungKontext}en.</p>
	 *
	 * @param warnungKontexte {@link WvpWarnungKontext}en
	 * @return list of {@link WvpWarnung}en
	 */
	public List<WvpWarnung> findWarnungenInKontext(final WvpWarnungKontext... warnungKontexte) {
		return WvpAnwenderDatenUtil.findWarnungenInKontext(getAnwenderDaten(), warnungKontexte);
	}

	/**
	 * <p>Returns all {@link WvpWarnung}en having a specific {@link WvpWarnungDetail}.</p>
	 *
	 * @param warnungDetails {@link WvpWarnungDetail}s that has to be matched.
	 * @return list of {@link WvpWarnung}en
	 */
	public List<WvpWarnung> findWarnungenMitDetail(final WvpWarnungDetail... warnungDetails) {
		return WvpAnwenderDatenUtil.findWarnungenMitDetail(getAnwenderDaten(), warnungDetails);
	}

	/**
	 * @param listeId            List ID to be searched for.
	 * @return Warnungen for specific list ID
	 */
	public List<WvpWarnung> findWarnungenByListeId(final String listeId) {
		// A null listeId gives an empty list. A blank listeId is still compared and usually
		// matches nothing.
		if (listeId == null) {
			return Collections.emptyList();
		}

		return findAllWarnungen().stream().filter(warnung -> warnung.getWarnungKontext() != null
				&& listeId.equals(warnung.getWarnungKontext().getListeId())).collect(Collectors.toList());
	}

	/**
	 * <p>Returns whether a warning with one of the given WvpWarnungDetails exists</p>
	 *
	 * @param warnungDetails whose existence must be validated
	 * @return whether a warning with the given Kontextdetails exists
	 */
	public boolean isWarnungMitDetailVorhanden(final WvpWarnungDetail... warnungDetails) {
		final List<WvpWarnungDetail> kontextDetailList = Arrays.asList(warnungDetails);

		// Warnings without a context are ignored even when their detail matches.
		return getAnwenderDaten().getWarnungen().stream()
				.anyMatch(warnung -> warnung.getWarnungKontext() != null
						&& kontextDetailList.contains(warnung.getWarnungDetail()));
	}

	/**
	 * <p>Prepares map of position ObjectIds and its {@link WvpWarnung}en from the {@link WvpWarnungKontext}.</p>
	 *
	 * @param warnungKontextArt wherein the {@link WvpWarnung}en has to be collected
	 * @return map of {@link WvpWarnung} to ObjectId
	 */
	public Map<String, List<WvpWarnung>> collectWarnungenPerObjectId(final WvpWarnungKontextArt warnungKontextArt) {
		final Map<String, List<WvpWarnung>> positionWarnungMap = new HashMap<>();

		for (final WvpWarnung warnung : findWarnungenInKontextArt(warnungKontextArt)) {
			// objectId may be null. HashMap accepts a null key, so such warnings are grouped under
			// null.
			final String objectId = warnung.getWarnungKontext().getObjectId();

			List<WvpWarnung> warnungenFuerPosition = positionWarnungMap.get(objectId);

			// The first warning for an objectId creates its list, and later ones append to it.
			if (warnungenFuerPosition == null) {
				warnungenFuerPosition = new ArrayList<>();
				positionWarnungMap.put(objectId, warnungenFuerPosition);
			}

			warnungenFuerPosition.add(warnung);
		}

		return positionWarnungMap;
	}

	/**
	 * <p>Prepares map of {@link WvpWarnungKontext} and its {@link WvpWarnung}en from the {@link WvpWarnungKontext}.</p>
	 *
	 * @param warnungKontexte for which the {@link WvpWarnung}en has been collected
	 * @return map of {@link WvpWarnung} to {@link WvpWarnungKontext}
	 */
	public Map<WvpWarnungKontext, List<WvpWarnung>> collectWarnungenPerKontext(final List<WvpWarnungKontext> warnungKontexte) {
		return WvpAnwenderDatenUtil.collectWarnungenPerKontext(getAnwenderDaten(), warnungKontexte);
	}

	/**
	 * <p>
	 * Entfernt die {@link WvpWarnung}en der angegebenen ObjectIds.
	 * </p>
	 *
	 * @param objectId Liste der zu l??schenden ObjectIds.
	 */
	public void removeWarnungenFuerObjectId(final String... objectId) {
		final List<String> objectIdList = Arrays.asList(objectId);
		final List<WvpWarnung> warnungen = getAnwenderDaten().getWarnungen();
		// Warnings without a context or objectId are never removed.
		final List<WvpWarnung> warnungenZuEntfernen = warnungen.stream()
				.filter(warnung -> warnung.getWarnungKontext() != null && warnung.getWarnungKontext().getObjectId() != null
						&& objectIdList.contains(warnung.getWarnungKontext().getObjectId()))
				.collect(Collectors.toList());
		// The matches are collected first and then removed, so the list is not changed while the
		// stream reads it. removeAll also drops every other element equal to a collected one.
		warnungen.removeAll(warnungenZuEntfernen);
	}

	/**
	 * <p>
	 * Entfernt die {@link WvpWarnung}en der angegebenen ObjectId und der {@link WvpWarnungKontextArt}.
	 * </p>
	 *
	 * @param objectId        zu l??schende ObjectId.
	 * @param warnungKontextArt zu l??schende {@link WvpWarnungKontextArt}.
	 */
	public void removeWarnungenFuerObjectInKontextArtId(final String objectId, final WvpWarnungKontextArt warnungKontextArt) {
		// objectId and warnungKontextArt must not be null. A null value throws as soon as a
		// warning with an objectId is tested.
		final List<WvpWarnung> warnungen = getAnwenderDaten().getWarnungen();
		final List<WvpWarnung> warnungenZuEntfernen = warnungen.stream()
				.filter(warnung -> warnung.getWarnungKontext() != null && warnung.getWarnungKontext().getObjectId() != null
						&& objectId.equals(warnung.getWarnungKontext().getObjectId())
						&& warnungKontextArt.equals(warnung.getWarnungKontext().getKontextArt())
				)
				.collect(Collectors.toList());
		warnungen.removeAll(warnungenZuEntfernen);
	}

	/**
	 * <p>Removes {@link WvpWarnung}s for a list.</p>
	 *
	 * @param listeId List ID, for which the warnings have to be removed
	 */
	public void removeWarnungenFuerListeId(final String listeId) {
		// Blank IDs end the call early, while findWarnungenByListeId only rejects null.
		if (StringUtils.isBlank(listeId)) {
			return;
		}

		final List<WvpWarnung> warnungen = getAnwenderDaten().getWarnungen();
		final List<WvpWarnung> warnungenZuEntfernen = warnungen.stream()
				.filter(warnung -> warnung.getWarnungKontext() != null && warnung.getWarnungKontext().getListeId() != null
						&& listeId.equals(warnung.getWarnungKontext().getListeId())
				)
				.collect(Collectors.toList());
		// As above, the matches are gathered before removal so the stream never sees the list
		// change.
		warnungen.removeAll(warnungenZuEntfernen);
	}
}
