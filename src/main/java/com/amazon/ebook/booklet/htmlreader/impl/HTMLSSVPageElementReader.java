/*
 * Turns a line-based page description stream into HTMLElement objects for one rendered screen, one
 * line at a time. Each readElementType call reads the next line and classifies it. A Version line
 * sets the field layout used for later lines. A PrePage line records the page-turn and page-flow
 * permissions. A Table line records the current location string. Any other line is parsed into
 * clipped, link-annotated elements, which readElement then returns one by one. The inner
 * LineTokenizer parses the fields in order from a cursor into the current line.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * 
 * This class generates a buffer of HTMLElements read from an SSV file.
 * 
 */
public class HTMLSSVPageElementReader implements HTMLPageElementReader {
    private static final Log LOG = Log.getLogger(HTMLSSVPageElementReader.class.getSimpleName());
    
    /**
     * A space or pipe ends a field. An ampersand starts a two-character escape. A leading hyphen
     * marks a negative integer.
     */
    private static final char SPACE = ' ';
    private static final char PIPE = '|';
    private static final char AMPERSAND = '&';
    private static final char HYPHEN = '-';

    /**
     * readElementType returns TEXT, PRE_PAGE, TABLE or VERSION for a line, and END_OF_DATA once
     * the stream is exhausted.
     */
    private static final int TEXT = 0;
    private static final int PRE_PAGE = 1;
    private static final int TABLE = 2;
    private static final int VERSION = 3;
    private static final int IMAGE = 4;
    private static final int BLOCK = 5;
    private static final int OBJECT = 6;
    
    private static final int END_OF_DATA = -1;
    
    private static final int MIN_LINK_COUNT = 1;
    /**
     * Minimum width*height, measured before clipping, for a type-1 element with a target to get a
     * fallback selected link; 40x25=1000 qualifies, 40x24=960 does not.
     */
    private static final int MIN_LINK_AREA = 1000;
    
    private final HTMLBookController controller;
    private final HTMLBook book;
    private final Rectangle bounds;
    /**
     * Reads the page stream, or the preview stream when the second constructor finds one.
     */
    private BufferedReader reader = null;
    /**
     * Holds the elements of the most recent text line only; reset empties it at the start of every
     * readElementType call.
     */
    private List elements = null;
    private ListIterator elementIterator = null;
    /**
     * Counts text lines read, so the first text line gets index 0; it is passed into every link
     * object built for that line.
     */
    private int pageIndex = -1;
    /**
     * Both stay true unless a PrePage line carries the exact value False, and nothing sets them
     * back to true.
     */
    private boolean pageFlowEnabled = true;
    private boolean pageTurnEnabled = true;
    private String tableName = null;
    /**
     * Stays -1 until a Version line is read, so lines before it are parsed without the visibility
     * field.
     */
    private int formatVersion = -1; 
    
    public HTMLSSVPageElementReader(final HTMLBookController controller, final HTMLBook book,
            final Rectangle rectangle) throws UnsupportedEncodingException, FileNotFoundException {
        this.reader = new BufferedReader(new InputStreamReader(HTMLRenderer.getPageStream()));
        this.controller = controller;
        this.book = book;
        this.elements = new LinkedList();
        this.bounds = rectangle;
    }

    public HTMLSSVPageElementReader(final HTMLBookController controller, final HTMLBook book,
            final Rectangle rectangle, boolean preview)
            throws UnsupportedEncodingException, FileNotFoundException {
        this(controller, book, rectangle);
        // The preview stream replaces the page stream only when it exists; otherwise this reader
        // falls back to the page stream opened by the other constructor.
        if (preview && HTMLRenderer.getPreviewStream() != null) {
            this.reader = new BufferedReader(new InputStreamReader(HTMLRenderer.getPreviewStream()));
        }
    }

    private LineTokenizer line = null;
    
    @Override
    public int readElementType() throws IOException {
        // Drops the previous line's elements first, so callers must consume them through
        // readElement before asking for the next type.
        reset();
        String temp = null;
        int result = END_OF_DATA;
        if ((temp = reader.readLine()) != null) {
            this.line = new LineTokenizer(temp);
            // The prefixes are checked in order, and any line matching none of them is treated as
            // a text line, even a malformed one.
            if (temp.startsWith("Version")) {
                result = VERSION;
                readVersion();
            } else if (temp.startsWith("PrePage")) {
                result = PRE_PAGE;
                readPrePage();
            } else if (temp.startsWith("Table")) {
                result = TABLE;
                readTable();
            } else {
                result = TEXT;
                pageIndex++;
                HTMLElement element = null;
                // readElement2 returns null once the tokenizer reaches the end of the line, so
                // every element on the line is buffered before the iterator is created.
                while ((element = readElement2()) != null) {
                    elements.add(element);
                }
                elementIterator = elements.listIterator();
            }
        } else {
            LOG.debug("No more data in Page element file.");
        }
        return result;
    }
    
