/*
 * Declares what a view for editing a bevollmächtigte Person must offer. This covers the person
 * being edited, the id prefix and per-person label, an address-book autocomplete handler, add and
 * remove actions, and flags for new entries, readonly mode, a hint display and a check that the
 * place is on the list.
 */
package de.quavatra.elect.wvp.presentation.personendaten;

import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;

/**
 * View für die Bearbeitung einer bevollmächtigen Person.
 */
public interface BevollmaechtigtePersonEditView {

	/**
	 * @return Die gerade bearbeitete bevollmächtigte Person.
	 */
	public WvpPersonendaten getBevollmaechtigtePerson();

	public String getBevollmaechtigterComponentIdPrefix();
	
	public boolean isNeueBevollmaechtigtePerson();
	
	public String getBevollmaechtigterLabel(WvpPersonendaten bevollmaechtigterBewerber);
	
	public AutocompleteHandler<WvpPersonendaten> getAdressbuchHandler();
	
	public void addBevollmaechtigtePerson();
	
	public void removeBevollmaechtigtePerson();	
	
	public boolean isBevollmaechtigtePersonHinweisAnzeigen();

	public boolean isReadonly();
	
	public boolean isValidateAnschriftOrtAufListe();
	
}
