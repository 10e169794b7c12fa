/*
 * Holds the list currently chosen in the user's session; a null list means nothing is chosen,
 * which isSelected reports and reset restores.
 */
package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.ejb.Stateful;
import jakarta.enterprise.context.SessionScoped;

import java.io.Serializable;

@SessionScoped
@Stateful
public class ListenSessionStore implements Serializable {

	private WvpListe liste;

	public WvpListe getListe() {

		return liste;
	}

	public void setListe(WvpListe liste) {

		this.liste = liste;
	}

	public boolean isSelected() {

		return getListe() != null;
	}

	public void reset() {

		liste = null;
	}

}
