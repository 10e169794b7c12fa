/*
 * Turns the validation warnings stored in WvpAnwenderDaten into display strings, one list per form
 * area such as Basisdaten, Bewerber, Vertrauenspersonen, Unterzeichnende, Aufstellungsversammlung,
 * Niederschrift, Anlagen and Abweichungen. Warnings are found through WvpAnwenderDatenUtil, either
 * by kontext art or by an exact kontext, and every piece of text comes from the four functions
 * injected in the constructor, which are the only state. Each warning is rendered either as plain
 * text, with a kontext prefix, or through a message key with an argument. Several entry points
 * come in pairs, where the Niederschrift variant keeps only warnings whose detail reports itself
 * relevant for the Niederschrift.
 */
package de.quavatra.elect.wvp.business.model.control;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("java:S1192")
public class WvpWarnungenLokalisierer {

	/**
	 * Produces the text of a single warning; it is the final part of nearly every message built
	 * here.
	 */
	private final Function<WvpWarnung, String> lokalisiereWarnung;
	/**
	 * Produces the label for an enum constant; used for kontext art labels and for one warning
	 * detail in the Vertrauenspersonen list.
	 */
	private final Function<Enum<?>, String> lokalisiereEnum;
	/**
	 * Takes a key and an argument and returns formatted text; callers pass either a message key
	 * with a position number or an object id with a warning text.
	 */
	private final BiFunction<String, Object, String> lokalisiereObject;
	/**
	 * Produces the prefix for a warning kontext; callers concatenate it directly in front of the
	 * following text, with no separator.
	 */
	private final Function<WvpWarnungKontext, String> lokalisiereListeKontext;

	/**
	 * Stores the four functions as given, with no null checks, so a missing function only fails on
	 * its first use.
	 */
	public WvpWarnungenLokalisierer(Function<WvpWarnung, String> lokalisiereWarnung, Function<Enum<?>, String> lokalisiereEnum,
			BiFunction<String, Object, String> lokalisiereObject, Function<WvpWarnungKontext, String> lokalisiereListeKontext) {
		this.lokalisiereWarnung = lokalisiereWarnung;
		this.lokalisiereEnum = lokalisiereEnum;
		this.lokalisiereObject = lokalisiereObject;
		this.lokalisiereListeKontext = lokalisiereListeKontext;
	}

	public List<String> lokalisiereWarnungenPolitischeGruppe(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenPolitischeGruppe(anwenderDaten, false);
	}

	public List<String> lokalisiereWarnungenPolitischeGruppeFuerNiederschrift(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenPolitischeGruppe(anwenderDaten, true);
	}

