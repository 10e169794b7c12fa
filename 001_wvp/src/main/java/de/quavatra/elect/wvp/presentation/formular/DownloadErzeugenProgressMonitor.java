package de.quavatra.elect.wvp.presentation.formular;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Progress state shared between the generating task and the polling view. Count, bar and cancel
 * flag are atomics; size and lastMessage are plain fields.
 */
public class DownloadErzeugenProgressMonitor implements Serializable {

	private int size = 0;

	private final AtomicInteger count = new AtomicInteger(0);

	private final AtomicInteger progressBar = new AtomicInteger(0);

	private final AtomicBoolean cancelRequested = new AtomicBoolean(false);

	private String lastMessage = null;

	public int getSize() {

		return size;
	}

	public void setSize(int size) {

		this.size = size;
	}

	public AtomicInteger getCount() {

		return count;
	}

	public void reset() {

		reset(0);
	}

	public void reset(int size) {

		// Also clears the cancel flag, so a new run is not aborted by a cancellation from the
		// previous one.
		this.size = size;

		count.set(0);
		progressBar.set(0);

		cancelRequested.set(false);

		lastMessage = null;
	}

	/**
	 * Zeigt an, ob die Fortschrittsanzeige dargestellt wird.
	 * 
	 * @return true, wenn {@link #size} groesser als 1 ist
	 */
	public boolean isWithProgressBar() {

		// The bar appears only for more than one item; a single-item run shows only the message.
		return size > 1;
	}

	public AtomicInteger getProgressBar() {

		return progressBar;
	}

	public AtomicBoolean getCancelRequested() {

		return cancelRequested;
	}

	/**
	 * @return true, wenn Erzeugung der Download-Datei abgebrochen wurde,
	 *         sonst false
	 */
	public boolean isCanceled() {

		return getCancelRequested().get();
	}

	public String getLastMessage() {

		return lastMessage;
	}

	/**
	 * Setzt die Nachricht fuer die Fortschrittsanzeige.
	 * 
	 * @param message
	 */
	public void progress(String message) {

		lastMessage = message;
	}

	/**
	 * Setzt die Nachricht fuer die Fortschrittsanzeige und zaehlt Fortschritt
	 * inkrementell hoch.
	 * 
	 * @param message
	 * @param increase benutzt fuer Relation von aktuellem Fortschritt zu
	 *                 {@link #size} wenn
	 *                 <ul>
	 *                 <li>{@link #size} > 0.</li>
	 *                 </ul>
	 */
	public void progress(String message, int increase) {

		lastMessage = message;

		increaseCount(increase);
	}

	/**
	 * Zaehlt Fortschritt inkrementell hoch.
	 * 
	 * @param increase benutzt fuer Relation von aktuellem Fortschritt zu
	 *                 {@link #size} wenn
	 *                 <ul>
	 *                 <li>{@link #size} > 0.</li>
	 *                 </ul>
	 */
	public void increaseCount(int increase) {

		count.getAndAdd(increase);

		if (size > 0)
			progressBar.set(Long.valueOf(Math.round(100.0 * count.get() / size)).intValue());
	}

	/**
	 * Setzt die Fehlernachricht.
	 */
	public void error(String message) {

		lastMessage = message;
	}

	/**
	 * Setzt den Fortschritt auf 100 und die Abschlussnachricht.
	 */
	public void done(String message) {

		// Forces 100 regardless of count, so the bar ends full even when increments did not add up
		// to size.
		progressBar.set(100);

		lastMessage = message;
	}
}
