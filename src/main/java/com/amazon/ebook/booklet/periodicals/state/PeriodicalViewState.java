/*
 * Keeps a periodical's current view name and section as one data store entry under a fixed key,
 * written and read as two UTF strings, view first, then section. The nested factory builds an
 * empty entry with a null view, which writeData turns into the default view name. Setters set the
 * inherited dirty flag.
 */
package com.amazon.ebook.booklet.periodicals.state;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

public class PeriodicalViewState
extends DefaultDataStore {
    public static final String KEY = "periodicals.view.state";
    public static final String DEFAULT_VIEW = "periodicals.view.default";
    
    private String view;
    private String section;
    
    public PeriodicalViewState(String view) {
        this.view = view;
    }
    
    public String getStoreKey() {
        return KEY;
    }
    
    public void writeData(ReaderDataOutput out) throws IOException {
        // A null view is written as DEFAULT_VIEW, so a saved and reloaded entry always has a
        // non-null view.
        String useView = DEFAULT_VIEW; 
        if ( view != null ) {
            useView = view;
        }
        out.writeUTF(useView);
        out.writeUTF(section);
    }
    
    /**
     * Fields are read in the same order writeData writes them; changing one order without the
     * other would swap view and section.
     */
    public void readData(ReaderDataInput in, Object context, HashMap objects) throws IOException {
        view = in.readUTF();
        section = in.readUTF();
    }
    
    public void setView(String view) {
        this.view = view;
        dirty = true;
    }
    
    public String getView() {
        return view;
    }
    
    public void setSection(String section) {
        this.section = section;
        dirty = true;
    }
    
    public String getSection() {
        return section;
    }

    public static class PeriodicalViewDataFactory implements DataStoreFactory {
        public DataStoreObject create(Object context) {
            // Starts with a null view, which writeData stores as DEFAULT_VIEW.
            DataStoreObject storableObj = new PeriodicalViewState(null);
            return storableObj;
        }
        
        public String getKey() {
            return KEY;
        }
        
        /**
         * The factory keeps no shared objects: getObjects returns null and setObjects ignores its
         * argument.
         */
        public HashMap getObjects() {
            return null;
        }
        
        public void setObjects(HashMap objects) {
        }
    }
    
}
