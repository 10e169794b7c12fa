/*
 * Before the regular view precondition check, verifies that the Dutch election metadata was
 * loaded. If the version string contains "missing", it queues an error naming the file from system
 * property nl.election.metadata and redirects to the error view.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.nl.MetadataVersion;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

@Specializes
public class NlViewPreConditionChecker extends ViewPreConditionChecker {

	private static final String METADATA_VERSION_METADATEN_FEHLEN = "missing";

	@Inject
	private transient Messages messages;

	@Override
	public String checkPreCondition() {
		final MetadataVersion metadataVersion = new MetadataVersion();
		if (metadataVersion.getVersion().contains(METADATA_VERSION_METADATEN_FEHLEN)) {
			final String metadataFilename = System.getProperty("nl.election.metadata");
			messages.addErrorMessage("datei.nicht.lesbar", metadataFilename);
			FacesContextUtil.redirectToErrorView();
		}

		// The inherited check still runs, and its result is returned even after a redirect was
		// issued.
		return super.checkPreCondition();
	}
}
