/*
 * Carries an optional reader position string between live code and a state map under the key
 * "readerStatePos". writeTo skips a null position, and fromMap always returns an object, with a
 * null position when the key is absent. equals and hashCode compare only the position, treating
 * two null positions as equal.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.history;

import java.util.Map;

public class ReaderPosition {
    private static final String READER_STATE_POS_KEY = "readerStatePos";
    private final String position;
    
    public ReaderPosition(final String position) {
        this.position = position;
    }
    
    public String getPosition() {
        return this.position;
    }
    
    public void writeTo(final Map stateMap) {
        if (this.position != null) {
            stateMap.put("readerStatePos", this.position);
        }
    }
    
    public static ReaderPosition fromMap(final Map stateMap) {
        final String position = (String) stateMap.get("readerStatePos");
        return new ReaderPosition(position);
    }
    
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For a null position the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the string's
        // hash.
        result = 31 * result + ((this.position == null) ? 0 : this.position.hashCode());
        return result;
    }
    
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final ReaderPosition other = (ReaderPosition) obj;
        if (this.position == null) {
            if (other.position != null) {
                return false;
            }
        }
        else if (!this.position.equals(other.position)) {
            return false;
        }
        return true;
    }
}
