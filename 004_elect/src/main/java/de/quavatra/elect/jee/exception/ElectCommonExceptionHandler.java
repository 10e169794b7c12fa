/*
 * Handles the JSF exception queue. For each unhandled queued exception it finds a root cause,
 * picks a branch by kind (database lock, entity not found, application exception, expired view,
 * Ajax or other), logs it under a short id, adds a faces error message and picks a redirect
 * destination. Events it fully deals with are removed from the queue. Any event left in the queue
 * reaches the wrapped handler, whose handle() runs once per loop pass. The static handleException
 * methods apply a similar classification for callers that catch an exception themselves and
 * redirect at once. Message adding and storing swallow their own exceptions so that error handling
 * does not throw again.
 */
package de.quavatra.elect.jee.exception;

import de.quavatra.elect.cache.CacheResetEvent;
import de.quavatra.elect.jee.cdi.BeanManagerUtil;
import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.FacesMessageUtil;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.presentation.security.StartViewResolver;

import jakarta.annotation.Nullable;
import jakarta.faces.application.ViewExpiredException;
import jakarta.faces.context.ExceptionHandler;
import jakarta.faces.context.ExceptionHandlerWrapper;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.AbortProcessingException;
import jakarta.faces.event.ExceptionQueuedEvent;
import jakarta.faces.event.ExceptionQueuedEventContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * General error handling. Is created by the ElectCommonExceptionHandlerFactory.
 */
public class ElectCommonExceptionHandler extends ExceptionHandlerWrapper {
	static Logger LOG = LoggerFactory.getLogger(ElectCommonExceptionHandler.class);
	
	/**
	 * A process-wide switch shared by every handler instance. While it is true, an ERROR_VIEW
	 * destination chosen in handle() is replaced by START_VIEW.
	 */
	public static final AtomicBoolean PREVENT_ERROR_PAGE = new AtomicBoolean(false);

	public ElectCommonExceptionHandler(ExceptionHandler wrapped) {
		super(wrapped);
	}

	/**
	 * Holds the types at which the root-cause search stops descending, so an application exception
	 * wrapped by a JSF exception is found even if it has its own cause.
	 */
	public static final Set<Class<?>> SPECIAL_EXCEPTION_CLASSES = new HashSet<>(
			Arrays.asList(ElectCommonException.class, ViewExpiredException.class));

	@Override
	public void handle() {

		// handle every event
		Iterator<ExceptionQueuedEvent> i = getUnhandledExceptionQueuedEvents().iterator();

		while (i.hasNext()) {
			// get the thrown exception
			Throwable t = getThrowable(i);
			// identify root cause of exception
			Throwable rootCause = getRootCauseOfThrowable(t);
			// A fresh id is made for every event. The application-exception branch uses the id
			// stored in that exception instead, so its log line and message match the id the
			// exception was created with.
			String exceptionId = ExceptionUtil.createExceptionId();
			storeException(rootCause, exceptionId);
			ElectCommonException.RedirectDestination preferredRedirect = ElectCommonException.RedirectDestination.NONE ;
			// Lock and entity-not-found checks examine t itself and its full cause chain, not the
			// root cause. This lets them win over a wrapped application exception.
			if(ExceptionUtil.isDatabaseLockException(t)) {
				logUnhandledException(t,exceptionId);
				addErrorMessage(exceptionId,"error.page.fehler.prolog.retry");
				i.remove();
			} else if(ExceptionUtil.isEntityNotFoundException(t)) {
				logUnhandledException(t,exceptionId);
				addErrorMessage(exceptionId,"error.page.fehler.prolog.retry");
				i.remove();
				CacheResetEvent.resetCache();
			} else if (rootCause instanceof ElectCommonException) {
				ElectCommonException electCommonException = (ElectCommonException) rootCause;
				storeException(electCommonException);
				logUnhandledException(electCommonException);
				handleElectCommonException(i, electCommonException);
			    preferredRedirect = electCommonException.getRedirectDestination();
			} else if (t instanceof ViewExpiredException) {
				i.remove();
				preferredRedirect = ElectCommonException.RedirectDestination.LOGIN_VIEW;
			} else if (FacesContextUtil.isAjaxRequest()) {
				// this is not a elect common exception 
				if ("null source".equals(t.getMessage())) {
					// Ajax-Request mit der Meldung "null source": zur Login-Seite umleiten
					preferredRedirect = ElectCommonException.RedirectDestination.LOGIN_VIEW ;
					// The event is removed so the wrapped handler does not also process it. The
					// LOGIN_VIEW destination set just above then performs the redirect.
					i.remove();
			    }else {
					logUnhandledException(t,exceptionId);
					handleNotElectCommonException(t, rootCause, exceptionId);
					updateMessage();
				}
			} else {
				// Non-Ajax exceptions of any other kind are only logged and stay queued, leaving
				// rendering of the error to the wrapped handler.
				logUnhandledException(rootCause,exceptionId);
			}

			// Runs for every event, including NONE, whose redirect does nothing. The global flag
			// is read fresh each time.
			preventErrorPage(preferredRedirect, PREVENT_ERROR_PAGE.get()).redirect();

			// Called inside the loop, so the wrapped handler sees the queue after each event has
			// been processed.
			getWrapped().handle();

		}
	}

