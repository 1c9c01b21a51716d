/*
 * Pairs a numeric object identifier with a name, both fixed at construction.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

public class PDFReference {
    
    private long objectNumber;
    private String name;
    
    public PDFReference(long objectNumber, String name) {
        this.objectNumber = objectNumber;
        this.name = name;
    }
    
    public long getObjectNumber() {
        return this.objectNumber;
    }
    
    /**
     * Returns the same value as getObjectNumber.
     */
    public long wQ() {
        return getObjectNumber();
    }

    public String getName() {
        return this.name;
    }

}
