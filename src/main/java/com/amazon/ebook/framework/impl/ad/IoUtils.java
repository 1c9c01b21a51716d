/*
 * Provides null-tolerant close helpers that log any failure as a warning and never throw, plus
 * helpers that overwrite a file with a string and copy one file to another. The string writer
 * relies on closeWriter in its finally block, so the writer is released even when writing fails.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.zip.ZipFile;

public class IoUtils
{
    private static final Logger logger = LoggerFactory.getLogger("IOUtils");
    /**
     * One shared event is logged for every close failure, so only the attached exception tells the
     * cases apart.
     */
    private static final LogEvent closeFailureWarning = new LogEvent("CloseIOFailure", null);

    public static void closeOutputStream(OutputStream str)
    {
        if (str != null)
        {
            try
            {
                str.close();
            }
            catch (Exception ignoreException)
            {
                logger.warn(closeFailureWarning, null, null, ignoreException);
            }
        }
    }

    public static void closeInputStream(InputStream str)
    {
        if (str != null)
        {
            try
            {
                str.close();
            }
            catch (Exception ignoreException)
            {
                logger.warn(closeFailureWarning, null, null, ignoreException);
            }
        }
    }

    public static void closeZipFile(ZipFile zipFile)
    {
        if (zipFile != null)
        {
            try
            {
                zipFile.close();
            }
            catch (Exception ignoreException)
            {
                logger.warn(closeFailureWarning, null, null, ignoreException);
            }
        }
    }

    public static void closeReader(Reader reader)
    {
        if (reader != null)
        {
            try
            {
                reader.close();
            }
            catch (Exception ignoreException)
            {
                logger.warn(closeFailureWarning, null, null, ignoreException);
            }
        }

    }

    public static void closeWriter(BufferedWriter writer)
    {
        if (writer != null)
        {
            try
            {
                writer.close();
            }
            catch (Exception ignoreException)
            {
                logger.warn(closeFailureWarning, null, null, ignoreException);
            }
        }
    }

    public static void writeFile(String fileName, String str) throws IOException
    {
        writeStringToFile(fileName, str);
    }

    public static void writeStringToFile(String fileName, String str) throws IOException
    {
        BufferedWriter writer = null;
        try
        {
            // The false flag truncates any existing file before writing.
            writer = new BufferedWriter(new FileWriter(fileName, false));
            writer.write(str);
            // Closing here lets a flush or close failure reach the caller, and the close in the
            // finally block has no effect on a writer that is already closed.
            writer.close();
        }
        finally
        {
            IoUtils.closeWriter(writer);
        }
    }

    public static void copyFile(String src, String dst) throws IOException
    {
        // Identical path strings return early, because opening the destination for output would
        // truncate the source before it was read.
        if (src.equals(dst))
        {
            return;
        }

        try
        {
            File srcFile = new File(src);
            File dstFile = new File(dst);

            if (!dstFile.exists())
            {
                dstFile.createNewFile();
            }

            InputStream in = new FileInputStream(srcFile);
            OutputStream out = new FileOutputStream(dstFile);
            byte[] buf = new byte[10240];
            int len;
            // FileInputStream.read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
        catch (FileNotFoundException ex)
        {
            // The original exception and its message are not kept, so callers see only
            // "FileNotFound".
            throw new IOException("FileNotFound");
        }
    }

}
