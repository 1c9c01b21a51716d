/*
 * A DefaultSearchResult that also carries a note's text and the indices of the matched parts
 * inside it. It is created through NotesSearchResultBuilder, whose build, buildDefault and
 * buildNote all return this type. equals and hashCode add only the note text to the base
 * comparison.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NotesSearchResult extends DefaultSearchResult {
    private static final Log LOG = Log.getLogger("NotesSearchResult");
    private final List<Integer> positions;
    private final String note;

    protected NotesSearchResult(NotesSearchResultBuilder builder) {
        super(builder);
        this.positions = builder.positions;
        this.note = builder.note;
    }

    /**
     * Returns a read-only view over the list the builder held, since the constructor stores the
     * builder's list reference.
     */
    public List<Integer> getNotePositions() {
        return (positions == null) ? null : Collections
                .unmodifiableList(positions);
    }

    public String getNote(){
        return note;
    }

    @Override
    public String toString() {
        // The note text and indices are shown only when debug logging is on.
        return Log.isDebugEnabled() ?
                "NotesSearchResult: [matchedIndices=" + positions + ", note=" + note + "] " + super.toString() : super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The getClass test keeps equals symmetric: a NotesSearchResult never equals a plain
        // DefaultSearchResult.
        if (getClass() != obj.getClass()) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }
        NotesSearchResult other = (NotesSearchResult) obj;

        return Objects.equals(note, other.note);
    }

    @Override
    public int hashCode() {
        // Combines the same parts as equals, the base result and the note, so equal results hash
        // alike.
        return Objects.hash(super.hashCode(), note);
    }

    public static class NotesSearchResultBuilder extends DefaultSearchResultBuilder {

        private List<Integer> positions;
        private String note;

        public NotesSearchResultBuilder setPositions(List<Integer> positions) {
            this.positions = positions;
            return this;
        }

        public NotesSearchResultBuilder setNote(String note){
            this.note = note;
            return this;
        }

        public NotesSearchResult buildNotesResult() {
            return new NotesSearchResult(this);
        }

        public NotesSearchResult buildNote() {
            return buildNotesResult();
        }

        @Override
        public DefaultSearchResult buildDefault() {
            return this.buildNotesResult();
        }

        /**
         * Tasks call build through SearchResultBuilder, so overriding it is what makes a publisher
         * receive a NotesSearchResult.
         */
        @Override
        public SearchResult build() {
            return this.buildNotesResult();
        }
    }
}
