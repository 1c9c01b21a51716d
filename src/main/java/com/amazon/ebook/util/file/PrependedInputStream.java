/*
 * Returns a fixed UTF-8 header naming messages.0 above a dashed line, followed by the bytes of the
 * wrapped stream; close closes both.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.io.InputStream;

public class PrependedInputStream extends InputStream {

	private final InputStream prefix;
	private final InputStream source;
	
	public PrependedInputStream(InputStream source) {
		this.source = source;
		
		StringBuffer prefix = new StringBuffer(100);
		prefix.append("\n\nFile: ");
		prefix.append("messages.0");
		prefix.append("\n");
		prefix.append("--------------------------------------");
		prefix.append("\n");
		this.prefix = StringUtil.toUtf8Stream(prefix.toString());
	}

	public void close() throws IOException {
		source.close();
		prefix.close();
	}
	
	/**
	 * Drains the header first and fills any remaining room from the source in the same call.
	 * Asking for 10 bytes with 4 header bytes left takes those 4 and asks the source for 6.
	 * Returns -1 only when the header is spent and the source is at its end.
	 */
	public int read(byte[] b, int off, int len) throws IOException {
		
		int totalCount = 0;
		int readOff = off;
		int remLen = len;
		int count;
			
		// serve the prefix first, then continue with the wrapped stream
		count = this.prefix.read(b, readOff, remLen);
		if (count == remLen) {
			return len;
		} else if (count > -1) {
			totalCount += count;
 			remLen -= count;
			readOff += count;
		}

		count = this.source.read(b, readOff, remLen);
		if (count == -1 && totalCount == 0) {
			return -1;
		}
		if (count > 0) {
			totalCount += count;
		}
		return totalCount;
		
	}
	
	public int read() throws IOException {
		
		byte[] single = new byte[1];
		if (read(single, 0, 1) > 0) {
			// Masking keeps byte 0xFF as 255 instead of -1, which would look like end of stream.
			return ((int) single[0]) & 0xFF;
		}
		return -1;
		
	}
}
