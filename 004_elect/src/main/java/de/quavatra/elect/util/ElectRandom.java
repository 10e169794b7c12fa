package de.quavatra.elect.util;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public class ElectRandom {

	/**
	 * Global and shared by all callers. AtomicBoolean makes a change visible to other threads.
	 */
	public static final AtomicBoolean USE_STRONG_RANDOM_GENERATOR = new AtomicBoolean(false);

	/**
	 * Returns a {@link SecureRandom}, a strong instance if {@link #USE_STRONG_RANDOM_GENERATOR} is set and one is
	 * available.
	 * 
	 * @return the random generator
	 */
	public static SecureRandom getRandom() {

		if (USE_STRONG_RANDOM_GENERATOR.get()) {
			try {
				// Falls back to a default SecureRandom when no strong algorithm is configured.
				// Each call returns a new instance.
				return SecureRandom.getInstanceStrong();
			} catch (NoSuchAlgorithmException e) {
				// not available, fall back
			}
		}

		return new SecureRandom();

	}

}
