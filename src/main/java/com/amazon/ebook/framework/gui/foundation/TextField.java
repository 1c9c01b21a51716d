package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.PerformanceTimer;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.unicode.TextMeasurer;
import com.ibm.icu.text.BreakIterator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * Single-line editable field that scrolls its text around the caret and can mask input as a
 * password. Margins, font and mask character come from the UIResources bundle.
 */
public class TextField extends LineBreaker implements Component {

    private static final Logger logger = Logger.getInstance("TextField");

    private static final PerformanceTimer drawTimer = new PerformanceTimer("drawSelf", logger);

    /** Extra gap taken from the text area width when the secondary icon is shown. */
    private static final int CURSOR_OFFSET = 8;

    protected int columns = 5;

    private int cursorPosition = 0;

    private boolean passwordMode = false;

    private char maskChar;

    public TextField() {
        this(false, -1);
    }

    public TextField(boolean isPassword) {
        this(isPassword, -1);
    }

    public TextField(int fixedWidth) {
        this(false, fixedWidth);
    }

    @SuppressWarnings("cast")
    public TextField(boolean isPassword, int specifiedFixedWidth) {
        // The margins set by the superclass are overwritten below from resources.
        super( specifiedFixedWidth);

        // bottom alignment
        verticalAlignment = 2;

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        font = (Font) resources.getObject("textfield.default.font");

        String cursorImageName = resources.getString("text.field.cursor.image");

        leftMargin = ((Integer)resources.getObject("textfield.margin.left")).intValue();
        rightMargin = ((Integer)resources.getObject("textfield.margin.right")).intValue();
        topMargin = ((Integer)resources.getObject("textfield.margin.top")).intValue();
        bottomMargin = ((Integer)resources.getObject("textfield.margin.bottom")).intValue();

        maskChar = ((Character)resources.getObject("textfield.password.char")).charValue();

        setBorderVisible(true);

        Dimension cursorSize = UIImageFactory.getInstance().getImageSize(cursorImageName);
        // This value is replaced a few lines further down, so the cursor image width has no
        // lasting effect on the left margin.
        leftMargin = cursorSize.width / 2;

        passwordMode = isPassword;

        // Override the margins with the turing text field values.
        leftMargin = ((Integer)resources.getObject("turingtextfield.margin.left")).intValue();
        rightMargin = ((Integer)resources.getObject("turingtextfield.margin.right")).intValue();
        topMargin = ((Integer)resources.getObject("turingtextfield.margin.top")).intValue();
        bottomMargin = ((Integer)resources.getObject("turingtextfield.margin.bottom")).intValue();
    }

    private ActionHandler actionHandler = null;

    private String defaultText = null;

    ///////////////////////////////////////////////////////////////

    /** The handler told of this field's actions. */
    public void setActionHandler(ActionHandler handler) {
        actionHandler = handler;
    }

    /** The text reset puts back; null for an empty field. */
    public void setDefaultText(String text) {
        defaultText = text;
    }

    /** Puts the default text back, caret at its end, nothing selected. */
    public void reset() {
        setText(defaultText);
    }

    /** Called after a key changed the text; subclasses repaint what depends on it. */
    public void textChanged() {
    }

    /** Processes the key, then reports a change of the text. */
    public void processKeyEvent(KeyEvent e) {
        String before = getText();
        super.processKeyEvent(e);
        if (!before.equals(getText())) {
            textChanged();
        }
    }

    public void drawField(Graphics g) {
        paint(g);
    }

    /** Repaints the field. */
    public void redraw(boolean flash, boolean now) {
        repaint();
    }

    public void setPasswordMode(boolean isPassword) {
        passwordMode = isPassword;
    }

    /////////////////////////////////////////////////////////
    // DRAWING
    /////////////////////////////////////////////////////////

