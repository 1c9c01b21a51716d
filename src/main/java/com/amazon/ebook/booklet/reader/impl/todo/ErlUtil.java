package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.util.log.Log;

/**
 * This is the util class for ERL related functionality.
 */
public class ErlUtil {
  /**
   * log the ErlUtil log entries
   */
  private static final Log LOG = Log.getLogger("ErlUtil");

  /**
   * Falls back to the book's initial position when there is no ERL, the sidecar is invalid, or the
   * ERL has no position; returns null only for a null book.
   */
  public static Position resolveReadingPosition(Book book) {
    if (book == null) {
      return null;
    }

    EndReadingLocation erl = readEndReadingLocation(book);
    if (erl != null) {
      Position position = erl.getPosition();
      if (position != null) {
        return position;
      }
    }

    return book.getStartPosition();
  }

  /**
   * @return the saved EndReadingLocation
   */
  public static EndReadingLocation readEndReadingLocation(Book book) {
    try {
      // The ERL is kept, like the last page read, in the book's frequently updated sidecar.
      State state = book.getFrequentlyUpdatedState();
      return state == null ? null : (EndReadingLocation) state.getEntry(EndReadingLocation.ERL_KEY);
    } 
    catch (InvalidSideCarFileException e) {
      LOG.error("Error retrieving ERL from state", e);
    }
    return null;
  }

  public static EndReadingLocation getEndReadingLocation(Book book) { return readEndReadingLocation(book); }
}
