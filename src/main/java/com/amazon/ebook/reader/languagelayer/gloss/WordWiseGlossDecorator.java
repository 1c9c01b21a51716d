package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.WordWiseContext;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class WordWiseGlossDecorator extends LanguageLayerGlossDecorator implements PageDecorator {
    protected static final String resourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.DecoratorResources";
    private static final Log LOG = Log.getLogger("KLL:GlossDecorator");

    /**
     * Base LogMessage for when we filter a Gloss out for whatever reason.
     */
    protected static final LogMessage filteredMessage = new LogMessage("GlossFiltered", new String[] {
        "reason",
        "senseId",
        "start",
    });

    protected final WordWiseImpl wordWise;
    protected final WordWiseContext context;
    protected Locale locale;
    protected Stroke indicatorStroke;
    protected int indicatorPadding;
    protected int caretHeight;
    protected int caretWidth;
    protected LastDrawnPage lastDrawnPage;

    public WordWiseGlossDecorator(WordWiseImpl wordWise, GlossController controller, ElementActionHandler actionHandler) {
        super(wordWise, controller, actionHandler);
        this.wordWise = wordWise;
        this.context = (WordWiseContext) wordWise.getContext();
    }

    /**
     * The annotation is ignored; this decorates the same way as decoratePage.
     */
    public List decoratePageWithAnnotation(ScreenInfo screenInfo, Graphics2D graphics, Rectangle clipBounds,
            Annotation annotation, ElementList decoratedElements) {
        return decoratePage(screenInfo, graphics, clipBounds, decoratedElements);
    }

    /**
     * Decorate the given Viewport with small glosses above the words. Each Gloss is
     * connected to its word by an indicator drawn above the word.
     *
     * @param decoratedElements Any elements which have already been Decorated -- we don't
     * want to double-decorate something.
     */
    @Override
    public List decoratePage(ScreenInfo screenInfo, Graphics2D graphics, Rectangle clipBounds,
            ElementList decoratedElements) {
        Profiler profiler = new Profiler("GlossDecorator_decoratePage");

        // Clearing the cache here means a later call that passes these checks always lays out from
        // scratch.
        if (wordWise == null || !wordWise.isEnabled() || !wordWise.isVisible() || !glossController.hasModel()
                || screenInfo == null) {
            lastDrawnPage = null;
            profiler.dump();
            return Collections.EMPTY_LIST;
        }

        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        Viewport viewportBounds = screenInfo.getViewport();
        FontPreferences fontPreferences = context.getFontPreferences();
        if (fontPreferences == null) {
            LOG.error(FONT_PREFS_NOT_LOADED_MESSAGE, new String[] {
                wordWise.getContext().getCurrentBook().getBookInfo().getASIN()
            }, "Unable to decorate the page");
            profiler.dump();
            return Collections.EMPTY_LIST;
        }
        int fontSizeIndex = fontPreferences.getFontSize();
        int[] fontSizes = (int[]) resourceBundle.getObject("font.size.map");
        // The user's font size index selects a point size from the resource map, so the map must
        // have an entry for every index FontPreferences can return.
        Font glossFont = FontCache.getInstance().getFont(resourceBundle.getString("font.face"), 0, fontSizes[fontSizeIndex]);
        Font boldGlossFont = FontCache.getInstance().getFont(resourceBundle.getString("font.face"), 2, fontSizes[fontSizeIndex]);

        // Indicator style is reloaded on every call, before either the cached or the fresh paint
        // uses it.
        loadIndicatorStyle();

        // The cached page is only reused when both the viewport and font preferences match; the
        // glosses are repainted, not recomputed, because the previous paint does not persist on
        // the graphics.
        if (lastDrawnPage != null && lastDrawnPage.matches(viewportBounds, fontPreferences)) {
            paintGlosses(graphics, lastDrawnPage.getGlosses(), glossFont, boldGlossFont);
            profiler.dump();
            return lastDrawnPage.getGlosses();
        }

        Map entries = glossController.getModel().getGlossesForViewport(viewportBounds);
        if (entries.isEmpty()) {
            // An empty page is cached too, so later calls for the same viewport skip the sidecar
            // lookup.
            lastDrawnPage = new LastDrawnPage(wordWise, context, Collections.EMPTY_LIST, viewportBounds, fontPreferences);
            profiler.dump();
            return Collections.EMPTY_LIST;
        }

        List glosses = new ArrayList();
        Element[] elements = screenInfo.getElements();
        for (int i = 0; i < elements.length; i++) {
            GlossSidecarEntry entry = (GlossSidecarEntry) entries.get(elements[i].getStart());
            if (isGlossable(entry, elements[i])) {
                List elementList = new ArrayList();
                // Collect every element up to the end of the entry's term.
                for (; i < elements.length && elements[i].getStart().compareTo(entry.getEnd()) <= 0; i++) {
                    elementList.add(elements[i]);
                }
                // The inner loop stops one element past the term (or at the end), and the outer
                // loop's i++ would skip that element; stepping back lets it be checked as the
                // start of the next entry.
                i--;

                // Before computing the bounds of the Gloss txt, set its style:
                graphics.setFont(entry.isLowConfidence() ? boldGlossFont : glossFont);
                GlossElement glossElement = createGlossElement(graphics.getFontMetrics(), elementList, entry);
                if (glossElement != null) {
                    if (!decoratedElements.overlaps(glossElement)) {
                        glosses.add(glossElement);
                    } else {
                        LOG.info(filteredMessage, new String[] {
                            "Overlaps_Decorated_Element",
                            Integer.toString(glossElement.getSenseId()),
                            Integer.toString(glossElement.getStart().intValue())
                        }, null);
                    }
                }
            }
        }

        List decoratedPage = layoutGlosses(glosses, elements);
        paintGlosses(graphics, decoratedPage, glossFont, boldGlossFont);

        lastDrawnPage = new LastDrawnPage(wordWise, context, decoratedPage, screenInfo.getViewport(), fontPreferences);
        profiler.dump();
        return decoratedPage;
    }

    private boolean isGlossable(GlossSidecarEntry entry, Element element) {
        if (entry == null) {
            return false;
        }
        // Filter glosses based on difficulty level.
        if (entry.getDifficulty() > wordWise.getDifficulty()) {
            if (Log.isDebugEnabled()) {
                LOG.debug(filteredMessage, new String[] {
                    "Difficulty",
                    Integer.toString(entry.getSenseId()),
                    Integer.toString(entry.getStart().intValue())
                }, null);
            }
            return false;
            // Filter glosses based on confidence.
        } else if (entry.isLowConfidence() && !wordWise.isLowConfidenceEnabled()) {
            LOG.info(filteredMessage, new String[] {
                "LowConfidenceDisabled",
                Integer.toString(entry.getSenseId()),
                Integer.toString(entry.getStart().intValue())
            }, null);
            return false;
        } else if (StringUtil.isEmpty(entry.getShortDefinition())) {
            LOG.warn(filteredMessage, new String[] {
                "Missing_Short_Def",
                Integer.toString(entry.getSenseId()),
                Integer.toString(entry.getStart().intValue())
            }, null);
            return false;
            // Suppressed entries get no gloss.
        } else if (entry.isSuppressed()) {
            LOG.info(filteredMessage, new String[] {
                "Suppressed",
                Integer.toString(entry.getSenseId()),
                Integer.toString(entry.getStart().intValue())
            }, null);
            return false;
            // No glosses within data tables.
        } else if (context.isInDataTable(element)) {
            LOG.info(filteredMessage, new String[] {
                "DataTable",
                Integer.toString(entry.getSenseId()),
                Integer.toString(entry.getStart().intValue())
            }, null);
            return false;
            // We don't Gloss one-letter content.
        } else if (element.getText().length() <= 1) {
            LOG.info(filteredMessage, new String[] {
                "ShortTerm",
                Integer.toString(entry.getSenseId()),
                Integer.toString(entry.getStart().intValue())
            }, null);
            return false;
        }
        return true;
    }

    /**
     * Create a new GlossElement with the given bounds, output of the algorithm for positioning the
     * gloss above its term.
     *
     * @return A new GlossElement, or null if there's some reason why it shouldn't be used.
     */
    private GlossElement createGlossElement(FontMetrics fontMetrics, List elements, GlossSidecarEntry entry) {

        Rectangle termBounds = computeTermBounds(entry, elements);
        if (termBounds == null) {
            return null;
        }

        // No Glosses are allowed for terms with an element in layer 1, the links layer.
        for (int i = 0; i < elements.size(); i++) {
            // Any element of the term in layer 1, the links layer, cancels the gloss.
            if (((Element) elements.get(i)).hasLayer(1)) {
                LOG.info(filteredMessage, new String[] {
                    "Link",
                    Integer.toString(entry.getSenseId()),
                    Integer.toString(entry.getStart().intValue())
                }, null);
                return null;
            }
        }

        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        String pattern = resourceBundle.getString("gloss.pattern");
        Object[] args = new Object[] {
            entry.getShortDefinition(),
            Boolean.valueOf(entry.isLowConfidence())
        };
        String glossText = MessageFormat.format(pattern, args);

        int glossWidth = fontMetrics.stringWidth(glossText);
        // Centers the gloss over the term. For example, a term at x=100 with width 40 and a gloss
        // 60 wide gives x = 100 + (20 - 30) = 90.
        int x = termBounds.x + ((termBounds.width / 2) - (glossWidth / 2));

        // If the gloss would stick out past the right margin, shift the x to fit.
        int xShift = 0;
        Insets eBookInsets = context.getBookInsets();
        int rightMargin = context.getScreenSize().width - eBookInsets.right;
        // The right margin is checked first, so a gloss wider than the usable width is aligned to
        // the right margin and may still cross the left one.
        if (x + glossWidth > rightMargin) {
            xShift = rightMargin - (x + glossWidth);
            // If the gloss would stick out past the left margin, shift the x to fit.
        } else if (x < eBookInsets.left) {
            xShift = eBookInsets.left - x;
        }

        // The gloss sits a caret height plus one line height above the term, and indicatorPadding
        // lifts it further so it clears the indicator line.
        int y = termBounds.y - caretHeight - fontMetrics.getHeight();
        Rectangle bounds = new Rectangle(x + xShift, y - indicatorPadding, glossWidth, fontMetrics.getHeight());

        GlossElement glossElement = new GlossElement(elementActionHandler, entry, bounds, termBounds, elements);
        return glossElement;
    }

    /**
     * @param glosses The full list of Glosses on the page that we could potentially
     * decorate with.
     * @param elements The complete page's complete list of elements.
     */
    private List layoutGlosses(List glosses, Element[] elements) {
        if (glosses.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        // Remove any gloss that overlaps an element on the page.
        removeDecoratedOverlaps(glosses, elements);

        SenseSet usedSenses = new SenseSet();
        Rectangle bounds = null;
        List lastLine = new ArrayList();
        List lines = new ArrayList();
        for (int i = 0; i < glosses.size(); i++) {
            GlossElement glossElement = (GlossElement) glosses.get(i);
            // Line grouping compares each term to the first term of its line, not the most recent
            // one, and assumes the glosses arrive in reading order.
            if (bounds == null) {
                bounds = glossElement.getTermBounds();
                lastLine.add(glossElement);
            } else if (overlapsVertically(bounds, glossElement.getTermBounds())) {
                lastLine.add(glossElement);
            } else {
                // A term that does not vertically overlap the first term of the current line
                // starts a new line, so the previous line is filtered before being emptied;
                // usedSenses carries over, so a sense kept on an earlier line is rejected on later
                // ones.
                lines.addAll(filterNonOverlapping(lastLine, usedSenses));
                lastLine.clear();
                bounds = glossElement.getTermBounds();
                lastLine.add(glossElement);
            }
        }
        // The last line is never closed by the loop, so it is filtered here.
        lines.addAll(filterNonOverlapping(lastLine, usedSenses));

        return lines;
    }

    protected void removeDecoratedOverlaps(List glosses, Element[] elements) {
        ElementList decoratedElements = new ElementList(Arrays.asList(elements));
        List elementsToRemove = new ArrayList();
        for (int i = 0; i < glosses.size(); i++) {
            // Glosses overlapping any element on the page are removed, not only elements already
            // decorated.
            if (decoratedElements.overlaps((Element) glosses.get(i))) {
                elementsToRemove.add(glosses.get(i));
            }
        }
        glosses.removeAll(elementsToRemove);
    }

    /**
     * Filter the Glosses in the list based on several criteria: a gloss should not
     * overlap another gloss, and it should not be too long.
     *
     * @param glosses All the Glosses of one line. May overlap, etc.
     * @param seenSenses A set of senseIds already shown on this viewport
     * @return A filtered List of these Glosses that meet the following criteria:
     * <ul>
     * <li>No Glosses overlapping another kept Gloss.</li>
     * <li>No two Glosses with the same senseId, nor a low confidence one if there is already
     * another low confidence Gloss elsewhere on the screen.</li>
     * <li>No Gloss should be too long.</li>
     * </ul>
     */
    private List filterNonOverlapping(List glosses, SenseSet seenSenses) {
        if (glosses.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        // Sorting decides which of two overlapping glosses wins: earlier glosses in sort order are
        // kept first, and later ones that intersect them are dropped.
        Collections.sort(glosses);
        Insets eBookInsets = context.getBookInsets();
        int usableWidth = context.getScreenSize().width - eBookInsets.left - eBookInsets.right;

        List filtered = new ArrayList();
        for (int i = 0; i < glosses.size(); i++) {
            GlossElement glossElement = (GlossElement) glosses.get(i);

            // We don't want to show Glosses for any senseIds already seen on this page.
            if (!seenSenses.contains(new Integer(glossElement.getSenseId()))) {

                // Once any low confidence gloss has been kept, further low confidence glosses are
                // dropped, even with a new senseId.
                if (glossElement.isLowConfidence() && seenSenses.hasMultipleChoice()) {

                    LOG.info(filteredMessage, new String[] {
                        "Multiple_Choice",
                        Integer.toString(glossElement.getSenseId()),
                        Integer.toString(glossElement.getStart().intValue())
                    }, null);

                } else {
                    // We don't want Glosses to overlap the glosses already kept.
                    Rectangle glossBounds = glossElement.getBounds(0);
                    boolean overlapsWords = false;
                    for (int j = 0; j < filtered.size() && !overlapsWords; j++) {
                        overlapsWords = ((GlossElement) filtered.get(j)).intersects(glossBounds);
                    }

                    // A gloss may be as wide as 1.5 times its term or half the usable width,
                    // whichever is larger.
                    int maxGlossWidth = (int) Math.max(1.5 * glossElement.getTermBounds().width, usableWidth / 2);
                    if (overlapsWords || glossBounds.width > maxGlossWidth) {
                        if (overlapsWords) {
                            LOG.info(filteredMessage, new String[] {
                                "Overlaps_Gloss",
                                Integer.toString(glossElement.getSenseId()),
                                Integer.toString(glossElement.getStart().intValue())
                            }, null);
                        } else {
                            LOG.info(filteredMessage, new String[] {
                                "Too_Long",
                                Integer.toString(glossElement.getSenseId()),
                                Integer.toString(glossElement.getStart().intValue())
                            }, null);
                        }
                    } else {
                        filtered.add(glossElement);
                        // The sense is recorded only when the gloss is actually kept, so a
                        // rejected gloss does not block a later gloss with the same senseId.
                        seenSenses.addSense(new Integer(glossElement.getSenseId()), glossElement.isLowConfidence());
                    }
                }
            } else {
                LOG.info(filteredMessage, new String[] {
                    "Sense_Id",
                    Integer.toString(glossElement.getSenseId()),
                    Integer.toString(glossElement.getStart().intValue())
                }, null);
            }
        }

        return filtered;
    }

    /**
     * Return the total bound box that the list of Elements covers on a Page. If the
     * term spans more than one line, no gloss is shown and null is returned.
     */
    private Rectangle computeTermBounds(GlossSidecarEntry entry, List elements) {
        if (elements == null || elements.isEmpty()) {
            LOG.warn(filteredMessage, new String[] {
                "Term_Missing",
                Integer.toString(entry.getSenseId()),
                Integer.toString(entry.getStart().intValue())
            }, null);
            return null;
        }
        Rectangle firstRect = ((Element) elements.get(0)).getBounds(0);
        Rectangle termBounds = new Rectangle(firstRect);
        for (int itr = 0; itr < elements.size(); itr++) {
            Element element = (Element) elements.get(itr);
            for (int i = 0; i < element.getBoundsCount(); i++) {
                // Every bounds rectangle of every element is compared with the first element's
                // first rectangle; any one not vertically overlapping it means the term wraps, and
                // no gloss is shown.
                if (!overlapsVertically(firstRect, element.getBounds(i))) {
                    LOG.info(filteredMessage, new String[] {
                        "Multiple_Lines",
                        Integer.toString(entry.getSenseId()),
                        Integer.toString(entry.getStart().intValue())
                    }, null);
                    return null;
                }
                termBounds.add(element.getBounds(i));
            }
        }
        return termBounds;
    }

    protected boolean overlapsVertically(Rectangle b1, Rectangle b2) {
        // Strict comparisons: rectangles that only touch at an edge do not overlap.
        return ((b1.y + b1.height) > b2.y && (b2.y + b2.height) > b1.y);
    }

    /**
     * Load the styles for the Indicator (lines draw above a word that connect it to
     * the tail of the Gloss).
     */
    private void loadIndicatorStyle() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        indicatorStroke = (Stroke) resourceBundle.getObject("indicator.line.stroke");
        indicatorPadding = ((Integer) resourceBundle.getObject("indicator.padding")).intValue();
        caretWidth = ((Integer) resourceBundle.getObject("indicator.caret.width")).intValue();
        caretHeight = ((Integer) resourceBundle.getObject("indicator.caret.height")).intValue();
    }

    @Override
    public void resetLastDrawnPage() {
        lastDrawnPage = null;
    }

    /**
     * Set of senseIds already shown, remembering whether any of them was low confidence.
     */
    private static class SenseSet extends HashSet {
        private boolean multipleChoice = false;

        /**
         * The flag only ever turns on; once a low confidence sense is added it stays set for the
         * whole page.
         */
        private void addSense(Object o, boolean isSenseIdMultipleChoice) {
            super.add(o);
            multipleChoice |= isSenseIdMultipleChoice;
        }

        private boolean hasMultipleChoice() {
            return multipleChoice;
        }
    }

    /**
     * Draw the Glosses on the screen, each with its text and its indicator.
     */
    private void paintGlosses(Graphics2D g, List glosses, Font glossFont, Font boldGlossFont) {
        Profiler profiler = new Profiler("paintGlosses", LOG);
        Shape oldClip = g.getClip();

        for (int i = 0; i < glosses.size(); i++) {
            GlossElement element = (GlossElement) glosses.get(i);
            Rectangle bounds = element.getBounds(0);

            g.setFont(element.isLowConfidence() ? boldGlossFont : glossFont);
            // Each gloss is clipped to its own clip bounds; the original clip is restored after
            // the loop.
            g.setClip(element.getClipBounds());

            AttributedString attrString = new AttributedString(element.getText());
            attrString.addAttribute(TextAttribute.FONT, element.isLowConfidence() ? boldGlossFont : glossFont, 0,
                    element.getText().length());
            // locale stays null until setLocale is called, and is then applied as the LANGUAGE
            // attribute.
            attrString.addAttribute(TextAttribute.LANGUAGE, locale, 0, element.getText().length());
            // drawString takes the baseline, so the ascent is added to the top of the gloss
            // bounds.
            g.drawString(attrString.getIterator(), bounds.x, bounds.y + g.getFontMetrics().getAscent());
            drawIndicator(g, element.getTermBounds(), bounds.width);
        }

        g.setClip(oldClip);
        profiler.dump();
    }

    /**
     * Draw the indicator above the word that the Gloss is defining. This consists of
     * the caret and the line over top the word itself.
     */
    private void drawIndicator(Graphics2D g, Rectangle wordBounds, int glossWidth) {
        int midX = wordBounds.x + (wordBounds.width / 2);
        int y = wordBounds.y - indicatorPadding;
        // The two caret strokes meet at the midpoint, caretHeight above the line; starting them
        // one pixel in and one pixel up keeps them from running over the horizontal line ends.
        g.drawLine(midX - caretWidth / 2 + 1, y - 1, midX, y - caretHeight);
        g.drawLine(midX + caretWidth / 2 - 1, y - 1, midX, y - caretHeight);

        Stroke oldStroke = g.getStroke();
        // The stroke is restored afterwards so the caller's later drawing is not affected.
        g.setStroke(indicatorStroke);
        // The horizontal line leaves a caretWidth gap under the caret and runs out to both edges
        // of the word.
        g.drawLine(midX - caretWidth / 2, y, wordBounds.x, y);
        g.drawLine(midX + caretWidth / 2, y, wordBounds.x + wordBounds.width, y);
        g.setStroke(oldStroke);
    }

    @Override
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
