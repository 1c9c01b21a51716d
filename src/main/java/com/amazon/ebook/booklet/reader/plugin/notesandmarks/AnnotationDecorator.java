/*
 * Draws a page's annotations onto its graphics and returns the on-screen elements created for
 * them. decorate looks up the annotations in the viewport's position range. drawAnnotations then
 * sorts them by start and end, drops those ending before the viewport start, and routes the rest
 * by numeric type into separate lists. A fresh AnnotationLayer, built per call from the graphics,
 * screen info, viewport offset and page bounds, draws plain highlights, then edit-mode highlights,
 * then overlay highlights, and finally note markers, so markers paint over highlights. The inner
 * layer keeps the screen's element array and marker resources for the duration of that one draw.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.ui.HighlightDrawer;
import com.amazon.ebook.booklet.reader.impl.ui.HighlightOverlayModel;
import com.amazon.ebook.booklet.reader.impl.ui.PublicNotesElement;
import com.amazon.ebook.booklet.reader.impl.ui.UserHighlightElement;
import com.amazon.ebook.booklet.reader.impl.ui.UserNotesElement;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.impl.utils.VisualElement;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.AcceleratedFontMetrics;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Page decorator that draws highlights and note markers
 */
public class AnnotationDecorator implements PageDecorator
{
	/**
	 * Debug messages below are built only inside Log.isDebugEnabled() checks, so their string
	 * concatenation costs nothing when debugging is off.
	 */
	private static final Log LOG = Log.getLogger(AnnotationDecorator.class.getSimpleName());

    /**
     * Reference to the reader SDK
     */
    private ReaderSDK readerSdk;

    /**
     * Constructor
     * @param sdk The reader SDK
     */
    public AnnotationDecorator(ReaderSDK sdk)
    {
        // The SDK is the single source for the annotation manager, view manager, layout state,
        // render settings and canvas used throughout drawing; every drawing path dereferences it
        // without a null check.
        readerSdk = sdk;
    }

    /**
     * Find the annotations for the given page's viewport
     * @param vp The viewport
     * @return The list of annotations to draw for this viewport
     */
    private List findAnnotations(Viewport vp)
    {
        // Queried anew on every call: decorate and hasAnnotations each run their own lookup, so
        // nothing is cached between screens.
        AnnotationManager am = readerSdk.getContentManager().getAnnotationManager();

        if (Log.isDebugEnabled())
        {
            LOG.debug("finding annotations with positions:" +
                            vp.getStart() + ' ' + vp.getEnd());
        }

        // Range lookup on the viewport's document from its start to its end position; callers call
        // size() on the result without a null check.
        List annotations = am.getAnnotations(vp.getDocument(), vp.getStart(), vp.getEnd());

        return annotations;
    }

    /**
     * Draws all annotations of the viewport of the given screen.
     */
    public List decorate(ScreenInfo screenInfo, Graphics2D g2d,
    		Rectangle bounds, ElementList visibleLinkAnnotations)
	{
		// With no screen info there is nothing to look up, and null is returned, the same value
		// returned when the range holds no annotations.
		if (screenInfo == null)
		{
			return null;
		}

        List annotations = findAnnotations(screenInfo.getViewport());

        if (Log.isDebugEnabled())
        {
            LOG.debug("drawing " + annotations.size() +
                            " annotations.");
        }

		// Only a non-empty list reaches drawAnnotations, which would otherwise still build an
		// AnnotationLayer and read all its marker resources.
		if (annotations.size() > 0)
		{
			return drawAnnotations(screenInfo, g2d, bounds, annotations, visibleLinkAnnotations);
		}

		return null;
	}

	/**
	 * Draws a single annotation, or all annotations of the screen if none is given.
	 */
	public List decorate(ScreenInfo screenInfo, Graphics2D g2d,
			Rectangle rectangle, Annotation annotation,
            ElementList visibleLinkAnnotations)
	{
		// A null annotation falls back to drawing the whole screen; otherwise the single
		// annotation is wrapped in a one-element list so it takes the same sort, filter and draw
		// path as a full screen.
		if (null == annotation)
		{
			return decorate(screenInfo, g2d, rectangle, visibleLinkAnnotations);
		}
		List retList = new ArrayList(1);
		retList.add(annotation);
		return drawAnnotations(screenInfo, g2d, rectangle, retList, visibleLinkAnnotations);
	}

    /**
     * This decorator is always active.
     */
    public boolean isActive()
    {
        // Reports the decorator as active unconditionally; whether anything is drawn is decided
        // per screen by needsScreenInfo and decorate.
        return true;
    }

