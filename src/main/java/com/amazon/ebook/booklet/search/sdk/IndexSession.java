package com.amazon.ebook.booklet.search.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A session on the index records of one volume: for each title path, the
 * file time at which its metadata and its content were indexed. The records
 * are read at the first begin() and written at the last end() when changed.
 */
public class IndexSession
{
    /**
     * Key prefix by category: 0 metadata, 1 content. Any other category throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] CATEGORY_PREFIX = { "m:", "c:" };

    private final File recordFile;
    private Properties records;
    /**
     * Nesting depth of begin/end; only the outermost end writes.
     */
    private int depth = 0;
    private boolean changed = false;

    public IndexSession(File recordFile)
    {
        this.recordFile = recordFile;
    }

    public synchronized void begin()
    {
        // Records are read only the first time; later sessions reuse them in memory and do not see
        // changes to the file.
        if (depth++ == 0 && records == null)
        {
            records = new Properties();
            if (recordFile.isFile())
            {
                InputStream in = null;
                try
                {
                    in = new FileInputStream(recordFile);
                    records.load(in);
                }
                catch (IOException e)
                {
                    // The session goes on with what loaded; a later write replaces the file with
                    // these records.
                    Logger.error("Unable to read index records " + recordFile, e);
                }
                finally
                {
                    close(in);
                }
            }
        }
    }

    public synchronized void end()
    {
        // An end without a matching begin does nothing.
        if (depth > 0 && --depth == 0 && changed)
        {
            OutputStream out = null;
            try
            {
                File dir = recordFile.getParentFile();
                if (dir != null)
                {
                    dir.mkdirs();
                }
                out = new FileOutputStream(recordFile);
                records.store(out, null);
                // Left set when writing fails, so the next outermost end tries again.
                changed = false;
            }
            catch (IOException e)
            {
                Logger.error("Unable to write index records " + recordFile, e);
            }
            finally
            {
                close(out);
            }
        }
    }

    /**
     * @return the file time at which the path was indexed in the category
     *         (0 metadata, 1 content), or -1 if it never was.
     */
    public synchronized long getIndexedTime(int category, String path)
    {
        // Wrapping in begin/end lets this work outside a session; inside one, nothing is written
        // until the outer end.
        begin();
        try
        {
            String v = records.getProperty(CATEGORY_PREFIX[category] + path);
            // A stored value that is not a number throws NumberFormatException.
            return v == null ? -1 : Long.parseLong(v);
        }
        finally
        {
            end();
        }
    }

    public synchronized void setIndexedTime(int category, String path, long fileTime)
    {
        begin();
        try
        {
            // setIndexedTime(1, "books/a", 1234) stores "c:books/a=1234".
            records.setProperty(CATEGORY_PREFIX[category] + path, Long.toString(fileTime));
            changed = true;
        }
        finally
        {
            end();
        }
    }

    /**
     * Takes either stream kind; null and close failures are ignored.
     */
    private static void close(Object stream)
    {
        try
        {
            if (stream instanceof InputStream)
                ((InputStream) stream).close();
            else if (stream instanceof OutputStream)
                ((OutputStream) stream).close();
        }
        catch (IOException ignored)
        {
        }
    }
}
