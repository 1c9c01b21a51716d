/*
 * Creates Highlight annotations over a start and end position, and supplies empty Highlight
 * objects for the data store. The seven-argument createAnnotation passes the positions, tags,
 * flags and dates to Highlight and drops the extra data. The three-argument form calls it with
 * those last four values null. getProperties returns null and loadState does nothing, so the
 * factory carries no configuration.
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

public class HighlightFactory implements 
        AnnotationFactory,
        DataStoreFactory {

    @Override
    public String getKey() {
        // Must equal Highlight.getFactoryKey, which returns the same constant.
        return Highlight.KEY;
    }
    
    @Override
    public DataStoreObject newDataStoreObject(Object key) {
        // The key is ignored; each call returns a new Highlight from its protected no-argument
        // constructor.
        return new Highlight();
    }

    @SuppressWarnings("unchecked")
    public HashMap getProperties() {
        return null;
    }

    public Annotation createAnnotation(
            Object extra,
            Position startPosition,
            Position endPosition,
            Set tags,
            List flagsAndTags,
            Date dateCreated,
            Date dateUpdated)
            throws AnnotationException {
        // Unlike BookmarkFactory, both positions are kept, so the highlight covers the whole
        // range.
        return new Highlight(startPosition, 
                            endPosition, 
                            tags, 
                            flagsAndTags, 
                            dateCreated, 
                            dateUpdated);
    }
    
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

    @Override
    @SuppressWarnings("unchecked")
    public void loadState(HashMap prop) {
    }
}
