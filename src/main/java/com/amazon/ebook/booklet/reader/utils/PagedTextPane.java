package com.amazon.ebook.booklet.reader.utils;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.ibm.icu.text.BreakIterator;
import com.sun.java.swing.UIManager;
import com.sun.java.swing.text.DefaultStyledDocument;
import com.sun.java.swing.text.StyleConstants;
import com.sun.java.swing.text.StyleContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyledDocument;

/**
 * When text is appended to the PagedTextPane, it is arranged into pages to fit the size of the viewport.
 */
public class PagedTextPane extends JPanel
{

    private static final Log LOG = Log.getLog("PagedTextPane");

    // list of pages of text
    private ArrayList<Document> pages = new ArrayList<>();

    // viewport size
    private Dimension         viewportSize;

    // spacing between lines
    private float             lineSpacing;

    private JTextPane         textPane;
    private JScrollBar        scrollBar;
    private JPanel            contentPanel;
    private JLayeredPane      layeredPane;

    // the width of the scrollbar that appears on the far right side
    private int               scrollBarWidth;

    // top, bottom, left, right white space margins
    private Insets            margins;

    // if not null, this is drawn just below the last line of text on the last page if the overlay has room
    private JComponent        overlay;

    // whether the overlay should stretch to fill the page width
    private boolean           overlayFillsWidth = false;

    // text attribute run direction
    private Boolean           runDirection;

    // has the click listener been added
    private boolean           clickListenerAdded = false;

    // should pages be balanced to have a more uniform appearance
    private final boolean       balancePages;

    // builder for the document we are going to add to the list of pages
    private StyledDocument      currentDocument;

    // used to store styles for the text
    private StyleContext        styleContext;

    // the height of the document in pixels
    private float             usedHeight;

    // the height of the current page in pixels (without the overlay)
    private float             pageUsedHeight;

    // the height of a line in pixels
    private float             lineHeight;

    // lines kept in memory until they are flushed to the document
    private BlockingQueue      pendingLines;

    // the current incomplete line
    private Line               currentLine;

    /**
     * Default Constructor
     */
    public PagedTextPane()
    {
        this(true, true);
    }

