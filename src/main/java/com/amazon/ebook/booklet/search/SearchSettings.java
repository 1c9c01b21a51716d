package com.amazon.ebook.booklet.search;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The search booklet's settings: how results are sorted and which kinds of
 * content they include. Read from search.properties in the booklet's data
 * folder; everything is included and sorted by default when unset.
 */
class SearchSettings
{
    private final Properties values = new Properties();

    SearchSettings(File dataDir)
    {
        // A null data folder means no file is read, so every getter returns its default.
        File f = dataDir == null ? null : new File(dataDir, "search.properties");
        if (f != null && f.isFile())
        {
            InputStream in = null;
            try
            {
                in = new FileInputStream(f);
                // A read failure is only logged; keys that did not load give the defaults below.
                values.load(in);
            }
            catch (IOException e)
            {
                com.amazon.ebook.booklet.search.sdk.Logger.error("Unable to read " + f, e);
            }
            finally
            {
                try { if (in != null) in.close(); } catch (IOException ignored) {}
            }
        }
    }

    /**
     * @return the sort setting: Default, SortingByRelevance, MostRecentFirstSetting,
     *         SortingByTitle, SortingByAuthor or SortingByPublicationDate.
     */
    String getSortOrder()
    {
        return values.getProperty("sortOrder", "Default");
    }

    boolean isBooksEnabled()
    {
        // Only the exact text "false" excludes a kind; "False", "no" or any other value leaves it
        // included.
        return !"false".equals(values.getProperty("books"));
    }

    boolean isPeriodicalsEnabled()
    {
        return !"false".equals(values.getProperty("periodicals"));
    }

    boolean isAudioEnabled()
    {
        return !"false".equals(values.getProperty("audio"));
    }
}
