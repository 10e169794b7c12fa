package de.quavatra.elect.wvp.presentation.vertrauensperson.form;

import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Collects the component IDs for two person dialogs, prefix "vp" and prefix "stvvp". Both prefixes
 * use the same set of fields.
 */
public class VertrauenspersonViewFormBuilder {

  /**
   * Liefert die IDs der Komponenten, die im Popumenu für die Vertrauensperson und in deren Unterdialogen
   * benötigt werden.
   *
   * @return Liste von IDs der gerenderten Komponenten
   */
  public List<String> getRenderedComponentIds() {
    List<String> renderedComponentIds = new ArrayList<>();
    // The "vp" IDs come first, then the "stvvp" IDs, six each, so the result holds twelve entries.
    renderedComponentIds.addAll(getRenderedComponentIds("vp"));
    renderedComponentIds.addAll(getRenderedComponentIds("stvvp"));
    return renderedComponentIds;
  }

  /**
   * Liefert die IDs der Komponenten, die im Popupmenu einer Vertrauensperson benötigt werden.
   *
   * @param componentIdPrefix
   * @return Liste von IDs der gerenderten Komponenten
   */
  protected List<String> getRenderedComponentIds(String componentIdPrefix) {
    // Yields six IDs in display order: title, name parts, family name, full first names, address,
    // phone.
    List<String> renderedComponentIds = new ArrayList<>();
    // Masterdata
    renderedComponentIds.add(PersonendatenComponentIds.getTitelId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getNamensbestandteileId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
    // Address
    renderedComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));
    // Contact data
    renderedComponentIds.add(PersonendatenComponentIds.getTelefonnummerId(componentIdPrefix));
    return renderedComponentIds;
  }

  /**
   * Liefert die IDs der Komponenten, die in den Vertrauenspersonenunterdialogen verpflichtend sind.
   *
   * @return Liste von IDs der verpflichtenden Komponenten
   */
  public List<String> getRequiredComponentIds() {
    List<String> requiredComponentIds = new ArrayList<>();
    // Three IDs per prefix, six in total, each also in the rendered list.
    requiredComponentIds.addAll(getRequiredComponentIds("vp"));
    requiredComponentIds.addAll(getRequiredComponentIds("stvvp"));
    return requiredComponentIds;
  }

  /**
   * Liefert die IDs der Komponenten, die im Unterdialog einer Vertrauensperson verpflichtend sind.
   *
   * @param componentIdPrefix
   * @return Liste von IDs der verpflichtenden Komponenten
   */
  protected List<String> getRequiredComponentIds(String componentIdPrefix) {
    // Only family name, full first names and address are mandatory. Title, name parts and phone
    // stay optional.
    List<String> requiredComponentIds = new ArrayList<>();
    // Masterdata
    requiredComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
    requiredComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
    // Address
    requiredComponentIds.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));
    return requiredComponentIds;
  }

  /**
   * Liefert ein Filter, mit dem die Staatsangehörigkeiten im Unterdialog einer Vertrauensperson gefiltert werden.
   *
   * @return Instanz eines {@link java.util.function.Predicate}
   */
  public Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {
    // KEINEN Filter setzen
    return (WvpStaatEntity wvpStaat) -> true;
  }

}
