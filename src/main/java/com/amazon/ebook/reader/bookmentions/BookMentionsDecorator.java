/*
 * Underlines book mentions on a rendered page and returns them as selectable elements. decorate
 * asks the shared data provider for the mentions in the viewport and walks the page elements in
 * order. It groups consecutive elements up to each mention's end position, and buildMention drops
 * groups that are too short, contain a link, overlap a visible language layer or share a single
 * position. The mentions that remain are underlined one segment at a time inside a clip around
 * their bounds, and the graphics state is restored afterwards. Readiness depends only on the data
 * provider having loaded data.
 */
package com.amazon.ebook.reader.bookmentions;

import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.yjreader.impl.YJElement;
import com.amazon.ebook.reader.bookmentions.data.BookMentionsDataProvider;
import com.amazon.ebook.reader.bookmentions.data.BookMentionsSidecarEntry;
import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.reader.bookmentions.ui.BookMentionsElement;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.LanguageLayer;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.BookMentionsService;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Finds the elements on the page that correspond to Book Mentions
 * and underlines them.
 */
public class BookMentionsDecorator implements PageDecorator
{
    /**
     * In the plugin's setup this provider is shared with the handler, so a load done by the
     * handler is what makes this decorator ready.
     */
    private BookMentionsDataProvider dataProvider;
    private UnderlineStyle underlineStyle;
    /**
     * Viewport for which the mentions-per-page metric was last recorded. It is compared by
     * reference, so repeated draws of the same viewport object are counted once.
     */
    private Viewport lastViewport;

    private static final Log LOG = Log.getLogger("BookMentionsDecorator");

    private static final int MIN_MENTION_ELEMENTS = 2;  // a Book Mention spans at least two elements
    /**
     * Fraction of an element's width by which isGlossed shifts its bounds to the right before
     * looking for an inline marker. For a word 40 pixels wide, the test rectangle starts 30 pixels
     * further right.
     */
    private static final float GLOSS_OFFSET_RATIO = 0.75f;

    /**
     * Construct a decorator that loads the data of the current book if Book Mentions are enabled
     */
    public BookMentionsDecorator(ReaderSDK sdk) {
        dataProvider = new BookMentionsDataProvider();
        BookMentionsService service = Framework.getService(BookMentionsService.class);
        // Data for the current book and the underline style are prepared only when the service
        // reports Book Mentions enabled.
        if (service.isEnabled()) {
            dataProvider.load(sdk.getCurrentBook());
            underlineStyle = new UnderlineStyle();
            lastViewport = null;
        }
    }

    /**
     * Construct a decorator with the given data provider
     * @param loadedDataProvider
     */
    public BookMentionsDecorator(BookMentionsDataProvider loadedDataProvider) {
        dataProvider = loadedDataProvider;
        underlineStyle = new UnderlineStyle();
        lastViewport = null;
    }
    
    @Override
    public boolean isActive() {
        return true;
    }
    
    @Override
    public int getPriority() {
        return 700;
    }

    @Override
    public boolean canDecorate(IViewPort viewport) {
        // The cast means callers must pass a Viewport implementation.
        return this.isReady((Viewport) viewport);
    }
    
    @Override
    public boolean isReady(Viewport viewport)
    {
        // The viewport argument is not consulted; only the provider's loaded state matters.
        if (!dataProvider.isLoaded())
        {
            return false;
        }

        return true;
    }

    @Override
    public List<BookMentionsElement> decorate(ScreenInfo screenInfo, Graphics2D g2d, Rectangle rect, Annotation annotation, ElementList elements)
    {
        // The annotation is ignored, so both overloads draw the same way.
        return decorate(screenInfo, g2d, rect, elements);
    }

