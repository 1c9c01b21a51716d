/*
 * Reads the current reader's annotations from the annotation manager, reached through the
 * framework's ReaderSDK service, and reshapes them for search. Highlights or notes become
 * start/end position pairs, and notes can also be returned as Note objects. AnnotationType maps
 * each kind to the integer code the manager expects, and PositionPair is an immutable pair of
 * positions compared by value.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ArrayList;
import java.util.List;

public class AnnotationDataProvider {

  /**
   * Each constant carries the integer code passed to getAnnotations.
   */
  public static enum AnnotationType {

    HIGHLIGHT(1),
    NOTES(2),
    ;

    AnnotationType(int readerAnnotType) {
      this.readerAnnotType = readerAnnotType;
    }

    int getReaderAnnotType() {
      return readerAnnotType;
    }

    private final int readerAnnotType;
  }

  public static class PositionPair {

    private final IPosition start;
    private final IPosition end;

    public PositionPair(IPosition start, IPosition end) {

      if (start == null || end == null) {
        throw new IllegalArgumentException();
      }

      this.start = start;
      this.end = end;
    }

    public IPosition getStart() {
      return start;
    }

    public IPosition getEnd() {
      return end;
    }

    @Override public boolean equals(Object o)
    {
      if (!(o instanceof PositionPair)) {
        return false;
      }

      PositionPair other = (PositionPair) o;

      return this.start.equals(other.start) && this.end.equals(other.end);
    }

    @Override public int hashCode()
    {
      // Hashes the sum of both integer positions, so pairs such as 3..7 and 4..6 share a hash and
      // equals must tell them apart.
      return Integer.hashCode(start.getIntPosition() + end.getIntPosition());
    }

    @Override public String toString() {
      // Positions are printed only when debug logging is on, and the identity string is returned
      // otherwise.
      if (Log.isDebugEnabled()) {
        return "PositionPair [" + start.getIntPosition() + " " + end.getIntPosition() + "]";
      } else {
        return super.toString();
      }
    }
  }

  public List<PositionPair> getPositionPairs(String asin, AnnotationType type) {
    List<Annotation> annotations = Framework.getService(ReaderSDK.class).getReaderContext().getAnnotationManager().getAnnotations(type.getReaderAnnotType());
    List<PositionPair> posPairs = new ArrayList<>();
    // Entries that are not Annotation instances are skipped, so an empty or mixed manager list
    // gives a shorter or empty result.
    for (Object annotation : annotations) {
      if (annotation instanceof Annotation) {
        Annotation annot = (Annotation) annotation;
        posPairs.add(new PositionPair(annot.getStartPosition(), annot.getEndPosition()));
      }
    }
    return posPairs;
  }

  public List<Note> getNotes(String asin) {
    List<Annotation> notesAnnotations = Framework.getService(ReaderSDK.class).getReaderContext().getAnnotationManager().getAnnotations(AnnotationType.NOTES.getReaderAnnotType());
    List<Note> notes = new ArrayList<>();
    for (Object notesAnnotation : notesAnnotations) {
      // Only Note instances are kept, and other annotations returned for the notes code are
      // dropped.
      if (notesAnnotation instanceof Note) {
        notes.add((Note) notesAnnotation);
      }
    }
    return notes;
  }
}
