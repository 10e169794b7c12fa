package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Named(ListenFormatter.COMPONENT_NAME)
public class ListenFormatter implements Serializable {

	 public static final String COMPONENT_NAME = "listenFormatter";
	 @Inject
	 protected transient WahlDAO wahlDAO;

	 @Inject
	 protected transient Messages messages;

	 @Inject
	 protected transient AnwenderDatenDAO anwenderDatenDAO;

/**
* Formatiert die Listen zeilenweise als Listenname mit Gebieten in Klammern.
* Listen ohne zugeordnete Listengebiete werden übersprungen.
*/

	 public String formatListenNamenMitGebieten(List<WvpListe> listen) {
		 if (listen == null) {
			 return "";
		 }

		 final StringBuilder sb = new StringBuilder();
		 int i = 1;
		 for (WvpListe liste : listen) {
			 if (liste.getZugeordneteGebiete(wahlDAO.getListengebiete()).isEmpty()) {
				 continue;
			 }
			 if (i > 1) {
				 sb.append("\n");
			 }

			 // Nummer der Liste im Wahlvorschlag; Listen einer Aufstellungsversammlung werden durchgezählt
			 final int listNumber = anwenderDatenDAO.getAnwenderDaten().getListen().indexOf(liste) + 1;
			 sb.append(formatListenName(liste, listNumber > 0 ? listNumber : i));
			 sb.append(" (");
			 sb.append(formatListenGebiete(liste));
			 sb.append(")");
			 i++;
		 }
		 return sb.toString();
	 }

/**
* Liefert den Namen der Liste: den Namen ihres Listengebiets, wenn ihr genau eines zugeordnet ist, sonst die Liste mit ihrer Nummer
* (leer ohne zugeordnete Listengebiete).
*/

	 public String formatListenName(final WvpListe liste, final int listNumber) {
		 if (liste == null) {
			 return "";
		 }
		 List<WvpGebiet> gebiete = liste.getZugeordneteGebiete(wahlDAO.getListengebiete());

		 if (gebiete.isEmpty()) {
			 return "";
		 }
		 if (gebiete.size() == 1) {
			 return gebiete.get(0).getName();
		 }
		 return messages.getMessageForMessageKey("liste.table.listensatz.name", listNumber);
	 }

/**
* Liefert die Namen der zugeordneten Listengebiete, durch Komma getrennt,
* sofern der Liste mindestens zwei Gebiete zugeordnet sind.
*/

	 public String formatListenGebiete(WvpListe liste) {
		 if (liste == null || liste.getZugeordneteGebiete().size() < 2) {
			 return "";
		 }
		 return liste.getZugeordneteGebiete(wahlDAO.getListengebiete()).stream().map(WvpGebiet::getName).collect(Collectors.joining(", "));
	 }

	protected WahlDAO getWahlDAO() {
		return wahlDAO;
	}

}