	/**
	 * Sorts the given list in place, so the caller's list is reordered. The returned list collects
	 * the elements produced by each drawing pass in draw order: highlights, edit highlights,
	 * overlay highlights, then note markers.
	 */
	private List<? extends Element> drawAnnotations(ScreenInfo screenInfo,
                                                   Graphics2D g2d,
                                                   Rectangle bounds,
                                                   List<Annotation> annotations,
                                                   ElementList visibleLinkAnnotations)
	{
		List<Element> retList = new LinkedList<Element>();

        // sort the annotations by start, then by end position
        Collections.sort(annotations, new Comparator()
        {

            // Orders by start position and breaks ties by end position. Example: annotations
            // spanning 10 to 20 and 10 to 15 compare equal on start, so the 10 to 15 one sorts
            // first because its end is smaller.
            public int compare(Object o1, Object o2)
            {
                Annotation a1 = (Annotation)o1;
                Annotation a2 = (Annotation)o2;
                int comparison = a1.getStart().compareTo(a2.getStart());
                if (comparison == 0)
                {
                    comparison = a1.getEnd().compareTo(a2.getEnd());
                }
                return comparison;
            }

        });

		// get the different types of annotations
        List<Annotation> highlights = new ArrayList<Annotation>(annotations.size());
        List<Annotation> editHighlights = new ArrayList<Annotation>(annotations.size());
        List<Annotation> highlightAnnotations = new ArrayList<Annotation>(annotations.size());
        List<Annotation> nchAnnotations = new ArrayList<Annotation>(annotations.size());
        List<Annotation> noteAnnotations = new ArrayList<Annotation>(annotations.size());
        List<Annotation> nchNoteAnnotations = new ArrayList<Annotation>(annotations.size());


		// Annotations whose end lies before the viewport's start are dropped. Example: with the
		// viewport starting at position 100, an annotation ending at 99 is skipped, while one
		// ending exactly at 100 is kept because compareTo returns 0.
		Position position = screenInfo.getViewport().getStart();
		for (Annotation annotation : annotations)
		{
			if (position.compareTo(annotation.getEnd()) <= 0)
			{
				// Routes each annotation by its numeric type into one of six lists. Each list
				// keeps the sorted order, which the note-marker walk later steps through by index.
				switch (annotation.getType())
				{
					case 1:
						// A type-1 annotation goes to the edit list only while the selection
						// controller is in EDIT_HIGHLIGHT mode and this exact annotation is
						// selected; every other annotation of that type is drawn as a plain
						// highlight.
						SelectionModeController smc = SelectionModeController
								.getInstance();
						if (smc.getMode().equals(
										SelectionModeController.SelectionModeEnum.EDIT_HIGHLIGHT)
								&& smc.isAnnotationSelected(annotation))
						{
							editHighlights.add(annotation);
						}
						else
						{
							highlights.add(annotation);
						}
						break;
					case 2:
						noteAnnotations.add(annotation);
						break;
					case 5:
						// Type 5 is kept only when AnnotationUtils reports the type enabled;
						// otherwise it is dropped without a log entry.
						if (AnnotationUtils.isTypeEnabled(annotation.getType()))
						{
							highlightAnnotations.add(annotation);
						}
						break;
					case 7:
						// Types 7 and 8 are left out entirely for a child profile, so neither
						// their overlay highlights nor their markers appear.
						if (!ProfileManager.getInstance().isChildProfile())
						{
							nchAnnotations.add(annotation);
						}
						break;
                    case 8:
						if (!ProfileManager.getInstance().isChildProfile())
						{
							nchNoteAnnotations.add(annotation);
						}
                        break;
                    case 3:
                        // Type 3 is only logged at info level and is not drawn.
                        LOG.info("Passing AnnotationType Clip This Article");
                        break;
					// The continue statements here advance the outer for loop. Type 0 is skipped
					// quietly, and any unknown type is logged as an error before being skipped.
					case 0:
						continue;
					default:
						LOG.error("Attempting to draw unknown AnnotationType: " + annotation.getType());
						continue;
				}

			}
		}

        // The viewport offset defaults to 0,0 and is taken only from a ZoomViewport. The layer
        // subtracts it from page coordinates so drawing lands in the zoomed view. Example: a zoom
        // offset of (200, 300) moves a highlight at (250, 320) to (50, 20).
        int viewportOffsetX = 0;
        int viewportOffsetY = 0;
        Rectangle vpBounds = new Rectangle();
        if (screenInfo.getViewport() instanceof ZoomViewport)
        {
            ZoomViewport zoomViewport = (ZoomViewport) screenInfo.getViewport();
            viewportOffsetX = zoomViewport.getOffsetX();
            viewportOffsetY = zoomViewport.getOffsetY();
        }
        vpBounds.x = viewportOffsetX;
        vpBounds.y = viewportOffsetY;
        vpBounds.width = screenInfo.getViewport().getWidth();
        vpBounds.height = screenInfo.getViewport().getHeight();
        // A new layer is built per call, so its marker resources are read from the bundle on every
        // draw.
        AnnotationLayer annotationLayer = new AnnotationLayer(g2d, screenInfo,
                vpBounds,
                bounds);
        // Pass order sets paint order: later passes draw over earlier ones, so note markers end up
        // on top of every kind of highlight.
        retList.addAll(annotationLayer.drawHighlights(highlights));
		retList.addAll(annotationLayer.drawEditHighlights(editHighlights));
		retList.addAll(annotationLayer.drawHighlightOverlay(highlightAnnotations, nchAnnotations, visibleLinkAnnotations));
        retList.addAll(annotationLayer.drawNoteMarkers(noteAnnotations, nchNoteAnnotations, screenInfo));
		return retList;
	}

    /**
     * @return the priority of this decorator
     */
    public int getPriority()
    {
        // Constant priority value; nothing in the decorator's state changes it.
        return 100;
    }

	/**
	 * Checks to see if this viewport has any annotations that need to be drawn
	 * @param vp The viewport
	 * @return true if the viewport contains annotations that need to be drawn.
	 */
	public boolean hasAnnotations(Viewport vp)
    {
		// Runs the same range lookup as decorate. A true answer only means the range holds
		// annotations; drawAnnotations may still drop all of them by type or position.
		List annotations = findAnnotations(vp);
		if (Log.isDebugEnabled())
        {
			LOG.debug("Number of Annotations found in needsScreenInfo(): "
							+ annotations.size());
		}

		return annotations.size() > 0;
	}

	public boolean needsScreenInfo(IViewPort port)
	{
		// The cast requires the port to be a Viewport; any other IViewPort implementation throws
		// ClassCastException here.
		return hasAnnotations((Viewport) port);
	}

    /**
     * Draw the User Notes & Highlights on the Virtual Canvas.
     */
    private class AnnotationLayer
    {
        // Stores the ScreenInfo object for the current page
        private ScreenInfo screenInfo;

        // Holds the screen element information
        private Element[] elements;

        // Holds the graphics area
        private Graphics2D graphics;

        // The bounds of the image area
        private Rectangle bounds;

        // The offset of the zoom viewport
        private Rectangle offsetRect;

        /**
         * Marker appearance values are fixed for the layer's lifetime and read from the UI
         * resource bundle in the constructor. markerText and publicMarkerFont serve only the
         * public marker, markerFont the numbered note marker, and the colours and arc serve both
         * kinds.
         */
        private final String markerText;
        private final Font publicMarkerFont;
        private final Color markerColor;
        private final Color markerBorderColor;
        private final Color markerTextColor;
        private final Font markerFont;
        private final int markerRoundingArc;
        /**
         * The fudge values are pixel nudges. Horizontal and vertical shift the marker off the
         * word, and horizontal is also reused as the gap between two markers and to the page
         * bottom. The stringWidth value is subtracted from every measured text width.
         */
        private final int markerFudgeHorizontal;
        private final int markerFudgeVertical;
        private final int markerFudgeStringWidth;
        /**
         * Padding is applied on each side, so it counts twice in both marker width and marker
         * height.
         */
        private final int markerPaddingHorizontal;
        private final int markerPaddingVertical;

