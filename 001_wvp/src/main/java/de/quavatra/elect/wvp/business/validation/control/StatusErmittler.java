/*
 * Computes, caches and exposes for the views the processing status of each area of a user's
 * election proposal: base data, candidates, confidants, signatories, the nominating assembly and
 * its parts, the minutes, attachments and submission. It also supplies header texts, counters and
 * the finalization flags. Most public getters compute their value on the first call in a request
 * and keep it in a nullable field, and reset() clears those fields again. An area's status comes
 * from the warnings WarnungDAO holds for its context kinds and from whether the user data read
 * through AnwenderDatenDAO is empty. Composite statuses (assembly, proposal, readiness to
 * finalize) are built from the part getters, so they also fill the part caches. Short labels are
 * warning counts, long labels are localized status texts, and details are warnings localized by a
 * WvpWarnungenLokalisierer that calls back into this bean.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.jee.presentation.security.StartViewResolver;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.anlage.boundary.AnzahlAnlagenSummierer;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.formatter.control.BasisdatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.ListenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.model.control.WvpWarnungenLokalisierer;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.validation.entity.AnwendungBereichStatus;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAbgabe;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.WvpWahlkonfigurationArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlungErfassungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.model.StreamedContent;

/**
 * Ermittelt den Bearbeitungsstatus der Wahlvorbereitung für jeden Anwendungsbereich.
 *
 */
@RequestScoped
@Named(value = StatusErmittler.COMPONENT_NAME)
public class StatusErmittler implements Serializable {
	public static final String COMPONENT_NAME = "statusErmittler";
	
	/**
	 * Maximale Anzahl an Einträgen in den gekürzten Statusdetails der Bewerber; weitere Warnungen werden ausgeblendet.
	 */
	private static final int MAX_ANZAHL_BEWERBER_WARNUNGEN = 15;
	
	/**
	 * Maximale Anzahl an Einträgen in den Statusdetails des Wahlvorschlags; weitere Warnungen werden ausgeblendet.
	 */
	private static final int MAX_ANZAHL_WAHLVORSCHLAG_WARNUNGEN = 30;
	
	/**
	 * The injected collaborators are transient because the class is Serializable, so none of them
	 * belongs to the serialized state. Messages resolves every text this bean produces.
	 */
	@Inject
	protected transient Messages messages;
	
	@Inject
	private transient PersistenceStore persistenceStore;
	
	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;
	
	@Inject
	private transient WvpPrincipal principal;
	
	@Inject
	private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;
	
	@Inject
	private transient BewerberDAO bewerberDAO;
	
	/**
	 * Source of every warning that the status, label and detail methods query, filtered by context
	 * kind, context or warning detail.
	 */
	@Inject
	protected transient WarnungDAO warnungDAO;
	
	@Inject
	protected transient WahlDAO wahlDAO;
	
	@Inject
	private transient BasisdatenFormatter basisdatenFormatter;
	
	@Inject
	private transient StartViewResolver startViewResolver;
	
	@Inject
	private transient ListenSessionStore listenSessionStore;

	@Inject
	private transient AnzahlAnlagenSummierer anzahlAnlagenSummierer;
	
	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;
	
	@Inject
	private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;
	
	@Inject
	private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;
	
	@Inject
	private transient ListenFormatter listenFormatter;
	
	/**
	 * Not injected; getWvpWarnungenLokalisierer creates it on first use and keeps it for the
	 * lifetime of this bean instance.
	 */
	private WvpWarnungenLokalisierer wvpWarnungenLokalisierer;
	
	/**
	 * Cache for getHeaderTitle; null means it has not been computed in this request.
	 */
	private String headerTitle = null;

	/**
	 * Subtitle des Headers: Das Wahlgebiet, für das der Wahlvorschlag erfasst wird.
	 */
	private String headerSubtitleGebiet = null;

	/**
	 * Subtitle des Headers: Bezeichnung des Wahlvorschlags.
	 */
	private String headerSubtitleWahlvorschlag = null;

	/**
	 * These caches use wrapper types so that null can mean "not computed yet", distinct from false
	 * or an empty string.
	 */
	private String abgabefrist = null;
	private Boolean abgabefristGesetzt = null;
	private Boolean readonlyModus = null;

	/**
	 * Finalization caches; bereitZurFinalisierung depends on readonly mode, finalization and
	 * several area statuses at the moment of its first call.
	 */
	private Boolean finalisiert = null;
	private Boolean bereitZurFinalisierung = null;
	private String finalisiertIconClass = null;
	private String finalisiertStatusMessage = null;

	/**
	 * Each area has the same group of caches: the status, a short label holding the warning count,
	 * a long status text, and a list of localized warning details. Each starts as null.
	 */
	private AnwendungBereichStatus statusBasisdaten = null;
	private String statusLabelBasisdatenKurz = null;
	private String statusLabelBasisdatenLang = null;
	private List<String> statusDetailsBasisdaten = null;
	private List<String> statusDetailsBasisdatenFuerNiederschrift = null;

	private AnwendungBereichStatus statusBewerber = null;
	private Boolean warnungInBereichBewerberVorhanden = null;
	private String statusLabelBewerberKurz = null;
	private String statusLabelBewerberLang = null;
	private List<String> statusDetailsBewerber = null;
	private List<String> statusDetailsBewerberFuerNiederschrift = null;
	
	/**
	 * Long because it holds the result of Stream.count().
	 */
	private Long anzahlAufstellungsversammlungen = null;
	private Integer anzahlListen = null;
	private Integer anzahlBewerber = null;
	private Integer anzahlErsatzbewerber = null;
	private AnwendungBereichStatus statusAufstellungsversammlungBewerber = null;
	private Boolean warnungInBereichAufstellungsversammlungBewerberVorhanden = null;
	private String statusLabelAufstellungsversammlungBewerberKurz = null;
	private String statusLabelAufstellungsversammlungBewerberLang = null;
	private List<String> statusDetailsAufstellungsversammlungBewerber = null;
	private Integer anzahlAufstellungsversammlungBewerber = null;
	private Integer anzahlAufstellungsversammlungErsatzbewerber = null;
	
	private AnwendungBereichStatus statusVertrauenspersonen = null;
	private String statusLabelVertrauenspersonenKurz = null;
	private String statusLabelVertrauenspersonenLang = null;
	private List<String> statusDetailsVertrauenspersonen = null;

	private AnwendungBereichStatus statusWahlvorschlagsunterzeichnende = null;
	private String statusLabelWahlvorschlagsunterzeichnendeKurz = null;
	private String statusLabelWahlvorschlagsunterzeichnendeLang = null;
	private List<String> statusDetailsWahlvorschlagsunterzeichnende = null;

	private AnwendungBereichStatus statusAufstellungsversammlungVertrauenspersonen = null;
	private String statusLabelAufstellungsversammlungVertrauenspersonenKurz = null;
	private String statusLabelAufstellungsversammlungVertrauenspersonenLang = null;
	private List<String> statusDetailsAufstellungsversammlungVertrauenspersonen = null;

	private AnwendungBereichStatus statusAufstellungsversammlungAbstimmungsergebnisse = null;
	private String statusLabelAufstellungsversammlungAbstimmungsergebnisseKurz = null;
	private String statusLabelAufstellungsversammlungAbstimmungsergebnisseLang = null;
	private List<String> statusDetailsAufstellungsversammlungAbstimmungsergebnisse = null;

	private AnwendungBereichStatus statusAufstellungsversammlungParitaetsangaben = null;
	private String statusLabelAufstellungsversammlungParitaetsangabenKurz = null;
	private String statusLabelAufstellungsversammlungParitaetsangabenLang = null;
	private List<String> statusDetailsAufstellungsversammlungParitaetsangaben = null;

	private AnwendungBereichStatus statusAufstellungsversammlungBeteiligte = null;
	private String statusLabelAufstellungsversammlungBeteiligteKurz = null;
	private String statusLabelAufstellungsversammlungBeteiligteLang = null;
	private List<String> statusDetailsAufstellungsversammlungBeteiligte = null;

	private AnwendungBereichStatus statusNiederschrift = null;
	private String statusLabelNiederschriftKurz = null;
	private String statusLabelNiederschriftLang = null;
	private List<String> statusDetailsNiederschrift = null;

	private AnwendungBereichStatus statusAufstellungsversammlung = null;
	private Boolean warnungInBereichAufstellungsversammlungVorhanden = null;
	private String statusLabelAufstellungsversammlungKurz = null;
	private String statusLabelAufstellungsversammlungLang = null;
	private List<String> statusDetailsAufstellungsversammlung = null;

	private AnwendungBereichStatus statusWahlvorschlag = null;
	private String statusLabelWahlvorschlagKurz = null;
	private String statusLabelWahlvorschlagLang = null;
	private List<String> statusDetailsWahlvorschlag = null;
	/**
	 * Localized warnings about differences between the proposal and the nominating assembly,
	 * filled by getStatusDetailsAbweichungenZurAufstellungsversammlung.
	 */
	private List<String> statusDetailsAbweichungenZurAufstellungsversammlung = null;

	private AnwendungBereichStatus statusAnlagen = null;
	private String statusLabelAnlagenKurz = null;
	private String statusLabelAnlagenLang = null;
	private List<String> statusDetailsAnlagen = null;
	/**
	 * Summary text and total number of attachments; both are computed with the same summing call,
	 * but each has its own cache.
	 */
	private String summaryAnlagen = null;
	private Integer anzahlAnlagenGesamt = null;

	private AnwendungBereichStatus statusAbgabe = null;
	private List<String> statusDetailsAbgabe = null;
	private String summaryAbgabe = null;

	private Boolean wahlMitMehrerenListen = null;
	private Boolean mehrerenListenRendered = null;
	private Boolean wahlMitErsatzbewerbern = null;
	
	/**
	 * Kind of assembly capture read from the user data. Several assembly calculations dereference
	 * it, so the user data must provide a value.
	 */
	private WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt;
	
	/**
	 * Sets the cached values listed below back to null so that the next getter call recomputes
	 * them from the current user data. setzeAnwenderDatenZurueck calls it right after the data has
	 * been reset, so the rest of the request does not show old values.
	 */
	public void reset() {
		headerTitle = null;
		headerSubtitleGebiet = null;
		headerSubtitleWahlvorschlag = null;
		abgabefrist = null;
		abgabefristGesetzt = null;
		readonlyModus = null;
		finalisiert = null;
		finalisiertIconClass = null;
		finalisiertStatusMessage = null;
		statusBasisdaten = null;
		statusLabelBasisdatenKurz = null;
		statusLabelBasisdatenLang = null;
		statusDetailsBasisdaten = null;
		statusDetailsBasisdatenFuerNiederschrift = null;
		statusBewerber = null;
		warnungInBereichBewerberVorhanden = null;
		statusLabelBewerberKurz = null;
		statusLabelBewerberLang = null;
		statusDetailsBewerber = null;
		statusDetailsBewerberFuerNiederschrift = null;
		anzahlListen = null;
		anzahlBewerber = null;
		anzahlErsatzbewerber = null;
		statusAufstellungsversammlungBewerber = null;
		warnungInBereichAufstellungsversammlungBewerberVorhanden = null;
		statusLabelAufstellungsversammlungBewerberKurz = null;
		statusLabelAufstellungsversammlungBewerberLang = null;
		statusDetailsAufstellungsversammlungBewerber = null;
		anzahlAufstellungsversammlungBewerber = null;
		anzahlAufstellungsversammlungErsatzbewerber = null;
		statusVertrauenspersonen = null;
		statusLabelVertrauenspersonenKurz = null;
		statusLabelVertrauenspersonenLang = null;
		statusDetailsVertrauenspersonen = null;
		statusWahlvorschlagsunterzeichnende = null;
		statusLabelWahlvorschlagsunterzeichnendeKurz = null;
		statusLabelWahlvorschlagsunterzeichnendeLang = null;
		statusDetailsWahlvorschlagsunterzeichnende = null;
		statusAufstellungsversammlungVertrauenspersonen = null;
		statusLabelAufstellungsversammlungVertrauenspersonenKurz = null;
		statusLabelAufstellungsversammlungVertrauenspersonenLang = null;
		statusDetailsAufstellungsversammlungVertrauenspersonen = null;
		statusAufstellungsversammlungAbstimmungsergebnisse = null;
		statusLabelAufstellungsversammlungAbstimmungsergebnisseKurz = null;
		statusLabelAufstellungsversammlungAbstimmungsergebnisseLang = null;
		statusDetailsAufstellungsversammlungAbstimmungsergebnisse = null;
		statusAufstellungsversammlungBeteiligte = null;
		statusLabelAufstellungsversammlungBeteiligteKurz = null;
		statusLabelAufstellungsversammlungBeteiligteLang = null;
		statusDetailsAufstellungsversammlungBeteiligte = null;
		statusNiederschrift = null;
		statusLabelNiederschriftKurz = null;
		statusLabelNiederschriftLang = null;
		statusDetailsNiederschrift = null;
		statusAufstellungsversammlung = null;
		statusLabelAufstellungsversammlungKurz = null;
		statusLabelAufstellungsversammlungLang = null;
		statusDetailsAufstellungsversammlung = null;
		statusWahlvorschlag = null;
		statusLabelWahlvorschlagKurz = null;
		statusLabelWahlvorschlagLang = null;
		statusDetailsWahlvorschlag = null;
		statusDetailsAbweichungenZurAufstellungsversammlung = null;
		statusAnlagen = null;
		statusLabelAnlagenKurz = null;
		statusLabelAnlagenLang = null;
		statusDetailsAnlagen = null;
		summaryAnlagen = null;
		anzahlAnlagenGesamt = null;
		statusAbgabe = null;
		statusDetailsAbgabe = null;
		summaryAbgabe = null;
		
		wahlMitMehrerenListen = null;
		wahlMitErsatzbewerbern = null;
		
		aufstellungsversammlungErfassungArt = null;
	}
	