    public void paintContent(Graphics g) {
        drawTimer.start( false);

        if (Logger.isDebugEnabled()) {
            logger.debug("TextField.drawSelf: " + bounds);
        }

        g.setColor(getBackgroundColor());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        // Just in case the caller forgot to set this.
        if (font == null) {
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
            font = (Font)resources.getObject("textfield.default.font");
        }

        FontMetrics fontMetrics = g.getFontMetrics(font);
        FontMetricsCache metrics = FontMetricsCache.getInstance(font, fontMetrics);

        drawIcon(g);

        g.setFont(font);
        TextMeasurer measurer = getTextMeasurer(g);
        int baseline = getTextBaseline(bounds, g);
        int textX = bounds.x + leftMargin;

        // Clamp the cursor so that getVisibleText can take substrings without running past the end
        // after the text shrinks.
        if (cursorPosition > getText().length()) {
            cursorPosition = getText().length();
        }

        VisibleText visibleText = getVisibleText(g, metrics);

        // Draw text.
        String text = visibleText.getFullText();
        // Tabs are drawn as single spaces. The caret offset is measured on the raw before text, so
        // a tab there can put the caret off from the drawn glyphs.
        text = text.replace('\t', ' ');
        int visibleWidth = measurer.stringWidth(text);

        if (isSelected()) {
            g.setColor(getSelectionColor());

            // Note this fills from the leftMargin -- no gap after the cursor.
            g.fillRect(textX, bounds.y, visibleWidth, bounds.height - 2);
        }

        g.setColor(getForegroundColor());
        measurer.drawString(text, textX, baseline);

        // Draw cursor.
        if (isCursorVisible()) {
            int beforeWidth = measurer.stringWidth(visibleText.getBeforeText());
            int cursorX = textX + beforeWidth;
            drawCursor(g, cursorX, baseline, metrics.getDescent());
        }

        drawTimer.stop();
    }

    public int getTextBaseline(Rectangle bounds, Graphics g) {
        FontMetrics fontMetrics = g.getFontMetrics(font);
        FontMetricsCache fontMetricsCache = FontMetricsCache.getInstance(font, fontMetrics);

        int baseline = 0;
        switch (verticalAlignment) {
            case 0: // top
                baseline = bounds.y + topMargin + fontMetricsCache.getAscent();
                break;

            case 1: // center
                // Centres the full font height within the bounds, then shifts up by the descent to
                // reach the baseline. For example, y=0, h=30, height=14, descent=3 and equal
                // margins give (30+14)/2-3 = 19.
                baseline = bounds.y + (bounds.height + fontMetricsCache.getHeight()) / 2
                        - fontMetricsCache.getDescent() + topMargin - bottomMargin;
                break;

            default: // bottom
                baseline = bounds.y + bounds.height - bottomMargin - fontMetricsCache.getDescent();
                break;
        }
        return baseline;
    }

    /**
     * Draw an icon tile on the widget.
     */
    protected void drawIcon(Graphics g) {
        HintTextField theIcon = null;
        // The primary icon wins when both are shown, and only one icon is drawn.
        if (isPrimaryIconShown()) {
            theIcon = primaryIcon;
        }
        else if (isSecondaryIconShown()) {
            theIcon = secondaryIcon;
        }

        if (theIcon != null) {
            Dimension prefSize = theIcon.getPreferredSize(g);
            Dimension boundsSize = getBounds().getSize();
            // Only the width is clamped to the widget. A tall icon keeps its preferred height and
            // may spill past the bounds.
            Dimension scaledSize = (prefSize.width > boundsSize.width  ?
                                    new Dimension( boundsSize.width, prefSize.height) : prefSize);

            int defaultItemX = bounds.x;
            int iconY        = bounds.y;

            // center the new icon area if it is smaller
            if (bounds.width > scaledSize.width) {
                defaultItemX += (bounds.width - scaledSize.width) / 2;
            }

            if (bounds.height > scaledSize.height) {
                iconY += (bounds.height - scaledSize.height) / 2;
            }

            // offset the icon past the text before the cursor
            FontMetrics fontMetrics = g.getFontMetrics();
            // Uses the metrics of the Graphics' current font, but the cache key is this field's
            // font, so the caller should already have set that font on g.
            FontMetricsCache fontMetricsCache = FontMetricsCache.getInstance(font, fontMetrics);
            int targetX =
                leftMargin + getVisibleTextWidth(g, getVisibleText(g, fontMetricsCache));
            int targetWidth = rightMargin;

            // an icon shown at its preferred size gets no offset
            if (scaledSize.equals(prefSize)) {
                targetX = 0;
                targetWidth = 0;
            }
            theIcon.setBounds(
                defaultItemX + targetX,
                iconY,
                scaledSize.width - targetWidth,
                scaledSize.height);
            theIcon.setBackgroundColor(getBackgroundColor());
            theIcon.setForegroundColor(getForegroundColor());
            theIcon.setHintColor(getHintColor());
            theIcon.paint(g);
        }
    }

