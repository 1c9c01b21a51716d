package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.FootNotesMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Implementation of the {@link YJPageElementReader} used to parse the page element data stream into page
 * elements
 */
public class YJLRPageElementParser implements YJPageElementReader {

    /**
     * Logger for the class
     */
    private static final Log LOG = Log.getLog("YJLRPageElementParser");

    /**
     * The booklet reader implementation used to get page context
     */
    private final YJBookController bookController;

    /**
     * The book for which page content is displayed and buffered
     */
    private final YJBook book;

    /**
     * Bounds representing the page
     */
    private final Rectangle pageBounds;

    /**
     * Flag indicating a following page
     */
    private boolean hasNext = false;

    /**
     * Flag indicating a preceding page
     */
    private boolean hasPrev = false;

    /**
     * The position on the first character/element of the current page
     */
    private YJPosition startPosition = null;

    /**
     * The position on the last character/element of the current page
     */
    private YJPosition endPosition = null;

    /**
     * Flag indicating a header
     */
    private boolean hasHeader = false;

    /**
     * Flag indicating a footer
     */
    private boolean hasFooter = false;

    /**
     * Line number of the current element, -1 if unknown
     */
    private int lineNumber = -1;

    /**
     * The list of parsed elements for the page
     */
    private List elements = null;

    /**
     * The list of parsed decorator elements for the page
     */
    private List decorators = null;

    /**
     * The iterator used to enumerate the element list
     */
    private ListIterator elementIterator = null;

    /**
     * The data providing the character stream for parsing
     */
    private final byte[] data;

    /**
     * The index of the next character to consume
     */
    private int readOffset;

    /**
     * Flag to indicate if the last line has been consumed
     */
    private boolean lineConsumed;

    /**
     * Ctor
     * 
     * @param controller
     *        current context for this page
     * @param book
     *        the book the page belongs to
     * @param pageBounds
     *        the absolute bounds representing the page
     * @param data
     *        the data stream to parse
     */
    public YJLRPageElementParser(final YJBookController controller, final YJBook book, final Rectangle pageBounds,
            final byte[] data) {
        // Parsing is deferred to reset(); until it runs the iterator is null and readElement
        // returns null.
        this.bookController = controller;
        this.book = book;
        this.pageBounds = pageBounds;
        elements = new ArrayList();
        decorators = new ArrayList();
        this.data = data;
    }