    @Override
    public HTMLElement readElement() {
        // Valid only after readElementType returned TEXT; for other line types the iterator is
        // left null by reset.
        return (!elementIterator.hasNext()) ? null : ((HTMLElement)elementIterator.next());
    }

    private void reset() {
        elements.clear();
        elementIterator = null;
        line = null;
    }
    
    @Override
    public void close() throws IOException {
        // Nulls the element list as well, so the reader cannot be used again after closing.
        reader.close();
        elementIterator = null;
        pageIndex = -1;
        line = null;
        elements = null;
    }
    
    /**
     * Fields are read in a fixed order: from, to, x, y, width, height, type, text, link, target,
     * and from version 1 a visibility flag. Returns null when the line has no characters left.
     */
    private HTMLElement readElement2() {
        HTMLElement result = null;
        if (line.hasMore()) {
            int from = line.readInt();
            // Stored one past the value read, so from 3 and to 7 become the range 3 to 8.
            int to = line.readInt() + 1;
            // Coordinates in the line are relative to the content area; with bounds.x 20, a line x
            // of 10 becomes 30.
            int x = line.readInt() + bounds.x;
            int y = line.readInt() + bounds.y;
            int width = line.readInt();
            int height = line.readInt();
            int type = line.readInt();
            String text = line.readString();
            String link = line.readString();
            String target = line.readString();
            boolean visible = true;
            boolean endTagVisible = false;
            /*
             *  From format version 1 on, each data line carries an extra field
             *  telling whether the element is visible.
             */
            if (formatVersion >= 1) {
                visible = line.readBoolean();
                endTagVisible = true;
            }
            // This local shadows the field and is the element box clipped to the content area; a
            // box wholly outside gives an empty rectangle.
            Rectangle bounds = new Rectangle(x, y, width, height).intersection(this.bounds);
            HTMLLinkObject selectedLink = null;
            HTMLLinkObject unselectedLink = null;
            // A link object whose isSelected is true fills the selected slot; any other fills the
            // unselected slot.
            HTMLLinkObject tmp = createLinkObject(link, target, type);
            if (tmp != null) {
                if (tmp.isSelected()) {
                    selectedLink = tmp;
                } else {
                    unselectedLink = tmp;
                }
            }
            
            //set blue link if there is no link object for the element
            if(target != null && !target.equals("") && selectedLink == null && type == 1 && (width*height >= MIN_LINK_AREA) ) {
                // Reached only for type 1 with a non-empty target, no selected link yet and an
                // unclipped area of at least MIN_LINK_AREA.
                selectedLink = new HTMLLinkObject(target, this.pageIndex, false, true, 2);
            }
            
            // Type 2 sets the first trailing flag, types 5 and 6 the second, and type 1 the third.
            result = new HTMLElement(controller, book,
                    from, to,
                    bounds, visible, endTagVisible, unselectedLink, selectedLink ,
                    type == 2,
                    type == 5 || type == 6,
                    type == 1);
            if (type == 0) {
                result.setText(text);
            } else {
                //This is not valid for any other type of element.  
                result.setText(null);
            }
        }
        return result;
    }
    
    /**
     * The line carries four tokens: a label, the page-turn value, another label and the page-flow
     * value. The labels are read only to advance the cursor.
     */
    private void readPrePage() {
        if (line.hasMore()) {
            String temp = line.readString();
            String pageTurn = line.readString();
            temp = line.readString();
            String pageFlow = line.readString();
            if (pageTurn.equals("False")) {
                pageTurnEnabled = false;
            }
            if (pageFlow.equals("False")) {
                pageFlowEnabled = false;
            }
        }
    }
    
    /**
     * Cleared on every Table line, so a line whose first token is not exactly Table leaves no
     * location.
     */
    private void readTable() {
        tableName = null;
        if (line.hasMore()) {
            String temp = line.readString();
            if (temp.equals("Table")) {
                tableName = line.readString();
            }
        }
    }
    