    protected int getVisibleTextWidth(Graphics g, VisibleText visibleText) {
        TextMeasurer measurer = getTextMeasurer(g);
        return measurer.stringWidth(visibleText.getBeforeText());
    }

    /**
     * Computes the baseline coords of the caret on screen.  Coordinates
     * are relative to this item's bounds' origin.
     *
     * @return the pixel coords of where the caret should go, or null
     *         without a renderable.
     */
    protected Point getCaretPoint() {
        Point caretPointNew = null;
        if (renderable != null) {
            Graphics g = renderable.getGraphics();
            FontMetrics fontMetrics = g.getFontMetrics(font);
            FontMetricsCache metrics = FontMetricsCache.getInstance(font, fontMetrics);

            VisibleText visibleText = getVisibleText(g, metrics);
            // x is leftMargin plus the width of the visible text before the caret, and y is
            // relative to bounds.y; both match where drawSelf puts the cursor.
            int lineWidth = leftMargin + getVisibleTextWidth(g, visibleText);
            int baseline = getTextBaseline(bounds, g) - bounds.y;
            caretPointNew = new Point(lineWidth, baseline);
        }
        return caretPointNew;
    }

    /**
     * Draw the cursor at x, reaching down from the top of the bounds
     * to below the baseline.
     *
     * @param descent font descent added below the baseline.
     */
    protected void drawCursor(Graphics g, int x, int baseline, int descent) {
        final int internalMargin = 2;
        final int cursorThickness = 2;
        final int cursorWidth = 6;

        int y = bounds.y;

        // Extends the cross below the descent by the internal margin so it clears descending
        // glyphs.
        baseline = baseline + descent + internalMargin;

        Shapes.fillCross(g, 
                getCursorColor(), !isSelected(),
                getBackgroundColor(),
                x, y, baseline,
                cursorWidth, internalMargin, cursorThickness);
        
    }

    protected int getTextAreaWidth( Graphics g) {
        int textAreaWidth = getBounds().width - leftMargin - rightMargin;

        // adjust for embedded icons
        if (isSecondaryIconShown()) {
            Dimension secondaryIconPrefSize = secondaryIcon.getPreferredSize(g);
            // With the secondary icon, the text gets roughly half the width, less half the icon
            // and CURSOR_OFFSET. For example, (200/2) - (40/2) - 8 = 72.
            textAreaWidth = textAreaWidth / 2  -  secondaryIconPrefSize.width / 2  -  CURSOR_OFFSET;
        }

        return textAreaWidth;
    }

