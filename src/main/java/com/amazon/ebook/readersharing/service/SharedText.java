/*
 * Holds a selected passage for sharing: its text, which goes to the SharedTextualContent parent,
 * plus start and end positions and optional annotation metadata. getContentTypeKey returns
 * SELECTION_TYPE_KEY, the key ShareMetadata reads a selection from, so a map holding an instance
 * there yields a QUOTE share. The many getters only read these three fields.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.util.log.Log;

/**
 * A selection to be shared by the user
 */
public class SharedText extends SharedTextualContent {
    private final static Log LOG = Log.getLogger("SharedText");
    private final Position selectionStartPosition;
    private final Position selectionEndPosition;
    /**
     * Not final, though only the constructor assigns it.
     */
    private AnnotationMetadata annotationMetadata;
    
    /**
     * Without annotation metadata, getAnnotationMetadata returns null.
     */
    public SharedText(String text, Position startPosition, Position endPosition) {
        // Passes null metadata to the four-argument constructor, so both constructors share one
        // set of assignments.
        this(text, startPosition, endPosition, null);
    }

    /**
     * Constructor : created from annotation metadata
     * 
     */
    public SharedText(String text, Position startPosition, Position endPosition, AnnotationMetadata metadata) {
        // Positions are not checked for null here.
        super(text);
        selectionStartPosition = startPosition;
        selectionEndPosition = endPosition;
        this.annotationMetadata = metadata;
    }

    public Position getSelectionStartPosition() {
        return selectionStartPosition;
    }

    /**
     * getStartPosition, getStart and getStartIndex all return the same start field, and the end
     * getters do the same for the end field.
     */
    public Position getStartPosition() { return getSelectionStartPosition(); }

    public Position getStart() { return getSelectionStartPosition(); }

    public Position getEnd() { return getSelectionEndPosition(); }

    public Position getEndPosition() { return getSelectionEndPosition(); }

    /** The selection's start and end positions. */
    public Position getStartIndex() { return getSelectionStartPosition(); }
    public Position getEndIndex() { return getSelectionEndPosition(); }
    /**
     * Another name for getAnnotationMetadata, so it may return null.
     */
    public AnnotationMetadata getSelectionInfo() { return getAnnotationMetadata(); }

    public Position getSelectionEndPosition() {
        return selectionEndPosition;
    }

    @Override
    public SharedContentTypeKey getContentTypeKey() {
        // Fixed for every instance; ShareMetadata casts whatever is stored under this key to
        // SharedText.
        return SharedContentTypeKey.SELECTION_TYPE_KEY;
    }

    public AnnotationMetadata getAnnotationMetadata() {
        return this.annotationMetadata;
    }

    @Override
    public String toString() {
        // Calls getInternalOffset on both positions, so toString throws when either position is
        // null.
        return "SharedText{" +
                "selectionStartPosition=" + selectionStartPosition.getInternalOffset() +
                ", selectionEndPosition=" + selectionEndPosition.getInternalOffset() +
                ", text='" + ((getText() == null) ? "null" : getText()) + '\'' +
                '}';
    }
}
