package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.device.util.FileManager;
import com.amazon.ebook.framework.kos.annotation.JournalInputStream;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Wrapper class for the journalInputStream which inserts the proper headers and footers.
 */
class AnnotationJournalStream extends JournalInputStream {

	private static final Logger LOG = Logger.getInstance("JournalInputStreamImpl");
	private static final LogEvent UNEXPECTED_EOF = new LogEvent("UnexpectedEOF", null);
	private static final LogEvent BOOK_TAG_NOT_AT_START = new LogEvent("BookTagNotAtStart", null);
    private static final LogEvent JOURNAL_INFO = new LogEvent("JournalInfo", new String[]{"xml"});
    private static final LogEvent STREAM_INFO = new LogEvent("StreamInfo", new String[]{"header-len", "file-len"});
    private static final LogEvent FILE_ERROR = new LogEvent("FileError", new String[]{"path"});
    private static final LogEvent READ_LEN_ERR = new LogEvent("ReadLenErr", new String[]{"len", "cnt", "off", "phase", "read-cnt"});

    private static final String ANNOT_HEADER_START = "<annotations timestamp=\"";
	private static final String HEADER_END = "\">";
	private static final String ANNOT_FOOTER = "</book></annotations>";

	private int phase = 0;
	private int position = 0;
	private File file;
	private FileInputStream stream;
	private byte[] buffer;
	private int bufferLength;
	private String header;
	private long totalLength;
	private long bytesRead;
	private long readCount;

	/**
	 * Private constructor; instances are created through open().
	 */
	private AnnotationJournalStream(File file) {

		this.file = file;
        this.header = ANNOT_HEADER_START + AnnotationManagerImpl.DATE_FORMAT.format(new Date()) + HEADER_END;
		// The header is counted in chars, the journal in bytes; read() returns one char per header
		// or footer position, so the two match only for single-byte text.
		this.totalLength = (long) this.header.length() + this.file.length() + (long) AnnotationJournalStream.ANNOT_FOOTER.length();
		this.bytesRead = 0;
		this.readCount = 0;
        LOG.logInfo(STREAM_INFO, new String[]{String.valueOf(this.header.length()), String.valueOf(file.length())}, "");
	}

	/**
	 * This opens a journal file and returns a stream over it wrapped in the annotations header and footer.
	 *
	 * If no <book> tag is found in the journal, the file is deleted and null is returned.
	 */
	static JournalInputStream open(File file) throws IOException {
		AnnotationJournalStream result = new AnnotationJournalStream(file);
		if (result.readJournalHeader() == false) {
			result.done();
			result.close();
			return null;
		} else
			return result;
	}
	
	/**
	 * Opens the journal and leaves the buffer starting at the first "<book " tag; returns false at
	 * end of file if no tag was found.
	 */
	private boolean readJournalHeader() throws IOException{
		// open journal input stream
		this.stream = FileManager.getInstance().openInputStream(file);

		// jump forward to the first book tag
		this.buffer = new byte[512];
		this.bufferLength = Math.max(0, this.stream.read(buffer));
		this.readCount++;
		int offset = indexOfBookTag(this.buffer, this.bufferLength);
		if ( offset != 0) { // if not at beginning, read/eat until first <book> tag

			while (offset < 0) {
				// if no <book> found, keep only the tail of the buffer, which may hold the start of a tag
				int startOfBookTag = Math.max(0, this.bufferLength + offset); // does not index from beginning of stream, but instead from beginning of currently buffered section
				System.arraycopy(this.buffer, startOfBookTag, this.buffer, 0, this.bufferLength - startOfBookTag);
				this.bufferLength = this.bufferLength - startOfBookTag;

				// refill the buffer with anything that's left
				int length = this.stream.read(this.buffer, this.bufferLength, this.buffer.length - this.bufferLength);
				this.readCount++;
				if (length <= 0) {
					LOG.logError(UNEXPECTED_EOF, null, "annot journal <book> tag not found");						
					return false;
				}
				this.bufferLength += length;
				offset = indexOfBookTag(this.buffer, this.bufferLength);
			}

			// if something was found in the buffer, copy beginning of <book> tag to beginning of new buffer
			if (offset > 0) {
				System.arraycopy(this.buffer, offset, this.buffer, 0, this.bufferLength - offset);
				this.bufferLength = this.bufferLength - offset;
			}

			LOG.logError(BOOK_TAG_NOT_AT_START, null, "annot journal has annot before <book> tag, skipped to first <book> tag");

		}
		if (Logger.isDebugEnabled()) {
			LOG.logDebug(JOURNAL_INFO, new String[]{new String(this.buffer, 0, Math.min(80, this.bufferLength), "UTF8")}, "Journal Headers");
		}
		return true;
	}
	
