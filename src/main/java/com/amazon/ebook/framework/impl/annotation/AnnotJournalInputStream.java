/*
 * Turns an annotation journal file into a single XML document that is read one byte at a time.
 * Opening the stream scans the file for the first "<book" or "<collection" tag and drops
 * everything before it; if no tag is found, the files are deleted and null is returned. read()
 * then yields a generated "<annotations ...>" header, the file bytes from that tag on, and a
 * closing "</annotations>", tracking its place with state and position. After the caller has used
 * the stream, done() deletes the journal and rotated files, while unrotate() hands the rotated
 * file back to the journal instead.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.service.annotation.JournalStream;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;

class AnnotJournalInputStream extends JournalStream {
    private static final Logger LOG = Logger.getInstance("JournalInputStream");    
    private static final LogEvent UNEXPECTED_EOF = new LogEvent("UnexpectedEOF", null);
    private static final LogEvent BOOK_TAG_NOT_AT_START = new LogEvent("BookTagNotAtStart", null);
    private static final LogEvent JOURNAL_INFO = new LogEvent("JournalInfo", new String[] { "xml"});
    private static final LogEvent STREAM_INFO = new LogEvent("StreamInfo", new String[] { "header-len", "file-len"});
    private static final LogEvent FILE_ERROR = new LogEvent("FileError", new String[] { "path" });
    private static final LogEvent READ_LEN_ERROR = new LogEvent("ReadLenErr", new String[] { "len", "cnt", "off", "phase", "read-cnt" });
        
    /**
     * Both tags are compared as raw bytes against the file. If the encoding lookup fails, the
     * error is logged and both tags stay null.
     */
    private static byte[] BOOK_TAG, COLLECTION_TAG;
    static {
        try {
            BOOK_TAG = "book".getBytes("UTF-8");
            COLLECTION_TAG = "collection".getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            LOG.log(Logger.ERROR, "UTF-8 not on device.");
        }
    }
    
    private static final String HEADER_PREFIX = "<annotations timestamp=\"";
    private static final String HEADER_SUFFIX = "\" version=\"1.0\"";
    private static final String TAG_CLOSE = ">";
    private static final String FOOTER = "</annotations>";

    // States:  reading the header, the journal, or the footer
    private int state = 0, position = 0;
    private File journalFile;
    private java.io.FileInputStream input;
    /**
     * seekBookTag fills this with file data that starts at the tag, and read() emits that data
     * before it refills. bufferLength counts the valid bytes and becomes -1 once the file ends.
     */
    private byte[] buffer;
    private int bufferLength;
    private String header;
    private long expectedLength, bytesRead, readCalls;
    private ScreenSource framework;
    private File rotatedFile;
    
    private AnnotJournalInputStream(ScreenSource f, File file, File rotated) {
        this.journalFile = file;
        this.rotatedFile = rotated;
        this.framework = f;
        this.header = HEADER_PREFIX 
                + AnnotationJournal.timestampFormat.format(new java.util.Date()) 
                + HEADER_SUFFIX
                + TAG_CLOSE;
        // The upper bound on bytes read() may return. It uses the file length at this moment,
        // which includes any bytes later skipped before the first tag. For example, a 30-char
        // header and a 1000-byte file give 30 + 1000 + 14 = 1044.
        expectedLength = header.length() + file.length() + FOOTER.length();
        bytesRead = 0;
        readCalls = 0;
        LOG.info(STREAM_INFO, new String[] { "" + header.length(), "" + file.length() }, "");
    }
        
    /**
     * Passes the journal file as its own rotated file, so done() deletes it and unrotate() copies
     * it back.
     */
    static AnnotJournalInputStream open(ScreenSource framework, File file) throws java.io.IOException {
        return openWithRotation(framework, file, file);
    }


    static AnnotJournalInputStream openWithRotation(ScreenSource framework, File file, File rotated) throws java.io.IOException {
        AnnotJournalInputStream stream = new AnnotJournalInputStream(framework, file, rotated);
        // A journal with no tag is treated as empty: its files are deleted, the stream is closed,
        // and the caller gets null.
        if (!stream.seekBookTag()) {
            stream.done();
            stream.close();
            return null;
        }
        return stream;
    }

    
    /**
     * Opens the file and leaves buffer holding data from the first tag onward, ready for read().
     * It returns false if the file ends with no tag. findBookTag gives 0 for a tag at the start, a
     * positive offset for a later tag, and a negative value for no match.
     */
    private boolean seekBookTag() throws java.io.IOException {
        input = FileStreams.openInputStream(journalFile);

        int tag;
        buffer = new byte[512];
        // An empty file returns -1 here. Clamping it to zero makes the search see no bytes, and
        // the loop below then reaches end of file.
        bufferLength = Math.max(0, input.read(buffer));
        readCalls++;
        // A result of zero means the tag is already at the buffer start, so nothing is moved and
        // no warning is logged.
        if ((tag = findBookTag(buffer, bufferLength)) != 0) {
            // A negative tag means no match yet; it keeps the last eleven bytes so a tag split
            // across reads is still found. With 512 bytes buffered, skip is 501 and eleven bytes
            // move to the front.
            while (tag < 0) {
                int skip = Math.max(0, tag + bufferLength);
                // The source and target overlap in the same array; System.arraycopy copies as if
                // through a temporary array, so the shift is correct.
                System.arraycopy(buffer, skip, buffer, 0, bufferLength - skip);
                bufferLength -= skip;
                // Reads only into the space after the kept bytes, so the buffer never overflows
                // and the kept bytes are searched again together with the new data.
                int read = input.read(buffer, bufferLength, buffer.length - bufferLength);
                readCalls++;
                if (read <= 0) {
                    LOG.warn(UNEXPECTED_EOF, null, "annot journal <book> tag not found");
                    return false;
                }
                bufferLength += read;
                tag = findBookTag(buffer, bufferLength);
            }
            if (tag > 0) {
                // Shifts the tag to index zero so that read() starts its file phase exactly at the
                // tag.
                System.arraycopy(buffer, tag, buffer, 0, bufferLength - tag);
                bufferLength -= tag;
            }
            LOG.warn(BOOK_TAG_NOT_AT_START, null, "annot journal has annot before <book> tag, skipped to first <book> tag");
        }
        if (Logger.isDebugEnabled()) {
            LOG.debug(JOURNAL_INFO, new String[] { new String(buffer, 0, Math.min(80, bufferLength), "UTF8") }, "Journal Headers");
        }
        return true;
    }

    
    /**
     * Returns the index of the first '<' that is followed by "book" or "collection", or -11 when
     * there is none. The loop bound keeps the four-byte "book" check inside length; "collection"
     * needs its own length check. Only the leading bytes are compared, so any tag name that begins
     * with these letters also matches.
     */
    private static int findBookTag(byte[] buffer, int length) {
        int i = 0;
        while ( i < length - 5) {
            if (buffer[i] == '<') {
                if (matchesTagAt(buffer, i+1, BOOK_TAG)) return i;
                if (i + 1 + COLLECTION_TAG.length <= length && matchesTagAt(buffer, i+1, COLLECTION_TAG)) return i;
            }
            i++;
        }
        // Returning -11 lets the caller compute the keep offset as length minus eleven, so a partial
        // "<collection" at the buffer end survives the next read.
        return -(COLLECTION_TAG.length + 1);
    }

    
    /**
     * Does no bounds checks, so callers must ensure that index plus the tag length fits within the
     * buffer.
     */
    private static boolean matchesTagAt(byte[] buffer, int index, byte[] tag) {
        for (int i=0, length = tag.length; i < length; i++) {
            if (tag[i] != buffer[index + i]) return false;
        }
        return true;
    }


    @Override
    public int read() throws java.io.IOException {
        int retVal = -1;
        // Each case falls through to the next once its part is used up, so one call moves from
        // header to file to footer without returning a gap. For example, with a 30-char header,
        // the 31st call enters state 1 and returns the first file byte.
        switch(state) {
            case 0:
                if (position < header.length()) {
                    retVal = header.charAt(position++);
                    break;
                }
                state++;
                position = 0;
                // fall through

            case 1:
                // close() sets input to null, so reading the file phase after close fails here.
                if (this.input == null) throw new java.io.IOException("closed");
                if (position >= this.bufferLength) {
                    position = 0;
                    // At end of file this sets bufferLength to -1. That fails the check below and
                    // moves the stream on to the footer.
                    this.bufferLength = input.read(this.buffer);
                    readCalls++;
                }
                if (position < this.bufferLength) {
                    // Returns the byte as an unsigned value from 0 to 255.
                    retVal = this.buffer[position++] & 0xFF;
                    break;
                }
                state++;
                position = 0;
                // fall through

            case 2:
                if (position < FOOTER.length()) {
                    retVal = FOOTER.charAt(position++);
                    break;
                }
                position = 0;
                state++;
                // fall through

            default:
                retVal = -1;
                break;
        }
        
        // Counts each returned byte. A byte is rejected when the count before it already exceeds
        // expectedLength, so a file that keeps growing cannot make the stream run on without end.
        // With expectedLength 1044, the 1046th byte throws.
        if (retVal != -1 && bytesRead++ > expectedLength) {
            LOG.fatal(READ_LEN_ERROR, new String[] {"" + expectedLength, 
                    "" + (bytesRead - 1), "" + position, "" + state, ""+ readCalls }, 
                    "Reading too many bytes from annots log", null);
            throw new java.io.IOException("Journalings Stuck");
        }
        return retVal;
    }

    
    /**
     * Closes the stream and hands the rotated file back to the journal, so its contents are read
     * again later. A reconstructed journal opened without a rotated file has none to hand back.
     */
    public void unrotate() {
        try {
            this.close();
            AnnotationJournal.copyJournal(framework, rotatedFile);
            // Clearing journalFile stops a later done() from deleting it; rotatedFile stays set.
            journalFile = null;
        } catch (java.io.IOException ex) {
            LOG.error(FILE_ERROR, new String[] { journalFile.getAbsolutePath() }, "Unable to unrotate annot journal", ex);
        }
    }
    
    public void done() {
        // When open() was used, both fields name the same file, so the second delete finds nothing
        // left.
        if (journalFile != null) journalFile.delete();
        if (rotatedFile != null) rotatedFile.delete();
        journalFile = null;
    }

    
    @Override
    public void close() throws java.io.IOException {
        // input is set to null after closing, so a second close skips it.
        if (input != null) input.close();
        input = null;
        super.close();
    }
    
    
    @Override
    public int available() throws java.io.IOException {
        // Reports what expectedLength still allows, not the bytes actually buffered. The long
        // difference is narrowed to int.
        return (int) (expectedLength - bytesRead);
    }
    
    
}
