/*
 * Represents one laid-out span of book content between two integer offsets, with one or more
 * screen rectangles, optional internal and external links, and image and block-end flags. Elements
 * sort by their position interval and then by line geometry, which the coarse factory relies on
 * before merging runs of fine elements into word elements with mergeElements. Each element is its
 * own action handler: isActionable decides from its links, image flag and first rectangle's size
 * whether an action applies, and performAction either follows a link through the book navigator or
 * opens the table at the start offset.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.impl.ui.MainContentMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Collections;
import java.util.List;

public class HTMLElement implements ElementActionHandler, Element
{
    static final Log LOG = Log.getLogger("HTMLElement");
    
    /**
     * Marks runId as not yet set; setRunId accepts a value only while runId still holds this
     * marker.
     */
    private static final int NO_RUN_ID = -1;
    
    /**
     * Read once at class load; both constants hold the same toolkit screen resolution and serve as
     * size thresholds in isActionable.
     */
    private static final int SCREEN_RESOLUTION_X = 
        Toolkit.getDefaultToolkit().getScreenResolution();
    private static final int SCREEN_RESOLUTION_Y = 
        Toolkit.getDefaultToolkit().getScreenResolution();
    
    /**
     * Single run id, used when runIds is absent or an index falls outside it.
     */
    private int runId = NO_RUN_ID; 
    
    /**
     * Per-rectangle run ids; when set, they are used instead of runId.
     */
    private int[] runIds = null;
    
    protected final HTMLBookController controller;
    
    protected final HTMLBook book;
    
    private final int startOffset;
    
    private final int endOffset;
    
    // size, width, and height
    private final Rectangle[] rectangles;
    private final HTMLLinkObject internalLink;
    
    private final HTMLLinkObject externalLink;
    
    private final boolean isImage;
    
    /**
     * horizontalFlag decides orientation only when horizontalOverride is true; otherwise
     * isHorizontal defers to the book.
     */
    private final boolean horizontalFlag;
    private final boolean horizontalOverride;
    
    private final boolean isBlockEnd;
        
    /**
     * Derived from the links in the constructor and not changed afterwards in this class.
     */
    private ElementType elementType;
    
    /**
     * Null until setText; mergeElements and startsWithText treat null as empty text.
     */
    private String text;
    
    /**
     * Single-rectangle convenience constructor; the element it builds is never a panel link.
     */
    protected HTMLElement(HTMLBookController controller, HTMLBook book, 
                    int start, int end, Rectangle rect, boolean horizontalFlag,
                    boolean horizontalOverride, HTMLLinkObject iLink, HTMLLinkObject eLink, boolean isImage,
                    boolean isBlockEnd) {
        this(controller, book, start, end, new Rectangle[]{rect}, horizontalFlag, 
                             horizontalOverride, iLink, eLink, isImage, isBlockEnd, false);
    }
    
    protected HTMLElement(HTMLBookController controller, HTMLBook book, 
                    int start, int end, Rectangle rect, boolean horizontalFlag,
                    boolean horizontalOverride, HTMLLinkObject iLink, HTMLLinkObject eLink, 
                    boolean isImage, boolean isBlockEnd, boolean isPanelLink) {
        this(controller, book, start, end, new Rectangle[]{rect}, horizontalFlag, 
                horizontalOverride, iLink, eLink, isImage, isBlockEnd, isPanelLink);
    }
    
    protected HTMLElement(HTMLBookController controller, HTMLBook book, 
                    int start, int end, Rectangle[] rects, boolean horizontalFlag,
                    boolean horizontalOverride, HTMLLinkObject iLink, HTMLLinkObject eLink, 
                    boolean isImage, boolean isBlockEnd, boolean isPanelLink) {
        this.controller = controller;
        this.book = book;
        this.startOffset = start;
        this.endOffset = end;
        this.rectangles = rects;
        this.internalLink = iLink;
        this.externalLink = eLink;
        
        // Internal link wins over external, which wins over plain text; e.g. an element with both
        // links becomes INTERNAL_LINK, or PANEL_LINK when isPanelLink is set. isImage does not
        // affect the type.
        this.elementType = ElementType.TEXT;
        if (this.externalLink != null) {
            this.elementType = ElementType.EXTERNAL_LINK;
        }
        
        if (this.internalLink != null) {
            if (isPanelLink) {
                this.elementType = ElementType.PANEL_LINK;
            } else {
                this.elementType = ElementType.INTERNAL_LINK;        
            }
        }
        
        this.isImage = isImage;
        this.horizontalFlag = horizontalFlag;
        this.horizontalOverride = horizontalOverride;
        this.isBlockEnd = isBlockEnd;
     }
    
    /**
     * Builds one element covering els[from..to] inclusive: its span runs from the first element's
     * start offset to the last one's end offset, rectangles and text are concatenated in array
     * order, and each rectangle keeps the runId of the element it came from. Requires from <= to,
     * both inside the array.
     */
    static HTMLElement mergeElements (HTMLElement[] els, int from, int to) {
        int totalRects = 0;
        int totalChars = 0;
        HTMLLinkObject internalLink = null;
        HTMLLinkObject externalLink = null;
        boolean isImage = false;
        boolean isBlockEnd = false;
        boolean isHorizontal = true;
        boolean horizontalOverride = true;

        // get total # of chars from all elements
        for (int i = from; i <= to; i++) {
            String txt = els[i].getText();
            if (txt == null) txt = "";
            totalRects += els[i].getRectangleCount();
            totalChars += txt.length();
        }
        char[] chars  = new char[totalChars];
        Rectangle[] rects = new Rectangle[totalRects];
        int[] runIds = new int[totalRects];
        
        // concatenate elements 
        int r = 0, c = 0;
        for (int i = from; i <= to; i++) {
            int nel = els[i].getRectangleCount();
            for (int j = 0; j < nel; j++) {
                rects[r] = els[i].rectangles[j];
                runIds[r] = els[i].runId;
                r++;
            }            
            String txt = els[i].getText();
            if (txt == null) txt = "";
            int nch = txt.length();
            txt.getChars(0,  nch, chars, c);
            c += nch;
            // The first non-null link of each kind, in array order, is kept and later ones are
            // dropped.
            if (internalLink == null && els[i].internalLink != null) {
                internalLink = els[i].internalLink;
            }
            if (externalLink == null && els[i].externalLink != null) {
                externalLink = els[i].externalLink;
            }
            // isImage and isBlockEnd become true if any part has them; isHorizontal and
            // horizontalOverride stay true only if every part has them, using each part's
            // effective orientation.
            isImage |= els[i].isImageElement();
            isBlockEnd |= els[i].isBlockEndElement();
            isHorizontal &= els[i].isHorizontal();
            horizontalOverride &= els[i].horizontalOverride;
        }
        
        HTMLElement firstEl = els[from];
        HTMLElement lastEl = els[to];
        // The Rectangle objects are shared with the source elements rather than copied; the merged
        // element is never a panel link, so an internal link gives INTERNAL_LINK.
        HTMLElement el = new HTMLElement(firstEl.controller, firstEl.book, 
                            firstEl.startOffset, lastEl.endOffset, rects, 
                            isHorizontal, horizontalOverride, internalLink, externalLink, isImage, isBlockEnd, false);
        el.setText (new String(chars));
        el.setRunIds(runIds);
        return el;
    }
    
    /**
     * This method ought only to be called once for an HTMLElement.
     * @param val the runId
     */
    protected void setRunId(int val) {
        // A second call throws UnsupportedOperationException; setting NO_RUN_ID itself leaves the
        // field settable again.
        if (this.runId == HTMLElement.NO_RUN_ID)
            this.runId = val;
        else 
            throw new UnsupportedOperationException("Can't call setRunID twice");
    }
    
    /**
     * Stores the array as given; getRunIdAt prefers it over runId for indexes within range.
     */
    protected void setRunIds(int[] ids) {
        this.runIds = ids;
    }

    /**
     * Sets the text for this HTMLElement
     * 
     * @param text the text for this HTMLElement
     */
    public void setText(String text) {
        this.text = text;
    }
    
    public String getText() {
        return text;
    }

    /**
     * Both positions come from the lazily built interval, so repeated calls return the same
     * objects.
     */
    public HTMLPosition getStartPosition()
    {
        return (HTMLPosition)getInterval().getStart();
    }
    
    public Position getStart()
    {
        return getStartPosition();
    }
    
    public HTMLPosition getEndPosition()
    {
        return (HTMLPosition)getInterval().getEnd();
    }

    public Position getEnd()
    {
        return getEndPosition();
    }

    public Rectangle getRectangle(int index)
    {
        // Returns a copy, so callers cannot change the stored rectangle; an index outside
        // 0..count-1 throws ArrayIndexOutOfBoundsException.
        return new Rectangle(this.rectangles[index]);
    }

    public String getTextAt(int index)
    {
        // Every index returns the whole element text.
        return getText();
    }
    
    public int getRectangleCount()
    {
        return this.rectangles.length;
    }
    
    /**
     * E.g. runIds {5, 7}: index 1 gives 7, while index 2 or -1 falls back to runId.
     */
    public int getRunIdAt(int index)
    {
        if (this.runIds != null && index >= 0 && index < runIds.length) {
            return runIds[index];
        } else {
            return runId;
        }
    }

    public int getLineSpacing()
    {
        // Horizontal gives spacing 1 and offset 3, vertical 3 and 2; compareTo uses the offset
        // value to choose its tie-break axis.
        return isHorizontal() ? 1 : 3;
    }

    public int getLineOffset()
    {
        return isHorizontal() ? 3 : 2;
    }

    public Rectangle getRectangleAt(int index)
    {
        return getRectangle(index);
    }

    // true if the text starts with a non-whitespace character, or the element has an external link
    public boolean startsWithText() {
        // The && chain binds tighter than ||, so any element with an external link returns true
        // even when its text is null or blank.
        return getText() != null && getText().length() > 0 && !Character
            .isWhitespace(getText().charAt(0)) || 
            this.externalLink != null;
    }
    
    /**
     * Built on the first call and reused after that.
     */
    public Interval getInterval() {
        if (positions == null)
            positions = Interval.create(new HTMLPosition(book, startOffset), 
                new HTMLPosition(book, endOffset));
        
                return positions;
    }
    
    /**
     * Orders by interval first and breaks ties with the first rectangle. Two elements of different
     * orientation with equal intervals compare as 0, compareTo(null) returns 1, and a
     * non-HTMLElement argument throws ClassCastException.
     */
    public int compareTo(Object obj) {
        if (obj == null) {
            return 1;
        }
        
        HTMLElement co = (HTMLElement) obj;
        int compared = this.getInterval().compareTo(co.getInterval());
        if (compared == 0) {
            Rectangle rect1 = getRectangle(0);
            Rectangle rect2 = co.getRectangle(0);
            final int offset = getLineOffset();
            if (offset == co.getLineOffset()) {
                if (offset == 3) {
                    // Horizontal lines: smaller y first; e.g. y 40 against 10 gives 30, so the
                    // lower element sorts after.
                    compared = rect1.y - rect2.y;
                }
                else {
                    // Vertical lines: operands are reversed, so larger x first; e.g. x 100 against
                    // 300 gives 200, putting the right-hand element before.
                    compared = rect2.x - rect1.x;
                }
            }
        }
        return compared;        
    }
    

    public HTMLLinkObject getInternalLink()
    {
        return internalLink;
    }

    public HTMLLinkObject getExternalLink()
    {
        return externalLink;
    }

    public boolean isImageElement()
    {
        return isImage;
    }


    public boolean isBlockEndElement()
    {
        return isBlockEnd;
    }

    /**
     * With the override set the element's own flag decides; otherwise the book's flag bit does.
     */
    public boolean isHorizontal()
    {
    if (horizontalOverride) {
        return horizontalFlag;
        } else {
          
          return this.book.hasFlagBit2();
        }
    }

    public ElementActionHandler getActionHandler(int action)
    {
        // Actions 1, 2, 4 and 8 return this element as handler and any other returns null;
        // isActionable still decides whether it acts.
        switch (action) {
        case 1:
        case 2:
        case 4:
        case 8:
            return this;
        default:
            return null;
        }
    }
    
    /**
     * 
     * @return true whether the element is external link, internal link or image 
     */
    public boolean isActionable(int action) {       

        // Bits are tested in the order 4, 1, 2 and the first set one decides; e.g. action 5 is
        // judged only by the bit-4 rule. An image always qualifies, while an external link
        // qualifies only when the first rectangle's height or width exceeds the screen resolution.
        if ((action & 4) != 0) {
            return isImage ||
                (externalLink != null &&
                 (rectangles[0].height > SCREEN_RESOLUTION_X ||
                  rectangles[0].width > SCREEN_RESOLUTION_Y));
        }
        if ((action & 1) != 0) {
            return internalLink != null ;        
        }            
        // external link 
        if ((action & 2) != 0) { 
            return isImage || externalLink != null && 
                (rectangles[0].height > SCREEN_RESOLUTION_X ||
                                 rectangles[0].width > SCREEN_RESOLUTION_Y); 
        }
        return false;
    }
    
    // Does not do a checks for actionability, but only performs the action if possible
    private boolean performAction(int action) {
        boolean isHandled = false;
        HTMLBookNavigator translator = (HTMLBookNavigator) controller.getNavigator();
        // Matches exact action values, so only 1, 2 and 4 reach a branch.
        switch (action) 
        {
            case 1:
                MainContentMetricsPublisher.publishLinkSelected(controller.getReaderSdk(), internalLink, getStart());
                // Panel-link state is set before handleLink runs, whether or not the link is then
                // handled.
                controller.getReaderSdk().getLinkNavigationState().setPanelLink( internalLink.isPanelLink() );
                // Captured before navigation so a non-panel jump can be recorded with both its
                // from and to positions.
                Position currentPosition1 = controller.getReaderSdk().getNavigator().getCurrentPosition();
                if (translator.handleLink(internalLink)) {
                    controller.getReaderSdk().getViewManager().onLinkNavigated();
                    isHandled = true;
                    if ( !internalLink.isPanelLink() ) {
                        Position currentPosition2 = controller.getReaderSdk().getNavigator().getCurrentPosition();
                        FastMetricsUtils.recordNavigation(MetricsIdentifiers.READER_NAVIGATION, 
                                "InternalLinkNavigation", currentPosition1, currentPosition2);
                    }
                }
                break;
            case 4:
                // FALLTHROUGH
            case 2:
                // An image opens the table at this element's start offset; otherwise a device
                // metric is captured and the external link goes to the navigator.
                if (isImage)
                {
                    isHandled = translator.openTable(startOffset);
                }
                else
                {
                DeviceMetricsCapture.capture("Mobi8_Image", "RdrMobi8InvokeImageViewer", 1, false );
                isHandled = translator.handleLink(externalLink);
            }
                break;
            default:
                break;
        }
        
        return isHandled;
    }
    
    public boolean handleAction(int action, Element el, ReaderSDK sdk)
    {
        boolean isHandled = false;
        
        // performAction runs only for an action this element accepts; otherwise the result is
        // false.
        if (isActionable(action)) {
            isHandled = performAction(action);
        }
        
        return isHandled;
    }

    /**
     * Equality follows compareTo, so elements with the same interval and tie-break are equal even
     * if their text or links differ; hashCode uses only the interval, which equal elements share.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HTMLElement)) return false;
        return (this.compareTo(obj) == 0);
    }

    public int hashCode() {
        return getInterval().hashCode();
    }
    
    /**
     * Filled lazily by getInterval.
     */
    private Interval positions;
    
    public List getWidgetNames() {
        return Collections.EMPTY_LIST;
    }

    public UIWidgetData getWidgetInfo(String name) {
        return null;
     }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    private static final int DEFAULT_LINE_HEIGHT = 25;
    
    public int getDefaultLineHeight() {
        return DEFAULT_LINE_HEIGHT;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public IPosition getEndAsIPosition() {
        return getEnd();
    }

    public IPosition getStartAsIPosition() {
        return getStart();
    }

    // Element's members under this element's names.
    /** Every rectangle starts at the element's start offset. */
    public int getOffset(int index) { return getStartPosition().getIntegerOffset(); }
    /**
     * Same value as getText, including null before setText.
     */
    public String getVisibleText() { return getText(); }
    public ElementType getType() { return getElementType(); }

    /** The element's link: the internal one, else the external one. */
    public HTMLLinkObject getLinkObject() { return internalLink != null ? internalLink : externalLink; }
    /** The element's identifier (its run id). */
    public int getIdentifier() { return getRunIdAt(0); }
    /**
     * Delegates to setRunId, so a second call throws.
     */
    public void setIdentifier(int identifier) { setRunId(identifier); }
    /** The element acts on the event type (a tap, ...). */
    public boolean handlesEvent(int eventType) { return isActionable(eventType); }
    /** Line index per rectangle (the rectangle's index when none were set). */
    public void setLineIndices(int[] indices) { this.lineIndices = indices; }
    /**
     * Falls back to the rectangle index when no indices were set or the index is past the array;
     * e.g. indices {0, 0} with index 3 gives 3, while a negative index with indices set throws.
     */
    public int getLineIndex(int index) { return lineIndices != null && index < lineIndices.length ? lineIndices[index] : index; }
    private int[] lineIndices;
}
