package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * Basic filter for annotations.
 * By default it will return every annotation.
 */
public final class AnnotationFilter
{
  /**
   * All criteria start unset; a constructor fills only those its filter name uses, so unused
   * getters return null or Integer.MIN_VALUE.
   */
  private Position annotationStart = null; // returned annotations will start after this position in the book
  private Position annotationEnd = null; // returned annotations will stop before this position in the book
  /**
   * Integer.MIN_VALUE equals AnnotationTypes.UNSET.
   */
  private int filterType = Integer.MIN_VALUE; // the type of annotation that we want (only valid if the type of filter enumeration is set to a value that uses the filterType field)
  private Book currentBook = null; // the book we want annotations from (only valid if the type of filter enumeration is set to a value that uses the currentBook field)
  private String filterName; // the type of filter to use
  
  /**
   * Filter constructor.
   * This will return ALL annotations.
   */
  public AnnotationFilter()
  {
    // The filter name tells the consumer which of the fields below are meaningful.
    filterName = "Every_Annotation";
  }

  public AnnotationFilter(Book book)
  {
    filterName = "Every_Annotation_in_Book";
    currentBook = book;
  }
  public AnnotationFilter(int filterType)
  {
    filterName = "Every_Annotation_of_One_Type";
    this.filterType = filterType;
  }
  public AnnotationFilter(Book book, Position annotationStart, Position annotationEnd)
  {
    filterName = "Every_Annotation_in_Book_Between_Two_Specific_Positions";
    this.currentBook = book;
    this.annotationStart = annotationStart;
    this.annotationEnd = annotationEnd; 
  }
  public AnnotationFilter(int filterType, Book currentBook, Position annotationStart, Position annotationEnd)
  {
    this.filterName = "Every_Annotation_of_One_Type_in_Book_Between_Two_Specific_Positions";
    this.filterType = filterType;
    this.currentBook = currentBook;
    this.annotationStart = annotationStart;
    this.annotationEnd = annotationEnd; 
  }

  /** 
   * @return the annotation start position, if any, set in the filter.
   */
  public Position getAnnotationStart()
  {
    return this.annotationStart;
  }

  /** 
   * @return the annotation end position, if any, set in the filter.
   */
  public Position getAnnotationEnd()
  {
    return this.annotationEnd;
  }

  /** 
   * @return the annotationFilterType int
   */
  public int getAnnotationFilterType()
  {
    return this.filterType;
  }

  /** 
   * @return the Book object that is the subject of this filter
   */
  public Book getCurrentBook()
  {
    return this.currentBook;
  }

  /** 
   * @return the filter name
   */
  public String getFilterName()
  {    
    return this.filterName;
  }

  /** 
   * Set the filter name
   * @param filterName name
   */
  public void setFilterName(String filterName)
  {    
    // Changing the name does not change the stored fields, so the name must still match the fields
    // that were set.
    this.filterName = filterName;
  }

  public Book getBook() { return getCurrentBook(); }
  public int getAnnotationType() { return getAnnotationFilterType(); }
  public Position getRangeStart() { return getAnnotationStart(); }
  public Position getRangeEnd() { return getAnnotationEnd(); }
}