    /**
     * Each line is a three-character key, a space and a value ending in '\n', so values start at
     * offset 4. Page properties come first; then each element is a block between a "{" line and a
     * "}" line, whose properties apply to that element.
     */
    @Override
    public void reset() {
        // parse the data
        if ((data == null) || (data.length == 0)) {
            // With no data both lists stay empty and the iterator stays null, so readElement
            // returns null.
            return;
        }
        elements.clear();
        decorators.clear();
        String type = null;
        String subType = null;
        String value = null;
        String start = null;
        char keyChar;
        char kac1;
        char kac2;
        int codeDI = -1;
        int codeBL = -1;
        int codeOR = 0;
        int st = -1;
        String end = null;
        int en = -1;
        String ref = null;
        String lnk = null;
        boolean hasExt = false;
        boolean isFN = false;
        float imgCel = -1.0f;
        boolean behindPage = false;
        boolean prohibitHF = false;
        boolean rTHdr = false;
        boolean sized = false;
        boolean continued = false;
        int imgInd = -1;
        readOffset = 0;
        float columWidth = 0;
        float hdrPad = 0;
        Rectangle miniOuter = null;
        Rectangle miniInner = null;
        ArrayList rectCollector = null;
        List extIDs = new ArrayList();
        List extTypes = new ArrayList();

        // activate table viewer only if enabled in flags
        boolean tableViewerActivated = ReaderUtils.isTableViewerEnabled();
        // Header and footer flags are cleared on each parse; hasPrev, hasNext and the positions
        // change only when their lines are present.
        hasHeader = false;
        hasFooter = false;
        boolean wrmSet = false;
        boolean wrmReflow = true;

        // first look for global props
        while (readOffset < data.length) {
            // Page properties run until the first '{' line.
            keyChar = (char) (data[readOffset] & 0xff);
            lineConsumed = false;

            // break if we hit the line# prefix
            if (keyChar == '{') {
                break;
            }
            // Every non-brace line must be at least three bytes long, since the key bytes are read
            // without a bounds check.
            kac1 = (char) (data[readOffset + 1] & 0xff);
            kac2 = (char) (data[readOffset + 2] & 0xff);
            switch (keyChar) {
            case 'p':
                if ((kac1 == 'r') && (kac2 == 'e')) {
                    hasPrev = readBoolean();
                } else if (kac2 == 'p') {
                    if (kac1 == 's') {
                        startPosition = new YJPosition(book, readInt(4, '\n'));
                    } else if (kac1 == 'e') {
                        endPosition = new YJPosition(book, readInt(4, '\n'));
                    }
                }
                break;
            case 'n':
                if ((kac1 == 'x') && (kac2 == 't')) {
                    hasNext = readBoolean();
                }
                break;
            case 's':
                if ((kac1 == 'c') && (kac2 == 'l')) {
                    ITableViewer tv = bookController.getTableViewer();
                    if ((tv != null) && tv.isActive()) {
                        // The two floats are read only while a table viewer is active; otherwise
                        // the line is left unread and skipped below.
                        columWidth = readFloat(4, ' ');
                        hdrPad = readFloat(0, '\n');
                        tv.setHeaderPadding(hdrPad);
                        tv.setColumnWidth(columWidth);
                    }
                }
                break;
            case 'm':
                if ((kac1 == 'm')) {
                    if (kac2 == 'i') {
                        miniInner = readRectangle(4, '\n');
                    } else if (kac2 == 'o') {
                        miniOuter = readRectangle(4, '\n');
                    }
                }
                break;
            case 'h':
                if ((kac1 == 'o') && (kac2 == 'd')) {
                    hasHeader = readBoolean();
                }
                break;
            case 'f':
                if ((kac1 == 'o') && (kac2 == 'd')) {
                    hasFooter = readBoolean();
                }
                break;
            }

            if (!lineConsumed) {
                skipLine();
            }
        }

        if (DataTablesUtil.isMinimapEnabled()) {
            // Either bound may still be null here when its line was absent from the stream.
            ITableViewer.MinimapBounds minimapBounds = new ITableViewer.MinimapBounds(miniOuter, miniInner);
            DataTablesUtil.getTableViewer().setMinimapBounds(minimapBounds);
        }

        // now iterate elements
        while (readOffset < data.length) {
            lineConsumed = false;
            keyChar = (char) (data[readOffset] & 0xff);

            // look for prefix to begin a new element
            if (keyChar == '{') {
                // A brace line is the brace plus '\n', hence the 2-byte advance.
                readOffset += 2;
                lineConsumed = true;
            } else
            // if hit a line holding the postfix, create
            // the element
            if (keyChar == '}') {
                // ext takes precedence over footnote: both set gives 3; footnote alone gives 4;
                // neither gives 1.
                int defType = 1;
                if (hasExt) {
                    defType = 3;
                } else if (isFN) {
                    defType = 4;
                }
                if (isFN) {
                    // The start value comes from the "sht" line and is -1 when the block has none.
                    FootNotesMetricsPublisher.recordFootnote(st);
                }

                final YJLinkObject linkObject = lnk != null ?
                    new YJLinkObject(lnk, lineNumber, false, ("image".equals(type)), defType) :
                    null;
                final YJElement yjElement;
                final YJElement.YJElementPOJO segment = new YJElement.YJElementPOJO();
                segment.controller = bookController;
                segment.book = book;
                segment.startPosition = new YJPosition(book, start, st);
                segment.endPosition = new YJPosition(book, end, en);
                if (rectCollector != null) {
                    // Boxes are stored in reverse reading order: boxes A, B, C give {C, B, A}.
                    Rectangle[] rarr = new Rectangle[rectCollector.size()];
                    int n = rectCollector.size() - 1;
                    for (final Object aRectCollector1 : rectCollector) {
                        rarr[n--] = (Rectangle) aRectCollector1;
                    }
                    segment.bounds = rarr;
                } else {
                    // Without a box line the element gets one zero-size rectangle clipped to the
                    // page.
                    segment.bounds = new Rectangle[] { emptyBounds() };
                }
                segment.reflow = wrmReflow;
                segment.reflowSet = wrmSet;
                segment.level = 0;
                segment.link = linkObject;
                segment.sourceLink = makeLinkObject(ref);
                segment.isTable = "table".equals(type);
                segment.isImage = "image".equals(type);
                segment.sized = sized;
                segment.repeatHeader = rTHdr;
                segment.behindPage = behindPage;
                segment.imageIndex = imgInd;
                segment.scale = imgCel;
                segment.prohibitHeaderFooter = prohibitHF;
                segment.continued = continued;
                segment.subType = subType;
                segment.lineNumber = lineNumber;
                // With both codes each flag follows its own parity; with one code both flags
                // follow it.
                if ((codeDI != -1) && (codeBL != -1)) {
                    segment.evenDirection = isEven(codeDI);
                    segment.evenBlock = isEven(codeBL);
                } else if (codeDI != -1) {
                    segment.evenDirection = segment.evenBlock = isEven(codeDI);
                } else if (codeBL != -1) {
                    segment.evenDirection = segment.evenBlock = isEven(codeBL);
                } else {
                    // With no code both flags are true, unless the viewer is active, the element
                    // is an image and the book has table images.
                    boolean codeSwitch =
                        ((!tableViewerActivated) || (!segment.isImage) || (!ReaderUtils.hasTableImages(segment.book)));
                    segment.evenDirection = codeSwitch;
                    segment.evenBlock = codeSwitch;
                }
                segment.order = codeOR;
                yjElement = YJElementFactory.createElement(segment, type, value);
                // Every element block needs a "typ" line, since type is dereferenced here.
                if (type.equals("decorator")) {
                    decorators.add(yjElement);
                } else {
                    elements.add(yjElement);
                }
                // initialize props
                readOffset += 2;
                lineConsumed = true;
                // lineNumber is not cleared here, so it carries over to later elements until the
                // next "ln#" line.
                type = null;
                subType = null;
                value = null;
                start = null;
                st = -1;
                end = null;
                en = -1;
                rectCollector = null;
                ref = null;
                lnk = null;
                codeDI = -1;
                codeBL = -1;
                codeOR = 0;
                hasExt = false;
                isFN = false;
                rTHdr = false;
                sized = false;
                behindPage = false;
                prohibitHF = false;
                continued = false;
                imgInd = -1;
                imgCel = -1.0f;
                wrmSet = false;
                wrmReflow = true;
                int sn = 0;
                int en1 = 0;
                int ref1 = 0;
            } else {
                kac1 = (char) (data[readOffset + 1] & 0xff);
                kac2 = (char) (data[readOffset + 2] & 0xff);

                switch (keyChar) {

                case 't':
                    if ((kac1 == 'y') && (kac2 == 'p')) {
                        type = readString(data, 4, '\n');
                    } else if ((kac1 == 'x') && (kac2 == 't')) {
                        value = readString(data, 4, '\n');
                    } else if ((kac1 == 'b')) {
                        if (kac2 == 'h') {
                            sized = readBoolean();
                        } else if (kac2 == 'f') {
                            rTHdr = readBoolean();
                        }
                    }
                    break;
                case 'b':
                    if ((kac1 == 'o') && (kac2 == 'x')) {
                        // The first value is offset by pageBounds.x and the second by
                        // pageBounds.y.
                        int top = readInt(4, ' ') + pageBounds.x;
                        int x = readInt(0, ' ') + pageBounds.y;
                        int w = readInt(0, ' ');
                        int h = readInt(0, '\n');
                        // makeBounds takes height before width, so h and w are passed in that
                        // order.
                        Rectangle bs = makeBounds(top, x, h, w);
                        if (rectCollector == null) {
                            rectCollector = new ArrayList();
                        }
                        rectCollector.add(bs);

                    } else if ((kac1 == '6') && (kac2 == '4')) {
                        // Both position strings sit on one line, separated by a space.
                        start = readString(data, 4, ' ');
                        end = readString(data, 0, '\n');
                    } else if ((kac1 == 'd') && (kac2 == 'i') && tableViewerActivated) {
                        // The "bdi", "lbd" and "ord" codes are read only while the table viewer is
                        // active; otherwise the line is skipped and the defaults remain.
                        codeDI = readInt(4, '\n');
                    }
                    break;
                case 's':
                    if ((kac1 == 'h') && (kac2 == 't')) {
                        st = readInt(4, ' ');
                        en = readInt(0, '\n');
                    } else if ((kac1 == 'r') && (kac2 == 'c')) {
                        ref = readString(data, 4, '\n');
                    } else if ((kac1 == 'c') && (kac2 == 'l')) {
                        try {
                            // An unparsable value gives 1.0f, while a missing "scl" line leaves
                            // -1.0f.
                            imgCel = Float.parseFloat(readString(data, 4, '\n'));
                        } catch (final NumberFormatException ignored) {
                            imgCel = 1.0f;
                        }
                    } else if ((kac1 == 'u') && (kac2 == 'b')) {
                        subType = readString(data, 4, '\n');
                    }
                    break;
                case 'l':
                    if (kac1 == 'n') {
                        // now read the link
                        if (kac2 == '#') {
                            lineNumber = readInt(4, '\n');
                        } else if (kac2 == 'k') {
                            lnk = readString(data, 4, '\n');
                        }
                    } else if ((kac1 == 'b') && (kac2 == 'd') && tableViewerActivated) {
                        codeBL = readInt(4, '\n');
                    }
                    break;
                case 'e':
                    if ((kac1 == 'x') && (kac2 == 't')) {
                        hasExt = readBoolean();
                    }
                    break;
                case 'n':
                    if ((kac1 == 't') && (kac2 == 'e')) {
                        isFN = readBoolean();
                    }
                    break;
                case 'c':
                    if ((kac1 == 'i') && (kac2 == 'd')) {
                        imgInd = readInt(4, '\n');
                    } else if ((kac1 == 't') && (kac2 == 'n')) {
                        continued = readBoolean();
                    }
                    break;
                case 'r':
                    if ((kac1 == 't') && (kac2 == 'h')) {
                        behindPage = readBoolean();
                    }
                    break;
                case 'p':
                    if ((kac1 == 'z') && (kac2 == 'e')) {
                        prohibitHF = readBoolean();
                    }
                    break;
                case 'o':
                    if ((kac1 == 'r') && (kac2 == 'd') && tableViewerActivated) {
                        codeOR = readInt(4, '\n');
                    }
                    break;
                case 'w':
                    if ((kac1 == 'r') && (kac2 == 'm')) {
                        wrmSet = true;
                        // The stored flag is inverted, so "wrm 1" gives reflow false; wrmSet
                        // records that the line was present.
                        wrmReflow = !readBoolean();
                    }
                    break;
                }
            }
            // just skip the line if necessary
            // this is to cover possible unknown
            // values, so just skip them
            if (!lineConsumed) {
                // Unknown keys, and known keys whose reader was not called, are skipped to the
                // next '\n'.
                skipLine();
            }
        }

        if (tableViewerActivated) {
            // This sorts the list in place, so readElement returns elements in position order
            // rather than stream order.
            linkSameSpotElements(elements);
        }
        elementIterator = elements.listIterator();
    }

