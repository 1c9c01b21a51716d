package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.impl.ui.FootNotesMetricsPublisher;
import com.amazon.ebook.booklet.reader.impl.ui.FooterNotesController;
import com.amazon.ebook.booklet.reader.impl.ui.MainContentMetricsPublisher;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.List;

/**
 * YJReader implementation of {@link Element}.
 * <p>
 * Holds the element's data and also performs the actions that can be triggered on the element.
 */
public class YJElement implements ElementActionHandler, Element
{
    static final Log LOG = Log.getLogger("YJElement");
    protected final YJBook book;

    private static final int UNSET_INDEX = -1;
    /**
     * Toolkit reports screen resolution in dots per inch, so both thresholds equal one inch of
     * screen. canPerformAction compares a link target's first rectangle against them. Both fields
     * read the same value once, at class load.
     */
    private static final int screenDpiHeight = Toolkit.getDefaultToolkit().getScreenResolution();
    private static final int screenDpiWidth = Toolkit.getDefaultToolkit().getScreenResolution();
    /**
     * Stays UNSET_INDEX (-1) until setRunId is called, and setRunId accepts only one assignment.
     */
    private int runId = UNSET_INDEX;
    /**
     * Run ids for each rectangle, parallel to bounds, filled only by merge. When null,
     * getLineNumber falls back to runId.
     */
    private int[] lineNumbers = null;

    // One-stop shop for a number of data members
    public static class YJElementPOJO
    {
        public YJBookController controller;
        public YJBook book;
        public YJPosition startPosition;
        public YJPosition endPosition;
        public Rectangle[] bounds;
        /**
         * horizontal is honoured only when orientationSet is true; otherwise isHorizontal uses the
         * book's writing direction.
         */
        boolean horizontal;
        boolean orientationSet;
        public int flags;
        public YJLinkObject footnoteLink;
        public YJLinkObject linkTarget;
        public boolean interactive;
        /**
         * Matters only when footnoteLink is non-null, where it selects TOP_LEVEL_LINK over LINK.
         */
        public boolean isFootnote;
        public boolean suppressed;
        public boolean pinned;
        public boolean inlineText;
        public int extent;
        /**
         * The factory turns "decorator" elements whose subType is "tvicon" into
         * TableViewerIconElement.
         */
        public String subType;
        public float zoom;
        public boolean visibleFlag;
        public boolean markedFlag;
        /**
         * Becomes the element's runId in the POJO constructor.
         */
        public int lineNumber;
        /**
         * selectable, editable and order are copied only when
         * ReaderUtils.usesExtendedElementInfo() is true; otherwise the element keeps true, true
         * and 0.
         */
        public boolean selectable;
        public boolean editable;
        public int order;
        /**
         * Written by the line-record page parser (YJLRPageElementParser): writing mode (reflow,
         * reflowSet), nesting level, the element's link and the reference it is the target of,
         * table and image attributes, and the parity flags of its direction and block codes.
         * The element keeps the fields above; these are only carried.
         */
        public boolean reflow;
        public boolean reflowSet;
        public int level;
        public YJLinkObject link;
        public YJLinkObject sourceLink;
        public boolean isTable;
        public boolean isImage;
        public boolean sized;
        public boolean repeatHeader;
        public boolean behindPage;
        public int imageIndex;
        public float scale;
        public boolean prohibitHeaderFooter;
        public boolean continued;
        public boolean evenDirection;
        public boolean evenBlock;
    }

    protected final YJBookController controller;
    private boolean selectable = true;
    private boolean editable = true;

    private final YJPosition startPosition, endPosition;
    private final Rectangle[] bounds;
    private final YJLinkObject footnoteLink;
    private final YJLinkObject linkTarget;
    private final boolean interactive;
    private final boolean horizontal, orientationSet;
    private final int flags;
    private ElementType elementType;
    private String text;
    private final boolean suppressed;
    private final boolean pinned;
    private final boolean inlineText;
    private int order = 0;

    /**
     * Every constructor sets both links to the element itself, so they start non-null.
     */
    private Element previous;
    private Element next;

