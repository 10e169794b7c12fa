/*
 * Holds the fixed settings of one election (identifier, name, category and subcategory, election
 * and nomination dates, list limit and region name) in a value object whose fields are assigned
 * once in the constructor and only read afterwards through getters.
 */
package de.quavatra.elect.wvp.nl;

import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionCategoryType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionSubcategoryType;

import java.util.Date;

public class WvpElectionContext {

	private final String electionIdentifier;

	private final String electionName;

	private final ElectionCategoryType electionCategoryType;

	private final ElectionSubcategoryType electionSubcategoryType;

	private final Date electionDate;

	private final Date nominationDate;

	private final int maxNumberOfLists;

	private final String electionRegionName;

	/**
	 * Stores each argument unchanged with no checks, so nulls, and any int for the list limit,
	 * including zero or negative values, are kept and returned by the getters as given.
	 */
	public WvpElectionContext(String electionIdentifier,
			String electionName,
			ElectionCategoryType electionCategoryType,
			ElectionSubcategoryType electionSubcategoryType,
			Date electionDate,
			Date nominationDate,
			int maxNumberOfLists,
			String electionRegionName) {
		super();
		this.electionIdentifier = electionIdentifier;
		this.electionName = electionName;
		this.electionCategoryType = electionCategoryType;
		this.electionSubcategoryType = electionSubcategoryType;
		this.electionDate = electionDate;
		this.nominationDate = nominationDate;
		this.maxNumberOfLists = maxNumberOfLists;
		this.electionRegionName = electionRegionName;
	}

	public String getElectionIdentifier() {
		return electionIdentifier;
	}

	public String getElectionName() {
		return electionName;
	}

	public ElectionCategoryType getElectionCategoryType() {
		return electionCategoryType;
	}

	public ElectionSubcategoryType getElectionSubcategoryType() {
		return electionSubcategoryType;
	}

	/**
	 * Returns the same Date object that was passed to the constructor.
	 */
	public Date getElectionDate() {
		return electionDate;
	}

	public Date getNominationDate() {
		return nominationDate;
	}

	/**
	 * No range is enforced, so callers get whatever limit the constructor received.
	 */
	public int getMaxNumberOfLists() {
		return maxNumberOfLists;
	}

	public String getElectionRegionName() {
		return electionRegionName;
	}

}
