package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.UserHighlightElement;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.PinyinContext;
import com.amazon.ebook.reader.languagelayer.PinyinImpl;
import com.amazon.ebook.reader.languagelayer.gloss.sqlite.SQLitePinyinModel;
import com.amazon.ebook.reader.languagelayer.gloss.ui.CharacterElement;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossPinyinElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

public class PinyinGlossDecorator extends LanguageLayerGlossDecorator
    implements PageDecorator {

    private static final String RESOURCES_BUNDLE = "com.amazon.ebook.reader.languagelayer.resources.PinyinDecoratorResources";

    private static final Log LOG = Log.getLogger("KLL:PinyinDecorator");

    /**
     * The character spacing used when a new entry position is derived for the rest of an entry,
     * chosen by document type.
     */
    private static final int SPACING_TYPE_ONE = 3;
    private static final int SPACING_DEFAULT = 1;

    protected final PinyinImpl pinyin;
    protected final PinyinContext pinyinContext;

    private static final int FONT_SIZE_LEVELS = 6;

    // Unicode OBJECT REPLACEMENT CHARACTER
    private static final String PLACEHOLDER = "\uFFFC";

    private static final int ALIGN_CENTER_MODE = 5;

    // this array contains the width of a letter space (in points) per font size level.
    // it is used for centering the pinyin letters over a character.
    private final float[] letterSpaceWidths;

    public PinyinGlossDecorator(final PinyinImpl pinyin,
        final GlossController pinyinController,
        final ElementActionHandler elementactionhandler) {
        super(pinyin, pinyinController, elementactionhandler);
        this.pinyin = pinyin;
        pinyinContext = (PinyinContext) pinyin.getContext();
        final ResourceBundle bundle = ResourceBundle
            .getBundle(RESOURCES_BUNDLE);
        letterSpaceWidths = (float[]) bundle
            .getObject("letter.space.width");
    }

    /**
     * Decorates given ElementList for given screen with glosses for any Pinyin
     * glosses that need to be drawn on it.
     * 
     * @param screeninfo
     *            current screen information
     * @param graphics2d
     *            the graphics context to be used for render
     * @param rectangle
     *            the target area for the rendering.
     * @param elementlist
     *            the ElementList to be decorated
     * 
     * @return an empty list; the glosses are drawn directly.
     */
    @Override
    public List decorate(final ScreenInfo screeninfo,
        final Graphics2D graphics2d, final Rectangle rectangle,
        final ElementList elementlist) {
        return decoratePage(screeninfo, graphics2d, rectangle, null,
            elementlist);
    }

    public List decoratePage(
        final ScreenInfo screeninfo,
        final Graphics2D graphics2d,
        final Rectangle rectangle,
        final Annotation annotation,
        final ElementList elementlist) {
        final Profiler profiler = new Profiler("PinyinDecorator_decoratePage");
        // Clearing lastDrawnPage here forces a full rebuild the next time pinyin is shown again.
        if (pinyin == null || !pinyin.isEnabled() || !pinyin.isVisible()
            || screeninfo == null) {
            lastDrawnPage = null;
            profiler.dump();
            return Collections.EMPTY_LIST;
        }

        final ScreenInfo currentScreen = pinyinContext.getScreenInfo();
        if (currentScreen == null) {
            lastDrawnPage = null;
            profiler.dump();
            return Collections.EMPTY_LIST;
        }

        final Element elements[] = currentScreen.getElements();
        final Viewport viewport = currentScreen.getViewport();
        final FontPreferences fontpreferences = pinyinContext.getFontPreferences();
        if (fontpreferences == null) {
            LOG.logEvent(FONT_PREFS_NOT_LOADED_MESSAGE, new String[] { pinyin.getContext().getDocument()
                .getMetadata().getASIN() }, "Unable to decorate the page");
            profiler.dump();
            return Collections.EMPTY_LIST;
        }

        final int fontSizeLevel = fontpreferences.getFontSizeIndex();

        final ResourceBundle bundle = ResourceBundle
            .getBundle(RESOURCES_BUNDLE);

        // Indexed by the font size index, so the bundle arrays must have an entry for every level
        // the preferences can return.
        final int[] fontSizes = (int[]) bundle.getObject("font.size.map");
        graphics2d.setFont(FontCache.getInstance().getFont(bundle.getString("font.face"),
            Font.PLAIN, fontSizes[fontSizeLevel]));

        final Dimension dimension = pinyinContext.getScreenSize();
        // When the viewport and font preferences are unchanged, the glosses from the last build
        // are redrawn without querying the model again.
        if ((lastDrawnPage != null)
            && lastDrawnPage.matches(viewport, fontpreferences)) {
            drawGlosses(graphics2d, lastDrawnPage.getGlosses(),
                dimension);
            profiler.dump();
            return Collections.EMPTY_LIST;
        }
        // The cast assumes the controller's model is a SQLitePinyinModel; PinyinController creates
        // only that type.
        final SQLitePinyinModel sqlitepinyinmodel = (SQLitePinyinModel) glossController
            .getModel();
        final Map map = sqlitepinyinmodel.getEntries(viewport);
        final Insets insets = pinyinContext.getInsets();
        final int screenWidth = dimension.width;
        final int visibilityLevel = pinyin.getVisibilityLevel();
        final FontMetrics fontmetrics = graphics2d.getFontMetrics();
        final int padding = KindleResourceBundle.pixVal(((float[]) bundle
            .getObject("gloss.padding.map"))[fontSizeLevel]);
        final Map widthMap = buildWidthMap(fontmetrics);
        final List glosses = new ArrayList();

        for (int n = 0; n < elements.length; n++) {
            // Entries are looked up by the element's start position, matching how the cache keys
            // them.
            if (map.containsKey(elements[n].getStartPosition())
                && !pinyinContext.isIgnored(elements[n])
                && !elements[n].hasFlag(1)) {
                final PinyinEntry pinyinentry = (PinyinEntry) map
                    .get(elements[n].getStartPosition());
                List entryElements = new ArrayList();
                entryElements.add(elements[n]);

                for (int c = 0; c < pinyinentry.getCharacterCount(); c++) {
                    final CharacterElement characterelement = (CharacterElement) pinyinentry
                        .getCharacters().get(c);
                    if (!isHidden(characterelement, visibilityLevel)) {
                        final GlossPinyinElement glosspinyinelement = createGlossElement(
                            entryElements,
                            pinyinentry,
                            c,
                            characterelement,
                            screenWidth,
                            insets,
                            widthMap,
                            fontmetrics.getHeight(),
                            padding,
                            sqlitepinyinmodel, fontSizeLevel);
                        // Glosses that would cover any element already in the list are dropped
                        // before the overlap pass.
                        if (!overlapsAny(elementlist, glosspinyinelement)) {
                            glosses.add(glosspinyinelement);
                        }
                    }
                }
            }
        }

        final List list = removeOverlappingGlosses(glosses, visibilityLevel);
        drawGlosses(graphics2d, list, dimension);
        // The context's screen viewport is stored, the same one the entries came from.
        lastDrawnPage = new LastDrawnPage(pinyin, pinyinContext, list,
            viewport, fontpreferences);
        profiler.dump();
        return Collections.EMPTY_LIST;
    }

    /**
     * Check if given element overlaps any of the elements in given ElementList.
     * 
     * @param elementlist
     * @param element
     * 
     * @return true if given element overlap with any element in given
     *         ElementList, otherwise false.
     */
    private boolean overlapsAny(
        final ElementList elementlist,
        final Element element) {
        boolean flag = false;
        // An empty list means nothing can overlap, so the gloss is kept.
        if (element == null || elementlist.isEmpty()) {
            return flag;
        }
        for (final Iterator iterator = elementlist.iterator(); iterator
            .hasNext();) {
            if (overlaps((Element) iterator.next(), element)) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * Check if two given elements overlap.
     * 
     * @param element1
     * @param element2
     * 
     * @return true if two given elements overlap. otherwise false.
     */
    private boolean overlaps(final Element element1,
        final Element element2) {
        boolean flag = false;
        if (element1 == null || element2 == null) {
            return flag;
        }
        for (int i = 0; i < element1.getRectangleCount(); i++) {
            final Rectangle rectangle = element1.getRectangle(i);
            for (int j = 0; j < element2.getRectangleCount(); j++) {
                // User highlight elements never count as overlapping, so glosses are still drawn
                // over highlights.
                if (rectangle.intersects(element2.getRectangle(j))
                    && !(element1 instanceof UserHighlightElement)) {
                    flag = true;
                    // This break leaves only the inner loop; the outer loop keeps scanning, though
                    // the result is already true.
                    break;
                }
            }
        }
        return flag;
    }

    private GlossPinyinElement createGlossElement(
        final List list,
        final PinyinEntry pinyinentry,
        final int index,
        final CharacterElement characterelement,
        final int screenWidth,
        final Insets insets,
        final Map map,
        final int glossHeight,
        final int padding,
        final SQLitePinyinModel sqlitepinyinmodel,
        final int fontSizeLevel) {
        GlossPinyinElement glosspinyinelement = null;
        if (pinyinentry == null
            || list == null
            || list.isEmpty()
            || characterelement == null
            || insets == null
            || map == null
            || map.isEmpty()
            || sqlitepinyinmodel == null) {
            return null;
        }
        final Element element = (Element) list.get(0);
        final int charIndex = pinyinentry.getOffset() + index;
        // The character lies past the element's last rectangle, so no gloss is made here; the rest
        // of the entry is re-cached at a derived position so the following element can find it.
        if (charIndex >= element.getRectangleCount()) {
            // the rest of the entry lies beyond this element; cache it as a new entry
            try {
                // The new start is the entry start plus spacing times charIndex; for example,
                // start 100, spacing 3 and charIndex 4 give position 112.
                final Position position = pinyinContext.createPosition(Integer
                    .toString(pinyinentry.getStart().getLocation()
                        + getCharacterSpacing() * charIndex));
                final Position end = pinyinentry.getEnd();
                final List readings = new ArrayList();
                final List letters = new ArrayList();
                final List glosses = new ArrayList();
                letters.add(((String) pinyinentry.getLetters()
                    .get(0)).substring(charIndex));
                final String s = pinyinentry.getText()
                    .substring(charIndex);
                // The split-off entry starts at the first character of its element, so its offset
                // is zero.
                final int newOffset = 0;
                for (int n = charIndex; n < pinyinentry.getReadings()
                    .size(); n++) {
                    readings.add(pinyinentry.getReadings()
                        .get(n));
                }

                for (int n = charIndex; n < pinyinentry.getGlosses()
                    .size(); n++) {
                    glosses.add(pinyinentry.getGlosses()
                        .get(n));
                }

                sqlitepinyinmodel.getCache().addEntry(
                    position,
                    new PinyinEntry(
                        position,
                        end,
                        readings,
                        letters,
                        s,
                        newOffset,
                        glosses));
            } catch (final IOException ioexception) {
                LOG.error("Unable to create position.", ioexception);
            }
            return null;
        }
        final Rectangle rectangle = element.getRectangle(charIndex);
        if (rectangle == null) {
            return null;
        }

        // The width map holds only lengths 1 to 6, so a reading of any other length gives null and
        // the unboxing throws.
        final int glossWidth = ((Integer) map.get(characterelement
            .getReading().length())).intValue();
        int x;

        // On displays with letter spacing in centering mode, the trailing letter space is removed
        // from the character width before centering.
        if (pinyin.getContext().getReaderSdk()
            .getDevice().getDisplay().usesLetterSpacing()
            && pinyin.getVisibilityLevel() == ALIGN_CENTER_MODE) {
            // center the gloss over the character, leaving out the letter
            // space width
            x = (int) Math
                    .round(rectangle.x
                            + (rectangle.width - KindleSwingUtilities
                                    .pixelsFromPoints(letterSpaceWidths[fontSizeLevel])) / 2.0
                            - glossWidth / 2.0);
        } else {
            // Centers the gloss on the character; for example, x 100, width 30 and gloss width 20
            // give x 105.
            x = (int) Math.round(rectangle.x + rectangle.width
                    / 2.0 - glossWidth / 2.0);
        }
        final int right = x + glossWidth;
        final int maxRight = screenWidth - insets.right;
        final int shift;
        // The gloss is shifted back inside the screen insets; the right edge is checked first, so
        // a gloss wider than the space is aligned on the right.
        if (right > maxRight) {
            shift = maxRight - right;
        } else if (x < insets.left) {
            shift = insets.left - x;
        } else {
            shift = 0;
        }
        // The gloss sits above the character, its height plus the padding above the top of the
        // rectangle.
        final int y = (rectangle.y - glossHeight) - padding;
        final Rectangle glossBounds = new Rectangle(x + shift, y, glossWidth, glossHeight);

        glosspinyinelement = new GlossPinyinElement(
            elementActionHandler,
            characterelement,
            glossBounds,
            rectangle, list, pinyinentry);

        return glosspinyinelement;
    }

    private int getCharacterSpacing() {
        int ret = SPACING_DEFAULT;
        switch (pinyinContext.getDocument().getType()) {
        case 1: // '\001'
            ret = SPACING_TYPE_ONE;
            break;

        case 4: // '\004'
        default:
            ret = SPACING_DEFAULT;
            break;
        }
        return ret;
    }

    /**
     * Remove overlapping entries from given glosses list, so that if two gloss
     * entries clash, then the one which corresponds character that comes first
     * will remain in the list and the other one is excluded.
     * 
     * @param elements
     * 
     * @return ArrayList with filtered gloss entries.
     */
    private List removeOverlappingGlosses(
        final List elements,
        final int visibilityLevel) {

        // Keys are positions in the input list, so the values come back in input order.
        if (elements.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        TreeMap treemap = new TreeMap();
        Set present = new HashSet(elements.size());
        GlossPinyinElement pendingElement = null;

        for (int j = 0; j < elements.size(); j++) {
            boolean flag = false;
            final GlossPinyinElement glosspinyinelement = (GlossPinyinElement) elements
                    .get(j);
            if (glosspinyinelement == null) {
                continue;
            }

            final CharacterElement characterelement = glosspinyinelement.getCharacterElement();
            // Placeholder readings never get a gloss.
            if (StringUtil.areEqual(characterelement.getReading(), PLACEHOLDER)) {
                continue;
            }

            if (treemap.size() == 0) {
                // On first iteration just add current one to list
                treemap.put(j, glosspinyinelement);
                present.add(characterelement);
            } else {
                // skip a character that is already in the list, unless
                // center-specific alignment is in use
                if (present.contains(characterelement)) {
                    if (visibilityLevel < ALIGN_CENTER_MODE) {
                        continue;
                    }
                }

                final Integer lastKey = (Integer) treemap
                        .lastEntry().getKey();
                final GlossPinyinElement lastElement = (GlossPinyinElement) treemap
                        .lastEntry().getValue();

                // The new gloss is compared only with the last kept gloss, not with every gloss
                // kept before.
                if (!lastElement.isInSameRow(glosspinyinelement.getRectangle(0))) {
                    // different rows; go ahead and add it.
                    flag = true;
                } else {
                    // the gloss is in the same row as a previous gloss.
                    // this could
                    // mean that 2 character's glosses clash.
                    // determine here which gloss should be displayed, the one
                    // for the earlier character or the later one.
                    final int k = glosspinyinelement.compareTo(lastElement);
                    // When the new gloss wins, the one it displaced is held as pending; a second
                    // win in a row puts the pending gloss back under key j - 1.
                    if (k < 0) {
                        // add gloss of this element and remove previously added
                        treemap.put(j, glosspinyinelement);
                        present.add(characterelement);
                        treemap.remove(lastKey);
                        present.remove(lastElement.getCharacterElement());
                        if (pendingElement == null) {
                            pendingElement = lastElement;
                        } else {
                            treemap.put(j - 1, pendingElement);
                            present.add(pendingElement.getCharacterElement());
                            pendingElement = null;
                        }
                    } else {
                        pendingElement = null;
                    }
                }
                if (flag) {
                    treemap.put(j, glosspinyinelement);
                    present.add(characterelement);
                    pendingElement = null;
                }
            }
        }
        return new ArrayList(treemap.values());
    }

    /**
     * Draw the provided list of glosses (PinyinElements) onto the given
     * Graphics2D object
     * 
     * @param graphics2d
     * @param list
     * @param dimension
     */
    private void drawGlosses(
        final Graphics2D graphics2d,
        final List list,
        final Dimension dimension) {
        final int ascent = graphics2d.getFontMetrics()
            .getAscent();

        // The clip is widened to the whole screen so glosses above the text area are drawn, and
        // the old clip is restored afterward.
        final Shape shape = graphics2d.getClip();
        graphics2d.setClip(0, 0, (int) dimension.getWidth(),
            (int) dimension.getHeight());

        for (int k = 0; k < list.size(); k++) {
            final GlossPinyinElement glosspinyinelement = (GlossPinyinElement) list
                    .get(k);
            final Rectangle rectangle = glosspinyinelement.getRectangle(0);
            final String s = glosspinyinelement.getText();
            if (s != null) {
                // Bounds give the top edge, so the ascent is added to reach the text baseline.
                graphics2d.drawString(s, rectangle.x, rectangle.y
                        + ascent);
            }
        }

        graphics2d.setClip(shape);
    }

    /**
     * Build a Map from gloss length (1 to 6 letters) to its pixel width in the
     * given font. The map is used later on to center each gloss over the
     * middle x ordinate of the corresponding character.
     * 
     * @param fontmetrics
     * 
     * @return Map
     */
    private Map buildWidthMap(final FontMetrics fontmetrics) {
        final int MAX_PINYIN_LENGTH = 6;
        final Map map = new HashMap();
        final StringBuffer stringbuffer = new StringBuffer();
        // Widths are measured with repeated "a" as an estimate, not with the real letters, so
        // actual reading widths may differ.
        for (int i = 1; i <= MAX_PINYIN_LENGTH; i++) {
            stringbuffer.append("a");
            final int width = fontmetrics.stringWidth(stringbuffer
                    .toString());
            map.put(i, width);
        }

        return map;
    }

    /**
     * Check whether given character element is hidden or not.
     * 
     * @param visibilityLevel
     * 
     * @return true if the character's level is -1 or greater than the given
     *         visibility level. otherwise false.
     */
    private boolean isHidden(final CharacterElement characterelement,
        final int visibilityLevel) {
        // A level of -1 always hides the character, whatever the visibility level.
        return characterelement.getLevel() == -1
            || characterelement.getLevel() > visibilityLevel;
    }

}
