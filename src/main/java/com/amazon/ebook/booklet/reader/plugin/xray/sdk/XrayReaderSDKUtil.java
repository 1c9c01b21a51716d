package com.amazon.ebook.booklet.reader.plugin.xray.sdk;

import com.amazon.ebook.booklet.mobireader.impl.MobiBook;
import com.amazon.ebook.booklet.reader.history.commands.GotoPositionInCurrentBookCommand;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.SortUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.ibm.icu.text.Collator;
import com.mobipocket.common.filesystem.PDBFactory;
import com.mobipocket.common.library.reader.bookreader.EBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.ImageIcon;

/**
 * This class provides utility features required by Xray to be implemented by the reader.
 *
 * All APIs of this class take a 'position index' in Xray. This default implementation converts
 * between the index and the reader's position.
 */
public class XrayReaderSDKUtil {

    private static final Log LOG = Log.getLogger("XrayReaderSDKUtil");
    private static final String SPACE = " ";

    private static final String SHARING_SOURCE = "r_xray_eink_sharing";

    // locale we were when we create the collator
    protected java.util.Locale collatorLocale;
    //  cached collator
    protected Collator collator;

    /**
     * Saves a created highlight; can be replaced through the package-private constructor.
     */
    private final Consumer<Highlight> highlightSaver;

    /**
     * AnnotationException is checked and cannot leave a Consumer, so it is wrapped; addHighlight
     * catches it and returns false.
     */
    private static final Consumer<Highlight> DEFAULT_HIGHLIGHT_SAVER = highlight -> {
        try {
            Highlight.create(Xray.readerSdk, Xray.readerSdk.getServices().getAnnotationManager(), highlight.getStart(),
                    highlight.getEnd(), highlight.getMetadata(), false);
        } catch (AnnotationException e) {
            throw new RuntimeException(e);
        }
    };

    public XrayReaderSDKUtil(){
        highlightSaver = DEFAULT_HIGHLIGHT_SAVER;
    }

    /**
     * This constructor allows a different saver, such as one that records highlights instead of
     * storing them.
     */
    XrayReaderSDKUtil(Consumer<Highlight> highlightSaver) {
        this.highlightSaver = highlightSaver;
    }
    /**
     * Checks if the passed in book is the current book of the reader
     *
     * @param book
     */
    public boolean isCurrentBook(Book book) {
        Book currentBook = Xray.readerSdk.getCurrentBook();
        String currentBookId = currentBook == null?
                null : currentBook.getIdentifier();
        String searchBookId = book == null?
                null : book.getIdentifier();
        // Two missing identifiers count as equal, so a null book matches when no book is open.
        return currentBookId == null ?
                searchBookId == null : currentBookId.equals(searchBookId);
    }

    /**
     * Get the index (from the beginning of the book) of this position.
     */
    public int positionIndex(Position position) {
        return position.getIndex();
    }

    /**
     * Creates the reader position for a position index; returns null if it cannot be created.
     */
    public Position toPosition(int positionIndex) {
        // Position stays null when creation fails; callers such as getText and the label methods
        // check for null, others pass it on.
        Position position = null;
        try {
            position = Xray.readerSdk.getServices().getPositionFactory().createPosition(
                    Integer.toString(positionIndex), Xray.readerSdk.getCurrentBook());
        } catch (Exception e) {
            // Any failure, including a missing current book or an invalid index, is logged instead
            // of thrown.
            LOG.warning("Exception creating position", e);
        }
        return position;
    }

    /**
     * Do the actual work of moving to the position passed in The default implementation uses the
     * Xray-context to issue an command to move to the position
     */
    public void gotoPosition(Context context, int index) {
        Position position = toPosition(index);
        // The position may be null if the index could not be converted; the command receives it as
        // is.
        context.execute(new GotoPositionInCurrentBookCommand(Xray.readerSdk, position));
    }

