package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming;

import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools.AcceptingTokenFilter;
import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools.CharAcceptor;

import org.apache.lucene.analysis.TokenStream;

/** Make sure dots appear only when in front of digits (e.g., 1.1,366,080.99). */
public class DecimalDotTokenStream extends AcceptingTokenFilter {

    /** Character acceptor which removes dots when not in front of a digit */
    private final static CharAcceptor dotFilter = new CharAcceptor() {
        // len is the end index within buffer, not a count from off, so off+1 < len checks that a
        // following char exists.
        public boolean accept(char[] buffer, int off, int len) {
            if (buffer[off] != '.')
                return true;
            // A dot is kept only when a digit follows; "1.5" keeps its dot, while "end." and "a.b"
            // lose theirs.
            if (off+1 < len && Character.isDigit(buffer[off+1]))
                return true;
            return false;
        }
    };

    public DecimalDotTokenStream(TokenStream stream) {
        super(stream, dotFilter);
    }

}
