package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Snippet tag that iterates over the words of a given text.
 *
 */
public class TextSnippetTag extends SnippetTag {
    /**
     * Logger shared by this tag; failures in initialize are reported here rather than thrown.
     */
    public static final Log LOG = Log.getLogger("TextSnippetTag");

    /** Empty string constant. */
    public static final String EMPTY = "";
    /**
     * One entry per word of the snippet text, in order, each carrying its zero-based word index;
     * empty until initialize receives non-null text.
     */
    private List<TextEntry> entries = new ArrayList<TextEntry>();
    private Iterator<TextEntry> iterator;
    /**
     * Word indexes to highlight, parsed from the string array given to initialize; null means
     * nothing matches and iteration starts at word 0.
     */
    private Integer[] positions;
    /**
     * Number of words to step back before the first position when iteration starts; -1 means
     * always start at word 0.
     */
    private int rewind;
    private int count;
    /**
     * Upper bound on words returned between resets; any negative value disables the limit.
     */
    private int maxWords;
    private String text;

    public static class TextEntry {
        private final String text;
        private final Integer index;

        public String getText() {
            return text;
        }

        public Integer getIndex() {
            return index;
        }

        public TextEntry(String text, Integer index) {
            this.text = text;
            this.index = index;
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }

    TextSnippetTag() {
        super();
    }

    @Override
    public void applyAttributes(ElementAttributes attrs, Object type) {
        super.applyAttributes(attrs, type);

        attrs.setAttribute(10, Boolean.TRUE);

    }

    /**
     * Parses the snippet text and positions for the book at path, picking the text direction from
     * the book language when dir is null. A BookException is logged, not rethrown, so the tag can
     * be left without entries or positions.
     */
    public void initialize(final String path, final int maxWords, final int rewind,
            final String[] positions, final String text,
            final LanguageTag.TextDirection dir) {

        this.maxWords = maxWords;
        this.rewind = rewind;

        BookException bookException = null;
        ReaderSDK sdk = TextSnippetTagFactory.readerSdk;
        try {
            Book currentBook = sdk.getCurrentBook();
            // The snippet is only valid against the book currently open in the SDK; a missing book
            // or a different path aborts setup.
            if (currentBook == null || !currentBook.getPath().equals(path)) {
                throw new BookException(
                        "The current book in SDK doesn't match the requested path");
            }

            LanguageTag.TextDirection effectiveDir = dir;
            if (effectiveDir == null) {
                effectiveDir = LanguageTag.
                        getTextDirection(currentBook.getMetadata().getLanguage(true));
            }
            setTextDirection(effectiveDir);

            if (positions != null) {
                this.positions = new Integer[positions.length];
                for (int i = 0; i < positions.length; i++) {
                    // A non-numeric position throws NumberFormatException, which is not caught
                    // here and escapes initialize.
                    this.positions[i] = Integer.parseInt(positions[i]);
                }
            }

            if (text != null) {
                entries = new ArrayList();
                // Words are indexed in split order, so an entry's index is the number a position
                // must equal to be highlighted.
                List<String> words = StringUtil.splitToList(text, EMPTY, Integer.MAX_VALUE);

                for (int i = 0; i < words.size(); i++) {
                    entries.add(new TextEntry(words.get(i), i));
                }
            }
        } catch (BookException e) {
            bookException = e;
        } finally {
            if (bookException != null) {
                LOG.error("Failed to init text snippet", bookException);
            }
        }
    }

    /**
     * Resets the word count only while no iteration is active, so a reset during iteration keeps
     * the running count.
     */
    @Override
    void reset() {
        if (iterator == null) {
            // With no limit the count starts at -2; hasNext never checks it because maxWords is
            // negative.
            if (maxWords == -1) {
                count = -2;
            } else {
                count = 0;
            }
        }
    }

    @Override
    public boolean hasNext() {
        // With maxWords 5, hasNext turns false after the fifth next call even if words remain.
        if (maxWords >= 0 && count >= maxWords) {
            return false;
        } else if (iterator.hasNext()) {
            return true;
        }

        return false;
    }

