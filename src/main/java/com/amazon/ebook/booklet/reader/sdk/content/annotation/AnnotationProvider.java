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
    public default List importAnnotations(Book book) throws IOException { return loadAnnotations(book); }
    
    /**
     * Deletes the legacy annotation file for the specified book
     * @param book the book to delete the legacy file for
     * @throws IOException 
     */
    public default void deleteLegacySidecar(Book book) throws IOException { deleteAnnotations(book); }

    // Providers implement one name of each chain; the reader calls getAnnotations and markImported.
    public default List getAnnotations(Book book) throws IOException { return importAnnotations(book); }
    /** The last link: a provider that implements no name has no legacy annotations. */
    public default List loadAnnotations(Book book) throws IOException { return null; }
    /** After the legacy annotations were imported, the legacy file is no longer needed. */
    public default void markImported(Book book) throws IOException { deleteLegacySidecar(book); }
    public default void deleteAnnotations(Book book) throws IOException { }

}
