// Stand-in for the device's page-label library (print page numbers of a book): a plain stand-in that answers empty.
package com.amazon.kedu.pagelabels;

public class PageLabelType {
    public static final Object NUMERIC = null;
    public static final Object ROMAN = null;
}