    @Override
    public Object next() {
        // Counts every word returned, including the rewind words before the first position.
        TextEntry entry = iterator.next();
        count++;
        return entry;
    }

    @Override
    public void start() {
        this.reset();

        // Start at first position, if any supplied
        int start = 0;
        if (positions != null) {
            if (rewind == -1) {
                // Start at the very beginning
                start = 0;
            } else {
                // Start at the designated rewind position before the first
                // index, but no earlier than the very first position
                start = Integer.max(positions[0] - rewind, 0);
            }
        }

        // Without text from initialize there are no words to iterate. Fails with
        // IndexOutOfBoundsException if the start is past the last word.
        iterator = entries.listIterator(start);
    }

    @Override
    public void stop() {
        if (iterator != null) {
            // Nothing more to clean up at the moment.
            iterator = null;
        }
    }

    @Override
    public void paintText(final Graphics2D graphics, final Object type,
            final String text, final int x, final int y,
            final int options, final int height) {

        // Not needed for words
    }

    /**
     * Inverts the highlighted part of the text if the entry matches a snippet position.
     *
     * @param graphics the graphics2D.
     * @param type the type.
     * @param context the text entry.
     * @param text the text.
     * @param x the x.
     * @param y the y.
     * @param options the options.
     * @param height the height.
     */
    @Override
    public void highlight(final Graphics2D graphics, final Object type,
            final Object context, final String text, final int x,
            final int y, final int options, final int height) {

        // XOR with white inverts the pixels under the highlighted part; setPaintMode restores
        // normal drawing so later text is not also inverted.
        if (matches(type, context)) {
            FontMetrics fm = graphics.getFontMetrics();

            // The substring is taken up to the highlight start, so its length equals that start
            // offset.
            int beforeStart = text.substring(0, getHighlightStart(text))
                    .length();
            int midStart = x + fm.stringWidth(text.substring(0, beforeStart));
            // This is the width of the highlighted text, used as the rectangle width, not an end
            // coordinate.
            int midEnd = fm.stringWidth(getHighlightText(text));

            graphics.setXORMode(java.awt.Color.WHITE);
            graphics.fillRect(midStart, y, midEnd, height);
            graphics.setPaintMode();
        }
    }

    /**
     * Get the position.
     *
     * @return the position.
     */
    @Override
    public Position getPosition() {
        return null;
    }

    /**
     * Get the text provider.
     *
     * @return the text provider.
     */
    @Override
    public TextProvider getTextProvider() {
        return this;
    }

    /**
     * Return a post draw handler.
     *
     * @return PostDrawHandler.
     */
    @Override
    public PostDrawHandler getPostDrawHandler() {
        return null;
    }

    /**
     * Return the ScreenInfo.
     *
     * @return ScreenInfo.
     */
    @Override
    public ScreenInfo getScreenInfo() {
        return null;
    }

    /**
     * Checks if the snippet contains the same word as the wrapped object.
     * @param type the parent type
     * @param context the wrapped object
     * @return true if the context is a word at an index in the snippet
     */
    @Override
    public boolean matches(final Object type, final Object context) {

        // Without positions nothing is highlighted.
        if (positions == null) {
            return false;
        }

        Integer index = null;
        boolean match = false;
        if (context instanceof TextEntry) {
            TextEntry node = (TextEntry) context;
            // Contexts that are not TextEntry keep a null index, which no position equals, so they
            // never match.
            index = node.index;
        }

        for (int i = 0; i < positions.length; i++) {
            if ((positions[i]).equals(index)) {
                match = true;
                break;
            }
        }

        return match;
    }

    // This tag draws through its own steps above: the decorator steps lead to them.
    @Override
    public void collect(Graphics2D g, Object word, String text, int xAdv, int yAdv, int w, int h) {
        paintText(g, word, text, xAdv, yAdv, w, h);
    }

    @Override
    public void drawHighlight(Graphics2D g, Object lastWord, Object word, String text, int xAdv, int yAdv,
            int w, int h) {
        highlight(g, lastWord, word, text, xAdv, yAdv, w, h);
    }

    @Override
    public boolean isHighlighted(Object lastWord, Object word) {
        return matches(lastWord, word);
    }
}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