    /**
     * Links the elements that are anchored at the same start and end positions
     *
     * @param allElements
     *        - element list for the page
     */
    private void linkSameSpotElements(List allElements) {
        // The list is sorted by position so that elements with the same anchor become adjacent.
        if ((allElements == null) || allElements.size() <= 1) {
            return;
        }
        // sort them
        allElements.sort(Element.POSITION_COMPARATOR);
        // get a list of elements with the same anchor
        List path = null;
        YJElement lastElem = null;
        YJElement elem;
        for (int i = 0; i < allElements.size(); i++) {
            elem = (YJElement) allElements.get(i);
            if (lastElem != null) {
                // A run is a sequence of adjacent elements whose start and end both compare equal.
                if ((lastElem.getStart().compareTo(elem.getStart()) == 0) &&
                    (lastElem.getEnd().compareTo(elem.getEnd()) == 0)) {
                    // see if we have a few anchored at the same spot
                    path = null;
                    int i2 = i + 1;
                    // For run A, B, C each element gets previous A and next C, so the span can be
                    // laid out as a whole.
                    path = new ArrayList(2);
                    path.add(lastElem);
                    path.add(elem);
                    while (i2 < allElements.size()) {
                        elem = (YJElement) allElements.get(i2);
                        if ((lastElem.getStart().compareTo(elem.getStart()) == 0) &&
                            (lastElem.getEnd().compareTo(elem.getEnd()) == 0)) {
                            // this was one that followed, so put it on the list
                            path.add(elem);
                            i2++;
                        } else {
                            // this is a different one - set last elem to it and
                            // continue
                            break;
                        }
                    }
                    // The loop resumes at the first element that differs. lastElem still refers to
                    // the run, so that element differs and becomes the new lastElem.
                    i = (i2 - 1);
                    // iterate and setAdjacent on them, so that we can
                    // lay out the span, instead of cell by cell
                    for (final Object aPath : path) {
                        ((YJElement) aPath).setPrevious(((Element) path.get(0)));
                        ((YJElement) aPath).setNext(((Element) path.get(path.size() - 1)));
                    }
                    path = null;
                } else {
                    lastElem = elem;
                }
            } else {
                lastElem = elem;
            }
        }
    }