    /**
     * Built lazily by getInterval from startPosition and endPosition, then reused.
     */
    private Interval positions;

    /**
     * Single-rectangle form. It wraps bounds in a one-element array and marks the element as not
     * top-level.
     */
    protected YJElement(YJBookController bc,
                        YJBook book,
                        YJPosition startPosition, YJPosition endPosition,
                        Rectangle bounds, boolean horizontal, boolean orientationSet, int flags,
                        YJLinkObject footnoteLink, YJLinkObject linkTarget, boolean interactive)
    {
        this(bc, book, startPosition, endPosition, new Rectangle[]{bounds}, horizontal, orientationSet, flags, footnoteLink, linkTarget, interactive, false);
    }

    /**
     * Wraps bounds in a one-element array and forwards topLevel.
     */
    protected YJElement(YJBookController bc,
            YJBook book,
            YJPosition startPosition, YJPosition endPosition,
            Rectangle bounds, boolean horizontal, boolean orientationSet, int flags,
            YJLinkObject footnoteLink, YJLinkObject linkTarget, boolean interactive,
            boolean topLevel, boolean inlineText, boolean pinned)
    {
    	this(bc, book, startPosition, endPosition, new Rectangle[]{bounds}, horizontal, orientationSet, flags, footnoteLink, linkTarget, interactive, topLevel);
    }

    /**
     * On this path suppressed, pinned and inlineText are always false, and runId stays unset.
     */
    protected YJElement(YJBookController bc,
    		YJBook book,
    		YJPosition startPosition, YJPosition endPosition,
    		Rectangle[] bounds, boolean horizontal, boolean orientationSet, int flags,
    		YJLinkObject footnoteLink, YJLinkObject linkTarget, boolean interactive, boolean topLevel)
    {
        this.controller = bc;
        this.book = book;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.bounds = bounds;
        this.footnoteLink = footnoteLink;
        this.linkTarget = linkTarget;

        elementType = ElementType.PLAIN;
        if (linkTarget != null)
        {
            elementType = ElementType.LINK_TARGET;
        }

        // Checked after linkTarget so a footnoteLink overrides LINK_TARGET. topLevel picks
        // TOP_LEVEL_LINK over LINK.
        if (footnoteLink != null) {
            if (topLevel)
                elementType = ElementType.TOP_LEVEL_LINK;
            else
                elementType = ElementType.LINK;
        }

        this.interactive = interactive;
        this.horizontal = horizontal;
        this.orientationSet = orientationSet;
        this.flags = flags;

        suppressed = false;
        pinned = false;
        inlineText = false;
        // A new element is its own previous and next until a caller relinks it.
        setPrevious(this);
        setNext(this);
    }

    /**
     * Constructor from a POJO.
     * @param pojo the {@link YJElementPOJO} holding the element's data
     */
    protected YJElement(YJElementPOJO pojo)
    {
        controller = pojo.controller;
        book = pojo.book;
        startPosition = pojo.startPosition;
        endPosition = pojo.endPosition;
        // A null or empty array becomes a single null slot, so getBoundsCount() reports 1 and
        // merge copies one null rectangle.
        if (pojo.bounds != null && pojo.bounds.length != 0)
            bounds = pojo.bounds;
        else
            bounds = new Rectangle[] { null };
        footnoteLink = pojo.footnoteLink;
        linkTarget = pojo.linkTarget;

        elementType = ElementType.PLAIN;
        if (linkTarget != null)
        {
            elementType = ElementType.LINK_TARGET;
        }

        if (footnoteLink != null) {
            // Here pojo.isFootnote, not a topLevel argument, selects TOP_LEVEL_LINK.
            if (pojo.isFootnote)
                elementType = ElementType.TOP_LEVEL_LINK;
            else
                elementType = ElementType.LINK;
        }

        interactive = pojo.interactive;
        horizontal = pojo.horizontal;
        orientationSet = pojo.orientationSet;
        flags = pojo.flags;

        suppressed = pojo.suppressed;
        pinned = pojo.pinned;
        inlineText = pojo.inlineText;
        if(ReaderUtils.usesExtendedElementInfo()) {
        	this.selectable = pojo.selectable;
        	this.editable = pojo.editable;
        	this.order = pojo.order;
        }
        setPrevious(this);
        setNext(this);

        // Runs while runId is still UNSET_INDEX, so this first call succeeds; any later call
        // throws.
        setRunId(pojo.lineNumber);
    }

