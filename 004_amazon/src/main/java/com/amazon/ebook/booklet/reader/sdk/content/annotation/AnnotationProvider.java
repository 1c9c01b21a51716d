package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.io.IOException;
import java.util.List;

/**
 * Interface to define what the classes responsible for
 * delivering Annotations to AnnotationManager need to be able to 
 * accomplish.
 * 
 *
 */
public interface AnnotationProvider
{
    /**
     * Imports the annotations of a book from the legacy annotation file
     * @param book the book to import the annotations from
     * @return a List containing all the imported annotations
     * @throws IOException 
     */
    public abstract List importAnnotations(Book book) throws IOException;
    
    /**
     * Deletes the legacy annotation file for the specified book
     * @param book the book to delete the legacy file for
     * @throws IOException 
     */
    public abstract void deleteLegacySidecar(Book book) throws IOException;

}
