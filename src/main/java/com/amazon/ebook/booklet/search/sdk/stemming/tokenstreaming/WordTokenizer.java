package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;
import java.util.ListIterator;

import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools.TokenAppender;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.Tokenizer;

/**
 * Reads words from a character-oriented Reader, decomposing characters as they
 * are read.  Whitespace, brackets, quotes and similar characters break tokens,
 * while other punctuation and symbols are dropped from the token.
 * <p>
 * If splitting on boundaries, tokens are also split at periods, slashes, at signs,
 * soft hyphens and dashes.  The split parts are queued so that each part can
 * additionally be joined with the parts following it.
 */
public class WordTokenizer extends Tokenizer {

    // Maximum queue index a head token is joined with
    private static final int MAX_QUEUE_LOOK_AHEAD = 5;

    /**
     * PERIOD is not used below; the code compares against '.' directly.
     */
    private static final char PERIOD = '.';

    /*
     * Components
     */

    // Character decomposing reader
    private DecomposingReader reader;


    /*
     * Control attributes
     */

    // Whether or not to split on boundaries
    private boolean splitOnBoundaries;

    /*
     * State
     */

    // Whether the last known character was a boundary
    private boolean afterBoundary = false;

    // Whether we are in the middle of draining the queue
    private boolean draining = false;

    // Enqueued tokens
    private LinkedList queue = new LinkedList();

    // Prescan iterator
    private ListIterator queueIter = null;

