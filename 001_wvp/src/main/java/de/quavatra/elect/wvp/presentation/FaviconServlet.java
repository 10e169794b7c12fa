/*
 * Serves the site icon at /favicon. doGet opens an icon from the classpath, preferring
 * favicon_custom.ico over favicon.ico, and sets an icon content type and caching headers. It then
 * copies the bytes to the response stream, and try-with-resources closes the input stream
 * afterwards.
 */
package de.quavatra.elect.wvp.presentation;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

@WebServlet("/favicon")
public class FaviconServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * Liefer das für den Kontext angepasste Favicon.ico
	 */
	@Override
	protected void doGet(final HttpServletRequest req, final HttpServletResponse resp)
			throws ServletException, IOException {
		try (final InputStream is = getFaviconResourceAsStream(resp)) {
			// Headers are set before any byte is copied, because once the response is committed
			// the servlet container ignores further header changes.
			setCache(resp);
			IOUtils.copy(is, resp.getOutputStream());
		}
	}

	private InputStream getFaviconResourceAsStream(final HttpServletResponse resp) {
		resp.setContentType("image/x-icon");
		// Uses the thread context class loader, so a favicon_custom.ico anywhere on the web
		// application classpath replaces the default icon.
		InputStream inputStream = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("favicon_custom.ico");
		if (inputStream == null) {
			inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("favicon.ico");
		}
		return inputStream;
	}

	/**
	 * Cache Header setzen
	 * 
	 * @param resp
	 */
	private void setCache(final HttpServletResponse resp) {
		try {
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Sets Expires 100 days ahead, while Cache-Control max-age is 31536000 seconds, which
			// is 365 days. Under HTTP caching rules max-age takes precedence over Expires.
			calendar.add(Calendar.DAY_OF_MONTH, 100);
			// Locale.US keeps the day and month names in English, as HTTP date headers require.
			final String expires = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzz", Locale.US)
					.format(calendar.getTime());
			resp.setHeader("Expires", expires);
			resp.setHeader("Cache-Control", "public, max-age=31536000");
		} catch (final Exception e) {
			// nicht kritisch
		}
	}

}
