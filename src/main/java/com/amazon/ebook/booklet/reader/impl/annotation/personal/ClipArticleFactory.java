/*
 * Produces ClipArticle annotations, either from explicit start and end positions or as empty
 * objects for the data store. The three-argument createAnnotation forwards to the seven-argument
 * form with null tags, flags and dates. That form ignores the extra data and passes both positions
 * through. getProperties returns null and loadState is empty, so no state is kept.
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

public class ClipArticleFactory implements 
        AnnotationFactory,
        DataStoreFactory {

    @Override
    public String getKey() {
        return ClipArticle.KEY;
    }
    
    @Override
    public DataStoreObject newDataStoreObject(Object key) {
        // Ignores the key and returns a ClipArticle with no positions set.
        return new ClipArticle();
    }

    public HashMap getProperties() {
        return null;
    }

    /**
     * The extra argument is dropped; only the positions, tags, flags and dates reach the
     * ClipArticle.
     */
    public Annotation createAnnotation(
            Object extra,
            Position startPosition,
            Position endPosition,
            Set tags,
            List flagsAndTags,
            Date dateCreated,
            Date dateUpdated)
            throws AnnotationException {
        return new ClipArticle(startPosition, 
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
    public void loadState(HashMap prop) {
    }
}