	/**
	 * Asks PrimeFaces to re-render the component with id "ctnMessages" in the Ajax response, so
	 * that messages added for non-application exceptions become visible. A failure is only logged.
	 */
	private static void updateMessage() {
		try {
			PrimeFaces.current().ajax().update(List.of("ctnMessages"));
		} catch (Exception i) {
			LOG.warn("Cannot update Messages: "+i.getMessage());
		}
	}

	/**
	 * Called after the generic store in handle(), so the bean gets this call second. It passes the
	 * translated message, which already ends in "[id]", with an empty id.
	 */
	private void storeException(ElectCommonException root) {
		try {
			storeException(root.getLocalizedMessage(),"");
		} catch(Exception i) {}
	}
	
	private void storeException(Throwable root,String exceptionId) {
		if(root != null) {
			storeException(root.getMessage(),exceptionId);
		}
	}
	
	private void storeException(String message, String exceptionId) {
		try {
			BeanManagerUtil.getBeanByClass(LastExceptionStore.class).setLastExceptionInfo(message,exceptionId);
		} catch(Exception i) {}
	}

	private ElectCommonException.RedirectDestination preventErrorPage(ElectCommonException.RedirectDestination redirectTo, boolean preventErrorPage) {
		if (preventErrorPage && redirectTo.isErrorPage()) {
			return ElectCommonException.RedirectDestination.START_VIEW;
		}
		return redirectTo;
	}

	/**
	 * Follows getCause down the chain and returns the first element that has a cause and is one of
	 * the special classes. Otherwise it returns the deepest cause. Example: FacesException →
	 * ElectCommonException → SQLException returns the ElectCommonException. FacesException →
	 * IllegalStateException returns the IllegalStateException.
	 */
	private Throwable getRootCauseOfThrowable(Throwable t) {
		Throwable rootCause = t;
		while (rootCause.getCause() != null) {
			for (Class<?> expectedClass : SPECIAL_EXCEPTION_CLASSES) {
				if (expectedClass.isInstance(rootCause)) {
					return rootCause;
				}
			}
			rootCause = rootCause.getCause();
		}
		return rootCause;
	}

	protected static void logUnhandledException(ElectCommonException e) {
		e.getLogLevel().log(LOG, e);
	}

	/**
	 * Security exceptions are logged as message and id only, without a stack trace. A null
	 * throwable logs nothing.
	 */
	protected static void logUnhandledException(Throwable throwable, String exceptionId) {
		if (isSecurityException(throwable)) {
			LOG.warn("sec - "+ throwable.getMessage()+ " ["+exceptionId+"]");
		} else  if (throwable != null) {
			LOG.warn("nonsec - " + throwable.getMessage() + " ["+exceptionId+"]", throwable);
		}
	}

	/**
	 * Recurses through the cause chain and is true if any ElectCommonException in the chain
	 * reports itself as a security exception. A null input or reaching the end of the chain gives
	 * false.
	 */
	private static boolean isSecurityException(Throwable throwable) {
		if (throwable == null) {
			return false;
		}
		if (throwable instanceof ElectCommonException
				&& ((ElectCommonException) throwable).isSecurityException()) {
			return true;
		}
		return isSecurityException(throwable.getCause());
	}

	/**
	 * The finally block dequeues the event even if adding the message throws, unless the
	 * destination is NONE.
	 */
	protected void handleElectCommonException(Iterator<ExceptionQueuedEvent> i, ElectCommonException ecex) {
		try {
			addErrorMessage(ecex.getExceptionId(),ecex.getMessageKey(), ecex.getObjects());
		} finally {
			if (!ecex.getRedirectDestination().isNone()) {
				i.remove();
			}
		}
	}

	protected void handleNotElectCommonException(Throwable t, Throwable rootCause, String exceptionId) {
		addErrorMessage(exceptionId,"exception.unknown.message", t.getClass().getName(), t.getMessage(),
				rootCause.getClass().getName(), rootCause.getMessage(),
				getReadableMessage(t.getMessage(), rootCause.getMessage()));
	}

	/**
	 * Prefers the root cause's message unless it is blank or the literal text "null". Example:
	 * message "x" with root message "null" returns "x".
	 */
	private String getReadableMessage(String message, String rootCauseMessage) {
		if (StringUtils.isNotBlank(rootCauseMessage) && !"null".equalsIgnoreCase(rootCauseMessage)) {
			return rootCauseMessage;
		}
		return message;
	}

	
	@Deprecated
	public static void handleException(Throwable e, Messages messages) {
		handleException(e,ExceptionUtil.createExceptionId());
	}

