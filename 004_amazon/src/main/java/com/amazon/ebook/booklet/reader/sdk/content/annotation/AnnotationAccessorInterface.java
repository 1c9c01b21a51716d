package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.util.State;

import java.io.IOException;
import java.util.List;

/** An interface to access annotations */
public interface AnnotationAccessorInterface
{
  /**
   * Get the set of annotations that fulfill the given filter.
   * 
   * @param filter which set of annotations should be returned
   * @return (List) the set of annotations found that fulfill the specified filter conditions
   */
  public abstract List /*Annotation*/ getFilteredAnnotations(AnnotationFilter filter);
  
  /**
   * Get the number of annotations matching the type specified in a book
   * 
   * @param type the type of the annotation to return
   * @param book the book from which to get the annotations
   * @return the number of annotations matching the type specified in a book
   */
  public abstract int getNumberOfAnnotationsOfTypeInBook(int type, Book book);
  
  /**
   * Import the annotation into the given book.
   * 
   * @param anno (Annotation) The annotation to add.
   * @param book (Book) The book to add the annotation to.
   */
  public abstract void importAnnotation(Annotation anno, Book book);
  
  /**
   * Add the annotation to the given book.
   * 
   * @param anno (Annotation) The annotation to add.
   * @param book (Book) The book to add the annotation to.
   */
  public abstract void addAnnotation(Annotation anno, Book book);
  
  /**
   * Delete the given annotation
   * 
   * @param annotation The annotation to delete
   * @param book The book it belongs to.
   */
  public abstract void deleteAnnotation(Annotation annotation, Book book);
  
  /**
   * Mark the given annotation as updated in the system.
   * 
   * @param annotation The annotation that was modified. 
   * @param book The book that the annotation belongs to.
   */
  public abstract void markAnnotationAsUpdated(Annotation annotation, Book book);
  
  /**
   * Initializes the various trees in the cache using the save state.
   * 
   * @param book (Book)the book from where to initialize the cache.
   * 
   * @param state (State) the state that supplies the content reference size 
   * to make a content reference from the book.
   * 
   * @throws IOException
   */
  public abstract void loadCacheFromSaveState(Book book, State state) throws IOException;
  
  /**
   * Release all cache annotations for the specified book
   *
   * @param book the book to release annotations
   */
  public abstract void releaseCache(Book book);
  
  /**
   * Closes all backgrounded trees except the specified book.
   *
   * @param book the book to keep open
   */
  public abstract void closeCache(Book book);
}
