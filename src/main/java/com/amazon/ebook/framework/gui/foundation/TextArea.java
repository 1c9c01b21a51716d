/*
 * Lays the widget's text out as wrapped lines that fit between the left and right text margins,
 * paints the lines that fit vertically, and moves the cursor between lines for five-way
 * navigation. createLine is the single layout step: it reads from the shared read position and
 * advances it. updateLines, countLines and getAllLines are built on it, and the latter two save
 * and restore that position around their scans. setBounds sizes the line window through
 * updateDisplayableLines, drawSelf picks which part of the text to show and paints it, and pageUp,
 * pageDown and moveCursorTo keep the cursor's pixel column while moving it. setFont, which the
 * constructor calls, creates the metrics that every width and baseline calculation needs.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Inherited fields visibleLines and scrollOffset hold the horizontal and vertical alignment codes
 * read by getHorizontalOffset and getVerticalLineOffset. marginTop and marginLeft bound the text
 * from above and below in every height calculation here.
 */
public class TextArea extends BaseWidget
{
    private static final Log logger;
    /**
     * Passed to logger.error whenever a navigation method cannot find a line marked with the
     * cursor in the current window.
     */
    private static final LogEvent cursorNotFoundMessage;
    /**
     * When true and five-way mode is off, setFont stores a font whose family name has been passed
     * through FontManager.mapFontName.
     */
    private boolean fontMapping;
    /**
     * Set to true by createLine each time it consumes a newline-terminated segment.
     */
    protected boolean hardBreak;
    /**
     * Pixel height of one line without the extra spacing. setFont derives it from the metrics
     * unless lineHeightLocked is set. Nearly every vertical calculation uses the span lineHeight +
     * leading.
     */
    private int lineHeight;
    /**
     * Extra pixels added below each line, loaded from the textarea.leading resource. drawCursor
     * also uses it to decide whether the cursor may extend below the descent.
     */
    private int leading;
    private boolean lineHeightLocked;
    /**
     * Only takes effect while limitToMaxLines is true. countLines then stops counting at this
     * value, and createLine puts the indicator text on line maxLines-1.
     */
    protected int maxLines;
    protected boolean limitToMaxLines;
    /**
     * Switches typed keys to handleFiveWayKey, makes setFont skip font mapping, and makes
     * keyboardRequested and keyboardStopping return false.
     */
    private boolean fiveWayMode;
    /**
     * Number of whole lines that fit in the bounds, recomputed by setBounds. updateLines builds
     * exactly this many lines, and drawSelf paints rows 0 to displayableLines-1.
     */
    private int displayableLines;
    /**
     * Current window of wrapped lines read from the read position, at most one of which has
     * cursorHere set. It stays null until updateLines runs; setText and setDrawing reset it to
     * force a rebuild.
     */
    protected Line[] lines;
    /**
     * Metrics for the current font, created in setFont. They supply ascent, descent and the widths
     * used when the inherited textMetrics is null.
     */
    protected com.amazon.ebook.util.text.TextMetrics metrics;
    /**
     * Loaded together with indicatorFont and indicatorWidth by loadIndicatorResources, only once,
     * on the first call that finds this field null.
     */
    private String indicatorText;
    private Font indicatorFont;
    /**
     * Pixel width of indicatorText drawn in indicatorFont, and 0 until loadIndicatorResources
     * runs. It is reserved on every line under limitToMaxLines and widens the margins in
     * setShowMoreTextIndicators.
     */
    protected int indicatorWidth;
    private boolean showMoreIndicators;
    /**
     * Records whether the input handler was active when the last key was pressed. setDrawing(true)
     * discards the lines when it was active then but no longer is.
     */
    private boolean focusBeforeKey;
    /**
     * When false, the text, line and blank paint paths draw over whatever is already in the
     * graphics, with no background fill.
     */
    protected boolean paintBackground;
    /**
     * Shared by all instances and reloaded by the constructor, getFont and loadIndicatorResources
     * before each read.
     */
    private static ResourceBundle resources;
    
    /**
     * Leaves displayableLines at 0, so nothing can be painted until setBounds gives the widget a
     * size.
     */
    public TextArea() {
        this.fontMapping = true;
        this.hardBreak = false;
        this.lineHeight = 0;
        this.leading = 0;
        this.lineHeightLocked = false;
        this.maxLines = 0;
        this.limitToMaxLines = false;
        this.fiveWayMode = false;
        this.showMoreIndicators = false;
        this.paintBackground = true;
        TextArea.resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        // getFont loads the default font from the bundle when none is set. Passing it through
        // setFont builds the metrics and the line height that createLine, getBaselineOffset and
        // drawCursor read.
        this.setFont(this.getFont());
        this.setAltShortcutsEnabled(false);
        // The input handler must be enabled for keyPressed to offer it each key first.
        this.inputHandler.setEnabled(true);
        this.setMinColumns((Integer)TextArea.resources.getObject("textarea.margin.left"));
        this.setColumns((Integer)TextArea.resources.getObject("textarea.margin.right"));
        this.setMarginTop((Integer)TextArea.resources.getObject("textarea.margin.top"));
        this.setMarginLeft((Integer)TextArea.resources.getObject("textarea.margin.bottom"));
        // The leading is set after the font, so setFont's line height never includes it. The two
        // are added only where a line span is computed.
        this.setLeading((Integer)TextArea.resources.getObject("textarea.leading"));
    }
    
    @Override
    public void hideKeyboard() {
        if (this.keyboardWidget != null) {
            this.window.remove(this.keyboardWidget);
            this.keyboardWidget = null;
        }
        this.keyboardOwner = null;
        this.model = null;
    }
    
    /**
     * Affects only later setFont calls. The font already stored keeps its mapped or unmapped name.
     */
    public synchronized void setFontMappingDisabled(final boolean disabled) {
        this.fontMapping = !disabled;
    }
    
    @Override
    public void setBounds(final int x, final int y, final int width, final int height) {
        super.setBounds(x, y, width, height);
        this.updateDisplayableLines();
        if (Log.isDebugEnabled()) {
            TextArea.logger.log(0, new StringBuffer().append("bounds set, heigh=").append(height).append(" displayable lines=").append(this.displayableLines).append(" line height=").append(this.lineHeight).toString());
        }
    }
    
    @Override
    protected void setDrawing(final boolean drawing) {
        super.setDrawing(drawing);
        if (drawing) {
            if (this.focusBeforeKey && !this.inputHandler.isActive()) {
                this.lines = null;
            }
        }
        else if (this.lines == null) {
            this.updateLines();
        }
    }
    
    @Override
    protected void drawContents(final Graphics g) {
        TextModel activeModel = null;
        // model is chosen when canShowPrefill is true. Otherwise prefillModel is chosen if
        // shouldShowPrefill is true. With neither, nothing is drawn.
        if (this.canShowPrefill()) {
            activeModel = this.model;
        }
        else if (this.shouldShowPrefill()) {
            activeModel = this.prefillModel;
        }
        if (activeModel != null) {
            final Dimension preferred = activeModel.getPreferredSize(g);
            final Dimension available = this.getBounds().getSize();
            // Only the widths are compared. A too-wide model also takes the widget's full height
            // rather than its own preferred height.
            final Dimension size = (preferred.width > available.width) ? available : preferred;
            final int modelX = this.bounds.x + (this.bounds.width - size.width) / 2;
            final int modelY = this.getLineY(0);
            int offsetX = this.minColumns;
            int offsetWidth = this.columns;
            // Equality holds whenever the preferred size was kept, so a fitting model gets no
            // margin offsets.
            if (size.equals(preferred)) {
                offsetX = (offsetWidth = 0);
            }
            activeModel.setBounds(modelX + offsetX, modelY, size.width - offsetWidth, size.height);
            activeModel.setBackgroundColor(this.getBackgroundColor());
            activeModel.setForegroundColor(this.getForegroundColor());
            activeModel.setHintColor(this.getHintColor());
            activeModel.draw(g);
        }
    }
    