	private static int indexOfBookTag(byte[] buffer, int length) {
		// The bound of length-5 keeps i+5 inside the filled part of the buffer.
		for (int i = 0; i < length-5; i++) {
			if (buffer[i+0] == (byte)'<' &&
					buffer[i+1] == (byte)'b' &&
					buffer[i+2] == (byte)'o' &&
					buffer[i+3] == (byte)'o' &&
					buffer[i+4] == (byte)'k' &&
					buffer[i+5] == (byte)' ')
				return i;
		}
		return -4-1; // not found: the last five bytes may still hold the start of a "<book " tag
	}

	/**
	 * Reads one character of data from the correct section of the stream: header, journal file, then footer.
	 *
	 * @return the character read, or -1 when done
	 * @throws IOException
	 *             if the stream is closed, or some other IO error
	 */
	@Override
	public int read() throws IOException {
		int i = -1;
		boolean done = false;

		while (!done) {
			if (this.phase == 0) { // xml header
				if (this.position < this.header.length()) {
					i = this.header.charAt(this.position++);
					done = true;
				} else {
					this.position = 0;
					this.phase++;
				}
			} else if (this.phase == 1) { // journal file
				if (this.stream == null)
					throw new IOException("closed");

				// The buffer left by readJournalHeader is consumed first, and only then is more
				// read from the file.
				if (this.position >= this.bufferLength) {
					this.position = 0;
					this.bufferLength = this.stream.read(this.buffer);
					this.readCount++;
				}

				if ( this.position < this.bufferLength) {
					// Bytes are masked, so values above 127 come back in 0..255 rather than
					// negative.
					i = this.buffer[this.position++] & 0xFF;
					done = true;
				} else {
					this.position = 0;
					this.phase++;
				}
			} else if (this.phase == 2) { // xml footer
				if (this.position < ANNOT_FOOTER.length()) {
					i = ANNOT_FOOTER.charAt(this.position++);
					done = true;
				} else {
					// footer finished - move past the last phase and return EOF
					this.position = 0;
					this.phase++;
					i = -1;
					done = true;
				}
			} else {
				i = -1;
				done = true;
			}
		}

		// Stops a stream that yields more data than was counted at open, for example if the file
		// grows while being read.
		if ( i != -1 && this.bytesRead++ > this.totalLength) {
			LOG.logFailure(READ_LEN_ERR, new String[]{Long.toString(this.totalLength), Long.toString(this.bytesRead-1), Integer.toString(this.position), Integer.toString(this.phase), Long.toString(this.readCount) }, "Reading too many bytes from annots log", null);
			throw new IOException("Annotations Stuck");
		}

		return i;
	}

	public void unrotate() {
		try {
			// The stream is closed before the journal is handed back, so the file is no longer
			// held open.
			this.close();
			AnnotationManagerImpl.unrotateJournal(this.file);
			this.file = null;
		} catch (IOException e) {
			LOG.logException(FILE_ERROR, new String[]{this.file.getAbsolutePath()}, "Unable to unrotate annot journal", e);
		}
	}
	
	/**
	 * This deletes the journal file without any rotation.
	 */
	public void done() {
		// After done() or unrotate() the file reference is null, and a later call does nothing.
		if (this.file != null) {
			this.file.delete();
		}
		this.file = null;
	}

	/**
	 * Closes the stream reading from the journal, but does not delete it.
	 */
	@Override
	public void close() throws IOException {
		if (this.stream != null) {
			this.stream.close();
		}
		this.stream = null;
		super.close();
	}

	@Override
	public int available() throws IOException {
		// Cast to int, so a remainder over Integer.MAX_VALUE does not come back correct.
		return (int) (this.totalLength-this.bytesRead);
	}

}
