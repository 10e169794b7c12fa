/*
 * Shared base for views that edit Personendaten. It decides whether person fields are shown or
 * required from id lists that subclasses supply. It also builds the choice lists for Anrede,
 * Geschlecht and Staatsangehörigkeit and provides autocomplete handlers for persons,
 * Staatsangehörigkeit, akademischer Grad, Ehrenamt and Beruf. The handlers are inner classes, and
 * each get...AutocompleteHandler call creates a new one; they reach back into the enclosing view
 * for its abstract hooks, injected providers, user data and cached lists. The choice lists are
 * filled lazily on first access and then kept for the life of the view instance. The class also
 * opens the keep-history dialog and decides when a Personendaten history may be created.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.bewerber.boundary.BerufeProvider;
import de.quavatra.elect.wvp.business.bewerber.boundary.EhrenaemterProvider;
import de.quavatra.elect.wvp.business.bewerber.entity.BerufEntry;
import de.quavatra.elect.wvp.business.personendaten.boundary.AkademischeGradeProvider;
import de.quavatra.elect.wvp.business.personendaten.boundary.GeschlechterProvider;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.model.WvpAnrede;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UINamingContainer;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;

import java.text.Collator;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;

public abstract class AbstractPersonendatenEditView extends AbstractAnschriftEditView
        implements PersonendatenEditView {

    /**
     * The component id is used for the ajax update and the widget id inside the PF() script, so
     * both must match the dialog in the page.
     */
    protected static final String DIALOG_KEEP_PERSONENDATEN_HISTORIE_COMPONENT_ID = "dlgKeepHistory";
    protected static final String DIALOG_KEEP_PERSONENDATEN_HISTORIE_WIDGET_ID = "dlgKeepHistoryWgt";

    @Inject
    private transient PersonendatenDAO personendatenDAO;
    @Inject
    private transient AkademischeGradeProvider akademischeGradeProvider;
    @Inject
    private transient EhrenaemterProvider ehrenaemterProvider;
    @Inject
    private transient BerufeProvider berufeProvider;
    @Inject
    private transient GeschlechterProvider geschlechterProvider;
    @Inject
    private transient StaatenProvider staatenProvider;
    /**
     * Lazy caches: null means not loaded yet, and once filled they are never rebuilt for this view
     * instance.
     */
    private List<WvpAnrede> anreden;
    private List<WvpGeschlecht> geschlechter;
    private List<WvpStaatEntity> staatsangehoerigkeitenAuswahlliste;

    protected PersonendatenDAO getPersonendatenDAO() {
        return personendatenDAO;
    }

    @Override
    public boolean isRendered(String componentId) {
        // A plain membership test on the subclass list; an id missing from the list means the
        // field is hidden.
        return getRenderedComponentIds().contains(componentId);
    }

    protected abstract List<String> getRenderedComponentIds();

    @Override
    public boolean isRequired(String componentId) {
        return getRequiredComponentIds().contains(componentId);
    }

    protected abstract List<String> getRequiredComponentIds();

    /**
     * The field is required when its id is configured as required or the person has several first
     * names, but never when the whole Personendaten block is optional. Example: not configured,
     * mehrereVornamen true, optional false gives true; optional true always gives false.
     */
    @Override
    public boolean isVornameRequired(WvpPersonendaten personendaten, String personendatenComponentIdsPrefix,
                                     boolean personendatenOptional) {
        return (isRequired(PersonendatenComponentIds.getVornameId(personendatenComponentIdsPrefix)) ||
                personendaten.isMehrereVornamen()) && !personendatenOptional;
    }

    /**
     * The result depends only on the rendered-id configuration; the personendaten argument is not
     * read.
     */
    @Override
    public boolean isGeburtsnameRendered(WvpPersonendaten personendaten, String personendatenComponentIdsPrefix) {
        return isRendered(PersonendatenComponentIds.getGeburtsnameId(personendatenComponentIdsPrefix));
    }

    @Override
    public boolean isDatumAenderungNamensfuehrungRendered(WvpPersonendaten personendaten,
                                                          String personendatenComponentIdsPrefix) {
        // The date field also needs a Geburtsname; a null, empty or whitespace-only Geburtsname
        // hides it.
        return isRendered(PersonendatenComponentIds.getDatumAenderungNamensfuehrungId(personendatenComponentIdsPrefix))
                && StringUtils.isNotBlank(personendaten.getGeburtsname());
    }

    @Override
    public AutocompleteHandler<WvpPersonendaten> getPersonendatenAutocompleteHandler() {
        return new PersonendatenAutocompleteHandler();
    }

    protected abstract boolean isPersonendatenAutocompleteActive();

    protected abstract List<WvpPersonendaten> completePersonendaten(String query);

    protected abstract void handleSelectPersonendatenAutocompleteEntry(SelectEvent event);

    /**
     * Forwards completion, selection and the active flag to the view's abstract hooks, and the
     * group caption to the overridable method below.
     */
    public class PersonendatenAutocompleteHandler implements AutocompleteHandler<WvpPersonendaten> {

        @Override
        public List<WvpPersonendaten> complete(String query) {
            return completePersonendaten(query);
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            handleSelectPersonendatenAutocompleteEntry(event);
        }

        @Override
        public String getAutocompleteGroup(WvpPersonendaten autocompleteEntry) {
            return AbstractPersonendatenEditView.this.getPersonendatenAutocompleteGroup(autocompleteEntry);
        }

        @Override
        public boolean isActive() {
            return isPersonendatenAutocompleteActive();
        }
    }

    /**
     * By default every entry falls into one group with the same caption; subclasses can override
     * this to group entries.
     */
    protected String getPersonendatenAutocompleteGroup(WvpPersonendaten autocompleteEntry) {
        return getMessage("personendaten.autocomplete.caption");
    }

    @Override
    public List<WvpAnrede> getAnreden() {
        if (anreden == null) {
            // Order follows the enum's declaration order; Arrays.asList gives a fixed-size list.
            anreden = Arrays.asList(WvpAnrede.values());
        }
        return anreden;
    }

    @Override
    public List<WvpGeschlecht> getGeschlechter() {
        if (geschlechter == null) {
            geschlechter = geschlechterProvider.getGeschlechter();
        }
        return geschlechter;
    }

    @Override
    public List<WvpStaatEntity> getStaatsangehoerigkeitenAuswahlliste() {
        if (staatsangehoerigkeitenAuswahlliste == null) {
            // SECONDARY strength ignores case differences but still tells accented letters from
            // plain ones, so names differing only in case compare equal. Because the sort is
            // stable, such names keep the provider's order.
            Collator collator = Collator.getInstance(Locale.GERMAN);
            collator.setStrength(Collator.SECONDARY);
            // The subclass filter is applied only when the cache is built, so it is not
            // re-evaluated on later calls.
            staatsangehoerigkeitenAuswahlliste = staatenProvider.getStaaten().stream()
                    .filter(getStaatsangehoerigkeitenFilter())
                    .sorted((staat1, staat2) -> collator.compare(staat1.getNameStaatsangehoerigkeit(), staat2.getNameStaatsangehoerigkeit()))
                    .collect(Collectors.toList());
        }
        return staatsangehoerigkeitenAuswahlliste;
    }

    protected abstract Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter();

    @Override
    public AutocompleteHandler<WvpStaatEntity> getStaatsangehoerigkeitAutocompleteHandler() {
        return new StaatsangehoerigkeitAutocompleteHandler();
    }

    public class StaatsangehoerigkeitAutocompleteHandler implements AutocompleteHandler<WvpStaatEntity> {
        @Override
        public List<WvpStaatEntity> complete(String query) {
            // Matches a case-insensitive substring of the nationality name against the cached
            // list. An empty query returns every entry.
            String queryLowerCase = query.toLowerCase();
            return AbstractPersonendatenEditView.this.getStaatsangehoerigkeitenAuswahlliste().stream()
                    .filter(wvpStaatEntity -> mapStaatToString(wvpStaatEntity).toLowerCase().contains(queryLowerCase))
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            // Selecting a nationality counts as a change to the Personendaten and goes through the
            // view's personendatenChanged.
            AbstractPersonendatenEditView.this.personendatenChanged(event);
        }

        @Override
        public Converter getConverter() {
            return new WvpStaatConverter();
        }

        /**
         * Converts via the nationality name. getAsObject returns the first cached entry whose name
         * equals the submitted text exactly, or null if there is none.
         */
        private class WvpStaatConverter implements Converter {
            @Override
            public Object getAsObject(FacesContext context, UIComponent component, String value) {
                if (value == null) {
                    return null;
                }
                return AbstractPersonendatenEditView.this.getStaatsangehoerigkeitenAuswahlliste().stream()
                        .filter(wvpStaatEntity -> mapStaatToString(wvpStaatEntity).equals(value))
                        .findAny()
                        .orElse(null);
            }

            @Override
            public String getAsString(FacesContext context, UIComponent component, Object value) {
                if (value == null) {
                    return null;
                }
                // A list value, for example from a multiple selection, is rendered as the
                // comma-joined nationality names.
                if (value instanceof List) {
                    return StringJoiner.joinWithComma(((List<WvpStaatEntity>) value).stream()
                            .map(StaatsangehoerigkeitAutocompleteHandler.this::mapStaatToString)
                            .collect(Collectors.toList()));
                } else {
                    return mapStaatToString((WvpStaatEntity) value);
                }
            }
        }

        private String mapStaatToString(WvpStaatEntity wvpStaatEntity) {
            return wvpStaatEntity.getNameStaatsangehoerigkeit();
        }
    }

    @Override
    public AutocompleteHandler<String> getAkademischerGradAutocompleteHandler() {
        return new AkademischerGradAutocompleteHandler();
    }

    public class AkademischerGradAutocompleteHandler implements AutocompleteHandler<String> {

        @Override
        public List<String> complete(String query) {
            // The value list depends on the Wahl of the current user data and is filtered by a
            // case-insensitive substring.
            return akademischeGradeProvider.getWerteliste(
                    getAnwenderDaten().getWahlId()).stream()
                    .filter(akademischerGrad -> akademischerGrad.toLowerCase().contains(query.toLowerCase()))
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            // keine Logik erforderlich
        }

        @Override
        public boolean isActive() {
            return ehrenaemterProvider.isWerteVorhanden(getAnwenderDaten().getWahlId());
        }
    }

    @Override
    public AutocompleteHandler<String> getEhrenamtAutocompleteHandler() {
        return new EhrenamtAutocompleteHandler();
    }

    public class EhrenamtAutocompleteHandler implements AutocompleteHandler<String> {
        @Override
        public List<String> complete(String query) {
            // Same matching as for akademischer Grad, using the Ehrenamt value list of the current
            // Wahl.
            return ehrenaemterProvider.getWerteliste(
                    getAnwenderDaten().getWahlId()).stream()
                    .filter(ehrenamt -> ehrenamt.toLowerCase().contains(query.toLowerCase()))
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            // keine Logik erforderlich
        }

        @Override
        public boolean isActive() {
            // The handler is active only when values exist for the current Wahl.
            return ehrenaemterProvider.isWerteVorhanden(getAnwenderDaten().getWahlId());
        }
    }

    @Override
    public AutocompleteHandler<String> getBerufAutocompleteHandler() {
        return new BerufAutocompleteHandler();
    }

    public class BerufAutocompleteHandler implements AutocompleteHandler<String> {
        @Override
        public List<String> complete(String query) {
            // The subclass decides which Geschlecht the Beruf names are filtered for.
            WvpGeschlecht geschlechtZuFiltern = bestimmeGeschlechtZumFiltern();
            final String queryLowerCase = query.toLowerCase();
            // The query is split at commas, spaces and hyphens, and every word must occur in the
            // name. Example: "elektro meister" gives ["elektro", "meister"], which matches
            // "Elektromeister". Double separators produce empty words, which match any name.
            String[] queryWorte = queryLowerCase.split("[, -]");
            return berufeProvider.getBerufe().stream()
                    .filter(berufEntry -> {
                        for (String queryWort : queryWorte) {
                            String berufLowerCase = berufEntry.getName().toLowerCase();
                            if (!berufLowerCase.contains(queryWort)) {
                                return false;
                            }
                        }
                        // Only names that contain every query word are then checked against the
                        // Geschlecht filter.
                        return berufEntry.isFuerGeschlecht(geschlechtZuFiltern);
                    })
                    .map(BerufEntry::getName)
                    .sorted((beruf1, beruf2) -> {
                        String beruf1LowerCase = beruf1.toLowerCase();
                        String beruf2LowerCase = beruf2.toLowerCase();
                        if (beruf1LowerCase.startsWith(queryLowerCase) && !beruf2LowerCase.startsWith(queryLowerCase)) {
                            return -1;
                        }
                        if (!beruf1LowerCase.startsWith(queryLowerCase) && beruf2LowerCase.startsWith(queryLowerCase)) {
                            return 1;
                        }
                        return 0;
                    })
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            // keine Logik erforderlich
        }

        @Override
        public boolean isActive() {
            // Active only when the provider has any Beruf entries at all.
            return berufeProvider.isBerufeVorhanden();
        }
    }

    @Override
    public Integer getBerufMaxLength() {
        return 255;
    }

    protected abstract WvpGeschlecht bestimmeGeschlechtZumFiltern();

    public String getDialogKeepPersonendatenHistorieComponentId() {
        return DIALOG_KEEP_PERSONENDATEN_HISTORIE_COMPONENT_ID;
    }

    public String getDialogKeepPersonendatenHistorieWidgetId() {
        return DIALOG_KEEP_PERSONENDATEN_HISTORIE_WIDGET_ID;
    }

    protected void openKeepHistoryDialog() {
        // The dialog is refreshed before the script shows it, so it shows the current data.
        PrimeFaces.current().ajax().update(DIALOG_KEEP_PERSONENDATEN_HISTORIE_COMPONENT_ID);
        PrimeFaces.current().executeScript("PF('" + DIALOG_KEEP_PERSONENDATEN_HISTORIE_WIDGET_ID + "').show();");
    }

    /**
     * All three conditions must hold: not every Familienname and Vorname attribute has changed,
     * the Personendaten are used in both the Aufstellungsversammlung and the Wahlvorschlag, and
     * the Aufstellungsversammlung holds no history for this id yet.
     */
    protected boolean isPersonendatenHistorieErzeugenMoeglich(WvpPersonendaten personendaten) {
        return !getPersonendatenDAO().isInAllenFamilienUndVornamenAttributenVeraendert(personendaten) &&
                getPersonendatenDAO().isPersonendatenInAufstellungsversammlungUndWahlvorschlagEingesetzt(personendaten.getId()) &&
                getAnwenderDaten().getAufstellungsversammlung().getPersonendatenHistorieById(personendaten.getId()) == null;
    }

    /**
     * Reads the row index from the end of the current naming container's client id. Example: with
     * ':' as the separator, "form:rep:3" gives 3.
     */
    protected static Integer getCurrentIndexFromUIRepeat() {
        Integer index = null;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        UIComponent namingContainerComponent = UIComponent.getCurrentComponent(facesContext).getNamingContainer();

        String clientId = namingContainerComponent.getClientId();
        int lastIndexOfSeparatorChar = clientId.lastIndexOf(UINamingContainer.getSeparatorChar(facesContext));
        // A separator found at position 0 or not at all, or a suffix that is not a number, leaves
        // index null, so the method falls back to 0.
        if (lastIndexOfSeparatorChar > 0) {
            String indexAsString = clientId.substring(lastIndexOfSeparatorChar + 1);
            try {
                index = Integer.valueOf(indexAsString);
            } catch (NumberFormatException ignored) {
            }
        }
        if (index == null) {
            index = 0;
        }
        return index;
    }

}
