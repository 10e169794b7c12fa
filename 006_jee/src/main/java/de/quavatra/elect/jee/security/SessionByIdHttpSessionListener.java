/*
 * Keeps a static list of live HTTP sessions, shared across the whole class, so that destroySession
 * can invalidate a session by id. CopyOnWriteArrayList lets listener callbacks from concurrent
 * requests add and remove entries without locking.
 */
package de.quavatra.elect.jee.security;

import jakarta.servlet.annotation.WebListener;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebListener
public class SessionByIdHttpSessionListener implements HttpSessionListener {
	private static final Logger LOG = LoggerFactory
			.getLogger(SessionByIdHttpSessionListener.class);
	private static final List<HttpSession> SESSIONS = new CopyOnWriteArrayList<>();

	@Override
	public void sessionCreated(HttpSessionEvent se) {
		if (se.getSession() != null) {
			SESSIONS.add(se.getSession());
			LOG.info("Session created - " + SESSIONS.size());
		}
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent se) {
		if (se.getSession() != null) {
			SESSIONS.remove(se.getSession());
			LOG.info("Session destroyed - " + SESSIONS.size());
		}
	}

	/**
	 * A blank id does nothing, and so does an id with no match. The loop runs over a copy because
	 * invalidate() fires sessionDestroyed, which removes the entry from SESSIONS; it stops after
	 * the first match.
	 */
	public static void destroySession(String sessionId) {
		if (StringUtils.isNotBlank(sessionId)) {
			List<HttpSession> copy = new ArrayList<>(SESSIONS);
			for (HttpSession session : copy) {
				if (sessionId.equals(session.getId())) {
					session.invalidate();
					LOG.info("Session invalidated");
					return;
				}
			}
		}
	}
}
