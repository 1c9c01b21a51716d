/*
 * Creates Note annotations and blank Note objects for the data store. The extra argument carries
 * the note text: the seven-argument createAnnotation casts it to String and passes it to Note
 * along with the positions, tags, flags and dates. The three-argument form forwards its data
 * object as that extra, with the rest null. getProperties returns null and loadState is empty.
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

public class NoteFactory implements 
        AnnotationFactory,
        DataStoreFactory {

    @Override
    public String getKey() {
        return Note.KEY;
    }
    
    @Override
    public DataStoreObject newDataStoreObject(Object key) {
        // Ignores the key; the returned Note has null text, which Note.readFrom sets from stored
        // data.
        return new Note();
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
        // A non-String extra fails the cast with ClassCastException. A null extra makes the Note
        // constructor throw AnnotationException after the base class has been built.
        return new Note((String)extra, 
                        startPosition, 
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
