/*
 * Unchecked, so Taglib's methods can declare it without forcing callers to catch it.
 */
package com.torvolor.sound.taglib;

public class TaglibException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public TaglibException(String errorMessage) {
        super(errorMessage);
    }
	
	public TaglibException() {
        super();
    }

}