    protected void paintContent(final Graphics g) {
        this.drawSelf(g);
    }

    public void drawSelf(final Graphics g) {
        // With no whole line fitting, nothing is drawn, not even the model.
        if (this.displayableLines <= 0) {
            return;
        }
        // The partial path needs both the drawing flag and non-empty text. Text with the flag off
        // falls through to the full path.
        boolean drawable = this.drawing;
        if (Log.isDebugEnabled()) {
            TextArea.logger.debug("drawSelf - enter");
        }
        final String currentText = this.getText();
        if (Log.isDebugEnabled()) {
            TextArea.logger.debug(new StringBuffer().append("drawSelf - input=").append(currentText).append(", focus=").append(this.hasFocus() ? "TRUE" : "FALSE").toString());
        }
        // readPos is the read position the method puts back at the end, after the scans below have
        // moved it.
        int readPos = this.getReadPosition();
        if (this.getCursorPosition() < readPos) {
            // When the cursor lies above the current read position, reading restarts 200
            // characters before it, clamped at 0, so the lines around the cursor can be rebuilt
            // without scanning from the start of the text.
            readPos = this.getCursorPosition() - 200;
            if (readPos < 0) {
                readPos = 0;
            }
            this.seek(readPos);
        }
        // Rebuilds the window from the current read position and returns the indices of the rows
        // to repaint. It leaves the read position just after the last visible line.
        final List changedLines = this.updateLines();
        drawable = drawable && currentText.length() > 0;
        // The partial path redraws only the lines updateLines reported as changed. It is used when
        // the cursor sits above the read window, or when the window has reached the end of the
        // text and its last line has no trailing newline.
        if (drawable && (this.getCursorPosition() < this.getReadPosition() || (this.getReadPosition() == this.length() && !this.lines[this.displayableLines - 1].endsWithNewline))) {
            if (Log.isDebugEnabled()) {
                TextArea.logger.debug("drawSelf - partial");
            }
            int index = 0;
            // Vertical mode 1 centers the lines using countLines, so the first line's top can move
            // as text changes. The band from the widget's top to the first line is refilled with
            // the background each time.
            if (this.getScrollOffset() == 1) {
                final int topY = this.getLineY(0);
                final Graphics clip = g.create(this.bounds.x, this.bounds.y, this.bounds.width, topY);
                clip.setColor(this.getBackgroundColor());
                clip.fillRect(0, 0, this.bounds.width, topY);
            }
            final Iterator changeIterator = changedLines.iterator();
            while (changeIterator.hasNext()) {
                index = (Integer)changeIterator.next();
                // Each changed row is painted through its own clip, so rows outside the list keep
                // what is already drawn.
                this.drawLine(g, index);
                // Update rectangles are queued only when the widget is attached to a window. Each
                // one covers exactly the row's span of lineHeight + leading.
                if (this.window != null) {
                    final int lineY = this.getLineY(index);
                    final Rectangle updateRect = new Rectangle(this.bounds.x, lineY, this.bounds.width, this.lineHeight + this.leading);
                    this.window.addUpdateRect(updateRect);
                    if (Log.isDebugEnabled()) {
                        TextArea.logger.debug(new StringBuffer().append("TextArea added update rect ").append(updateRect).toString());
                    }
                }
            }
        }
        else if (currentText != null && currentText.length() > 0) {
            if (Log.isDebugEnabled()) {
                TextArea.logger.debug("drawSelf - full");
            }
            // Scrolling is recomputed only when the cursor is at or after the read position.
            // Otherwise the window already starts at or before the cursor from the seek above, and
            // only the repaint follows.
            if (this.getCursorPosition() >= this.getReadPosition()) {
                final ArrayList collected = new ArrayList();
                // While text is being inserted, the current window is reused as the first
                // collected lines, and reading continues from where updateLines stopped. Otherwise
                // the whole text is scanned again from position 0.
                if (this.isInsertingText()) {
                    if (Log.isDebugEnabled()) {
                        TextArea.logger.debug("drawSelf - full - appendString");
                    }
                    final int count = this.lines.length;
                    int copied = 0;
                    int index2 = copied;
                    // The copy loop takes every row of lines, in order.
                    while (index2 < count) {
                        collected.add(this.lines[copied]);
                        index2 = ++copied;
                    }
                }
                else {
                    if (Log.isDebugEnabled()) {
                        TextArea.logger.debug("drawSelf - full - no appendString");
                    }
                    this.seek(0);
                }
                final int textLength = this.length();
                Line newLine;
                // Lines are created until the one holding the cursor has been collected. For text
                // "ab\ncd" with the cursor at 5: "ab" ends at 3, which is at most 5 and before the
                // end, so reading continues. "cd" ends at 5, the text length, so it is the last
                // line. With text "ab\n" and the cursor at 3, the newline-ended "ab" forces one
                // more, empty line.
                do {
                    newLine = this.createLine(0);
                    collected.add(newLine);
                } while ((newLine.endIndex == this.getCursorPosition() && newLine.endsWithNewline) || (newLine.endIndex < textLength && newLine.endIndex <= this.getCursorPosition()));
                int total;
                // This keeps the last displayableLines collected lines on screen. For example, 7
                // collected lines with 5 displayable gives firstVisible = 2, so the window scrolls
                // to put the cursor line at the bottom.
                final int firstVisible = ((total = collected.size()) > this.displayableLines) ? (total - this.displayableLines) : 0;
                // The new read position is the start of the first line that stays on screen.
                // updateLines then rebuilds the window from there.
                readPos = ((Line)collected.get(firstVisible)).startIndex;
                this.seek(readPos);
                this.updateLines();
            }
            // The graphics are clipped to the widget, which is why each row is drawn with a y
            // offset of 0.
            final Graphics textG = g.create(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
            if (this.paintBackground) {
                textG.setColor(this.getBackgroundColor());
                textG.fillRect(0, 0, this.bounds.width, this.bounds.height);
            }
            textG.setColor(this.getForegroundColor());
            textG.setFont(this.getFont());
            int row;
            int index3;
            // Every displayable row is painted, including rows past the end of the text, whose
            // lines are empty.
            for (row = (index3 = 0); index3 < this.displayableLines; index3 = ++row) {
                this.drawLineText(textG, row, 0);
            }
            textG.dispose();
        }
        else {
            // Reached only for empty or null text. The rows are still drawn, so on empty text
            // updateLines has marked row 0 with the cursor and drawLineText draws it.
            final Graphics blankG = g.create(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
            if (this.paintBackground) {
                blankG.setColor(this.getBackgroundColor());
                blankG.fillRect(0, 0, this.bounds.width, this.bounds.height);
            }
            blankG.setColor(this.getForegroundColor());
            blankG.setFont(this.getFont());
            int row2;
            int index4;
            for (row2 = (index4 = 0); index4 < this.displayableLines; index4 = ++row2) {
                this.drawLineText(blankG, row2, 0);
            }
            blankG.dispose();
        }
        // The read position is restored so that drawing leaves the reading state where the scroll
        // logic left it. drawContents then paints any model on top of the text.
        this.seek(readPos);
        this.drawContents(g);
    }
    
    /**
     * Paints one row inside a clip the height of one line span. For example, passing lineY -
     * bounds.y as the offset makes drawLineText's baseline equal getVerticalLineOffset(i) -
     * (getVerticalLineOffset(i) - getBaselineOffset()), which is getBaselineOffset within the
     * clip.
     */
    private void drawLine(final Graphics g, final int lineIndex) {
        final int lineY = this.getLineY(lineIndex);
        final Rectangle lineRect = new Rectangle(this.bounds.x, lineY, this.bounds.width, this.lineHeight + this.leading);
        final Graphics lineG = g.create(lineRect.x, lineRect.y, lineRect.width, lineRect.height);
        if (this.paintBackground) {
            lineG.setColor(this.getBackgroundColor());
            lineG.fillRect(0, 0, lineRect.width, lineRect.height);
        }
        lineG.setColor(this.getForegroundColor());
        lineG.setFont(this.getFont());
        this.drawLineText(lineG, lineIndex, lineY - this.bounds.y);
        lineG.dispose();
    }
    
    /**
     * Converts a row's baseline offset into the window y of the row's top. For example, in
     * vertical mode 0 with marginTop 10, lineHeight 20, leading 4 and descent 5 (baseline offset
     * 15), row 2 has its baseline at 15 + 10 + 48 = 73 and its top at bounds.y + 58.
     */
    protected int getLineY(final int index) {
        return this.bounds.y + this.getVerticalLineOffset(index) - this.getBaselineOffset();
    }
    
    /**
     * Draws one row's background highlight, text, cursor and overflow indicators at the baseline
     * getVerticalLineOffset(lineIndex) - yOffset. yOffset is the distance from the widget's top to
     * the clip's top.
     */
    protected void drawLineText(final Graphics g, final int lineIndex, final int yOffset) {
        if (g == null || lineIndex < 0 || yOffset < 0) {
            throw new IllegalArgumentException("Illegal arguments passed.");
        }
        // Without a built window there is nothing to draw, so the call returns quietly rather than
        // failing.
        if (this.lines == null) {
            return;
        }
        final int baseY = this.getVerticalLineOffset(lineIndex) - yOffset;
        final Line line = this.lines[lineIndex];
        final String lineText = line.text;
        final int startX = this.getHorizontalOffset(line.text);
        final int lineHeight = this.getLineHeight();
        final int leading = this.getLeading();
        final com.amazon.ebook.util.unicode.UnicodeGraphics unicodeMetrics = this.getTextMetrics(g);
        // While the keyboard is open, every row that starts before the end of the text is filled
        // with the prefill color. The fill covers the text width on the cursor row and
        // bounds.width - startX + minColumns on other rows.
        if (this.isKeyboardOpen() && line.startIndex < this.length()) {
            final Color savedColor = g.getColor();
            g.setColor(this.getPrefillColor());
            final int selWidth = line.cursorHere ? unicodeMetrics.stringWidth(lineText) : (this.bounds.width - startX + this.getMinColumns());
            g.fillRect(startX, baseY - this.getBaselineOffset(), selWidth, lineHeight + leading);
            g.setColor(savedColor);
        }
        this.drawText(g, lineIndex, baseY, lineText, startX);
        // The offset counts the characters between the cursor and the line end, excluding the
        // consumed newline. For example, line "hello" from 10 to 16 with newlineLength 1 and the
        // cursor at 13 gives 16 - 13 - 1 = 2, so the cursor is drawn after "hel". A negative
        // offset puts it at the line's start.
        if (this.isEditable() && line.cursorHere) {
            int cursorOffset;
            if ((cursorOffset = line.endIndex - this.getCursorPosition() - line.newlineLength) >= 0) {
                final String beforeCursor = lineText.substring(0, lineText.length() - cursorOffset);
                this.drawCursor(g, unicodeMetrics.stringWidth(beforeCursor) + this.getHorizontalOffset(lineText), baseY, this.metrics.getDescent());
            }
            else {
                this.drawCursor(g, this.getHorizontalOffset(lineText), baseY, this.metrics.getDescent());
            }
        }
        // The left indicator goes only on the first visible row when text starts before it, and
        // the right one only on the last displayable row when text or an empty line follows it.
        if (this.showMoreIndicators && lineIndex == 0 && this.hasPrecedingText(this.lines[lineIndex])) {
            this.drawLeftIndicator(g, baseY);
        }
        if (this.showMoreIndicators && lineIndex == this.getDisplayableLines() - 1 && this.hasFollowingText(this.lines[lineIndex])) {
            this.drawRightIndicator(g, baseY);
        }
    }
    
    /**
     * The visible text drops one trailing carriage return and shows tabs as spaces, so neither is
     * drawn as a glyph.
     */
    protected void drawText(final Graphics g, final int lineIndex, final int y, final String text, final int x) {
        String printable = text;
        if (text.length() > 0 && printable.charAt(printable.length() - 1) == '\r') {
            printable = printable.substring(0, printable.length() - 1);
        }
        this.getTextMetrics(g).drawString(printable.replace('\t', ' '), x, y);
    }
    
    protected int stringWidth(final String text) {
        // The inherited textMetrics takes priority whenever it is set. Otherwise this widget's own
        // metrics from setFont are used.
        if (this.textMetrics != null) {
            return this.textMetrics.stringWidth(text);
        }
        return this.metrics.stringWidth(text);
    }
    
    // Rebuilds the visible lines, marks the one holding the cursor and returns the indices to redraw.
    protected synchronized List updateLines() {
        final ArrayList changed = new ArrayList();
        // Always sized to the current displayableLines, so after a resize the new window has the
        // new length.
        final Line[] newLines = new Line[this.displayableLines];
        boolean cursorFound = false;
        boolean cursorPending = false;
        int i = 0;
        while (i < this.displayableLines) {
            // Each createLine call advances the read position past its line, so row i + 1 starts
            // where row i ended.
            final Line current = newLines[i] = this.createLine(i);
            if (!cursorFound) {
                // A pending cursor goes to this row. For example, with text "ab\ncd" and the
                // cursor at 3, row 0 "ab" ends at 3 with a newline, so row 1 gets cursorHere. If
                // the cursor lies outside the window, no row is marked and findCursorLine returns
                // -1.
                if (cursorPending) {
                    cursorPending = false;
                    current.cursorHere = true;
                    cursorFound = true;
                }
                else if (current.endIndex == this.getCursorPosition()) {
                    // The cursor at the very end of text without a trailing newline stays on this
                    // line. Otherwise a cursor sitting right after a newline or a wrap belongs to
                    // the following line.
                    if (current.endIndex >= this.length() && !current.endsWithNewline) {
                        current.cursorHere = true;
                        cursorFound = true;
                    }
                    else {
                        cursorPending = true;
                    }
                }
                else if (current.endIndex > this.getCursorPosition() && current.startIndex <= this.getCursorPosition()) {
                    current.cursorHere = true;
                    cursorFound = true;
                }
            }
            // Because i is always less than newLines.length, this test is always true, so every
            // index is reported as changed.
            if (this.lines == null || i < newLines.length || this.lines[i] == null || !this.lines[i].equals(newLines[i])) {
                changed.add(new Integer(i));
            }
            ++i;
        }
        // The previous lines are replaced wholesale. Callers indexing lines must use the new
        // length, which equals displayableLines.
        this.lines = newLines;
        // The indices come in ascending order, and drawSelf repaints them in that order.
        return changed;
    }
    
    /**
     * Distance from a line's top to its baseline. With the default line height, this equals the
     * font leading plus the maximum ascent.
     */
    public int getBaselineOffset() {
        return this.getLineHeight() - this.metrics.getDescent();
    }
    
    /**
     * Returns the pixel height needed to show every wrapped line of the text at the current width.
     * For example, 3 lines with lineHeight 20, leading 4 and top and bottom margins of 10 need 10
     * + 72 + 10 = 92.
     */
    public int getRequiredHeight() {
        final int lineCount = this.countLines();
        if (Log.isDebugEnabled()) {
            TextArea.logger.debug(new StringBuffer().append("Lines required=").append(lineCount).toString());
        }
        final int linesHeight = (this.lineHeight + this.leading) * lineCount;
        // marginLeft is used here as the bottom margin; the constructor loads it from
        // textarea.margin.bottom.
        return this.marginTop + linesHeight + this.marginLeft;
    }
    
    /**
     * Counts the wrapped lines of the whole text at the current width by scanning from position 0,
     * and then restores the read position. Empty text gives 0. Text "ab\n" gives 2, counting the
     * empty line after the newline.
     */
    public int countLines() {
        final int savedPos = this.getReadPosition();
        this.seek(0);
        int count = 0;
        while (!this.isAtEnd()) {
            // With limitToMaxLines set, the count is capped at maxLines even if more text remains.
            if (this.limitToMaxLines && count >= this.maxLines) {
                count = this.maxLines;
                break;
            }
            ++count;
            // createLine is called only to advance the read position past one line; its result is
            // inspected just for a trailing newline. A final line that ends in a newline adds an
            // extra empty line, since the cursor can sit after it.
            final Line skipped = this.createLine(count);
            if (this.isAtEnd() && skipped.endsWithNewline) {
                ++count;
            }
        }
        // Restoring the position lets drawSelf and the layout methods call this in the middle of
        // their own reading.
        this.seek(savedPos);
        return count;
    }
    
    /**
     * Paints the cursor as a bar from the ascent above the baseline to the descent below it. It
     * does nothing unless the widget is editable.
     */
    protected void drawCursor(final Graphics g, final int x, final int y, final int descent) {
        if (!this.isEditable()) {
            return;
        }
        final int indicatorGap = 2;
        final int indicatorPad = 2;
        final int arc = 6;
        final int top = y - this.metrics.getAscent();
        int bottom = y + this.metrics.getDescent();
        // The cursor is stretched 2 pixels below the descent only when the leading leaves at least
        // that much room, so it does not overlap the next line.
        if (this.getLeading() >= 2) {
            bottom += 2;
        }
        // With the keyboard closed the cursor is painted outlined, and with it open it is painted
        // filled. The color and background are passed on for that choice.
        final boolean outlined = !this.isKeyboardOpen();
        CursorPainter.paintCursor(g, this.getCursorColor(), outlined, this.getBackgroundColor(), x, top, bottom, 6, 2, 2);
    }
    
    /**
     * Returns the baseline y of a row relative to the widget's top for vertical mode 0, 1 or 2,
     * and 0 for any other mode. Modes 1 and 2 call countLines each time, which scans the whole
     * text.
     */
    protected int getVerticalLineOffset(final int lineIndex) {
        int offset = 0;
        final int lineSpan = (this.lineHeight + this.leading) * lineIndex;
        switch (this.scrollOffset) {
            // Rows are stacked down from the top margin. With marginTop 10, baseline offset 15 and
            // a span of 24, row 1's baseline is 15 + 10 + 24 = 49.
            case 0: {
                offset = this.getBaselineOffset() + this.marginTop + lineSpan;
                break;
            }
            case 1: {
                // Centered mode uses at least one line height even when the text is empty, so the
                // vertical offset stays defined.
                final int filledLines = Math.max(1, Math.min(this.countLines(), this.displayableLines)) * (this.lineHeight + this.leading);
                // The free height is split evenly above and below the block of lines. For example,
                // height 200, margins 10 and 10, and 3 lines of span 24 give (200 - 20 - 72) / 2 =
                // 54 extra pixels above row 0.
                offset = this.getBaselineOffset() + this.marginTop + lineSpan + (this.bounds.height - this.marginTop - this.marginLeft - filledLines) / 2;
                break;
            }
            case 2: {
                // For example, with 3 lines shown, height 200, bottom margin 10 and span 24, row 0
                // has 3 spans below its top and its baseline at 200 - 10 - 72 + baseline offset.
                // Row 2 has 1 span, at 200 - 10 - 24 + baseline offset.
                final int shown = Math.min(this.countLines(), this.displayableLines);
                int remaining = shown - lineIndex;
                if (remaining <= 0) {
                    // Bottom-aligned mode stacks the shown lines upward from the bottom margin. A
                    // line index past the shown count falls back to lineIndex+1 spans.
                    remaining = lineIndex + 1;
                }
                final int lineSpan2 = (this.lineHeight + this.leading) * remaining;
                offset = this.bounds.height - this.marginLeft - lineSpan2 + this.getBaselineOffset();
                return offset;
            }
        }
        return offset;
    }
    
    /**
     * Returns the x of a line's first character relative to the widget's left edge, based on the
     * alignment code. Codes other than 1, 3 and 4 give 0.
     */
    protected int getHorizontalOffset(final String text) {
        int offset = 0;
        switch (this.visibleLines) {
            case 1: {
                final int textWidth = this.stringWidth(text);
                // Centered: for example, width 300, margins 10 and 10, and text width 100 give 10
                // + (300-10-10-100)/2 = 100.
                offset = this.minColumns + (this.bounds.width - this.columns - this.minColumns - textWidth) / 2;
                break;
            }
            case 3: {
                offset = this.minColumns;
                break;
            }
            // Right-aligned: the text ends at the right margin. For example, width 300, right
            // margin 10 and text width 100 give 190.
            case 4: {
                final int textWidth2 = this.stringWidth(text);
                offset = this.bounds.width - this.columns - textWidth2;
                return offset;
            }
        }
        return offset;
    }

    // Reads text from the current read position until the next line is full or ends with a newline.
    protected Line createLine(final int lineIndex) {
        // Loading here means indicatorWidth is known before the first width reservation below.
        // After the first load the call returns at once.
        this.loadIndicatorResources();
        final StringBuffer lineBuilder = new StringBuffer();
        final int fullWidth;
        // minColumns and columns act as the left and right text margins; the constructor loads
        // them from textarea.margin.left and textarea.margin.right.
        int avail = fullWidth = this.getBounds().width - this.minColumns - this.columns;
        if (this.limitToMaxLines) {
            // When lines are capped, room is reserved on every line for the indicator text, which
            // is appended to the last allowed line.
            avail -= this.indicatorWidth;
        }
        // A nonpositive width would make wrapping impossible, since nothing could ever fit. For
        // this reason the bounds must be set wider than both margins before any line is built.
        if (avail < 1) {
            throw new IllegalArgumentException("the available text width cannot be zero or negative!");
        }
        // startPos and the read position after reading become the new line's start and end
        // offsets.
        final int startPos = this.getReadPosition();
        // The line ends in one of three ways: a segment does not fit, a segment ends in a newline,
        // or the text runs out.
        while (this.hasMoreText()) {
            final String next = this.getNextLine();
            // Segments are measured whole. For example, with 100 pixels available and segment
            // widths 40, 40 and 30, the first two fit and leave 20, so the third is left for the
            // next line.
            int nextWidth = (null == next) ? 0 : this.stringWidth(next);
            if (avail < nextWidth) {
                if (lineBuilder.length() > 0) {
                    // The indicator is added only when this line has content, wraps, and is at
                    // index maxLines - 1. The room for it was taken off avail above.
                    if (this.limitToMaxLines && lineIndex == this.maxLines - 1) {
                        lineBuilder.append(this.indicatorText);
                    }
                }
                else if (null != next) {
                    // For example, with 50 pixels and a segment "abcdefgh" of 10-pixel characters,
                    // the loop stops at fit 5, where the width reaches 50. Then 4 characters, 40
                    // pixels, are read onto this line.
                    int fit = 0;
                    // A single segment wider than the line is split by characters. fit ends at the
                    // first prefix reaching the width, so fit-1 characters are taken, with at
                    // least 1 so reading always advances.
                    while (fit < next.length() && this.stringWidth(next.substring(0, fit)) < avail) {
                        ++fit;
                    }
                    final String piece = this.readChars(Math.max(1, fit - 1));
                    lineBuilder.append(piece);
                    avail -= this.stringWidth(piece);
                }
                // When a line is already partially filled and the next segment does not fit, the
                // segment is left unread for the next line.
                return new Line(lineBuilder.toString(), startPos, this.getReadPosition(), false, fullWidth - avail);
            }
            // A segment that fits is consumed whole, so the read position moves by its full
            // length, including any newline characters.
            this.setReadPosition(this.getReadPosition() + next.length());
            if (next.endsWith("\n")) {
                // The newline is consumed but excluded from the line text. newlineLength records 1
                // or 2 characters so that cursor math can skip them.
                final int newlineLen = next.endsWith("\r\n") ? 2 : 1;
                final String body = next.substring(0, next.length() - newlineLen);
                lineBuilder.append(body);
                this.hardBreak = true;
                // xOffset ends up as fullWidth - avail, the pixel width this line's text uses.
                avail -= this.metrics.stringWidth(body);
                final Line hard = new Line(lineBuilder.toString(), startPos, this.getReadPosition(), true, fullWidth - avail);
                hard.newlineLength = newlineLen;
                return hard;
            }
            lineBuilder.append(next);
            nextWidth = this.stringWidth(next);
            avail -= nextWidth;
        }
        // Running out of text returns what was collected without a newline flag. At the end of the
        // text this is an empty line whose start and end are both the text length.
        return new Line(lineBuilder.toString(), startPos, this.getReadPosition(), false, fullWidth - avail);
    }
    
    /**
     * Fits as many full line spans as the height allows between the top and bottom margins. For
     * example, height 200, margins 10 and 10, and span 24 give 180 / 24 = 7 lines. If not even one
     * span fits, the line height alone is tried. For example, height 40, margins 10 and 10, and
     * lineHeight 18 with leading 4 give 20 / 22 = 0, then 20 / 18 = 1.
     */
    private synchronized void updateDisplayableLines() {
        final int height = this.getBounds().height;
        final int span = this.lineHeight + this.leading;
        this.displayableLines = 0;
        if (span != 0) {
            this.displayableLines = (height - this.marginTop - this.marginLeft) / span;
        }
        if (this.displayableLines < 1 && this.lineHeight != 0) {
            this.displayableLines = (height - this.marginTop - this.marginLeft) / this.lineHeight;
        }
        // A height smaller than the two margins gives a negative quotient, which is clamped so
        // updateLines can allocate its array.
        if (this.displayableLines < 0) {
            this.displayableLines = 0;
        }
    }
    
    @Override
    public synchronized Font getFont() {
        // The default font comes from the textarea.default.font resource on first use. The
        // constructor depends on this when it passes getFont() to setFont.
        if (this.font == null) {
            TextArea.resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
            this.font = (Font)TextArea.resources.getObject("textarea.default.font");
        }
        return this.font;
    }
    
    @Override
    public synchronized void setFont(final Font f) {
        if (!this.fiveWayMode && this.fontMapping) {
            // The mapped font is stored directly, bypassing super.setFont. Metrics are recomputed
            // after either branch, and line height follows unless it is locked.
            this.font = new Font(FontManager.getInstance().mapFontName(f.getName()), f.getStyle(), f.getSize());
        }
        else {
            super.setFont(f);
        }
        // Metrics are always taken from getFont(), the font just stored, so they match what the
        // drawing paths set on their graphics.
        final Graphics measureG = com.amazon.ebook.util.kgt.GraphicsProvider.getInstance().getGraphics();
        this.metrics = com.amazon.ebook.util.text.TextMetrics.create(this.getFont(), measureG.getFontMetrics(this.getFont()));
        // Without the lock, the line height becomes font leading + descent + max ascent. With it,
        // a value from setLineHeight survives font changes.
        if (!this.lineHeightLocked) {
            this.lineHeight = this.metrics.getLeading() + this.metrics.getDescent() + this.metrics.getMaxAscent();
        }
    }
    
    public boolean getFiveWayMode() {
        return this.fiveWayMode;
    }
    
    /**
     * Reapplies the current font so the font-mapping branch in setFont matches the new mode. The
     * cursor is moved to 0 in both directions, and entering the mode also calls setEditableState
     * with false.
     */
    public void setFiveWayMode(final boolean enabled) {
        this.fiveWayMode = enabled;
        // The synchronized block keeps the null check and setFont atomic against getFont's lazy
        // load, which runs under the same lock.
        synchronized (this) {
            if (this.font != null) {
                this.setFont(this.font);
            }
        }
        this.setCursorPosition(0);
        if (this.fiveWayMode) {
            this.setEditableState(false, true);
        }
    }
    
    public void setPaintBackground(final boolean paint) {
        this.paintBackground = paint;
    }
    
    @Override
    public boolean setText(final String text) {
        this.seek(0);
        this.lines = null;
        return super.setText(text);
    }
    
    /**
     * Snaps a y coordinate to the line grid below the top margin. For example, y 75, marginTop 10,
     * span 24 and leading 4 give (65 / 24) * 24 = 48, then 48 + 10 - 2 = 56.
     */
    public int alignToLineGrid(final int y) {
        // Integer division snaps y down to a whole line-plus-leading step from the top margin. The
        // result is then raised by half the leading.
        final int rows = (y - this.marginTop) / (this.lineHeight + this.leading) * (this.lineHeight + this.leading);
        final int half = this.leading / 2;
        final int aligned = rows + this.marginTop - half;
        return aligned;
    }
    
    /**
     * An event that is already consumed is ignored. Otherwise five-way mode routes the event to
     * handleFiveWayKey, and normal mode routes it to processKeyEvent.
     */
    public void keyTyped(final KeyEvent e) {
        if (e.isConsumed()) {
            return;
        }
        if (this.getFiveWayMode()) {
            this.handleFiveWayKey(e);
        }
        else {
            this.processKeyEvent(e);
        }
    }
    
    public void keyPressed(final KeyEvent e) {
        // The handler's active state is recorded before it sees the key, for setDrawing to compare
        // once drawing resumes.
        this.focusBeforeKey = this.inputHandler.isActive();
        // The input handler gets each key first. A true result means it took the key, and
        // processKeyEvent is skipped.
        if (this.inputHandler.keyPressed(e)) {
            return;
        }
        if (e.isConsumed()) {
            return;
        }
        this.processKeyEvent(e);
    }
    
    public void keyReleased(final KeyEvent e) {
        if (e.isConsumed()) {
            return;
        }
        this.processKeyEvent(e);
    }
    
    /**
     * Maps left and right to single-character moves and page up and page down to line moves. The
     * event is consumed only when the move happened; otherwise it is left unconsumed.
     */
    private void handleFiveWayKey(final KeyEvent e) {
        if (e == null) {
            return;
        }
        // 401 is KeyEvent.KEY_PRESSED, and 37, 39, 33 and 34 are the codes for left, right, page
        // up and page down.
        if (e.getID() == 401) {
            switch (e.getKeyCode()) {
                case 37: {
                    if (this.moveCursorLeft()) {
                        e.consume();
                        return;
                    }
                    return;
                }
                case 39: {
                    if (this.moveCursorRight()) {
                        e.consume();
                        return;
                    }
                    return;
                }
                case 33: {
                    if (this.pageUp()) {
                        e.consume();
                        return;
                    }
                    return;
                }
                case 34: {
                    if (this.pageDown()) {
                        e.consume();
                        return;
                    }
                    return;
                }
            }
        }
    }
    
    /**
     * Returns false only when the cursor row is the window's first row and that row starts at
     * offset 0, or when no cursor row is found.
     */
    public boolean allowsNewlines() {
        int cursorIndex;
        if ((cursorIndex = this.findCursorLine(this.lines)) < 0) {
            TextArea.logger.error(TextArea.cursorNotFoundMessage, null, "TextAreaFiveWay - cannot find cursor!");
            return false;
        }
        final Line cursorLine = this.lines[cursorIndex];
        return cursorIndex != 0 || this.hasPrecedingText(cursorLine);
    }
    
    /**
     * Moves the cursor one wrapped line up, keeping its pixel column. On the first visible row it
     * looks the line up in the whole text. Returns false when the cursor is on the very first line
     * or cannot be found.
     */
    public boolean pageUp() {
        int cursorIndex;
        if ((cursorIndex = this.findCursorLine(this.lines)) < 0) {
            TextArea.logger.error(TextArea.cursorNotFoundMessage, null, "TextAreaFiveWay - cannot find cursor!");
            return false;
        }
        final Line cursorLine = this.lines[cursorIndex];
        Line target;
        if (cursorIndex == 0) {
            if (!this.hasPrecedingText(cursorLine)) {
                return false;
            }
            final int cursorPos = this.getCursorPosition();
            final Line[] allLines = this.getAllLines();
            // Reaching here means the cursor is on the first visible line and text precedes it, so
            // there are at least two lines overall.
            assert allLines.length > 1;
            // For example, with line starts 0, 10, 20 and 30, the cursor row starting at 20, and
            // the cursor at 25, the walk passes the line starting at 10, which ends at 20. It
            // stops at the line starting at 20, so target is the line starting at 10.
            target = allLines[0];
            int i = 1;
            // This walks to the last line that ends at or before the cursor and starts before the
            // cursor's line. That is the line just above the cursor's line in the whole text.
            int pos = 1;
            while (pos < allLines.length) {
                final Line walk = allLines[pos];
                if (walk.getEndIndex() > cursorPos || walk.getStartIndex() >= cursorLine.getStartIndex()) {
                    break;
                }
                pos = ++i;
                target = walk;
            }
        }
        else {
            // Inside the window, the row above is already built, so no scan of the whole text is
            // needed.
            target = this.lines[cursorIndex - 1];
        }
        this.moveCursorTo(cursorLine, target);
        return true;
    }
    
    /**
     * True when text or a trailing empty line follows the cursor's row, or false when the cursor
     * cannot be found.
     */
    public boolean isLocked() {
        int cursorIndex;
        if ((cursorIndex = this.findCursorLine(this.lines)) < 0) {
            TextArea.logger.error(TextArea.cursorNotFoundMessage, null, "TextAreaFiveWay - cannot find cursor!");
            return false;
        }
        final Line cursorLine = this.lines[cursorIndex];
        return this.hasFollowingText(cursorLine);
    }
    
    /**
     * Moves the cursor one wrapped line down, keeping its pixel column. On the last visible row it
     * looks up the next line in the whole text. Returns false when nothing follows the cursor's
     * line or the cursor cannot be found.
     */
    public boolean pageDown() {
        int cursorIndex;
        if ((cursorIndex = this.findCursorLine(this.lines)) < 0) {
            TextArea.logger.error(TextArea.cursorNotFoundMessage, null, "TextAreaFiveWay - cannot find cursor!");
            return false;
        }
        final Line cursorLine = this.lines[cursorIndex];
        if (!this.hasFollowingText(cursorLine)) {
            return false;
        }
        Line target;
        if (cursorIndex == this.lines.length - 1) {
            final int cursorPos = this.getCursorPosition();
            final Line[] allLines = this.getAllLines();
            assert allLines.length > 1;
            int pos;
            // This finds the first line ending after the cursor, which is the cursor's own line,
            // and steps one past it. The result is clamped to the last line.
            for (int i = pos = 0; i < allLines.length; pos = i) {
                // For example, with line ends 10, 20 and 30 and the cursor at 15, the line ending
                // at 20 is the first to end after 15, so pos becomes 2, the line ending at 30.
                if (allLines[pos].getEndIndex() > cursorPos) {
                    pos = ++i;
                    break;
                }
                i = ++pos;
            }
            if (pos >= allLines.length) {
                pos = allLines.length - 1;
            }
            target = allLines[pos];
        }
        else {
            target = this.lines[cursorIndex + 1];
        }
        this.moveCursorTo(cursorLine, target);
        return true;
    }
    
    /**
     * Returns the index of the first line marked with the cursor, or -1 for a null array or when
     * none is marked.
     */
    private int findCursorLine(final Line[] fromLines) {
        int found = -1;
        if (fromLines != null) {
            int pos;
            for (int i = pos = 0; i < fromLines.length; pos = i) {
                if (fromLines[pos].cursorHere) {
                    found = pos;
                    break;
                }
                i = ++pos;
            }
        }
        return found;
    }
    
    /**
     * Returns the cursor's x relative to the widget's left edge and its baseline y relative to the
     * widget's top, or null when no visible row holds the cursor.
     */
    protected Point getCursorLocation() {
        final int cursorIndex;
        if ((cursorIndex = this.findCursorLine(this.lines)) != -1) {
            final Line cursorLine = this.lines[cursorIndex];
            final int x = this.getCursorX(this.getCursorPosition(), cursorLine);
            final int y = this.getVerticalLineOffset(cursorIndex);
            return new Point(x, y);
        }
        return null;
    }
    
    /**
     * Moves the cursor to the character in the target line nearest the pixel column it has on its
     * current line, then repaints.
     */
    private void moveCursorTo(final Line from, final Line to) {
        final int cursorPos = this.getCursorPosition();
        final int currentX = this.getCursorX(cursorPos, from);
        int newPos;
        // A landing spot between \r and \n is moved back before the pair, so the cursor never
        // splits a CRLF.
        if ((newPos = this.findCharIndex(currentX, to)) > 0) {
            // The read position is saved around the two-character peek, because layout depends on
            // it.
            final int savedPos = this.getReadPosition();
            this.seek(newPos - 1);
            if ("\r\n".equals(this.readChars(2))) {
                --newPos;
            }
            this.seek(savedPos);
        }
        // The cursor is not placed at a wrapped line's end, because that offset belongs to the
        // next line. The exception is the end of the text.
        if (newPos == to.endIndex && newPos < this.length()) {
            // For example, a wrapped target line from 10 to 20 with the column past its last
            // character gives 20, which is pulled back to 19.
            newPos = to.endIndex - 1;
        }
        this.setCursorPosition(newPos);
        this.repaintText();
    }
    
    /**
     * Returns the cursor's pixel x on a line, using the same offset rule as drawLineText. The
     * result matches where the cursor is painted.
     */
    private int getCursorX(final int pos, final Line line) {
        final String lineText = line.text;
        int cut;
        // Trailing newline characters are excluded, so a cursor on a line break measures from the
        // line's visible text.
        if ((cut = line.endIndex - pos - line.newlineLength) >= 0) {
            final String before = lineText.substring(0, lineText.length() - cut);
            return this.getHorizontalOffset(lineText) + ((this.textMetrics == null) ? this.metrics.stringWidth(before) : this.textMetrics.stringWidth(before));
        }
        return this.getHorizontalOffset(lineText);
    }
    
    /**
     * Returns the text offset in a line nearest to pixel x. For example, with 10-pixel characters
     * and no horizontal offset, x 24 passes the midpoints at 5 and 15 and stops before the
     * midpoint at 25, giving startIndex + 2. An x past all midpoints gives the offset just after
     * the line's visible text.
     */
    private int findCharIndex(final int x, final Line line) {
        final String lineText = line.text;
        int runningX = this.getHorizontalOffset(lineText);
        int k;
        int i;
        for (k = (i = 0); k < lineText.length(); k = ++i) {
            final int charW = (this.textMetrics == null) ? this.metrics.charWidth(lineText.charAt(i)) : this.textMetrics.charWidth(lineText.charAt(i));
            // Each character's midpoint decides the side. An x left of the midpoint places the
            // cursor before that character.
            if (x < (runningX += charW) - charW / 2) {
                break;
            }
        }
        return line.startIndex + i;
    }
    
    /**
     * Tells the caller whether a pressed left, right, page up or page down key would do something.
     * Other keys and other event types give false.
     */
    public boolean canHandleKey(final KeyEvent e) {
        // While the keyboard is open, the four navigation keys are always claimed. Otherwise each
        // key is claimed only if the move is possible.
        if (e.getID() == 401 && this.isKeyboardOpen()) {
            switch (e.getKeyCode()) {
                case 33:
                case 34:
                case 37:
                case 39: {
                    return true;
                }
            }
        }
        // With the keyboard closed, the answer depends on the cursor's row. If no row holds the
        // cursor, the error is logged and false is returned.
        if (e.getID() == 401) {
            int cursorIndex;
            if ((cursorIndex = this.findCursorLine(this.lines)) < 0) {
                TextArea.logger.error(TextArea.cursorNotFoundMessage, null, "TextAreaFiveWay - cannot find cursor!");
                return false;
            }
            final Line cursorLine = this.lines[cursorIndex];
            switch (e.getKeyCode()) {
                case 37: {
                    // Left is possible anywhere after offset 0, and right anywhere before the text
                    // length, across line boundaries.
                    return this.getCursorPosition() > 0;
                }
                case 39: {
                    return this.getCursorPosition() < this.length();
                }
                case 33: {
                    return this.hasPrecedingText(cursorLine);
                }
                case 34: {
                    return this.hasFollowingText(cursorLine);
                }
            }
        }
        return false;
    }
    
    protected boolean hasPrecedingText(final Line line) {
        // Compares only the line's start with offset 0, so any line that does not begin the text
        // counts, whether or not the text before it is visible.
        return line.startIndex != 0;
    }
    
    protected boolean hasFollowingText(final Line line) {
        // A trailing newline counts as following text, because an empty line follows it.
        return line.getEndIndex() < this.length() || line.endsWithNewline;
    }
    
    /**
     * The alignment is stored in the inherited visibleLines field. getHorizontalOffset reads code
     * 1 as centered, 3 as the left margin and 4 as right-aligned.
     */
    public int getAlignment() {
        return this.visibleLines;
    }
    
    public void setAlignment(final int alignment) {
        this.visibleLines = alignment;
    }
    
    /**
     * Stored in the inherited scrollOffset field, which getVerticalLineOffset and drawSelf read as
     * modes 0, 1 and 2.
     */
    public int getVerticalAlignment() {
        return this.scrollOffset;
    }
    
    public void setVerticalAlignment(final int alignment) {
        this.scrollOffset = alignment;
    }
    
    public boolean getLimitToMaxLines() {
        return this.limitToMaxLines;
    }
    
    public void setLimitToMaxLines(final boolean limit) {
        this.limitToMaxLines = limit;
    }
    
    public int getMaxLines() {
        return this.maxLines;
    }
    
    /**
     * Neither the cap nor its flag rebuilds lines. They affect the next countLines and createLine
     * calls.
     */
    public void setMaxLines(final int max) {
        this.maxLines = max;
    }
    
    public boolean getLineHeightLocked() {
        return this.lineHeightLocked;
    }
    
    /**
     * Set this before changing the font to keep a custom line height, since setFont recomputes the
     * height only when unlocked.
     */
    public void setLineHeightLocked(final boolean locked) {
        this.lineHeightLocked = locked;
    }
    
    public int getLineHeight() {
        return this.lineHeight;
    }
    
    /**
     * The line count is not recomputed here. It follows the new height only at the next setBounds,
     * and a later setFont overwrites it unless the height is locked.
     */
    public void setLineHeight(final int height) {
        this.lineHeight = height;
    }
    
    public int getMarginLeft() {
        return this.marginLeft;
    }
    
    /**
     * Read as the bottom margin by updateDisplayableLines, getVerticalLineOffset,
     * alignToLineGrid-free paths and getRequiredHeight.
     */
    public void setMarginLeft(final int margin) {
        this.marginLeft = margin;
    }
    
    public int getLeading() {
        return this.leading;
    }
    
    /**
     * Like setLineHeight, this changes the span used for drawing at once, but the displayable line
     * count only at the next setBounds.
     */
    public void setLeading(final int value) {
        this.leading = value;
    }
    
    public TextComponent asTextComponent() {
        return this;
    }
    
    /**
     * Returns the index of the first wrapped line that ends after the given offset, counting from
     * the start of the text. An offset at or past the end of the last line gives allLines.length.
     * For example, line ends 3 and 5 and position 3 give 1.
     */
    public int lineIndexAt(final int position) {
        final int savedPos = this.getReadPosition();
        this.seek(0);
        final Line[] allLines = this.getAllLines();
        int index;
        int i = index = 0;
        while (i < allLines.length) {
            if (allLines[index].getEndIndex() > position) {
                break;
            }
            index = ++i;
        }
        // The read position is put back, so calling this does not disturb the window's reading
        // state.
        this.seek(savedPos);
        return index;
    }
    
    public int getDisplayableLines() {
        return this.displayableLines;
    }
    
    /**
     * Lays out the whole text into lines from offset 0, with as many lines as countLines reports,
     * including a final empty line after a trailing newline. The read position is restored
     * afterward. Under limitToMaxLines, only the first maxLines lines are returned.
     */
    public Line[] getAllLines() {
        final int count;
        final Line[] result = new Line[count = this.countLines()];
        final int savedPos = this.getReadPosition();
        this.seek(0);
        int i;
        // Each line gets its 0-based index, so createLine adds the indicator to line maxLines - 1.
        for (int index = i = 0; index < count; index = ++i) {
            result[i] = this.createLine(i);
        }
        this.seek(savedPos);
        return result;
    }
    
    public Dimension getPreferredSize(final Graphics g) {
        return this.computePreferredSize(g);
    }

    @Override
    public Dimension computePreferredSize(final Graphics g) {
        final Rectangle current = this.getBounds();
        return new Dimension(current.width, this.getRequiredHeight());
    }
    
    /**
     * Loads the indicator string and font from the bundle and measures the string. The non-null
     * text guard makes every call after the first return at once.
     */
    protected void loadIndicatorResources() {
        if (this.indicatorText != null) {
            return;
        }
        TextArea.resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        this.indicatorText = TextArea.resources.getString("textarea.indicator.text");
        this.indicatorFont = (Font)TextArea.resources.getObject("textarea.indicator.font");
        // The width is measured with the indicator font, not the text font, to match how
        // drawLeftIndicator and drawRightIndicator paint it.
        final Graphics measureG = com.amazon.ebook.util.kgt.GraphicsProvider.getInstance().getGraphics();
        final com.amazon.ebook.util.text.TextMetrics indicatorMetrics = com.amazon.ebook.util.text.TextMetrics.create(this.indicatorFont, measureG.getFontMetrics(this.indicatorFont));
        this.indicatorWidth = indicatorMetrics.stringWidth(this.indicatorText);
    }
    
    protected String getIndicatorText() {
        if (this.indicatorText == null) {
            this.loadIndicatorResources();
        }
        return this.indicatorText;
    }
    
    /**
     * Draws the indicator text in the left margin at the given baseline, then restores the
     * graphics' color and font for the rest of the row.
     */
    protected void drawLeftIndicator(final Graphics g, final int y) {
        final Color savedColor = g.getColor();
        final Font savedFont = g.getFont();
        g.setColor(this.getForegroundColor());
        g.setFont(this.indicatorFont);
        com.amazon.ebook.util.unicode.UnicodeGraphics.forGraphics(g).drawString(this.indicatorText, this.getLeftIndicatorX(), y);
        g.setFont(savedFont);
        g.setColor(savedColor);
    }
    
    protected void drawRightIndicator(final Graphics g, final int y) {
        final Color savedColor = g.getColor();
        final Font savedFont = g.getFont();
        g.setColor(this.getForegroundColor());
        g.setFont(this.indicatorFont);
        com.amazon.ebook.util.unicode.UnicodeGraphics.forGraphics(g).drawString(this.indicatorText, this.getRightIndicatorX(), y);
        g.setFont(savedFont);
        g.setColor(savedColor);
    }
    
    protected boolean getShowMoreIndicators() {
        return this.showMoreIndicators;
    }
    
    /**
     * Places the indicator so its right edge sits 2 pixels left of the text start. For example,
     * minColumns 30 and indicatorWidth 20 give 8, measured from the widget's left edge, like the
     * clipped graphics drawLineText receives.
     */
    protected int getLeftIndicatorX() {
        return this.minColumns - this.indicatorWidth - 2;
    }
    
    /**
     * Places the indicator so it ends 2 pixels before the widget's right edge, inside the right
     * margin.
     */
    protected int getRightIndicatorX() {
        return this.bounds.width - this.indicatorWidth - 2;
    }
    
    /**
     * Turning the indicators on or off widens the margins when they are too narrow but never
     * narrows them again. Lines built afterward wrap within the new width.
     */
    public void setShowMoreTextIndicators(final boolean show) {
        this.showMoreIndicators = show;
        this.loadIndicatorResources();
        // Both margins are widened to fit the indicator plus a 2-pixel gap, matching
        // getLeftIndicatorX and getRightIndicatorX.
        if (this.minColumns < this.indicatorWidth + 2) {
            this.minColumns = this.indicatorWidth + 2;
        }
        if (this.columns < this.indicatorWidth + 2) {
            this.columns = this.indicatorWidth + 2;
        }
    }
    
    public boolean keyboardRequested() {
        // In five-way mode the keyboard is always refused. Otherwise the inherited decision
        // applies.
        return this.getFiveWayMode() ? false : super.keyboardRequested();
    }
    
    /**
     * In five-way mode this always reports false. Otherwise the inherited result is returned.
     */
    public boolean keyboardStopping() {
        return this.getFiveWayMode() ? false : super.keyboardStopping();
    }
    static {
        // The logger name and the event are created once for the class and shared by all
        // instances.
        logger = Log.getInstance("TextArea");
        cursorNotFoundMessage = new LogEvent("CannotFindCurosr", null);
    }
    
    /**
     * One wrapped line: its visible text without newline characters, and its start and end text
     * offsets. endIndex includes any consumed newline. Only cursorHere and newlineLength change
     * after construction; updateLines sets the first and createLine the second.
     */
    public class Line
    {
        public final int caretAtCreation;
        public final boolean selectionActiveAtCreation;
        public final String text;
        public final int startIndex;
        public final int endIndex;
        /**
         * Pixel width of the line's text at the time it was laid out, which is fullWidth minus the
         * width left over.
         */
        public final int xOffset;
        public final boolean endsWithNewline;
        public boolean cursorHere;
        /**
         * 0 for lines without a newline, and 1 or 2 for newline-ended lines. getCursorX and
         * drawLineText subtract it so the cursor never lands inside the line break.
         */
        public int newlineLength;
        private final TextArea owner;
        
        public Line(final String text, final int startIndex, final int endIndex, final boolean endsWithNewline, final int xOffset) {
            this.owner = TextArea.this;
            // The caret and editability are captured at construction, so that equals can detect a
            // cursor change on lines that still hold the cursor.
            this.caretAtCreation = this.owner.getCursorPosition();
            this.selectionActiveAtCreation = this.owner.isEditable();
            this.cursorHere = false;
            this.newlineLength = 0;
            this.text = text;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.endsWithNewline = endsWithNewline;
            this.xOffset = xOffset;
        }
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = 31 * result + this.getOwner().hashCode();
            result = 31 * result + this.startIndex;
            result = 31 * result + this.caretAtCreation;
            result = 31 * result + (this.cursorHere ? 1231 : 1237);
            result = 31 * result + (this.endsWithNewline ? 1231 : 1237);
            result = 31 * result + ((this.text == null) ? 0 : this.text.hashCode());
            result = 31 * result + this.endIndex;
            result = 31 * result + (this.selectionActiveAtCreation ? 1231 : 1237);
            return result;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (!(other instanceof Line)) {
                return false;
            }
            final Line that = (Line)other;
            // The cursor state takes part in equality, so moving the cursor marks a line as
            // changed even when its text is unchanged. Start and end indices are not compared,
            // though hashCode uses them.
            if (this.cursorHere != that.cursorHere || this.endsWithNewline != that.endsWithNewline || (this.cursorHere && that.caretAtCreation != this.caretAtCreation) || (this.cursorHere && that.selectionActiveAtCreation != this.selectionActiveAtCreation)) {
                return false;
            }
            // Null text on both sides counts as equal. Null on one side only counts as different.
            if (this.text == null) {
                if (that.text == null) {
                    return true;
                }
                return false;
            }
            else {
                if (that.text == null) {
                    return false;
                }
                return this.text.equals(that.text);
            }
        }
        
        /**
         * Used by the navigation scans, which compare the end with the cursor offset to find the
         * cursor's line in the whole text.
         */
        public int getEndIndex() {
            return this.endIndex;
        }
        
        public int getStartIndex() {
            return this.startIndex;
        }
        
        private TextArea getOwner() {
            return this.owner;
        }
    }
}
