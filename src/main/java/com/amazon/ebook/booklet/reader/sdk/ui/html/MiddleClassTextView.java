package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.ibm.icu.text.BreakIterator;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * An implementation of a swing component to display Html text. Cannot be
 * completely freestanding and requires the use of BasicHTMLParser to provide
 * Tag objects providing the content.
 */
public class MiddleClassTextView extends JComponent implements ElementAttributes, MultipleAccessibilityWidgetData {

    private static final Log LOG = Log.vd("MiddleClassTextView");
    protected static final String wordSuffix = "_Word.";
    private static final String highlightedKey = "Highlighted";
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.sdk.resources.ReaderSDKResources";
    private static final String objectReplacementChar = "\uFFFC";

    // default vertical line properties
    private static final int defaultLineStroke = ((Integer) ResourceBundle
            .getBundle(resourceBundleName).getObject("default.vertical.line.default.stroke"))
                    .intValue();
    private static final int defaultLineHorizontalOffset = ((Integer) ResourceBundle
            .getBundle(resourceBundleName).getObject("default.vertical.line.horizontal.offset"))
                    .intValue();
    private static final Color defaultLineColor = KindleColor.GRAY_06;
    private static final int defaultLineVerticalOffset = ((Integer) ResourceBundle
            .getBundle(resourceBundleName).getObject("default.vertical.line.vertical.offset"))
                    .intValue();

    private static ReaderSDK readerSdk;

    private Tag tag; // the root tag from the parser

    // text size - set in the constructor
    private int fontSize;
    private float fontSizeOverride;

    private int rightMargin;
    private int leftMargin;
    private int bottomMargin;
    private int topMargin;
    private int firstLineIndent;

    // font - NB changing these later requires relayout
    private String fontFamily;
    private int lineSpacing;
    private LanguageTag.TextDirection textDirection;
    private int lineLimit;
    private boolean limitLines = false;
    private boolean paddingEnabled;
    private boolean wrapEnabled = true;
    private BreakIterator lineBreaker;
    private BidiSupport.BidiContext bidiContext;
    private int verticalLineYOffset;
    private int verticalLineXOffset;
    private boolean keepOverflowLines;
    private boolean fitLastLine;
    private boolean showVerticalLine;
    private boolean paginate;
    private Color verticalLineColor;
    private int verticalLineStroke;
    private String text;

    // bits of state calculated and cached between updates
    private Lines lines; // organization of content into lines
    private ArrayList pageBreaks; // - list of line index where page breaks
    private int currentPage;

    private TextStyle style;
    private ArrayList postDrawHandlers;
    private boolean trimTrailing;

    private static final List tapAction =
            Arrays.asList(new String[] { "tap" });

    /**
     * constructor
     * 
     * @param readerSdk not used
     * @param root the tag who's children to lay out
     * @param textUnScaledWidth font size to use
     * @param font font to use
     * @param marginRight pixels to the right for the margin
     * @param marginleft pixels to the left for the margin
     * @param marginTop pixels to the top for the margin
     * @param marginBottom pixels to the bottom for the margin
     * @param indent amount to indent first line
     * @param spacing amount of space between lines
     */
    public MiddleClassTextView(ReaderSDK readerSdk, Tag root, int textUnScaledWidth,
            String font, int marginRight, int marginleft, int marginTop, int marginBottom,
            int indent, int spacing) {
        // The font size is also passed as the override, so layoutContent derives the font at that
        // size.
        this(root, textUnScaledWidth, textUnScaledWidth, font, marginRight, marginleft, marginTop,
                marginBottom, indent, spacing);
    }

    /**
     * alternative constructor that uses the font size as the font size override
     * 
     * @param root
     * @param textUnScaledWidth
     * @param font
     */
    public MiddleClassTextView(Tag root, int textUnScaledWidth, String font, int marginRight,
            int marginleft, int marginTop, int marginBottom, int indent, int spacing) {
        this(root, textUnScaledWidth, textUnScaledWidth, font, marginRight, marginleft, marginTop, marginBottom, indent, spacing);
    }

  /**
   * constructor
   *
   * @param root the tag who's children to lay out
   * @param textUnScaledWidth font size to use
   * @param textScaledWidth font size override, used if greater than zero
   * @param font font to use
   * @param marginRight pixels to the right for the margin
   * @param marginLeft pixels to the left for the margin
   * @param marginTop pixels to the top for the margin
   * @param marginBottom pixels to the bottom for the margin
   * @param firstLineIndent amount to indent first line
   * @param lineSpacing amount of space between lines
   */
  public MiddleClassTextView(Tag root, int textUnScaledWidth, float textScaledWidth, String font,
          int marginRight, int marginLeft, int marginTop, int marginBottom, int firstLineIndent,
          int lineSpacing) {

    // The SDK reference is static, so it is fetched on the first construction and shared by all
    // instances.
    if (readerSdk == null) {
        readerSdk = Framework.getService(ReaderSDK.class);
    }
        lines = null;
        postDrawHandlers = null;
        pageBreaks = null;
        keepOverflowLines = false;
        showVerticalLine = false;
        verticalLineXOffset = defaultLineHorizontalOffset;
        verticalLineColor = defaultLineColor;
        verticalLineStroke = defaultLineStroke;
        verticalLineYOffset = defaultLineVerticalOffset;
        // The horizontal offset always includes the stroke width. setVerticalLineXOffset keeps
        // this too: offset 10 with stroke 2 stores 12.
        verticalLineXOffset += verticalLineStroke;
        fitLastLine = true;
        paginate = false;
        trimTrailing = true;
        textDirection = LanguageTag.TextDirection.fSH;
        lineBreaker = BreakIterator.getLineInstance(this.getLocale());
        bidiContext = BidiSupport.createContext(this.getLocale());

        this.tag = root;
        this.fontFamily = font;
        this.fontSize = textUnScaledWidth;
        this.fontSizeOverride = textScaledWidth;
        this.rightMargin = marginRight;
        this.topMargin = marginTop;
        this.bottomMargin = marginBottom;
        this.leftMargin = marginLeft;
        this.lineSpacing = lineSpacing;
        this.firstLineIndent = firstLineIndent;

    }

    public Tag getTag() {
        return tag;
    }

    public void setTextDirection(LanguageTag.TextDirection direction) {
        this.textDirection = direction;
        this.lines = null;
    }

    public LanguageTag.TextDirection getTextDirection() {
        return textDirection;
    }

