/*
 * A rendering exception for PDF failures. It can be created empty, with an error type code and an
 * empty message, or with a message and a cause.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.exception.RenderingException;

public class PDFRenderException extends RenderingException {
	public PDFRenderException(){
	}
	public PDFRenderException(int type) {
	        super(type, "");
	    }

	    public PDFRenderException(String message, Throwable cause) {
	        super(message,cause);
	    }
}