    /**
     * The first token must be exactly Version; the number after it becomes the format version.
     */
    private void readVersion() {
        if (line.hasMore()) {
            String temp = line.readString();
            if (temp.equals("Version")) {
                formatVersion = line.readInt();
            }
        }
    }
    
    private HTMLLinkObject createLinkObject(final String link, final String target, final int type) {
        HTMLLinkObject result = null;
        if (link != null && !link.equals("")) {
            // The first character of the link must be a decimal digit; it becomes the last
            // constructor argument, and the rest of the string is the link itself, so 2abc gives 2
            // and abc.
            int pre = Integer.parseInt(link.substring(0, 1));
            boolean isGreyLink = false;
            // A grey link arises only for type 1 with no target.
            if (target == null || target.equals("")) {
                isGreyLink = (type == 1);
            }
            result = new HTMLLinkObject(link.substring(1), pageIndex, false, isGreyLink, pre);
        }
        return result;
    }
    
    /**
     * Non-static so its error messages can include the reader's pageIndex.
     */
    class LineTokenizer {
        
        private String line = null;
        private int position = 0;
        
        public LineTokenizer(final String line) {
            this.line = line;
            this.position = 0;
        }
        
        /**
         * Becomes false once the cursor has consumed the whole line, which ends element parsing
         * for that line.
         */
        public boolean hasMore() {
            return (position < line.length());
        }
        
        /**
         * Copies characters until an unescaped space or pipe, which is consumed and not returned.
         * The escapes &a, &s and &p decode to ampersand, space and pipe, so a&sb yields a b.
         */
        public String readString() {
            StringBuffer buffer = new StringBuffer();
            char ch = 0;
            try {
                while (position < line.length()) {
                    // An unknown escape character is logged and dropped, and reading continues
                    // after it.
                    if ((ch = line.charAt(position++)) == AMPERSAND) {
                        if (position + 1 < line.length()) {
                            ch = line.charAt(position++);
                            switch (ch) {
                                case 'a': buffer.append('&'); break;
                                case 's': buffer.append(' '); break;
                                case 'p': buffer.append('|'); break;
                                default: 
                                    LOG.error("Error while transcoding, invalid cahracter after & encountered " + 
                                            buffer.toString() + ":" + pageIndex + ":" + position);
                            }
                        } else {
                            LOG.error("Error while decoding, no character after &");
                            break;
                        }
                    } else if (ch == SPACE || ch == PIPE) {
                        break;
                    } else {
                        buffer.append(ch);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                LOG.error("Failed to retrieve String from: " + line, e);
            }
            return buffer.toString();
        }
        
        public int readInt() {
            boolean neg = false;
            char ch = 0;
            int result = 0;
            try {
                // Throws at the end of the line, which is caught and logged, so the result is 0.
                if (line.charAt(position) == HYPHEN) {
                    neg = true;
                    position++;
                }
                // Accumulates digits and consumes the first non-digit as the separator; for 12
                // followed by a space the cursor lands on the next field.
                while (position < line.length()) {
                    ch = line.charAt(position++);
                    if (Character.isDigit(ch)) {
                        result = (result*10) + Character.digit(ch, 10);
                    } else {
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                LOG.error("Failed to retrieve integer from: " + line, e);
            }
            return (neg) ? -result : result;
        }

        /**
         * Reads one character; a digit gives false only for 0 and also skips the following
         * separator, while a non-digit gives true. It stays true past the end of the line.
         */
        public boolean readBoolean() {
            boolean result = true;
            char ch = 0;
            try {
                ch = line.charAt(position++);
                if (Character.isDigit(ch)) {
                    result = (0 != Character.digit(ch, 10));
                    position++;
                } else {
                    result = true;
                }
            } catch (IndexOutOfBoundsException e) {
                LOG.error("Failed to retrieve boolean from: " + line, e);
            }
            return result;
        }
        
    }

    /**
     * Forward asks about page flow and backward about page turn, the two permissions from the
     * PrePage line.
     */
    @Override
    public boolean skipElement(boolean forward) throws IOException {
        return (forward) ? pageFlowEnabled : pageTurnEnabled;
    }

    /**
     * Returns the value from the last Table line; it is null when the last Table line had no
     * usable name, or when none has been read.
     */
    @Override
    public String getCurrentLocation() {
        return tableName;
    }
    
}