    public void setLocale(Locale l) {
        // Compares by identity, so an equal but distinct Locale still rebuilds the breaker and
        // bidi context.
        if (l == this.getLocale()) {
            return;
        }

        super.setLocale(l);
        lineBreaker = BreakIterator.getLineInstance(l);
        bidiContext = BidiSupport.createContext(l);
        lines = null;
    }

    public void setBounds(Rectangle bounds) {
        Rectangle currentBounds = getBounds();
        // Same bounds keep the cached layout, and any change forces a relayout.
        if (currentBounds != null && currentBounds.equals(bounds)) {
            return;
        }

        super.setBounds(bounds);
        lines = null;
    }

    public void setVerticalLineYOffset(int offset) {

        verticalLineYOffset = offset;
        lines = null;
    }

    public void setVerticalLineXOffset(int offset) {

        verticalLineXOffset = offset + verticalLineStroke;
        lines = null;
    }

    public void setVerticalLineColor(Color color) {

        verticalLineColor = color;
        lines = null;
    }

    public void setBounds(int x, int y, int width, int height) {

        Rectangle currentBounds = getBounds();

        if (currentBounds.x == x && currentBounds.y == y && currentBounds.width == width && currentBounds.height == height) {
            return;
        }

        super.setBounds(x, y, width, height);
        lines = null;
    }

    public void setFontSize(int newSize) {
        if (fontSize == newSize) {
            return;
        }

        fontSize = newSize;
        lines = null;
    }

    public void setFontFamily(String newFont) {

        if (fontFamily.equals(newFont)) {
            return;
        }

        fontFamily = newFont;
        lines = null;
    }

    public void setLineSpacing(int newSpacing) {

        if (lineSpacing == newSpacing) {
            return;
        }

        lineSpacing = newSpacing;
        lines = null;
    }