    /**
     * Helper method to read a String token of the stream with the supplied
     * parameters
     * The token read in is created on the fly - no re-use or recycling is going on
     * 
     * @param buff
     *        the data buffer with the data
     * @param padLen
     *        the number of characters to skip past the current read index
     *        before reading
     * @param delim
     *        the delimiter that signals the end of this token
     * @return the token read, or an empty string if it could not be decoded
     */
    private String readString(byte[] buff, int padLen, char delim) {
        // The scan has no end check, so the delimiter must appear before the end of the buffer.
        int offset = readOffset + padLen;
        int readIt = offset;

        while (buff[readIt] != delim) {
            readIt++;
        }
        int len = readIt - offset;
        // readOffset moves past the delimiter. Only '\n' marks the line consumed, so a
        // space-delimited read can be followed by another on the same line.
        readOffset = readIt + 1;
        if (delim == '\n') {
            lineConsumed = true;
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the empty-string fallback is
            // not expected.
            return new String(buff, offset, len, "UTF-8");
        } catch (final UnsupportedEncodingException ex) {
            LOG.warning("Exception is thrown while converting the byte Array to String", ex);
        }
        return "";
    }

    /**
     * Determines whether the supplied code represents an even or odd value
     * 
     * @param val
     *        the value to resolve
     * @return true if even
     */
    private boolean isEven(int val) {
        // Negative values work too: -3 % 2 is -1, so -3 is odd, and -4 % 2 is 0, so -4 is even.
        return (((val % 2) == 0));
    }

