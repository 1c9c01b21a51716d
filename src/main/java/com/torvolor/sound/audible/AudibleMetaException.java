/*
 * Unchecked, so callers of AudibleMeta need not catch it; the message is optional.
 */
package com.torvolor.sound.audible;

public class AudibleMetaException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public AudibleMetaException(String errorMessage) {
        super(errorMessage);
    }
	
	public AudibleMetaException() {
        super();
    }

}
