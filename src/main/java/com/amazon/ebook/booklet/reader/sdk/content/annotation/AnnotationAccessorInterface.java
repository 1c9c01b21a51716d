package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;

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
  public default List /*Annotation*/ getFilteredAnnotations(AnnotationFilter filter) { return getAnnotations(filter); }
  
  /**
   * Get the number of annotations matching the type specified in a book
   * 
   * @param type the type of the annotation to return
   * @param book the book from which to get the annotations
   * @return the number of annotations matching the type specified in a book
   */
  public default int getNumberOfAnnotationsOfTypeInBook(int type, Book book) { return countAnnotations(type, book); }
  
  /**
   * Import the annotation into the given book.
   * 
   * @param anno (Annotation) The annotation to add.
   * @param book (Book) The book to add the annotation to.
   */
  public default void importAnnotation(Annotation anno, Book book) { loadAnnotation(anno, book); }
  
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
  public default void deleteAnnotation(Annotation annotation, Book book) { removeAnnotation(annotation, book); }
  
  /**
   * Mark the given annotation as updated in the system.
   * 
   * @param annotation The annotation that was modified. 
   * @param book The book that the annotation belongs to.
   */
  public default void markAnnotationAsUpdated(Annotation annotation, Book book) { updateAnnotation(annotation, book); }
  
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
  public default void loadCacheFromSaveState(Book book, State state) throws IOException { restoreState(book, state); }
  
  /**
   * Release all cache annotations for the specified book
   *
   * @param book the book to release annotations
   */
  public default void releaseCache(Book book) { clearBookCache(book); }
  
  /**
   * Closes all backgrounded trees except the specified book.
   *
   * @param book the book to keep open
   */
  public default void closeCache(Book book) { closeBookCache(book); }

  // The manager and the cache name these steps differently; each name leads to the next, so an
  // implementation overrides the one it knows.
  public default List getAnnotations(AnnotationFilter filter) { return findAnnotations(filter); }

  public default List findAnnotations(AnnotationFilter filter) { return new java.util.ArrayList(); }

  public default int countAnnotations(int type, Book book) { return countOfType(type, book); }

  public default int countOfType(int type, Book book) {
    int count = 0;
    for (Object anno : getFilteredAnnotations(new AnnotationFilter(book))) {
      if (((Annotation) anno).getType() == type) {
        count++;
      }
    }
    return count;
  }

  public default void loadAnnotation(Annotation anno, Book book) { addAnnotation(anno, book); }

  public abstract void removeAnnotation(Annotation annotation, Book book);

  public default void updateAnnotation(Annotation annotation, Book book) { markTreeDirty(annotation, book); }

  public default void markTreeDirty(Annotation annotation, Book book) { }

  public default void restoreState(Book book, State state) throws IOException { attachToState(book, state); }

  public default void attachToState(Book book, State state) throws IOException { }

  public default void clearBookCache(Book book) { }

  public default void closeBookCache(Book book) { }

  /** A book was opened; stores that fill their trees on first use need nothing here. */
  public default void openBook(Book book) { }

  public default void closeBook(Book book) { closeBookCache(book); }

  public default void addProvider(AnnotationProvider provider) { addAnnotationProvider(provider); }

  public default void addAnnotationProvider(AnnotationProvider provider) { }

  public default void removeProvider(AnnotationProvider provider) { removeAnnotationProvider(provider); }

  public default void removeAnnotationProvider(AnnotationProvider provider) { }

  /** Releases the cached annotations of each book in the list. */
  public default void unloadAnnotations(List books) {
    for (int i = 0; books != null && i < books.size(); i++) {
      releaseCache((Book) books.get(i));
    }
  }
}
