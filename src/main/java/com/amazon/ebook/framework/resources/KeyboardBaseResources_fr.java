/*
 * Holds the French-locale table for this keyboard bundle, with one entry under the key
 * default.symbols.
 */
package com.amazon.ebook.framework.resources;

public class KeyboardBaseResources_fr extends KeyboardBaseResources {

    /**
     * French default symbol set
     */
    final static Object[][] defaultSymbolsFr = {
        { "default.symbols",    "" }
    };
    
    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        return defaultSymbolsFr;
    }

}
