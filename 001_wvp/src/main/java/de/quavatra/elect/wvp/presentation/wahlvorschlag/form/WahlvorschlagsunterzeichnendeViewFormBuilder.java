/*
 * Builds the lists of component ids that the signer section of a form renders and requires, plus a
 * citizenship filter. Each id comes from PersonendatenComponentIds for one prefix. The public
 * methods pass the fixed prefix "unterzeichner" to protected variants that take any prefix.
 */
package de.quavatra.elect.wvp.presentation.wahlvorschlag.form;

import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class WahlvorschlagsunterzeichnendeViewFormBuilder
{

  public List<String> getRenderedComponentIds()
  {
    // The protected variant already returns a new list, so this copy is extra; subclasses can
    // override that variant to change the ids.
    return new ArrayList<>(getRenderedComponentIds("unterzeichner"));
  }

  /**
   * The ids come back in the order they are added here.
   */
  protected List<String> getRenderedComponentIds(String componentIdPrefix) {
    List<String> renderedComponentIds = new ArrayList<>();
    renderedComponentIds.add(PersonendatenComponentIds.getTitelId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getNamensbestandteileId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
    renderedComponentIds.add(PersonendatenComponentIds.getFunktionId(componentIdPrefix));
    return renderedComponentIds;
  }

  public List<String> getRequiredComponentIds()
  {
    return  new ArrayList<>(getRequiredComponentIds("unterzeichner"));
  }

  /**
   * Required ids are a subset of the rendered ones; title and name particles are shown but stay
   * optional.
   */
  protected List<String> getRequiredComponentIds(String componentIdPrefix) {
    List<String> requiredComponentIds = new ArrayList<>();
    requiredComponentIds.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
    requiredComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
    requiredComponentIds.add(PersonendatenComponentIds.getFunktionId(componentIdPrefix));
    return requiredComponentIds;
  }

  public Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter()
  {
    // The argument is never read, so every entity passes, null included.
    return new Predicate<WvpStaatEntity>()
    {

      @Override
      public boolean test(WvpStaatEntity wvpStaat)
      {
        // Da alle keiner Beschraenkung unterliegen
        return true;
      }
    };
  }
}
