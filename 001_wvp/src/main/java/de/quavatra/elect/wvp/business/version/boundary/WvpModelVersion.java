/*
 * Application-scoped version bean that reports the model artifact id to its base class.
 */
package de.quavatra.elect.wvp.business.version.boundary;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class WvpModelVersion extends AbstractWvpVersion {

  @Override
  protected String getArtifactId() {
    return "elect-wvp-model";
  }

}