    @Override
    public List<BookMentionsElement> decorate(ScreenInfo screenInfo, Graphics2D g2d, Rectangle rect, ElementList elements)
    {
        // Nothing is drawn when data is not loaded or no screen info is supplied.
        if (!dataProvider.isLoaded() || (screenInfo == null))
        {
            if (Log.isDebugEnabled())
                LOG.debug("Returning empty list as DataProvider not loaded");
            return Collections.emptyList();
        }
        Viewport viewport = screenInfo.getViewport();

        // Mentions are ordered by key, so floorEntry can find the mention that begins at or before
        // a given element position.
        NavigableMap bookMentions = dataProvider.getMentions(viewport);
        if (bookMentions.isEmpty()) {
            if (Log.isDebugEnabled())
                LOG.debug("Returning empty list as no book mentions in viewport");
            return Collections.emptyList();
        }

        List<BookMentionsElement> pageMentions = new ArrayList<BookMentionsElement>();
        Element[] allPageElements = screenInfo.getElements();
        // Holds the ASINs already turned into a mention during this call. Each ASIN yields at most
        // one mention per page, so later elements that map back to the same entry are skipped.
        Set<String> processedAsins = new HashSet<String>();
        for (int i = 0; i < allPageElements.length; ++i)
        {
            // Picks the entry with the greatest key not above this element's start, which is the
            // nearest mention beginning at or before it.
            Map.Entry e = bookMentions.floorEntry(allPageElements[i].getStart());
            if (e != null) 
            {
                BookMentionsSidecarEntry nextBookMentions = (BookMentionsSidecarEntry) e.getValue();
                if (nextBookMentions != null && !processedAsins.contains(nextBookMentions.getAsin()))
                {
                    processedAsins.add(nextBookMentions.getAsin());
                    List<Element> elementList = new ArrayList<Element>();
                    // Consumes consecutive page elements whose end is not past the mention's end
                    // position, and advances the outer loop index as it goes.
                    while (i < allPageElements.length && allPageElements[i].getEnd().compareTo(nextBookMentions.getEndPosition()) <= 0)
                    {
                        elementList.add(allPageElements[i++]);
                    }
                    // Steps back so that the outer ++i revisits the element that stopped the inner
                    // loop, since that element may start the next mention. If no element was
                    // taken, the same element comes round again, but its ASIN is now processed, so
                    // the loop moves on.
                    i--;

                    if (elementList != null) {
                        // buildMention may reject the group, and then nothing is added.
                        BookMentionsElement bookMentionElement = buildMention(elementList, nextBookMentions, elements);
                        if (bookMentionElement != null)
                            pageMentions.add(bookMentionElement);
                    }
                }
            }
        }

        // An empty list draws nothing.
        drawUnderlines(g2d, pageMentions, elements);

        // The metric is recorded only for pages with at least one mention, and only when the
        // viewport object differs from the last one recorded.
        if (!pageMentions.isEmpty() && viewport != lastViewport) {
            BookMentionsMetrics.recordMentionsPerPage(pageMentions.size(), viewport.getStartPosition().getLocation());
            lastViewport = viewport;
        }
        return pageMentions;
    }

    private BookMentionsElement buildMention(List<Element> elements,
                                             BookMentionsSidecarEntry bookMentions,
                                             ElementList pageElements)
    {
        // A mention needs at least two elements before any hyphen is dropped.
        if (elements == null || elements.size() < MIN_MENTION_ELEMENTS)
            return null;

        // Stays true only when the last element is neither a hyphen element nor overlapped near
        // its right end by an inline marker. The result is passed on to BookMentionsElement.
        boolean endsWithHyphen = true;

        if (isHyphenated(elements.get(elements.size() - 1)))
        {
            endsWithHyphen = false;

            // drop the trailing hyphen element
            elements.remove(elements.size() - 1);
        }
        // This check runs only when no hyphen was dropped. An inline marker near the right end of
        // the last element also clears the flag.
        if (endsWithHyphen && isGlossed(elements.get(elements.size() - 1), pageElements))
        {
            endsWithHyphen = false;
        }

        // Counts elements whose start and end both equal those of the first element. The first
        // element always matches itself, so the count is at least one.
        int lastElementCount = 0;
        Element lastElement = elements.get(0);
        for (int j = 0; j < elements.size(); ++j)
        {
            Element element = elements.get(j);
            // A single link element, or a single element overlapping the language layer, rejects
            // the whole mention.
            if(element.getType().equals(ElementType.LINK)) {
                if (Log.isDebugEnabled())
                    LOG.debug("Skipping Book Mention as it's a link");
                return null;
            } else if (isOverlappingLanguageElement(element.getBounds(0), pageElements)) {
                if (Log.isDebugEnabled())
                    LOG.debug("Skipping Book Mention as it's glossed");
                return null;
            }
            else if (lastElement.getStart().equals(element.getStart()) && lastElement.getEnd().equals(element.getEnd()))
            {
                lastElementCount++;
            }
        }

        // if all elements of the Book Mention share the position of the first one, then return null
        if (lastElementCount == elements.size()) {
            if (Log.isDebugEnabled())
                LOG.debug("Skipping Book Mention as it's single worded soft hyphenated or dropcap element");
            return null;
        }

        Element[] nextElementArray = new Element[elements.size()];
        elements.toArray(nextElementArray);
        return new BookMentionsElement(bookMentions, nextElementArray, endsWithHyphen);
    }
    
    /**
     * True if the element is a hyphen element.
     * @param e the element to check for a hyphen
     * @return True if the element represents one.
     */
    private boolean isHyphenated(Element e)
    {
        // Elements that are not YJElements, or that have no inline info, never count as hyphens.
        if ((e instanceof YJElement) && ((YJElement) e).getInlineInfo() != null)
        {
            return  ((YJElement) e).getInlineInfo().isHyphen();
        }
        else
        {
            return false;
        }
    }


    private boolean isOverlappingLanguageElement(Rectangle rect, ElementList pageElements) {
        // Overlap with the language layer matters only while that service is both enabled and
        // visible.
        LanguageLayer languageLayer = Framework.getService(LanguageLayer.class);
        if (!languageLayer.isEnabled() || !languageLayer.isVisible()) {
            return false;
        }
        return hasOverlappingElement(rect, ElementType.LANGUAGE_LAYER, pageElements);
    }

