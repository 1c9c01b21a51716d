package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer;
import com.ibm.icu.text.Normalizer;

import java.io.IOException;
import java.io.Reader;

/**
 * Reader which is essentially an approximation of {@code Normalizer.decompose()} which operates on streams.
 */
class DecomposingReader {

    private Reader reader;

    /*
     * Working arrays for decomposition.
     * These are pre-allocated and only expanded if necessary.
     * Note that a single copy of each is maintained as state,
     * so calls to read() are not thread-safe.
     */

    private char[] single = new char[1];
    /**
     * Four chars cover most decompositions; read() doubles this buffer when a decomposition does
     * not fit.
     */
    private char[] buffer = new char[4];

    /*
     * State
     */

    private int pos = 0;
    /**
     * pos and len delimit the decomposed chars not yet returned; pos < len means a queue is
     * pending.
     */
    private int len = 0;

    /**
     * Constructor
     * @param reader
     */
    DecomposingReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * Read from the character iterator.  Characters are decomposed as they are read,
     * but only if they represent a decomposable sequence.  Otherwise, the characters
     * are returned as is from the reader.
     * <p>
     * Note that this mechanism differs from {@code Normalizer.decompose()} in that
     * Unicode canonical ordering of combining characters is not performed.
     * <p>
     * Also note that this method is not thread safe.
     *
     * @return the next character, or -1 for EOF
     * @throws IOException
     */
    public int read() throws IOException {

        // If queue exists, return
        if (pos < len)
            return nextChar();

        // Read character
        int ch;
        // EOF, or any negative result from the underlying reader, is passed through unchanged.
        if ((ch = reader.read()) < 0)
            return ch;

        // Decompose
        single[0] = (char)ch;
        while (true) {
            try {
                // The call throws IndexOutOfBoundsException when the output does not fit in
                // buffer, so the loop grows the buffer and retries.
                len = Normalizer.decompose(single, buffer, true, 0);
                break;
            } catch (IndexOutOfBoundsException e) {
                // Growth stops once the buffer exceeds 100 chars; sizes go 4, 8, 16, 32, 64, 128.
                if (buffer.length <= 100) {
                    buffer = new char[2 * buffer.length];
                    continue;
                }
                SearchIndexer.logIndexingError("A decomposition shouldn't be this long (original character is \\u" + Integer.toHexString(ch) + ").", e);
                // After the error, len keeps its last value, and the chars returned come from
                // whatever buffer then holds.
                break;
            }
        }
        // Resetting pos here is needed because a new decomposition always starts at index 0.
        pos = 0;
        return nextChar();
    }

    /**
     * Translate and return the next character from the buffer
     * @return
     */
    private char nextChar() {
        char c = buffer[pos];
        switch (c) {
        case '\u00DF':  c = 's'; buffer[ pos] = 's'; break;   /*  sharp s character           */
        case '\u00DE':  c = 'T'; buffer[ pos] = 'H'; break;   /*  Thorn character (Icelandic) */
        case '\u00FE':  c = 't'; buffer[ pos] = 'h'; break;   /*  Thorn character (Icelandic) */
        // Eth has a one-letter replacement, so pos advances as in the default case.
        case '\u00D0':  c = 'D';   pos++;          break;      /*  Eth character (Icelandic) */
        case '\u00F0':  c = 'd';   pos++;          break;      /*  Eth character (Icelandic) */
        case '\u00C6':  c = 'A'; buffer[ pos] = 'E'; break;   /*  Ligature AE character       */
        case '\u00E6':  c = 'a'; buffer[ pos] = 'e'; break;   /*  Ligature ae character       */
        case '\u00D8':  c = 'O'; buffer[ pos] = 'E'; break;   /*  O with stroke character     */
        case '\u00F8':  c = 'o'; buffer[ pos] = 'e'; break;   /*  O with stroke character     */
        default:              pos++;          break;
        }
        return c;
    }

}
