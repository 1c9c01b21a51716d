/*
 * Builds Bookmark instances for two callers: annotation creation and the data store. Both
 * createAnnotation forms end in the seven-argument one, which ignores the extra data and the end
 * position and builds a Bookmark from the start position alone, so any requested range collapses
 * to a point. newDataStoreObject returns an empty Bookmark whatever the key, while getProperties
 * returns null and loadState does nothing, so the factory keeps no state between calls.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Annotation Factory implementation for Bookmarks.
 */
public class BookmarkFactory implements
        AnnotationFactory,
        DataStoreFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        // Shares Bookmark.KEY so that a bookmark's getFactoryKey and this key agree.
        return Bookmark.KEY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataStoreObject newDataStoreObject(Object key) {
        // The key argument is not consulted; every call yields a new Bookmark made by the
        // protected no-argument constructor.
        return new Bookmark();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public HashMap getProperties() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Annotation createAnnotation(
            Object extra,
            Position startPosition,
            Position endPosition,
            Set tags,
            List flagsAndTags,
            Date dateCreated,
            Date dateUpdated) throws AnnotationException {
        // a bookmark only uses the start position
        return new Bookmark(startPosition, 
                            tags, 
                            flagsAndTags, 
                            dateCreated, 
                            dateUpdated);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Annotation createAnnotation(Object aData, Position startPosition, Position endPosition)
           throws AnnotationException {
        // forward it on to a more general factory method
        return this.createAnnotation(
                aData,
                startPosition, 
                endPosition, 
                null, 
                null, 
                null, 
                null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public void loadState(HashMap prop) {
    }
}