    private boolean isGlossed(Element element, ElementList pageElements) {
        Rectangle rect = element.getBounds(0);
        // Moves the test rectangle right by three quarters of its width and keeps its size, so
        // only markers near or beyond the word's right end overlap it.
        rect.x += GLOSS_OFFSET_RATIO * rect.width;
        if (hasOverlappingElement(rect, ElementType.INLINE_MARKER, pageElements)) {
            return true;
        }
        return false;
    }

    /**
     * Tries to find an element of the given type that is overlapping
     * the given rectangle. 
     * @param rect the rectangle of the element on the page
     * @param elementType the type of element to look for
     * @param pageElements all the elements in the page
     * @return if there is an overlapping element of that type.
     */
    private boolean hasOverlappingElement(Rectangle rect, ElementType elementType, ElementList pageElements)
    {
        for (int i = 0; i < pageElements.size(); i++)
        {
            Element e = pageElements.get(i);
            // Tests against each element's touch bounds rather than its drawn bounds, and returns
            // at the first match of the requested type.
            if (rect.intersects(e.getTouchBounds(0)) && e.getType().equals(elementType))
            {
                return true;
            }
        }
        return false;
    }

    private void drawUnderlines(Graphics2D g2d, List<BookMentionsElement> mentions, ElementList pageElements) {
        if (mentions.isEmpty()) {
            return;
        }

        // Clip, stroke and color are saved, then restored after all underlines, so later painting
        // on the same Graphics2D does not inherit the underline settings.
        Shape originalClip = g2d.getClip();
        Stroke originalStroke = g2d.getStroke();
        Color originalColor = g2d.getColor();

        // Stroke and color are set once for all mentions; drawUnderline changes only the clip.
        g2d.setStroke(underlineStyle.underlineStroke);
        g2d.setColor(underlineStyle.underlineColor);

        for (int i = 0; i < mentions.size(); i++) {
            BookMentionsElement mention = mentions.get(i);
            drawUnderline(g2d, mention);
        }

        g2d.setClip(originalClip);
        g2d.setStroke(originalStroke);
        g2d.setColor(originalColor);
    }

    private void drawUnderline(Graphics2D g2d, BookMentionsElement mention) {
        int rectCount = mention.getBoundsCount();

        // The clip is the union of all the mention's bounds, grown vertically by clipPadding. An
        // underline drawn further than that below the bounds would be clipped away.
        Rectangle clipRect = new Rectangle(mention.getBounds(0));
        for (int i = 1; i < rectCount; i++) {
            Rectangle next = mention.getBounds(i);
            clipRect.add(next);
        }
        clipRect.grow(0, underlineStyle.clipPadding);
        g2d.setClip(clipRect);

        Element[] elements = mention.getMentionElements();
        Element firstNext = elements[0];
        // x1 and maxY track the left edge and the lowest bottom of the current segment.
        int x1 = firstNext.getBounds(0).x;
        double maxY = firstNext.getBounds(0).getMaxY();
        for (int i = 0; i < rectCount; i++) {
            Element e1 = elements[i];
            maxY = Math.max(maxY, e1.getBounds(0).getMaxY());
            boolean endOfRect = false;
            boolean endOfGroup = false;
            // Marks the last element of the mention, not a mention with only one element.
            boolean soleElement = (i == rectCount - 1);
            if (!soleElement) {
                Element e2 = elements[i + 1];
                // Lines are compared by reference. A new line, or a break reported by
                // SelectionUtils, ends the current segment.
                endOfRect = e1.getLine(0) != e2 .getLine(0);
                endOfGroup = SelectionUtils.isBreakBetween(e1, e2);
            }
            
            // For example, with A and B on one line and C on the next, one line is drawn from A's
            // left edge to B's right edge. A new segment then starts at C, and C is drawn alone
            // when the loop ends.
            if (endOfRect || endOfGroup || soleElement) {
                int x2 = (int) e1.getBounds(0).getMaxX();
                // The underline sits underlinePadding pixels below the lowest element bottom in
                // the segment.
                int y = (int)maxY + underlineStyle.underlinePadding;
                g2d.drawLine(x1, y, x2, y);
                if (!soleElement) {
                    Element next = elements[i + 1];
                    x1 = next.getBounds(0).x;
                    maxY = next.getBounds(0).getMaxY();
                }
            }
        }
    }
    
    /** 
     * The UnderlineStyle includes parameters relating to the default display of book mentions like how much cut
     * off, underline width, color and padding to be added between two underlines.
     */
    private static class UnderlineStyle {
        private final int underlinePadding;
        private final int clipPadding;
        private final Stroke underlineStroke;
        private final Color underlineColor;
        
        private UnderlineStyle() {
            // The bundle must supply Integer values for both paddings and the width, and a Color
            // for the color, or the casts throw.
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDecoratorResources");
            
            underlinePadding = (Integer) rb.getObject("bookmentions.underline.padding");
            clipPadding = (Integer) rb.getObject("bookmentions.underline.clip.padding");
            
            underlineStroke = new BasicStroke((Integer) rb.getObject("bookmentions.underline.width"));
            underlineColor = (Color) rb.getObject("bookmentions.underline.color");
        }
    }
}
