/*
 * Holds the Italian-locale table for this keyboard bundle; getContents returns its single
 * default.symbols entry.
 */
package com.amazon.ebook.framework.resources;

public class KeyboardBaseResources_it extends KeyboardBaseResources {

    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        return defaultSymbolsIt;
    }

    /**
     * Italian default symbol set
     */
    final static Object[][] defaultSymbolsIt = {
        { "default.symbols",    "" }
    };
}