		public AnnotationLayer(Graphics2D graphics, ScreenInfo screenInfo,
                               Rectangle offsetRect,
                               Rectangle bounds)
        {
			// The element array is captured once here and shared by every drawing pass of this
			// layer.
			this.graphics = graphics;
            this.screenInfo = screenInfo;
            this.offsetRect = offsetRect;
            this.bounds = bounds;
            this.elements = screenInfo.getElements();

            // ResourceBundle.getBundle and getString/getObject throw MissingResourceException when
            // the bundle or a key is absent, and each cast below throws ClassCastException for a
            // resource of another type, so a bad bundle fails layer construction and with it
            // drawAnnotations.
            ResourceBundle resourceBundle =
                    ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.UIResources");

            markerText = resourceBundle.getString("annotation.decoration.public.note.marker.text");
            publicMarkerFont = (Font)resourceBundle.getObject("annotation.decoration.public.note.marker.font");
            markerColor = (Color) resourceBundle.getObject(
                    "annotation.decoration.note.marker.color");
            markerBorderColor = (Color) resourceBundle.getObject(
                    "annotation.decoration.note.marker.border.color");
            markerTextColor = (Color) resourceBundle.getObject(
                    "annotation.decoration.note.marker.text.color");
            markerFont = (Font) resourceBundle.getObject(
                    "annotation.decoration.note.marker.font");
            markerRoundingArc = (Integer)resourceBundle.getObject(
                    "annotation.decoration.note.marker.rounding.arc");
            markerFudgeHorizontal = (Integer)resourceBundle.getObject(
                    "annotation.decoration.note.marker.fudge.horizontal");
            markerFudgeVertical = (Integer)resourceBundle.getObject(
                    "annotation.decoration.note.marker.fudge.vertical");
            markerFudgeStringWidth = (Integer)resourceBundle.getObject(
                    "annotation.decoration.note.marker.fudge.horizontal.stringWidth");
            markerPaddingHorizontal = (Integer)resourceBundle.getObject(
                    "annotation.decoration.note.marker.padding.horizontal");
            markerPaddingVertical = (Integer)resourceBundle.getObject(
                    "annotation.decoration.note.marker.padding.vertical");
        }