    /**
     * Combines the elements from firstIdx to lastIdx (inclusive) into one element
     * that holds all their rectangles and text.
     */
    static YJElement merge(YJElement[] elements, int firstIdx, int lastIdx)
    {
        // The first pass only sizes the output. For example, parts with 1 and 2 rectangles and
        // texts "ab" and "cde" give 3 rectangles and 5 chars. Null text counts as empty.
        int nrOrigRectangles = 0;
        int textLen = 0;
        YJLinkObject footnoteLink = null;
        YJLinkObject linkTarget = null;
        int flags = 0;
        boolean interactive = false;
        boolean horizontal = true;
        boolean orientationSet = true;

        for (int i = firstIdx; i <= lastIdx; ++i)
        {
            String eText = elements[i].getText();

            if (eText == null)
                eText = "";

            nrOrigRectangles += elements[i].getBoundsCount();
            textLen += eText.length();
        }

        char[] textChars = new char[textLen];
        Rectangle[] rectangles = new Rectangle[nrOrigRectangles];
        // Parallel to rectangles: each copied rectangle records the runId of the element it came
        // from, which getLineNumber(i) returns later.
        int[] runIDs = new int[nrOrigRectangles];

        int lixRects = 0;
        // Counts the characters written into textChars so far.
        int offRects = 0;

        for (int i = firstIdx; i <= lastIdx; ++i)
        {
            int nrRectangles = elements[i].getBoundsCount();

            for (int j = 0; j < nrRectangles; ++j)
            {
                rectangles[lixRects] = elements[i].bounds[j];
                runIDs[lixRects] = elements[i].runId;
                ++lixRects;
            }

            String eText = elements[i].getText();

            if (eText == null)
                eText = "";

            int textLen2 = eText.length();
            eText.getChars(0, textLen2, textChars, offRects);
            offRects += textLen2;

            // The first non-null footnoteLink and linkTarget in index order win, and later ones
            // are dropped.
            if (footnoteLink == null && elements[i].footnoteLink != null)
                footnoteLink = elements[i].footnoteLink;

            if (linkTarget == null && elements[i].linkTarget != null)
                linkTarget = elements[i].linkTarget;

            // The result is interactive if any part is. It is horizontal and orientation-set only
            // if every part is.
            interactive |= elements[i].isInteractive();
            horizontal &= elements[i].isHorizontal();
            orientationSet &= elements[i].orientationSet;
            flags |= elements[i].flags;
        }

        // The span runs from the first element's start to the last element's end, and controller
        // and book come from the first element. The result is never top-level, so a footnoteLink
        // makes it LINK.
        YJElement referenceElem = elements[firstIdx];
        YJElement lastElem = elements[lastIdx];

        YJElement merged = new YJElement(referenceElem.controller,
                                         referenceElem.book,
                                         referenceElem.startPosition,
                                         lastElem.endPosition,
                                         rectangles, horizontal, orientationSet, flags,
                                         footnoteLink,
                                         linkTarget,
                                         interactive, false);

        merged.setText(new String(textChars));
        // The merged element's own runId stays UNSET_INDEX, so getLineNumber with an out-of-range
        // index returns -1.
        merged.setLineNumbers(runIDs);

        return merged;
    }

    /**
     *  Set lineNumber / run identifier of element. Can only be called once.
     */
    protected void setRunId(int runId)
    {
        // Because -1 marks the unset state, passing -1 leaves the id still settable.
        if (this.runId == UNSET_INDEX)
            this.runId = runId;
        else
            throw new UnsupportedOperationException("Can't call setRunID twice");
    }

    /**
     *  Set line numbers / run identifiers of the element's rectangles.
     */
    protected void setLineNumbers(int[] runIDs)
    {
        // Stored without copying. Entry i belongs to rectangle i.
        this.lineNumbers = runIDs;
    }

