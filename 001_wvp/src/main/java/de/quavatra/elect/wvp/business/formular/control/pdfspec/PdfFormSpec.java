/*
 * Describes how one PDF form is filled. It holds a map from field name to an AnwenderDatenToString
 * getter, plus sets of field names marked writeable, ignorable or excluded from auto-scaling; all
 * of these live on the instance and are returned live by the getters. Subclasses populate the map,
 * typically with functions built here that pick list positions or Bewerber by index from the
 * proposal or from the assembly, counting ersatz positions separately from regular ones.
 * Overridable flags control whether the PDF is written, versioned, page-numbered or skipped, and
 * how many pages it counts as.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formular.control.AnwenderDatenToString;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class PdfFormSpec {
    /**
     * Values written into checkbox and radio fields. "Off" is the PDF name for the unset state of
     * a radio group.
     */
    public static final String CHECKBOX_CHECKED = "X";
    public static final String CHECKBOX_JA = "Ja";
    public static final String RADIOBUTTON_EMPTY = "Off";
    public static final String LINE_BREAK = "\n";
    /**
     * Shared getter for fields that must be written blank; putEmpty maps fields to it.
     */
    public static final AnwenderDatenToString EMPTY = (daten) -> "";
    /**
     * The whole position lists of the proposal and of the assembly, with no filtering, so they
     * include ersatz positions.
     */
    protected static final Function<WvpAnwenderDaten, List<WvpListenposition>> ALLE_LISTENPOSITIONEN_WAHLVORSCHLAG_FUNCTION = WvpAnwenderDaten::getListenpositionen;
    protected static final Function<WvpAnwenderDaten, List<WvpListenposition>> ALLE_LISTENPOSITIONEN_AUFSTELLUNGSVERSAMMLUNG_FUNCTION = (daten) -> daten.getAufstellungsversammlung().getListenpositionen();
    /**
     * Holds no state of its own; each spec creates its own instance.
     */
    protected final BewerberFinder bewerberFinder = new BewerberFinder();
    private final PdfFileRessource pdfFileRessource;
    /**
     * Keyed by field name, so a second put for the same name replaces the earlier getter.
     */
    private final Map<String, AnwenderDatenToString> mappings = new HashMap<>();
    private final Set<String> writeableFields = new HashSet<>();
    private final Set<String> ignorableFields = new HashSet<>();
    /**
     * Filled by putNoAutoScale and addNoAutoScaleField, and read back only through
     * getNoAutoScaleFields.
     */
    private final Set<String> noAutoScaleFields = new HashSet<>();

    public PdfFormSpec(PdfFileRessource pdfFileRessource) {
        this.pdfFileRessource = pdfFileRessource;
    }

    public PdfFileRessource getPdfFileRessource() {
        return pdfFileRessource;
    }

    /**
     * Nothing here checks whether the field exists in the PDF; a later call for the same name
     * wins.
     */
    public void put(String fieldName, AnwenderDatenToString getter) {
        this.mappings.put(fieldName, getter);
    }

    /**
     * Registers the getter and also records the name in noAutoScaleFields, so both calls stay in
     * step.
     */
    public void putNoAutoScale(String fieldName, AnwenderDatenToString getter) {
        this.put(fieldName, getter);
        addNoAutoScaleField(fieldName);
    }

    public void addWriteableField(String fieldName) {
        writeableFields.add(fieldName);
    }

    /**
     * Adds the names one by one; duplicates collapse in the set.
     */
    public void addIgnorableFields(Collection<String> fieldNames) {
        fieldNames.forEach(this::addIgnorableField);
    }

    public void addIgnorableField(String fieldName) {
        ignorableFields.add(fieldName);
    }

    public void addNoAutoScaleField(String fieldName) {
        noAutoScaleFields.add(fieldName);
    }

    /**
     * The field is still mapped, so it is written as an empty string rather than being left out.
     */
    public void putEmpty(String emptyField) {
        this.put(emptyField, EMPTY);
    }

    /**
     * Returns the live map rather than a copy, so later puts are visible to holders of the
     * returned map and changes through it affect this spec.
     */
    public Map<String, AnwenderDatenToString> getMappings() {
        return mappings;
    }

    public Set<String> getWriteableFields() {
        return writeableFields;
    }

    public Set<String> getIgnorableFields() {
        return ignorableFields;
    }

    public Set<String> getNoAutoScaleFields() {
        return noAutoScaleFields;
    }

    /**
     * Default of one page; LeerseitePdfSpec overrides it to zero.
     */
    public int getNumberOfPages() {
        return 1;
    }

    /**
     * Dispatches to the assembly or proposal variant; both skip ersatz positions when counting the
     * index.
     */
    protected Function<WvpAnwenderDaten, WvpListenposition> listenpositionByIndexFunction(int index, boolean fuerAufstellungsversammlung) {
        if (fuerAufstellungsversammlung) {
            return listenpositionAufstellungsversammlungByIndexFunction(index);
        }
        return listenpositionWahlvorschlagByIndexFunction(index);
    }

    protected Function<WvpAnwenderDaten, WvpListenposition> listenpositionAufstellungsversammlungByIndexFunction(int index) {
        return (daten) -> {
            // Ersatz positions are filtered out before indexing, so with positions regular,
            // ersatz, regular, index 1 returns the second regular one. The filtered list is
            // rebuilt on every apply.
            List<WvpListenposition> listenpositionen = daten.getAufstellungsversammlung().getListenpositionen().stream().filter(listenposition -> !listenposition.getArt().isErsatz()).collect(Collectors.toList());
            // An index past the end gives null, which the Bewerber functions below turn into an
            // empty WvpBewerber.
            if (listenpositionen.size() <= index) {
                return null;
            }
            return listenpositionen.get(index);
        };
    }

    protected Function<WvpAnwenderDaten, WvpListenposition> listenpositionWahlvorschlagByIndexFunction(int index) {
        return (daten) -> {
            List<WvpListenposition> listenpositionen = daten.getListenpositionen().stream().filter(listenposition -> !listenposition.getArt().isErsatz()).collect(Collectors.toList());
            if (listenpositionen.size() <= index) {
                return null;
            }
            return listenpositionen.get(index);
        };
    }

    protected Function<WvpAnwenderDaten, WvpListenposition> ersatzpositionAufstellungsversammlungByIndexFunction(int index) {
        return (daten) -> {
            // Complement of the regular filter: only ersatz positions are kept, and they are
            // counted from zero among themselves.
            List<WvpListenposition> listenpositionen = daten.getAufstellungsversammlung().getListenpositionen().stream().filter(listenposition -> listenposition.getArt().isErsatz()).collect(Collectors.toList());
            if (listenpositionen.size() <= index) {
                return null;
            }
            return listenpositionen.get(index);
        };
    }

    protected Function<WvpAnwenderDaten, WvpListenposition> ersatzpositionWahlvorschlagByIndexFunction(int index) {
        return (daten) -> {
            List<WvpListenposition> listenpositionen = daten.getListenpositionen().stream().filter(listenposition -> listenposition.getArt().isErsatz()).collect(Collectors.toList());
            if (listenpositionen.size() <= index) {
                return null;
            }
            return listenpositionen.get(index);
        };
    }

    protected Function<WvpAnwenderDaten, WvpBewerber> bewerberByIndexFunction(int index, boolean fuerAufstellungsversammlung) {
        if (fuerAufstellungsversammlung) {
            return bewerberAufstellungsversammlungByIndexFunction(index);
        }
        return bewerberWahlvorschlagByIndexFunction(index);
    }

    protected Function<WvpAnwenderDaten, WvpBewerber> bewerberAufstellungsversammlungByIndexFunction(int index) {
        return (daten) -> {
            WvpListenposition listenposition = listenpositionAufstellungsversammlungByIndexFunction(index).apply(daten);
            if (listenposition == null) {
                // A missing position yields a new WvpBewerber with empty WvpPersonendaten instead
                // of null.
                return new WvpBewerber(new WvpPersonendaten());
            }
            // Even when a position exists, the id lookup can still return null, which
            // withTransientPersonendaten passes through unchanged.
            final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, listenposition.getBewerberId());
            return withTransientPersonendaten(bewerber, daten, true);
        };
    }

    /**
     * Caches one function per index, but only for the proposal variant. The cached lambda still
     * reads the data on each apply, so caching does not freeze any result.
     */
    private final Map<Integer, Function<WvpAnwenderDaten, WvpBewerber>> bewerberWahlvorschlagByIndexFunctionCache = new HashMap<>();

    protected Function<WvpAnwenderDaten, WvpBewerber> bewerberWahlvorschlagByIndexFunction(int index) {
        // computeIfAbsent builds the lambda once per index; the other by-index methods create a
        // new lambda on every call.
        return bewerberWahlvorschlagByIndexFunctionCache.computeIfAbsent(index, x -> (daten) -> {
            WvpListenposition listenposition = listenpositionWahlvorschlagByIndexFunction(index).apply(daten);
            if (listenposition == null) {
                return new WvpBewerber(new WvpPersonendaten());
            }
            final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, listenposition.getBewerberId());
            return withTransientPersonendaten(bewerber, daten, false);
        });
    }

    /**
     * Same fallback and lookup as the regular assembly function, but it indexes among ersatz
     * positions and uses the Bewerber id of that position.
     */
    protected Function<WvpAnwenderDaten, WvpBewerber> ersatzbewerberAufstellungsversammlungByIndexFunction(int index) {
        return (daten) -> {
            WvpListenposition listenposition = ersatzpositionAufstellungsversammlungByIndexFunction(index).apply(daten);
            if (listenposition == null) {
                return new WvpBewerber(new WvpPersonendaten());
            }
            final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, listenposition.getBewerberId());
            return withTransientPersonendaten(bewerber, daten, true);
        };
    }

    /**
     * Proposal counterpart of the ersatz lookup; it passes false so the proposal context is used
     * for the personal data.
     */
    protected Function<WvpAnwenderDaten, WvpBewerber> ersatzbewerberWahlvorschlagByIndexFunction(int index) {
        return (daten) -> {
            WvpListenposition listenposition = ersatzpositionWahlvorschlagByIndexFunction(index).apply(daten);
            if (listenposition == null) {
                return new WvpBewerber(new WvpPersonendaten());
            }
            final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, listenposition.getBewerberId());
            return withTransientPersonendaten(bewerber, daten, false);
        };
    }

    /**
     * Looks up directly by id, with no list position involved, so an unknown id yields null rather
     * than an empty placeholder.
     */
    protected Function<WvpAnwenderDaten, WvpBewerber> bewerberByIdFunction(String bewerberId, boolean fuerAufstsellungsversammlung) {
        return (daten) -> {
            final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, bewerberId);
            return withTransientPersonendaten(bewerber, daten, fuerAufstsellungsversammlung);
        };
    }

    /**
     * Sets the transient personal data on the given Bewerber itself and returns the same object; a
     * null Bewerber is returned as null.
     */
    protected WvpBewerber withTransientPersonendaten(WvpBewerber bewerber, WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
        if (Objects.nonNull(bewerber)) {
            bewerber.findAndSetPersonendatenTransient(anwenderDaten, fuerAufstellungsversammlung);
        }
        return bewerber;
    }

    /**
     * A null value becomes an empty string, so the field is blank rather than showing "null".
     */
    protected String formatInteger(Integer integer) {
        if (integer == null) {
            return "";
        }
        return String.valueOf(integer);
    }

    protected String formatLong(Long aLong) {
        if (aLong == null) {
            return "";
        }
        return String.valueOf(aLong);
    }

    /**
     * Valid votes are the total minus the invalid votes: "120" and "7" give "113", and "5" and "7"
     * give "-2". If either value is blank or not an integer, the result is an empty string.
     */
    protected String formatGueltigeStimmen(WvpMehrheitswahl mehrheitswahl) {
        String stimmenGesamt = mehrheitswahl.getStimmenGesamt();
        String ungueltigeStimmen = mehrheitswahl.getUngueltigeStimmen();
        if (StringUtils.isNotBlank(stimmenGesamt) && StringUtils.isNotBlank(ungueltigeStimmen)) {
            try {
                Integer gesamt = Integer.parseInt(stimmenGesamt);
                Integer ungueltig = Integer.parseInt(ungueltigeStimmen);
                return formatInteger(gesamt - ungueltig);
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Default: write this PDF for any data, and print the version number and page numbers.
     * Subclasses override these flags per form.
     */
    public boolean isWritePdf(WvpAnwenderDaten anwenderDaten) {
        return true;
    }

    public boolean isPrintVersionsnummer() {
        return true;
    }

    public boolean isPrintSeitenzahlen() {
        return true;
    }

    public boolean isResetSeitenzahlen() {
        return false;
    }

    /**
     * The offset is ignored here; LeerseiteBeiGerademSeitenzahlOffsetPdfSpec uses it to skip at
     * even offsets.
     */
    public boolean isSkipPdf(int seitenzahlOffset) {
        return false;
    }
}
