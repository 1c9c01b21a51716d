/*
 * Holds the Portuguese-locale table for this keyboard bundle; getContents returns its single
 * default.symbols entry directly.
 */
package com.amazon.ebook.framework.resources;

public class KeyboardBaseResources_pt extends KeyboardBaseResources {

    /**
     * Portuguese default symbol set
     */
    final static Object[][] defaultSymbolsPt = {
        { "default.symbols",    "" }
    };
    
    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        return defaultSymbolsPt;
    }

}
