/*
 * Adds an optional hash to the shared build context, which is created for the NL_WVP customer. The
 * copy constructor keeps the hash only when it copies another NlBuildContext, and isWithHash
 * counts a null, empty or whitespace-only value as no hash.
 */
package de.quavatra.elect.wvp.business.formular.entity;

import de.quavatra.elect.wvp.business.konfiguration.entity.WvpCustomer;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;

import org.apache.commons.lang3.StringUtils;

public class NlBuildContext extends BuildContext {

  private String hash;

  public NlBuildContext(WvpAnwenderDaten anwenderDaten, WvpWahl wahl) {
    super(WvpCustomer.NL_WVP, anwenderDaten, wahl, false);
  }

  public NlBuildContext(BuildContext buildContext) {
    super(buildContext);
    if (buildContext instanceof NlBuildContext nlBuildContext) {
      hash = nlBuildContext.getHash();
    }
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  /**
   * Fluent setter that changes this instance and returns it, not a copy.
   */
  public NlBuildContext withHash(String hashCode) {
    setHash(hashCode);
    return this;
  }

  public boolean isWithHash() {
    return StringUtils.isNotBlank(getHash());
  }
}
