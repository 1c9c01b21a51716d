/*
 * Reads a binary annotation sidecar kept beside a book: a fixed header int, a format byte, the
 * last read position, and a counted list of records. Each record becomes a Bookmark, Highlight or
 * Note at TopazPositions in that book. While reading, the stored position seeds the book's
 * last-page-read record if none exists and replaces its furthest-page-read record. load returns
 * null when storage, the sidecar path, the sidecar or the book file is missing, and an empty list
 * for an empty sidecar. getSidecarPath prefers an existing file under the older name, and delete
 * removes whichever path it resolves.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.ReaderUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads annotations and the last read position from legacy Topaz
 * annotation sidecar files (tan).
 */
public class TopazLegacyProvider implements AnnotationProvider
{
    private static final Log LOG = Log.getInstance("TopazLegacyProvider");

    public static final String ANNOTATION_EXTENSION = "tan";

    /**
     * Expected value of the first int; any other value aborts the read.
     */
    private static final int MAGIC_HEADER = 0xDEADCABB;
    /**
     * Highest accepted file format byte; lower values pass the check.
     */
    private static final int FILE_FORMAT_VERSION = 1;
    private static final int ANNOTATION_FORMAT_VERSION = 1;

    private File file;
    private Book book;
    /**
     * Rebuilt on each load and returned to the caller.
     */
    private List annotations = null;

    /**
     * Call to initialize this Provider and return the list of Objects contained in the it.
     * @param book
     * @return List of Objects the Provider was able to load.
     *
     * @throws IOException
     */
    public List load(Book book) throws IOException
    {
        // The list is created before any early return, so a load that returns null still leaves an
        // empty list in the field.
        annotations = new ArrayList();

        this.book = book;

        if (!ReaderUtils.isStorageAvailable())
        {
            return null;
        }

        String filename = getSidecarPath(book);
        if (StringUtil.isEmpty(filename))
        {
            return null;
        }

        file = new File(filename);
        // Both the sidecar and the book file must exist for anything to be read.
        if (!file.exists() || !FileUtils.fileExists(book.getPath()))
        {
            return null;
        }

        // Only read non-empty sidecar files.
        if (file.length() > 0)
        {
            readSidecarFile();
        }

        return annotations;
    }

