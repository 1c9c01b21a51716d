/*
 * Represents a bookmark as an annotation pinned to one position: both constructors store the same
 * Position as start and end, so the range has no width. The factory key ties each instance to
 * BookmarkFactory, the journal type marks it as a bookmark, and createClippingData reports only
 * the start position, with an empty caption and a size of 0. Label text comes from the personal
 * annotation resource bundle.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal;

import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;

import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Annotation implementation of Bookmarks.
 */
public class Bookmark extends AnnotationImpl {
    public static final String KEY = "annotation.personal.bookmark";
    
    public Bookmark(Position position) throws AnnotationException {
        // Passing the position twice keeps start equal to end; tags, flags and dates are passed as
        // null.
        super(position, position, null, null, null, null);
    }
    
    public Bookmark(Position pos, 
                Set tags, 
                List flagsAndTags, 
                Date dateCreated, 
                Date dateUpdated) throws AnnotationException {
        super(pos, pos, tags, flagsAndTags, dateCreated, dateUpdated);
    }
    
    /**
     * Builds a Bookmark with no position set; BookmarkFactory.newDataStoreObject returns instances
     * made here.
     */
    protected Bookmark() {}


    /**
     * {@inheritDoc}
     */
    @Override
    public int getType() {
        return 0;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        // The bundle is looked up on every call, and a missing bundle or key raises
        // MissingResourceException.
        ResourceBundle resources = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.impl.annotation.personal.resources.PersonalAnnotationResources");
        return resources.getString("bookmark.label");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public WordIterator getWordIterator(Book ebook) {
        // Iteration starts at the bookmark's single position, which is also its end.
        return ebook.wordIteratorAt(getStartPosition());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFactoryKey() {
        // Must match BookmarkFactory.getKey, which returns the same constant.
        return KEY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JournalType getJournalType() {
        return JournalType.BOOKMARK;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getJournalKind() {
        // empty implementation, but required
        // so we just return null
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ClippingData createClippingData(Book ebook) {
        // Bookmark has empty caption
        return new ClippingData(this.getType(), 
                this.positions.getStartPosition(), 
                null,
                "",
                0); 
    }
}