        /**
         * Draws all the Highlights
         */
        Collection<? extends Element> drawHighlights(List<Annotation> highs)
        {
            // Gathers, across all given highlights, one UserHighlightElement per drawn element or
            // visual element; this list is the method's result.
            List<Element> retList = new ArrayList<Element>();
            // Loop through all the Highlights
            Iterator<Annotation> it = highs.iterator();
            while (it.hasNext())
            {
                Annotation high = it.next();

                // Index into elements of the first element overlapping the highlight's range, or
                // -1 when none is on this screen; such a highlight is only logged.
                int elemIndex = screenInfo.findFirstElementIndex(high.getStart(), high.getEnd());
                if (elemIndex == -1)
                {
                    LOG.log(SelectionUtils.elementNotFoundMessage, new String[]{high.getStart().toString(), high.getEnd().toString()}, "Ignoring the annotation since we couldn't find first matching element in the position range.");
                }
                else
                {
                    // From here on, fills blend at 26.7% opacity over the page; the composite
                    // saved here is set back after this highlight is drawn.
                    Composite orgComposite = graphics.getComposite();
                    graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.267f));
                    /**
                     * List to hold all the Rectangles of the Highlight
                     */
                    ArrayList<Rectangle> highRects = new ArrayList<Rectangle>();

                    // prevElemBounds is the box being grown along the current line, and prevLine
                    // is the line index of the last character added to it; -1 means no character
                    // has been seen yet.
                    Rectangle prevElemBounds = null;
                    int prevLine = -1;

                    // save clip situation so that we can temporarily change the clip
                    // we need to revert it back later(or things like clearRect() might
                    // not work
                    Rectangle originalClipBounds = graphics.getClipBounds();
                    // Constrain the Graphics object to the clip of the viewport
                    if (AnnotationDecorator.this.readerSdk.getViewManager().getCurrentViewport() == AnnotationDecorator.this.readerSdk.getViewManager().getActiveViewport())
                    {
                        // Clipping is applied only when the current viewport is the active one. A
                        // zoomed screen clips to the page controller's base viewport, which
                        // requires the SDK to be a ReaderSDKImpl. Otherwise the clip is the
                        // current viewport's bounds, widened to include the facing viewport when
                        // pages face each other.
                        Rectangle clip;
                        if (screenInfo.getViewport() instanceof ZoomViewport)
                        {
                            ReaderSDKImpl rsi = (ReaderSDKImpl) AnnotationDecorator.this.readerSdk;
                            clip = rsi.getPageController().getBaseViewport().getBounds();
                        }
                        else
                        {
                            clip = AnnotationDecorator.this.readerSdk.getViewManager().getCurrentViewport().getBounds();
                            if (screenInfo.isFacingPages())
                            {
                                clip.add(AnnotationDecorator.this.readerSdk.getViewManager().getFacingViewport().getBounds());
                            }
                        }
                        // A null clip leaves the graphics clip as it was.
                        if (null != clip)
                        {
                            graphics.setClip(clip);
                        }
                    }

                    // Line selection mode and reading direction change how the rectangles and the
                    // cross-page end points are found below.
                    boolean lineSelectionMode = ReaderUtils.isLineSelectionMode(AnnotationDecorator.this.readerSdk.getLayoutState());
                    boolean selectRightToLeft = AnnotationDecorator.this.readerSdk.getLayoutState().isRightToLeft();
                    boolean singleLineSelection = false;
                    Element startElement = this.elements[elemIndex];
                    // The last element overlapping the range; when none is found, the highlight is
                    // skipped with a log entry.
                    Element endElement = screenInfo.findLastElement(high.getStart(), high.getEnd());
                    if(null == endElement)
                    {
                        LOG.log(SelectionUtils.elementNotFoundMessage, new String[]{high.getStart().toString(), high.getEnd().toString()}, "Ignoring the annotation since we couldn't find last matching element in the position range.");
                        continue;
                    }
                    Rectangle firstBounds = null;
                    Rectangle lastBounds = null;
                    int endElemEnd = endElement.getLineIndex(endElement.getCharCount() - 1);
                    int startElemStart = startElement.getLineIndex(0);
                    if (startElemStart == endElemEnd )
                    {
                        singleLineSelection = true;
                    }

                    // character offset to start from within the current element
                    int startOffset = 0;
                    // startOffset is the character offset within the element at elemIndex where
                    // collection begins; line selection mode may move both elemIndex and
                    // startOffset to the first visual element found.
                    if(lineSelectionMode)
                    {

                        // override selection range for line selection mode
                        ArrayList<VisualElement> lineSelectedElements = new ArrayList<VisualElement>();
                        // Gathers the start line's visual elements into lineSelectedElements and
                        // returns the first one. When it is found, the per-character walk restarts
                        // from its element index and offset instead of from the first matching
                        // element.
                        VisualElement startVisualElement = SelectionUtils.collectVisualElements(
                                lineSelectedElements, elements, elemIndex, startOffset);
                        if (startVisualElement != null)
                        {
                            elemIndex = startVisualElement.getElementIndex();
                            startOffset = startVisualElement.getOffset();
                        }
                        // Adds the start line's rectangles and highlight elements directly into
                        // highRects and retList.
                        collectHighlightRects(retList, high, highRects,
                                lineSelectedElements,
                                startElement, endElement, elements);

                        // firstBounds becomes an end point for the cross-page indicator: the first
                        // bounds of the start line's visual elements for right-to-left layouts,
                        // the last bounds otherwise.
                        if (selectRightToLeft)
                        {
                            firstBounds = SelectionUtils.getFirstBounds(lineSelectedElements);
                        }
                        else
                        {
                            firstBounds = SelectionUtils.getLastBounds(lineSelectedElements);
                        }
                        // A one-line highlight also takes its other end point from the same line,
                        // with the first or last choice reversed relative to firstBounds.
                        if (singleLineSelection)
                        {
                            if (selectRightToLeft)
                            {
                                lastBounds = SelectionUtils.getLastBounds(lineSelectedElements);
                            }
                            else
                            {
                                lastBounds = SelectionUtils.getFirstBounds(lineSelectedElements);
                            }
                        }
                    }

                    /**
                     * Loop through all the elements from the start of the
                     * Position to the end of the Position
                     *
                     */
                    for (; elemIndex < elements.length &&
                                    (elements[elemIndex].getStart().compareTo(high
                                                                                .getEnd()) <=
                                                    0) && ((!lineSelectionMode) || (!singleLineSelection));
                            elemIndex++)
                    {
                        // The loop below runs while elements start at or before the highlight's
                        // end, and does not run at all in line selection mode for a one-line
                        // highlight. doubleAttention records that the walk reached a character on
                        // the end element's last line, which ends the loop and leaves elemIndex
                        // and startOffset at that character for the last-line pass.
                        boolean doubleAttention = false;
                        // An element is processed unless it begins exactly where both the previous
                        // element and the highlight end. Example: with the highlight ending at 50,
                        // a previous element ending at 50 and this one starting at 50, the element
                        // only touches the boundary and is skipped.
                        if ((elemIndex - 1 < 0)
                                ||  elements[elemIndex - 1].getEnd().compareTo(high.getEnd()) != 0
                                ||  elements[elemIndex - 1].getEnd().compareTo(elements[elemIndex].getStart()) != 0)
                        {

                            // Elements without content add neither a highlight element nor
                            // rectangles.
                            if (elements[elemIndex].hasContent())
                            {
                                // One highlight element per content element, bounded by that
                                // element's first character.
                                retList.add(new UserHighlightElement(elements[elemIndex], high,
                                                                     elements[elemIndex].getCharBounds(0), AnnotationDecorator.this.
                                        readerSdk));

                                int stopOffset = elements[elemIndex].getCharCount();
                                for (int offset = startOffset; offset < stopOffset; offset++)
                                {
                                    // In line selection mode, the per-character walk stops at the
                                    // first character on the end line and records its offset, so
                                    // the last-line pass starts from there.
                                    if(lineSelectionMode)
                                    {
                                        // stop processing elements after the last element in the line of
                                        // where the annotation ends
                                        if (elements[elemIndex].getLineIndex(offset) == endElemEnd)
                                        {
                                            doubleAttention = true;
                                            startOffset = offset;
                                            break;
                                        }
                                    }
                                    /**
                                     * Get the current Char's Bounds
                                     */
                                    Rectangle currElemBounds = elements[elemIndex].getCharBounds(offset);

                                    // For the first character seen, the running box starts from
                                    // its bounds.
                                    if (null == prevElemBounds) //default case
                                    {
                                        prevElemBounds = currElemBounds;
                                    }
                                    else
                                    {
                                        // see if the element is on the first line or if it is on the next line
                                        if (prevLine != elements[elemIndex].getLineIndex(offset))
                                        {
                                            // A change of line index stores the running box and
                                            // starts a new one, so each line yields its own box.
                                            highRects.add(prevElemBounds);
                                            prevElemBounds = currElemBounds;
                                        }
                                        else if (AnnotationDecorator.this.readerSdk.getLayoutState().isMultiColumn()
                                                && SelectionUtils.isLineBreakBeforeElement(elements, elemIndex))
                                        {
                                            // At this point, we are in the middle of a line, but there
                                            // is a line break before this element. If we are in a
                                            // multi-column mode, we can't just combine these two elements
                                            // and draw the highlight as one box because they are in different
                                            // columns.
                                            prevElemBounds.setSize(currElemBounds.x - prevElemBounds.x,
                                                                   prevElemBounds.height);
                                            // Example: a running box at x=100 and a next character
                                            // at x=400 in the other column trim the box to width
                                            // 300 before it is stored.
                                            highRects.add(prevElemBounds);
                                            prevElemBounds = currElemBounds;
                                        }
                                        else //Modify prevElemBound to be the one before this
                                        //one so that the rectangle is one big rectangle
                                        {
                                            // On the same line and in the same column, the
                                            // character is unioned into the running box so one box
                                            // covers both.
                                            prevElemBounds.add(currElemBounds);
                                        }
                                    }
                                    prevLine = elements[elemIndex].getLineIndex(offset);
                                }

                                if (lineSelectionMode && doubleAttention)
                                {
                                    break;
                                }
                                // reset start index, only used for first element in lineSelectionMode
                                startOffset = 0;
                            }
                        }
                    }

                    /**
                     * Add the last Rectangle
                     */
                    if (prevElemBounds != null)
                    {
                        // The box still running when the walk ends was never stored by a line
                        // change, so it is stored here.
                        highRects.add(prevElemBounds);
                    }
                    // Get the last end element to complete the selection line
                    if(lineSelectionMode && !singleLineSelection && elemIndex < elements.length)
                    {
                        // In line selection mode, a multi-line highlight's last line is collected
                        // separately from where the walk stopped, and its end point replaces
                        // lastBounds.
                        lastBounds = null;

                        // override selection range for line selection mode
                        ArrayList<VisualElement> lastLineSelectedElements = new ArrayList<VisualElement>();
                        SelectionUtils.collectVisualElements(
                                lastLineSelectedElements, elements, elemIndex, startOffset);

                        collectHighlightRects(retList, high, highRects,
                                lastLineSelectedElements,
                                startElement, endElement, elements);

                        if (selectRightToLeft)
                        {
                            lastBounds = SelectionUtils.getLastBounds(lastLineSelectedElements);
                        }
                        else
                        {
                            lastBounds = SelectionUtils.getFirstBounds(lastLineSelectedElements);
                        }

                    }
                    /**
                     * Draw the Highlight
                     */
                    if (highRects != null && highRects.size() > 0)
                    {
                        // Each stored rectangle is shifted by the viewport offset before filling.
                        // The shift changes the stored Rectangle itself, so the cross-page
                        // indicator below receives the shifted highRects.
                        for (int i = 0; i < highRects.size(); i++)
                        {
                            Rectangle nextRect = highRects.get(i);
                            nextRect.x -= offsetRect.x;
                            nextRect.y -= offsetRect.y;

                            // draw the actual highlight
                            graphics.fillRect(nextRect.x, nextRect.y, nextRect.width, nextRect.height);

                        }
                    }

                    // Cross-page indicators are painted only when the screen info is not itself a
                    // Viewport and the screen is not zoomed. Line selection mode hands the
                    // indicator only the end points found above, leaving out null ones; otherwise
                    // it receives every highlight rectangle.
                    if (!(screenInfo instanceof Viewport)
                            && !(screenInfo.getViewport() instanceof ZoomViewport))
                    {
                        CrossPageSelectionIndicator indicator = new CrossPageSelectionIndicator();
                        if (lineSelectionMode)
                        {
                            ArrayList<Rectangle> endPoints = new ArrayList<Rectangle>();
                            if (firstBounds != null)
                                endPoints.add(firstBounds);
                            if (lastBounds != null)
                                endPoints.add(lastBounds);
                            indicator.paintCrossPageIndicators(AnnotationDecorator.this.readerSdk,
                                    graphics, screenInfo, high, endPoints);
                        }
                        else
                        {
                            indicator.paintCrossPageIndicators(AnnotationDecorator.this.readerSdk,
                                    graphics, screenInfo, high, highRects);
                        }
                    }

                    // change back the composite and clipping area
                    graphics.setComposite(orgComposite);
                    graphics.setClip(originalClipBounds);
                }
            }
            return retList;
        }

        Collection<? extends Element> drawEditHighlights(List<Annotation> highs)
		{
            // Edit-mode highlights are drawn exactly like plain highlights, but only while the
            // view manager enables highlight editing; otherwise they are not drawn and contribute
            // no elements.
            if (AnnotationDecorator.this.readerSdk.getViewManager().isEditHighlightEnabled())
            {
                return drawHighlights(highs);
            }
            return Collections.emptyList();
		}

		/**
		 * Collects the highlight rectangles and highlight elements of the given
		 * visual elements that lie between the start and end element.
		 */
		private void collectHighlightRects(List retList, Annotation high,
				ArrayList<Rectangle> highRects,
				List<VisualElement> visualElements, Element startElement,
				Element endElement, Element[] elements)
		{

			// An empty or null set of visual elements leaves both output lists untouched.
			if ( visualElements == null || visualElements.size() == 0 ) {
				return;
			}

			// Only visual elements lying wholly between the start element's start and the end
			// element's end contribute.
			Position start = startElement.getStart();
			Position end = endElement.getEnd();

			// currentRect grows across a contiguous run of in-range visual elements. fullRowRect
			// unions every in-range bound since the last hard line break and later sets the
			// vertical extent of each row piece. rowSelections holds the finished row pieces.
			Rectangle currentRect = null;
			Rectangle fullRowRect = null;
			List<Rectangle> rowSelections = new ArrayList<Rectangle>();

			for (int i = 0; i < visualElements.size(); i++) {
				VisualElement visual = visualElements.get(i);
				Element elem = visual.getElement();
				Element prevElement = i > 0 ? visualElements.get(i-1).getElement() : null;

                if ((elem.getStart().compareTo(start) >= 0)
                        && (elem.getEnd().compareTo(end) <= 0))
                {

					// A line break between this element and the previous one closes the running
					// piece. At a line-break element the piece goes straight into highRects and a
					// new row starts. Otherwise the piece waits in rowSelections, and this
					// element's last character is stored as its own rectangle.
					if (SelectionUtils.isLineBreakBetween(elem, prevElement)
                            && currentRect != null)
                    {
						if (elem.isLineBreak())
						{
							highRects.add(currentRect);
							currentRect = null;
							// start a new full row rect
							fullRowRect = null;
						}
						else
						{
							rowSelections.add(currentRect);
							highRects.add(elem.getCharBounds(elem.getCharCount()-1));
							currentRect = null;
						}
					}

					if (fullRowRect == null)
					{
						fullRowRect = visual.getBounds();
					}
					else
					{
						fullRowRect.add(visual.getBounds());
					}

                    // Every in-range visual element also yields a highlight element with its own
                    // bounds.
                    retList.add(new UserHighlightElement(elem, high,
                            visual.getBounds(), AnnotationDecorator.this.readerSdk));

					if (currentRect == null) {
						currentRect = visual.getBounds();
					}
					else {
						currentRect.add(visual.getBounds());
					}
				}
				else
				{
					// An out-of-range element ends the run; the piece is stored as a copy, and the
					// next in-range element starts a new one.
					if ( currentRect != null )
					{
						rowSelections.add(new Rectangle(currentRect));
						currentRect = null;
					}
				}
			}

			if ( currentRect != null ) {
				rowSelections.add(currentRect);
				// if the start and end character from the same line, we
				// still want to cover from the first selected character
				// and beyond the end of the last character on the line
				if ( fullRowRect == null )
					fullRowRect = currentRect;
				else
					fullRowRect.add(currentRect);
			}

			// Row pieces take the vertical extent of fullRowRect so the pieces of one row line up.
			// Example: pieces at y=100 with height 20 and at y=98 with height 24 union to y=98
			// with height 24, and both pieces are stored at y=98 with height 24.
			for ( Rectangle rowSelect : rowSelections )
			{
				if ( fullRowRect != null )
				{
					rowSelect.height = fullRowRect.height;
					rowSelect.y = fullRowRect.y;
				}
				highRects.add(rowSelect);
			}
		}

		Collection<? extends Element> drawHighlightOverlay(List annotations,
                List nchAnnotations, ElementList visibleLinkAnnotations)
        {
            // The list starts empty and is only handed to HighlightDrawer.drawHighlights; any
            // elements it holds on return were added there.
            List<Element> highlights = new ArrayList(annotations.size() +
                    nchAnnotations.size());

            HighlightOverlayModel highlightOverlayModel = new HighlightOverlayModel();

            // The model is populated from this screen's elements and both annotation lists, with
            // null as its second argument; drawing is skipped when it reports no highlights.
            highlightOverlayModel.populate(elements, null, nchAnnotations, annotations);

            // Draw only if the model has highlights
            if (highlightOverlayModel.hasHighlights())
            {
                HighlightDrawer.drawHighlights(AnnotationDecorator.this.readerSdk,
                        graphics, highlightOverlayModel, elements, bounds,
                        highlights, visibleLinkAnnotations);
            }

            return highlights;
        }

        Collection<? extends Element> drawNoteMarkers(List noteAnnotations,
                List chUserNotes, ScreenInfo screenInfo)
        {
            // Result list for note and public marker elements; it is returned empty when the
            // screen has no elements or neither list has entries.
            List<Element> retList = new ArrayList(noteAnnotations.size() +
                    chUserNotes.size());

            if(elements == null || elements.length == 0 ||
                    (noteAnnotations.size() == 0 && chUserNotes.size() == 0))
            {
                return retList;
            }

            // start the run from the first element in the elements array
            int startElem = 0;
            // startElem is where each pass resumes its element scan. lastEndRetval holds the
            // previous element's end compared with the target position and carries across passes.
            // The last*Annotation index pairs detect passes that make no progress. lastNoteIndex
            // and lastNchIndex remember the element that received the latest marker of each kind.
            int lastEndRetval = 0;

            int noteAnnoIndex = 0;
            int numNoteAnnos = noteAnnotations.size();
            int chUserNotesIndex = 0;
            int numChUserNotes = chUserNotes.size();
            int lastNoteAnnoIndex = -1;
            int lastChUserNotesIndex = -1;
            int lastNoteIndex = -1;
            int lastNchIndex = -1;
            boolean lastCanvasHighlighted = false;

            // With inclusive rendering a marker may sit on an element next to canvas-highlighted
            // ones; otherwise such elements block the fallback placement.
            boolean isInclusive = AnnotationDecorator.this.readerSdk.getRenderSettings().isInclusive();
            // Font, colour and clip are saved here and set back at the end; the clip is cleared so
            // markers can draw outside the text area.
            Color prevColor = graphics.getColor();
            Font prevFont = graphics.getFont();
            Rectangle prevClip = graphics.getClipBounds();
            graphics.setFont(markerFont);
            graphics.setClip(null);
            // stop when a pass makes no progress or all annotations are handled
            while (!((noteAnnoIndex == lastNoteAnnoIndex) &&
                    (chUserNotesIndex == lastChUserNotesIndex)) &&
                    ((noteAnnoIndex < numNoteAnnos) ||
                    (chUserNotesIndex < numChUserNotes)))
            {
                Position currentAnnoPosition = null;

                // Each pass targets the smaller end position of the next note and the next public
                // note, which merges the two lists by end position. Example: a next note ending at
                // 40 and a next public note ending at 35 make 35 the target.
                lastNoteAnnoIndex = noteAnnoIndex;
                lastChUserNotesIndex = chUserNotesIndex;
                // set the current annotation position to the lowest annotation end position
                if (noteAnnoIndex < numNoteAnnos)
                {
                    Annotation annotation = (Annotation)noteAnnotations.get(noteAnnoIndex);
                    currentAnnoPosition = annotation.getEnd();
                }
                if( (chUserNotesIndex < numChUserNotes))
                {
                    Annotation annotation = (Annotation)chUserNotes.get(chUserNotesIndex);
                    Position annotationPosition = annotation.getEnd();
                    if (null == currentAnnoPosition || currentAnnoPosition.compareTo(annotationPosition) > 0)
                    {
                        currentAnnoPosition = annotationPosition;
                    }
                }

                // loop through the all elements on the canvas
                for (int i = startElem; i < elements.length; i++)
                {
                    Element element = elements[i];

                    if (!element.hasContent())
                    {
                        continue;
                    }

                    Position elemStartPos = element.getStart();
                    Position elemEndPos = element.getEnd();

                    // startRetval and endRetval place the element relative to the target; a start
                    // at or before it and an end at or after it mean the element contains it.
                    int startRetval = elemStartPos.compareTo(currentAnnoPosition);
                    int endRetval = elemEndPos.compareTo(currentAnnoPosition);

                    boolean prevCanvasHighlighted = lastCanvasHighlighted;
                    // Whether this element and the previous content element are highlighted on the
                    // canvas decides whether a marker may fall back onto the previous element.
                    lastCanvasHighlighted = AnnotationDecorator.this.readerSdk.getCanvas().isHighlighted(element);
                    int noteMarkerIndex = -1;

                    // check to see if this one is to the left or right(or the same)
                    if ((endRetval >= 0) &&
                            (startRetval <= 0))
                    {
                        // Among the following elements with the same start and end
                        // positions, pick the one with the highest order.
                        int order = elements[i].getOrder();
                        // Ties among following elements with the identical span are resolved by
                        // getOrder(). The loop advances i through the run, and when the highest
                        // order is non-zero the marker goes to that element; when every order
                        // stays at the first element's zero, i ends on the run's last element.
                        // Example: three same-span elements with orders 0, 2 and 1 put the marker
                        // on the second one.
                        int largestOrderIndex = i;
                        for (int j = i + 1; (j < elements.length) &&
                                (elements[i].getStart().compareTo(elements[j].getStart()) == 0) &&
                                (elements[i].getEnd().compareTo(elements[j].getEnd()) == 0);
                                i++, j = i + 1)
                        {
                            if (elements[j].getOrder() > order)
                            {
                                order = elements[j].getOrder();
                                largestOrderIndex = j;
                            }
                        }
                        if (order != 0)
                        {
                            i = largestOrderIndex;
                        }

                        // The marker goes on the chosen element, and the next pass resumes just
                        // after it.
                        noteMarkerIndex = i;
                        startElem = i + 1;
                    }
                    else if (startRetval > 0)
                    {
                        // The element starts past the target. If the previous element ended at or
                        // after the target, this pass instead drops annotations ending at or
                        // before the previous element's end, at most one note but any number of
                        // public notes, and then ends so a new pass retargets.
                        if (lastEndRetval >= 0)
                        {
                            // skip the annotations that end before this element
                            Position nextPosition;
                            if (i > 0)
                            {
                                nextPosition = elements[i - 1].getEnd();
                            }
                            else
                            {
                                nextPosition = elemStartPos;
                            }
                            if ((noteAnnoIndex < numNoteAnnos) && (nextPosition.compareTo(((Note)noteAnnotations.get(noteAnnoIndex)).getEnd()) >= 0))
                            {
                                noteAnnoIndex++;
                            }
                            while (chUserNotesIndex < numChUserNotes)
                            {
                                Annotation nextNotHighlight = (Annotation)
                                        chUserNotes.get(chUserNotesIndex);
                                if (nextPosition.compareTo(nextNotHighlight.getEnd()) >= 0)
                                {
                                    chUserNotesIndex++;
                                }
                                else
                                {
                                    break;
                                }
                            }
                            break;
                        }
                        // Otherwise the target lies in the gap between the previous element and
                        // this one, and the marker falls back to the previous element when
                        // rendering is inclusive or neither element is canvas-highlighted.
                        if ((isInclusive ||
                                (!lastCanvasHighlighted &&
                                !prevCanvasHighlighted)))
                        {
                            noteMarkerIndex = i - 1;
                            startElem = i;
                        }
                    }
                    lastEndRetval = endRetval;

                    // Once a marker element is chosen, the next note joins it only if the current
                    // element's end reaches that note's end, and every public note ending within
                    // it is gathered; advancing these indexes is what the outer loop's progress
                    // check sees.
                    if (noteMarkerIndex != -1)
                    {
                        Note note = null;
                        if (noteAnnoIndex < numNoteAnnos)
                        {
                            Note nextNote = (Note) noteAnnotations.get(noteAnnoIndex);
                            if (elemEndPos.compareTo(nextNote.getEnd()) >= 0)
                            {
                                noteAnnoIndex++;
                                note = nextNote;
                                lastNoteIndex = noteMarkerIndex;
                            }
                        }
                        List<Annotation> nchAnnotations = null;
                        while (chUserNotesIndex < numChUserNotes)
                        {
                            Annotation nextUserNote = (Annotation)
                                    chUserNotes.get(
                                    chUserNotesIndex);
                            if (elemEndPos.compareTo(nextUserNote.getEnd()) < 0)
                            {
                                break;
                            }
                            if (nchAnnotations == null)
                            {
                                nchAnnotations = new LinkedList<Annotation>();
                            }
                            nchAnnotations.add(nextUserNote);
                            chUserNotesIndex++;
                        }
                        if (nchAnnotations != null)
                        {
                            lastNchIndex = noteMarkerIndex;
                        }
                        drawMarkers(elements[noteMarkerIndex], note, nchAnnotations, retList, screenInfo);
                        // One marker position per pass; the scan restarts from startElem on the
                        // next pass.
                        break;
                    }
                }
            }

            // Annotations left after the walk, such as those ending past the last element, are
            // placed on the last element. It takes the next note unless it already received a
            // note, and every remaining public note unless it already received public notes.
            // Nothing is placed when that element is canvas-highlighted and rendering is not
            // inclusive.
            int lastElemIndex = elements.length - 1;
            if ((lastElemIndex >= 0) &&
                    ((!(AnnotationDecorator.this.readerSdk.getCanvas().isHighlighted(elements[lastElemIndex])) ||
                    (isInclusive))))
            {
                Note note = null;
                if ((lastNoteIndex != lastElemIndex) &&
                        (noteAnnoIndex < numNoteAnnos))
                {
                    note = (Note) noteAnnotations.get(noteAnnoIndex);
                }
                List<Annotation> nchAnnotations = null;
                if ((lastNchIndex != lastElemIndex) &&
                        chUserNotesIndex < numChUserNotes)
                {
                    nchAnnotations = new LinkedList<Annotation>();
                    while (chUserNotesIndex < numChUserNotes)
                    {
                        nchAnnotations.add((Annotation) chUserNotes.get(
                                chUserNotesIndex));
                        chUserNotesIndex++;
                    }
                }
                drawMarkers(elements[lastElemIndex], note, nchAnnotations, retList, screenInfo);
            }

            graphics.setFont(prevFont);
            graphics.setColor(prevColor);
            graphics.setClip(prevClip);
            return retList;
        }

        private void drawMarkers(Element elem, Note note, List nchAnnotations,
                List retList, ScreenInfo screenInfo)
        {
            // Nothing to do
            if (note == null && nchAnnotations == null)
            {
                // When neither kind is present, nothing is drawn and no element is added.
                return;
            }

            // Use the last bounding rect.
            Rectangle noteBounds = elem.getCharBounds(elem.getCharCount() - 1);

            // Get the zoom viewport bounds
            Viewport currentVP = null;
            // For a zoomed screen, currentBounds holds the zoom offset and viewport size; it
            // replaces offsetRect as the drawing shift and widens the visibility test in
            // drawMarker. It stays null otherwise.
            Rectangle currentBounds = null;

            if (screenInfo.getViewport() instanceof ZoomViewport)
            {
                currentVP = screenInfo.getViewport();
                currentBounds = new Rectangle();
                currentBounds.x = ((ZoomViewport)currentVP).getOffsetX();
                currentBounds.y = ((ZoomViewport)currentVP).getOffsetY();
                currentBounds.width = currentVP.getWidth();
                currentBounds.height = currentVP.getHeight();
            }

            // The marker is sized from the marker font height plus padding.
            Rectangle boundingBox = new Rectangle();
            // The box starts as a square of the marker font's line height, then padding is added
            // on each side. Example: height 20 with horizontal padding 3 and vertical padding 2
            // gives a 26 by 24 box.
            boundingBox.width = boundingBox.height = AcceleratedFontMetrics.getFontMetrics(markerFont,
                    graphics.getFontMetrics(markerFont)).getHeight();
            boundingBox.width += 2 * markerPaddingHorizontal;
            boundingBox.height += 2 * markerPaddingVertical;
            String str = ""; // Will be initialized if needed.
            int nchWidth = 0;
            if (note != null)
            {
                // The note number is formatted as a plain integer without grouping separators, so
                // 1234 stays 1234, and the box width is remeasured from that string.
                NumberFormat format = NumberFormat.getIntegerInstance();
                format.setGroupingUsed(false);
                str = format.format(note.getNumber());
                boundingBox.width = measureMarkerWidth(str, markerFont, graphics);
            }
            else
            {
                // Without a note, the public marker width is measured now in publicMarkerFont;
                // with a note, it is measured later after the box has moved.
                nchWidth = measureMarkerWidth(markerText, publicMarkerFont, graphics);
            }

            /*
             * Based on the primary direction, we want to position the notes slightly
             * away from the word.
             */
            switch (elem.getPrimaryDirection())
            {
                // The box is placed off the element's last character by primary direction. Cases 0
                // and 1, and any unknown value, centre it on the character's right edge plus the
                // horizontal fudge, raised by the vertical fudge. Case 2 centres it on the left
                // edge minus that fudge.
                default:
                    LOG.warning("getPrimaryDirection() returned an " +
                                "invalid direction, using LtoR");
                    // fall through to left-to-right
                case 0:
                case 1:
                    boundingBox.y = noteBounds.y - markerFudgeVertical;
                    boundingBox.x = (int)noteBounds.getMaxX() + markerFudgeHorizontal - boundingBox.width / 2;
                    break;
                case 2:
                    boundingBox.y = noteBounds.y - markerFudgeVertical;
                    boundingBox.x = noteBounds.x - boundingBox.width / 2 - markerFudgeHorizontal;
                    break;
                case 3:
                    // Case 3 sets the box just below the character, to its left unless the
                    // secondary direction is 1 or the reader is left-to-right, either of which
                    // puts it on the right. Case 4 sets it just above, on the right only for
                    // secondary direction 1.
                    if (elem.getSecondaryDirection() != 1 &&
                        !ReaderUtils.isLeftToRight(AnnotationDecorator.
                                                    this.readerSdk))
                    {
                        // Move by the far edge of the text, and go left.
                        boundingBox.x = noteBounds.x - boundingBox.width;
                    }
                    else
                    {
                        boundingBox.x = noteBounds.x + noteBounds.width;
                    }
                    boundingBox.y = (int)noteBounds.getMaxY() + markerFudgeHorizontal;
                    break;
                case 4:
                    if (elem.getSecondaryDirection() == 1)
                    {
                        boundingBox.x = noteBounds.x + noteBounds.width;
                    }
                    else
                    {
                        boundingBox.x = noteBounds.x - boundingBox.width;
                    }
                    boundingBox.y = noteBounds.y - boundingBox.height - markerFudgeHorizontal;
                    break;
            }
            boolean needToMove = false;
            // Only unzoomed screens outside table mode keep the box above the bottom of the page
            // bounds. Example: page height 800 and a box at y=790 with height 24 overrun 800, so
            // the box moves to y = 800 - 24 - fudge.
            if (currentVP == null && (!DataTablesUtil.isTableMode()))
            {
                // keep the marker within the bounds of the page
                needToMove = (boundingBox.y + boundingBox.height > bounds.height);
            }
            if (needToMove)
            {
                boundingBox.y = bounds.height - boundingBox.height - markerFudgeHorizontal;
            }
            if (note != null)
            {
                // The numbered marker is drawn first, and its element is recorded even when
                // drawMarker skips the box for lying outside. The box then steps one width plus
                // the horizontal fudge in the reading direction, so a public marker lands beside
                // it.
                drawMarker(str, boundingBox, currentBounds);
                retList.add(new UserNotesElement(elem, note, boundingBox));
                /*
                 * Move the bounding box over for the next marker.
                 */
                switch (elem.getPrimaryDirection())
                {
                    case 0:
                    case 1:
                        boundingBox.x += boundingBox.width + markerFudgeHorizontal;
                        break;
                    case 2:
                        boundingBox.x -= boundingBox.width + markerFudgeHorizontal;
                        break;
                    case 3:
                        boundingBox.y += boundingBox.height + markerFudgeHorizontal;
                        break;
                    case 4:
                        boundingBox.y -= boundingBox.height + markerFudgeHorizontal;
                        break;
                    default:
                        LOG.warning("getPrimaryDirection() returned an " +
                                    "invalid direction, using LtoR");
                        boundingBox.x += boundingBox.width + markerFudgeHorizontal;
                        break;
                }
            }
            if (nchAnnotations != null)
            {
                // The public marker is drawn in publicMarkerFont and markerFont is set back
                // afterwards, because drawMarker centres text with the graphics' current font
                // metrics. A width of 0 or less, which includes the case where a note was drawn,
                // triggers measuring now.
                graphics.setFont(publicMarkerFont);
                str = markerText;
                if (nchWidth <= 0)
                    boundingBox.width = measureMarkerWidth(str, publicMarkerFont, graphics);
                else
                    boundingBox.width = nchWidth;
                drawMarker(str, boundingBox, currentBounds);
                graphics.setFont(markerFont);
                retList.add(new PublicNotesElement(elem, nchAnnotations, boundingBox));
            }
        }

        private void drawMarker(String str, Rectangle boundingBox,
                Rectangle currentBounds)
        {
            Rectangle co;
            // co is the area the box must lie wholly within. When zoomed, it is the zoom bounds
            // moved by the base viewport's origin and grown by the box size on every side;
            // otherwise it is the page bounds. Example: zoom bounds (100,100,600,800), base origin
            // (10,20) and a 26 by 24 box give (84,96,652,848).
            if (currentBounds != null)
            {
                co = currentBounds.getBounds();
                Rectangle vp = ((ReaderSDKImpl) AnnotationDecorator.this.readerSdk).
                        getPageController().getBaseViewport().getBounds();
                co.x += vp.x;
                co.y += vp.y;
                co.grow(boundingBox.width, boundingBox.height);
            }
            else
            {
                co = this.bounds;
            }

            // Don't draw if it's outside the viewport
            if (!co.contains(boundingBox))
            {
                return;
            }

            int left;
            int top;
            // Drawing coordinates subtract the zoom offset when zoomed, and the layer's viewport
            // offset otherwise.
            if (null != currentBounds)
            {
                left = currentBounds.x;
                top = currentBounds.y;
            }
            else
            {
                left = offsetRect.x;
                top = offsetRect.y;
            }

            // Draw background
            graphics.setColor(markerColor);
            graphics.fillRoundRect(boundingBox.x - left, boundingBox.y - top,
                    boundingBox.width, boundingBox.height, markerRoundingArc,
                    markerRoundingArc);

            // Draw border
            graphics.setColor(markerBorderColor);
            graphics.drawRoundRect(boundingBox.x - left, boundingBox.y - top,
                    boundingBox.width, boundingBox.height, markerRoundingArc,
                    markerRoundingArc);

            // Draw text
            graphics.setColor(markerTextColor);
            // Text is centred with the current font's metrics. Example: an 18 by 24 box, string
            // width 14 and fudge 2 give text width 12 and xAdjust 3; ascent 15 gives a baseline
            // offset of 15 + (24 - 15) / 2 = 19 with integer division.
            FontMetrics fm = graphics.getFontMetrics();
            int textWidth = fm.stringWidth(str) - markerFudgeStringWidth;
            // Center the text in the marker region:
            int xAdjust = (boundingBox.width - textWidth) / 2;
            int yAdjust = fm.getAscent() + (boundingBox.height - fm.getAscent()) / 2;
            graphics.drawString(str, boundingBox.x - left + xAdjust,
                    boundingBox.y - top + yAdjust);
        }

        private int measureMarkerWidth(String string, Font font, Graphics2D g2d)
        {
            // A null argument gives width 0 with a warning; drawMarkers treats 0 as not yet
            // measured for the public marker.
            if ((g2d == null) || (string == null) || (font == null))
            {
                LOG.warning("Returning 0 for bounding box width since " +
                              "one/all of the parameters were null");
                return 0;
            }

            FontMetrics fontMetrics = g2d.getFontMetrics(font);
            // Width is the string width less the fudge, plus padding on both sides. Example:
            // string width 14, fudge 2 and padding 3 give 18.
            return fontMetrics.stringWidth(string) - markerFudgeStringWidth + 2 * markerPaddingHorizontal;
        }
    }
}
