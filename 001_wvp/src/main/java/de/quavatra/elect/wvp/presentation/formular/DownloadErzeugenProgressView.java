/*
 * Contract for a page bean that creates a download file while a dialog shows its progress. The
 * default getters hand the page fixed dialog, widget, form and button IDs. Implementors report
 * whether creation is running or ready, allow cancelling, and serve the finished file.
 */
package de.quavatra.elect.wvp.presentation.formular;

import org.primefaces.model.StreamedContent;

public interface DownloadErzeugenProgressView {

	String DLG_PROGRESS_COMPONENT_ID = "progressDialog";

	String DLG_PROGRESS_WIDGET_ID = "progressDialogWidget";

	String FRM_PROGRESS_DIALOG_COMPONENT_ID = "frmProgressDialog";
	String BTN_PROGRESS_DIALOG_DOWNLOAD_COMPONENT_ID = "btnProgressDialogDownload";

	default String getDlgProgressComponentId() {

		return DLG_PROGRESS_COMPONENT_ID;
	}

	default String getDlgProgressWidgetId() {

		return DLG_PROGRESS_WIDGET_ID;
	}

	default String getFrmProgressDialogComponentId() {

		return FRM_PROGRESS_DIALOG_COMPONENT_ID;
	}

	default String getBtnDownloadComponentId() {

		return BTN_PROGRESS_DIALOG_DOWNLOAD_COMPONENT_ID;
	}

	boolean isDownloadErzeugungLaeuft();

	boolean isDownloadBereit();

	/**
	 * Shared state the dialog reads: size, count, percentage, cancel flag and last message.
	 */
	DownloadErzeugenProgressMonitor getDownloadErzeugenProgressMonitor();

	void poll();

	boolean isBtnCancelRendered();

	void cancelProgress();

	StreamedContent getStreamedContent();
}
