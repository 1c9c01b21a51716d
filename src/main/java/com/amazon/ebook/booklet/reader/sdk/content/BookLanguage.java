/*
 * Keeps one book's content language tag and a count of language-recognition attempts as a storable
 * record under the key "language.store". The constructor and setters set dirty when the stored
 * values change, and serialize and deserialize use the same field order: the tag, then the count.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

class BookLanguage extends DefaultDataStore {
    public static final String STORE_KEY = "language.store";
    private String language;
    private int attempts;

    /**
     * Constructs a BookLanguage object.
     *
     * @param lang language tag, or null for an undetermined language
     */
    public BookLanguage(String lang) {
        // The constructor never leaves language null, because a null tag becomes "und";
        // setLanguage relies on this when it calls equals on the current tag.
        if (lang != null) {
            language = lang;
        } else {
            language = "und";
        }

        attempts = 0;
        // A new record starts dirty, so it is written out even before anything in it changes.
        dirty = true;
    }

    @Override
    public void deserialize(ReaderDataInput inputStream, Object parentObj, HashMap objList) throws IOException {
        // Reads in the order serialize writes, the tag and then the attempt count, and leaves
        // dirty as it was.
        language = inputStream.readUTF();
        attempts = inputStream.readInt();
    }

    public String getFactoryKey() {
        return STORE_KEY;
    }

    /**
     * Gets language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Gets attempts
     */
    public int getAttempts() {
        return this.attempts;
    }

    /**
     * Sets language
     */
    public void setLanguage(String name) {
        // Null and an unchanged tag are ignored, so dirty is set only on a real change.
        if (name != null) {
            if (!language.equals(name)) {
                language = name;
                dirty = true;
            }
        }
    }

    /**
     * Increments language guessing attempts
     */
    public void incAttempts() {
        attempts++;
        dirty = true;
    }

    @Override
    public void serialize(ReaderDataOutput outputStream) throws IOException {
        // This field order must match deserialize, or the two fields would be read back swapped.
        outputStream.writeUTF(language);
        outputStream.writeInt(attempts);
    }
}
