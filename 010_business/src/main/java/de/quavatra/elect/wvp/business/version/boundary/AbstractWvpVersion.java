/*
 * Reads the version number and build timestamp from the manifest once after construction, using
 * the group id and the subclass's artifact id, and exposes them for display.
 */
package de.quavatra.elect.wvp.business.version.boundary;

import de.quavatra.elect.util.ManifestVersionParser;

import jakarta.annotation.PostConstruct;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Die {@link AbstractWvpVersion} liest Build- und Versionsdaten.
 *
 */
public abstract class AbstractWvpVersion implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String GROUP_ID = "de.quavatra.elect";

    private String number;
    private Date timestamp;

    @PostConstruct
    public void init() {
        // getGroupId can be overridden to read another group's manifest. getArtifactId must always
        // come from the subclass.
        ManifestVersionParser parser = new ManifestVersionParser(this.getClass(), getGroupId(), getArtifactId());

        // A missing version becomes an empty string, never null.
        number = StringUtils.trimToEmpty(parser.getVersion());
        timestamp = parser.getTimestamp();

        // Snapshot builds get the build time appended. For example, 1.0-SNAPSHOT becomes
        // "1.0-SNAPSHOT | Build" followed by the medium date and time in the default locale.
        // Release versions stay unchanged.
        if (isSnapshotVersion(number) && timestamp != null) {
            number += " | Build "
                    + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(timestamp);
        }
    }

    protected String getGroupId() {
        return GROUP_ID;
    }

    protected abstract String getArtifactId();

    public String getNumber() {
        return number;
    }

    /**
     * Version der Metadaten; ohne Metadaten <i>null</i>.
     */
    public String getMetadataVersion() {
        return null;
    }

    public Date getTimestamp() {
        if (timestamp == null) {
            return null;
        }

        // Returns a copy so callers cannot change the stored timestamp.
        return (Date) timestamp.clone();
    }

    /**
     * Year of the build timestamp as text, or an empty string when there is no timestamp.
     */
    public String getTimestampYear() {
        Date timestamp = getTimestamp();
        if (Objects.nonNull(timestamp)) {
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(timestamp);
            return "" + gregorianCalendar.get(GregorianCalendar.YEAR);
        }
        return "";
    }

    private boolean isSnapshotVersion(String versionsnummer) {
        return StringUtils.isNotBlank(versionsnummer) && versionsnummer.endsWith("-SNAPSHOT");
    }

}
