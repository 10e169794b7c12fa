/*
 * Signals a missing permission, either for a method call or for a view. It always redirects to
 * START_VIEW and logs only the message. Because of rollback=true, a container-managed transaction
 * rolls back when this is thrown from an EJB.
 */
package de.quavatra.elect.jee.security;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.Messages;

import jakarta.ejb.ApplicationException;

import java.util.List;

@ApplicationException(rollback = true)
public class SecurityException extends ElectCommonException {
	private static final long serialVersionUID = 1L;
	public static final String REQUIRED_PERMISSION_MISSING = "security.permission.missing";
	public static final String REQUIRED_VIEW_PERMISSION_MISSING = "security.permission.missing.for.view";
	private static final RedirectDestination DESTINATION = RedirectDestination.START_VIEW;

	/**
	 * requiredPermission must be non-null because it is localized right here. The argument array
	 * goes to the message key by position, so reordering it shifts every argument of the message.
	 */
	public SecurityException(Messages messages, Permission requiredPermission,
			List<? extends Permission> availablePermissions, String className,
			String methodeName) {
		super(DESTINATION, LogLevel.MESSAGE_ONLY, REQUIRED_PERMISSION_MISSING,
				new Object[] { requiredPermission, requiredPermission.lokalisiere(messages),
				availablePermissions, className, methodeName,
				requiredPermission.getClass().getName() });
	}
	/**
	 * The view variant puts viewid first and has no class or method name.
	 */
	public SecurityException(Messages messages, String viewid, Permission requiredPermission,
			List<? extends Permission> availablePermissions) {
		super(DESTINATION, LogLevel.MESSAGE_ONLY, REQUIRED_VIEW_PERMISSION_MISSING,
				new Object[] { viewid, requiredPermission,
				requiredPermission.lokalisiere(messages),
				availablePermissions, requiredPermission.getClass().getName() });
	}

	@Override
	public boolean isSecurityException() {
		return true;
	}
}
