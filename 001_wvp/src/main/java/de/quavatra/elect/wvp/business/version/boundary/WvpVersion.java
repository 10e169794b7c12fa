/*
 * Application-scoped version bean, named "version" for CDI lookup, that reports the jar artifact
 * id to its base class.
 */
package de.quavatra.elect.wvp.business.version.boundary;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Named;

@ApplicationScoped
@Named(WvpVersion.COMPONENT_NAME)
public class WvpVersion extends AbstractWvpVersion {

  /**
   * Name under which the bean can be resolved, for example from EL.
   */
  public static final String COMPONENT_NAME = "version";

  @Override
  protected String getArtifactId() {
    return "elect-wvp-jar";
  }

  /** Wird nicht unterstützt. */
  @Override
  public String getMetadataVersion() {
    throw new UnsupportedOperationException();
  }
}
