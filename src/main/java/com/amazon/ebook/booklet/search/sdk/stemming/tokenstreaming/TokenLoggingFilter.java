package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;

/**
 * This is a pass-through TokenFilter; it writes to the log only when verbose is on.
 */
public class TokenLoggingFilter extends TokenFilter {

    /** Whether or not logging is enabled */
    private static boolean enabled = false;

    /** Whether or not logging is done in verbose mode */
    private static boolean verbose = false;

    /** Convenience method which wraps a TokenStream only if logging is enabled */
    public static TokenStream wrapIfEnabled(TokenStream stream, String label) {
        // When logging is off the stream is returned unwrapped, so the check is made once, at
        // wrapping time.
        return (enabled ? new TokenLoggingFilter(stream, label) : stream);
    }

    /** Turn logging on */
    public static void enable() {
        // These flags are static and shared by every chain, and they affect only streams wrapped
        // after the change.
        enabled = true;
    }

    /** Turn logging off */
    public static void disable() {
        enabled = false;
    }

    /** Turn verbose mode on */
    public static void enableVerbose() {
        verbose = true;
    }

    /** Turn verbose mode off */
    public static void disableVerbose() {
        verbose = false;
    }

    /*
     * State
     */

    /** Optional label describing the stream chain */
    private String label;

    /** Token sequential index */
    private int tokenIndex = 0;

    /**
     * Filter which logs all token output in verbose mode.  Otherwise it
     * behaves as a passthrough.
     *
     * @param stream  the token stream providing the input document
     * @param label   optional label prefixed to each log message
     */
    private TokenLoggingFilter(TokenStream stream, String label) {
        super(stream);
        this.label = label;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.lucene.analysis.TokenStream#next()
     */
    public Token next(Token token) throws IOException {
        // The token is only handed on to the input stream; it must be non-null when assertions are
        // enabled.
        assert(token != null);

        // Get next token
        Token tok = input.next(token);
        // With verbose off, the index does not advance, so indexes count logged tokens only.
        if (verbose) {

            // Log label
            String msg = "";
            // A null label adds no prefix; otherwise the message takes the form "label/3:
            // \"word\"".
            if (label != null)
                msg = label + "/";

            // Log token index
            msg = msg + tokenIndex + ": ";

            // Log token contents
            if (tok == null)
                msg = msg + (String) null;
            else
                msg = msg + "\"" + tok.term() + "\"";

            // Write to log
            SearchIndexer.logMessage(msg);

            // Increment the token index
            tokenIndex++;
        }

        // Return token
        return tok;
    }

}
