/*
 * Specializes the person form builder. It lists the component ids to render and the ids to mark
 * required. Each list is built once with prefix "vp" for the main entry and once with "stvvp" for
 * the deputy entry, then joined in that order. The required ids are a subset of the rendered ids,
 * so name parts, single given name and gender are shown but optional.
 */
package de.quavatra.elect.wvp.presentation.vertrauensperson.form;

import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import jakarta.enterprise.inject.Specializes;

import java.util.ArrayList;
import java.util.List;

@Specializes
public class NlVertrauenspersonViewFormBuilder extends VertrauenspersonViewFormBuilder {

    /**
     * Returns 14 ids: the seven for "vp" come first, then the seven for "stvvp". A new list is
     * created on every call.
     */
    public List<String> getRenderedComponentIds() {
        final List<String> renderedComponentIds = new ArrayList<>();
        renderedComponentIds.addAll(getRenderedComponentIds("vp"));
        renderedComponentIds.addAll(getRenderedComponentIds("stvvp"));
        return renderedComponentIds;
    }

    protected List<String> getRenderedComponentIds(final String componentIdPrefix) {
        final List<String> renderedComponentIds = new ArrayList<>();
        // The order of these adds fixes the order of ids within each prefix block.
        renderedComponentIds.add(PersonendatenComponentIds.getNamensbestandteileId(componentIdPrefix));
        renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
        renderedComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
        renderedComponentIds.add(PersonendatenComponentIds.getVornameId(componentIdPrefix));
        renderedComponentIds.add(PersonendatenComponentIds.getGeschlechtId(componentIdPrefix));
        renderedComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));
        renderedComponentIds.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(componentIdPrefix));
        return renderedComponentIds;
    }

    /**
     * Returns 8 ids, four for each prefix, with the main entry first.
     */
    public List<String> getRequiredComponentIds() {
        final List<String> requiredComponentIds = new ArrayList<>();
        requiredComponentIds.addAll(getRequiredComponentIds("vp"));
        requiredComponentIds.addAll(getRequiredComponentIds("stvvp"));
        return requiredComponentIds;
    }

    protected List<String> getRequiredComponentIds(final String componentIdPrefix) {
        final List<String> requiredComponentIds = new ArrayList<>();
        // Each id here also appears in the rendered list for the same prefix.
        requiredComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
        requiredComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
        requiredComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));
        requiredComponentIds.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(componentIdPrefix));
        return requiredComponentIds;
    }

}
