/*
 * Checked exception built from a message string, so callers must catch or declare it.
 */
package com.amazon.ebook.kindlecurator.Exceptions;

public class KindleCuratorException extends Exception {
    
    public KindleCuratorException(String e) {
        super(e);
    }

}
