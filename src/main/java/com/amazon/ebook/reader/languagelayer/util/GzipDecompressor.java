package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.apps.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Decompresses a gzip file into a temporary file next to the destination and
 * moves it into place on request.
 */
public class GzipDecompressor
{
    private static final Log LOG = Log.getLog("KLL:GzipDecompressor");
    private static final LogMessage SUCCESS_MESSAGE = new LogMessage("SuccessfulDecompression", new String[] { "file" });
    private static final LogMessage DELETE_FAILURE_MESSAGE = new LogMessage("FileDeleteFailure", new String[] { "file" });

    private static final String TEMP_SUFFIX = ".tmp";

    /**
     * tempPath is the destination plus ".tmp", for example "dict.klld" becomes "dict.klld.tmp".
     */
    private final String sourcePath;
    private final String tempPath;
    private final String destinationPath;

    private boolean decompressed;

    /**
     * Constructor
     * 
     * @param sourcePath the source gzip file
     * @param destinationPath the path where the decompressed content will end
     *            up.
     */
    public GzipDecompressor(String sourcePath, String destinationPath)
    {
        this.sourcePath = sourcePath;
        this.tempPath = destinationPath + TEMP_SUFFIX;
        this.destinationPath = destinationPath;
        this.decompressed = false;
    }

    /**
     * Decompress the file, storing it at the temp location. Note: Make sure to
     * call moveToDestination() after being sure that the decompressed file is
     * valid.
     * 
     * @return true if decompression succeeded, false if it did not.
     */
    public boolean decompress()
    {
        // A missing source returns false before any file is created.
        if (!FileUtils.fileExists(sourcePath))
        {
            LOG.error("Source file doesn't exist -- skipping");
            return false;
        }

        final File sourceFile = new File(sourcePath);

        if (!FileUtils.fileExists(tempPath))
        {
            new File(tempPath).delete();
        }

        final Profiler profiler = new Profiler("GzipDecompressor_decompress");

        InputStream in = null;
        OutputStream out = null;

        try
        {
            in = new GZIPInputStream(new FileInputStream(sourceFile));
            out = new FileOutputStream(tempPath);

            final int BUFF_SIZE = 2048;
            byte[] buffer = new byte[BUFF_SIZE];
            int length = 0;
            // read on a non-empty buffer blocks instead of returning 0, so the loop ends only at
            // -1, the end of stream.
            while ((length = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, length);
            }

            // Closing here flushes the output before the source is deleted. Setting the streams to
            // null keeps the finally block from closing them a second time.
            in.close();
            in = null;
            out.close();
            out = null;

            LOG.logInfo(SUCCESS_MESSAGE, new String[] { sourceFile.getName() }, "Successful decompression -- removing source");
            // On success the source is deleted, so a later decompress returns false. A failed
            // delete only logs a warning and still counts as success.
            if (!deleteSource())
            {
                LOG.logWarning(DELETE_FAILURE_MESSAGE, new String[] { sourceFile.getName() }, "Failed to remove source file");
            }

            // This is set only after the whole copy completes. Any IOException leaves it false,
            // and moveToDestination then refuses to run.
            decompressed = true;
        }
        catch (FileNotFoundException e)
        {
            LOG.logError(Log.FILE_NOT_FOUND, new String[] { sourceFile.getName() }, "Source file not found", e);
            return false;
        }
        catch (IOException e)
        {
            LOG.logError(Log.IO_EXCEPTION, new String[] { sourceFile.getName() }, "Source file has IOException", e);
            return false;
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOG.logError(Log.IO_EXCEPTION, new String[] { sourceFile.getName() }, "IO_EX while closing input reader", e);
                }
            }

            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    LOG.logError(Log.IO_EXCEPTION, new String[] { tempPath }, "IO_EX while closing output writer", e);
                }
            }

            profiler.dump();
        }

        return decompressed;
    }

    /**
     * Moves the file to its destination. This should only be called after
     * decompress() returns true.
     * 
     * @return true if the file was successfully moved
     */
    public boolean moveToDestination()
    {
        if (!decompressed)
        {
            LOG.error("Attempting to move file before decompressing -- skipping");
            return false;
        }
        File tempFile = new File(tempPath);
        if (!tempFile.exists())
        {
            LOG.error("Temp file doesn't exist -- skipping");
            return false;
        }

        File destination = new File(destinationPath);
        if (destination.exists())
        {
            // Deleting file because renameTo can't replace existing file.
            destination.delete();
        }
        // Returns false if the rename fails, leaving the temp file in place.
        return tempFile.renameTo(destination);
    }

    /**
     * Deletes the source gzip file.
     * 
     * @return true if the source file was successfully deleted
     */
    public boolean deleteSource()
    {
        File file = new File(sourcePath);
        if (!file.exists())
        {
            LOG.error("Source file doesn't exist -- skipping");
            return false;
        }

        return file.delete();
    }

    /**
     * Returns whether the file was decompressed.
     * 
     * @return true if the file was decompressed, false if it was not.
     */
    public boolean isDecompressed()
    {
        return decompressed;
    }

    /**
     * Readies a decompression: the source must exist; a temp file left from an earlier try is removed.
     *
     * @return true if decompress() can run.
     */
    public boolean prepare()
    {
        new File(tempPath).delete();
        return FileUtils.fileExists(sourcePath);
    }

    /**
     * Removes the temp output of a failed or abandoned decompression.
     */
    public void cleanUp()
    {
        new File(tempPath).delete();
        decompressed = false;
    }
}
