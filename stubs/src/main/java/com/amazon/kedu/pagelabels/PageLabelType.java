// Stand-in for the device's page-label library (print page numbers of a book): how the pages of a sequence are labelled.
package com.amazon.kedu.pagelabels;

public enum PageLabelType {
    NUMERIC, ROMAN
}