	/**
	 * Not cached here: every call goes to the DAO, which is why several methods read it once into
	 * a local variable.
	 */
	protected WvpAnwenderDaten getAnwenderDaten() {
		return anwenderDatenDAO.getAnwenderDaten();
	}
	
	/**
	 * Header and deadline code reaches the election through this accessor rather than the field
	 * directly.
	 */
	protected WahlDAO getWahlDAO() {
		return wahlDAO;
	}

	/**
	 * The localizer gets four method references: localizing a warning, an enum, an object under a
	 * message key, and the list prefix for a warning context. This lets it produce texts with this
	 * bean's Messages and data without depending on the bean itself.
	 */
	private WvpWarnungenLokalisierer getWvpWarnungenLokalisierer() {
		if (wvpWarnungenLokalisierer == null) {
			wvpWarnungenLokalisierer = new WvpWarnungenLokalisierer(this::lokalisiereWarnung, this::lokalisiereEnum, this::lokalisiereObject, this::lokalisiereListeKontext);
		}
		
		return wvpWarnungenLokalisierer;
	}
	
	/**
	 * The warning's detail selects the text and its params fill in the placeholders.
	 */
	private String lokalisiereWarnung(WvpWarnung warnung) {
		return messages.lokalisiere(warnung.getWarnungDetail(), warnung.getParams());
	}
	
	private String lokalisiereEnum(Enum<?> enumValue) {
		return messages.lokalisiere(enumValue);
	}
	
	/**
	 * Wraps obj in a one-element array so that it is passed as the single message argument.
	 */
	private String lokalisiereObject(String messageKey, Object obj) {
		return messages.getMessageForMessageKey(messageKey, new Object[] { obj });
	}
	
	/**
	 * Builds the prefix that names the lists a warning concerns. It returns an empty string when
	 * the context is null, when there is at most one list, or when no list can be determined.
	 * Otherwise each list is named with its 1-based position in the user data, for example the
	 * second of lists A, B, C is formatted with number 2. The names are joined with commas into
	 * the "warnung.prefix.liste.kontext" text, followed by a trailing space so the prefix can go
	 * directly before the warning text.
	 */
	private String lokalisiereListeKontext(WvpWarnungKontext warnungKontext) {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		// With a single list a list name would add no information, so only data with more than one
		// list gets a prefix.
		if (warnungKontext != null && anwenderDaten.getListen().size() > 1) {
			List<WvpListe> listen = null;
			// The minutes case is checked first. When assemblies are captured under the proposals,
			// a minutes warning belongs to whichever lists its assembly covers. The assembly is
			// found through the minutes id; without an object id or a matching assembly, listen
			// stays null and the prefix is empty.
			if (WvpWarnungKontextArt.NIEDERSCHRIFT.equals(warnungKontext.getKontextArt())
					&& isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
				if (warnungKontext.hasObjectId()) {
					WvpAufstellungsversammlung aufstellungsversammlung = WvpAnwenderDatenUtil
							.findAufstellungsversammlungByNiederschriftId(anwenderDaten,
									warnungKontext.getObjectId());
					if (aufstellungsversammlung != null) {
						listen = aufstellungsversammlung.getListen();
					}
				}
			} else if (warnungKontext.hasListeId() || warnungKontext.hasObjectId()) {
				// A context that carries a list id names exactly that list, even if it also has an
				// object id.
				if (warnungKontext.hasListeId()) {
					listen = Collections.singletonList(WvpAnwenderDatenUtil.findListeById(anwenderDaten,
							warnungKontext.getListeId()));
				} else if (warnungKontext.getKontextArt().isListenpositionKontext()) {
					listen = Collections.singletonList(WvpAnwenderDatenUtil
							.findListeContainingListenpositionId(anwenderDaten.getListen(), warnungKontext.getObjectId()));
				} else if (warnungKontext.getKontextArt().isBewerberKontext()) {
					// A candidate may appear on several lists, so every list id found for the
					// candidate is resolved and all of those lists are named.
					listen = WvpAnwenderDatenUtil.findListenIdsByBewerberId(anwenderDaten, warnungKontext.getObjectId())
							.stream()
							.map(listeId -> WvpAnwenderDatenUtil.findListeById(anwenderDaten, listeId))
							.collect(Collectors.toList());
				}
			}
			if (listen != null && !listen.isEmpty()) {
				List<String> listenNamen = listen
						.stream()
						.map(liste -> {
							// indexOf gives the 0-based position, so +1 yields the number shown. A
							// list not present in getListen() would give -1 + 1 = 0.
							int listNumber = anwenderDaten.getListen().indexOf(liste) + 1;
							return listenFormatter.formatListenName(liste, listNumber);
						})
						.collect(Collectors.toList());
				return messages.getMessageForMessageKey("warnung.prefix.liste.kontext",
						new Object[] { StringJoiner.joinWithComma(listenNamen) }) + " ";
			}
		}
		return "";
	}
	
	/**
	 * Computed once per request. appName comes from "app.name" and the election name from
	 * getWahlNameHeader. Without an election, a blank name gives just the app name; otherwise it
	 * is combined via "app.header.title". With an election, a blank name falls back to short name
	 * plus year, and the Wahlgebiet is then appended via appendWahlgebietToHeaderTitle.
	 */
	public String getHeaderTitle() {
		if (headerTitle == null) {
			String appName = messages.getMessageForMessageKey("app.name");
			WvpWahl wahl = getWahlDAO().getWahl();
			String wahlName = getWahlNameHeader(wahl);
			if (wahl == null) {
				if (StringUtils.isBlank(wahlName)) {
					headerTitle = appName;
				} else {
					headerTitle = messages.getMessageForMessageKey("app.header.title", appName, wahlName);
				}
			} else {
				if (StringUtils.isBlank(wahlName)) {
					wahlName = getWahlnameFormatted(wahl);
				}
				headerTitle = messages.getMessageForMessageKey("app.header.title", appName, wahlName);
				headerTitle = appendWahlgebietToHeaderTitle(headerTitle, wahl);
			}
		}
		return headerTitle;
	}

	/**
	 * Gibt für die Anzeige im View den Namen der Wahl zurück, ohne das Wahlgebiet.
	 * @return wahlName
	 */
	public String getWahlName() {
		// Not cached. If both the configured name is blank and no election exists,
		// getWahlnameFormatted yields an empty string.
		WvpWahl wahl = getWahlDAO().getWahl();
		String wahlName = getWahlNameHeader(wahl);
		if (StringUtils.isBlank(wahlName)) {
			wahlName = getWahlnameFormatted(wahl);
		}
		return wahlName;
	}

	/**
	 * Ignores its argument and returns the text under "wahl.name"; a blank value makes callers
	 * fall back to the formatted short name and year.
	 */
	protected String getWahlNameHeader(WvpWahl wahl) {
		return messages.getMessageForMessageKey("wahl.name");
	}
	
	/**
	 * Joins short name and year with one space, for example short name K and year J give "K J"; no
	 * election gives "".
	 */
	protected String getWahlnameFormatted(WvpWahl wahl) {
		if (wahl == null) {
			return "";
		}
		return wahl.getWahlkurzname() + " " + wahl.getWahljahr();
	}
	
	/**
	 * Appends the area name only when user data exists and its base data name a Wahlgebiet;
	 * otherwise the title is returned unchanged. Base data is dereferenced without a check, so it
	 * must be present whenever the user data is.
	 */
	protected String appendWahlgebietToHeaderTitle(String headerTitle, WvpWahl wahl) {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (Objects.nonNull(anwenderDaten) && Objects.nonNull(anwenderDaten.getBasisdaten().getWahlgebiet())) {
			return messages.getMessageForMessageKey(
					"app.header.title.in",
					headerTitle, anwenderDaten.getBasisdaten().getWahlgebiet().getName());
		} else {
			return headerTitle;
		}
	}

	/**
	 * Gibt zurück, ob im Header das Gebiet angezeigt werden soll.
	 */
	public boolean isHeaderSubtitleGebietRendered() {
		// In this class buildHeaderSubtitleGebiet returns "", so this is false unless that
		// protected method is overridden.
		return StringUtils.isNotBlank(getHeaderSubtitleGebiet());
	}

	/**
	 * Ermittelt den Subtitle des Headers, der das Gebiet beschreibt, für das der Wahlvorschlag erfasst wird.
	 */
	public String getHeaderSubtitleGebiet() {
		// An empty result is non-null too, so it is cached as well and the build method runs at
		// most once per request.
		if (headerSubtitleGebiet == null) {
			headerSubtitleGebiet = buildHeaderSubtitleGebiet();
		}
		return headerSubtitleGebiet;
	}

	/**
	 * Baut den Subtitle des Headers, der das Gebiet beschreibt, für das der Wahlvorschlag erfasst wird.
	 */
	protected String buildHeaderSubtitleGebiet() {
		return "";
	}

	/**
	 * Gibt zurück, ob im Header die Bezeichnung des Wahlvorschlags angezeigt werden soll.
	 */
	public boolean isHeaderSubtitleWahlvorschlagRendered() {
		// The subtitle is rendered only when name and additional designation format to non-blank
		// text.
		return StringUtils.isNotBlank(getHeaderSubtitleWahlvorschlag());
	}

	/**
	 * Ermittelt den Subtitle des Headers mit der Bezeichnung des Wahlvorschlags.
	 */
	public String getHeaderSubtitleWahlvorschlag() {
		if (headerSubtitleWahlvorschlag == null) {
			headerSubtitleWahlvorschlag = buildHeaderSubtitleWahlvorschlag();
		}
		return headerSubtitleWahlvorschlag;
	}
	
	/**
	 * Baut den Subtitle des Headers aus Name und Zusatzbezeichnung des Wahlvorschlags.
	 */
	protected String buildHeaderSubtitleWahlvorschlag() {
		return basisdatenFormatter.formatNameZusatzbezeichnung(getAnwenderDaten().getBasisdaten());
	}
	
	/**
	 * Must use the raw value from bestimmeAbgabefrist. getAbgabefrist replaces a blank deadline
	 * with a "not set" text, so checking that would not tell whether a deadline exists.
	 */
	public boolean isAbgabefristGesetzt() {
		if (abgabefristGesetzt == null) {
			abgabefristGesetzt = StringUtils.isNotBlank(bestimmeAbgabefrist());
		}
		return abgabefristGesetzt;
	}
	
	/**
	 * Caches either the real deadline or, if none is set, the text under
	 * "abgabefrist.nicht.gesetzt".
	 */
	public String getAbgabefrist() {
		if (abgabefrist == null) {
			abgabefrist = bestimmeAbgabefrist();
			if (StringUtils.isBlank(abgabefrist)) {
				abgabefrist = messages.getMessageForMessageKey("abgabefrist.nicht.gesetzt");
			}
		}
		return abgabefrist;
	}
	
	/**
	 * The message property takes precedence over the election's stored deadline. If neither is set
	 * the result is "", so the method does not return null and callers can rely on isBlank checks.
	 */
	public String bestimmeAbgabefrist() {
		String abgabefrist = messages.getMessageForMessageKey("wahl.abgabefrist");

		// Ist ein Wert als Parameter (i18n-properties) gesetzt?
		if (StringUtils.isBlank(abgabefrist)) {
			// ... falls nicht: versuche Wert aus der Wahl zu holen
			WvpWahl wahl = getWahlDAO().getWahl();
			if (wahl != null && wahl.getAbgabefrist() != null) {
				abgabefrist = wahl.getAbgabefrist();
			} else {
				abgabefrist = "";
			}
		}
		
		return abgabefrist;
	}
	
	/**
	 * Asked from the persistence store for the current principal's credentials, once per request.
	 */
	public boolean isReadonlyModus() {
		if (readonlyModus == null) {
			readonlyModus = persistenceStore.isReadonlyModus(principal.getCredentials());
		}
		return readonlyModus;
	}

