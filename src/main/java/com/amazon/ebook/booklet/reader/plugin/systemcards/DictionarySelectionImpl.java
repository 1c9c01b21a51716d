package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

/**
 * Book state record of the chosen dictionary: its id, written as one string.
 */
public class DictionarySelectionImpl implements DictionarySelection {

    private String dictionaryId;
    /**
     * A record read from storage starts clean; only one built with an id starts dirty.
     */
    private boolean dirty;

    /** An empty record, filled by readData. */
    public DictionarySelectionImpl() {
    }

    /** A new record for the dictionary; dirty so that it gets written. */
    public DictionarySelectionImpl(String dictionaryId) {
        this.dictionaryId = dictionaryId;
        this.dirty = true;
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    public String getKey() {
        return KEY;
    }

    public void writeData(ReaderDataOutput out) throws IOException {
        // A null id is written as an empty string, so it reads back as "" and not as null.
        out.writeUTF(dictionaryId == null ? "" : dictionaryId);
    }

    public void readData(ReaderDataInput in, Object context, HashMap map) throws IOException {
        // The record now matches what is stored, so it is no longer dirty.
        dictionaryId = in.readUTF();
        dirty = false;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