     public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public boolean isSelectable() {
		return selectable;
	}

	public boolean isEditable() {
		return editable;
	}

	/**
	 * The index is ignored, and the whole text is returned.
	 */
	public String getTextAt(int unused)
    {
        return getText();
    }

    /** @see #getInterval */
    public YJPosition getStartPosition()
    {
        // Read from the cached Interval. The cast requires the interval to hold YJPosition values.
        return (YJPosition) getInterval().getStart();
    }

    @Override
    public Position getStartPos()
    {
    	return getStartPosition();
    }

    /** @see #getInterval */
    public YJPosition getEndPosition()
    {
        return (YJPosition) getInterval().getEnd();
    }

    public Position getEndPos()
    {
    	return getEndPosition();
    }

    @Override
    public Rectangle getBounds(int unused)
    {
        // Returns a copy, so callers cannot change the stored rectangle. An index outside
        // 0..getBoundsCount()-1 throws ArrayIndexOutOfBoundsException.
        return new Rectangle(bounds[unused]);
    }

    @Override
    public int getBoundsCount()
    {
        return bounds.length;
    }

    public int getLineNumber(int unused) {
        // Index i maps to bounds[i]. Out-of-range indexes return runId.
        if (lineNumbers != null && unused >= 0 && unused < lineNumbers.length)
            return lineNumbers[unused];

        // without per-rectangle line numbers, the element's own runId is returned
        return runId;
    }

    public int getOrientation()
    {
        // Vertical text returns before the editable check, so editable only affects horizontal
        // elements.
        if (!isHorizontal())
            return 3;

        return (ReaderUtils.usesExtendedElementInfo() && !this.editable) ? 2 :
            1;
    }

    /**
     * Orientation code used when ordering elements in {@link #compareTo(Object)}.
     */
    public int getOrientationCode()
    {
        // Numbering differs from getOrientation: here horizontal is 3 and vertical is 2, and
        // compareTo tests for 3.
        return isHorizontal() ? 3 : 2;
    }
    
    public Rectangle getBoundingBox(int index)
    {
        return getBounds(index);
    }

    public Rectangle getBoundsAt(int unused)
    {
        return getBounds(unused);
    }

    public boolean hasDisplayableText()
    {
        // && binds tighter than ||. A non-null linkTarget makes this true even with null, empty,
        // whitespace-led or inline text. Otherwise the text must be non-empty, must start with
        // non-whitespace and must not be inline.
        return ((getText() != null) &&
                (getText().length() > 0) &&
                !Character.isWhitespace (getText().charAt(0)) &&
                !inlineText ||
                linkTarget != null);
    }

    @Override
    public Interval getInterval()
    {
        // Built once; startPosition and endPosition are final, so the cached interval stays
        // consistent with them.
        if (positions == null)
        {
            positions = Interval.create(startPosition, endPosition);
        }

        return positions;
    }

    public int compareTo(Object other)
    {
        int result;

        // null sorts before every element.
        if (other == null)
            return 1;

        // Any argument that is not a YJElement throws ClassCastException.
        YJElement otherElem = (YJElement) other;
        result = getInterval().compareTo(otherElem.getInterval());

        // The tie-break applies only when both orientation codes match; otherwise equal intervals
        // return 0. Horizontal elements order by top edge. Vertical ones order by descending x:
        // this x=200 against other x=100 gives -100, so x=200 comes first.
        if (result == 0)
        {
            // Check the other dimension
            Rectangle boundsOne = this.getBounds(0);
            Rectangle boundsTwo = otherElem.getBounds(0);
            int orientation1 = this.getOrientationCode();
            int orientation2 = otherElem.getOrientationCode();
            
            if (orientation1 == orientation2)
            {
                if (orientation1 == 3)
                    result = boundsOne.y - boundsTwo.y;
                else
                    result = boundsTwo.x - boundsOne.x;
            }
        }

        return result;
    }

    /**
     * Compares based on intervals only
     */
    public int compareToInterval(Object other)
    {
        // Bounds are ignored, so elements on the same interval compare equal here regardless of
        // position.
        if (other == null)
            return 1;
        YJElement otherElem = (YJElement) other;

        return this.getInterval().compareTo(otherElem.getInterval());
    }