    public void setMargins(int topMargin, int bottomMargin, int leftMargin, int rightMargin) {

        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        lines = null;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public void setText(String text) {
        // Empty input clears the content but leaves getText returning the earlier text. A parse
        // failure keeps the previous tag and text, but still clears the layout.
        if (text == null || text.length() == 0) {
            tag = null;
        } else {
            try {
                PerformanceLog.startInstance("MiddleClassTextView_parse");
                tag = BasicHTMLParser.parseHtml(text, readerSdk);
                this.text = text;
            } catch (UnsupportedTagException e) {
                LOG.error("Failed to parse HTML: " + text);
            } finally {
                PerformanceLog.endInstance("MiddleClassTextView_parse");
            }
        }
        lines = null;
    }

    public String getText() {
        return text;
    }

    public void invalidateLayout() {
        lines = null;
    }

    /**
     * lineHeight keeps the largest descent plus leading, and ascent keeps the largest ascent, over
     * all fonts on the line. The vertical advance is ascent + lineHeight. For example, ascent 12,
     * descent 3 and leading 2 give lineHeight 5 and a 17 px line before spacing.
     */
    private static void updateLineMetrics(TextLine line, FontMetrics metrics, DrawingData data) {
        int a = metrics.getAscent();
        int d = metrics.getDescent();
        int i = metrics.getLeading();
        if (d + i > line.lineHeight) {
            line.lineHeight = d + i;
        }
        if (a > line.ascent) {
            line.ascent = a;
        }

    }

    private void updateDescent(TextLine line, TextElement elem) {
        Font f = elem.font;
        FontMetrics fm = getFontMetrics(f);
        int d = fm.getDescent();
        if (d > line.descent) {
            line.descent = d;
        }
    }

    public void layout(int width, int height) {
        prepareDrawing(width, height);
    }

    /**
     * lineLimit must be positive. Height is unbounded, so only the limit stops layout. An existing
     * layout is reused, so a new limit takes effect only after the layout has been cleared. The
     * return value is 0 when limiting is off.
     */
    public int layoutLines(int lineLimit, int width) {
        this.lineLimit = lineLimit;
        if (lineLimit <= 0) {
            throw new IllegalArgumentException("invalid Line limit");

        }
        this.layout(width, Integer.MAX_VALUE);

        if (limitLines && (lines != null)) {
            return lines.lines.size();
        }

        return 0;
    }

    public void doLayout() {
        super.doLayout();
        prepareDrawing(getWidth(), getHeight());
    }

    /**
     * Returns null when there is no size, no content, or the user store is unavailable. Callers
     * then draw nothing. The layout is cached in lines until a setter or invalidateLayout clears
     * it.
     */
    private DrawingData prepareDrawing(int width, int height) {
        if (width <= 0 || height <= 0 || tag == null) {
            return null;
        }

        DrawingData data = new DrawingData();

        data.x = getLeftInset();
        data.y = topMargin;
        // Column width excludes both margins, and the bottom limit excludes the bottom margin.
        // data.x starts at the left margin.
        data.width = width - (rightMargin + leftMargin);
        data.height = height - bottomMargin;

        if (lines == null) {
            if (!((UserStoreService) readerSdk.getService(UserStoreService.class)).isAvailable()) {
                return null;
            }
            PerformanceLog.startInstance("MiddleClassTextView_layout");
            lines = layoutContent(data);
            PerformanceLog.endInstance("MiddleClassTextView_layout");
            PerformanceLog.startInstance("MiddleClassTextView_rearrangeForBidi");
            // Bidi reordering runs after line breaking and before pagination, so pages are built
            // from the reordered lines.
            BidiSupport.reorderLines(lines, bidiContext);
            PerformanceLog.endInstance("MiddleClassTextView_rearrangeForBidi");
            if (paginate) {
                PerformanceLog.startInstance("MiddleClassTextView_findpages");
                this.computePages(data);
                PerformanceLog.endInstance("MiddleClassTextView_findpages");
            }
        }

        return data;
    }

    protected void paintComponent(Graphics g) {
        if (tag == null) {
            return;
        }
        DrawingData d = this.prepareDrawing(this.getWidth(), this.getHeight());

        PerformanceLog.startInstance("MiddleClassTextView_render");
        if (d != null) {
            // On page 0, or when not paginating, drawing starts at line 0. Otherwise it starts at
            // the line recorded for the previous break.
            drawLines(g, lines, paginate && currentPage != 0 ? ((Integer) pageBreaks.get(currentPage - 1)).intValue() : 0, d);
        }
        PerformanceLog.endInstance("MiddleClassTextView_render");
    }

    public int getPageCount() {
        // Returns -1 until pages have been computed. setPaginate clears the breaks, and
        // prepareDrawing builds them only while paginate is on.
        return pageBreaks != null ? pageBreaks.size() + 1 : -1;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void nextPage() {
        if (pageBreaks == null) {
            return;
        }
        if (currentPage < pageBreaks.size()) {
            currentPage++;
        }
    }

    public void setCurrentPage(int page) {
        if (pageBreaks == null) {
            return;
        }
        if (page > pageBreaks.size() || page < 0) {
            return;
        }
        currentPage = page;
    }

    public void previousPage() {
        if (pageBreaks == null) {
            return;
        }
        if (currentPage > 0) {
            currentPage--;
        }

    }

    /**
     * Each break records the index of the first line on a new page, so page n (n > 0) starts at
     * pageBreaks[n - 1]. For example, breaks [5, 11] give 3 pages, and page 1 starts at line 5.
     */
    private void computePages(DrawingData d) {
        int y, l;
        boolean firstLineOnPage;

        pageBreaks = new ArrayList();
        currentPage = 0;
        Iterator lineIterator = lines.lines.iterator();

        y = topMargin;
        firstLineOnPage = true;
        l = 0;
        while (lineIterator.hasNext()) {
            TextLine tl = (TextLine) lineIterator.next();
            // Uses the same per-line height as drawLines: ascent + lineHeight + spacingAfter.
            int lineSize = tl.ascent + tl.lineHeight + tl.spacingAfter;

            // The first line never causes a break, so a line taller than the page still sits on
            // page 0.
            if (l != 0) {
                if (y + lineSpacing + lineSize > d.height) {
                    // page break
                    // record the start of this line
                    pageBreaks.add(new Integer(l));
                    y = topMargin;
                    firstLineOnPage = true;
                }
            }
            l++;
            y += firstLineOnPage ? 0 : lineSpacing;
            y += lineSize;
            firstLineOnPage = false;
        }

    }

    public static class DrawingData {
        // offset data
        int x; // X position to draw
        int y; // Y position to draw
        int width; // width of display
        int height; // height of display
        boolean lastLineFitted = false;
        boolean newParagraph;
        boolean widthReduced = false;
    }

    private Object applyTag(Tag tag) {
        Object o = tag.saveAttributes(this);
        tag.applyAttributes(this, o);
        return o;
    }

    /**
     * Leading whitespace is cut from the first element, and an all-whitespace first element is
     * removed. Trailing whitespace is cut from the last element, which also reduces endX.
     */
    private void trimLineEdges(TextLine line) {
        if (line.elements.size() == 0) {
            return;
        }
        ILineElement lineElement = line.elements.get(0);
        String text = lineElement.getText();

        // figure out how much space to chop off the start
        if (text != null && text.length() > 0) {
            // trim edges
            text = trimLeadingWhitespace(text);
            if (text.length() == 0) {
                // the first element was only whitespace, drop it
                line.elements.remove(0);
                if (line.elements.size() == 0) {
                    return;
                }
            } else {
                lineElement.setText(text);
            }
        }

        lineElement = line.elements.get(line.elements.size() - 1);
        text = lineElement.getText();
        if (text != null && text.length() > 0) {
            // trim edges
            trimTrailingWhitespace(line, lineElement);
        }

    }

    private int getLeftInset() {
        return leftMargin;
    }

    private int getRightInset() {
        return rightMargin;
    }

    private Lines layoutContent(DrawingData data) {

        String font = this.fontFamily;
        // The font is rebuilt from the cache on every layout. A positive override replaces the
        // integer size with the float size.
        Font f = FontCache.getInstance().a(font, Font.PLAIN, fontSize, true);
        if (fontSizeOverride > 0) {
            f = f.deriveFont(f.getStyle(), fontSizeOverride);
        }

        // A new style per layout. Alignment 0 is resolved later in drawLines.
        style = new TextStyle(Color.BLACK, f, 0, ElementAttributes.INT_ZERO.intValue(), textDirection);

        Lines lines = new Lines();

        TextLine line = this.newLine(0);
        line.textDirection = textDirection;
        lines.lines.add(line);

        data.newParagraph = false;

        // Handlers are collected again during each layout, so relayouts do not stack them.
        postDrawHandlers = null;
        TextLine next = layoutTag(tag, line, lines, data);

        // if next is not null, the last line may not fit, so drop it
        // unless we are keeping overflow

        if (next != null && !keepOverflowLines && !paginate &&
                data.y + ((TextLine) lines.lines.get(lines.lines.size() - 1)).ascent +
                ((TextLine) lines.lines.get(lines.lines.size() - 1)).lineHeight +
                ((TextLine) lines.lines.get(lines.lines.size() - 1)).descent > data.height) {
            lines.lines.remove(lines.lines.size() - 1);
            next = null;
        }

        // trim the edges of the last line
        if (lines.lines.size() != 0) {
            trimLineEdges((TextLine) lines.lines.get(lines.lines.size() - 1));

            // trim the second line as well
            if (lines.lines.size() > 2) {
                trimLineEdges((TextLine) lines.lines.get(1));
            }
        }

        // reformat the last line so it fits the width of the column
        // but only if it wasn't cut off and not paginating
        if (next == null && !data.lastLineFitted && !paginate && fitLastLine && lines.lines.size() > 0) {
            BidiSupport.fitRunToWidth((TextLine) lines.lines.get(lines.lines.size() - 1), this, data.width, bidiContext);
            data.lastLineFitted = true;
        }

        // update text flags
        if (lines != null && lines.lines != null && !lines.lines.isEmpty()) {
            int length = lines.lines.size();
            for(int i = 0; i < length; i++) {
                TextLine textLine = (TextLine) lines.lines.get(i);
                if (textLine == null || textLine.elements == null || textLine.elements.isEmpty()) {
                    continue;
                }
                int length2 = textLine.elements.size();
                boolean onlyElement = length2 == 1;
                boolean isFirst = true;
                boolean isLast = true;
                ILineElement firstElement = textLine.elements.get(0);
                firstElement.setTextWithFlags(firstElement.getText(), isFirst, onlyElement);
                ILineElement lastElement = textLine.elements.get(length2 - 1);
                lastElement.setTextWithFlags(lastElement.getText(), onlyElement, isLast);
            }
        }

        return lines;
    }

    protected void drawLines(Graphics g, Lines lines, int skipLines, DrawingData data) {

        int x, y, a, la;
        int alignment;
        boolean firstLine;
        boolean ltr = (textDirection == LanguageTag.TextDirection.fSH);

        firstLine = true;

        x = 0;
        y = this.topMargin;
        g.setFont(style.font);

        Color oldC = g.getColor();
        g.setColor(this.getBackground());
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(oldC);

        Iterator it2;
        la = 0;
        TextLine tl;
        for (int i = skipLines; i < lines.lines.size(); i++) {
            tl = (TextLine) lines.lines.get(i);

            // if we are getting close to the bottom quit
            y += tl.ascent + (firstLine ? 0 : lineSpacing);
            if (y + tl.lineHeight + tl.spacingAfter > data.height) {
                break;
            }

            it2 = tl.elements.iterator();

            // finish alignment according to text direction of lines
            alignment = tl.alignment;
            // Alignment 0 is the style default, and it resolves to INT_ONE or INT_TWO by text
            // direction.
            if (alignment == ElementAttributes.INT_ZERO.intValue()) {
                // default
                alignment = ltr ? ElementAttributes.INT_ONE : ElementAttributes.INT_TWO;
            }

            // first line indent, otherwise inset plus the vertical line offset
            x = style.noFirstLineIndent || !firstLine ? getLeftInset() : this.firstLineIndent;
            if (showVerticalLine && !(firstLine && !style.noFirstLineIndent)) {
                if (ltr) {
                    x += verticalLineXOffset;
                } else {
                    x -= verticalLineXOffset;
                }
            }

            if (style.noFirstLineIndent || !firstLine) {
                if (alignment == ElementAttributes.INT_TWO.intValue()) {
                    // INT_TWO shifts the line by all the space left, and INT_THREE shifts it by
                    // half. For example, width 600, endX 400 and margin 20 give 180, or 90 when
                    // centred.
                    x += this.getWidth() - tl.endX - (ltr ? rightMargin : leftMargin);
                } else if (alignment == ElementAttributes.INT_THREE.intValue()) {
                    x += (this.getWidth() - tl.endX - (ltr ? rightMargin : leftMargin)) / 2;
                }
            }

            a = y - tl.ascent;
            while (it2.hasNext()) {
                ILineElement lineElement = (ILineElement) it2.next();
                TextElement elt = lineElement.asTextElement();
                g.setFont(elt.font);
                g.setColor(elt.color);

                String str = elt.getText();
                FontMetrics fm = g.getFontMetrics();
                int nwidth = fm.stringWidth(str);

                // The decorator gets the span without surrounding whitespace. For "  word ",
                // startpunc is 2, endpunc is 6, midstr is "word", and subx moves right by the
                // width of two spaces.
                int startpunc = leadingSpaceCount(str);
                int endpunc = contentEnd(str);
                // For an all-whitespace string, contentEnd returns 0 and leadingSpaceCount returns
                // the length. Taking the max gives an empty midstr instead of a reversed
                // substring.
                endpunc = Math.max(startpunc, endpunc);
                String midstr = str.substring(startpunc, endpunc);
                int startpuncwidth = fm.stringWidth(str.substring(0, startpunc));
                int nsubwidth = nwidth - startpuncwidth - fm.stringWidth(str.substring(endpunc));

                int subx = x + startpuncwidth;

                Decorator decor = elt.tag.getDecorator();
                if (decor != null) {
                    decor.decorateBefore((Graphics2D) g, elt.tagData, midstr, subx, a, nsubwidth, tl.ascent + tl.lineHeight);
                }
                KindleSwingBidiUtilities.drawString(g, str, x, y, lineElement.isLeftToRight() ? BidiUtil.Direction.LTR : BidiUtil.Direction.RTL);
                if (decor != null) {
                    Object prevData = null;
                    if (lineElement.getPrevious() != null) {
                        TextElement prev = lineElement.getPrevious().asTextElement();
                        if (prev != null) {
                            prevData = prev.tagData;
                        }
                    }
                    decor.decorateAfter((Graphics2D) g, prevData, elt.tagData, midstr, subx, a, nsubwidth, tl.ascent + tl.lineHeight);
                }

                x += nwidth;
            }
            y += tl.lineHeight + tl.spacingAfter;
            if(firstLine){
            	firstLine = false;
            	// The vertical line starts below the first drawn line, offset by
            	// verticalLineYOffset, and runs to the last y reached.
            	la = y + verticalLineYOffset;
            }
        }
        
        if (showVerticalLine) {
            Color oldColor = g.getColor();
            Graphics2D g2d = (Graphics2D) g;
            Stroke customStroke;
            Stroke oldStroke = g2d.getStroke();
            customStroke = new BasicStroke(verticalLineStroke);
            g2d.setStroke(customStroke);
            g2d.setColor(verticalLineColor);
            if (ltr) {
                int lineXPos = this.getLeftInset() + verticalLineStroke;
                g2d.drawLine(lineXPos, la, lineXPos, y);
            } else {
                int lineXPos = this.getWidth() - leftMargin - verticalLineStroke;
                g2d.drawLine(lineXPos, la, lineXPos, y);
            }
            g2d.setColor(oldColor);
            g2d.setStroke(oldStroke);
        }

        if (postDrawHandlers != null) {
            Rectangle bounds = this.getBounds();
            for (Iterator it = postDrawHandlers.iterator(); it.hasNext();) {
                ((PostDrawHandler) it.next()).postDraw((Graphics2D) g, bounds);
            }
        }
    }
    
    

    private void applyLineStyle(TextLine line) {

        line.spacingAfter = style.spacing;
        line.alignment = style.alignment;
    }

    private TextLine layoutTag(Tag tag, TextLine line, Lines lines, DrawingData data) {

        // Attributes are saved and then applied, and restoreAttributes at the end undoes them.
        // Style changes therefore reach only this tag and its children, even when layout stops
        // early.
        Object savedData = applyTag(tag);

        PostDrawHandler postDraw = tag.getPostDrawHandler();
        if (postDraw != null) {
            if (postDrawHandlers == null) {
                postDrawHandlers = new ArrayList();
            }
            postDrawHandlers.add(postDraw);
        }
        TextProvider text = tag.getTextProvider();
        if (text != null) {
            text.start();
            this.tag.setPosition(text.getPosition());
            Object o;
            String str;

            while (text.hasNext()) {
                try {
                    o = text.next();

                    str = o.toString();
                    // Empty pieces and object replacement characters from the provider produce no
                    // text.
                    if (StringUtils.qR(str) || objectReplacementChar.equals(str)) {
                        continue;
                    }
                    line = layoutText(line, lines, o, data, tag);

                    if (line != null) {
                        if (!data.widthReduced && showVerticalLine) {
                            data.widthReduced = true;
                            // With the vertical line shown, the column narrows by its offset the
                            // first time this layout lays out text. The narrowing is not undone
                            // here.
                            data.width -= verticalLineXOffset;
                        }
                    } else {
                        break;
                    }
                } catch (Exception ex) {
                    LOG.error("error in traversing through text provider", ex);
                }
            }

            text.stop();
        } else {
            // Without a text provider, text is taken only from block tags.
            String str = tag.isBlock() ? tag.getText() : null; // process text
                                                               // only if the
                                                               // tag is a
                                                               // block
                                                               // element
            if (str != null) {
                line = layoutText(line, lines, str, data, tag);
            }
        }

        // A null line means no room is left, so children are not laid out.
        if (line != null) {
            int l = tag.getChildCount();
            for (int i = 0; i < l; i++) {
                Tag t = tag.getChild(i);
                line = layoutTag(t, line, lines, data);
                if (line == null) {
                    break;
                }
            }
        }
        tag.restoreAttributes(this, savedData);

        return line;
    }

    /** Lets the text run over as many lines as it needs (true) or limits it to the line limit. */
    public void setMultiLine(boolean multiLine) {
        setLimitLines(!multiLine);
    }

    /**
     * The number of lines the text takes at the given width, counted up to maxLines; the next
     * paint lays the text out afresh.
     */
    public int getLineCount(int maxLines, int width) {
        boolean limit = limitLines;
        limitLines = true;
        lines = null;
        int count = layoutLines(maxLines, width);
        limitLines = limit;
        lines = null;
        return count;
    }

    /** Whether setPaddingLeft/Right apply; the side paddings are the text's left and right margins. */
    public void setPaddingEnabled(boolean enabled) {
        paddingEnabled = enabled;
    }

    public void setPaddingLeft(int padding) {
        if (paddingEnabled) {
            setMargins(topMargin, bottomMargin, padding, rightMargin);
        }
    }

    public void setPaddingRight(int padding) {
        if (paddingEnabled) {
            setMargins(topMargin, bottomMargin, leftMargin, padding);
        }
    }

    /** The text always wraps at the view's width; the flag is kept for the callers that read it. */
    public void setWrapEnabled(boolean wrap) {
        wrapEnabled = wrap;
    }

    public boolean isWrapEnabled() {
        return wrapEnabled;
    }

    /** The view only shows text: it draws no caret and takes no typing, so these change nothing. */
    public void setCursorVisible(boolean visible) {
    }

    public void setReadOnly(boolean readOnly) {
    }

    /** The tag the text starts with: the root tag of the parsed text. */
    public Tag getStartTag() {
        return getTag();
    }

    /** The number of lines the text was laid out in (0 before layout). */
    public int getLineCount() {
        return lines == null ? 0 : lines.lines.size();
    }

    public void setKeepOverflowLines(boolean keep) {
        keepOverflowLines = keep;
        lines = null;
    }

    public void setShowVerticalLine(boolean show) {
        showVerticalLine = show;
        lines = null;
    }

    public void setFitLastLine(boolean fit) {
        fitLastLine = fit;
        lines = null;
    }

    public void setPaginate(boolean pagination) {
        paginate = pagination;
        lines = null;
        // -1 marks pages as not yet computed. computePages resets the current page to 0.
        currentPage = -1;
        pageBreaks = null;
    }

    public void setTrimTrailing(boolean trim) {
        trimTrailing = trim;
        lines = null;
    }
	
	 /**
     * Get the number of leading space chars in a string. Helper for drawLines
     * @param s the string
     * @return the number is leading space chars
     */
    private int leadingSpaceCount(String s) {
        for (int i = 0; i < s.length(); ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return i;
            }
        }
        return s.length();
    }

    /**
     * Get the offset of the character one past the end of the string minus any
     * ending whitespace chars. Helper for drawlines.
     * @param s the string
     * @return the offset as described
     */
    private int contentEnd(String s) {
        for (int i = s.length() - 1; i >= 0; --i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return i + 1;
            }
        }

        return 0;
    }