    /**
     * Returns the chunk of text that should be visible now.
     * <p>
     * Note that we have to render the String using the font metrics that we
     * extracted from the Graphics object, because that's what we'll end up
     * drawing with.
     */
    VisibleText getVisibleText(Graphics g, FontMetricsCache metrics) {
        logger.debug("getVisibleText");

        // Compute target display length.
        int targetLength = getTextAreaWidth( g);

        // If the string contents fit, don't disturb it.
        String str = getMaskedText();

        int cursorPosition = getCaretPosition();
        // This assumes the caret position lies between 0 and the masked text length; otherwise
        // substring throws.
        String toLeftOfCursor = str.substring(0, cursorPosition);
        String toRightOfCursor = str.substring(cursorPosition);

        if (metrics.stringWidth(toLeftOfCursor) + metrics.stringWidth(toRightOfCursor) 
            <= targetLength) {
            // The text fits, so all of it is shown and no scrolling is needed.
            return new VisibleText(new StringBuffer(toLeftOfCursor), new StringBuffer(toRightOfCursor));
        }

        // Scan out until we have a valid character break.
        BreakIterator boundary = BreakIterator.getCharacterInstance();
        boundary.setText(str);

        // Snap the cursor position to a character boundary.
        int startPos = cursorPosition;
        if (cursorPosition > 0) {
            // following returns the next boundary after the caret, and previous then gives the
            // boundary at or before the caret. This snaps a caret inside a grapheme cluster back
            // to its start.
            if (boundary.following(cursorPosition) == BreakIterator.DONE) {
                startPos = boundary.last();
            } else {
                startPos = boundary.previous();
            }
        } else {
            startPos = boundary.first();
        }

        int rightPos = startPos;
        int leftPos = boundary.previous();
        // The width is split, with the right side getting floor(n/2) first and the left side the
        // rest. For example, 101 gives 50 to the right and 51 to the left.
        int halfLength = targetLength >> 1;
        int midLength = targetLength - halfLength;

        // The BreakIterator is local, so this lock only serialises layout on the same field.
        synchronized (this) {
            if (leftPos != BreakIterator.DONE) {
                // Move back to startPos after looking at the preceding boundary.
                boundary.next();
            }

            // Go forwards first, filling up to half of the target width.
            int rightLength = 0;
            int nextPos;
            // Extends rightPos one character cluster at a time while the width from startPos still
            // fits in halfLength.
            for (BreakIterator it = boundary; ((nextPos = it.next()) != BreakIterator.DONE);) {
                int len = metrics.stringWidth(str.substring(startPos, nextPos));
                if (len <= halfLength) {
                    rightLength = len;
                    rightPos = nextPos;
                } else {
                    // We exceeded the midway point; exit loop, preserving rightPos.
                    break;
                }
            }

            // Compute the new length remaining.
            midLength += halfLength - rightLength;
            halfLength = rightLength;

            // Go backwards if possible.
            int leftLength = 0;
            if (leftPos != BreakIterator.DONE) {
                boundary.preceding(startPos);
                int prevPos;
                for (BreakIterator it = boundary; ((prevPos = it.previous()) != BreakIterator.DONE); ) {
                    int len = metrics.stringWidth(str.substring(prevPos, startPos));
                    if (len <= midLength) {
                        leftLength = len;
                        leftPos = prevPos;
                    } else {
                        break;
                    }
                }
            } else {
                // The caret is at the first boundary, so nothing is shown to its left.
                leftPos = 0;
            }

            // Space left over on the left side.
            int available = midLength - leftLength;

            // If there is additional space, give it to the right side.
            if (available > 0) {
                // When the left side runs out of text, any leftover width lets the right side
                // extend further.
                if (rightPos - leftPos - 1 < str.length()) {
                    halfLength += available;

                    // Go forwards from rightPos again with the larger width.
                    boundary.following(rightPos);
                    boundary.previous();
                    for (BreakIterator it = boundary; ((nextPos = it.next()) != BreakIterator.DONE); ) {
                        int len = metrics.stringWidth(str.substring(startPos, nextPos));
                        if (len <= halfLength) {
                            rightPos = nextPos;
                        }
                        else {
                            break;
                        }
                    }
                }
            }
        }

        StringBuffer before = new StringBuffer( str.substring( leftPos, startPos));
        StringBuffer after = new StringBuffer( str.substring(startPos, rightPos));

        if (Logger.isDebugEnabled()) {
            StringBuffer buf = new StringBuffer("return visible text '");
            buf.append( before).append( "' '");
            buf.append( after).append( '\'');
            logger.debug( buf.toString());
        }

        // Extract the interesting chars.
        return new VisibleText( before, after);
    }