	/**
	 * Missing user data, or any Throwable raised while reading it, counts as not finalized, so
	 * header and readiness checks always get a definite boolean.
	 */
	public boolean isFinalisiert() {
		if (finalisiert == null) {
			try {
				WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
				if (anwenderDaten == null) {
					finalisiert = false;
				} else {
					finalisiert = anwenderDaten.getFinalisierenStatus().isFinalisiert();
				}
			} catch (Throwable t) {
				finalisiert = false;
			}
		}
		return finalisiert;
	}

	/**
	 * Unlike isFinalisiert this has no null or exception guard, so user data with a finalization
	 * status must exist.
	 */
	public String getFinalisiertIconClass() {
		if (finalisiertIconClass == null) {
			finalisiertIconClass = getAnwenderDaten().getFinalisierenStatus().getIconClass();
		}
		return finalisiertIconClass;
	}

	/**
	 * Finalized data gets the text with the number of final versions, the last final version
	 * number and the time of its file. Drafts get only the time of the current file.
	 */
	public String getFinalisiertStatusMessage() {
		if (finalisiertStatusMessage == null) {
			WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			if (anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
				finalisiertStatusMessage = messages.getMessageForMessageKey("app.header.subtitle.finalisiert",
						anwenderDaten.getAnzahlFinalerVersionen(),
						anwenderDaten.getLetzteFinaleVersionsnummer(),
						getLetzteAenderungFormatiert(anwenderDaten));
			} else {
				finalisiertStatusMessage = messages.getMessageForMessageKey("app.header.subtitle.entwurf",
						getLetzteAenderungFormatiert(anwenderDaten));
			}
		}
		return finalisiertStatusMessage;
	}

	/**
	 * For finalized data the time is read from the file of the last final version, otherwise from
	 * the current file. A missing time gives "". Otherwise it is formatted with the pattern under
	 * "date.time.pattern"; a new SimpleDateFormat is created on each call.
	 */
	private String getLetzteAenderungFormatiert(WvpAnwenderDaten anwenderDaten) {
		Date letzteAenderung;
		if (anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
			letzteAenderung = persistenceStore
					.getLetzteAenderungDatei(principal.getName(), anwenderDaten.getLetzteFinaleVersionsnummer());
		} else {
			letzteAenderung = persistenceStore
					.getLetzteAenderungAktuelleDatei(principal.getName());
		}
		if (letzteAenderung == null) {
			return "";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(messages.getMessageForMessageKey("date.time.pattern"));
		return dateFormat.format(letzteAenderung);
	}

	/**
	 * Cached per request. It is false in readonly mode, when already finalized, or when assemblies
	 * are captured under the proposals, since that flag is negated inside the conjunction.
	 */
	public boolean isBereitZurFinalisierung() {
		if (bereitZurFinalisierung == null) {
			// Das System ist nicht im Readonly-Modus und noch nicht finalisiert
			// Die Wahlvorschlagdaten sind vollständig und ohne Warnungen
			// abhängig von der Konfiguration muss der Wahlvorschlag bzw. die Aufstellungsversammlung vollständig und ohne Warnungen sein
			if (isReadonlyModus() || isFinalisiert()) {
				bereitZurFinalisierung = false;
			} else {
				// Each pair of alternatives follows which tile the start page shows. If the
				// minutes tile replaces the assembly tile, the minutes status must be clean and
				// the assembly status is not consulted, and vice versa. Likewise the candidate
				// status replaces the proposal status when the list tile is shown. Base data must
				// always be captured without warnings.
				bereitZurFinalisierung = getStatusBasisdaten().isErfasstUndOhneWarnungen()
						&& !isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()
						&& ((!isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite()
								&& getStatusAufstellungsversammlung().isErfasstUndOhneWarnungen()) || (isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite()
										&& getStatusNiederschrift().isErfasstUndOhneWarnungen()))
						&& ((!isKachelListeErsetztWahlvorschlagAufStartseite()
								&& getStatusWahlvorschlag().isErfasstUndOhneWarnungen()) || (isKachelListeErsetztWahlvorschlagAufStartseite()
										&& getStatusBewerber().isErfasstUndOhneWarnungen()));
			}
		}
		return bereitZurFinalisierung;
	}
	
	public AnwendungBereichStatus getStatusBasisdaten() {
		if (statusBasisdaten == null) {
			statusBasisdaten = ermittleStatusBasisdaten();
		}
		return statusBasisdaten;
	}
	
	/**
	 * Warnings are checked first, so an area that has warnings reports WARNUNG_VORHANDEN even when
	 * its data is blank. Base data counts as not captured while it was never edited or is blank.
	 */
	private AnwendungBereichStatus ermittleStatusBasisdaten() {
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.BASISDATEN)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (!getAnwenderDaten().getAnwendungZustand().isBasisdatenBearbeitet() || getAnwenderDaten().getBasisdaten().isBlank()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}
	
	public String getStatusLabelBasisdatenKurz() {
		if (statusLabelBasisdatenKurz == null) {
			// The short label is the number of all base data warnings, or "" when there are none.
			statusLabelBasisdatenKurz = getStatusLabelKurz(getAnzahlWarnungenBasisdaten());
		}
		return statusLabelBasisdatenKurz;
	}

	private int getAnzahlWarnungenBasisdaten() {
		return warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.BASISDATEN).size();
	}

	public String getStatusLabelBasisdatenLang() {
		if (statusLabelBasisdatenLang == null) {
			statusLabelBasisdatenLang = getStatusLabelLang(getStatusBasisdaten());
		}
		return statusLabelBasisdatenLang;
	}
	
	/**
	 * Localized through the localizer's political-group method with the current user data.
	 */
	public List<String> getStatusDetailsBasisdaten() {
		if (statusDetailsBasisdaten == null) {
			statusDetailsBasisdaten = getWvpWarnungenLokalisierer().lokalisiereWarnungenPolitischeGruppe(getAnwenderDaten());
		}
		return statusDetailsBasisdaten;
	}

	/**
	 * Kept in its own cache, separate from getStatusDetailsBasisdaten, built by the localizer's
	 * minutes variant.
	 */
	public List<String> getStatusDetailsBasisdatenRelevantFuerNiederschrift() {
		if (statusDetailsBasisdatenFuerNiederschrift == null) {
			statusDetailsBasisdatenFuerNiederschrift = getWvpWarnungenLokalisierer()
					.lokalisiereWarnungenPolitischeGruppeFuerNiederschrift(getAnwenderDaten());
		}
		return statusDetailsBasisdatenFuerNiederschrift;
	}

	public AnwendungBereichStatus getStatusAufstellungsversammlungBewerber() {
		if (statusAufstellungsversammlungBewerber == null) {
			statusAufstellungsversammlungBewerber = ermittleStatusAufstellungsversammlungBewerber();
		}
		return statusAufstellungsversammlungBewerber;
	}

	/**
	 * When assembly candidates are not captured by configuration, the area reports ERFASST so it
	 * never lowers the composite assembly status. Otherwise warnings win, and having no positions
	 * or only blank positions means not captured.
	 */
	private AnwendungBereichStatus ermittleStatusAufstellungsversammlungBewerber() {
		if (!isAufstellungsversammlungBewerberErfassen()) {
			return AnwendungBereichStatus.ERFASST;
		}
		if (isWarnungInBereichAufstellungsversammlungBewerberVorhanden()) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (getAnwenderDaten().getAufstellungsversammlung().getListenpositionen().isEmpty()
				|| getAnwenderDaten().getAufstellungsversammlung().getListenpositionen().stream().allMatch(WvpListenposition::isBlank)) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	public boolean isWarnungInBereichAufstellungsversammlungBewerberVorhanden() {
		if (warnungInBereichAufstellungsversammlungBewerberVorhanden == null) {
			// Covers both the assembly's list positions and its candidates.
			warnungInBereichAufstellungsversammlungBewerberVorhanden = warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION,
					WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER);
		}
		return warnungInBereichAufstellungsversammlungBewerberVorhanden;
	}
	
	public String getStatusLabelAufstellungsversammlungBewerberKurz() {
		if (statusLabelAufstellungsversammlungBewerberKurz == null) {
			statusLabelAufstellungsversammlungBewerberKurz = getStatusLabelKurz(getAnzahlAufstellungsversammlungBewerberMitWarnungen());
		}
		return statusLabelAufstellungsversammlungBewerberKurz;
	}
	
	public String getStatusLabelAufstellungsversammlungBewerberLang() {
		if (statusLabelAufstellungsversammlungBewerberLang == null) {
			statusLabelAufstellungsversammlungBewerberLang = getStatusLabelLang(getStatusAufstellungsversammlungBewerber(),
					getAnzahlAufstellungsversammlungBewerberMitWarnungen());
		}
		return statusLabelAufstellungsversammlungBewerberLang;
	}
	
