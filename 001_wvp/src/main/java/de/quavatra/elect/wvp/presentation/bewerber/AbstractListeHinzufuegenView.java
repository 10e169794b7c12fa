/*
 * Base for the pages that add a new Liste or change an existing one, mainly the Listengebiete
 * assigned to it. When the view is built, it takes the Liste from the session store, or creates
 * one and switches to "new" mode if the store is empty, and then works out which Listengebiete may
 * be offered. A subclass-supplied flag chooses between a dual pick list for several Gebiete and a
 * single selection. Save writes the chosen Gebiete to the Liste, re-sorts all Listen and persists
 * the Anwenderdaten. Subclasses supply the Listen and the parent view to return to.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListeFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.primefaces.model.DualListModel;

public abstract class AbstractListeHinzufuegenView extends AbstractAnwenderDatenView {

	@Inject private transient ListenSessionStore listenSessionStore;
	@Inject private transient ListeFactory listeFactory;

	/**
	 * The Liste being edited: either the one from the session store or a new one from the factory.
	 */
	private WvpListe wvpListe;

	// ###### Switch zum Anzeigen der Seite in den unterschiedlichen Modi ########
	private boolean neueListe;
	// ############################################################################

	// #### selektierte und bisher nicht selektierte Gebiete fuer eine Liste ######
	private DualListModel<WvpGebiet> listengebieteSelektiert;
	/**
	 * Used only in single-selection mode. The DualListModel above is used only when
	 * isGebietMehrfachauswahl is true.
	 */
	private WvpGebiet listengebietSelektiert;
	private List<WvpGebiet> listengebieteAuswaehlbar;
	// ############################################################################

	public String getPageTitle() {
		final String msgKey = this.neueListe ? "liste.action.liste.hinzufuegen" : "liste.bearbeiten.title";
		return this.getMessage(msgKey);
	}

	public String getPageHeader() {
		final String msgKey = this.neueListe ? "liste.hinzufuegen.header" : "liste.bearbeiten.header";
		return this.getMessage(msgKey);
	}

	/**
	 * Delegates to two overridable methods so that subclasses can supply their own info texts per
	 * mode.
	 */
	public String getInfoText() {
		return this.neueListe ? this.getHinzufuegenInfoText() : this.getBearbeitenInfoText();
	}

	protected String getHinzufuegenInfoText() {
		return this.getMessage("liste.hinzufuegen.info");
	}

	protected String getBearbeitenInfoText() {
		return this.getMessage("liste.bearbeiten.info");
	}

	/**
	 * Must run before the page renders: it fixes the mode, the edited Liste and both selection
	 * models. The selectable Gebiete are derived from the Gebiete that getListen's Listen already
	 * hold.
	 */
	@PostConstruct
	private void initListengebiete() {
		this.listengebieteSelektiert = new DualListModel<>();

		this.wvpListe = this.listenSessionStore.getListe();
		if (this.wvpListe == null) {
			this.neueListe = true;
			this.wvpListe = this.listeFactory.create();
		}

		final List<WvpGebiet> alleListengebiete = this.wahlDAO.getListengebiete();

		final List<WvpListe> listen = this.getListen();

		final List<WvpGebiet> listengebieteZugeordnet = listen.stream()
				.flatMap(liste -> liste.getZugeordneteGebiete(alleListengebiete).stream()).collect(Collectors.toList());

		this.listengebieteAuswaehlbar = this.bestimmeListengebieteAuswaehlbar(alleListengebiete,
				listengebieteZugeordnet);

		// In multi-selection mode the Liste's current Gebiete go to the target side. In single
		// mode only the Liste's first assigned Gebiet is preselected.
		if (this.isGebietMehrfachauswahl()) {
			this.listengebieteSelektiert.setSource(this.listengebieteAuswaehlbar);
			this.listengebieteSelektiert.setTarget(this.wvpListe.getZugeordneteGebiete(alleListengebiete));
		} else {
			if (this.wvpListe.hatZugeordneteGebiete()) {
				this.listengebietSelektiert = this.wvpListe.getZugeordneteGebiete(alleListengebiete).get(0);
			}
		}
	}

	protected abstract List<WvpListe> getListen();

	/**
	 * A Gebiet is offered if no Liste holds it yet, or, in single mode only, if it is this Liste's
	 * own first Gebiet (&& binds tighter than ||). Example: with Gebiete A, B and C, where A and B
	 * are already held and A is this Liste's first Gebiet, single mode offers A and C, and multi
	 * mode offers only C.
	 */
	protected List<WvpGebiet> bestimmeListengebieteAuswaehlbar(final List<WvpGebiet> alleListengebiete,
			final List<WvpGebiet> listengebieteZugeordnet) {
		return alleListengebiete.stream()
				.filter(gebiet -> !listengebieteZugeordnet.contains(gebiet) || !this.isGebietMehrfachauswahl()
						&& this.wvpListe.hatZugeordneteGebiete()
						&& gebiet.equals(this.wvpListe.getZugeordneteGebiete(alleListengebiete).get(0)))
				.collect(Collectors.toList());
	}

	public boolean isNeueListe() {
		return this.neueListe;
	}

	public void setNeueListe(final boolean neueListe) {
		this.neueListe = neueListe;
	}

	public DualListModel<WvpGebiet> getListengebieteSelektiert() {
		return this.listengebieteSelektiert;
	}

	public void setListengebieteSelektiert(final DualListModel<WvpGebiet> listengebieteSelektiert) {
		this.listengebieteSelektiert = listengebieteSelektiert;
	}

	public WvpGebiet getListengebietSelektiert() {
		return this.listengebietSelektiert;
	}

	public void setListengebietSelektiert(final WvpGebiet listengebietSelektiert) {
		this.listengebietSelektiert = listengebietSelektiert;
	}

	public List<WvpGebiet> getListengebieteAuswaehlbar() {
		return this.listengebieteAuswaehlbar;
	}

	public void setListengebieteAuswaehlbar(final List<WvpGebiet> listengebieteAuswaehlbar) {
		this.listengebieteAuswaehlbar = listengebieteAuswaehlbar;
	}

	@Redirect
	public String save() {
		// A new Liste is added to the Anwenderdaten and put into the session store. An existing
		// one is looked up by equality in getListen, and IllegalArgumentException is thrown if it
		// is absent there.
		WvpListe liste;
		if (this.neueListe) {
			liste = this.wvpListe;
			this.getAnwenderDaten().addListe(liste);
			this.listenSessionStore.setListe(liste);
		} else {
			liste = this.getListen().stream().filter(this.wvpListe::equals).findFirst()
					.orElseThrow(IllegalArgumentException::new);
		}
		final List<WvpGebiet> gebieteSelektiert = new ArrayList<>();
		if (this.isGebietMehrfachauswahl()) {
			final List<WvpGebiet> listengebiete = this.wahlDAO.getListengebiete();
			gebieteSelektiert.addAll(this.listengebieteSelektiert.getTarget());
			// Orders the picked Gebiete by their position in the Wahl's Listengebiete. A Gebiet
			// not found there has index -1 and sorts first.
			gebieteSelektiert.sort(Comparator.comparing(listengebiete::indexOf));
		} else {
			if (this.listengebietSelektiert != null) {
				gebieteSelektiert.add(this.listengebietSelektiert);
			}
		}

		liste.setZugeordneteGebiete(gebieteSelektiert);

		this.sortiereListen();

		this.anwenderDatenDAO.persist();

		return this.getParentViewId();
	}

	/**
	 * Sorts getListen's list in place. Listen with two or more Gebiete come first and Listen
	 * without any Gebiet come last; the rest are ordered by the position of their first Gebiet.
	 * Example: if X has one Gebiet at index 3, Y has one at index 1 and Z has two, the order is Z,
	 * Y, X.
	 */
	private void sortiereListen() {
		final List<WvpGebiet> listengebiete = this.wahlDAO.getListengebiete();
		this.getListen().sort((liste1, liste2) -> {
			final List<WvpGebiet> zugeordneteGebiete1 = liste1.getZugeordneteGebiete(listengebiete);
			final List<WvpGebiet> zugeordneteGebiete2 = liste2.getZugeordneteGebiete(listengebiete);
			if (zugeordneteGebiete1.size() < 2 && zugeordneteGebiete2.size() >= 2) {
				return 1;
			} else if (zugeordneteGebiete1.size() >= 2 && zugeordneteGebiete2.size() < 2) {
				return -1;
			}
			final WvpGebiet erstesGebiet1 = zugeordneteGebiete1.stream().findFirst().orElse(null);
			final WvpGebiet erstesGebiet2 = zugeordneteGebiete2.stream().findFirst().orElse(null);
			if (erstesGebiet1 == null && erstesGebiet2 != null) {
				return 1;
			} else if (erstesGebiet1 != null && erstesGebiet2 == null) {
				return -1;
			}
			return Comparator.comparingInt(listengebiete::indexOf).compare(erstesGebiet1, erstesGebiet2);
		});
	}

	@Redirect
	public String cancel() {
		return this.getParentViewId();
	}

	protected abstract String getParentViewId();

	/**
	 * Defaults to single selection. A subclass overrides this to switch the page and save to the
	 * dual pick list.
	 */
	public boolean isGebietMehrfachauswahl() {
		return false;
	}

	/**
	 * Returns an empty label for null, such as an empty choice in the selection, instead of
	 * failing.
	 */
	public String formatListengebietItemLabel(final WvpGebiet listengebiet) {
		if (listengebiet == null) {
			return "";
		}
		return listengebiet.getName();
	}
}