    /**
     * Helper method to read a boolean token in the stream
     * 
     * @return false if the value byte is '0', true otherwise
     */
    private boolean readBoolean() {
        // boolean is always 0 or 1 - read in bool
        int posPos =
            readOffset + 4;
        // Key, space, one value byte and '\n' make six bytes.
        readOffset = posPos + 2;
        lineConsumed = true;
        // Any byte other than '0' reads as true.
        return (data[posPos] != '0');
    }

    /**
     * Reads a numeric token from the data stream and returns the value as int
     * 
     * @param padding
     *        the first index to check for the number
     * @param endsWith
     *        the delimiter indicating the end of the number string
     * @return the numeric value
     */
    private int readInt(int padding, char endsWith) {
        int offs = readOffset + padding;
        int intVal = 0;
        int sign = 1;
        // Only a single leading '-' is recognised; '+' is not.
        if (data[offs] == '-') {
            offs++;
            sign =
                -1;
        }
        while (data[offs] != endsWith) {
            // Bytes are not checked to be digits, and int arithmetic wraps on overflow. For
            // example, "-12 " gives 12 * -1 = -12.
            intVal = ((intVal * 10) + (data[offs] - '0'));
            offs++;
        }
        readOffset = offs + 1;
        if (endsWith == '\n') {
            lineConsumed = true;
        }
        return (intVal * sign);
    }

