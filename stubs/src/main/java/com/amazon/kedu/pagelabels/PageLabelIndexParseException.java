// Stand-in for the device's page-label library (print page numbers of a book): a plain stand-in that answers empty.
package com.amazon.kedu.pagelabels;

public class PageLabelIndexParseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PageLabelIndexParseException() {
    }

    public PageLabelIndexParseException(String message) {
        super(message);
    }
}