    private void trimTrailingWhitespace(TextLine line, ILineElement elt) {
        String str = elt.getText();
        if (str == null || str.length() == 0) {
            return;
        }
        int i = str.length() - 1;
        for (; i >= 0; --i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                break;
            }
        }
        if (i < -1) {
            return;
        }

        // For "word  ", i is 3, so the two spaces are removed and their width is taken off endX.
        // All-whitespace text leaves i at -1 and becomes "".
        String dstr = str.substring(i + 1);
        line.endX -= getFontMetrics(elt.asTextElement().font).stringWidth(dstr);
        elt.setText(str.substring(0, i + 1));

    }

    private static String trimLeadingWhitespace(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }

        int i = 0;

        while (i < s.length()) {
            if (!Character.isWhitespace(s.charAt(i))) {
                break;
            }

            i++;
        }

        // All-whitespace input returns "".
        if (i != 0) {
            if (s.length() < i + 1) {
                s = "";
            } else {
                s = s.substring(i);
            }
        }
        return s;
    }

    private void addElement(TextLine line, Tag tag, Object tagData, TextElement elt) {

        elt.width = getFontMetrics(elt.font).stringWidth(elt.text);
        elt.tag = tag;
        elt.tagData = tagData;
        // Links each element to the one before it on the line. drawLines passes that element's tag
        // data to decorateAfter.
        if (line.elements.size() > 0) {
            elt.previous = line.elements.get(line.elements.size() - 1);
        }
        line.elements.add(elt);

    }

    /**
     * An empty line reports the left margin as its end, so the first element starts there.
     */
    private int getLineEndX(TextLine tl) {
        if (tl.elements.size() == 0) {
            return leftMargin;
        }
        TextElement lastTextElement = tl.elements.get(tl.elements.size() - 1).asTextElement();
        return lastTextElement.x + lastTextElement.width;
    }

    private TextLine layoutText(TextLine line, Lines lines, Object obj, DrawingData data, Tag tag) {

        int last;
        int nwidth;
        boolean firstWord = true;

        FontMetrics fm = getFontMetrics(style.font);
        String str = obj.toString();

        int start = 0;
        int end = 0;
        last = lineBreaker.first();

        TextElement elt = this.newElement(this.getLineEndX(line));

        lineBreaker.setText(str);
        do {

            String subStr = str.substring(end, last);
            if (subStr == null) {
                LOG.warning("Failed to get word substring for " + str);
                return null;
            }

            // no leading whitespace on a line
            if (line.elements.size() == 0 && firstWord && !data.newParagraph) {
                if (subStr.length() != 0 && subStr.charAt(0) != '\n') {
                    subStr = trimLeadingWhitespace(subStr);
                }
            }
            nwidth = fm.stringWidth(subStr);

            if (nwidth > data.width) {

                subStr = fitText(fm, subStr, nwidth, data.width);
                last = end + subStr.length();
                nwidth = fm.stringWidth(subStr);
                // Steps the break iterator back, so the next() in the loop condition returns the
                // original boundary again. The remainder of the cut word is then laid out on the
                // following line.
                lineBreaker.previous();

            }

            // A line ends when the piece would pass the column width or when the piece starts with
            // a newline. In that case the piece becomes the start of the next line.
            if (data.x + nwidth > data.width || (subStr.length() != 0 && subStr.charAt(0) == '\n')) {
                //end of line
                elt.setText(str.substring(start, end));
                if (elt.getText().length() != 0) {
                    elt.color = style.color;
                    elt.font = style.font;
                    updateDescent(line, elt);
                    addElement(line, tag, obj, elt);
                    line.textDirection = this.style.textDirection;
                }

                line.endX = data.x;

                // next line starts here - add a new line
                // can assume the new line here starts
                // at "start"
                elt = this.newElement(this.leftMargin);
                // The first line of the whole layout gets no lineSpacing. drawLines and
                // computePages skip it the same way, so measured and drawn positions agree.
                int ls = line.ascent + (lines.lines.size() == 1 ? 0 : lineSpacing);
                data.y += ls;
                // The height check applies only when not paginating. Returning null stops
                // layoutTag and all remaining tags. Unless overflow is kept, the line being closed
                // is removed and its advance is taken back.
                if (!paginate && data.y + line.lineHeight > data.height) {
                    // No more room left.
                    if (!keepOverflowLines) {
                        lines.lines.remove(lines.lines.size() - 1);
                        data.y -= ls;
                    }

                    return null;
                }
                data.y += line.lineHeight;
                data.y += line.spacingAfter;

                // make sure there was other stuff before we remove this line
                if (line.elements.size() == 0) {
                    lines.lines.remove(line);
                } else if (this.trimTrailing) {
                    // trim edges
                    this.trimLineEdges(line);
                    if (line.elements.size() == 0) {
                        lines.lines.remove(line);
                    }
                }
                // With line limiting on, layout stops once lineLimit finished lines exist. The
                // caller of layoutLines reads this count back.
                if (limitLines && lines.lines.size() == lineLimit) {
                    return null;
                }
                line = this.newLine(data.y);
                lines.lines.add(line);
                updateLineMetrics(line, fm, data);
                
                // The new line's element starts at the piece that did not fit, because start takes
                // the old end before the piece is added to data.x.
                start = end;
                data.x = this.getLeftInset();
                firstWord = true;

                // A newline marks a new paragraph, which turns off leading-whitespace trimming for
                // the first word of the next line.
                if (subStr.length() != 0 && subStr.charAt(0) == '\n') {
                    data.newParagraph = true;
                } else {
                    data.newParagraph = false;
                }
            } else {
                if (subStr.length() != 0) {
                    firstWord = false;
                    applyLineStyle(line);
                    updateLineMetrics(line, fm, data);
                }
            }
            end = last;
            data.x += nwidth;
        } while ((last = lineBreaker.next()) != BreakIterator.DONE); //Done is -1

        elt.setText(str.substring(start, end));
        if (elt.getText().length() != 0) {
            elt.font = style.font;
            elt.color = style.color;
            addElement(line, tag, obj, elt);
            updateDescent(line, elt);
            line.textDirection = this.style.textDirection;
            line.endX = data.x;
            updateLineMetrics(line, fm, data);
        }

        return line;

    }

    /**
     * Cut a string so that it will fit within a given width on the specific
     * font. Starts from a proportional guess and then searches by adding or
     * removing one character at a time.
     * @param fm font metrics to use.
     * @param subStr the string to chop.
     * @param nwidth the current width of the string.
     * @param width width wanted to fit to.
     * @return the truncated string.
     */
    private String fitText(FontMetrics fm, String subStr, int nwidth, int width) {
        // Called only when the piece is wider than the column, so nwidth > width and the division
        // cannot be by zero. The first guess scales the length by width/nwidth: 20 chars measuring
        // 250 px in a 100 px column gives 8 chars. The search then grows or shrinks from there.
        int target = subStr.length();
        // guess the cut position proportionally to the widths
        target = (width * target) / nwidth;

        // Keeps the guess below the full length, so the window is a proper prefix and the first
        // append has a char to read.
        if (target >= subStr.length()) {
            target = subStr.length() - 1;
        }

        StringBuffer slidingWindow = new StringBuffer(subStr.substring(0, target));

        int extendFlag = -1;

        for (int i = 0; slidingWindow.length() <= subStr.length() && i < subStr.length(); i++) {
            String windowCp = slidingWindow.toString();
            int slidingWindowWidth = fm.stringWidth(windowCp);
            if (slidingWindowWidth > width) {

                // cut down and decrease fit to freeSpaceWidth
                slidingWindow.deleteCharAt(slidingWindow.length() - 1);
                // Growing past the limit ends the search. The last added char is dropped, and what
                // is left is the longest prefix that fits.
                if (extendFlag == 1) { // If we have extended before, we are ok
                                       // either way
                    return slidingWindow.toString();
                }
                extendFlag = 0;
            } else {

                // Shrinking back under the limit ends the search with that prefix. A guess that
                // was too long never grows again.
                if (extendFlag == 0) { // ran out of room and have shrunk
                                       // before
                    return slidingWindow.toString();
                }

                // add a character
                slidingWindow.append(subStr.charAt(slidingWindow.length()));
                extendFlag = 1;
            }
        }

        return slidingWindow.toString();
    }

    interface ILineElement {
        public TextElement asTextElement();
        public ILineElement getPrevious();
        public String getText();
        public String getBidiText();
        public void setText(String text);
        public void setTextWithFlags(String text, boolean first, boolean last);
        public void setIndex(int n);
        public int getIndex();
        public boolean isLeftToRight();

        // The bidi segments name the same steps differently.
        public default TextElement getRun() { return asTextElement(); }
        public default ILineElement getNextElement() { return getPrevious(); }
        public default String getDisplayText() { return getBidiText(); }
        public default void update(String text, boolean trimStart, boolean trimEnd) { setTextWithFlags(text, trimStart, trimEnd); }
        public default boolean isLtr() { return isLeftToRight(); }
    }

    static class TextElement implements ILineElement {
        Font font;
        private String text;
        private String bidiText;
        boolean first = false;
        boolean last = false;
        Object tagData;

        Color color;
        int index; // offset in text
        int width; // width of text
        int x; // x position of text
        Tag tag; // tag text is being displayed under
        ILineElement previous;
        boolean leftToRight = true;
        
        TextElement(int x, TextStyle style) {
            font = style.font;
            color = style.color;
            index = -1;
            this.x = x;
        }

        public TextElement asTextElement() {
            return this;
        }

        public ILineElement getPrevious() {
            return previous;
        }

        public String getText() {
            return text;
        }

        public void setIndex(int n) {
            index = n;
        }

        public int getIndex() {
            return index;
        }

        public void setText(String txt) {
            text = txt;
            updateBidi();
        }

        public void setTextWithFlags(String txt, boolean f, boolean l) {
            text = txt;
            first = f;
            last = l;
            updateBidi();
        }

        private void updateBidi() {
            // bidiText is recomputed on every text change, so it always follows text and the
            // first/last flags.
            bidiText = BidiSupport.stripMarks(text, first, last);
        }

        public int getWidth() {
            return width;
        }

        public int getX() {
            return x;
        }
        
        public boolean isLeftToRight() {
            return leftToRight;
        }

        public String getBidiText() {
            return bidiText;
        }

    }

    TextElement newElement(int x) {
        return new TextElement(x, style);
    }

    static class TextLine {
        List<ILineElement> elements = new ArrayList<ILineElement>();
        int lineHeight = 0;
        int index;
        int endX = 0;
        int ascent = 0;
        int descent = 0;
        int alignment;
        int spacingAfter;
        LanguageTag.TextDirection textDirection;

        private TextLine() {
        }

        TextLine(int index, TextStyle style) {
            this();
            this.index = index;
            alignment = style.alignment;
            spacingAfter = style.spacing;
            textDirection = style.textDirection;
        }

        /**
         * The copy has an empty element list, and its descent is left at 0.
         */
        public TextLine copy() {
            TextLine tl = new TextLine();
            tl.index = index;
            tl.spacingAfter = spacingAfter;
            tl.alignment = alignment;
            tl.textDirection = this.textDirection;
            tl.lineHeight = this.lineHeight;
            tl.endX = this.endX;
            tl.ascent = this.ascent;
            tl.textDirection = this.textDirection;
            return tl;
        }
    }

    TextLine newLine(int lineIndex) {
        return new TextLine(lineIndex, style);
    }

    public static class Lines {
        ArrayList lines; // TextLine entries

        public Lines() {
            this.lines = new ArrayList();
        }

    }

    // struct for state
    static class TextStyle {
        int spacing; // extra space after line break
        int alignment; // alignment for line
        LanguageTag.TextDirection textDirection;
        Color color;
        Font font;
        boolean noFirstLineIndent;

        /**
         * Argument order is color, font, spacing, alignment, direction.
         */
        public TextStyle(Color c, Font f, int a, int b, LanguageTag.TextDirection direction) {
            spacing = a;
            color = c;
            font = f;
            alignment = b;
            textDirection = direction;
            noFirstLineIndent = false;
        }

    }

    /**
     * Attribute indices: 0 spacing, 1 alignment, 2 background, 3 border (always null), 4 size, 5
     * family, 6 bold, 7 italic, 8 color, 9 direction, 10 no first-line indent. Returns null before
     * the first layout.
     */
    public Object getAttribute(int attr) {
        if (style == null) {
            return null;
        }
        switch (attr) {
            case 0:
                return new Integer(style.spacing);
            case 1:
                return new Integer(style.alignment);
            case 2:
                return this.getBackground();
            case 3:
                return null;
            case 4:
                return new Integer(style.font.getSize());
            case 5:
                return style.font.getFamily();
            case 6:
                return new Boolean(style.font.isBold());
            case 7:
                return new Boolean(style.font.isItalic());
            case 8:
                return style.color;
            case 9:
                return style.textDirection;
            case 10:
                return style.noFirstLineIndent;
        }
        LOG.warning("unknown attribute being retrieved: " + attr);
        return null;
    }

    /**
     * Needs style, so it can only be used once layout has created one. Values must have the type
     * cast for each index.
     */
    public void setAttribute(int attr, Object val) {
        Font f = style.font;
        switch (attr) {
            case 0:
                style.spacing = ((Integer) val).intValue();
                break;
            case 1:
                style.alignment = ((Integer) val).intValue();
                break;
            case 2:
                this.setBackground((Color) val);
                break;
            case 3: {
                // border is not applied
                Window w = SwingUtilities.getWindowAncestor(this);
                if (w != null && w instanceof JFrame) {
                }
                break;
            }
            case 4:

                style.font = FontCache.getInstance().a(f.getFamily(), f.getStyle(), ((Integer) val).intValue(), true);
                break;
            case 5:
                style.font = FontCache.getInstance().a((String) val, f.getStyle(), f.getSize(), true);
                break;
            case 6: {
                // Bold changes keep the current italic flag, and italic changes keep the current
                // bold flag.
                int style = f.isItalic() ? java.awt.Font.ITALIC : 0;
                if (((Boolean) val).booleanValue()) {
                    style |= java.awt.Font.BOLD;
                }
                this.style.font = FontCache.getInstance().a(f.getFamily(), style, f.getSize(), true);
                break;
            }
            case 7: {
                int style = f.isBold() ? java.awt.Font.BOLD : 0;
                if (((Boolean) val).booleanValue()) {
                    style |= java.awt.Font.ITALIC;
                }
                this.style.font = FontCache.getInstance().a(f.getFamily(), style, f.getSize(), true);
                break;
            }
            case 8:
                style.color = (Color) val;
                break;
            case 9:
                style.textDirection = (LanguageTag.TextDirection) val;
                break;
            case 10:
                style.noFirstLineIndent = ((Boolean) val).booleanValue();
                break;
            default:
                LOG.warning("unknown attribute being set: " + attr);
        }
    }

    /**
     * A subclass of the ReaderUIWidgetData used by the search API.
     */
    public static class SearchWidgetData extends ReaderUIWidgetData {
        private boolean highlighted;

        /**
         * Constructor
         *
         * @param name The name of the widget
         * @param key The key of the widget
         * @param highlighted Whether or not the word should be highlighted
         */
        public SearchWidgetData(String name, Object key, boolean highlighted) {
            super(name, key);
            this.highlighted = highlighted;
        }

        /**
         * Returns a map that gets placed as custom meta data
         *
         * @return A hash map containing custom meta data. In this
         * case, the meta data contains information about whether or not
         * this data element should be highlighted
         */
        public HashMap getCustomData() {
            HashMap data = new HashMap();
            data.put(highlightedKey, highlighted);
            return data;
        }
    }

    /**
     * Each element in the text view is assigned an id that is the
     * concatenation of the id of the parent TextView and <i>_Word.##</i>
     * where ## is an incrementing number starting at 0.
     *
     * @return A List of Strings that are the names of the view and its
     * word elements, or null if the text has not been laid out
     */
    public List getWidgetNames(){
        if(lines == null){
            // The text has not been laid out yet.
            return null;
        }
        int wordIndex = 0;

        List names = new ArrayList(lines.lines.size());
        names.add(this.getName());
        for(int i = 0; i < lines.lines.size(); i++){
            TextLine line = (TextLine)lines.lines.get(i);
            ILineElement elt;

            for(Iterator it2 = line.elements.iterator(); it2.hasNext();){
                elt = (ILineElement) it2.next();
                if(StringUtil.wG(elt.asTextElement().getBidiText())){
                    String name = this.getName() + wordSuffix + wordIndex;
                    wordIndex++;
                    names.add(name);
                }
            }
        }
        return names;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public AccessibleWidgetData getWidgetDataByName(String name) {
        // the view itself
        if(StringUtil.equalsNullSafe(name, this.getName())){
            ReaderUIWidgetData widgetData = new ReaderUIWidgetData(name);
            this.putAccessibilityData(widgetData.getAccessDataTable());
            widgetData.setWidgetBounds(this.getLocationOnScreen().x, this.getLocationOnScreen().y, this.getWidth(), this
                    .getHeight());
            return widgetData;
        }

        // Expects exactly one '.', as in "view_Word.3", which resolves to word 3. Any other shape,
        // a non-numeric index, or an index past the last word gives null.
        String[] tokens = StringUtil.split(name, '.');
        if(tokens.length != 2){
            // Malformed name passed in. Should be Element.##.
            LOG.warning("Improper format for the widget name. Expected <Element.x>");
            return null;
        }
        String index = tokens[1];
        try {
            int number = Integer.parseInt(index);
            Object renderingData = null;

            int counter = 0;
            for(int i = 0; i < lines.lines.size(); i++){
                TextLine line = (TextLine)lines.lines.get(i);
                ILineElement elt;

                for(Iterator it2 = line.elements.iterator(); it2.hasNext();){
                    elt = (ILineElement) it2.next();
                    TextElement text = elt.asTextElement();
                    if(!StringUtil.wG(text.getBidiText())){
                        // Remembers the tag data of the element before the match, so the decorator
                        // can judge highlighting across the boundary.
                        renderingData = text.tagData;
                        continue;
                    }

                    if(counter == number){
                        // Populate the widget data with the position
                        // for this element.
                        boolean highlightData;
                        if(text.tag.getDecorator() != null){
                            highlightData = text.tag.getDecorator().isHighlighted(
                                    renderingData, text.tagData);
                        } else {
                            highlightData = false;
                        }
                        SearchWidgetData searchWidgetData = new SearchWidgetData(name, elt.getBidiText(), highlightData);
                        searchWidgetData.setWidgetYPosition(new Integer(text.getX()));
                        searchWidgetData.i(new Integer(text.getWidth()));
                        return searchWidgetData;
                    }
                    counter++;

                    renderingData = text.tagData;
                }
            }
        } catch(NumberFormatException ex){
            LOG.warning("Unable to parse the index", ex);
            return null;
        }
        return null;
    }

    private void putAccessibilityData(HashMap dataTable) {
        // Make everything clickable
        dataTable.put("accessible", Boolean.TRUE);
        dataTable.put("aria-role", "link");
        dataTable.put("aria-label", this.getAccessibleLabel());

        // Make everything tap-able
        dataTable.put("action", tapAction);

    }

    public String getAccessibleLabel() {
        return getAccessibilityText();
    }

    /** The text the screen reader reads for the view (views that show more than text change it). */
    public String getAccessibilityText() {
        return this.buildAccessibleText(false);
    }

    /**
     * Builds the text read by the screen reader, with pause strings inserted
     * after the first element, or after each line when requested.
     * 
     * @param pauseBeforeStartOfWord true to add a pause after each line
     * @return The text to be read by the text-to-speech engine.
     */
    public String buildAccessibleText(boolean pauseBeforeStartOfWord){
        StringBuffer buf = new StringBuffer();
        boolean firstText = true;
        ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.sdk.resources.ReaderSDKResources");

        String pause = bundle.getString("accessibility.pause");
        for(int i = 0; i < lines.lines.size(); i++){
            TextLine line = (TextLine)lines.lines.get(i);
            ILineElement elt;

            for(Iterator it2 = line.elements.iterator(); it2.hasNext();){
                elt = (ILineElement) it2.next();
                String bidiElement = elt.getBidiText();
                if(firstText){
                    // replace word dividers in the first element with pauses
                    bidiElement = StringUtil.replace(bidiElement, bundle.getString("word.divider"), pause);
                    bidiElement = StringUtil.replace(bidiElement, bundle.getString("word.divider.v2"), pause);

                    buf.append(bidiElement);
                    if(!pauseBeforeStartOfWord){
                        buf.append(pause);
                    }
                    firstText = false;
                } else {
                    buf.append(bidiElement);
                }
            }
            if (pauseBeforeStartOfWord){
                buf.append(pause);
            }
        }
        return buf.toString();

    }

    public UIWidgetData getWidgetInfo(String name) {
        return getWidgetDataByName(name);
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        return getWidgetDataByName(name);
    }

    /**
     * @return true if line limiting is on.
     */
    public boolean getLimitLines() {
        return limitLines;
    }

    /**
     * Turn on or off the limiting of lines.
     * @param limitLines set to true to limit lines.
     */
    public void setLimitLines(boolean limitLines) {
        this.limitLines = limitLines;
    }
    
}
