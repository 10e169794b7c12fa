/*
 * Builds the rendered and required form component ids for the list-position form, first for the
 * candidate fields ("bewerber" prefix) and then for the representative fields. Each id comes from
 * PersonendatenComponentIds for a given prefix.
 */
package de.quavatra.elect.wvp.presentation.bewerber.form;

import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import jakarta.enterprise.inject.Specializes;

import java.util.ArrayList;
import java.util.List;

@Specializes
public class NlListenpositionViewFormBuilder extends ListenpositionViewFormBuilder {

	/**
	 * Must equal NlListenpositionView's constant, so that the ids built here match that view's
	 * prefix check.
	 */
	public static final String BEVOLLMAECHTIGTER_COMPONENT_ID_PREFIX = "bevollmaechtigtePerson";

	/**
	 * Nine ids per prefix, 18 in total, with the candidate's ids before the representative's.
	 */
	public List<String> getRenderedComponentIds() {
		final List<String> renderedComponentIds = new ArrayList<>();

		renderedComponentIds.addAll(getRenderedComponentIds("bewerber"));

		renderedComponentIds.addAll(getRenderedComponentIds(BEVOLLMAECHTIGTER_COMPONENT_ID_PREFIX));

		return renderedComponentIds;
	}

	/**
	 * Every prefix gets the same nine personal-data fields in a fixed order.
	 */
	protected List<String> getRenderedComponentIds(final String componentIdPrefix) {
		final List<String> renderedComponentIds = new ArrayList<>();

		renderedComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getVornameId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getNamensbestandteileId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getGeschlechtId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getGeburtsdatumId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getPersonenkennungId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));
		renderedComponentIds.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(componentIdPrefix));

		return renderedComponentIds;
	}

	public List<String> getRequiredComponentIds() {
		final List<String> requiredComponentIds = new ArrayList<>();

		// The candidate gives six required ids and the representative four, ten in total.
		requiredComponentIds.addAll(getRequiredComponentIds("bewerber"));

		requiredComponentIds.addAll(getRequiredComponentIds(BEVOLLMAECHTIGTER_COMPONENT_ID_PREFIX));

		return requiredComponentIds;
	}

	public List<String> getRequiredComponentIds(final String componentIdPrefix) {
		final List<String> requiredComponentIds = new ArrayList<>();

		requiredComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
		requiredComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));

		// An exact literal match: only the candidate also requires gender and date of birth.
		if ("bewerber".equals(componentIdPrefix)) { // NOSONAR
			requiredComponentIds.add(PersonendatenComponentIds.getGeschlechtId(componentIdPrefix));
			requiredComponentIds.add(PersonendatenComponentIds.getGeburtsdatumId(componentIdPrefix));
		}

		// Added last for both prefixes; NlListenpositionView removes the candidate's one when a
		// representative is required.
		requiredComponentIds.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(componentIdPrefix));

		return requiredComponentIds;
	}
}
