/*
 * Stand-in for the Rentatix SDK, an outside AR SDK that no registry serves: only what the app calls.
 */
package com.rentatix.rentatix.exceptions;

/** Thrown when the SDK's view can't be launched. */
public class RentatixLaunchException extends Exception {

	public RentatixLaunchException(String message, Throwable cause) {
		super(message, cause);
	}
}