    @Override
    public boolean equals(Object obj)
    {
    	// Short circuit.
    	if(this==obj)
    		return true;
    	// Equality follows compareTo: the same interval plus the same first-rectangle coordinate,
    	// or any orientation mismatch, counts as equal.
    	if(!(obj instanceof YJElement))
    		return false;
    	
        return (this.compareTo(obj) == 0);
    }

    @Override
    public int hashCode()
    {
        if (positions == null)
            return super.hashCode();

        return positions.hashCode();
    }

    public YJLinkObject getFootnoteLink()
    {
        return footnoteLink;
    }

    public YJLinkObject getLinkTarget()
    {
        return linkTarget;
    }

    public boolean isInteractive()
    {
        return interactive;
    }

    public boolean isFixedPosition()
    {
        return false;
    }

    public boolean isHorizontal()
    {
        // An explicit orientation overrides the book's writing direction only when orientationSet
        // is true.
        return orientationSet ? horizontal : book.isHorizontalWriting();
    }

    public int getFlags()
    {
        return flags;
    }

    public UIWidgetData getWidgetInfo(String widgetName)
    {
        return null;
    }

    public List getWidgetNames()
    {
        return null;
    }

    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    public int getChildCount()
    {
        return 0;
    }

    /**
     * Get element type.
     *
     * @return the {@link com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType ElementType}
     * which tells the type of this element.
     */
    @Override
    public ElementType getElementType()
    {
        return elementType;
    }

    /**
     * Return the {@link ElementActionHandler ElementActionHandler} that can perform the specified actions.
     * Return {@code null} if this {@code Element} can't perform any of the specified actions.
     * @param actionMask an {@code int} which is the bitwise OR of action flags.
     * @return an {@link ElementActionHandler ElementActionHandler}.
     */
    public ElementActionHandler getActionHandler(int actionMask)
    {
        // 0x27 is the union of bits 0x01, 0x02, 0x04 and 0x20. Any one of them returns this
        // handler.
        if ((actionMask & 0x27) != 0)
        {
            return this;
        }

        return null;
    }