    /**
     * Creates a PagedTextPane
     *
     * @param anchorBottom Anchors the overlay to bottom bottom of page if true, else just below the last line of text
     * @param balancePages When true, makes an attempt to balance the number of lines in each page
     */
    public PagedTextPane(boolean anchorBottom, final boolean balancePages)
    {
        // Load up the margin configuration
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");
        // Each margin entry must be stored as an Integer in the bundle, or the cast fails.
        int topMargin = (Integer) resourceBundle.getObject("pane.text.paged.insets.top");
        int bottomMargin = (Integer) resourceBundle.getObject("pane.text.paged.insets.bottom");
        int leftMargin = (Integer) resourceBundle.getObject("pane.text.paged.insets.left");
        int rightMargin = (Integer) resourceBundle.getObject("pane.text.paged.insets.right");
        margins = new Insets(topMargin, leftMargin, bottomMargin, rightMargin);

        this.balancePages = balancePages;

        textPane = new JTextPane();
        textPane.setMargin(new Insets(0,0,0,0));
        EmptyBorder emptyBorder = new EmptyBorder(margins);
        textPane.setBorder(emptyBorder);
        textPane.setHighlighter(null);
        textPane.setEditable(false);
        textPane.addMouseListener(new GestureDispatcher());
        // updateStyle reads the pane's font, so it must run after the pane is created. It also
        // creates the style context that appendText and resetPagination rely on.
        updateStyle();

        contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.X_AXIS));

        layeredPane = new JLayeredPane();
        // With a null layout the layered pane never sizes its children, so the resize listener
        // below copies its size to the content panel by hand.
        layeredPane.setLayout(null);
        layeredPane.addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized(ComponentEvent cE)
            {
                contentPanel.setSize(layeredPane.getSize());
                layeredPane.validate();
                // add extra width to the overlay to fill the page width if its visible and on the last page
                if (overlayFillsWidth && (scrollBar.getValue() == pages.size()))
                {
                    // The overlay is shown only on the last page, where the scroll bar value
                    // equals the page count. Stretching it keeps it as wide as the text pane after
                    // a resize.
                    overlay.setSize(textPane.getWidth(), overlay.getHeight());
                    overlay.validate();
                }
            }
        });

        setLayout(new BorderLayout());
        // This sets runDirection from the default language, so it is not null when a page is first
        // shown.
        setTextLocale(LanguageTag.toLocale(LanguageTag.getDefaultLanguageTag()));

        // the scroll bar controls which page gets mapped to the text pane
        scrollBar = new JScrollBar(SwingConstants.VERTICAL);
        // With steps of one, each increment moves exactly one page.
        scrollBar.setBlockIncrement(1);
        scrollBar.setUnitIncrement(1);
        scrollBar.addAdjustmentListener(new AdjustmentListener()
        {
            @Override
            public void adjustmentValueChanged(AdjustmentEvent aJE)
            {
                // This is valid only after finishPage has filled pages. finishPage limits the
                // value to 1..pages.size().
                Document document = pages.get(scrollBar.getValue() - 1); // -1 because scroll bar is 1 indexed
                textPane.setDocument(document);
                // The run direction is set on each page's document as it is shown, so a locale
                // change applies from the next page displayed.
                document.putProperty(TextAttribute.RUN_DIRECTION, runDirection);

                // if the overlay is visible, we need to re-add it if it was removed when we flipped back a page
                if (overlay != null)
                {
                    if (scrollBar.getValue() == pages.size())
                    {
                        // we position the overlay at either the bottom of the page, or just after the last line of text
                        // depending on how the user wants it
                        final int pageHeight = PagedTextPane.this.getPageHeight();
                        final int overlayHeight = overlay.getHeight();
                        final int overlayX = textPane.getX();
                        // pageUsedHeight still holds the height of the last page built, which is
                        // the page shown here. Example: margins of 40 plus 10 lines of 30 give
                        // 340, so the overlay starts at y 340.
                        final int overlayY = anchorBottom ? pageHeight - overlayHeight : (int) pageUsedHeight;
                        if (overlayFillsWidth)
                        {
                            overlay.setSize(textPane.getWidth(), overlay.getHeight());
                        }
                        overlay.setLocation(overlayX, overlayY);
                        // The overlay is added again on every move to the last page, since it is
                        // removed when another page is shown.
                        layeredPane.add(overlay);
                        // This puts the overlay above the content panel so it draws over the text.
                        layeredPane.moveToFront(overlay);
                    }
                    else if (SwingUtilities.isDescendingFrom(overlay, layeredPane))
                    {
                        // if we are displaying a page that isn't the last page, we can remove the overlay
                        layeredPane.remove(overlay);
                    }
                }
                validate();
                repaint();
            }
        });

        contentPanel.add(textPane);
        layeredPane.add(contentPanel);
        add(layeredPane, BorderLayout.CENTER);
    }

    /**
     * Gets the number of pixels that you should use for the height of the page, useful for knowing how much room
     * the text takes up
     *
     * @return Page height in pixels
     */
    public int getPageHeight()
    {
        // contentHeight is the margins plus the flushed lines plus the overlay height of the page
        // being built. Once there are several pages it is the viewport height.
        return (int) Math.ceil(contentHeight);
    }

    // the last recorded content height
    private int                 contentHeight;

    /**
     * Sets the viewport size
     *
     * @param size Dimensions of the viewport
     */
    public void setViewportSize(Dimension size)
    {
        this.viewportSize = size;
    }

    /**
     * Sets the line spacing in multiples of a line
     *
     * @param factor Line spacing in number of lines
     */
    public void setLineSpacing(float factor)
    {
        // lineHeight is recomputed from this factor only in resetPagination, so change the spacing
        // before paginating.
        this.lineSpacing = factor;
        updateStyle();
    }

    /**
     * Sets the font to use for the text
     *
     * @param font Font to set
     */
    public void setTextFont(Font font)
    {
        // The line height used for paging is taken from this font only on the next
        // resetPagination.
        textPane.setFont(font);
        updateStyle();
    }

    /**
     * Sets the locale for the text, which decides the text direction
     *
     * @param textLocale Locale for the text to use
     */
    public void setTextLocale(Locale textLocale)
    {
        textPane.setLocale(textLocale);
        // Only the language part of the locale decides the direction. Anything not right-to-left
        // is laid out left-to-right.
        if (LanguageTag.getTextDirection(textLocale.getLanguage()) == LanguageTag.TextDirection.RIGHT_TO_LEFT)
        {
            runDirection = TextAttribute.RUN_DIRECTION_RTL;
        }
        else
        {
            runDirection = TextAttribute.RUN_DIRECTION_LTR;
        }
    }

    /**
     * Sets the margins that you want to apply
     *
     * @param insets Margins to apply
     */
    public void setMargins(Insets insets)
    {
        // Lines already created keep the old margin width. New lines, resetPagination and page
        // flips read the new value.
        margins = insets;
        EmptyBorder emptyBorder = new EmptyBorder(margins);
        textPane.setBorder(emptyBorder);
    }

    /**
     * Sets the overlay component to be drawn on the last page if there is room
     *
     * @param overlay        Component to draw as the overlay
     * @param overlayFillsWidth whether the overlay should stretch to fill the width of the page
     */
    public void setOverlay(JComponent overlay, boolean overlayFillsWidth)
    {
        // The old overlay height is swapped for the new one in both totals, so paging already in
        // progress stays consistent. Example: replacing a 40 pixel overlay with a 60 pixel one
        // adds 20 to each, and passing null removes the old height.
        int prevOverlayHeight = 0;
        if (this.overlay != null)
        {
            prevOverlayHeight = this.overlay.getHeight();
        }
        int newOverlayHeight = 0;
        if (overlay != null)
        {
            newOverlayHeight = overlay.getHeight();
        }

        this.overlayFillsWidth = overlayFillsWidth;

        // adjust the size and content height
        contentHeight -= prevOverlayHeight;
        usedHeight -= prevOverlayHeight;
        contentHeight += newOverlayHeight;
        usedHeight += newOverlayHeight;
        // The overlay is placed in the layered pane only when the scroll bar moves to the last
        // page.
        this.overlay = overlay;
    }

    /**
     * Updates the default style for the text
     */
    private void updateStyle()
    {
        // StyleContext creates its "default" style itself, so getStyle below finds it.
        if (styleContext == null) {
            styleContext = new StyleContext();
        }

        Style defaultStyle = styleContext.getStyle("default");
        StyleConstants.setFontFamily(defaultStyle, textPane.getFont().getFamily());
        StyleConstants.setFontSize(defaultStyle, textPane.getFont().getSize());
        StyleConstants.setForeground(defaultStyle, KindleColor.black);
        // This only stores the spacing in the style. Paging uses lineHeight from resetPagination.
        StyleConstants.setLineSpacing(defaultStyle, lineSpacing);
    }

    /**
     * Appends text that hasn't been laid out yet, the paged text pane will lay it out and organize the text into pages
     * according to line spacing, margins, etc.
     *
     * @param text            Text to be appended
     * @param attributeSet    Attribute set for the text
     */
    public void appendText(String text, AttributeSet attributeSet)
    {
        // Retrieve the attribute set
        MutableAttributeSet defStyleMutableSet = (MutableAttributeSet) styleContext.getStyle("default").copyAttributes();
        // setViewportSize and resetPagination must be called first, because viewportSize,
        // currentLine and pendingLines are read while appending.
        AttributeSet finalAttributeSet;

        // The default style was copied above, so merging the caller's attributes never changes it.
        if (attributeSet != null) {
            defStyleMutableSet.addAttributes(attributeSet);
            finalAttributeSet = defStyleMutableSet.copyAttributes();
        } else {
            finalAttributeSet = defStyleMutableSet;
        }

        // Set up attributes
        Font font = styleContext.getFont(defStyleMutableSet);
        // Width is measured with the merged font, so a size or family in attributeSet moves the
        // wrap points.
        FontMetrics metrics = textPane.getFontMetrics(font);

        // We will iterate through the lines of text
        BreakIterator lineIter = BreakIterator.getLineInstance();
        // Line-break boundaries are wrap opportunities, so each piece is usually a word with its
        // trailing space, and a newline ends its piece. Empty text yields no pieces.
        lineIter.setText(text);

        int lineStart = lineIter.first();
        int lineEnd   = lineIter.next();

        // Loop through the lines of text
        while (lineEnd != BreakIterator.DONE) {

            // Get the text in the paragraph
            String line = text.substring(lineStart, lineEnd);
            int lineLength = metrics.stringWidth(line);

            // We will check to see if the line actually fits into the view port, if not then we will need to 
            // break it down into character pieces
            if (lineLength > viewportSize.width) {

                // We will iterate through the lines of text
                BreakIterator charIter = BreakIterator.getCharacterInstance();
                // A piece wider than the viewport is split into user-perceived characters,
                // appended one by one, so the word can wrap anywhere.
                charIter.setText(line);

                int lineSegStart = charIter.first();
                int lineSegEnd   = charIter.next();

                // Loop through the line characters
                while (lineSegEnd != BreakIterator.DONE) {
                    // Get the text in the paragraph
                    String lineSegText = line.substring(lineSegStart, lineSegEnd);

                    appendSegment(lineSegText, metrics, finalAttributeSet);

                    // Iterate
                    lineSegStart = lineSegEnd;
                    lineSegEnd = charIter.next();
                }
            } else {
                appendSegment(line, metrics, finalAttributeSet);
            }

            // Iterate
            lineStart = lineEnd;
            lineEnd = lineIter.next();
        }
    }

    /**
     * Appends a string segment to the end of the current line. The string can be as large as a line, or as small as a single character
     * depending on how the text is coming in into the view
     * 
     * @param  str           The string to be added to the text pane at the end of the current line
     * @param  metrics       Font metrics of the text string that is being added
     * @param  attributeSet  The attribute set of the text string that is being added 
     */
    private void appendSegment(final String str, FontMetrics metrics, AttributeSet attributeSet) {
        // Line widths include the margins and any scroll bar width, so they compare directly to
        // the viewport width. Only the one flush that takes usedHeight past the viewport height
        // re-wraps every pending line, since from then on the pages need a scroll bar that narrows
        // the text.
        int strLength = metrics.stringWidth(str);
        // Only a segment ending in a newline ends a line by itself. Every other break comes from
        // width.
        boolean isCarriageReturn = str.endsWith("\n");

        // is the line too wide to fit?
        boolean isLineTooWide = (currentLine.getWidth() + strLength > viewportSize.width); 

        // if the line doesn't need to be flushed then add next segment to the line
        if (!isLineTooWide && !isCarriageReturn) {
            // The segment fits and has no newline, so the line stays open and usedHeight is
            // unchanged.
            currentLine.addSegment(str, attributeSet, strLength);
        }
        else {
            // if the page is full, then add new page
            if ((usedHeight + lineHeight > viewportSize.height) && usedHeight < viewportSize.height) {
                // Add the extra line to the document
                currentLine.addSegment(str, attributeSet, strLength);

                // re-wrap the pending lines to fit the viewport width
                wrapPendingLines();
            }
            // the new characters make the line too wide, so add the current line
            else if (isLineTooWide) {
                // flush the line to our list of lines that needs to be inserted in
                // the document
                pendingLines.add(currentLine);
                // start a new line
                currentLine = new PagedTextPane.Line();
                // The segment that overflowed opens the new line.
                currentLine.addSegment(str, attributeSet, strLength);
            }
            // if carriage return then add new line
            else {
                // The newline stays on the line it ends, and the next segment starts a fresh line.
                currentLine.addSegment(str, attributeSet, strLength);
                pendingLines.add(currentLine);
                currentLine = new PagedTextPane.Line();
            }

            // flush the oldest pending line once the queue is full
            if (pendingLines.remainingCapacity() == 0)
            {
                // This local shadows the field, so the line being built is left alone.
                PagedTextPane.Line currentLine = (PagedTextPane.Line) pendingLines.poll();
                currentLine.flushToDocument();
            }
            // Every line closed in any of the branches adds one line height.
            usedHeight += lineHeight;
        }
     
    }

    /**
     * Clears the list of pages
     */
    public void clearPages()
    {
        // pages is emptied first because resetPagination leaves the page list alone.
        pages.clear();
        resetPagination();
    }

    /**
     * Re-wraps the pending lines and the current line to fit the viewport width
     */
    private void wrapPendingLines()
    {
        // This is set before any Line below is created, so the new lines reserve the scroll bar
        // width. It stays in effect for later lines until resetPagination sets it back to 0.
        scrollBarWidth = UIManager.getInt("ScrollBar.width");

        // wrap the lines
        BlockingQueue tempLines = new LinkedBlockingQueue(pendingLines);
        // The open current line is re-wrapped along with the pending ones.
        tempLines.add(currentLine);
        pendingLines.clear();
        if (tempLines.isEmpty())
        {
            return;
        }
        Line tempLine = (Line) tempLines.poll();
        // Each older line gets the scroll bar width added before it is measured.
        tempLine.addWidth(scrollBarWidth);
        Line lastLine = new Line();
        // move everything that doesn't fit over to the next line
        tempLine.moveOverflowTo(lastLine);
        // After its overflow moves, the first line fits unless its first segment alone is too
        // wide.
        pendingLines.add(tempLine);

        while (!tempLines.isEmpty())
        {
            // pull the next line in to the pending lines
            tempLine = (Line) tempLines.poll();
            tempLine.addWidth(scrollBarWidth);
            // see if the line can be completed
            if (lastLine.fillFrom(tempLine))
            {
                // fillFrom returned true, so text is left in tempLine and lastLine is complete.
                // tempLine, with its remaining text, becomes the next line to fill. When tempLine
                // was emptied, lastLine goes on filling from the following line.
                pendingLines.add(lastLine);
                lastLine = tempLine;
            }
        }

        // The tail can still be too wide, so it is split repeatedly into full lines.
        while (!lastLine.isEmpty())
        {
            // if we still overflow the line, we will add lines until we fill the line, the extra lines
            // should go through the process again
            if (lastLine.getWidth() > viewportSize.width)
            {
                Line nextLine = new Line();
                // move everything that doesn't fit over to the next line
                lastLine.moveOverflowTo(nextLine);
                // the first line of lastLine now fits!
                if (lastLine.isEmpty())
                {
                    lastLine = nextLine;
                    break;
                }
                pendingLines.add(lastLine);
                lastLine = nextLine;
            }
            else
            {
                break;
            }
        }
        // What is left stays open as the current line, so later appends continue it.
        currentLine = lastLine;
    }

    /**
     * Gets the text that the text pane is currently displaying
     *
     * @return Text in the pane
     */
    public String getText()
    {
        // This is the text of the page being shown, not of all pages.
        Document paneDocument = textPane.getDocument();
        try
        {
            return paneDocument.getText(0, paneDocument.getLength());
        }
        catch (Exception e)
        {
            // On failure the error is logged and an empty string returned.
            LOG.warning(e.getMessage());
            return "";
        }
    }

    /**
     * Gets the scroll bar that can be used to control which page gets displayed.
     * Note: You should call finishPage before calling this for the scroll bar to be correct.
     *
     * @return Scrollbar used by the pane
     */
    public JScrollBar getScrollBar()
    {
        return this.scrollBar;
    }

    /**
     * Resets the pagination of the text in this view
     */
    public void resetPagination() {

        // Set up the line height
        Font textFont = textPane.getFont();
        // Line height is the font height plus the spacing factor. Example: a 20 pixel font height
        // with spacing 0.5 gives 30.
        FontMetrics textMetrics = textPane.getFontMetrics(textFont);

        int textHeight = textMetrics.getHeight();
        lineHeight = textHeight + (lineSpacing * textHeight);

        // Reset variables
        scrollBarWidth    = 0;
        pageUsedHeight    = margins.top + margins.bottom;
        int overlayHeight = 0;
        if (overlay != null)
        {
            overlayHeight = overlay.getHeight();
        }
        // usedHeight includes the overlay from the start, while pageUsedHeight does not. Example:
        // margins of 40 plus a 60 pixel overlay give 100.
        usedHeight = pageUsedHeight + overlayHeight;
        contentHeight = (int) Math.ceil(usedHeight);
        // The page list is kept here, and only clearPages empties it.
        currentDocument   = new DefaultStyledDocument(styleContext);
        // scrollBarWidth was reset to 0 above, so this line reserves only the margins.
        currentLine       = new Line();
        pendingLines      = new LinkedBlockingQueue();
    }

    /**
     * Finish off the text layout for this view
     */
    public void finishPage() {

        // height of the overlay, if any
        int overlayHeight = 0;
        if (overlay != null)
        {
            overlayHeight = overlay.getHeight();
        }

        // This is the room for text on one page after margins and overlay. Example: viewport 800,
        // margins 100 and overlay 60 give 640, which at a line height of 35 gives 18 full lines
        // below.
        int pageSpace = viewportSize.height - (margins.top + margins.bottom + overlayHeight);
        int lines = (int)(pageSpace / lineHeight);

        int prewrapSpace = (int)(pageSpace % lineHeight);
        // The leftover space counts as one more line when it can hold the text height without the
        // spacing. Example: 640 % 35 = 10, and with spacing 0.75 the text height is 20, so no line
        // is added.
        if (prewrapSpace > lineHeight / (1f + lineSpacing))
        {
            lines++;
        }

        // make sure we process any line that was unfinished
        if (!currentLine.isEmpty())
        {
          // if the page is full, then add new page
            if ((usedHeight + lineHeight > viewportSize.height) && usedHeight < viewportSize.height)
            {
                // re-wrap the pending lines to fit the viewport width
                wrapPendingLines();
            }
            // After re-wrapping, currentLine may hold only the tail, or nothing.
            if (!currentLine.isEmpty())
            {
                pendingLines.add(currentLine);
                // As in appendSegment, each closed line adds one line height.
                usedHeight += lineHeight;
            }
        }

        // The oldest lines are flushed until at most "lines" remain, so the last page keeps only
        // as many lines as fit beside the overlay.
        while (!pendingLines.isEmpty() && pendingLines.size() > lines)
        {
            // This local shadows the field, as in appendSegment.
            Line currentLine = (Line) pendingLines.poll();
            currentLine.flushToDocument();
        }

        if (balancePages)
        {
            // take lines that would normally be stuck on the next page backwards
            while (!pendingLines.isEmpty() && pageUsedHeight + lineHeight < viewportSize.height && usedHeight > viewportSize.height)
            {
                Line currentLine = (Line) pendingLines.poll();
                currentLine.flushToDocument();
            }
        }
        // start a new page if the content overflows the viewport
        if ((usedHeight > viewportSize.height && (usedHeight - overlayHeight < viewportSize.height)) || contentHeight > viewportSize.height)
        {
            // The current page is closed when the text fits the viewport but not with the overlay,
            // or when the page is already too tall. The remaining lines then start a new page.
            pages.add(currentDocument);
            currentDocument = new DefaultStyledDocument(styleContext);
            pageUsedHeight = margins.top + margins.bottom;
            // A new page starts with the margins plus the overlay height.
            contentHeight = (int) Math.ceil(pageUsedHeight + overlayHeight);
        }

        // all lines that still haven't been added get flushed
        while (!pendingLines.isEmpty())
        {
            ((Line) pendingLines.poll()).flushToDocument();
        }
        // the current document goes into the list of pages

        pages.add(currentDocument);

        // Set the content height to the size of the viewport if there will be pagination
        if (pages.size() > 1) {
            // With several pages the content fills the whole viewport.
            contentHeight = viewportSize.height;
            // Value 1, extent 1 and range 1 to pages.size()+1, so the value runs from 1 to
            // pages.size().
            scrollBar.setValues(1, 1, 1, pages.size() + 1);
            // The scroll bar sits to the right of the text pane in the horizontal box.
            contentPanel.add(scrollBar);
            // finishPage can run more than once, so the flag keeps a single click listener.
            if (!clickListenerAdded) {
                textPane.addMouseListener(new MouseAdapter()
                {
                    @Override
                    public void mouseClicked(MouseEvent aME) {
                        int button = aME.getButton();
                        int pageIndex = scrollBar.getValue();
                        // Button 4 goes back a page and button 3 goes forward, and both stop at
                        // the first and last page.
                        if (button == 4) {
                            if (pageIndex > 1) {
                                scrollBar.setValue(pageIndex - 1);
                            }
                        } else if (button == MouseEvent.BUTTON3) {
                            if (pageIndex < pages.size()) {
                                scrollBar.setValue(pageIndex + 1);
                            }
                        }
                    }
                });
                clickListenerAdded = true;
            }
        }

        if (pages != null && !pages.isEmpty())
        {
            // Each finishPage returns to the first page.
            scrollBar.setValue(1);
        }
    }

    /**
     * Display the current page
     */
    public void showPage() {
        // finishPage must have added at least one page before this is called.
        Document document = pages.get(scrollBar.getValue() - 1); // -1 because scroll bar is 1 indexed
        textPane.setDocument(document);
        document.putProperty(TextAttribute.RUN_DIRECTION, runDirection);
        // A single page needs no scroll bar.
        scrollBar.setVisible(pages != null && pages.size() > 1);
        validate();
        repaint();
    }

    /**
     * A line being built, holding its segments, their attributes and a running width. The width
     * starts at the margins plus the scroll bar width, so it compares directly to
     * viewportSize.width. Example: margins of 30 and 30 with no scroll bar start the width at 60.
     */
    private class Line
    {

        // the attribute sets for each of the text strings in the line
        private Deque<AttributeSet> attributes;
        // the text strings in the line
        private Deque<String>       texts;
        // attributes of the last text string, used for the line break added when flushing
        private AttributeSet lastAttributes;
        // the width of the line so far
        private int width;

        /**
         * A new line starts with margins and scroll bar width
         */
        public Line()
        {
            attributes = new LinkedList();
            texts = new LinkedList();
            lastAttributes = null;
            // scrollBarWidth is read when the line is created, so a later change affects only
            // lines created afterwards.
            addWidth(margins.left + margins.right + scrollBarWidth);
        }

        /**
         * Adds a text string to the end of the line
         *
         * @param newText A text string
         * @param attributeSet the attribute set for the text string
         * @param str_width width of string
         */
        public void addSegment(String newText, AttributeSet attributeSet, int str_width)
        {
            // Null text is rejected here, so later endsWith calls never see null.
            if (newText == null)
            {
                throw new IllegalArgumentException("String cannot be null.");
            }
            texts.addLast(newText);
            attributes.addLast(attributeSet);
            // This keeps the newest segment's attributes for the closing line break.
            lastAttributes = attributeSet;
            width += str_width;
        }

        /**
         * Adds a text string to the start of the line, used during wrapping
         *
         * @param newText A text string
         * @param attributeSet the attribute set for the text string
         * @param str_width the width of the text string
         */
        private void prependSegment(String newText, AttributeSet attributeSet, int str_width)
        {
            if (newText == null)
            {
                throw new IllegalArgumentException("String cannot be null.");
            }
            texts.addFirst(newText);
            attributes.addFirst(attributeSet);
            // Prepending does not change the last segment, so lastAttributes is set only if none
            // was recorded yet.
            lastAttributes = lastAttributes == null ? attributeSet : lastAttributes;
            width += str_width;
        }

        /**
         * Adds all the text strings and their attribute sets to the current document. If this does not fit on the page,
         * the current page gets started
         */
        public void flushToDocument()
        {
            // check for page flip before flushing to the document in case we won't fit
            float pageSpace = viewportSize.height - pageUsedHeight;
            int overlayHeight = 0;
            if (overlay != null)
            {
                overlayHeight = overlay.getHeight();
            }

            // The page is closed when the space left cannot hold the text height, and lineHeight /
            // (1 + lineSpacing) is that height. Example: 35 / 1.75 = 20, so 19 pixels left starts
            // a new page.
            if (pageSpace < lineHeight / (1f + lineSpacing))
            {
                pages.add(currentDocument);
                currentDocument = new DefaultStyledDocument(styleContext);
                pageUsedHeight = margins.top + margins.bottom;
                // A new page starts with the margins plus the overlay height.
                contentHeight = (int) Math.ceil(pageUsedHeight + overlayHeight);
            }
            try
            {
                // This is checked before the loop below drains texts.
                boolean endsWithNewLine = !texts.isEmpty() && texts.peekLast().endsWith("\n");
                while (!texts.isEmpty())
                {
                    String nextString = texts.removeFirst();
                    AttributeSet set = attributes.removeFirst();
                    currentDocument.insertString(currentDocument.getLength(), nextString, set);
                }
                // add a line break if the line doesn't already end with one
                if (!endsWithNewLine)
                {
                    // The break uses the last segment's attributes. A line with no segments has
                    // null lastAttributes and is still written as an empty line.
                    currentDocument.insertString(currentDocument.getLength(), "\n", lastAttributes);
                }
                // The page height advances only when insertion succeeds. A failed insert is logged
                // and leaves the height unchanged.
                pageUsedHeight += lineHeight;
                contentHeight = (int) Math.ceil(pageUsedHeight + overlayHeight);
            }
            catch (BadLocationException e)
            {
                LOG.error("Exception occurred when inserting line into document, this should not happen as we use the document's length and anything >=0 should be valid", e);
            }
        }

        /**
         * Moves the excess text that won't fit in the line to the next line
         *
         * @param nextLine Next line in the list of pending lines
         */
        public void moveOverflowTo(Line nextLine)
        {
            // Segments leave from the end until the line fits or is empty. Only the total width is
            // stored, so each segment is measured again from the default style merged with its own
            // attributes.
            while (!texts.isEmpty() && width > viewportSize.width)
            {
                String text = texts.removeLast();
                AttributeSet set = attributes.removeLast();
                MutableAttributeSet defStyleMutableSet = (MutableAttributeSet) styleContext.getStyle("default").copyAttributes();
                if (set != null)
                {
                    defStyleMutableSet.addAttributes(set);
                }
                Font font = styleContext.getFont(defStyleMutableSet);
                FontMetrics metrics = textPane.getFontMetrics(font);
                int strLength = metrics.stringWidth(text);
                width -= strLength;
                // Prepending keeps the moved segments in their original order on the next line.
                nextLine.prependSegment(text, set, strLength);
            }
        }

        /**
         * Takes as much text needed to fill the current line
         *
         * @param nextLine Next line in the list of pending lines
         * @return true if the next line isn't empty after we take as much text as possible to fill this line
         */
        public boolean fillFrom(Line nextLine)
        {
            // A line that already ends in a newline takes nothing more.
            boolean completeLine = !texts.isEmpty() && texts.peekLast().endsWith("\n");
            if (width < viewportSize.width)
            {
                while (!nextLine.texts.isEmpty() && !completeLine)
                {
                    String text = nextLine.texts.removeFirst();
                    AttributeSet set = nextLine.attributes.removeFirst();
                    MutableAttributeSet defStyleMutableSet = (MutableAttributeSet) styleContext.getStyle("default").copyAttributes();
                    if (set != null)
                    {
                        defStyleMutableSet.addAttributes(set);
                    }
                    Font font = styleContext.getFont(defStyleMutableSet);
                    FontMetrics metrics = textPane.getFontMetrics(font);
                    int strLength = metrics.stringWidth(text);
                    // The width is taken off before the fit test, and prependSegment adds it back
                    // if the segment is returned.
                    nextLine.width -= strLength;
                    completeLine = text.endsWith("\n");
                    // Reaching the viewport width exactly also counts as not fitting.
                    if ((width + strLength) >= viewportSize.width)
                    {
                        nextLine.prependSegment(text, set, strLength);
                        break;
                    }
                    addSegment(text, set, strLength);
                }
            }
            else
            {
                // if we don't fit then move the overflow to the next line
                moveOverflowTo(nextLine);
            }
            // True means text was left over, so this line is full.
            return !nextLine.texts.isEmpty();
        }

        /**
         * Gets the width of the current line
         *
         * @return line width in pixels
         */
        public int getWidth()
        {
            return width;
        }

        /**
         * add to the line width
         *
         * @param w amount to add to the line width in pixels
         */
        public void addWidth(int w)
        {
            width += w;
        }

        /**
         * see if any text have been added to the line
         *
         * @return true if no text has been added, false if some text has been added
         */
        public boolean isEmpty()
        {
            // Only segments count here, and the starting margin width is ignored.
            return texts.isEmpty();
        }

    }

    /** Sets the language of the text from its language tag, e.g. "en-US". */
    public void setLanguageTag(String languageTag)
    {
        setTextLocale(LanguageTag.toLocale(languageTag));
    }

    public void setLanguage(String languageTag)
    {
        setLanguageTag(languageTag);
    }

    /** Replaces the text with the given one, laid out from the first page. */
    public void setHtml(String text, AttributeSet attributeSet)
    {
        clearPages();
        appendText(text, attributeSet);
    }

    public void setPageSize(Dimension size) { setViewportSize(size); }
    public void setFixedSize(Dimension size) { setViewportSize(size); }
    public void setBottomComponent(JComponent overlay, boolean overlayFillsWidth) { setOverlay(overlay, overlayFillsWidth); }
    public void setPartialIndicator(JComponent overlay, boolean overlayFillsWidth) { setOverlay(overlay, overlayFillsWidth); }
    public void paginate() { finishPage(); }
    public void endContent() { finishPage(); }
    public void endPage() { finishPage(); }
    public void finishText() { finishPage(); }
    public void beginContent() { resetPagination(); }
    public void startPage() { resetPagination(); }
    public void prepare() { resetPagination(); }
    public void clearContent() { clearPages(); }
    public void clearText() { clearPages(); }
    public void setInsets(Insets insets) { setMargins(insets); }
    public void setTextInsets(Insets insets) { setMargins(insets); }
    public void addText(String text, AttributeSet attributeSet) { appendText(text, attributeSet); }
    public int getContentHeight() { return getPageHeight(); }
}