    /**
     * Get the top position and bottom position of the viewport
     */
    public PositionRange getViewportRange() {
        Viewport viewport = getViewport();
        int start = positionIndex(viewport.getStart());
        int end = positionIndex(viewport.getEnd());
        // The range holds a start and a length, so the end is converted back to a length; for a
        // viewport from 1200 to 1450 this gives PositionRange(1200, 250).
        return new PositionRange(start, end - start);
    }

    protected Viewport getViewport() {
        return Xray.readerSdk.getUi().getViewport();
    }

    public String getText(int start, int end) {
        if(start == end) {
            return "";
        }
        if (Xray.readerSdk.getCurrentBook().getType() == 0
                || Xray.readerSdk.getCurrentBook().getType() == 1) {
            // For these book types the end position is passed one past the last index
            ++end;
        }
        Position startPosition = toPosition(start);
        Position endPosition = toPosition(end);
        String text = "";
        if(startPosition != null && endPosition != null) {
            text = Xray.readerSdk.getCurrentBook().getText(startPosition, endPosition);
            // Text is trimmed so callers never get surrounding whitespace, and a null from the
            // book becomes an empty string below, so this method never returns null.
            text = text == null ? null : text.trim();
            if(text == null) {
                text = "";
            }
        } else {
            LOG.warning("Invalid locations received.");
        }
        return text;
    }

    /**
     * Gets the label the position if it corresponds with a page number or location.
     *
     * @param index the position index
     * @param shortLabel boolean noting whether to load the short form.
     * @param context of the xray view
     * @return the formatted position text.
     */
    public String getPositionLabel(int index, boolean shortLabel, Context context) {
        Position p = toPosition(index);

        if (p == null) {
            // Unlike getPageOrLocationLabel, these labels fall back to an "unknown" text instead
            // of an empty string.
            return context.getResources().getString("xray.goto.position.unknown");
        }

        TypedDisplayablePosition position = Xray.readerSdk.getPositionFormatter().toDisplayablePosition(p);
        String form;
        if(position.getPositionType() == PositionType.PAGE) {
            String idText = shortLabel ? "xray.goto.pg.label.short" : "xray.goto.pg.label.full";
            form = context.getResources().getString(idText);
        } else if(position.getPositionType() == PositionType.LOCATION) {
            String idText = shortLabel ? "xray.goto.loc.label.short" : "xray.goto.loc.label.full";
            form = context.getResources().getString(idText);
        } else {
            form = context.getResources().getString("xray.goto.position.type.unknown");
        }
        return MessageFormat.format(form, new Object[]{position.getDisplayValue()});
    }

    /**
     * Converts a position index to a full label to be used for accessibility.
     *
     * @param index the position index
     * @param context the current Context
     * @return the formatted string to be used for talkback.
     */
    public String getAccessibilityLabel(int index, Context context) {
        Position p = toPosition(index);

        if (p == null) {
            return context.getResources().getString("xray.goto.position.unknown");
        }

        TypedDisplayablePosition position = Xray.readerSdk.getPositionFormatter().toDisplayablePosition(p);
        String form;
        if(position.getPositionType() == PositionType.PAGE) {
            form = context.getResources().getString("xray.goto.page.label.accessibility");
        } else if(position.getPositionType() == PositionType.LOCATION) {
            form = context.getResources().getString("xray.goto.location.label.accessibility");
        } else {
            form = context.getResources().getString("xray.goto.position.type.unknown");
        }

        return MessageFormat.format(form, new Object[]{position.getDisplayValue()});
    }

