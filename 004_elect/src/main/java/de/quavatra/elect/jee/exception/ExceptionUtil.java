/*
 * Provides static tests that classify a throwable, plus a generator for short exception ids. Each
 * is* method tests the current throwable by type, message text or class name, then recurses into
 * getCause until it matches or reaches null. A match anywhere in the cause chain therefore counts,
 * and a null input returns false.
 */
package de.quavatra.elect.jee.exception;

import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.OptimisticLockException;
import jakarta.validation.ConstraintViolationException;

import java.sql.SQLIntegrityConstraintViolationException;
import java.util.UUID;

public class ExceptionUtil {

	public static boolean isDatabaseLockException(Throwable t) {
		if (t == null) {
			return false;
		}
		if (t instanceof OptimisticLockException) {
			return true;
		}
		if (t.getMessage() != null && t.getMessage().contains("Unable to acquire lock")) {
			return true;
		}
		if (t.getClass().getName().contains("org.infinispan.util.concurrent.TimeoutException")) {
			return true;
		}
		return isDatabaseLockException(t.getCause());
		
	}

	public static boolean isConstraintViolation(Throwable e) {
		if(e == null) {
			return false;
		}
	    if(e instanceof ConstraintViolationException) {
	    	return true;
	    }
	    if(e instanceof SQLIntegrityConstraintViolationException) {
	    	return true;
	    }
	    if(e.getMessage() != null) {
	    	if(e.getMessage().contains("Cannot add or update a child row: a foreign key constraint fails")) {
	    		return true;
	    	}
	    	if(e.getMessage().contains("ORA-02291")) {
	    		return true;
	    	}
	    	
	    }
	    return isConstraintViolation(e.getCause());
	}
	
	public static String createExceptionId() {
		String uuid = UUID.randomUUID().toString();
		// A UUID string ends in a 12-hex-digit group after its last dash, so the id is always 12
		// characters long. For example, "...-4f1a9c3e2b7d" yields "4f1a9c3e2b7d".
		return uuid.substring(uuid.lastIndexOf('-') + 1);
	}

	public static boolean isEntityNotFoundException(Throwable e) {
		if(e==null) {
			return false;
		}
		if(e instanceof EntityNotFoundException || (e.getMessage() != null && e.getMessage().contains("jakarta.persistence.EntityNotFoundException"))) {
			return true;
		}
		return isEntityNotFoundException(e.getCause());
	}
	
}
