package de.quavatra.elect.util;

import java.io.IOException;
import java.net.URL;
import java.time.Instant;
import java.util.Date;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Parses the version from the manifest on the classpath. It requires the manifest entries groupId, artifactId and
 * optional timestamp. These have to be added to the manifest by the project build.<br />
 * Look into parse() method for details.
 *
 * @see java.lang.Package#getImplementationVersion()
 */
public class ManifestVersionParser {

	final private Class<?> clazz;
	final private String groupId;
	final private String artifactId;

	String version = null;
	Date timestamp = null;

	public ManifestVersionParser(Class<?> clazz, final String groupId, final String artifactId) {
		super();
		this.clazz = clazz;
		this.groupId = groupId;
		this.artifactId = artifactId;
	}

	public String getVersion() {
		// If no manifest matches, version stays null, and the classpath is scanned again on every
		// call.
		if (version == null) {
			parse();
		}
		return version;
	}

	public Date getTimestamp() {
		// Checks version, not timestamp, because a missing timestamp is normal and must not
		// trigger another scan.
		if (version == null) {
			parse();
		}
		return timestamp;
	}

	/**
	 * Reads the classpath and gathers the version information from the MANIFEST.MF that has a matching groupId and
	 * artifactId.<br />
	 * If the MANIFEST.MF contains the field timestamp it is parsed as an ISO-8601 instant and returned as
	 * Date via getTimestamp().<br />
	 * So for example MANIFEST.MF:
	 *
	 * <pre>
	 * Manifest-Version: 1.0
	 * ...
	 * groupId: com.example
	 * artifactId: example-common
	 * version: 1.0-SNAPSHOT
	 * timestamp: 2017-08-27T14:41:56Z
	 * </pre>
	 *
	 * groupId and artifactId must match to identify the correct manifest on the classpath.
	 * If reading the classpath fails, the version is "-".
	 */
	protected void parse() {
		try {
			final Enumeration<URL> resources = clazz.getClassLoader().getResources("META-INF/MANIFEST.MF");
			while (resources.hasMoreElements()) {
				try {
					final Manifest manifest = new Manifest(resources.nextElement().openStream());
					final Attributes mainAttribs = manifest.getMainAttributes();

					String groupIdValue = mainAttribs.getValue("groupId");
					// The first manifest matching both groupId and artifactId wins. A match
					// without a version attribute still leaves version null.
					if (!groupId.equals(groupIdValue)) {
						continue;
					}

					final String artifactIdValue = mainAttribs.getValue("artifactId");
					if (!artifactId.equals(artifactIdValue)) {
						continue;
					}

					version = mainAttribs.getValue("version");

					try {
						String timestampValue = mainAttribs.getValue("timestamp");
						// A missing attribute makes Instant.parse fail, and the timestamp then
						// stays null.
						timestamp = Date.from(Instant.parse(timestampValue));
					} catch (final Exception e) {
						// timestamp is optional
					}

					return;
				} catch (IOException ignored) {
					// unreadable manifest, try the next one
				}
			}
		} catch (final Exception ignored) {
			// Only a failure to enumerate the resources lands here; unreadable single manifests
			// are skipped above.
			version = "-";
			timestamp = null;
		}
	}

}
