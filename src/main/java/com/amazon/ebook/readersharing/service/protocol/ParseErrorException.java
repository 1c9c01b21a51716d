/*
 * Error type thrown when JSON lacks a required key, holds a value of the wrong type, or cannot be
 * read into a State. Its label is "ParseError".
 */
package com.amazon.ebook.readersharing.service.protocol;

public class ParseErrorException extends SharingProtocolException {

    private static final String PARSE_ERROR_TYPE = "ParseError";

    public ParseErrorException(String message) {
        super(message);
    }

    public ParseErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Type of the error.
     *
     * @return String
     */
    @Override
    public String getErrorLabel() {
        return PARSE_ERROR_TYPE;
    }
}
