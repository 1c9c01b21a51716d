/*
 * Represents a clipped article as an annotation spanning a start and an end position. The
 * two-position constructor forwards to the full one with null tags, flags and dates. It is
 * journaled as a clipping rather than under a type of its own. createClippingData pulls the book
 * text between its two positions as the caption, while leaving the end position out of the result
 * and reporting a size of 0. Its factory key ties instances to ClipArticleFactory.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal;

import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;
import com.amazon.ebook.util.log.Log;

import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Annotation implementation of Clippings 
 */
public class ClipArticle extends AnnotationImpl {
    private static final Log LOG = Log.getLog("PersonalAnnotation.ClipArticle");
    public static final String KEY = "annotation.personal.clip_article";
    
    public ClipArticle(Position startPos, Position endPos) throws AnnotationException {
        // Null tags, flags and dates are forwarded so that all construction goes through the full
        // constructor.
        this(startPos, endPos, null, null, null, null);
    }
    
    public ClipArticle(Position startPos, 
                Position endPos, 
                Set tags, 
                List flagsAndTags, 
                Date dateCreated, 
                Date dateUpdated) throws AnnotationException {
        super(startPos, endPos, tags, flagsAndTags, dateCreated, dateUpdated);
    }
    
    /**
     * Leaves both positions unset; ClipArticleFactory.newDataStoreObject returns instances built
     * here.
     */
    protected ClipArticle() {}


    /**
     * {@inheritDoc}
     */
    @Override
    public int getType() {
        return 3;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        ResourceBundle resources = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.impl.annotation.personal.resources.PersonalAnnotationResources");
        return resources.getString("clip_article.label");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public WordIterator getWordIterator(Book ebook) {
        // Iteration begins at the start of the clipped range, not at its end.
        return ebook.wordIteratorAt(getStartPosition());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFactoryKey() {
        return KEY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JournalType getJournalType() {
        // A clipped article is journaled as a clipping.
        return JournalType.CLIPPING;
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
            // The caption is the text between start and end, fetched from the given book on each
            // call. The end slot is null and the size is 0, unlike Highlight, which reports both.
            return new ClippingData(this.getType(),
                this.positions.getStartPosition(), 
                null,
                ebook.getTextBetween(
                    this.positions.getStartPosition(), 
                    this.positions.getEndPosition()),
                    0); 
    }
}