	/**
	 * Counts affected candidacies: each assembly list position with warnings once, each candidacy
	 * of a candidate that has warnings, the general list-position warnings except one, and the
	 * general candidate warnings. For example 2 positions with warnings, one candidate with
	 * warnings holding 3 positions, 3 general position warnings and 1 general candidate warning
	 * give 2 + 3 + 2 + 1 = 8.
	 */
	private int getAnzahlAufstellungsversammlungBewerberMitWarnungen() {
		int anzahlBewerberMitWarnungen = warnungDAO.collectWarnungenPerObjectId(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION).size();
		anzahlBewerberMitWarnungen += zaehleAufstellungsversammlungKandidaturenDerBewerber(
				warnungDAO.collectWarnungenPerObjectId(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER).keySet());
		int anzahlAllgemeineListenpositionWarnungen = warnungDAO
				.findWarnungenInKontext(new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION)).size();
		// With 0 or 1 general warning nothing is added; with 3, two are added.
		if (anzahlAllgemeineListenpositionWarnungen > 1) {
			// Von den allgemeinen Listenpositions-Warnungen wird eine nicht mitgezählt
			anzahlBewerberMitWarnungen += anzahlAllgemeineListenpositionWarnungen - 1;
		}
		anzahlBewerberMitWarnungen += warnungDAO
				.findWarnungenInKontext(new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER)).size();
		return anzahlBewerberMitWarnungen;
	}

	/**
	 * Sums, over the given candidate ids, how many assembly list positions name the candidate as
	 * candidate or substitute. A candidate without positions adds 0.
	 */
	private int zaehleAufstellungsversammlungKandidaturenDerBewerber(Set<String> bewerberIds) {
		return bewerberIds.stream()
				.mapToInt(bewerberId -> aufstellungsversammlungBewerberDAO.findListenpositionenByBewerberIdOrErsatzbewerberId(bewerberId).size())
				.sum();
	}
	
	/**
	 * The flag only takes effect on the first call in a request. Later calls return the cached
	 * list whatever flag they pass. getStatusDetailsAufstellungsversammlung passes true, so after
	 * it runs the truncated list is what later callers get.
	 */
	public List<String> getStatusDetailsAufstellungsversammlungBewerber(boolean begrenzeAnzahlEintraege) {
		if (statusDetailsAufstellungsversammlungBewerber == null) {
			WvpWarnungenLokalisierer lokalisierer = getWvpWarnungenLokalisierer();
			statusDetailsAufstellungsversammlungBewerber = lokalisierer.lokalisiereWarnungenAufstellungsversammlungBewerber(getAnwenderDaten());
			if (begrenzeAnzahlEintraege) {
				statusDetailsAufstellungsversammlungBewerber = kuerzeListeAnWarnungen(statusDetailsAufstellungsversammlungBewerber, MAX_ANZAHL_BEWERBER_WARNUNGEN);
			}
		}
		return statusDetailsAufstellungsversammlungBewerber;
	}
	
	/**
	 * The candidate status feeds the composite proposal status and, when the list tile replaces
	 * the proposal tile, readiness to finalize.
	 */
	public AnwendungBereichStatus getStatusBewerber() {
		if (statusBewerber == null) {
			statusBewerber = ermittleStatusBewerber();
		}
		return statusBewerber;
	}

	/**
	 * Same order as the other areas: warnings first, then no or only blank list positions mean not
	 * captured.
	 */
	private AnwendungBereichStatus ermittleStatusBewerber() {
		if (isWarnungInBereichBewerberVorhanden()) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (getAnwenderDaten().getListenpositionen().isEmpty()
				|| getAnwenderDaten().getListenpositionen().stream().allMatch(WvpListenposition::isBlank)) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	public boolean isWarnungInBereichBewerberVorhanden() {
		if (warnungInBereichBewerberVorhanden == null) {
			// Candidate-area warnings are those on list positions, candidates and candidates'
			// authorized representatives.
			warnungInBereichBewerberVorhanden = warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.LISTENPOSITION,
					WvpWarnungKontextArt.BEWERBER,
					WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER);
		}
		return warnungInBereichBewerberVorhanden;
	}
	
	public String getStatusLabelBewerberKurz() {
		if (statusLabelBewerberKurz == null) {
			statusLabelBewerberKurz = getStatusLabelKurz(getAnzahlBewerberMitWarnungen());
		}
		return statusLabelBewerberKurz;
	}
	
	public String getStatusLabelBewerberLang() {
		if (statusLabelBewerberLang == null) {
			statusLabelBewerberLang = getStatusLabelLang(getStatusBewerber(), getAnzahlBewerberMitWarnungen());
		}
		return statusLabelBewerberLang;
	}
	
	/**
	 * Like the assembly count, but general list-position warnings are collected both without a
	 * list and for each list. With lists L1 and L2 three contexts are queried: position alone,
	 * position on L1 and position on L2. Their combined count minus one is added when it exceeds
	 * one. Candidate warnings are weighted by the candidate's affected candidacies rather than
	 * counted once.
	 */
	private int getAnzahlBewerberMitWarnungen() {
		int anzahlBewerberMitWarnungen = warnungDAO.collectWarnungenPerObjectId(WvpWarnungKontextArt.LISTENPOSITION).size();
		anzahlBewerberMitWarnungen += zaehleKandidaturenDerBewerber(warnungDAO.collectWarnungenPerObjectId(WvpWarnungKontextArt.BEWERBER));
		List<WvpWarnungKontext> allgemeineListenKontexte = new ArrayList<>();
		allgemeineListenKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.LISTENPOSITION));
		for (WvpListe liste : getAnwenderDaten().getListen()) {
			allgemeineListenKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.LISTENPOSITION, null, liste.getId()));
		}
		int anzahlAllgemeineListenpositionenWarnungen = warnungDAO
				.findWarnungenInKontext(allgemeineListenKontexte.toArray(WvpWarnungKontext[]::new)).size();
		if (anzahlAllgemeineListenpositionenWarnungen > 1) {
			// Von den allgemeinen Listenpositions-Warnungen wird eine nicht mitgezählt
			anzahlBewerberMitWarnungen += anzahlAllgemeineListenpositionenWarnungen - 1;
		}
		anzahlBewerberMitWarnungen += warnungDAO
				.findWarnungenInKontext(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER)).size();
		return anzahlBewerberMitWarnungen;
	}

	/**
	 * Counts, per candidate with warnings, how many of the candidate's list positions are
	 * affected. Any warning without a list id marks every position of that candidate. Otherwise
	 * only positions on lists that have a warning count, and positions whose list cannot be found
	 * count as well. A candidate on L1, L2 and L3 with warnings for L1 and L3 adds 2; if any of
	 * those warnings has no list id, 3. Several warnings for the same list still add that position
	 * only once, because the list ids are collected in a set.
	 */
	private int zaehleKandidaturenDerBewerber(Map<String, List<WvpWarnung>> warnungenPerBewerberId) {
		int result = 0;
		// Für jeden Bewerber betrachten, wie viele Listen es gibt und wie viele Listen
		// von Warnungen betroffen sind.
		// Allgemeine Warnungen für den gleichen Bewerber, dürfen nicht mehrfach gezählt
		// werden.
		for (String bewerberId : warnungenPerBewerberId.keySet()) {
			boolean warnungFuerAlleListenVorhanden = warnungenPerBewerberId.get(bewerberId).stream()
					.anyMatch(warnung -> !warnung.getWarnungKontext().hasListeId());
			// The set may contain null for warnings without a list id, but it is only consulted
			// when every warning of the candidate has a list id.
			Set<String> listenIdsMitWarnungen = warnungenPerBewerberId.get(bewerberId).stream()
					.map(warnung -> warnung.getWarnungKontext().getListeId()).collect(Collectors.toSet());
			result += bewerberDAO.findListenpositionenByBewerberIdOrErsatzbewerberId(bewerberId).stream()
					.filter(listenposition -> {
						if (warnungFuerAlleListenVorhanden) {
							return true;
						} else {
							WvpListe liste = WvpAnwenderDatenUtil
									.findListeContainingListenpositionId(getAnwenderDaten().getListen(), listenposition.getId());
							if (liste == null) {
								return true;
							}
							return listenIdsMitWarnungen.contains(liste.getId());
						}
					})
					.count();
		}
		return result;
	}

	/**
	 * Same caching rule as the assembly variant: only the flag of the first call counts.
	 * getStatusDetailsWahlvorschlag passes false so that the whole proposal list is truncated once
	 * at its own limit.
	 */
	public List<String> getStatusDetailsBewerber(boolean begrenzeAnzahlEintraege) {
		if (statusDetailsBewerber == null) {
			WvpWarnungenLokalisierer lokalisierer = getWvpWarnungenLokalisierer();
			statusDetailsBewerber = lokalisierer.lokalisiereWarnungenBewerber(getAnwenderDaten());
			if (begrenzeAnzahlEintraege) {
				statusDetailsBewerber = kuerzeListeAnWarnungen(statusDetailsBewerber, MAX_ANZAHL_BEWERBER_WARNUNGEN);
			}
		}
		return statusDetailsBewerber;
	}

	/**
	 * A list of at most maxAnzahlEintraege entries is returned unchanged. A longer one keeps its
	 * first max - 1 entries plus one entry naming how many were hidden, so the result has exactly
	 * max entries. For example, 20 warnings with max 15 keep 14 and report 20 - 15 + 1 = 6 hidden.
	 * subList returns a view, so the add writes into the underlying list and the result shares
	 * storage with it.
	 */
	private List<String> kuerzeListeAnWarnungen(List<String> warnungen, int maxAnzahlEintraege) {
		if (warnungen.size() <= maxAnzahlEintraege) {
			return warnungen;
		} else {
			int anzahlAusgeblendet = warnungen.size() - maxAnzahlEintraege + 1;
			List<String> result = warnungen.subList(0, maxAnzahlEintraege - 1);
			result.add(messages.getMessageForMessageKey("liste.warnung.ausgeblendete", anzahlAusgeblendet));
			return result;
		}
	}

	public List<String> getStatusDetailsBewerberRelevantFuerNiederschrift() {
		if (statusDetailsBewerberFuerNiederschrift == null) {
			statusDetailsBewerberFuerNiederschrift = getWvpWarnungenLokalisierer().lokalisiereWarnungenBewerberFuerNiederschrift(getAnwenderDaten());
		}
		return statusDetailsBewerberFuerNiederschrift;
	}

	/**
	 * Delegates to the localizer so that views can look up the message key for a position's
	 * warning in a given context.
	 */
	public String getWarnungMessageKey(WvpListenposition listenposition, WvpWarnungKontext kontext) {
		return getWvpWarnungenLokalisierer().getWarnungMessageKey(listenposition, kontext);
	}
	
	/**
	 * Counts only assemblies that are not blank with respect to the current user data.
	 */
	public long getAnzahlAufstellungsversammlungen() {
		if (anzahlAufstellungsversammlungen == null) {
			anzahlAufstellungsversammlungen = getAnwenderDaten().getAufstellungsversammlungen().stream()
					.filter(aufstellungsversammlung -> aufstellungsversammlung.isNotBlank(getAnwenderDaten()))
					.count();
		}
		return anzahlAufstellungsversammlungen;
	}

	/**
	 * Number of lists in the user data, cached per request.
	 */
	public int getAnzahlListen() {
		if (anzahlListen == null) {
			anzahlListen = getAnwenderDaten().getListen().size();
		}
		return anzahlListen;
	}
	
	public int getAnzahlBewerber() {
		if (anzahlBewerber == null) {
			anzahlBewerber = getAnzahlBewerber(getAnwenderDaten().getListenpositionen());
		}
		return anzahlBewerber;
	}
	
	public int getAnzahlAufstellungsversammlungBewerber() {
		if (anzahlAufstellungsversammlungBewerber == null) {
			anzahlAufstellungsversammlungBewerber = getAnzahlBewerber(getAnwenderDaten().getAufstellungsversammlung().getListenpositionen());
		}
		return anzahlAufstellungsversammlungBewerber;
	}
	
	/**
	 * Counts positions that have a candidate id and are not of a substitute kind. For example, a
	 * regular position with a candidate, a substitute position and a position without a candidate
	 * give 1. An empty list gives 0.
	 */
	public int getAnzahlBewerber(List<WvpListenposition> listenpositionen) {
		return listenpositionen.stream()
				.flatMapToInt(listenposition -> {
					if (listenposition.getBewerberId() != null && !listenposition.getArt().isErsatz()) {
						return IntStream.of(1);
					} else {
						return IntStream.of(0);
					}
				})
				.sum();
	}

	/**
	 * Not cached; it always reflects the list currently selected in the session and returns 0 when
	 * none is selected. Only positions of the user data whose ids belong to that list are counted,
	 * with the same rule as getAnzahlBewerber.
	 */
	public int getAnzahlBewerberOnListe() {
		if (!listenSessionStore.isSelected()) {
			return 0;
		}
		WvpListe liste = listenSessionStore.getListe();
		List<String> listenpositionenIds = liste.getListenpositionenIds();
		List<WvpListenposition> listenpositionen = getAnwenderDaten().getListenpositionen();
		return listenpositionen.stream()
				.filter(l -> listenpositionenIds.contains(l.getId()))
				.flatMapToInt(listenposition -> {
					if (listenposition.getBewerberId() != null && !listenposition.getArt().isErsatz()) {
						return IntStream.of(1);
					} else {
						return IntStream.of(0);
					}
				})
				.sum();
	}
	
	public int getAnzahlErsatzbewerber() {
		if (anzahlErsatzbewerber == null) {
			anzahlErsatzbewerber = getAnzahlErsatzbewerber(getAnwenderDaten().getListenpositionen());
		}
		return anzahlErsatzbewerber;
	}
	
	public int getAnzahlAufstellungsversammlungErsatzbewerber() {
		if (anzahlAufstellungsversammlungErsatzbewerber == null) {
			anzahlAufstellungsversammlungErsatzbewerber = getAnzahlErsatzbewerber(
					getAnwenderDaten().getAufstellungsversammlung().getListenpositionen());
		}
		return anzahlAufstellungsversammlungErsatzbewerber;
	}
	
	/**
	 * Each position for which isErsatzpositionOderMitErsatzbewerber holds adds 1, so a position
	 * counts at most once even if both conditions apply.
	 */
	public int getAnzahlErsatzbewerber(List<WvpListenposition> listenpositionen) {
		return listenpositionen.stream()
				.flatMapToInt(listenposition -> {
					if (listenposition.isErsatzpositionOderMitErsatzbewerber()) {
						return IntStream.of(1);
					} else {
						return IntStream.of(0);
					}
				})
				.sum();
	}
	
	public AnwendungBereichStatus getStatusVertrauenspersonen() {
		if (statusVertrauenspersonen == null) {
			statusVertrauenspersonen = ermittleStatusVertrauenspersonen();
		}
		return statusVertrauenspersonen;
	}
	
	/**
	 * Warnings in either confidant context kind, or warnings whose detail marks an individual
	 * confidant or deputy as incomplete, give WARNUNG_VORHANDEN. Without warnings, the area is not
	 * captured when no confidants exist at all, or, in per-list mode, when there are no lists or
	 * any list lacks confidant ids. For example, in per-list mode with L1 holding ids and L2
	 * holding none, the result is NICHT_ERFASST.
	 */
	private AnwendungBereichStatus ermittleStatusVertrauenspersonen() {
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.VERTRAUENSPERSON,
				WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON)
				|| warnungDAO.isWarnungMitDetailVorhanden(WvpWarnungDetail.INDIVIDUELLE_VERTRAUENSPERSON_UNVOLLSTAENDIG,
						WvpWarnungDetail.INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON_UNVOLLSTAENDIG)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if ((!isVertrauenspersonenJeListeErfassen() && anwenderDaten.getVertrauenspersonen().isEmpty())
				|| (isVertrauenspersonenJeListeErfassen()
						&& (anwenderDaten.getListen().isEmpty()
								|| anwenderDaten.getListen()
										.stream()
										.anyMatch(liste -> liste.getVertrauenspersonIds() == null || liste.getVertrauenspersonIds().isEmpty())))) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}
	
	public String getStatusLabelVertrauenspersonenKurz() {
		if (statusLabelVertrauenspersonenKurz == null) {
			// The count adds warnings found by context kind and warnings found by detail code.
			statusLabelVertrauenspersonenKurz = getStatusLabelKurz(
					warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.VERTRAUENSPERSON,
							WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON)
							.size() + warnungDAO
									.findWarnungenMitDetail(WvpWarnungDetail.INDIVIDUELLE_VERTRAUENSPERSON_UNVOLLSTAENDIG,
											WvpWarnungDetail.INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON_UNVOLLSTAENDIG)
									.size());
		}
		return statusLabelVertrauenspersonenKurz;
	}
	
	public String getStatusLabelVertrauenspersonenLang() {
		if (statusLabelVertrauenspersonenLang == null) {
			statusLabelVertrauenspersonenLang = getStatusLabelLang(getStatusVertrauenspersonen());
		}
		return statusLabelVertrauenspersonenLang;
	}
	
	public List<String> getStatusDetailsVertrauenspersonen() {
		if (statusDetailsVertrauenspersonen == null) {
			statusDetailsVertrauenspersonen = getWvpWarnungenLokalisierer().lokalisiereWarnungenVertrauenspersonen(getAnwenderDaten());
		}
		return statusDetailsVertrauenspersonen;
	}

	/**
	 * Constant true here, so each "|| !isVertrauenspersonenErfassen()" alternative in this class
	 * is false and the confidant areas always take part in the composite statuses.
	 */
	public boolean isVertrauenspersonenErfassen() {
		// false: Nutzung der Web-Anwendung ohne Vertrauenspersonen
		// true: Nutzung der Web-Anwendung mit Vertrauenspersonen
		return true;
	}

	public AnwendungBereichStatus getStatusWahlvorschlagsunterzeichnende() {
		if (statusWahlvorschlagsunterzeichnende == null) {
			statusWahlvorschlagsunterzeichnende = ermittleStatusWahlvorschlagsunterzeichnende();
		}
		return statusWahlvorschlagsunterzeichnende;
	}
	
	private AnwendungBereichStatus ermittleStatusWahlvorschlagsunterzeichnende() {
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (getAnwenderDaten().getWahlvorschlagsunterzeichnende().isEmpty()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	public String getStatusLabelWahlvorschlagsunterzeichnendeKurz() {
		if (statusLabelWahlvorschlagsunterzeichnendeKurz == null) {
			statusLabelWahlvorschlagsunterzeichnendeKurz = getStatusLabelKurz(
					warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER)
							.size());
		}
		return statusLabelWahlvorschlagsunterzeichnendeKurz;
	}

	public String getStatusLabelWahlvorschlagsunterzeichnendeLang() {
		if (statusLabelWahlvorschlagsunterzeichnendeLang == null) {
			statusLabelWahlvorschlagsunterzeichnendeLang = getStatusLabelLang(getStatusWahlvorschlagsunterzeichnende());
		}
		return statusLabelWahlvorschlagsunterzeichnendeLang;
	}

	public List<String> getStatusDetailsWahlvorschlagsunterzeichnende() {
		if (statusDetailsWahlvorschlagsunterzeichnende == null) {
			statusDetailsWahlvorschlagsunterzeichnende = getWvpWarnungenLokalisierer().lokalisiereWarnungenWahlvorschlagsunterzeichnende(getAnwenderDaten());
		}
		return statusDetailsWahlvorschlagsunterzeichnende;
	}

	public boolean isWahlvorschlagsunterzeichnendeErfassen() {
		return wahlvorschlagKonfiguration.isWahlvorschlagsunterzeichnendeErfassen();
	}
	
	public AnwendungBereichStatus getStatusAufstellungsversammlungVertrauenspersonen() {
		if (statusAufstellungsversammlungVertrauenspersonen == null) {
			statusAufstellungsversammlungVertrauenspersonen = ermittleStatusAufstellungsversammlungVertrauenspersonen();
		}
		return statusAufstellungsversammlungVertrauenspersonen;
	}
	
	/**
	 * Same pattern as the other assembly parts: not configured gives ERFASST. The four assembly
	 * confidant kinds (regular, deputy and their substitutes) then decide on warnings, and an
	 * empty confidant list means not captured.
	 */
	private AnwendungBereichStatus ermittleStatusAufstellungsversammlungVertrauenspersonen() {
		if (!isAufstellungsversammlungVertrauenspersonenErfassen()) {
			return AnwendungBereichStatus.ERFASST;
		}
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON,
				WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON,
				WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON,
				WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen().isEmpty()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}
	
	public String getStatusLabelAufstellungsversammlungVertrauenspersonenKurz() {
		if (statusLabelAufstellungsversammlungVertrauenspersonenKurz == null) {
			// When the area is not captured by configuration, the label is built from 0 and is
			// therefore "".
			if (isAufstellungsversammlungVertrauenspersonenErfassen()) {
				statusLabelAufstellungsversammlungVertrauenspersonenKurz = getStatusLabelKurz(
						warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON,
								WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON,
								WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON,
								WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON)
								.size());
			} else {
				statusLabelAufstellungsversammlungVertrauenspersonenKurz = getStatusLabelKurz(0);
			}
		}
		return statusLabelAufstellungsversammlungVertrauenspersonenKurz;
	}
	
	public String getStatusLabelAufstellungsversammlungVertrauenspersonenLang() {
		if (statusLabelAufstellungsversammlungVertrauenspersonenLang == null) {
			statusLabelAufstellungsversammlungVertrauenspersonenLang = getStatusLabelLang(getStatusAufstellungsversammlungVertrauenspersonen());
		}
		return statusLabelAufstellungsversammlungVertrauenspersonenLang;
	}
	
	public List<String> getStatusDetailsAufstellungsversammlungVertrauenspersonen() {
		if (statusDetailsAufstellungsversammlungVertrauenspersonen == null) {
			// Not configured gives an immutable empty list, which the composite details can still
			// pass to addAll.
			if (isAufstellungsversammlungVertrauenspersonenErfassen()) {
				statusDetailsAufstellungsversammlungVertrauenspersonen = getWvpWarnungenLokalisierer().lokalisiereWarnungenAufstellungsversammlungVertrauenspersonen(getAnwenderDaten());
			} else {
				statusDetailsAufstellungsversammlungVertrauenspersonen = Collections.emptyList();
			}
		}
		return statusDetailsAufstellungsversammlungVertrauenspersonen;
	}

	/**
	 * Needs both the global confidant switch and the assembly configuration.
	 */
	public boolean isAufstellungsversammlungVertrauenspersonenErfassen() {
		return isVertrauenspersonenErfassen() && aufstellungsversammlungKonfiguration.isVertrauenspersonenErfassen();
	}
	
	public AnwendungBereichStatus getStatusAufstellungsversammlungAbstimmungsergebnisse() {
		if (statusAufstellungsversammlungAbstimmungsergebnisse == null) {
			statusAufstellungsversammlungAbstimmungsergebnisse = ermittleStatusAufstellungsversammlungAbstimmungsergebnisse();
		}
		return statusAufstellungsversammlungAbstimmungsergebnisse;
	}
	
	/**
	 * Not captured means the validation helper reports that no assembly candidate has a voting
	 * result.
	 */
	private AnwendungBereichStatus ermittleStatusAufstellungsversammlungAbstimmungsergebnisse() {
		if (!isAufstellungsversammlungAbstimmungsergebnisseErfassen()) {
			return AnwendungBereichStatus.ERFASST;
		}
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (abstimmungsergebnisseValidationUtil.isAlleBewerberAufstellungsversammlungOhneAbstimmungsergebnis()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}
	
	public String getStatusLabelAufstellungsversammlungAbstimmungsergebnisseKurz() {
		if (statusLabelAufstellungsversammlungAbstimmungsergebnisseKurz == null) {
			if (isAufstellungsversammlungAbstimmungsergebnisseErfassen()) {
				statusLabelAufstellungsversammlungAbstimmungsergebnisseKurz = getStatusLabelKurz(
						warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE)
								.size());
			} else {
				statusLabelAufstellungsversammlungAbstimmungsergebnisseKurz = getStatusLabelKurz(0);
			}
		}
		return statusLabelAufstellungsversammlungAbstimmungsergebnisseKurz;
	}
	
	public String getStatusLabelAufstellungsversammlungAbstimmungsergebnisseLang() {
		if (statusLabelAufstellungsversammlungAbstimmungsergebnisseLang == null) {
			statusLabelAufstellungsversammlungAbstimmungsergebnisseLang = getStatusLabelLang(getStatusAufstellungsversammlungAbstimmungsergebnisse());
		}
		return statusLabelAufstellungsversammlungAbstimmungsergebnisseLang;
	}
	
	public List<String> getStatusDetailsAufstellungsversammlungAbstimmungsergebnisse() {
		if (statusDetailsAufstellungsversammlungAbstimmungsergebnisse == null) {
			if (isAufstellungsversammlungAbstimmungsergebnisseErfassen()) {
				statusDetailsAufstellungsversammlungAbstimmungsergebnisse = getWvpWarnungenLokalisierer()
						.lokalisiereWarnungenAufstellungsversammlungAbstimmungsergebnisse(getAnwenderDaten());
			} else {
				statusDetailsAufstellungsversammlungAbstimmungsergebnisse = Collections.emptyList();
			}
		}
		return statusDetailsAufstellungsversammlungAbstimmungsergebnisse;
	}
	
	public boolean isAufstellungsversammlungAbstimmungsergebnisseErfassen() {
		return aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen();
	}
	
	public AnwendungBereichStatus getStatusAufstellungsversammlungParitaetsangaben() {
		if (statusAufstellungsversammlungParitaetsangaben == null) {
			statusAufstellungsversammlungParitaetsangaben = ermittleStatusAufstellungsversammlungParitaetsangaben();
		}
		return statusAufstellungsversammlungParitaetsangaben;
	}
	
	/**
	 * Checks the parity data in the minutes of the assembly stored in the user data.
	 */
	private AnwendungBereichStatus ermittleStatusAufstellungsversammlungParitaetsangaben() {
		if (!isAufstellungsversammlungParitaetsangabenErfassen()) {
			return AnwendungBereichStatus.ERFASST;
		}
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (getAnwenderDaten().getAufstellungsversammlung().getNiederschrift().isParitaetsangabenBlank()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}
	
	public String getStatusLabelAufstellungsversammlungParitaetsangabenKurz() {
		if (statusLabelAufstellungsversammlungParitaetsangabenKurz == null) {
			if (isAufstellungsversammlungParitaetsangabenErfassen()) {
				statusLabelAufstellungsversammlungParitaetsangabenKurz = getStatusLabelKurz(
						warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN)
								.size());
			} else {
				statusLabelAufstellungsversammlungParitaetsangabenKurz = getStatusLabelKurz(0);
			}
		}
		return statusLabelAufstellungsversammlungParitaetsangabenKurz;
	}
	
	public String getStatusLabelAufstellungsversammlungParitaetsangabenLang() {
		if (statusLabelAufstellungsversammlungParitaetsangabenLang == null) {
			statusLabelAufstellungsversammlungParitaetsangabenLang = getStatusLabelLang(getStatusAufstellungsversammlungParitaetsangaben());
		}
		return statusLabelAufstellungsversammlungParitaetsangabenLang;
	}
	
	public List<String> getStatusDetailsAufstellungsversammlungParitaetsangaben() {
		if (statusDetailsAufstellungsversammlungParitaetsangaben == null) {
			if (isAufstellungsversammlungParitaetsangabenErfassen()) {
				statusDetailsAufstellungsversammlungParitaetsangaben = getWvpWarnungenLokalisierer()
						.lokalisiereWarnungenAufstellungsversammlungParitaetsangaben(getAnwenderDaten());
			} else {
				statusDetailsAufstellungsversammlungParitaetsangaben = Collections.emptyList();
			}
		}
		return statusDetailsAufstellungsversammlungParitaetsangaben;
	}
	
	public boolean isAufstellungsversammlungParitaetsangabenErfassen() {
		return aufstellungsversammlungKonfiguration.isParitaetsangabenErfassen();
	}
	
	public AnwendungBereichStatus getStatusAufstellungsversammlungBeteiligte() {
		if (statusAufstellungsversammlungBeteiligte == null) {
			statusAufstellungsversammlungBeteiligte = ermittleStatusAufstellungsversammlungBeteiligte();
		}
		return statusAufstellungsversammlungBeteiligte;
	}
	
	/**
	 * Same scheme for the participants of the assembly's minutes.
	 */
	private AnwendungBereichStatus ermittleStatusAufstellungsversammlungBeteiligte() {
		if (!isAufstellungsversammlungBeteiligteErfassen()) {
			return AnwendungBereichStatus.ERFASST;
		}
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (getAnwenderDaten().getAufstellungsversammlung().getNiederschrift().isBeteiligteBlank()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}
	
	public String getStatusLabelAufstellungsversammlungBeteiligteKurz() {
		if (statusLabelAufstellungsversammlungBeteiligteKurz == null) {
			if (isAufstellungsversammlungBeteiligteErfassen()) {
				statusLabelAufstellungsversammlungBeteiligteKurz = getStatusLabelKurz(
						warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE)
								.size());
			} else {
				statusLabelAufstellungsversammlungBeteiligteKurz = getStatusLabelKurz(0);
			}
		}
		return statusLabelAufstellungsversammlungBeteiligteKurz;
	}
	
	public String getStatusLabelAufstellungsversammlungBeteiligteLang() {
		if (statusLabelAufstellungsversammlungBeteiligteLang == null) {
			statusLabelAufstellungsversammlungBeteiligteLang = getStatusLabelLang(getStatusAufstellungsversammlungBeteiligte());
		}
		return statusLabelAufstellungsversammlungBeteiligteLang;
	}
	
	public List<String> getStatusDetailsAufstellungsversammlungBeteiligte() {
		if (statusDetailsAufstellungsversammlungBeteiligte == null) {
			if (isAufstellungsversammlungBeteiligteErfassen()) {
				statusDetailsAufstellungsversammlungBeteiligte = getWvpWarnungenLokalisierer().lokalisiereWarnungenAufstellungsversammlungBeteiligte(
						getAnwenderDaten());
			} else {
				statusDetailsAufstellungsversammlungBeteiligte = Collections.emptyList();
			}
		}
		return statusDetailsAufstellungsversammlungBeteiligte;
	}
	
	public boolean isAufstellungsversammlungBeteiligteErfassen() {
		return aufstellungsversammlungKonfiguration.isBeteiligteErfassen();
	}

	public boolean isAufstellungsversammlungBewerberErfassen() {
		return aufstellungsversammlungKonfiguration.isBewerberErfassen();
	}

	/**
	 * The minutes tile replaces the assembly tile only when configured and only while several
	 * assemblies cannot be captured.
	 */
	public boolean isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite() {
		return aufstellungsversammlungKonfiguration.isKachelNiederschriftErsetztAufstellungsversammlung() && !isMehrereAufstellungsversammlungenErfassbar();
	}

	public boolean isMehrereAufstellungsversammlungenErfassbar() {
		return aufstellungsversammlungKonfiguration.isMehrereAufstellungsversammlungenErfassbar();
	}

	public boolean isAufstellungsverammlungenUnterWahlvorschlaegeErfassen() {
		return aufstellungsversammlungKonfiguration.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen();
	}

	/**
	 * The list tile replaces the proposal tile only when configured and while several lists are
	 * actually rendered.
	 */
	public boolean isKachelListeErsetztWahlvorschlagAufStartseite() {
		return wahlvorschlagKonfiguration.isKachelListeErsetztWahlvorschlag() && isMehrereListenRendered();
	}

	public boolean isVertrauenspersonenJeListeErfassen() {
		return wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen();
	}

	/**
	 * The answer depends on both the user data and the election, so it is asked afresh on each
	 * call.
	 */
	public boolean isAngabenZuAnlagenJeListeErfassen() {
		return wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(getAnwenderDaten(), getWahlDAO().getWahl());
	}

	/**
	 * Any count above zero becomes its decimal text, for example 3 gives "3". Zero or a negative
	 * count gives "", so a view shows a badge only when warnings exist.
	 */
	public static String getStatusLabelKurz(int anzahlWarnungen) {
		if (anzahlWarnungen > 0) {
			return String.valueOf(anzahlWarnungen);
		}
		return "";
	}
	
	/**
	 * -1 tells the two-argument variant to use the warning text without a count.
	 */
	private String getStatusLabelLang(AnwendungBereichStatus status) {
		return getStatusLabelLang(status, -1);
	}
	
	/**
	 * status must not be null, because switching on a null enum throws a NullPointerException.
	 * With a count other than -1 the warning text includes the number, for example
	 * "status.label.warnung.mit.anzahl" with 4.
	 */
	private String getStatusLabelLang(AnwendungBereichStatus status, int anzahlWarnungen) {
		switch (status) {
		case NICHT_ERFASST:
			return messages.getMessageForMessageKey("status.label.nicht.erfasst");
		case ERFASST:
			return messages.getMessageForMessageKey("status.label.erfasst");
		case WARNUNG_VORHANDEN:
			if (anzahlWarnungen == -1) {
				return messages.getMessageForMessageKey("status.label.warnung");
			} else {
				return messages.getMessageForMessageKey("status.label.warnung.mit.anzahl", anzahlWarnungen);
			}
		default:
			return "";
		}
	}
	
	public AnwendungBereichStatus getStatusNiederschrift() {
		if (statusNiederschrift == null) {
			statusNiederschrift = ermittleStatusNiederschrift();
		}
		return statusNiederschrift;
	}

	/**
	 * Uses the minutes read directly from the user data. Warnings win over blankness, as in every
	 * area.
	 */
	private AnwendungBereichStatus ermittleStatusNiederschrift() {
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.NIEDERSCHRIFT)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		if (isNiederschriftBlank()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	/**
	 * Parity data and participants are separate areas when configured, with their own status. So
	 * they only count towards blankness of the minutes when they are not captured separately. For
	 * example, with parity captured separately only the base minutes must be blank; without it the
	 * minutes are blank only if both the base part and the parity part are blank.
	 */
	protected boolean isNiederschriftBlank() {
		WvpNiederschrift niederschrift = getAnwenderDaten().getNiederschrift();
		boolean result = niederschrift.isBlankOhneBeteiligteUndParitaetsangaben();
		if (!isAufstellungsversammlungParitaetsangabenErfassen()) {
			// Nur wenn die Paritätsangaben nicht erfasst werden müssen, werden diese zur Berechnung herangezogen
			result &= niederschrift.isParitaetsangabenBlank();
		}
		if (!isAufstellungsversammlungBeteiligteErfassen()) {
			// Nur wenn die Beteiligten nicht erfasst werden müssen, werden diese zur Berechnung herangezogen
			result &= niederschrift.isBeteiligteBlank();
		}
		return result;
	}

	public String getStatusLabelNiederschriftKurz() {
		if (statusLabelNiederschriftKurz == null) {
			statusLabelNiederschriftKurz = getStatusLabelKurz(
					warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.NIEDERSCHRIFT)
							.size());
		}
		return statusLabelNiederschriftKurz;
	}

	public String getStatusLabelNiederschriftLang() {
		if (statusLabelNiederschriftLang == null) {
			statusLabelNiederschriftLang = getStatusLabelLang(getStatusNiederschrift());
		}
		return statusLabelNiederschriftLang;
	}

	public List<String> getStatusDetailsNiederschrift() {
		if (statusDetailsNiederschrift == null) {
			statusDetailsNiederschrift = getWvpWarnungenLokalisierer().lokalisiereWarnungenNiederschrift(getAnwenderDaten());
		}
		return statusDetailsNiederschrift;
	}

	/**
	 * Not cached, because it is called once per minutes id when the proposal details collect every
	 * assembly's minutes warnings.
	 */
	public List<String> getStatusDetailsNiederschrift(String niederschriftId) {
		return getWvpWarnungenLokalisierer().lokalisiereWarnungenNiederschrift(getAnwenderDaten(), niederschriftId);
	}

	public AnwendungBereichStatus getStatusAufstellungsversammlung() {
		if (statusAufstellungsversammlung == null) {
			statusAufstellungsversammlung = ermittleStatusAufstellungsversammlung();
		}
		return statusAufstellungsversammlung;
	}

	/**
	 * Ermittelt den Gesamtstatus der Aufstellungsversammlung aus den Status ihrer Teilbereiche. Wenn nichts erfasst
	 * ist, gilt der Bereich als nicht erfasst.
	 * 
	 * @return statusAufstellungsversammlung
	 */
	protected AnwendungBereichStatus ermittleStatusAufstellungsversammlung() {
		// The erfassung kind is dereferenced below, so user data must supply one. Each part getter
		// called here also fills that part's cache.
		WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt = getAufstellungsversammlungErfassungArt();
		AnwendungBereichStatus statusNiederschrift = getStatusNiederschrift();
		AnwendungBereichStatus statusAufstellungsversammlungBewerber = getStatusAufstellungsversammlungBewerber();
		AnwendungBereichStatus statusAufstellungsversammlungAbstimmungsergebnisse = getStatusAufstellungsversammlungAbstimmungsergebnisse();
		AnwendungBereichStatus statusAufstellungsversammlungParitaetsangaben = getStatusAufstellungsversammlungParitaetsangaben();
		AnwendungBereichStatus statusAufstellungsversammlungVertrauenspersonen = getStatusAufstellungsversammlungVertrauenspersonen();
		AnwendungBereichStatus statusAufstellungsversammlungBeteiligte = getStatusAufstellungsversammlungBeteiligte();
		// NICHT_ERFASST is returned when the capture kind asks the user first, or when capture is
		// active and no part has been captured. When capture is turned off the check is passed
		// and, since the next check also skips it, the result is ERFASST.
		if (!((!aufstellungsversammlungErfassungArt.isNachfragen())
				&& (aufstellungsversammlungErfassungArt.isNichtErfassen()
						|| !(statusNiederschrift.isNichtErfasst())
						|| !statusAufstellungsversammlungBewerber.isNichtErfasst()
						|| (!statusAufstellungsversammlungAbstimmungsergebnisse.isNichtErfasst()
								&& isAufstellungsversammlungAbstimmungsergebnisseErfassen())
						|| (!statusAufstellungsversammlungParitaetsangaben.isNichtErfasst()
								&& isAufstellungsversammlungParitaetsangabenErfassen())
						|| (!statusAufstellungsversammlungVertrauenspersonen.isNichtErfasst()
								&& isAufstellungsversammlungVertrauenspersonenErfassen())
						|| (!statusAufstellungsversammlungBeteiligte.isNichtErfasst()
								&& isAufstellungsversammlungBeteiligteErfassen())))) {
			// Wenn alles nicht erfasst ist, gilt der Status der Aufstellungsversammlung als nicht erfasst.
			// Paritätsangaben, Abstimmungsergebnisse, Vertrauenspersonen und Beteiligte zählen nur, wenn sie erfasst werden sollen.
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		// Optional parts that are not configured report ERFASST from their own methods, so only
		// configured parts can make this branch return a warning. For example, with capture
		// active, captured minutes and NICHT_ERFASST assembly candidates, the first check passes
		// and this one returns WARNUNG_VORHANDEN.
		if (!aufstellungsversammlungErfassungArt.isNichtErfassen()
				&& (!statusNiederschrift.isErfasstUndOhneWarnungen()
						|| !statusAufstellungsversammlungBewerber.isErfasstUndOhneWarnungen()
						|| !statusAufstellungsversammlungAbstimmungsergebnisse.isErfasstUndOhneWarnungen()
						|| !statusAufstellungsversammlungParitaetsangaben.isErfasstUndOhneWarnungen()
						|| !statusAufstellungsversammlungVertrauenspersonen.isErfasstUndOhneWarnungen()
						|| !statusAufstellungsversammlungBeteiligte.isErfasstUndOhneWarnungen())) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	/**
	 * Counts only when the capture kind is to capture; otherwise the label stays "". The count is
	 * the warnings of the assembly context kinds plus the weighted candidate count, plus one for
	 * each configured part still not captured when the composite status has warnings. For example,
	 * 2 minutes warnings and uncaptured but configured participants give 2 + 1 = 3.
	 */
	public String getStatusLabelAufstellungsversammlungKurz() {
		if (statusLabelAufstellungsversammlungKurz == null) {
			int anzahlWarnungen = 0;
			if (getAufstellungsversammlungErfassungArt().isErfassen()) {
				List<WvpWarnung> warnungenInKontextArt = warnungDAO.findWarnungenInKontextArt(
						WvpWarnungKontextArt.NIEDERSCHRIFT,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE);
				anzahlWarnungen = warnungenInKontextArt.size();
				anzahlWarnungen += getAnzahlAufstellungsversammlungBewerberMitWarnungen();
				if (getStatusAufstellungsversammlung().isMitWarnungen()) {
					if (getStatusNiederschrift().isNichtErfasst()) {
						anzahlWarnungen++;
					}
					if (getStatusAufstellungsversammlungBewerber().isNichtErfasst()) {
						anzahlWarnungen++;
					}
					if (isAufstellungsversammlungVertrauenspersonenErfassen() && getStatusAufstellungsversammlungVertrauenspersonen().isNichtErfasst()) {
						anzahlWarnungen++;
					}
					if (isAufstellungsversammlungAbstimmungsergebnisseErfassen() && getStatusAufstellungsversammlungAbstimmungsergebnisse().isNichtErfasst()) {
						anzahlWarnungen++;
					}
					if (isAufstellungsversammlungParitaetsangabenErfassen() && getStatusAufstellungsversammlungParitaetsangaben().isNichtErfasst()) {
						anzahlWarnungen++;
					}
					if (isAufstellungsversammlungBeteiligteErfassen() && getStatusAufstellungsversammlungBeteiligte().isNichtErfasst()) {
						anzahlWarnungen++;
					}
				}
			}
			statusLabelAufstellungsversammlungKurz = getStatusLabelKurz(anzahlWarnungen);
		}
		return statusLabelAufstellungsversammlungKurz;
	}

	public String getStatusLabelAufstellungsversammlungLang() {
		if (statusLabelAufstellungsversammlungLang == null) {
			statusLabelAufstellungsversammlungLang = getStatusLabelLang(getStatusAufstellungsversammlung());
		}
		return statusLabelAufstellungsversammlungLang;
	}

	/**
	 * Built once per request as a new list. First comes one "not captured" line per configured
	 * part that is still empty, then the detail warnings in a fixed order. Candidate details come
	 * last and are requested with true, so they are cut to MAX_ANZAHL_BEWERBER_WARNUNGEN entries.
	 */
	public List<String> getStatusDetailsAufstellungsversammlung() {
		if (statusDetailsAufstellungsversammlung == null) {
			statusDetailsAufstellungsversammlung = new ArrayList<>();
			if (getAufstellungsversammlungErfassungArt().isErfassen()) {
				if (getStatusAufstellungsversammlung().isMitWarnungen()) {
					String nichtErfasstMsg = messages.getMessageForMessageKey("status.label.nicht.erfasst");
					if (getStatusNiederschrift().isNichtErfasst()) {
						// Der Bereich Niederschrift ist nicht erfasst.
						String panelTitle = messages.getMessageForMessageKey("aufstellungsversammlung.panel.title.niederschrift");
						statusDetailsAufstellungsversammlung.add(panelTitle + " " + nichtErfasstMsg);
					}
					if (getStatusAufstellungsversammlungBewerber().isNichtErfasst()) { 
						// Der Bereich Bewerber ist nicht erfasst.
						String panelTitle = messages.getMessageForMessageKey("aufstellungsversammlung.panel.title.bewerber");
						statusDetailsAufstellungsversammlung.add(panelTitle + " " + nichtErfasstMsg);
					}
					if (isAufstellungsversammlungAbstimmungsergebnisseErfassen()
							&& getStatusAufstellungsversammlungAbstimmungsergebnisse().isNichtErfasst()) {
						// Der Bereich Abstimmungsergebnisse ist nicht erfasst.
						String panelTitle = messages.getMessageForMessageKey("aufstellungsversammlung.panel.title.abstimmungsergebnisse");
						statusDetailsAufstellungsversammlung.add(panelTitle + " " + nichtErfasstMsg);
					}
					if (isAufstellungsversammlungParitaetsangabenErfassen()
							&& getStatusAufstellungsversammlungParitaetsangaben().isNichtErfasst()) {
						// Der Bereich Paritätsangaben ist nicht erfasst.
						String panelTitle = messages.getMessageForMessageKey("aufstellungsversammlung.panel.title.paritaetsangaben");
						statusDetailsAufstellungsversammlung.add(panelTitle + " " + nichtErfasstMsg);
					}
					if (isAufstellungsversammlungVertrauenspersonenErfassen()
							&& getStatusAufstellungsversammlungVertrauenspersonen().isNichtErfasst()) {
						// Der Bereich Vertrauenspersonen ist nicht erfasst.
						String panelTitle = messages.getMessageForMessageKey("aufstellungsversammlung.panel.title.vertrauenspersonen");
						statusDetailsAufstellungsversammlung.add(panelTitle + " " + nichtErfasstMsg);
					}
					if (isAufstellungsversammlungBeteiligteErfassen()
							&& getStatusAufstellungsversammlungBeteiligte().isNichtErfasst()) {
						// Der Bereich Beteiligte ist nicht erfasst.
						String panelTitle = messages.getMessageForMessageKey("aufstellungsversammlung.panel.title.beteiligte");
						statusDetailsAufstellungsversammlung.add(panelTitle + " " + nichtErfasstMsg);
					}
				}
				// Detailwarnungen
				statusDetailsAufstellungsversammlung.addAll(getStatusDetailsNiederschrift());
				statusDetailsAufstellungsversammlung.addAll(getStatusDetailsAufstellungsversammlungAbstimmungsergebnisse());
				statusDetailsAufstellungsversammlung.addAll(getStatusDetailsAufstellungsversammlungParitaetsangaben());
				statusDetailsAufstellungsversammlung.addAll(getStatusDetailsAufstellungsversammlungVertrauenspersonen());
				statusDetailsAufstellungsversammlung.addAll(getStatusDetailsAufstellungsversammlungBeteiligte());
				statusDetailsAufstellungsversammlung.addAll(getStatusDetailsAufstellungsversammlungBewerber(true));
			}
		}
		return statusDetailsAufstellungsversammlung;
	}

	/**
	 * Ermittelt den Gesamtstatus des Wahlvorschlags aus den Status seiner Teilbereiche. Wenn nichts erfasst ist, gilt
	 * der Bereich als nicht erfasst.
	 * 
	 * @return statusWahlvorschlag
	 */
	public AnwendungBereichStatus getStatusWahlvorschlag() {
		if (statusWahlvorschlag == null) {
			statusWahlvorschlag = ermittleStatusWahlvorschlag();
		}
		return statusWahlvorschlag;
	}

	/**
	 * The order of checks decides the result. Nothing captured anywhere gives NICHT_ERFASST, every
	 * applicable part clean gives ERFASST, and anything in between gives WARNUNG_VORHANDEN. For
	 * example, captured candidates with no confidants fail both checks and yield
	 * WARNUNG_VORHANDEN.
	 */
	private AnwendungBereichStatus ermittleStatusWahlvorschlag() {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		AnwendungBereichStatus statusBewerber = getStatusBewerber();
		AnwendungBereichStatus statusVertrauenspersonen = getStatusVertrauenspersonen();
		AnwendungBereichStatus statusWahlvorschlagsunterzeichnende = getStatusWahlvorschlagsunterzeichnende();
		AnwendungBereichStatus statusAnlagen = getStatusAnlagen();
		AnwendungBereichStatus statusAufstellungsversammlung = getStatusAufstellungsversammlung();
		// Besides the part statuses, this also requires the confidant and signatory collections to
		// be empty and, in per-list mode, every list's attachment data to be blank, so a partly
		// filled area does not make the whole proposal look untouched. The assembly only counts
		// when captured under the proposals and capture is not turned off.
		if (statusBewerber.isNichtErfasst()
				&& ((statusVertrauenspersonen.isNichtErfasst() && anwenderDaten.getVertrauenspersonen().isEmpty())
						|| !isVertrauenspersonenErfassen())
				&& ((statusWahlvorschlagsunterzeichnende.isNichtErfasst() && anwenderDaten.getWahlvorschlagsunterzeichnende().isEmpty())
						|| !isWahlvorschlagsunterzeichnendeErfassen())
				&& statusAnlagen.isNichtErfasst()
				&& (!isAngabenZuAnlagenJeListeErfassen() || anwenderDaten.getListen().stream()
						.allMatch(liste -> liste.getAngabenZuAnlagen() == null || liste.getAngabenZuAnlagen().isBlank()))
				&& (!isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()
						|| getAufstellungsversammlungErfassungArt().isNichtErfassen()
						|| statusAufstellungsversammlung.isNichtErfasst())) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		if (statusBewerber.isErfasstUndOhneWarnungen()
				&& (statusVertrauenspersonen.isErfasstUndOhneWarnungen() || !isVertrauenspersonenErfassen())
				&& (statusWahlvorschlagsunterzeichnende.isErfasstUndOhneWarnungen() || !isWahlvorschlagsunterzeichnendeErfassen())
				&& statusAnlagen.isErfasstUndOhneWarnungen()
				&& (!isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()
						|| statusAufstellungsversammlung.isErfasstUndOhneWarnungen())) {
			return AnwendungBereichStatus.ERFASST;
		}
		return AnwendungBereichStatus.WARNUNG_VORHANDEN;
	}

	public String getStatusLabelWahlvorschlagKurz() {
		if (statusLabelWahlvorschlagKurz == null) {
			// Counts the warnings of the confidant, attachment and signatory kinds plus the
			// weighted candidate count.
			int anzahlWarnungen = warnungDAO.findWarnungenInKontextArt(
					WvpWarnungKontextArt.VERTRAUENSPERSON,
					WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON,
					WvpWarnungKontextArt.ANLAGEN,
					WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER)
					.size();
			anzahlWarnungen += getAnzahlBewerberMitWarnungen();
			// Assembly warnings only belong to the proposal when assemblies are captured under the
			// proposals.
			if (isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
				anzahlWarnungen += warnungDAO.findWarnungenInKontextArt(
						WvpWarnungKontextArt.NIEDERSCHRIFT,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON,
						WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE).size();
			}
			// Each part that is applicable and still not captured adds one, but only while the
			// composite status has warnings, so an untouched proposal shows no count.
			if (getStatusWahlvorschlag().isMitWarnungen()) {
				if (getStatusBewerber().isNichtErfasst()) {
					anzahlWarnungen++;
				}
				if (isVertrauenspersonenErfassen() && getStatusVertrauenspersonen().isNichtErfasst()) {
					anzahlWarnungen++;
				}
				if (isWahlvorschlagsunterzeichnendeErfassen() && getStatusWahlvorschlagsunterzeichnende().isNichtErfasst()) {
					anzahlWarnungen++;
				}
				if (getStatusAnlagen().isNichtErfasst()) {
					anzahlWarnungen++;
				}
				if (isAufstellungsverammlungenUnterWahlvorschlaegeErfassen() && getStatusAufstellungsversammlung().isNichtErfasst()) {
					anzahlWarnungen++;
				}
			}
			statusLabelWahlvorschlagKurz = getStatusLabelKurz(anzahlWarnungen);
		}
		return statusLabelWahlvorschlagKurz;
	}

	public String getStatusLabelWahlvorschlagLang() {
		if (statusLabelWahlvorschlagLang == null) {
			statusLabelWahlvorschlagLang = getStatusLabelLang(getStatusWahlvorschlag());
		}
		return statusLabelWahlvorschlagLang;
	}

	/**
	 * Built once per request as a new list. First come "not captured" lines for empty parts, then
	 * attachment, confidant, signatory and untruncated candidate details, then the minutes details
	 * of each assembly when assemblies are captured under the proposals. The whole list is then
	 * cut to 30 entries; for example 40 entries keep 29 and report 40 - 30 + 1 = 11 hidden.
	 */
	public List<String> getStatusDetailsWahlvorschlag() {
		if (statusDetailsWahlvorschlag == null) {
			statusDetailsWahlvorschlag = new ArrayList<>();
			WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			if (getStatusWahlvorschlag().isMitWarnungen()) {
				String nichtErfasstMsg = messages.getMessageForMessageKey("status.label.nicht.erfasst");
				if (getStatusBewerber().isNichtErfasst()) {
					// Der Bereich Bewerber ist nicht erfasst.
					String panelTitle = messages.getMessageForMessageKey("wahlvorschlag.panel.title.bewerber");
					statusDetailsWahlvorschlag.add(panelTitle + " " + nichtErfasstMsg);
				}
				if (isVertrauenspersonenErfassen() && getStatusVertrauenspersonen().isNichtErfasst()) {
					// Der Bereich Vertrauenspersonen ist nicht erfasst.
					String panelTitle = messages.getMessageForMessageKey("wahlvorschlag.panel.title.vertrauenspersonen");
					String warnungText = panelTitle + " " + nichtErfasstMsg;
					// In per-list mode the text is prefixed with the lists still missing
					// confidants. Each list is named by the first of its assigned areas, or "" if
					// it has none.
					if (isVertrauenspersonenJeListeErfassen() && !anwenderDaten.getListen().isEmpty()) {
						String listenNamen = anwenderDaten.getListen().stream()
								.filter(liste -> liste.getVertrauenspersonIds() == null || liste.getVertrauenspersonIds().isEmpty())
								.map(liste -> liste.getZugeordneteGebiete(wahlDAO.getGebiete()).stream().findFirst().map(WvpGebiet::getName).orElse(""))
								.collect(Collectors.joining(", "));
						warnungText = messages.getMessageForMessageKey("warnung.prefix.liste.kontext",
								new Object[] { StringJoiner.joinWithComma(listenNamen) }) + " " + warnungText;
					}
					statusDetailsWahlvorschlag.add(warnungText);
				}
				if (getStatusAnlagen().isNichtErfasst()) {
					// Der Bereich Anlagen ist nicht erfasst.
					String panelTitle = messages.getMessageForMessageKey("wahlvorschlag.panel.title.anlagen");
					String warnungText = panelTitle + " " + nichtErfasstMsg;
					// Same per-list prefix for attachments, naming lists whose attachment data is
					// null or blank.
					if (isAngabenZuAnlagenJeListeErfassen() && !anwenderDaten.getListen().isEmpty()) {
						String listenNamen = anwenderDaten.getListen().stream()
								.filter(liste -> liste.getAngabenZuAnlagen() == null || liste.getAngabenZuAnlagen().isBlank())
								.map(liste -> liste.getZugeordneteGebiete(wahlDAO.getGebiete()).stream().findFirst().map(WvpGebiet::getName).orElse(""))
								.collect(Collectors.joining(", "));
						warnungText = messages.getMessageForMessageKey("warnung.prefix.liste.kontext",
								new Object[] { StringJoiner.joinWithComma(listenNamen) }) + " " + warnungText;
					}
					statusDetailsWahlvorschlag.add(warnungText);
				}
				if (isWahlvorschlagsunterzeichnendeErfassen() && getStatusWahlvorschlagsunterzeichnende().isNichtErfasst()) {
					// Der Bereich Wahlvorschlagsunterzeichnende ist nicht erfasst.
					String panelTitle = messages.getMessageForMessageKey("wahlvorschlag.panel.title.wahlvorschlagsunterzeichnende");
					String warnungText = panelTitle + " " + nichtErfasstMsg;
					statusDetailsWahlvorschlag.add(warnungText);
				}
				// Uses the list panel's minutes title for an assembly that is not captured under
				// the proposals.
				if (isAufstellungsverammlungenUnterWahlvorschlaegeErfassen() && getStatusAufstellungsversammlung().isNichtErfasst()) {
					String panelTitle = messages.getMessageForMessageKey("liste.panel.title.niederschrift");
					statusDetailsWahlvorschlag.add(panelTitle + " " + nichtErfasstMsg);
				}
			}
			statusDetailsWahlvorschlag.addAll(getStatusDetailsAnlagen());
			statusDetailsWahlvorschlag.addAll(getStatusDetailsVertrauenspersonen());
			statusDetailsWahlvorschlag.addAll(getStatusDetailsWahlvorschlagsunterzeichnende());
			statusDetailsWahlvorschlag.addAll(getStatusDetailsBewerber(false));
			if (isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
				// Minutes details are collected by each assembly's minutes id, so warnings of
				// every assembly appear, not only those of the user data's own minutes.
				anwenderDaten.getAufstellungsversammlungen().stream()
						.map(WvpAufstellungsversammlung::getNiederschrift)
						.forEach(niederschrift -> statusDetailsWahlvorschlag.addAll(getStatusDetailsNiederschrift(niederschrift.getId())));
			}
			statusDetailsWahlvorschlag = kuerzeListeAnWarnungen(statusDetailsWahlvorschlag, MAX_ANZAHL_WAHLVORSCHLAG_WARNUNGEN);
		}
		return statusDetailsWahlvorschlag;
	}

	public List<String> getStatusDetailsAbweichungenZurAufstellungsversammlung() {
		if (statusDetailsAbweichungenZurAufstellungsversammlung == null) {
			statusDetailsAbweichungenZurAufstellungsversammlung = getWvpWarnungenLokalisierer().lokalisiereWarnungenAbweichungenZurAufstellungsversammlung(getAnwenderDaten());
		}
		return statusDetailsAbweichungenZurAufstellungsversammlung;
	}

	public AnwendungBereichStatus getStatusAnlagen() {
		if (statusAnlagen == null) {
			statusAnlagen = ermittleStatusAnlagen();
		}
		return statusAnlagen;
	}
	
	/**
	 * Like the confidants: warnings first. Then, in per-list mode, no lists or any list with null
	 * or blank attachment data means not captured; otherwise the blank global attachment data
	 * does.
	 */
	protected AnwendungBereichStatus ermittleStatusAnlagen() {
		if (warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.ANLAGEN)) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if ((!isAngabenZuAnlagenJeListeErfassen() && anwenderDaten.getAngabenZuAnlagen().isBlank())
				|| (isAngabenZuAnlagenJeListeErfassen()
						&& (anwenderDaten.getListen().isEmpty()
								|| anwenderDaten.getListen()
										.stream()
										.anyMatch(liste -> liste.getAngabenZuAnlagen() == null || liste.getAngabenZuAnlagen().isBlank())))) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	public String getStatusLabelAnlagenKurz() {
		if (statusLabelAnlagenKurz == null) {
			statusLabelAnlagenKurz = getStatusLabelKurz(
					warnungDAO.findWarnungenInKontextArt(WvpWarnungKontextArt.ANLAGEN)
							.size());
		}
		return statusLabelAnlagenKurz;
	}

	public String getStatusLabelAnlagenLang() {
		if (statusLabelAnlagenLang == null) {
			statusLabelAnlagenLang = getStatusLabelLang(getStatusAnlagen());
		}
		return statusLabelAnlagenLang;
	}

	public List<String> getStatusDetailsAnlagen() {
		if (statusDetailsAnlagen == null) {
			statusDetailsAnlagen = getWvpWarnungenLokalisierer().lokalisiereWarnungenAnlagen(getAnwenderDaten());
		}
		return statusDetailsAnlagen;
	}

	public String getSummaryAnlagen() {
		if (summaryAnlagen == null) {
			summaryAnlagen = ermittleSummaryAnlagen();
		}
		return summaryAnlagen;
	}
	
	/**
	 * The total comes from the summing helper for all lists. Any positive total gives the count
	 * text. A total of 0 gives the not-captured text only while the area status is NICHT_ERFASST,
	 * and "" otherwise, for example when warnings exist.
	 */
	private String ermittleSummaryAnlagen() {
		int anzahlAnlagenGesamt = anzahlAnlagenSummierer.getAnzahlAnlagenOderSummeWennNullFuerAlleListen(getAnwenderDaten(), getWahlDAO().getWahl());
		if (anzahlAnlagenGesamt > 0) {
			return messages.getMessageForMessageKey("uebersicht.panel.summary.anlagen", anzahlAnlagenGesamt);
		} else if (getStatusAnlagen().isNichtErfasst()) {
			return messages.getMessageForMessageKey("uebersicht.panel.summary.nicht.erfasst");
		} else {
			return "";
		}
	}

	/**
	 * Computed with the same call as the summary, but cached independently of it.
	 */
	public int getAnzahlAnlagenGesamt() {
		if (anzahlAnlagenGesamt == null) {
			anzahlAnlagenGesamt = anzahlAnlagenSummierer.getAnzahlAnlagenOderSummeWennNullFuerAlleListen(getAnwenderDaten(), getWahlDAO().getWahl());
		}
		return anzahlAnlagenGesamt;
	}

	public AnwendungBereichStatus getStatusAbgabe() {
		if (statusAbgabe == null) {
			statusAbgabe = ermittleStatusAbgabe();
		}
		return statusAbgabe;
	}
	
	/**
	 * Maps the displayed submission status to the area status: initial is not captured, anything
	 * short of submitted is a warning, and submitted is captured.
	 */
	private AnwendungBereichStatus ermittleStatusAbgabe() {
		WvpAbgabeStatus abgabeStatus = ermittleAnzuzeigendenAbgabeStatus();
		if (abgabeStatus.isInitial()) {
			return AnwendungBereichStatus.NICHT_ERFASST;
		} else if (!abgabeStatus.isEingereicht()) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		return AnwendungBereichStatus.ERFASST;
	}

	/**
	 * Built once per request. It lists in order the missing steps: not finalized, not printed
	 * (displayed status at or before AUSDRUCKEN by index), not signed, and not submitted. Each
	 * applies independently, so up to four entries appear.
	 */
	public List<String> getStatusDetailsAbgabe() {
		if (statusDetailsAbgabe == null) {
			statusDetailsAbgabe = new ArrayList<>();
			WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			WvpAbgabe abgabe = anwenderDaten.getAbgabe();
			WvpAbgabeStatus abgabeStatus = ermittleAnzuzeigendenAbgabeStatus();
			if (!isFinalisiert()) {
				statusDetailsAbgabe.add(messages.getMessageForMessageKey("abgabe.status.detail.nicht.finalisiert"));
			}
			if (abgabeStatus.getIndex() <= WvpAbgabeStatus.AUSDRUCKEN.getIndex()) {
				statusDetailsAbgabe.add(messages.getMessageForMessageKey("abgabe.status.detail.nicht.ausgedruckt"));
			}
			if (!isAbgabeUnterschriftenVorhanden(abgabe)) {
				statusDetailsAbgabe.add(messages.getMessageForMessageKey("abgabe.status.detail.nicht.unterschrieben"));
			}
			if (!abgabeStatus.isEingereicht()) {
				statusDetailsAbgabe.add(messages.getMessageForMessageKey("abgabe.status.detail.nicht.eingereicht"));
			}
		}
		return statusDetailsAbgabe;
	}

	protected boolean isAbgabeUnterschriftenVorhanden(WvpAbgabe abgabe) {
		return abgabe.isUnterschriftenVorhanden();
	}

	public String getSummaryAbgabe() {
		if (summaryAbgabe == null) {
			summaryAbgabe = ermittleSummaryAbgabe();
		}
		return summaryAbgabe;
	}
	
	private String ermittleSummaryAbgabe() {
		WvpAbgabeStatus abgabeStatus = ermittleAnzuzeigendenAbgabeStatus();
		if (abgabeStatus.isInitial()) {
			return messages.getMessageForMessageKey("uebersicht.panel.summary.nicht.eingereicht");
		} else if (abgabeStatus.isEingereicht()) {
			return messages.getMessageForMessageKey("uebersicht.panel.summary.eingereicht");
		} else {
			return messages.getMessageForMessageKey("uebersicht.panel.subtitle.abgabe", messages.lokalisiere(abgabeStatus));
		}
	}

	/**
	 * Starts from the current status. Only for finalized data is it raised according to the
	 * progress. If the final form was downloaded and signatures exist, the maximum status reached
	 * is shown. If downloaded without signatures, at least UNTERSCHREIBEN is shown. If not
	 * downloaded, at least AUSDRUCKEN is shown. For example, finalized data not yet downloaded
	 * whose current index is below AUSDRUCKEN displays AUSDRUCKEN. The comparisons rely on
	 * getIndex ordering the steps.
	 */
	private WvpAbgabeStatus ermittleAnzuzeigendenAbgabeStatus() {
		WvpAbgabe abgabe = getAnwenderDaten().getAbgabe();
		WvpAbgabeStatus abgabeStatus = abgabe.getAbgabeStatusAktuell();
		if (isFinalisiert()) {
			if (abgabe.isFinalesFormularHeruntergeladen()) {
				if (isAbgabeUnterschriftenVorhanden(abgabe)) {
					abgabeStatus = abgabe.getAbgabeStatusMaxErreicht();
				} else if (abgabeStatus.getIndex() < WvpAbgabeStatus.UNTERSCHREIBEN.getIndex()) {
					abgabeStatus = WvpAbgabeStatus.UNTERSCHREIBEN;
				}
			} else if (abgabeStatus.getIndex() < WvpAbgabeStatus.AUSDRUCKEN.getIndex()) {
				abgabeStatus = WvpAbgabeStatus.AUSDRUCKEN;
			}
		}
		return abgabeStatus;
	}

	public boolean isWahlMitMehrerenListen() {
		if (wahlMitMehrerenListen == null) {
			wahlMitMehrerenListen = getWahlDAO().isWahlMitMehrerenListen();
		}
		return wahlMitMehrerenListen;
	}

	/**
	 * The two single-list entry kinds never render several lists, whatever the election allows;
	 * every other kind follows isWahlMitMehrerenListen.
	 */
	public boolean isMehrereListenRendered() {
		if (mehrerenListenRendered == null) {
			// Bei einer Liste für alle Wahlkreise bzw. für einen Wahlkreis
			// werden keine mehreren Listen angezeigt.
			WvpListenEingabeArt eingabeArt = getAnwenderDaten().getBasisdaten().getListenEingabeArt();
			if (eingabeArt == WvpListenEingabeArt.LISTE_FUER_ALLE_WAHLKREISE
					|| eingabeArt == WvpListenEingabeArt.LISTE_FUER_EINEN_WAHLKREIS) {
				mehrerenListenRendered = false;
			} else {
				mehrerenListenRendered = isWahlMitMehrerenListen();
			}
		}
		return mehrerenListenRendered;
	}
	
	public boolean isWahlMitErsatzbewerbern() {
		if (wahlMitErsatzbewerbern == null) {
			wahlMitErsatzbewerbern = getWahlDAO().isMitErsatzbewerbern();
		}
		return wahlMitErsatzbewerbern;
	}

	/**
	 * Read once per request from the user data; the assembly status, labels and details all use
	 * this cached value.
	 */
	public WvpAufstellungsversammlungErfassungArt getAufstellungsversammlungErfassungArt() {
		if (aufstellungsversammlungErfassungArt == null) {
			aufstellungsversammlungErfassungArt = getAnwenderDaten().getAufstellungsversammlungErfassungArt();
		}
		return aufstellungsversammlungErfassungArt;
	}
	
	/**
	 * Handbook actions are off in this class: not rendered, with no URL and no download.
	 */
	public boolean isActionHandbuchRendered() {
		return false;
	}

	public String getHandbuchUrl() {
		return null;
	}

	public boolean isActionHandbuchHerunterladenRendered() {
		return false;
	}

	public StreamedContent getHandbuchDownload() {
		return null;
	}
	
	/**
	 * Offered only when the user data is bound to an election and its configuration kind is not
	 * FIX.
	 */
	public boolean isActionAnwenderDatenZuruecksetzenRendered() {
		return Objects.nonNull(getAnwenderDaten().getWahlId())
				&& getAnwenderDaten().getWvpWahlkonfigurationArt() != WvpWahlkonfigurationArt.FIX;
	}

	/**
	 * Order matters: the stored user data is reset first, then this bean's request caches and the
	 * session's list selection, so nothing left in the request reflects the old data. The start
	 * view id is returned as the navigation target.
	 */
	@Redirect
    public String setzeAnwenderDatenZurueck() {
        anwenderDatenDAO.resetAnwenderDaten();
		reset();
		listenSessionStore.reset();
		return startViewResolver.getStartViewId();
    }
	
}