    /**
     * Reads a {@link Rectangle} from the supplied buffer
     * 
     * @param padding
     *        to skip before reading
     * @param endsWith
     *        delimiter token for the last int value
     * @return the read in {@link Rectangle}
     */
    private Rectangle readRectangle(int padding, char endsWith) {
        // Values are x, y, width and height, in that order; x and y are shifted by the page origin
        // and the result is clipped to the page.
        int bX = readInt(padding, ' ') + pageBounds.x;
        int bY = readInt(0, ' ') + pageBounds.y;
        int width = readInt(0, ' ');
        int height = readInt(0, endsWith);
        return makeBounds(bX, bY, height, width);
    }

    /**
     * Reads a delimited numeric token from the stream and returns the value as float
     * 
     * @param padding
     *        the padding to skip over
     * @param endsWith
     *        the terminator to read to
     * @return the numeric value
     */
    private float readFloat(int padding, char endsWith) {
        try {
            return Float.parseFloat(readString(data, padding, endsWith));
        } catch (final NumberFormatException ignored) {
            return 1.0f;
        }
    }

    /**
     * skips past the line break
     */
    private void skipLine() {
        // Advances past the next '\n', which must exist before the end of the buffer.
        while (data[readOffset] != '\n') {
            readOffset++;
        }
        readOffset++;
    }

    @Override
    public YJElement readElement() {
        // This returns null before reset, after close and once every element has been returned.
        if ((elementIterator == null) || (!elementIterator.hasNext())) {
            return null;
        }
        return (YJElement) elementIterator.next();
    }

    public boolean hasPage(final boolean forward)
            throws IOException {
        return (forward ? hasNext : hasPrev);
    }

    @Override
    public YJPosition getStartPosition() {
        return startPosition;
    }

    @Override
    public YJPosition getEndPosition() {
        return endPosition;
    }

    @Override
    public boolean hasNext() {
        // This reports the header flag; page availability comes from hasPage.
        return hasHeader;
    }

    @Override
    public boolean isAtEnd() {
        // This reports the footer flag.
        return hasFooter;
    }

    /**
     * Creates the supplied bounds clipped to the page bounds
     * 
     * @param top
     *        - the x coordinate
     * @param left
     *        - the y coordinate
     * @param height
     *        - the height
     * @param width
     *        - the with
     */
    private Rectangle makeBounds(int top, int left, int height, int width) {
        // A box fully outside the page yields an empty rectangle, as AWT intersection does when
        // the rectangles do not overlap.
        return new Rectangle(top, left, width, height).intersection(pageBounds);
    }

    /*
     * Simple place-holder for element bounds
     */
    private Rectangle emptyBounds() {
        // The zero rectangle is clipped like any other, so the result is empty.
        return makeBounds(0, 0, 0, 0);
    }

    @Override
    public List getPendingElements() {
        // Decorators are kept out of the readElement sequence and handed out only here.
        return decorators;
    }

    private YJLinkObject makeLinkObject(final String extRef) {
        // An empty or null "src" reference yields no link. Otherwise the link takes the line
        // number current at the closing brace.
        return StringUtil.isEmpty(extRef) ?
            null : new YJLinkObject(extRef, lineNumber, false, true, 2);
    }

    @Override
    public boolean hasMoreText() throws IOException {
        return false;
    }

    @Override
    public int readNextType() throws IOException {
        return 0;
    }

    @Override
    public void close() throws IOException {
        // After close, readElement returns null and getPendingElements returns null.
        elementIterator = null;
        elements = null;
        lineNumber = -1;
        decorators = null;
    }


    /** YJPageElementReader's name for hasPage: whether there is a page in that direction. */
    public boolean seek(final boolean forward) throws IOException {
        return hasPage(forward);
    }

    public void start() {
        reset();
    }

    public YJElement nextElement() {
        return readElement();
    }
}