    // The text to be displayed - with possibly replaced chars.
    protected String getMaskedText() {
        StringBuffer displayText = new StringBuffer();
        String text = getText();
        for (int c = 0; c < text.length(); c++) {
            char displayChar = getDisplayChar(text, c);
            displayText.append(displayChar);
        }
        return displayText.toString();
    }

    /**
     * In password mode, only the last character stays readable, and only while focused and not
     * behind the cursor. Masking a character pushes cursorPosition past it, so this getter changes
     * state.
     */
    char getDisplayChar(String text, int c) {
        char displayChar;
        if (!passwordMode ||  // normal displaying
                (c + 1 == text.length() && // only the last char
                        hasFocus() &&        // while focused
                        c >= cursorPosition)) { // and not yet masked
            displayChar = text.charAt(c);
        } else {
            // cursorPos moves behind end of displayed chars
            if (cursorPosition < (c + 1)) {
                cursorPosition = c + 1;
            }

            displayChar = maskChar;
        }
        return displayChar;
    }

    /////////////////////////////////////////////////////////
    // KEYBOARD
    /////////////////////////////////////////////////////////

    public void keyTyped( KeyEvent e) {
        if (!e.isConsumed()) {
            // Enter is not inserted into the single-line field.
            if (e.getKeyChar() != '\n') {
                processKeyEvent( e);
            }
        }
    }

    public void keyPressed(KeyEvent keyEvent) {
        if (Logger.isDebugEnabled()) {
            logger.debug(new StringBuffer("KEY:").append(keyEvent).toString());
        }
        
        // If the key handler claims the key, it is not processed any further here.
        if (keyHandler.keyPressed(keyEvent) ) {
            return;
        }
        if ( !keyEvent.isConsumed()) {
            processKeyEvent(keyEvent);
        }
    }

    public void keyReleased(KeyEvent keyEvent) {
        if (!keyEvent.isConsumed()) {
            processKeyEvent( keyEvent);
        }
    }
    
    public Dimension getPreferredSize(Graphics g) {
        int height;
        int width;

        FontMetrics fontMetrics = g.getFontMetrics();
        if (font != null) {
            fontMetrics = g.getFontMetrics(font);
        }

        // The width assumes 'W' as the widest glyph, so columns of them plus the margins always
        // fit.
        width = leftMargin + rightMargin + (columns * fontMetrics.charWidth( 'W'));
        height = topMargin + bottomMargin + fontMetrics.getMaxAscent()
                     + fontMetrics.getDescent()
                     + fontMetrics.getLeading();
        return new Dimension(width, height);
    }

    // CURSOR SUPPORT
    public boolean canMoveCursorBy(int delta) {
        int c = getCaretPosition();
        c += delta;
        // The caret may sit anywhere from 0 to length() inclusive, which means after the last
        // character.
        return c >= 0 && c <= length();
    }

    /**
     * The visible window split at the caret: before holds the text left of the cursor and after
     * holds the text right of it.
     */
    static class VisibleText {
        StringBuffer before;
        StringBuffer after;

        VisibleText(StringBuffer b, StringBuffer a) {
            before = b;
            after = a;
        }

        String getFullText() {
            return new StringBuffer().append(before.toString()).append(after.toString()).toString();
        }

        String getBeforeText() {
            return before.toString();
        }

        String getAfterText() {
            return after.toString();
        }
    }

}
