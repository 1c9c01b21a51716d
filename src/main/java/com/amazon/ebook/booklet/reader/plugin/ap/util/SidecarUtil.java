/*
 * Checks whether a book's sidecar lists an author with a given ASIN. It loads the sidecar first,
 * then wraps each author JSON object in an AuthorAdapter to read its ASIN.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.util;

import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorAdapter;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.util.log.Log;

import java.util.List;

import org.json.simple.JSONObject;

public class SidecarUtil
{
    private static final Log LOG = Log.tm("SidecarUtil");

    private SidecarUtil()
    {
    }

    public static boolean hasAuthor(Sidecar sidecar, String hasAuthor)
    {
        boolean hasIt = false;
        try {
            // A load failure is caught below and answered with false, so callers can't tell a
            // failed load from an absent author.
            sidecar.load();
            List authors = sidecar.getAuthors();
            for (int n = 0; n < authors.size(); n++) {
                AuthorAdapter aa =
                        new AuthorAdapter((JSONObject) authors.get(n));
                if (aa.getAsin().equals(hasAuthor)) {
                    hasIt = true;
                    // Stops at the first match, so duplicate entries don't change the result.
                    break;
                }
            }
        }
        catch (Sidecar.SidecarException se) {
            hasIt = false;
            LOG.warning("Sidecar failed to load.  No author page found.", se);
        }
        return hasIt;
    }

}
