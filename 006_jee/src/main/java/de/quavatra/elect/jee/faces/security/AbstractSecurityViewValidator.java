/*
 * Maps a view id to its view annotation and enforces the use-case permission declared there.
 * checkView first consults a static map that is shared by every instance and subclass; on a miss
 * it scans getAllViews and caches only successful lookups. For a known view it increments a global
 * counter, writes "user" and "username" into the logging MDC, and then throws
 * IllegalStateException when no use case is declared or a SecurityException when the principal
 * lacks the permission. A blank or unknown id ends in an ElectCommonException that redirects to
 * the start view, and the static cache method lets callers pre-fill the map.
 */
package de.quavatra.elect.jee.faces.security;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.Escape;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.security.AbstractPrincipal;
import de.quavatra.elect.jee.security.Permission;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Diese Klasse ermöglicht die Sicherheitsprüfung der View Objekte für die Web-Applikation, um sicherzustellen,
 * dass nur autorisierte Benutzer auf bestimmte Ansichten zugreifen können.
 *
 * @param <UseCasePermission> Eine Instanz der Use Case Berechtigung, also geschäftliche Berechtigungen wie benutzerdefinierte Enums etc.
 * @param <View>              Eine Instanz der Annotation @View, die alle View Objekte markiert, die überprüft werden sollen.
 */
public abstract class AbstractSecurityViewValidator<UseCasePermission extends Permission, View extends Annotation> implements SecurityViewValidatorMarker {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractSecurityViewValidator.class);

    public static final String SECURITY_VIEW_VALIDATOR_NAME = "securityViewValidator";

    // dauerhafter Cache: View-ID -> View-Annotation
    private static final Map<String, Object> VIEW_ANNOTATION_FOR_ID_MAP = new ConcurrentHashMap<>();
    private static final AtomicBoolean VIEW_ANNOTATION_INITIALIZED = new AtomicBoolean(Boolean.FALSE);

    /**
     * für das Logging in der MDC-Umgebung
     */
    @Inject
    protected transient AbstractPrincipal<UseCasePermission, ?, ?, ?> principal;

    /**
     * Passed into the SecurityException raised for a missing permission.
     */
    @Inject
    private transient Messages messages;
    @Inject
    protected transient Escape escape;

    protected abstract Instance<Object> getAllViews();

    @Override
    public void checkView(final String viewId) {
        // A null or whitespace-only id skips the lookup and falls through to the not-found
        // exception.
        if (StringUtils.isNotBlank(viewId)) {
            // Entries are never removed, and misses are not stored, so an unknown id triggers a
            // full rescan on every request.
            Object viewAnnotation = VIEW_ANNOTATION_FOR_ID_MAP.get(viewId);
            if (viewAnnotation == null) {
                // There is no break, so every bean is examined; if several declare the same id,
                // the last one scanned wins.
                for (final Instance.Handle<Object> view : getAllViews().handles()) {
                    Class<?> bean = view.getBean().getBeanClass();
                    View annotation = bean.getAnnotation(this.getViewAnnotationClass());
                    if (getViewId(annotation).equals(viewId)) {
                        viewAnnotation = annotation;
                    }
                }
                if (viewAnnotation != null) {
                    VIEW_ANNOTATION_FOR_ID_MAP.put(viewId, viewAnnotation);
                }
            }
            if (viewAnnotation != null) {
                // The counter only advances for resolved views, and the MDC is filled before the
                // permission check so the error logged for a missing use case carries these
                // values.
                setLoggingParameter(viewId, COUNTER.incrementAndGet());
                checkViewSecureAnnotation((View) viewAnnotation, viewId);
                return;
            }
        }
        LOG.warn("View-Annotation nicht gefunden: " + escape.encodeUrl(viewId));
        throw new ElectCommonException(ElectCommonException.RedirectDestination.START_VIEW, "no.view.for.view.id.found", new Object[]{escape.encodeUrl(viewId)});

    }

    protected abstract Class<View> getViewAnnotationClass();

    /**
     * Any failure here, such as from the principal, is only logged and never blocks the permission
     * check.
     */
    protected void setLoggingParameter(final String viewId, final Long counter) {
        try {
            if (principal.isLoggedIn()) {
                MDC.put("user", createUserEntry(getLoginUserId(), viewId, counter));
                MDC.put("username", getLoginUsername());
            } else {
                MDC.put("user", createUserEntry("<NO_USER>", viewId, counter));
                MDC.put("username", "<NO_USERNAME>");
            }
        } catch (Exception e) {
            LOG.warn("Fehler beim Setzen des Logging-Parameters: " + e.getMessage());
        }
    }

    protected String createUserEntry(final String userId, final String viewId, final Long counter) {
        // Example: counter 42, user id "ab12" and view "/index.xhtml" give
        // "00000042-0000ab12-/index.xhtml"; leftPad never truncates, so ids longer than eight
        // characters stay intact.
        return StringUtils.leftPad(counter.toString(), 8, "0") + "-" + StringUtils.leftPad(userId, 8, "0") + "-" + viewId;
    }

    protected String getLoginUsername() {
        return this.principal.getName();
    }

    protected String getLoginUserId() {
        return this.principal.getUuid();
    }

    /**
     * A single sequence for the whole class loader; the first resolved view gets 1.
     */
    private static final AtomicLong COUNTER = new AtomicLong();

    protected abstract String getViewId(final View view);

    private void checkViewSecureAnnotation(final View view, final String viewId) {
        // A missing use case is checked before the permission and yields IllegalStateException,
        // which the phase listeners turn into a faces error message instead of a redirect.
        if (isKeinUseCaseAngegben(view)) {
            LOG.error("Keine UseCasePermission an der @View Annotation für den '" + this.escape.encodeUrl(viewId) + "' angegeben!");
            throw new IllegalStateException("UseCasePermission fehlt '" + this.escape.encodeUrl(viewId) + "'!");
        } else if (!isPermissionErfuellt(view)) {
            // Carries the escaped view id, the required permission and a copy of the principal's
            // current use-case permissions.
            throw new de.quavatra.elect.jee.security.SecurityException(this.messages, this.escape.encodeUrl(viewId), getRequiredPermission(view),
                    new ArrayList<Permission>(this.principal.getUseCasePermissions()));
        }

    }

    protected abstract UseCasePermission getRequiredPermission(final View view);

    protected abstract boolean isPermissionErfuellt(final View view);

    protected abstract boolean isKeinUseCaseAngegben(final View view);

    /**
     * Null ids or annotations are ignored; a later call for the same id overwrites the earlier
     * entry.
     */
    public static void cache(final String viewId, final Object annotation) {
        if (viewId != null && annotation != null) {
            VIEW_ANNOTATION_FOR_ID_MAP.put(viewId, annotation);
        }
    }

}
