package com.amazon.ebook.util.text.segmenter;

/**
 * Exception thrown from the various segmenters classes to indicate
 * an error with input data that makes it impossible to segment.
 */
public class SegmenterException extends Exception {

	/**
     * Construct a new SegmenterException with the given cause.
     */
	public SegmenterException(Throwable cause) {
		// Throwable(Throwable) sets the detail message to cause.toString() when cause is not null.
		super(cause);
	}

	/**
     * Construct a new SegmenterException with a detailed message.
     *
     * @param   message message describing what caused this exception
     */
	public SegmenterException(String message) {
		super(message);
	}

	/**
     * Construct a new SegmenterException with a detailed message.
     *
     * @param   message message describing what caused this exception
     * @param   cause   the exception causing this exception to be thrown.
     */
	public SegmenterException(String message, Throwable cause) {
		// Unlike the cause-only constructor, the message is kept as given and is not derived from
		// cause.
		super(message, cause);
	}

}
