/*
 * Holds a language code and a version counter as a keyed data record. writeData stores them as a
 * UTF string followed by an int, and readData must read them back in that same order. A new store
 * with no language given gets "und", starts at version 0 and is marked dirty. setLanguage and
 * incrementVersion also raise the dirty flag, while readData leaves it unchanged.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

class LanguageStore extends DefaultDataStore {
    
    public static final String KEY = "language.store";

    public LanguageStore(String language) {
        if(language!=null) {
            this.language=language;
        }
        else {
            this.language="und";
        }
        this.version=0;
        this.dirty=true;
    }
    @Override
    public void readData(ReaderDataInput dataInput, Object providedDependencies,HashMap state)  throws IOException {
        language=dataInput.readUTF();
        version=dataInput.readInt();
    }
    @Override
    public String getDataKey() {
        return KEY;
    }
    public String getLanguage() {
        return language;
    }
    public int getVersion() {
        return version;
    }
    public void setLanguage(String newLanguage) {
        // A null argument or a value equal to the current one is ignored, so the dirty flag is
        // raised only on a real change.
        if(newLanguage!=null&&!language.equals(newLanguage)) {
            language=newLanguage;
            dirty=true;
        }
    }
    public void incrementVersion() {
        version++;
        dirty=true;
    }
    @Override
    public void writeData(ReaderDataOutput dataOutput) throws IOException {
        dataOutput.writeUTF(language);
        dataOutput.writeInt(version);
    }

    private String language;
    private int version;
    
}
