package com.amazon.ebook.util.lang;

import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in the order they were put, as a table of rows
 * (e.g. the parameters of a query).
 */
public class TableMap extends LinkedHashMap {

    /**
     * Keys iterate in first-put order; putting an existing key again keeps its position.
     */
    private static final long serialVersionUID = 1L;
}