	public static void handleException(Throwable e) {
		handleException(e,ExceptionUtil.createExceptionId());
	}

	
	/**
	 * Only the first check looks through the chain. An application exception is detected only at
	 * the current level, and other exceptions recurse into their cause with the same id. Only a
	 * cause-less exception of another kind reaches the generic error view.
	 */
	public static void handleException(Throwable e, String exceptionId) {
		if(ExceptionUtil.isEntityNotFoundException(e)) {
			logUnhandledException(e,exceptionId);
			addErrorMessage(exceptionId,"error.page.fehler.prolog.retry");
			CacheResetEvent.resetCache();
			FacesContextUtil.redirectToView(FacesContextUtil.getCurrentViewId());
		} else if (e instanceof ElectCommonException) {
			ElectCommonException electCommonException = (ElectCommonException) e;
			addErrorMessage(exceptionId,electCommonException.getMessageKey(), electCommonException.getObjects());
			ElectCommonException.RedirectDestination redirectTo = electCommonException.getRedirectDestination();
			if (ElectCommonException.RedirectDestination.ERROR_VIEW.equals(redirectTo)) {
				FacesContextUtil.redirectToView("/error.xhtml");
			} else if (ElectCommonException.RedirectDestination.LOGIN_VIEW.equals(redirectTo)) {
				FacesContextUtil.redirectToLoginView();
			} else if (ElectCommonException.RedirectDestination.START_VIEW.equals(redirectTo)) {
				try {
					FacesContextUtil.redirectToView(BeanManagerUtil.getBeanByClass(StartViewResolver.class).getStartViewId());
				} catch (Exception ex) {
					FacesContextUtil.redirectToView(FacesContextUtil.getCurrentViewId());
				}
			} else {
				FacesContextUtil.redirectToView(FacesContextUtil.getCurrentViewId());
			}
		} else if (e.getCause() != null) {
			handleException(e.getCause(),exceptionId);
		} else {
			logUnhandledException(e,exceptionId);
			addErrorMessage(e,exceptionId);
			FacesContextUtil.redirectToErrorView();
		}
			
	}

	private static void addErrorMessage(Throwable e, String exceptionId) {
		if(e != null) {
			addErrorMessage(exceptionId,"message.unknown.error", e.getLocalizedMessage(),
				e.getClass().getName(), erzeugeStacktrace(e.getStackTrace()));			
		}
	}
	
	/**
	 * The exception is logged first, then up to three ways of showing the message are tried. The
	 * first is the id-carrying wrapper message with the translated text. The second is the raw key
	 * with its objects. The third is the Messages bean. Each level catches Exception, so a failure
	 * falls through to the next level and none reaches the caller.
	 */
	private static void addErrorMessage(String exceptionId, String messageKey, Object ... objects) {
		try {
			LOG.warn("Fehler: messageKey="+messageKey+", "+Arrays.toString(objects)+ " ["+exceptionId+"]");
		} catch (Exception e) {}
		try {
				FacesMessageUtil.addErrorMessage(FacesContext.getCurrentInstance(), "error.message.mit.error.id","error.message.mit.error.id",
						getLocalizedMessageFromResources(messageKey, objects),exceptionId);						
		} catch (Exception ig) {
			try {
				FacesMessageUtil.addErrorMessage(FacesContext.getCurrentInstance(), messageKey,messageKey, objects);
			} catch (Exception iggnore) {
				try {
					BeanManagerUtil.getBeanByClass(Messages.class).addErrorMessage(messageKey, objects);
				} catch (Exception e) {}
			}
		}
	}
	
	private static String getLocalizedMessageFromResources(String msgKey, Object ... params){
		return BeanManagerUtil.getBeanByClass(Messages.class).getMessageForMessageKey(msgKey, params);
	}
	
	/**
	 * Puts each stack frame on its own line by prefixing a newline. A null or empty trace gives
	 * null, and a failure while building the text gives "-".
	 */
	@Nullable
    private static String erzeugeStacktrace(StackTraceElement[] stackTrace) {
		if (stackTrace == null || stackTrace.length == 0) {
			return null;
		}
		try {
			return Arrays.stream(stackTrace).map(stackTraceElement -> "\n" + stackTraceElement.toString()).collect(Collectors.joining());
		} catch (Exception e) {
			return "-";
		}
    }
	
	protected void logException(ElectCommonException ex) {
		if (isSecurityException(ex)) {
			LOG.warn(ex.getMessage());
		} else if (ex != null) {
			LOG.warn(ex.getClass().toString(), ex);
		}
	}

	/**
	 * Advances the iterator, so it must be called exactly once per loop pass and before
	 * i.remove(). An AbortProcessingException with a cause is unwrapped by one level.
	 */
	protected Throwable getThrowable(Iterator<ExceptionQueuedEvent> i) {
		ExceptionQueuedEvent event = i.next();
		ExceptionQueuedEventContext context = (ExceptionQueuedEventContext) event.getSource();
		Throwable t = context.getException();
		if (t instanceof AbortProcessingException) {
			Throwable cause = t.getCause();
			if (cause != null) {
				t = cause;
			}
		}
		return t;
	}
}