    /**
     * Tells whether this element can perform the action given by the flags.
     */
    public boolean canPerformAction(int actionFlags)
    {
        // Bits are tested in the order 4, 1, 0x20, 2, 0x40, and the first set bit decides the
        // result. Later bits in a combined mask are not consulted.
        if ((actionFlags & 4) != 0)
        {
            // A link target larger than one screen inch in either dimension is actionable. Inside
            // an interactive table, it is actionable only if it also has a footnoteLink.
            if (linkTarget != null && (bounds[0].height > screenDpiHeight || bounds[0].width > screenDpiWidth))
            {
                // The cast requires the navigator to return a YJTableElement or null.
                YJTableElement tableElem = (YJTableElement) controller.getNavigator().getOverlappingElement(this);
                //check to see if this in a table element, and that table element has interactive flag set
                if (tableElem != null && tableElem.getInteractive())
                {
                    return (footnoteLink != null);
                }
                else
                {
                    return true;
                }
            }
            else
                return interactive;
        }

        // Bits 1 and 0x20 split footnote links by whether the navigator treats them as guide
        // links.
        if ((actionFlags & 1) != 0)
            return ((footnoteLink != null) && !controller.getNavigator().isGuideLink(this));

        if ((actionFlags & 0x20) != 0)
            return ((footnoteLink != null) && controller.getNavigator().isGuideLink(this));

        if ((actionFlags & 2) != 0)
        {
            return (interactive ||
                    (linkTarget != null && (bounds[0].height > screenDpiHeight || bounds[0].width > screenDpiWidth)));
        }

        if ((actionFlags & 0x40) != 0)
        {
            YJTableElement tableElem = (YJTableElement) controller.getNavigator().getOverlappingElement(this);
            //check to see if this in a table element, and that table element has interactive flag set
            if (tableElem != null && tableElem.getInteractive())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Performs the action given by the mask on this element.
     * @param actionMask an {@code int} which is the bitwise OR of action flags.
     * @return true if the action was performed successfully
     */
    private boolean performAction(int actionMask)
    {
        boolean success = false;
        YJBookNavigator navigator = controller.getNavigator();

        // Both link bits share this path. A real footnote opens the footnote dialog, and any other
        // footnoteLink navigates.
        if ((actionMask & 0x21) != 0)
        {
            if (footnoteLink != null && footnoteLink.isFootnote()) {
                FootNotesMetricsPublisher.recordFootnoteOpened(controller.getReaderSDK());
                FooterNotesController fnController = new FooterNotesController(controller.getReaderSDK(), footnoteLink);
                fnController.setLinkAddress(footnoteLink.getAddress());
                // The widget context is entered before show() and left after it returns, under the
                // same name.
                ReadingStreams.enterWidget(ReadingStreamsIdentifiers.READER_CONTEXT, "FootnoteDialog");
                fnController.show();
                ReadingStreams.exitWidget("FootnoteDialog");

                success = true;
            } else if (footnoteLink != null) {
                MainContentMetricsPublisher.recordLinkFollowed(controller.getReaderSDK(), footnoteLink, this.getStartPos());

                // The encoded flag is recorded before navigating, and emitInternalLinkMetric skips
                // encoded links.
                controller.getReaderSDK().getLinkHistory().setLastLinkEncoded(footnoteLink.isEncoded());
                emitInternalLinkMetric();

                // The navigation stack is refreshed and success reported only if navigateGuide
                // succeeds.
                if (navigator.navigateGuide(footnoteLink)) {

                    controller.getReaderSDK().getNavigationStack().refresh();

                    if (isFootnoteNearby()) {
                        FootNotesMetricsPublisher.recordFootnoteJump();
                    }

                    success = true;
                }
            }
        }
        else if ((actionMask & 6) != 0)
        {
            // Reached only when neither 0x01 nor 0x20 is set.
            success = navigator.navigateGuide(linkTarget);
        }
        else if ((actionMask & 0x40) != 0)
        {
            // With no overlapping table, success stays false.
            YJTableElement tableElem = (YJTableElement) controller.getNavigator().getOverlappingElement(this);
            if (tableElem != null) {
                success = controller.getTableViewer().showTable(tableElem.getTableIndex(), tableElem.getStartPos());
            }
        }

        return success;
    }

    /**
     * Emits the metric for navigating through an internal link.
     */
    private void emitInternalLinkMetric() {
        // Encoded links get neither the metric nor a navigation record.
        if (footnoteLink.isEncoded())
            return;

        // Any exception is logged and swallowed, so performAction still goes on to navigate.
        try {
            final Position fromPosition, toPosition;

            fromPosition = controller.getReaderSDK().getNavigation().getCurrentPosition();
            final String imgCaption = footnoteLink.getAddress();
            toPosition = new YJPosition(controller.getReaderSDK().getBook(), imgCaption);

            // This should capture the From position as the current position
            FastMetricsUtils.emitNavigationMetric(MetricsIdentifiers.READER_NAVIGATION, "InternalLinkNavigation", fromPosition,
                    toPosition);

            // The position before navigating is recorded as the origin.
            controller.getReaderSDK().getNavigationRecorder().record("internal_link", fromPosition);
        } catch (Exception e) {
            LOG.warning("Exception while emitting navigation metric " + e);
        }
    }

    /**
     * Performs the requested action if this element is the given element.
     * @param actionMask an {@code int} which is the bitwise OR of action flags.
     * @param elem is the {@link com.amazon.ebook.booklet.reader.sdk.ui.element.Element}
     *                   that performing action.
     * @return the action performed successfully
     */
    public boolean handleAction(int actionMask, Element elem, ReaderSDK mReaderSDK)
    {
        boolean success = false;

        // Acts only when elem equals this under compareTo, so a different element with the same
        // interval and position also triggers it.
        if ((actionMask & 0x27) != 0)
        {
            if (this.equals(elem))
            {
                success = performAction(actionMask);
            }
        }

        return success;
    }


    /**
     * Checks whether the current footnote link, or one of the adjacent link elements
     * on the screen, points to the same address.
     *
     * @return true if this element or a nearby link element has the same address as the footnote link
     */
    private boolean isFootnoteNearby()
    {
        boolean isNearby = false;
        // Returns false when there is no decorator or no current footnote link.
        YJFootNoteDecorator footnoteDecorator = controller.getFootNoteDecorator();

        if (footnoteDecorator == null) {
            return isNearby;
        }

        Link currentLink = footnoteDecorator.getFootNoteLink();

        if (currentLink == null) {
            return isNearby;
        }

        // A match on this element's own start position counts as nearby.
        if (StringUtil.equalsNullSafe(currentLink.getAddress(), this.startPosition.getPositionString())) {
            return true;
        }

        ScreenInfo screenInfo = controller.getBookView().getScreenInfo();
        Element[] elements = screenInfo.getElements();
        // A negative index skips the backward scan and starts the forward scan at element 0.
        int footnoteElemIndex = screenInfo.indexOf(this.startPosition, this.endPosition);

        int pos = footnoteElemIndex;
        // Each side scans outward only across a contiguous run of LINK elements and stops at the
        // first non-link.
        if (footnoteElemIndex > 0) {
            // Check elements before the current footnote element
            while (pos - 1 >= 0){
                // Step out of loop if the element is not a link
                if(elements[pos - 1].getElementType() != ElementType.LINK) {
                    break;
                }

                Position navigableElementStartPos = elements[pos - 1].getStartPos();
                if (navigableElementStartPos instanceof YJPosition) {
                    if(StringUtil.equalsNullSafe(currentLink.getAddress(), ((YJPosition)navigableElementStartPos).getPositionString())) {
                        isNearby = true;
                        break;
                    }
                }
                --pos;
            }
        }

        // The forward scan runs only if the backward scan found no match.
        if (!isNearby) {
            pos = footnoteElemIndex;
            // Check elements after the current footnote element
            while (pos + 1 < elements.length) {
                // Step out of loop if the element is not a link
                if(elements[pos + 1].getElementType()!= ElementType.LINK) {
                    break;
                }

                Position navigableElementStartPos = elements[pos + 1].getStartPos();
                if (navigableElementStartPos instanceof YJPosition) {
                    // If it has the same address as the current footnote link, then isNearby is true
                    if(StringUtil.equalsNullSafe(currentLink.getAddress(), ((YJPosition)navigableElementStartPos).getPositionString())) {
                        isNearby = true;
                        break;
                    }
                }
                ++pos;
            }
        }

        return isNearby;
    }

    public boolean isSuppressed()
    {
        return suppressed;
    }

    public boolean isPinned()
    {
        return pinned;
    }

    public int getOrder()
    {
        return order;
    }

    public Element getPrevious()
    {
        return previous;
    }

    public void setPrevious(Element previous)
    {
        this.previous = previous;
    }

    public Element getNext()
    {
        return next;
    }

    public void setNext(Element next)
    {
        this.next = next;
    }

	public IPosition getEndLocation() {
		return getEndPos();
	}

	public IPosition getStartLocation() {
		return getStartPos();
	}

    // Element's members under this element's names.
    public int getRectangleCount() { return getBoundsCount(); }
    public Rectangle getRectangle(int index) { return getBounds(index); }
    /** Every rectangle starts at the element's start offset. */
    public int getOffset(int index) { return getStartPosition().getIntegerOffset(); }
    public String getVisibleText() { return getText(); }
    public ElementType getType() { return getElementType(); }

    /** The link of the element (its note or guide link). */
    public Link getLink() {
        return footnoteLink;
    }

    /** Inline text of an element: whether it is a hyphen (the page reader gives no hyphen flag: never). */
    public static final class InlineInfo {
        private final boolean hyphen;

        InlineInfo(boolean hyphen) {
            this.hyphen = hyphen;
        }

        public boolean isHyphen() {
            return hyphen;
        }
    }

    /** The inline information of an inline text element; null for other elements. */
    public InlineInfo getInlineInfo() {
        return inlineText ? new InlineInfo(false) : null;
    }
}