    /**
     * Gets label of the page number or location of the position passed in, depending on whether the
     * position is a page number or a location. Returns an empty label otherwise.
     */
    public String getPageOrLocationLabel(int index, Context context, boolean short_) {
        Position p = toPosition(index);

        // If there was an invalid position, return an empty label
        if (p == null) {
            return "";
        }

        TypedDisplayablePosition position = Xray.readerSdk.getPositionFormatter().toDisplayablePosition(p);

        String form;
        if(position.getPositionType() == PositionType.PAGE) {
            String idText = short_ ? "xray.pg.label" : "xray.pg.label.long";
            form = context.getResources().getString(idText);
        } else if(position.getPositionType() == PositionType.LOCATION) {
            String idText = short_ ? "xray.loc.label" : "xray.loc.label.long";
            form = context.getResources().getString(idText);
        } else {
            // Positions that are neither pages nor locations get no label at all.
            return "";
        }
        return MessageFormat.format(form, new Object[]{position.getDisplayValue()});
    }

    /**
     * By default get the chapters from the book's table of contents.
     *
     * @return a list of TableOfContentsEntry's corresponding to the chapters.
     */
    public List getChapters() {
        TableOfContents toc = Xray.readerSdk.getCurrentBook().getTableOfContents();
        if (toc == null) {
            // The shared immutable empty list is returned; callers must not add to it.
            return Collections.EMPTY_LIST;
        }
        List ret = new ArrayList();
        try {
            TableOfContentsEntry current = null;
            // Passing null to getNext yields the first top-level entry; each entry is followed by
            // its direct children, so the list keeps reading order for two levels only.
            while ((current = toc.getNext(current)) != null) {
                ret.add(current);
                TableOfContentsEntry[] entries = toc.getChildren(current);
                if (entries != null) {
                    for (int i = 0; i < entries.length; i++) {
                        ret.add(entries[i]);
                    }
                }
            }
        } catch (TOCException e) {
            LOG.warning("Exception getting chapters", e);
            // A TOC failure returns null, unlike a missing TOC which returns an empty list, so
            // callers must handle both.
            return null;
        }
        return ret;
    }

    /**
     * Get few words of text around the word at the position given
     */
    public String getWordsAround(int index, int prevWordCount, int remainingWordCount) {
        Position position = toPosition(index);
        WordIterator iter = null;
        try {
            iter = Xray.readerSdk.getCurrentBook().getWordIterator(
                    position, prevWordCount, false);

            if (iter == null) {
                return "";
            }

            StringBuffer buf = new StringBuffer();
            // At most prevWordCount + remainingWordCount words are read; the iterator starts
            // prevWordCount words before the position, so with 3 and 5 up to 8 words are joined.
            for (int i = 0; iter.hasNext() && i < (prevWordCount + remainingWordCount); i++) {
                WordEntry entry = iter.nextWord();
                // The first word never gets a separator, so buf is non-empty whenever
                // charAt(length - 1) is read.
                if (i > 0) {
                    // A space is added when the word itself has a leading space or when the
                    // previous word ended in punctuation such as a period or closing quote, so
                    // "end." and "Next" become "end. Next".
                    if ((entry.hasLeadingSpace())
                            || XrayReaderSDKUtil.isTrailingPunctuation(buf.charAt(buf
                            .length() - 1))) {
                        buf.append(SPACE);
                    }
                }
                buf.append(entry.text);
            }

            return buf.toString().trim();
        } catch (NullPointerException e) {
            LOG.warning("Exception getting words around position", e);
        } finally {
            // The iterator is closed on every path, including the early empty-iterator return and
            // the caught exception.
            if (iter != null) {
                iter.close();
            }
        }

        return "";
    }

    public boolean addHighlight(int start, int end, String uuid) {
        try {
            Highlight highlight = new Highlight(toPosition(start), toPosition(end));
            AnnotationMetadata metadata = new AnnotationMetadata();
            metadata.setId(uuid);
            highlight.setMetadata(metadata);
            highlightSaver.accept(highlight);
        } catch (Exception e) {
            LOG.warning("Exception when trying to create highlight", e);
            return false;
        }
        return true;
    }

