/*
 * Defines the application's runtime exception. Each instance carries a message key with
 * parameters, a redirect target, a log level and a 12-character exception id. The constructors
 * chain down to two private ones that generate the id and build the plain message "key - $0='a'
 * ... [id]" before the fields are set. getLocalizedMessage later resolves the key through the
 * Messages CDI bean. The nested enums hold the behaviour that a handler calls: redirect() performs
 * the navigation and log() writes the log entry at the chosen level.
 */
package de.quavatra.elect.jee.exception;

import de.quavatra.elect.jee.cdi.BeanManagerUtil;
import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.FacesMessageUtil;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.presentation.security.StartViewResolver;

import jakarta.ejb.ApplicationException;
import jakarta.faces.context.FacesContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * Because rollback is true, an EJB container hands this exception to the caller unwrapped and
 * marks the current transaction for rollback.
 */
@ApplicationException(rollback = true)
public class ElectCommonException extends RuntimeException {

	/**
	 * erzwungene konstante Serialisierungs-ID
	 */
	private static final long serialVersionUID = 1L;
	
	private final String messageKey;
	private final Object[] objects;
	private final RedirectDestination redirectDestination;
	private final LogLevel logLevel;
	private final String exceptionId;
	
	public ElectCommonException(String messageKey, Throwable throwable, Object... objects) {
		this(RedirectDestination.NONE, messageKey, throwable, objects);
	}

	public ElectCommonException(String messageKey, Object... objects) {
		this(RedirectDestination.NONE, messageKey, objects);
	}
	
	/**
	 * Erzeugt eine ElectCommon-Exception mit einer Message-Key-Vorgabe. Sowohl die Erzeugung einer Log-Meldung als auch der Versuch einer
	 * direkten Anzeige einer übersetzten Meldung erfolgt direkt oder über den ElectCommonExceptionHandler. Letzteres geschieht im Falle
	 * der direkten Anzeige aber erst viel später (nur wenn die Exception nicht schon vorher abgefangen wird).
	 *
	 * @param redirectDestination zu adressierende Ansprungziel nach Auftreten der Exception
	 * @param messageKey Message-Key für die Log-Meldung
	 * @param throwable auslösende Exception
	 * @param objects Parameter-Objekte für die Log-Meldung
	 */
	public ElectCommonException(RedirectDestination redirectDestination, String messageKey, Throwable throwable, Object... objects) {
		this(redirectDestination, LogLevel.ALL, messageKey, throwable, objects);
	}

	public ElectCommonException(RedirectDestination redirectDestination,LogLevel logLevel, String messageKey, Throwable throwable, Object... objects) {
		this(redirectDestination, logLevel, messageKey, ExceptionUtil.createExceptionId(), throwable, objects);
	}

	/**
	 * createDefaultMessage runs inside the super call, so it takes the fresh id as a parameter
	 * rather than reading the field, which is not yet assigned at that point.
	 */
	private ElectCommonException(RedirectDestination redirectDestination,LogLevel logLevel, String messageKey,String exceptionId, Throwable throwable, Object... objects) {
		super(createDefaultMessage(exceptionId,messageKey, objects), throwable);
		this.logLevel = logLevel;
		this.messageKey = messageKey;
		this.exceptionId = exceptionId;
		this.objects = objects;
		this.redirectDestination = redirectDestination;
	}

	public ElectCommonException(RedirectDestination redirectDestination, String messageKey, Object... objects) {
		this(redirectDestination, LogLevel.ALL, messageKey, objects);
	}

	public ElectCommonException(RedirectDestination redirectDestination,LogLevel logLevel, String messageKey, Object... objects) {
		this(redirectDestination, logLevel, messageKey, ExceptionUtil.createExceptionId(), objects);
	}
	
	private ElectCommonException(RedirectDestination redirectDestination,LogLevel logLevel, String messageKey,String exceptionId, Object... objects) {
		super(createDefaultMessage(exceptionId,messageKey, objects));
		this.logLevel = logLevel;
		this.messageKey = messageKey;
		this.exceptionId = exceptionId;
		this.objects = objects;
		this.redirectDestination = redirectDestination;
	}

