/*
 * Supplies a new ElectCommonExceptionHandler on every getExceptionHandler call, wrapping the
 * handler that the parent factory creates, so events left queued fall through to it.
 */
package de.quavatra.elect.jee.exception;

import jakarta.faces.context.ExceptionHandler;
import jakarta.faces.context.ExceptionHandlerFactory;

/**
 * Creates the ElectCommonExceptionHandler wrapping the parent's exception handler.
 *
 */
public class ElectCommonExceptionHandlerFactory extends ExceptionHandlerFactory {

	public ElectCommonExceptionHandlerFactory(ExceptionHandlerFactory parent) {
		super(parent);
	}

	@Override
	public ExceptionHandler getExceptionHandler() {
		return new ElectCommonExceptionHandler(getWrapped()
				.getExceptionHandler());
	}

}