    /**
     * Reads Annotations from the given stream, and adds them to "annotations"
     *
     * @param inStream
     * @throws IOException - if it hits a bad format or unable to read from the stream
     * @throws AnnotationException
     */
    private void readAnnotations(InputStream inStream) throws IOException, AnnotationException
    {
        ReaderContentSDK readerSdk = null;
        try {
            // A failure to get the SDK is only logged; reading continues with a null SDK passed to
            // the last-page and furthest-page records.
            readerSdk = (ReaderContentSDK)ReaderSDKImpl.getSDK(ReaderContentSDK.class);
        } catch (ReaderException e) {
            LOG.error("Unable to load ReaderSDK", e);
        }
        // Multi-byte values are read big-endian, as DataInputStream reads them.
        DataInputStream in = new DataInputStream(inStream);

        // read header and set of version
        int header = in.readInt();
        if (header != MAGIC_HEADER)
        {
            throw new IOException("Topaz Annotation file has an invalid header.");
        }

        // The format is a single byte read with read(), not an int.
        int format = in.read();
        if (format > FILE_FORMAT_VERSION)
        {
            throw new IOException("Unexpected Topaz File Format version: " + format + " > " + FILE_FORMAT_VERSION);
        }

        int lastPosition = in.readInt();
        TopazPosition lastPage = new TopazPosition(lastPosition, book);

        // Migrate the Last Page Read
        LprSidecarAdapter lprSidecarAdapter = new LprSidecarAdapter(book);
        // The last page read is filled only when none is recorded yet, whereas the furthest page
        // read below is set every time.
        if( lprSidecarAdapter.getLpr(false) == null)
        {
            lprSidecarAdapter.setLpr( new UpdatedLpr( lastPage, readerSdk));
        }
        FurthestPageRead fpr = new FurthestPageRead( readerSdk, lastPage);
        lprSidecarAdapter.setFurthestPageRead(fpr,false);

        // read the annotations and add them to the book
        int numAnnotations = in.readInt();

        // A count of zero or less reads no records.
        for (int i = 0; i < numAnnotations; i++)
        {
            int annotationVersion = in.read();
            if (annotationVersion > ANNOTATION_FORMAT_VERSION)
            {
                throw new IOException("Unexpected Topaz Annotation Format version: " + annotationVersion + " > " + ANNOTATION_FORMAT_VERSION);
            }

            int type = in.read();
            int startPos = in.readInt();
            int endPos = in.readInt();
            // Record layout: a version byte, a type byte, start, end and length ints, then a
            // modified-UTF string only when length is not -1. readUTF reads its own two-byte
            // length, so this int only decides whether a string follows.
            int length = in.readInt();
            String noteText = null;
            if (length != -1)
            {
                noteText = in.readUTF();

            }

            TopazPosition startPosition = new TopazPosition(startPos, book);
            TopazPosition endPosition = new TopazPosition(endPos, book);

            try
            {
                // Type 0 uses only the start, type 1 both ends, and type 2 both ends plus the note
                // text. Any other type is logged and skipped; its bytes are already consumed, so
                // the next record stays aligned.
                switch (type)
                {
                case 0: // bookmark
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug("Adding Legacy Topaz Bookmark at " + startPosition);
                    }
                    annotations.add(new Bookmark(startPosition));
                    break;
                case 1: // highlight
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug("Adding Legacy Topaz Highlight from " + startPosition + " to " + endPosition);
                    }
                    annotations.add(new Highlight(startPosition, endPosition));
                    break;
                case 2: // note
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug("Adding Legacy Topaz Note at " + startPosition);
                    }
                    annotations.add(new Note(noteText, startPosition, endPosition));
                    break;
                default:
                    LOG.error("Unsupported annotation type skipped during legacy sidecar load: " + type);
                }
            }
            catch (AnnotationException e)
            {
                LOG.error("Unable to create new Annotation", e);
                // Rethrown after logging, which ends the read and reaches readSidecarFile's
                // handler.
                throw e;
            }
        }
    }


    /**
     * Opens the given os file, and reads all Annotations from it.
     *
     * @throws IOException
     */
    private void readSidecarFile() throws IOException
    {
        FileInputStream in = null;

        try
        {
            in = FileSystemUtil.openInputStream(file);

            readAnnotations(in);
        }
        catch (Exception e)
        {
            String bookName = "<null book>";

            if( book != null)
            {
                if( book.getMetadata().getASIN() != null)
                {
                    bookName =  book.getMetadata().getASIN();
                }
                else
                {
                    // Without an identifier, the book is named by the hash code of its path.
                    bookName = Integer.toString(book.getPath().hashCode());
                }
            }
            IOException ioe = new IOException("Failed to read: " + bookName +
                                              " : " + e.getMessage());
            ioe.initCause(e);
            throw ioe;
        }
        finally
        {
            // Closing runs whether or not reading succeeded. An IOException from close is thrown
            // from finally and replaces any exception from the try block.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ioe)
                {
                    String bookName;
                    if( book != null && book.getMetadata().getASIN() != null)
                    {
                        bookName =  book.getMetadata().getASIN();
                    }
                    else
                    {
                        bookName = Integer.toString(book.getPath().hashCode());
                    }
                    IOException ioe2 = new IOException("Failed to close file: " + bookName +
                                       " : " + ioe.getMessage());
                    ioe2.initCause(ioe);
                    throw ioe2;
                }
            }
        }
    }

    /**
     * Returns the full path of sidecar file (tan) for given Book.
     *
     * @param book
     * @return
     * @throws IOException
     */
    public static String getSidecarPath(Book book) throws IOException
    {
        // The old-style name is returned only if that file exists. Otherwise, or when no old name
        // can be formed, the new-style name is returned even if that file does not exist yet.
        String topazAnnotationPath = FileNameGenerator.getOldFileName(book.getPath(), ANNOTATION_EXTENSION);

        if (StringUtil.isNotEmpty(topazAnnotationPath))
        {
            File topazAnnotationFile = new File(topazAnnotationPath);
            if (topazAnnotationFile.exists())
            {
                return topazAnnotationPath;
            }
            else
            {
                // Return new path as file (tan) does not exists with old name.
                return FileNameGenerator.getFileName(book.getPath(), ANNOTATION_EXTENSION);
            }
        }
        else
        {
            return FileNameGenerator.getFileName(book.getPath(), ANNOTATION_EXTENSION);
        }
    }

    public void delete(Book book) throws IOException
    {
        String filename = getSidecarPath(book);
        if (StringUtil.isEmpty(filename))
        {
            return;
        }

        File file = new File(filename);

        // A missing file is not an error; only a file that exists and can't be deleted throws.
        if (file.exists() && !file.delete())
        {
            String bookName = "<null book>";
            if( book.getMetadata().getASIN() != null)
            {
                        bookName =  book.getMetadata().getASIN();
            }
            else
            {
                 // Here the fallback name hashes the sidecar path, not the book path.
                 bookName = Integer.toString(filename.hashCode());
            }
            throw new IOException("Delete Failed: " + file.getParent() + ':' + bookName);
        }
    }
}
