/*
 * Defines an annotation over a book interval that can be compared and sorted, with most methods
 * being default aliases that hand off to a smaller set of names an implementation overrides. Calls
 * run along chains: getSnippetIterator goes to getWordIterator, getClippingData to
 * createClippingData, getAuxData and getData to getExtra, shouldJournal to canBeJournaled and then
 * isJournalable, and toExport to createJournalExport and then toJournalEntry. Each chain ends in a
 * default that returns null, false or nothing, so overriding only the last link serves every name
 * before it.
 */
package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract interface Annotation
  extends Comparable, Interval.HasInterval
{
  public abstract Position getStartPosition();
  
  public abstract Position getEndPosition();
  
  public abstract Interval getInterval();

  public default Position getStart() { return getStartPosition(); }
  public default Position getEnd() { return getEndPosition(); }
  /**
   * getPosition gives the start, not the end, so code asking a range for one position gets where
   * it begins.
   */
  public default Position getPosition() { return getStartPosition(); }
  public default Object gO() { return getAuxData(); }

  /** The annotation's metadata; annotations that keep none return null. */
  public default AnnotationMetadata getMetadata() { return null; }

  /** Annotations that keep metadata override this; others ignore it. */
  public default void setMetadata(AnnotationMetadata metadata) { }

  /**
   * Both metadata names forward to getMetadata and setMetadata, so an annotation that overrides
   * neither returns null here and drops any value set.
   */
  public default AnnotationMetadata getAnnotationMetadata() { return getMetadata(); }

  public default void setAnnotationMetadata(AnnotationMetadata metadata) { setMetadata(metadata); }
  
  public abstract List getTags();
  
  /**
   * Both dates come from getCreated and getModified, which default to null, so callers must allow
   * for a missing date.
   */
  public default Date getCreationDate() { return getCreated(); }
  
  public default Date getLastModifiedDate() { return getModified(); }
  
  public abstract Set getFlags();
  
  public abstract String getLabel();
  
  public default WordIterator getSnippetIterator(Book paramBook) { return getWordIterator(paramBook); }
  
  public default ClippingData getClippingData(Book paramBook) { return createClippingData(paramBook); }
  
  public default Object getAuxData() { return getExtra(); }
  
  /**
   * setExtra discards its argument by default, so getAuxData still returns null after a set unless
   * both getExtra and setExtra are overridden.
   */
  public default void setAuxData(Object paramObject) { setExtra(paramObject); }

  /*
   * The reader's annotations (AnnotationImpl and its kinds, popular highlights) implement these;
   * the forms above lead here. Last answers: no iterator, no clipping, no extra data, no dates, not journaled.
   */
  public default WordIterator getWordIterator(Book book) { return null; }

  public default ClippingData createClippingData(Book book) { return null; }

  public default Object getExtra() { return null; }

  public default void setExtra(Object extra) { }

  public default Date getCreated() { return null; }

  public default Date getModified() { return null; }

  public default boolean isJournalable() { return false; }

  public default AnnotationExport toJournalEntry() { return null; }

  /** Highlights (type 1) and clipped articles (type 3) go to My Clippings; notes and bookmarks do not. */
  public default boolean isClippable() { return getType() == 1 || getType() == 3; }
  public default Object getData() { return getAuxData(); }
  public default Position mv() { return getStartPosition(); }
  public default Position ms() { return getEndPosition(); }
  public default Interval getRange() { return getInterval(); }
  public default boolean shouldJournal() { return canBeJournaled(); }
  public default AnnotationExport toExport() { return createJournalExport(); }
  
  public abstract String toString();
  
  /**
   * Overriding isJournalable alone to answer true still leaves createJournalExport returning null
   * until toJournalEntry is overridden too.
   */
  public default boolean canBeJournaled() { return isJournalable(); }
  
  public default AnnotationExport createJournalExport() { return toJournalEntry(); }
  
  public abstract JournalType getJournalType();
  
  /**
   * isClippable tests this value, so types 1 and 3 count as clippable and any other, such as 2,
   * does not.
   */
  public abstract int getType();
  
  public abstract boolean equals(Object paramObject);
  
  public abstract int hashCode();
  
  public abstract int compareTo(Object paramObject);
}