    /**
     * Tokenizer which creates tokens from the character stream.  In addition
     * to subclassing from Lucene Tokenizer, this object does character decomposition,
     * and is also able to split tokens on boundary characters.
     *
     * @param in
     * @param splitOnBoundaries  whether or not to split on boundaries
     */
    public WordTokenizer(Reader in, boolean splitOnBoundaries) {
        // super(in) sets input, which the decomposing reader then wraps, so this order is
        // required.
        super(in);

        // Wrap the input in a decomposing reader
        this.reader = new DecomposingReader(input);

        // Save the split on boundaries flag
        this.splitOnBoundaries = splitOnBoundaries;

        afterBoundary = false;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.lucene.analysis.TokenStream#next()
     */
    public Token next(Token token) throws IOException {

        // Drain queue
        if (draining) {
            // When the queue yields no joined token, dequeue() has ended draining, and reading
            // from the stream resumes.
            Token tok = dequeue();
            if (tok != null)
                return tok;
        }

        // Reset the token
        token.clear();

        // Remove leading punctuation
        int tokLen = 0;
        // lastChar stays 0 until something is read, which marks the start of a token for skipping
        // leading periods.
        char lastChar = 0;
        boolean lastWasPeriod = false;
        int ch;
        DecomposingReader reader = this.reader;
        while ((ch = reader.read()) >= 0) {

            // Eliminate whitespace
            char c = (char)ch;
            int cType = Character.getType(c);
            if (isTokenBreak(c, cType)) {

                // If nothing accepted yet, continue
                if (trimTerm(token, tokLen) == null) {
                    // Breaks before any accepted char are skipped, so leading whitespace and
                    // brackets produce no empty tokens.
                    lastChar = c;
                    continue;
                }

                // If boundary, set flag
                // and return token
                if (isBoundary(c, cType)) {

                    // Set flag
                    afterBoundary = true;

                    // Reset flags
                    lastWasPeriod = false;

                    // Return token if we finished an ellipsis
                    if (lastChar == '.')
                        return token;

                    // Hold back a period, otherwise enqueue
                    lastChar = c;
                    // A period boundary is held back and not enqueued; if a word char follows, the
                    // '.' is put back into the token, so "1.5" stays one token.
                    if (c == '.') {
                        lastWasPeriod = true;
                        continue;
                    } else {
                        enqueue(token);
                        return token;
                    }
                }

                // Start draining the queue after a boundary
                else if (afterBoundary) {
                    // A non-boundary break after boundary parts ends the run; the last part is
                    // enqueued and draining then joins the parts.
                    afterBoundary = false;
                    draining = true;
                    if (lastWasPeriod) {
                        lastWasPeriod = false;
                        return token;
                    } else {
                        enqueue(token);
                        return token;
                    }
                }

                // Return token
                else {
                    return token;
                }
            }

            // Otherwise, remove ignorable characters
            else if (!isIgnorable(c, cType)) {

                // If last char was a held back period, emit it
                if (lastWasPeriod) {
                    lastWasPeriod = false;
                    afterBoundary = false;
                    // The held-back period is written before the new char, and the boundary run is
                    // cancelled.
                    token.resizeTermBuffer(++tokLen)[tokLen-1] = '.';
                }

                // Collapse repeated periods unless splitting on boundaries
                if (!splitOnBoundaries && lastChar == '.' && c == '.')
                    continue;

                // Skip leading periods
                if (lastChar == 0 && c == '.')
                    continue;

                // Append the character
                token.resizeTermBuffer(++tokLen)[tokLen-1] = c;
            }

            // Set last character
            lastChar = c;
        }

        // Trim the term
        Token term = trimTerm(token, tokLen);

        // Since we hit EOF after a boundary, start draining the queue
        if (afterBoundary) {
            // At EOF after a boundary, the final part is enqueued so the pending run can still be
            // joined.
            afterBoundary = false;
            draining = true;
            if (lastWasPeriod) {
                lastWasPeriod = false;
                return token;
            }
            // With no final part, draining starts at once from what is already queued.
            if (term == null)
                return dequeue();
            enqueue(term);
        }

        // Return null if nothing left
        return term;
    }

    /**
     * Whether the current character is a boundary char.  Only applicable when
     * configured to split on boundaries.
     * @param c
     * @return
     */
    private boolean isBoundary(char c, int type) {
        if (!splitOnBoundaries)
            return false;
        switch (c) {
        case '.':
        case '/':
        case '@':
        case '\u00AD':
            return true;
        }
        // When splitting, every Unicode dash also splits, in addition to the four listed chars.
        return (type == Character.DASH_PUNCTUATION);
    }

    /**
     * A character is a break in the token if it is a boundary character or in
     * the following categories defined by Unicode character types:
     * <pre>
     * SPACE_SEPARATOR           12
     * LINE_SEPARATOR            13
     * PARAGRAPH_SEPARATOR       14
     * START_PUNCTUATION         21
     * END_PUNCTUATION           22
     * CONNECTOR_PUNCTUATION     23
     * MATH_SYMBOL               25
     * INITIAL_QUOTE_PUNCTUATION 29
     * FINAL_QUOTE_PUNCTUATION   30
     * </pre>
     * @param c
     * @return
     */
    private boolean isTokenBreak(char c, int type) {
        switch (type) {
        case Character.SPACE_SEPARATOR:
        case Character.LINE_SEPARATOR:
        case Character.PARAGRAPH_SEPARATOR:
        case Character.START_PUNCTUATION:
        case Character.END_PUNCTUATION:
        case Character.CONNECTOR_PUNCTUATION:
        case Character.MATH_SYMBOL:
        case Character.INITIAL_QUOTE_PUNCTUATION:
        case Character.FINAL_QUOTE_PUNCTUATION:
            return true;
        }
        // Boundary chars are checked last, so they break tokens only when splitOnBoundaries is
        // set.
        return isBoundary(c, type);
    }

    /**
     * A character should be ignored if it is from the following Unicode categories:
     * <pre>
     * NON_SPACING_MARK           6
     * ENCLOSING_MARK             7
     * CONTROL                   15
     * FORMAT                    16
     * PRIVATE_USE               18
     * SURROGATE                 19
     * DASH_PUNCTUATION          20
     * OTHER_PUNCTUATION         24
     * CURRENCY_SYMBOL           26
     * MODIFIER_SYMBOL           27
     * OTHER_SYMBOL              28
     * </pre>
     * @param c
     * @return
     */
    private static boolean isIgnorable(char c, int type) {

        // Don't ignore ' or .
        if (c == '\'' || c == '.')
            return false;

        // In all other cases, ignore what's above
        switch (type) {
        case Character.NON_SPACING_MARK:
        case Character.ENCLOSING_MARK:
        case Character.CONTROL:
        case Character.FORMAT:
        case Character.PRIVATE_USE:
        case Character.SURROGATE:
        case Character.DASH_PUNCTUATION:
        case Character.OTHER_PUNCTUATION:
        case Character.CURRENCY_SYMBOL:
        case Character.MODIFIER_SYMBOL:
        case Character.OTHER_SYMBOL:
            return true;
        default:
            return false;
        }
    }

    /*
     * Queue/Dequeue tokens.  They are cloned when enqueued.
     */
    private void enqueue(Token token) {
        // A clone is stored because the caller reuses the passed Token for the next term.
        queue.add(token.clone());
    }
    private Token dequeue() {

        // Scan through queue
        while (queue.size() > 1) {

            // Scan ahead for a token to append
            if (queueIter == null)
                queueIter = queue.listIterator(1);

            // Append next token if link exists
            if (queueIter.hasNext() && queueIter.nextIndex() < MAX_QUEUE_LOOK_AHEAD) {
                Token head = (Token)queue.getFirst();
                TokenAppender.appendTerm(head, (Token)queueIter.next());
                return head;
            }

            // Otherwise, dequeue head and continue
            else {
                // Removing the head invalidates the iterator, so it is reset to restart after the
                // new head.
                queue.removeFirst();
                queueIter = null;
            }
        }

        // Stop draining and clear the queue
        draining = false;
        queue.clear();

        // Return null
        return null;
    }

    /**
     * Set the length of the term buffer, but return null if it's zero
     * @param token
     * @param len
     * @return
     */
    private Token trimTerm(Token token, int len) {
        // A zero length yields null, which callers treat as an empty token to skip.
        if (len > 0) {
            token.setTermLength(len);
            return token;
        } else {
            return null;
        }
    }

}
