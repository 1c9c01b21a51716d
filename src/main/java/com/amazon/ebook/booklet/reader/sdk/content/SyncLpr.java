/*
 * Stores a single enabled flag under the key "sync_lpr". writeData writes it as one boolean, and
 * readData reads it back the same way.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

public class SyncLpr extends DefaultDataStore {

    public static final String SYNC_LPR_KEY = "sync_lpr";
    
    public SyncLpr(boolean enabled) {
        this.enabled=enabled;
        
    }
    @Override
    public String getDataKey() {
        return SYNC_LPR_KEY;
    }

    @Override
    public void writeData(ReaderDataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(enabled);
       
    }

    @Override
    public void readData(ReaderDataInput dataInput, Object providedDependencies, HashMap state) throws IOException {
        enabled = dataInput.readBoolean();
    }
    
    /**
     * Calls setDirty even when the value is unchanged. The constructor and readData don't call it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setDirty(true);
    }
    public boolean isEnabled() {
        return enabled;
    }
    private boolean enabled;

}
