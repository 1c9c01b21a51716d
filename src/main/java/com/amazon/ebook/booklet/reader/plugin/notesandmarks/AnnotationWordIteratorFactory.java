package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

/**
 * A factory for generating word iterators along the annotation boundaries.
 * 
 */
public class AnnotationWordIteratorFactory implements WordIteratorFactory {
    /**
     * Book containing the annotation to iterate words upon.
     */
    protected Book book;
    
    /**
     * Annotation to iterate words upon.
     */
    protected Annotation annotation;

    /**
     * Set book and annotation references.
     * 
     * @param book a book to iterate words from.
     * @param annotation an annotation to iterate words from.
     */
    public void setBookAnnotation(Book book, Annotation annotation) {
        this.book = book;
        this.annotation = annotation;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory#createWordIterator()
     */
    public WordIterator createWordIterator() {
        // Returns null when no book or annotation is set, as after showAnnotation with null.
        if(book == null || annotation == null) {
            return null;
        }
        return annotation.getWordIterator(book);
    }
}
