/*
 * Stores one int contrast value under the key "pdf.contrast" through DefaultDataStore. writeData
 * and readData use a single int in the same format, so a stored value reads back unchanged. The
 * dirty flag is raised on construction and whenever the value actually changes.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

/**
 * Context information about PDF contrast changes.
 */
public class PDFContrastChange extends DefaultDataStore {

    int contrast;
    
    public static final String STORE_KEY = "pdf.contrast";
    
    public PDFContrastChange(int contrast) {
       this.contrast = contrast;
       // A new store starts dirty so its value gets written at least once.
       super.dirty = true;
    }
    
    public void readData(ReaderDataInput rdi, Object context, HashMap regToClass) throws IOException {
        // Reading does not set dirty, since the value just loaded already matches what is stored.
        this.contrast = rdi.readInt();
    }
    
    public String getStoreKey() {
        return PDFContrastChange.STORE_KEY;
    }
    
    public void writeData(ReaderDataOutput rdo) throws IOException {
        rdo.writeInt(this.contrast);
    }

    public void setContrast(int contrast) {
        // Setting the same value leaves the dirty flag alone, so no needless write is triggered.
        if( this.contrast == contrast ) {
            return;
        }
        this.contrast = contrast;
        super.dirty = true;
    }

    public int getContrast() {
        return this.contrast;
    }
}