	/**
	 * Output order follows the order returned by findWarnungenInKontextArt; unlike most other
	 * lists, these strings get no kontext prefix.
	 */
	private List<String> lokalisiereWarnungenPolitischeGruppe(WvpAnwenderDaten anwenderDaten, boolean nurNiederschriftRelevante) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		for (WvpWarnung warnung : WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, WvpWarnungKontextArt.BASISDATEN)) {
			// Relevance is checked against BASISDATEN, so a detail can be relevant here and not in
			// another kontext art.
			if (nurNiederschriftRelevante &&
					!warnung.getWarnungDetail().isRelevantFuerNiederschrift(WvpWarnungKontextArt.BASISDATEN)) {
				continue;
			}
			lokalisierteWarnungen.add(lokalisiereWarnung.apply(warnung));
		}
		return lokalisierteWarnungen;
	}

	public List<String> lokalisiereWarnungenBewerber(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenBewerber(anwenderDaten, anwenderDaten.getListenpositionen(),
				WvpWarnungKontextArt.LISTENPOSITION, WvpWarnungKontextArt.BEWERBER, false);
	}

	public List<String> lokalisiereWarnungenBewerberFuerNiederschrift(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenBewerber(anwenderDaten, anwenderDaten.getListenpositionen(),
				WvpWarnungKontextArt.LISTENPOSITION, WvpWarnungKontextArt.BEWERBER, true);
	}

	/**
	 * Reads the positions from getAufstellungsversammlung(), which must be non-null for this call
	 * and its Niederschrift twin.
	 */
	public List<String> lokalisiereWarnungenAufstellungsversammlungBewerber(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenBewerber(anwenderDaten, anwenderDaten.getAufstellungsversammlung().getListenpositionen(),
				WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER, false);
	}

	public List<String> lokalisiereWarnungenAufstellungsversammlungBewerberFuerNiederschrift(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenBewerber(anwenderDaten, anwenderDaten.getAufstellungsversammlung().getListenpositionen(),
				WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER, true);
	}

	/**
	 * Collects Bewerber warnings in a fixed order: general listenposition warnings, per-list
	 * warnings, general bewerber warnings, then per-position bewerber, Bevollmächtigter and
	 * Ersatzbewerber warnings, and last the warnings attached to a position itself. The
	 * nurNiederschriftRelevante flag is read only in the per-position part, so the first three
	 * groups are added without filtering.
	 */
	@SuppressWarnings("java:S3776")
	// "cognitive complexity of a function should not be too high"
	private List<String> lokalisiereWarnungenBewerber(WvpAnwenderDaten anwenderDaten, List<WvpListenposition> listenpositionen,
			WvpWarnungKontextArt warnungKontextArtListenposition, WvpWarnungKontextArt warnungKontextArtBewerber, boolean nurNiederschriftRelevante) {

		List<String> lokalisierteWarnungen = new ArrayList<>();
		// This kontext is built from the art alone, with no object or list id.
		WvpWarnungKontext kontextListenpositionAllgemein = new WvpWarnungKontext(warnungKontextArtListenposition);
		List<WvpWarnung> warnungenListenpositionenAllgemein = WvpAnwenderDatenUtil.findWarnungenInKontext(anwenderDaten, kontextListenpositionAllgemein);
		for (WvpWarnung warnungAllgemein : warnungenListenpositionenAllgemein) {
			lokalisierteWarnungen.add(lokalisiereListeKontext.apply(kontextListenpositionAllgemein) + lokalisiereWarnung.apply(warnungAllgemein));
		}

		// For Aufstellungsversammlung kontext arts the list stays empty, so the per-list loop does
		// nothing and listeId below is looked up in an empty list.
		List<WvpListe> alleListen = Collections.emptyList();
		if (!warnungKontextArtListenposition.isAufstellungsversammlungKontext()) {
			alleListen = anwenderDaten.getListen();
		}

		for (WvpListe liste : alleListen) {
			// A list-scoped kontext passes null as object id and the list id as third argument.
			WvpWarnungKontext kontextListe = new WvpWarnungKontext(warnungKontextArtListenposition, null, liste.getId());
			List<WvpWarnung> warnungenListe = WvpAnwenderDatenUtil.findWarnungenInKontext(anwenderDaten, kontextListe);
			for (WvpWarnung warnungListe : warnungenListe) {
				lokalisierteWarnungen.add(lokalisiereListeKontext.apply(kontextListe) + lokalisiereWarnung.apply(warnungListe));
			}
		}

		WvpWarnungKontext kontextBewerberAllgemein = new WvpWarnungKontext(warnungKontextArtBewerber);
		List<WvpWarnung> warnungenBewerberAllgemein = WvpAnwenderDatenUtil.findWarnungenInKontext(anwenderDaten, kontextBewerberAllgemein);
		for (WvpWarnung warnungAllgemein : warnungenBewerberAllgemein) {
			lokalisierteWarnungen.add(lokalisiereListeKontext.apply(kontextBewerberAllgemein) + lokalisiereWarnung.apply(warnungAllgemein));
		}

		List<String> warnungenFuerListenpositionen = new ArrayList<>();
		for (WvpListenposition listenposition : listenpositionen) {

			List<WvpWarnungKontext> kontexte = new ArrayList<>();
			// The position's own kontext is added first; its messages are diverted to
			// warnungenFuerListenpositionen below.
			kontexte.add(new WvpWarnungKontext(warnungKontextArtListenposition, listenposition.getId()));

			String listeId = WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(alleListen, listenposition.getId());
			// A captured bewerber yields up to four kontexte: bewerber and Bevollmächtigter, each
			// without and with the list id. The Bevollmächtigter art is always
			// BEWERBER_BEVOLLMAECHTIGTER, even in the Aufstellungsversammlung variant.
			if (listenposition.isBewerberErfasst()) {
				kontexte.add(new WvpWarnungKontext(warnungKontextArtBewerber, listenposition.getBewerberId()));
				kontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER, listenposition.getBewerberId()));
				if (StringUtils.isNotBlank(listeId)) {
					kontexte.add(new WvpWarnungKontext(warnungKontextArtBewerber, listenposition.getBewerberId(), listeId));
					kontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER, listenposition.getBewerberId(), listeId));
				}
			}

			// An Ersatzbewerber with the same id as the bewerber is skipped, so the same kontexte
			// are not queried twice. getErsatzbewerberId must be non-null whenever
			// isErsatzbewerberErfasst is true, or equals throws.
			if (listenposition.isErsatzbewerberErfasst() && !listenposition.getErsatzbewerberId().equals(listenposition.getBewerberId())) {
				kontexte.add(new WvpWarnungKontext(warnungKontextArtBewerber, listenposition.getErsatzbewerberId()));
				if (StringUtils.isNotBlank(listeId)) {
					kontexte.add(new WvpWarnungKontext(warnungKontextArtBewerber, listenposition.getErsatzbewerberId(), listeId));
				}
			}

			// Iterating kontexte rather than the map keeps the insertion order above. A kontext
			// with no entry yields null, which the next check handles.
			Map<WvpWarnungKontext, List<WvpWarnung>> detailsPerKontext = WvpAnwenderDatenUtil.collectWarnungenPerKontext(anwenderDaten, kontexte);
			for (WvpWarnungKontext kontext : kontexte) {
				List<WvpWarnung> warnungen = detailsPerKontext.get(kontext);
				if (warnungen != null && !warnungen.isEmpty()) {
					if (nurNiederschriftRelevante) {
						// The filter always asks about warnungKontextArtBewerber, also for
						// warnings found under the listenposition kontext.
						warnungen = warnungen.stream()
								.filter(warnung -> warnung.getWarnungDetail().isRelevantFuerNiederschrift(warnungKontextArtBewerber))
								.collect(Collectors.toList());
					}
					// Filtering can leave nothing, in which case no message is built for this
					// kontext.
					if (!warnungen.isEmpty()) {
						String warnungMessageFuerKontext = buildWarnungMessageFuerKontext(listenposition, kontext, warnungen);
						if (kontext.getKontextArt().equals(warnungKontextArtListenposition)) {
							// Warnung direkt an der Listenposition soll nach den Allgemeinen Warnungen kommen
							warnungenFuerListenpositionen.add(warnungMessageFuerKontext);
						} else {
							lokalisierteWarnungen.add(warnungMessageFuerKontext);
						}
					}
				}
			}
		}
		// Appending here puts every position-level message after all others. For example, with one
		// bewerber message for position 1 and one position message for position 1, the bewerber
		// message comes first.
		lokalisierteWarnungen.addAll(warnungenFuerListenpositionen);
		return lokalisierteWarnungen;
	}

	/**
	 * Builds "prefix + position label: warning1, warning2". For a bewerber kontext at position 3
	 * with warnings A and B this is the kontext prefix, the text for "liste.warnung.bewerber" with
	 * argument 3, then ": A, B".
	 */
	public String buildWarnungMessageFuerKontext(WvpListenposition listenposition, WvpWarnungKontext kontext, List<WvpWarnung> warnungen) {
		StringBuilder stringBuilder = new StringBuilder(lokalisiereListeKontext.apply(kontext));
		String messageKey = getWarnungMessageKey(listenposition, kontext);
		// The position number is passed even when null; the key then carries the ".ohne.position"
		// suffix chosen in getWarnungMessageKey.
		stringBuilder.append(lokalisiereObject.apply(messageKey, listenposition.getPosition()));
		stringBuilder.append(": ");
		String warnings = warnungen.stream().map(lokalisiereWarnung).collect(Collectors.joining(", "));
		stringBuilder.append(warnings);
		return stringBuilder.toString();
	}

	/**
	 * Chooses a message key from the kontext art and the position. Example: a bewerber kontext
	 * holding the Ersatzbewerber's id, at a position with no number, gives
	 * "liste.warnung.ersatzbewerber.ohne.position".
	 */
	public String getWarnungMessageKey(WvpListenposition listenposition, WvpWarnungKontext kontext) {
		String messageKey = "liste.warnung.listenposition";
		if (kontext.getKontextArt().isBewerberKontext()) {
			String kontextObjectId = kontext.getObjectId();
			// A bewerber kontext with a null object id, or any kontext at a position of art
			// ERSATZ, falls to the Ersatzbewerber key.
			if (kontextObjectId != null && kontextObjectId.equals(listenposition.getBewerberId()) && !WvpListenpositionArt.ERSATZ.equals(listenposition.getArt())) {
				messageKey = "liste.warnung.bewerber";
			} else {
				messageKey = "liste.warnung.ersatzbewerber";
			}
		}
		// Because this runs after the bewerber branch, it overrides that choice whenever the art
		// reports a Bevollmächtigter kontext.
		if (kontext.getKontextArt().isBewerberBevollmaechtigterKontext()) {
			// Warnungen zum Bevollmächtigten erhalten einen eigenen Schlüssel, unabhängig von Bewerber oder Ersatzbewerber
			messageKey = "liste.warnung.bewerber.bevollmaechtigter";
		}
		// A missing position, or a position without a number, switches whichever key was chosen to
		// its ".ohne.position" variant.
		if (listenposition == null || listenposition.getPosition() == null) {
			messageKey = messageKey + ".ohne.position";
		}
		return messageKey;
	}

	/**
	 * Returns main and deputy Vertrauensperson warnings, each labelled with its kontext art,
	 * followed by at most one summary line.
	 */
	public List<String> lokalisiereWarnungenVertrauenspersonen(WvpAnwenderDaten anwenderDaten) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(anwenderDaten, WvpWarnungKontextArt.VERTRAUENSPERSON)
		);
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(anwenderDaten, WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON)
		);
		// If either "individuelle unvollständig" detail is present, a single line is added, always
		// with the text of the main Vertrauensperson detail, even when only the deputy one was
		// found.
		if (!WvpAnwenderDatenUtil.findWarnungenMitDetail(anwenderDaten,
				WvpWarnungDetail.INDIVIDUELLE_VERTRAUENSPERSON_UNVOLLSTAENDIG,
				WvpWarnungDetail.INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON_UNVOLLSTAENDIG).isEmpty()) {
			lokalisierteWarnungen.add(lokalisiereEnum.apply(WvpWarnungDetail.INDIVIDUELLE_VERTRAUENSPERSON_UNVOLLSTAENDIG));
		}
		return lokalisierteWarnungen;
	}

	/**
	 * Warnings tied to a person come first, with prefix and art label; general ones follow via
	 * lokalisiereWarnungen, where, lacking an object id, they become plain warning text.
	 */
	public List<String> lokalisiereWarnungenWahlvorschlagsunterzeichnende(WvpAnwenderDaten anwenderDaten) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		List<WvpWarnung> persoenlicheWarnungen = new ArrayList<>();
		List<WvpWarnung> allgemeineWarnungen = new ArrayList<>();
		for (WvpWarnung warnung : WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER)) {
			if (warnung.getWarnungKontext().hasObjectId()) {
				persoenlicheWarnungen.add(warnung);
			} else {
				allgemeineWarnungen.add(warnung);
			}
		}
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(persoenlicheWarnungen, WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER)
		);
		lokalisierteWarnungen.addAll(lokalisiereWarnungen(allgemeineWarnungen));
		return lokalisierteWarnungen;
	}

	/**
	 * The four Vertrauensperson groups of the Aufstellungsversammlung are listed in this fixed
	 * order, each labelled with its own art.
	 */
	public List<String> lokalisiereWarnungenAufstellungsversammlungVertrauenspersonen(WvpAnwenderDaten anwenderDaten) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON)
		);
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON)
		);
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON)
		);
		lokalisierteWarnungen.addAll(
				getWarnungMessagesInKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON)
		);
		return lokalisierteWarnungen;
	}

	public List<String> lokalisiereWarnungenAufstellungsversammlungAbstimmungsergebnisse(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenFuerKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE);
	}

	public List<String> lokalisiereWarnungenAufstellungsversammlungParitaetsangaben(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenFuerKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN);
	}

	public List<String> lokalisiereWarnungenAufstellungsversammlungBeteiligte(WvpAnwenderDaten anwenderDaten) {
		return lokalisiereWarnungenFuerKontextArt(anwenderDaten, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE);
	}

	/**
	 * Shared by the three Aufstellungsversammlung entry points above, which differ only in the
	 * kontext art they pass.
	 */
	private List<String> lokalisiereWarnungenFuerKontextArt(WvpAnwenderDaten anwenderDaten, WvpWarnungKontextArt warnungKontextArt) {
		return lokalisiereWarnungen(WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, warnungKontextArt));
	}

	private List<String> lokalisiereWarnungen(List<WvpWarnung> warnungenInKontextArt) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		for (WvpWarnung warnung : warnungenInKontextArt) {
			WvpWarnungKontext warnungKontext = warnung.getWarnungKontext();
			// With an object id, lokalisiereObject receives the id as key and the warning text as
			// argument; otherwise the warning text is used alone.
			if (warnungKontext.hasObjectId()) {
				lokalisierteWarnungen.add(lokalisiereObject.apply(warnungKontext.getObjectId(), lokalisiereWarnung.apply(warnung)));
			} else {
				lokalisierteWarnungen.add(lokalisiereWarnung.apply(warnung));
			}
		}
		return lokalisierteWarnungen;
	}

	private List<String> getWarnungMessagesInKontextArt(WvpAnwenderDaten anwenderDaten, WvpWarnungKontextArt warnungKontextArt) {
		return getWarnungMessagesInKontextArt(WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, warnungKontextArt), warnungKontextArt);
	}

	/**
	 * Each line is "prefix + art label + ': ' + warning text"; the label comes from the art passed
	 * in, not from the warning's own kontext.
	 */
	private List<String> getWarnungMessagesInKontextArt(List<WvpWarnung> warnungen, WvpWarnungKontextArt warnungKontextArt) {
		List<String> warnungMessages = new ArrayList<>();
		for (WvpWarnung warnung : warnungen) {
			warnungMessages.add(
					lokalisiereListeKontext.apply(warnung.getWarnungKontext()) +
							lokalisiereEnum.apply(warnungKontextArt) + ": " +
							lokalisiereWarnung.apply(warnung)
			);
		}
		return warnungMessages;
	}

	public List<String> lokalisiereWarnungenNiederschrift(WvpAnwenderDaten anwenderDaten) {
		// A null id disables the Niederschrift filter, so every NIEDERSCHRIFT warning is returned.
		return lokalisiereWarnungenNiederschrift(anwenderDaten, null);
	}

	public List<String> lokalisiereWarnungenNiederschrift(WvpAnwenderDaten anwenderDaten, @Nullable String niederschriftId) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		for (WvpWarnung warnung : WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, WvpWarnungKontextArt.NIEDERSCHRIFT)) {
			WvpWarnungKontext warnungKontext = warnung.getWarnungKontext();
			// Warnings without an object id are always kept; those with one are dropped only when
			// an id was given and it differs.
			if (warnungKontext.hasObjectId() && niederschriftId != null && !niederschriftId.equals(warnungKontext.getObjectId())) {
				continue;
			}
			lokalisierteWarnungen.add(lokalisiereListeKontext.apply(warnungKontext) + lokalisiereWarnung.apply(warnung));
		}
		return lokalisierteWarnungen;
	}

	public List<String> lokalisiereWarnungenAnlagen(WvpAnwenderDaten anwenderDaten) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		// Every ANLAGEN warning is kept, with its kontext prefix.
		for (WvpWarnung warnung : WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, WvpWarnungKontextArt.ANLAGEN)) {
			lokalisierteWarnungen.add(lokalisiereListeKontext.apply(warnung.getWarnungKontext()) + lokalisiereWarnung.apply(warnung));
		}
		return lokalisierteWarnungen;
	}

	public List<String> lokalisiereWarnungenAbweichungenZurAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
		List<String> lokalisierteWarnungen = new ArrayList<>();
		for (WvpWarnung warnung : WvpAnwenderDatenUtil.findWarnungenInKontextArt(anwenderDaten, WvpWarnungKontextArt.ABWEICHUNG_ZUR_AUFSTELLUNGSVERSAMMLUNG)) {
			WvpWarnungKontext warnungKontext = warnung.getWarnungKontext();
			// The lookup runs before hasObjectId is checked; when no position is found, the
			// warning falls back to plain text.
			WvpListenposition listenposition = WvpAnwenderDatenUtil.findListenpositionById(anwenderDaten, warnungKontext.getObjectId());
			if (warnungKontext.hasObjectId() && listenposition != null) {
				WvpWarnungDetail warnungDetail = warnung.getWarnungDetail();
				// The key is the detail's simple class name, a dot and its constant name, and the
				// matching position number is passed as the argument.
				lokalisierteWarnungen.add(lokalisiereObject.apply(warnungDetail.getClass().getSimpleName() + '.' + warnungDetail.name(), listenposition.getPosition()));
			} else {
				lokalisierteWarnungen.add(lokalisiereWarnung.apply(warnung));
			}
		}
		return lokalisierteWarnungen;
	}

}
