/*
 * Turns a stream of UTF-16 chars into Unicode code points, replacing any unpaired surrogate with
 * replacementChar, and counts consumed chars in position so callers can map each code point back
 * to char offsets.
 */
package com.amazon.ebook.util.text.tinysegmenter;

import com.ibm.icu.lang.UCharacter;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

/* package */ class CodePointReader {

	public static final int REPLACEMENT_CHAR = 0x3013;

	/**
	 * The pushback reader.
	 */
	private PushbackReader pushback = null;

	/**
	 * The current position.
	 */
	private int position = 0;

	/**
	 * What replacement character to use.
	 */
	private int replacementChar = REPLACEMENT_CHAR;

	/**
	 * Whether we've encountered end-of-stream.
	 */
        private boolean eos = false;

	public CodePointReader(Reader reader) {
		super();
		pushback = new PushbackReader(reader, 1);
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Returns the next code point, a replacement for a broken surrogate, or -1. A valid pair
	 * advances position by 2, for example from 4 to 6. The char after an unpaired high surrogate
	 * is pushed back and not counted, so the next call reads it again; one char of pushback is
	 * enough for that.
	 */
	public int read() throws IOException {
		if (eos)
			return -1;
		int ch = pushback.read();
		++position;
		if (ch < 0) { // i.e. EOS
			eos = true;
			return -1;
		}

		char hi = (char) ch;
		if (UCharacter.isHighSurrogate(hi)) {
			ch = pushback.read();
			++position;
			if (ch < 0) {
				/* no pushback */
				eos = true;
				--position;
				return replacementChar;
			}
			char lo = (char) ch;
			if (UCharacter.isLowSurrogate(lo)) {
				return UCharacter.toCodePoint(hi, lo);
			} else {
				/* pushback */
				pushback.unread(lo);
				--position;
				return replacementChar;
			}

		} else if (UCharacter.isLowSurrogate(hi)) {
			return replacementChar;
		}
		return hi;
	}

}
