package com.amazon.ebook.booklet.reader.sdk.content;

import java.util.ArrayList;

/**
 * Represent a Column on the page.
 * These are parents of lines.
 */
public interface Column extends ZoomableElement {
    /**
    * @return An array of lines in the column.
    */
    ArrayList getColumnLines();

}