    public boolean hasHighlight(int start, int end) {
        // 1 selects highlight annotations
        List highlights = Xray.readerSdk.getServices().getAnnotationManager()
                .getAnnotations(1, Xray.readerSdk.getCurrentBook(), toPosition(start),
                        toPosition(end));
        // Positions are created again for the comparison; a null start or end position here would
        // throw from compareTo.
        Position startPosition = toPosition(start);
        Position endPosition = toPosition(end);
        for (int i = 0; i < highlights.size(); i++) {
            Annotation annotation = (Annotation) (highlights.get(i));
            Position highlightStartPosition = getHighlightStart(annotation);
            Position highlightEndPosition = getHighlightEnd(annotation);

            /*
             * The range counts as highlighted if the highlight starts at or before the passed in
             * start position and ends at or after the passed in end position.
             */
            int compareToStartPosition = startPosition.compareTo(highlightStartPosition);
            int compareToEndPosition = endPosition.compareTo(highlightEndPosition);

            // The range counts as highlighted only when a single highlight fully contains it; a
            // range that spans two adjacent highlights returns false.
            if (compareToStartPosition >= 0 && compareToEndPosition <= 0) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Has highlight for start: " + start + ", end: " + end);
                }
                return true;
            }
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Does not have highlight for start: " + start + ", end: " + end);
        }
        return false;
    }

    protected Position getHighlightStart(Annotation annotation) {
        return annotation.getRange().getStart();
    }

    protected Position getHighlightEnd(Annotation annotation) {
        return annotation.getRange().getEnd();
    }

    public void shareText(int start, int end) {
        ReaderSharingService readerSharingService = getSharingService();

        if(readerSharingService == null) {
            LOG.warning("Sharing service not available.");
            return;
        }

        Map<SharedContentTypeKey, Object> shareRequest = new HashMap<SharedContentTypeKey, Object>();
        // The text is fetched through getText, so it follows the same end adjustment and trimming
        // as other callers.
        SharedText sharedText = new SharedText(getText(start, end), toPosition(start), toPosition(end));
        shareRequest.put(sharedText.getContentTypeKey(), sharedText);
        // The source tag lets the sharing service tell X-Ray shares apart from other entry points.
        shareRequest.put(SharedContentTypeKey.SOURCE, SHARING_SOURCE);
        // The event is recorded before sharing is requested, so it is counted even if the share
        // later fails.
        logShareEvent();
        readerSharingService.share(Xray.readerSdk.getCurrentBook(), shareRequest, ShareEntryPointEnum.XRAY);
    }
    
    /**
     * Records the share event.
     */
    protected void logShareEvent() {
        ReadingStreams.recordEvent("Xray", "Book:Share:Passage");
    }

    public boolean isSharingAvailable() {
        ReaderSharingService readerSharingService = getSharingService();

        // A missing service is treated as sharing not available rather than an error.
        if(readerSharingService == null) {
            LOG.warning("Sharing service not available.");
            return false;
        }

        return readerSharingService.isSharingAvailable();
    }

    protected ReaderSharingService getSharingService() {
        return Framework.getService(ReaderSharingService.class);
    }
    /**
     * Gets the index of the furthest page read in the current book.  Returns the index of the
     * last read or current page if a furthest page read was not recorded.
     *
     * @return an int representing the index of the furthest page read.
     */
    public int getFurthestReadIndex() {
        FurthestPageRead furthestPageRead = Xray.readerSdk.getCurrentBook().getFurthestPageRead();
        if (furthestPageRead == null) {
            return getLastReadIndex();
        }

        Position p = furthestPageRead.getPosition();
        if (p == null) {
            return getLastReadIndex();
        }
        // The viewport end is included so the result is never behind the page currently shown,
        // even if the stored furthest position is older.
        return Math.max(positionIndex(p), getViewportRange().getEnd());
    }

    /**
     * Gets the index of the last read position if the furthest read position was not recorded.
     * @return an int representing the index of the last read page if it was greater than the current
     * page, or the index of the current page otherwise.
     */
    protected int getLastReadIndex() {
        int currentViewportPosition =  getViewportRange().getEnd();
        LastPageRead lastPageRead = Xray.readerSdk.getCurrentBook().getLastPageRead();
        if (lastPageRead == null) {
            return currentViewportPosition;
        }

        Position p = lastPageRead.getPosition();
        if (p == null) {
            return currentViewportPosition;
        }

        int lastPosition = positionIndex(p);

        // The larger of the last read position and the current viewport end is returned, so the
        // result never moves behind what is on screen.
        return (lastPosition > currentViewportPosition) ?
                lastPosition : currentViewportPosition;
    }
    /**
     * Loads an image of the current book by its record index.
     */
    public ImageIcon loadImage(String path) {
        ImageIcon imageIcon = null;
        try {
            Book currentBook = Xray.readerSdk.getCurrentBook();
            // Any other book type falls through and returns null.
            switch(currentBook.getType()){
                case 0:
                    MobiBook mobiBook = (MobiBook) currentBook;
                    PDBFactory pdbFactory = mobiBook.getDocument().getPdbFactory();
                    EBook eBook = new EBook(mobiBook.getIdentifier(), pdbFactory, new ReaderSecurity(Xray.readerSdk));
                    // The path is parsed as a record index; a non-numeric path throws
                    // NumberFormatException, which is caught below and yields null.
                    byte[] bytes = eBook.getImage(Integer.parseInt(path));
                    imageIcon = new ImageIcon(bytes);
                    break;
                case 1:
                    // No image is loaded for this book type
                    break;
            }
        }
        catch (Exception e) {
            // Any failure is logged and null is returned, so callers must handle a missing image.
            LOG.warning("xrayImage load failed " + e);
        }
        return imageIcon;
    }

    /**
     * Gives a Collator for the current language
     */
    public Collator getCollator(){
        // The collator is rebuilt whenever the reader locale differs from the one it was created
        // for, so a language change takes effect on the next call.
        if ((collator == null) || (collatorLocale == null) || !collatorLocale.equals(Xray.readerSdk.getLocale())){
            collatorLocale = Xray.readerSdk.getLocale();
            collator = SortUtil.createCollatorForLocale(collatorLocale);
        }
        return collator;
    }
    
    /**
     * Only closing punctuation is listed; after these characters a space is always inserted before
     * the next word.
     */
    private static boolean isTrailingPunctuation(char c) {
        switch (c) {
            case '.':
            case '\'':
            case ':':
            case ';':
            case '\"':
            case '?':
            case '!':
            case '\u2019':  // RIGHT SINGLE QUOTATION MARK
            case '\u201d':  // RIGHT DOUBLE QUOTATION MARK
                return true;
        }

        return false;
    }
    public boolean isSharingEnabled() { return isSharingAvailable(); }
    public boolean isHighlighted(int start, int end) { return hasHighlight(start, end); }
    public void share(int start, int end) { shareText(start, end); }
    public void goToPosition(Context context, int index) { gotoPosition(context, index); }
    public void navigateTo(Context context, int index) { gotoPosition(context, index); }
    public PositionRange getCurrentPosition() { return getViewportRange(); }
    public PositionRange getCurrentRange() { return getViewportRange(); }
    public int getFurthestReadPosition() { return getFurthestReadIndex(); }
    public int toIntPosition(Position position) { return positionIndex(position); }
    public int toPosition(Position position) { return positionIndex(position); }
    public String getTextAround(int index, int prevWordCount, int remainingWordCount) { return getWordsAround(index, prevWordCount, remainingWordCount); }
    public PositionRange getPageRange() { return getViewportRange(); }
    public List getTocEntries() { return getChapters(); }
    public String getPositionLabel(int index, Context context, boolean short_) { return getPageOrLocationLabel(index, context, short_); }
    public String getPageLabel(int index, boolean shortLabel, Context context) { return getPositionLabel(index, shortLabel, context); }
    public String getLocationLabel(int index, Context context) { return getPositionLabel(index, false, context); }
}
