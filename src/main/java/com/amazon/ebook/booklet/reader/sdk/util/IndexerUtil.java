package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.List;

/**
 * Classes used to support creation of search indexes.
 */
public class IndexerUtil
{

    private static final Log log = Log.getInstance("IndexerUtil");

    /**
     * @return List List of all user notes for a book, or null if the sidecar could not be loaded.
     */
    public static List getAllUserNotesInBook(final Book book, final ReaderSDK sdk)
    {
        // reload the sidecar file
        State rareBookstate = null;
        // Any state the annotation manager loads here is released by releaseCache below. The early
        // returns on error skip that release.
        try
        {

            rareBookstate = book.getRareUpdateBookState();
            // The state is loaded from the save state only when the legacy sidecar load returns
            // false.
            if (!sdk.loadLegacySidecar(book, rareBookstate, book.getLegacyAnnotationProvider()))
            {
                sdk.getAnnotationManager().loadCacheFromSaveState(book, rareBookstate);

            }
        }
        catch (InvalidSideCarFileException e)
        {
            log.error("Unable to load sidecar for indexer");
            // Returns null instead of an empty list, so callers have to tell a load failure apart
            // from a book with no notes.
            return null;
        }
        catch (IOException e)
        {
            log.error("Unable to load sidecar for indexer");
            return null;
        }

        // 2 is the user note annotation type
        List res = sdk.getAnnotationManager().getTypeSpecificAnnotationsInRange(
            2, book, null, null);
        // Releases the annotation cache after the query, so the notes are read from the freshly
        // loaded state and nothing stays cached afterwards.
        sdk.getAnnotationManager().releaseCache(book);
        return res;

    }

}
