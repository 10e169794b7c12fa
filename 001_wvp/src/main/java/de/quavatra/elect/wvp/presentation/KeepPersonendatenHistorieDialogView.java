package de.quavatra.elect.wvp.presentation;

/**
 * 
 * Diese Schnittstelle definiert den Dialog beim Speichern der Anschrift.
 * 
 *
 */
@SuppressWarnings("squid:S00116") // Namen der Komponenten-Ids dürfen nicht extern geändert werden
public interface KeepPersonendatenHistorieDialogView extends AnschriftEditView {

	/**
	 * Die einzelnen Komponenten aus dem KeepPersonendatenHistorie-Formular werden
	 * als Attribute {@code id="..."} übernommen, um beispielsweise in der
	 * Geschäftslogik im Nachgang {@code getCurrentComponentId()} zu verwenden (z.B.
	 * für Fehlermeldungen mit allen Komponenten).
	 */
	String getDialogKeepPersonendatenHistorieComponentId();

	String getDialogKeepPersonendatenHistorieWidgetId();

	boolean isBtnSaveRendered();

	/**
	 * Both confirm actions return a navigation outcome. Implementations also provide every
	 * AnschriftEditView member, since this interface extends it.
	 */
	String confirmSaveAndNotKeepPersonendatenHistorie();

	String confirmSaveAndKeepPersonendatenHistorie();

}