	/**
	 * Example: key "err.x", objects {"a", 5} and id "4f1a9c3e2b7d" give "err.x - $0='a' - $1='5'
	 * [4f1a9c3e2b7d]". A null objects array adds no parameter part, and a blank id adds no
	 * bracket.
	 */
	public static String createDefaultMessage(String exceptionId, String messageKey, Object[] objects) {
		StringBuilder builder = new StringBuilder(messageKey);
		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				builder.append(" - $");
				builder.append(i);
				builder.append("='");
				builder.append(objects[i]);
				builder.append("'");
			}
		}
		if(StringUtils.isNotBlank(exceptionId)) {
			builder.append(" [");
			builder.append(exceptionId);
			builder.append("]");	
		}
		return builder.toString();
	}
	
	public String getMessageKey() {
		return messageKey;
	}

	public Object[] getObjects() {
		return objects;
	}

	
	
	public RedirectDestination getRedirectDestination() {
		return redirectDestination;
	}

	/**
	 * Translation needs a CDI container and the Messages bean. If either fails, any exception
	 * falls back to the default message, which already ends with the id, so both paths end in
	 * "[id]".
	 */
	@Override
	public String getLocalizedMessage() {
		try {
			return getLocalizedMessageFromResources(getMessageKey(), getObjects()) + " ["+exceptionId+"]";
		} catch (Exception ise) {
			return super.getLocalizedMessage();
		}
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}
	
	protected static String getLocalizedMessageFromResources(String msgKey, Object ... params){
		return BeanManagerUtil.getBeanByClass(Messages.class).getMessageForMessageKey(msgKey, params);
	}

	/**
	 * isNone is true only for NONE and isErrorPage only for ERROR_VIEW. The handler uses these to
	 * decide whether to dequeue the event and whether to swap the error view for the start view.
	 */
	public static enum RedirectDestination {
		NONE {
			@Override
			public void redirect() {
			}
			
			@Override
			public boolean isNone() {
				return true;
			}
		},
		ERROR_VIEW {
			@Override
			public void redirect() {
				FacesContextUtil.redirectToErrorView();
			}
			
			@Override
			public boolean isErrorPage() {
				return true;
			}
		},
		LOGIN_VIEW {
			@Override
			public void redirect() {
				// The info message is queued before the redirect, and renderResponse then skips
				// the remaining lifecycle phases of the current request.
				FacesMessageUtil.addInfoMessage(FacesContext.getCurrentInstance(), "message.anmeldung.notwendig", "");
				FacesContextUtil.redirectToLoginView();
				FacesContextUtil.renderResponse();
			}
		},
		START_VIEW {
			@Override
			public void redirect() {
				FacesContextUtil.redirectToView(BeanManagerUtil.getBeanByClass(StartViewResolver.class).getStartViewId());
			}
		};
		
		public abstract void redirect();
		
		public boolean isErrorPage() {
			return false;
		}
		
		public boolean isNone() {
			return false;
		}
	}
	
	/**
	 * ALL logs at warn with the stack trace, MESSAGE_ONLY logs the localized message alone, and
	 * NONE writes nothing.
	 */
	public static enum LogLevel {
		ALL {
			@Override
			public void log(Logger log, ElectCommonException e) {
				log.warn(e.getLocalizedMessage(), e);
			}
		},
		MESSAGE_ONLY {
			@Override
			public void log(Logger log, ElectCommonException e) {
				log.warn(e.getLocalizedMessage());
			}
		},
		NONE {
			@Override
			public void log(Logger log, ElectCommonException e) {
			}
		};
		
		public abstract void log(Logger log, ElectCommonException e); 
	}

	/**
	 * The base class always returns false. The handler walks cause chains for an override that
	 * returns true, and in that case logs the message without a stack trace.
	 */
	public boolean isSecurityException() {
		return false;
	}

	public String getExceptionId() {
		return exceptionId;
	}
}
