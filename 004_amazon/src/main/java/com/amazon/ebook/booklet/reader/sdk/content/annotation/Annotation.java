package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Contract for a positioned annotation; it is ordered against other annotations and exposes its
 * interval so it can be stored in an interval tree.
 */
public abstract interface Annotation
  extends Comparable, Interval.HasInterval
{
  public abstract Position getStartPosition();
  
  public abstract Position getEndPosition();
  
  public abstract Interval getInterval();

  // Other names callers use for the two ends.
  public default Position getStart() { return getStartPosition(); }
  public default Position getEnd() { return getEndPosition(); }
  public default Position getPosition() { return getStartPosition(); }
  // Scrambled names the ACX plug-in's JSON views call.
  public default Position D() { return getStartPosition(); }
  public default Position Jk() { return getEndPosition(); }
  public default int Vc() { return getType(); }
  public default Object gO() { return getAuxData(); }

  /** The annotation's metadata; annotations that keep none return null. */
  public default AnnotationMetadata getMetadata() { return null; }

  /** Annotations that keep metadata override this; others ignore it. */
  public default void setMetadata(AnnotationMetadata metadata) { }

  public default AnnotationMetadata getAnnotationMetadata() { return getMetadata(); }

  public default void setAnnotationMetadata(AnnotationMetadata metadata) { setMetadata(metadata); }
  
  public abstract List getTags();
  
  public abstract Date getCreationDate();
  
  public abstract Date getLastModifiedDate();
  
  public abstract Set getFlags();
  
  public abstract String getLabel();
  
  public abstract WordIterator getSnippetIterator(Book paramBook);
  
  public abstract ClippingData getClippingData(Book paramBook);
  
  public abstract Object getAuxData();
  
  public abstract void setAuxData(Object paramObject);

  /** Other names callers use for the snippet iterator and the auxiliary data. */
  public default WordIterator getWordIterator(Book book) { return getSnippetIterator(book); }

  public default Object getExtra() { return getAuxData(); }
  public default Object getData() { return getAuxData(); }
  public default Position mv() { return getStartPosition(); }
  public default Position ms() { return getEndPosition(); }
  public default Interval getRange() { return getInterval(); }
  public default boolean shouldJournal() { return canBeJournaled(); }
  public default AnnotationExport toExport() { return createJournalExport(); }
  
  public abstract String toString();
  
  public abstract boolean canBeJournaled();
  
  public abstract AnnotationExport createJournalExport();
  
  public abstract JournalType getJournalType();
  
  /**
   * The returned type selects the cache tree and is written as the map key when the cache is
   * serialized, so it must stay stable for a stored annotation.
   */
  public abstract int getType();
  
  public abstract boolean equals(Object paramObject);
  
  public abstract int hashCode();
  
  public abstract int compareTo(Object paramObject);
}
