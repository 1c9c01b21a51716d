/*
 * Turns an XML page description into drawable elements and holds the page state that later queries
 * read. loadNamed walks the document once with a kXML pull parser. Root attributes set page-wide
 * values, tags inside an instructions block become Element objects, and menu items, metadata, a
 * LocalTph and booklet events are gathered alongside. Elements inside a div go into that div's own
 * list, and when the div closes the registered dependent instructions move elements relative to an
 * anchor element in that div. After loading, the set of active divs decides which divisions join
 * the top-level elements in getActiveElements, and painting, link areas, text paging and
 * navigation checks all read that combined list.
 */
package com.amazon.ebook.xyml.instructions;

import com.amazon.ebook.common.ErrorCodes;
import com.amazon.ebook.framework.gui.ScreenColors;
import com.amazon.ebook.framework.resource.ResourceLoader;
import com.amazon.ebook.util.kgt.DeviceContext;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.xyml.resolve.StringResolver;
import com.amazon.ebook.xyml.font.FontUtil;
import com.amazon.ebook.xyml.instructions.elements.CheckBox;
import com.amazon.ebook.xyml.instructions.elements.HiddenElement;
import com.amazon.ebook.xyml.instructions.elements.ImageElement;
import com.amazon.ebook.xyml.instructions.elements.LineElement;
import com.amazon.ebook.xyml.instructions.elements.GroupElement;
import com.amazon.ebook.xyml.instructions.elements.TextOverlay;
import com.amazon.ebook.xyml.instructions.elements.RadioGroup;
import com.amazon.ebook.xyml.instructions.elements.SelectableElement;
import com.amazon.ebook.xyml.instructions.elements.RectangleElement;
import com.amazon.ebook.xyml.instructions.elements.SubmitButton;
import com.amazon.ebook.xyml.instructions.elements.TextAreaElement;
import com.amazon.ebook.xyml.instructions.elements.PagedTextElement;
import com.amazon.ebook.xyml.model.BookletEvent;
import com.amazon.ebook.xyml.model.DivInstructions;
import com.amazon.ebook.xyml.model.LineBreakSegment;
import com.amazon.ebook.xyml.model.LinkRun;
import com.amazon.ebook.xyml.model.LocalTph;
import com.amazon.ebook.xyml.model.MenuItem;
import com.amazon.ebook.xyml.model.LinkRegion;
import com.amazon.ebook.xyml.model.TextItem;
import com.amazon.ebook.xyml.model.Section;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Only load and loadNamed are synchronized. The query methods read the same lists without locking,
 * so a query that runs during a load can see a half-built page.
 */
public class InstructionSet
{
    private static final Log log = Log.getInstance("InstructionSet");

    /**
     * Base name of the resource bundle that supplies default colours, sizes and bounds. Every
     * getBundle call in this class writes the same name out as a literal.
     */
    private static final String RESOURCES = "com.amazon.ebook.xyml.resources.InstructionSetResources";

    /**
     * Elements that sit outside any div, plus the text elements built from error messages. They
     * always come first in getActiveElements, so they are drawn beneath the elements of active
     * divs.
     */
    private List instructions;

    /**
     * Layout fixes registered while elements are parsed. loadNamed never clears this list, so
     * entries from earlier loads stay in it. Every entry is applied again each time a later div
     * closes, each time with that div's own id map.
     */
    private List dependentInstructions;

    /**
     * Maps a div name to its DivInstructions, a List of that div's elements. A div with no name
     * attribute is stored under a null key.
     */
    private Map divisions;

    private String name;

    /**
     * Names of the divs whose elements are shown, kept in activation order. The list may hold the
     * same name more than once, because addActiveDiv does not check for duplicates.
     */
    private List activeDivs;

    /**
     * Stays null until a menu-items tag has been parsed. Each menu-items tag replaces it with a
     * new list.
     */
    private List menuItems;

    /**
     * Supplies the page-button id fragments read by isPageButton, and is passed on to the image,
     * submit and overlay elements.
     */
    private Properties properties;

    /**
     * Absolute expiry time in milliseconds, derived from the root ttl attribute. It is -1 when the
     * page has no ttl or the ttl could not be parsed.
     */
    private long expiresAt;

    private String action;

    private String alertUrl;

    private String alertDiv;

    private String browserAlertText;

    private String browserUrl;

    private String alert;

    private String cacheFile;

    private LocalTph localTph;

    /**
     * Width used for text blocks that have no width attribute, and passed to submit buttons and
     * overlays.
     */
    private int pageWidth;

    private StringResolver resourceSource;

    private ResourceLoader resourceLoader;

    /**
     * Unmodifiable list that is published only when the root end tag is reached. It stays null
     * when the page has no booklet events.
     */
    private List bookletEvents = null;

    /**
     * Every href found on an a tag inside text blocks, appended in parse order. Nothing in this
     * class clears the list, so it grows across loads.
     */
    private List hrefs;

    /**
     * Map that the following data tags write into. It is set by each meta tag, which is why
     * parseMeta must only be called inside a meta block.
     */
    private Map currentMeta;

    /**
     * Maps a meta type to its name/value pairs. It is not cleared between loads, and a later meta
     * tag with the same type replaces the earlier map.
     */
    private Map metadata;

    /**
     * Set to true by the constructor and changed only through setEnabled; this class reads it
     * nowhere else.
     */
    private boolean enabled;

    /**
     * These alignment codes match the values that parseText returns for the align attribute: left
     * is the default, center gives 11 and right gives 12.
     */
    public static final int ALIGN_LEFT = 10;

    public static final int ALIGN_CENTER = 11;

    public static final int ALIGN_RIGHT = 12;

    /**
     * Creates every collection empty, so queries made before the first load return empty results
     * rather than failing. Fields that a load fills, such as menuItems and name, stay null until
     * then.
     */
    InstructionSet(ResourceLoader resourceLoader, StringResolver resourceSource, Properties properties, int pageWidth)
    {
        this.resourceLoader = resourceLoader;
        this.instructions = new ArrayList();
        this.activeDivs = new ArrayList();
        this.dependentInstructions = new ArrayList();
        this.metadata = new HashMap();
        this.divisions = new HashMap();
        this.hrefs = new ArrayList();
        this.pageWidth = pageWidth;
        this.properties = properties;
        this.resourceSource = resourceSource;
        this.enabled = true;
    }

    /**
     * Uses the current screen width from DeviceContext as the page width. That width then drives
     * the default text width and the layout of submit buttons and overlays.
     */
    public InstructionSet(ResourceLoader resourceLoader, StringResolver resourceSource, Properties properties)
    {
        this(resourceLoader, resourceSource, properties, DeviceContext.getInstance().getScreen().getWidth());
    }

    /**
     * May return null when no menu-items tag has been parsed by any load so far.
     */
    public List getMenuItems()
    {
        return this.menuItems;
    }

    public String getName()
    {
        return this.name;
    }

    /**
     * Counts the division names, including a null name from an unnamed div. It does not count
     * active divs.
     */
    public int getDivisionCount()
    {
        if ((this.divisions != null) && (this.divisions.keySet() != null))
        {
            return this.divisions.keySet().size();
        }
        else
        {
            return 0;
        }
    }

    public long getExpiresAt()
    {
        return this.expiresAt;
    }

    public String getAlert()
    {
        return this.alert;
    }

    public String getAlertDiv()
    {
        return this.alertDiv;
    }

    public String getAlertUrl()
    {
        return this.alertUrl;
    }

    public String getBrowserAlertText()
    {
        return this.browserAlertText;
    }

    public String getBrowserUrl()
    {
        return this.browserUrl;
    }

    public String getCacheFile()
    {
        return this.cacheFile;
    }

    /**
     * After this call, getActiveElements returns only the top-level elements, until another div is
     * activated.
     */
    public void clearActiveDivs()
    {
        this.activeDivs.clear();
    }

    /**
     * Looks only at the first active div. A suppress flag on any later active div has no effect
     * here, and the method returns false when no div is active.
     */
    public boolean isActiveSuppressed()
    {
        String firstActiveDiv = getFirstActiveDiv();

        if (firstActiveDiv != null)
        {
            DivInstructions divInstructions = (DivInstructions)this.divisions.get(firstActiveDiv);

            if (divInstructions != null)
            {
                return divInstructions.isSuppressed();
            }
        }

        return false;
    }

    /**
     * List.remove(Object) removes only the first occurrence, so a name that was added twice stays
     * active once.
     */
    public void removeActiveDiv(String name)
    {
        this.activeDivs.remove(name);
    }

    /**
     * The first name in activation order, or null when the list is empty. isActiveSuppressed uses
     * it to decide suppression.
     */
    public String getFirstActiveDiv()
    {
        if ((this.activeDivs != null) && (this.activeDivs.size() > 0))
        {
            return (String)this.activeDivs.get(0);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns an iterator over the live key set of the map. A load or reset while iterating
     * changes the map under it, and the HashMap iterator then fails fast.
     */
    public Iterator divisionNameIterator()
    {
        if ((this.divisions != null) && (this.divisions.keySet() != null))
        {
            return this.divisions.keySet().iterator();
        }
        else
        {
            return null;
        }
    }

    /**
     * Matches names exactly and case-sensitively. A null divName is never found, even though an
     * unnamed div is stored under a null key.
     */
    public boolean hasDivision(String divName)
    {
        if ((divName == null) || (this.divisions == null) || (this.divisions.keySet() == null)
                || (this.divisions.keySet().iterator() == null))
        {
            return false;
        }

        Iterator iter = this.divisions.keySet().iterator();

        while (iter.hasNext())
        {
            String name = (String)iter.next();

            if ((name != null) && (name.equals(divName)))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Ignores null and blank names, but does not check whether the division exists. An unknown
     * name simply contributes no elements in getActiveElements.
     */
    public void addActiveDiv(String divName)
    {
        if ((divName == null) || (divName.trim().length() < 1))
        {
            return;
        }

        this.activeDivs.add(divName);
    }

    /**
     * Never returns null; a page with no root action attribute gives an empty string.
     */
    public String getAction()
    {
        return this.action == null ? "" : this.action;
    }

    /**
     * True when any active element is an ImageElement flagged as an overlay. These are the only
     * elements that paintElements draws in part 12.
     */
    public boolean hasImageOverlay()
    {
        Iterator it = getActiveElements().iterator();

        while (it.hasNext())
        {
            Element element = (Element)it.next();

            if (((element instanceof ImageElement)) && (((ImageElement)element).isOverlay()))
            {
                return true;
            }
        }

        return false;
    }

    // Part 11 leaves out overlay images; part 12 draws only overlay images.
    // Page navigation buttons are never drawn.
    public void paintElements(Graphics g, int part)
    {
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.InstructionSetResources");
        // The foreground colour is set once before any element is painted. Each element paints
        // with whatever colour the previous element left set, unless it sets its own.
        Color fgColor = (Color)res.getObject("foreground.color");

        g.setColor(fgColor);

        Iterator it = getActiveElements().iterator();

        while (it.hasNext())
        {
            Element element = (Element)it.next();

            if ((element instanceof ImageElement))
            {
                if ((((ImageElement)element).isOverlay()) && (part == 11))
                {
                    continue;
                }
                if ((!((ImageElement)element).isOverlay()) && (part == 12))
                {
                    continue;
                }
            }
            else if (part == 12)
            {
                continue;
            }

            if (((element instanceof SubmitButton))
                    && (isPageButton((SubmitButton)element)))
            {
                continue;
            }

            element.paint(g);
        }
    }

    /**
     * The name is copied into a new String so that the trim and lower-casing in isNavigationLink
     * work on a separate value.
     */
    public boolean isNavigationName()
    {
        String checkName = "";

        if (this.name != null)
        {
            checkName = new String(this.name);
        }

        return isNavigationLink(checkName);
    }

    /**
     * The name is trimmed and lower-cased, then a leading "next_" or "prev_" is stripped and an
     * active PagedTextElement with the remaining id is looked up. For example, "Next_Story "
     * becomes "story", and the method returns true only if a text element has exactly the id
     * "story". Because the comparison is case-sensitive after lower-casing, ids that contain
     * capitals never match. A null argument throws.
     */
    public boolean isNavigationLink(String checkName)
    {
        checkName = checkName.trim().toLowerCase(Locale.US);

        if ((checkName.indexOf("next_") == 0) || (checkName.indexOf("prev_") == 0))

        {
            checkName = checkName.substring(5);

            PagedTextElement textElement = findTextElement(checkName);

            if (textElement != null)
            {
                return true;
            }
        }

        return false;
    }

    public boolean isKindleUrl(String link)
    {
        return link.trim().indexOf("kindle://") == 0;
    }

    /**
     * A button counts as a page button when its id contains either the PAGE_BACK_SUBMIT or the
     * PAGE_FORWARD_SUBMIT property value. Both properties must be present, because String.indexOf
     * throws on a null argument.
     */
    public boolean isPageButton(SubmitButton submitElement)
    {
        String id = submitElement.getId();

        if ((id.indexOf(this.properties.getProperty("PAGE_BACK_SUBMIT")) >= 0)
                || (id.indexOf(this.properties.getProperty("PAGE_FORWARD_SUBMIT")) >= 0))

        {
            return true;
        }

        return false;
    }

    /**
     * Collects the link areas of every active element in draw order, skipping page buttons just as
     * paintElements does, so buttons that are not drawn cannot be hit either.
     */
    public List getLinkAreas()
    {
        List result = new ArrayList();

        Iterator it = getActiveElements().iterator();

        while (it.hasNext())
        {
            Element element = (Element)it.next();

            if (((element instanceof SubmitButton))
                    && (isPageButton((SubmitButton)element)))
            {
                continue;
            }

            List linkAreas = element.getLinkAreas();

            if (linkAreas != null)
            {
                result.addAll(linkAreas);
            }
        }

        return result;
    }

    /**
     * Builds a fresh list on every call: the top-level elements first, then each active div's
     * elements in activation order. A div name that is active twice contributes its elements
     * twice, and names with no division are skipped.
     */
    public List getActiveElements()
    {
        List result = new ArrayList();

        result.addAll(this.instructions);

        Iterator it = this.activeDivs.iterator();

        while (it.hasNext())
        {
            String name = (String)it.next();

            List elements = (List)this.divisions.get(name);

            if (elements != null)
            {
                result.addAll(elements);
            }
        }

        return result;
    }

    /**
     * Clears only the element and div state. Page attributes, metadata, hrefs, menu items and
     * dependent instructions keep their values.
     */
    public void reset()
    {
        this.instructions.clear();
        this.divisions.clear();
        this.activeDivs.clear();
    }

    /**
     * Keeps only TextAreaElement instances. The index is stepped back after each removal so the element
     * that shifts down is not skipped.
     */
    public List getTextAreas()
    {
        // getActiveElements returns a new list, so the removals below never touch the internal
        // instruction or div lists.
        List result = getActiveElements();

        for (int i = 0; i < result.size(); i++)
        {
            if (!(result.get(i) instanceof TextAreaElement))
            {
                result.remove(i--);
            }
        }

        return result;
    }

    /**
     * Returns the first PagedTextElement in active order whose id equals forId exactly. Top-level
     * elements therefore win over div elements that have the same id.
     */
    private PagedTextElement findTextElement(String forId)
    {
        Iterator it = getActiveElements().iterator();

        while (it.hasNext())
        {
            Element element = (Element)it.next();

            if ((element instanceof PagedTextElement))
            {
                PagedTextElement textElement = (PagedTextElement)element;

                String id = textElement.getId();

                if ((id != null) && (id.equals(forId)))
                {
                    return textElement;
                }
            }
        }

        return null;
    }

    /**
     * Moves the named text block back to page 0 and does nothing when no active text block has
     * that id.
     */
    public void resetTextPosition(String name)
    {
        PagedTextElement textElement = findTextElement(name);

        if (textElement != null)
        {
            textElement.setCurrentPage(0);
        }
    }

    /**
     * Returns -1 when no active text block has that id, so callers can tell a missing block apart
     * from page 0.
     */
    public int getTextPosition(String name)
    {
        PagedTextElement textElement = findTextElement(name);

        if (textElement != null)
        {
            return textElement.getCurrentPage();
        }

        return -1;
    }

    /**
     * Returns the page count of the named text block, or -1 when it is not active.
     */
    public int getTextLines(String name)
    {
        PagedTextElement textElement = findTextElement(name);

        if (textElement != null)
        {
            return textElement.getPageCount();
        }

        return -1;
    }

    /**
     * The pair's section name is used as a text element id. The result is whatever setCurrentPage
     * reports, or false when no active text block has that id.
     */
    public boolean setPagePosition(SectionPageNumPair sourcePage)
    {
        PagedTextElement textElement = findTextElement(sourcePage.getSection());

        if (textElement != null)
        {
            return textElement.setCurrentPage(sourcePage.getPageNumber());
        }

        return false;
    }

    /**
     * Same as loadNamed with no page name, so getName returns null and isNavigationName compares
     * an empty string.
     */
    public synchronized void load(String xml) throws IOException,
            XmlPullParserException
    {
        loadNamed(xml, null);
    }

    /**
     * Loading replaces the page attributes and element state before parsing. It then makes either
     * the div named by the root defaultdiv attribute active, or, failing that, the first div that
     * closed. A NumberFormatException from a malformed numeric attribute is a runtime exception,
     * so it leaves this method without being logged by logDecodeError.
     */
    public synchronized void loadNamed(String xml, String pageName)
            throws IOException, XmlPullParserException
    {
        // The page-wide fields set from the root tag are cleared so that values from the previous
        // page do not survive. browserAlertText and browserUrl are not in this list and keep their
        // old values until a root tag sets them again.
        this.localTph = null;
        this.divisions.clear();
        String defaultDiv = null;
        this.activeDivs.clear();
        this.instructions.clear();
        this.alertUrl = null;

        this.alertDiv = null;
        this.alert = null;
        this.cacheFile = null;
        this.action = null;
        // A value of -1 means the page has no expiry unless a ttl attribute overwrites it.
        this.expiresAt = -1L;
        this.name = pageName;

        // A new parser is created for each load. Its first next() moves it off the start-document
        // event so that the loop below begins at the first real token.
        org.kxml2.io.KXmlParser p = new org.kxml2.io.KXmlParser();
        p.setInput(new StringReader(xml));
        p.next();

        String defaultName = null;

        boolean insideInstructions = false;

        boolean insideError = false;

        boolean insideErrorMessage = false;

        boolean insideMenuItems = false;

        boolean insideMeta = false;

        boolean insideDiv = false;

        boolean insideRoot = false;

        String divName = null;

        List divElements = null;

        List bookletEventsBuilder = null;

        try
        {
            // The event codes are the XmlPullParser constants: 1 is END_DOCUMENT, 2 is START_TAG,
            // 3 is END_TAG and 4 is TEXT. The loop runs until the document ends, and the element
            // parsers called below advance the same parser themselves.
            for (int eventType = p.getEventType(); eventType != 1; eventType = p
                    .next())
            {
                if (eventType == 2)
                {
                    String tagName = p.getName().toLowerCase(
                            Locale.US);

                    // These branches are tried in order. Because root, error, message and div are
                    // checked before insideInstructions, a div inside an instructions block opens
                    // a division and is not handed to parseElement.
                    if (tagName.equals("root"))
                    {
                        insideRoot = true;

                        int numAttributes = p.getAttributeCount();

                        for (int i = 0; i < numAttributes; i++)
                        {
                            String attrName = p.getAttributeName(i)
                                    .toLowerCase(Locale.US);

                            if (attrName.equals("action"))
                            {
                                this.action = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("defaultdiv"))
                            {
                                defaultName = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("ttl"))
                            {
                                try
                                {
                                    // The ttl is given in seconds and converted to an absolute
                                    // time. For example, ttl="300" sets expiresAt to the current
                                    // time plus 300000 ms. A value that does not parse is logged,
                                    // and expiresAt stays -1.
                                    this.expiresAt = (System.currentTimeMillis() + 1000L * Long.parseLong(p.getAttributeValue(i)));
                                }
                                catch (NumberFormatException ex)
                                {
                                    log.error("Parse Exception for ttl", ex);
                                }

                            }
                            else if (attrName.equals("alert"))
                            {
                                this.alert = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("alertdiv"))
                            {
                                this.alertDiv = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("alerturl"))
                            {
                                this.alertUrl = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("browseralerttext"))
                            {
                                this.browserAlertText = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("browserurl"))
                            {
                                this.browserUrl = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("cachefile"))
                            {
                                this.cacheFile = p.getAttributeValue(i);
                            }
                        }
                    }
                    else if (tagName.equals("error"))
                    {
                        insideError = true;
                    }
                    else if ((tagName.equals("message")) && (insideError))
                    {
                        insideErrorMessage = true;
                    }
                    else if (tagName.equals("div"))
                    {
                        // The suppress flag is stored on the division and is read back through
                        // isSuppressed when this div is the first active one.
                        boolean suppressWhenActive = false;

                        int numAttributes = p.getAttributeCount();

                        for (int i = 0; i < numAttributes; i++)
                        {
                            String attrName = p.getAttributeName(i)
                                    .toLowerCase(Locale.US);

                            if (attrName.equals("name"))
                            {
                                divName = p.getAttributeValue(i);
                            }
                            else if (attrName.equals("suppress"))
                            {
                                suppressWhenActive = Boolean.valueOf(
                                        p.getAttributeValue(i)).booleanValue();
                            }
                            else if (attrName.equals("title"))
                            {
                                // Titles are read past on purpose; they are not stored.
                                continue;
                            }
                        }

                        insideDiv = true;
                        // DivInstructions is used as a List, so elements parsed inside the div are
                        // added directly to it until the div's end tag files it under divName.
                        divElements = new DivInstructions(
                                suppressWhenActive);
                    }
                    else if (insideInstructions)
                    {
                        // parseElement returns null for tag names it does not handle, and those
                        // tags are dropped. Tags that have content, such as text, link, radio and
                        // overlay, are read up to their own end tag before control returns here.
                        Element element = parseElement(p);

                        if (element != null)
                        {
                            if (insideDiv)
                            {
                                divElements.add(element);
                            }
                            else
                            {
                                this.instructions.add(element);
                            }
                        }

                    }
                    else if (insideMenuItems)
                    {
                        // Only menu-item start tags inside menu-items are used. menuItems was
                        // created when menu-items opened, so parseMenuItem always has a list to
                        // add to.
                        if (tagName.equals("menu-item"))
                        {
                            parseMenuItem(p);
                        }
                    }
                    else if (tagName.equals("meta"))
                    {
                        // A meta tag without a type attribute is filed under the empty string. The
                        // new map becomes currentMeta, and following data tags write into it.
                        insideMeta = true;

                        int numAttributes = p.getAttributeCount();

                        String type = "";

                        for (int i = 0; i < numAttributes; i++)
                        {
                            String attrName = p.getAttributeName(i)
                                    .toLowerCase(Locale.US);

                            if (attrName.equals("type"))
                            {
                                type = p.getAttributeValue(i);
                            }
                        }

                        this.currentMeta = new HashMap();

                        this.metadata.put(type, this.currentMeta);
                    }
                    else if ((insideMeta) && (tagName.equals("data")))
                    {
                        // The insideMeta check makes sure currentMeta belongs to the enclosing
                        // meta block before parseMeta writes into it.
                        parseMeta(p);
                    }
                    else if (tagName.equals("instructions"))
                    {
                        insideInstructions = true;
                    }
                    else if (tagName.equals("menu-items"))
                    {
                        // Each menu-items tag starts a new list, so when a page has several blocks
                        // only the items of the last one remain.
                        this.menuItems = new ArrayList();

                        insideMenuItems = true;
                    }
                    else if ("local-tph".equals(tagName))
                    {
                        // A later local-tph tag replaces an earlier one, and the field was reset
                        // to null at the start of the load.
                        this.localTph = LocalTph.parse(p);
                    }
                    else if ((insideRoot) && (!insideMenuItems)
                            && (!insideInstructions)
                            && ("booklet-event".equals(tagName)))
                    {
                        // Booklet events are taken only inside root and outside menu-items and
                        // instructions. They are gathered in a local list and become visible only
                        // when root closes.
                        try
                        {
                            BookletEvent booklet = BookletEvent
                                    .parse(p);

                            if (booklet != null)
                            {
                                if (bookletEventsBuilder == null)
                                {
                                    bookletEventsBuilder = new ArrayList();
                                }

                                bookletEventsBuilder.add(booklet);
                            }
                        }
                        catch (URISyntaxException ex)
                        {
                            // A bad uri is logged with its error code and the event is skipped;
                            // parsing continues with the next token. The raw uri attribute is
                            // printed only when debug logging is on.
                            log.errorWithCode(ErrorCodes.BOOKLET_EVENT_ERROR, null,
                                    "Couldn't parse booklet-event uri attribute.",
                                    ex);

                            if (Log.isDebugEnabled())
                            {
                                log.debug("URI:" + p.getAttributeValue("", "uri"));
                            }
                        }
                    }

                }
                else if (eventType == 3)
                {
                    // End tags close the matching parse state. The end tags of elements handled by
                    // parseElement never reach this branch, because their parsers consume them.
                    String tagName = p.getName().toLowerCase(
                            Locale.US);

                    if (tagName.equals("instructions"))
                    {
                        insideInstructions = false;
                    }
                    else if (tagName.equals("menu-items"))
                    {
                        insideMenuItems = false;
                    }
                    else if (tagName.equals("meta"))
                    {
                        insideMeta = false;
                    }
                    else if (tagName.equals("div"))
                    {
                        // When a div closes, its list is filed under its name. The first div to
                        // close becomes the fallback default, and the dependent instructions are
                        // then run against this div's elements.
                        insideDiv = false;

                        this.divisions.put(divName, divElements);

                        if (defaultDiv == null)
                        {
                            defaultDiv = divName;
                        }

                        Iterator divElementsIterator = divElements.iterator();
                        // Id lookup for this div only. Elements with a null or empty id are left
                        // out, and when two elements share an id the later one replaces the
                        // earlier.
                        Map elementsById = new HashMap();

                        while (divElementsIterator.hasNext())
                        {
                            Element tmpElement = (Element)divElementsIterator
                                    .next();

                            if ((tmpElement != null)
                                    && (tmpElement.getId() != null)
                                    && (tmpElement.getId().length() > 0))

                            {
                                elementsById.put(tmpElement.getId(),
                                        tmpElement);
                            }
                        }

                        // Every dependent instruction registered so far is applied, not only those
                        // created inside this div. An instruction whose anchor id is missing from
                        // this div's map finds no target and changes nothing.
                        Iterator depIter = this.dependentInstructions.iterator();
                        while (depIter.hasNext())
                        {
                            DependentInstruction dependentInstruction = (DependentInstruction)depIter
                                    .next();

                            dependentInstruction.applyTo(divElements,
                                    elementsById);
                        }

                        // These are cleared so that a later div without a name attribute is not
                        // filed under the previous div's name.
                        divElements = null;
                        divName = null;
                    }
                    else if ("root".equals(tagName))
                    {
                        insideRoot = false;

                        // Only a completed root tag publishes the events. A parse that fails first
                        // leaves bookletEvents as it was before this load.
                        if (bookletEventsBuilder != null)
                        {
                            this.bookletEvents = Collections
                                    .unmodifiableList(bookletEventsBuilder);
                        }

                    }

                }
                else if ((eventType == 4) &&
                        (insideErrorMessage))
                {
                    // Text inside an error message is shown as a top-level paged text block. Its
                    // font size, bounds, alignment, colour and line margin all come from the
                    // resource bundle, and it has no id, so findTextElement never returns it.
                    List textRuns = new ArrayList();

                    ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.InstructionSetResources");

                    int fontSize = ((Integer)res.getObject("error.msg.font.size"))
                            .intValue();

                    Rectangle bounds = (Rectangle)res.getObject("error.msg.bounds");

                    int alignment = ((Integer)res.getObject("error.msg.text.alignment"))
                            .intValue();

                    Color color = (Color)res.getObject("error.msg.text.color");

                    int lineMargin = ((Integer)res.getObject("error.msg.text.line.margin"))
                            .intValue();

                    textRuns.add(new TextItem(p.getText(), FontUtil
                            .fontOfSize(fontSize)));

                    this.instructions.add(new PagedTextElement(textRuns, null,
                            bounds.x, bounds.y, -1, -1, -1, bounds.width,
                            bounds.height, alignment, lineMargin, null, false,
                            this.resourceSource, 0, "", color));
                }

            }
        }
        catch (IOException ex)
        {
            // The failure is logged together with the current tag name and then re-thrown. The
            // fields already filled by this load keep their partial values.
            logDecodeError(
                    xml,
                    p.getName(), ex);

            throw ex;
        }
        catch (XmlPullParserException ex)
        {
            logDecodeError(
                    xml,
                    p.getName(), ex);

            throw ex;
        }

        // If the root defaultdiv attribute names a division that exists, that div is made active.
        // Otherwise the first div to close is used. If that div had no name, addActiveDiv ignores
        // the null and no div becomes active.
        if ((defaultName != null) && (hasDivision(defaultName)))
        {
            addActiveDiv(defaultName);
        }
        else if (this.divisions.keySet().size() > 0)
        {
            addActiveDiv(defaultDiv);
        }
    }

    /**
     * Logs the decode error with the tag name as its parameter. Only in debug mode is the XML also
     * written to a file and dumped into the log.
     */
    private static void logDecodeError(String xml, String tag, Exception ex)
    {
        log.errorWithCode(ErrorCodes.DECODE_ERROR,
                new String[]
                {
                    tag
                }, "xyml.decode: exception caught.", ex);

        if (Log.isDebugEnabled())
        {
            log.debugException(
                    "dumped xml: " + dumpBadXml(xml), ex);

            log.debug(
                    "\n\n\nBad XML is: " + xml);
        }
    }

    /**
     * Shared by all instances and used to rotate through ten dump file names.
     */
    private static int fileCounter = 0;

    private static String dumpBadXml(String xml)
    {
        String fileName = null;
        PrintStream str = null;

        try
        {
            // The postfix increment applies the modulo to the old count, so the names cycle
            // through tmp/badXML.0 to tmp/badXML.9. For example, a counter of 12 writes
            // tmp/badXML.2 and leaves the counter at 13.
            fileName = "tmp/badXML." + fileCounter++ % 10;

            str = new PrintStream(new FileOutputStream(fileName), false,
                    "UTF-8");

            str.print(xml);
        }
        catch (FileNotFoundException ex)
        {
            // Returns null when the tmp directory cannot be written, so the debug line then reads
            // "dumped xml: null".
            fileName = null;
        }
        catch (UnsupportedEncodingException ex)
        {
            fileName = null;

            log.error("Unsupported Encoding", ex);
        }
        finally
        {
            if (str != null)
            {
                str.close();
            }
        }

        return fileName;
    }

    /**
     * Missing attributes become empty strings. Note the constructor order: name, then div, then
     * link.
     */
    private void parseMenuItem(org.kxml2.io.KXmlParser p)
    {
        String name = "";
        String div = "";
        String link = "";

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("name"))
            {
                name = p.getAttributeValue(i);
            }
            else if (attrName.equals("div"))
            {
                div = p.getAttributeValue(i);
            }
            else if (attrName.equals("link"))
            {
                link = p.getAttributeValue(i);
            }
        }

        this.menuItems.add(new MenuItem(name, div, link));
    }

    /**
     * The pair is written into the map of the enclosing meta tag. Missing name or value attributes
     * become empty strings, and a repeated name overwrites the earlier value.
     */
    private void parseMeta(org.kxml2.io.KXmlParser p)
    {
        String name = "";
        String value = "";

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("name"))
            {
                name = p.getAttributeValue(i);
            }
            else if (attrName.equals("value"))
            {
                value = p.getAttributeValue(i);
            }
        }

        this.currentMeta.put(name, value);
    }

    /**
     * Dispatches on the lower-cased tag name. Image, textarea, submit and hidden parse themselves;
     * the rest use the private parsers below, and any other tag yields null.
     */
    private Element parseElement(org.kxml2.io.KXmlParser p)
            throws IOException, XmlPullParserException
    {
        Element result = null;

        String tagName = p.getName().toLowerCase(
                Locale.US);

        if (tagName.equals("line"))
        {
            result = parseLine(p);
        }
        else if (tagName.equals("rectangle"))
        {
            result = parseRectangle(p);
        }
        else if ("image".equals(tagName))
        {
            result = ImageElement.parse(p, this.resourceLoader, this.properties);
        }
        else if (tagName.equals("checkbox"))
        {
            result = parseCheckbox(p);
        }
        else if (tagName.equals("textarea"))
        {
            result = TextAreaElement.create(p);
        }
        else if (tagName.equals("link"))
        {
            result = parseLink(p);
        }
        else if (tagName.equals("text"))
        {
            result = parseText(p, "text");
        }
        else if (tagName.equals("text-wrapper"))
        {
            result = parseText(p, "text-wrapper");
        }
        else if (tagName.equals("radio"))
        {
            result = parseRadio(p);
        }
        else if (tagName.equals("submit"))
        {
            result = SubmitButton.create(p, this.properties, this.pageWidth);
        }
        else if (tagName.equals("overlay"))
        {
            result = parseOverlay(p);
        }
        else if (tagName.equals("hidden"))
        {
            result = HiddenElement.parse(p, this.resourceLoader);
        }

        return result;
    }

    /**
     * Coordinates and thickness default to 0 and the colour defaults to the bundle's line colour.
     * When rightofid is given, a DependentRightOfBounds is registered so that x1 is moved to the
     * right edge of that element once its div closes.
     */
    private LineElement parseLine(org.kxml2.io.KXmlParser p)
    {
        int x1 = 0;
        int x2 = 0;
        int y1 = 0;
        int y2 = 0;
        int thickness = 0;
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.InstructionSetResources");
        Color color = (Color)res.getObject("line.element.default.color");
        boolean dotted = false;

        String anchorId = null;
        Integer offset = null;

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("x1"))
            {
                // Integer.parseInt throws NumberFormatException on a value that is not numeric,
                // and that exception leaves the whole load.
                x1 = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("x2"))
            {
                x2 = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y1"))
            {
                y1 = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y2"))
            {
                y2 = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("dotted"))
            {
                String attrVal = p.getAttributeValue(i);

                // Only "true", after trimming and ignoring case, turns on dotted drawing; any
                // other value leaves the line solid.
                if ((attrVal != null)
                        && (attrVal.trim().toLowerCase(Locale.US).equals("true")))

                {
                    dotted = true;
                }

            }
            else if (attrName.equals("color"))
            {
                color = parseColor(p.getAttributeValue(i));
            }
            else if (attrName.equals("thickness"))
            {
                thickness = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("rightofid"))
            {
                anchorId = p.getAttributeValue(i);
            }
            else if (attrName.equals("relativeright"))
            {
                // relativeright is used only as the offset for rightofid. Without rightofid it is
                // read and then ignored.
                offset = new Integer(p.getAttributeValue(i));
            }
        }

        LineElement result = new LineElement(x1, y1, x2, y2, thickness,
                dotted, color);

        if (anchorId != null)
        {
            DependentInstruction dependentInstruction = new DependentRightOfBounds(
                    result,
                    anchorId, offset);

            this.dependentInstructions.add(dependentInstruction);
        }

        return result;
    }

    /**
     * Colour names are matched case-sensitively. The "lightgr" and "darkgr" prefixes accept both
     * gray and grey spellings. Anything else goes to Color.decode, which accepts forms such as
     * "#336699" or "0x336699" and throws NumberFormatException otherwise; a null string throws as
     * well.
     */
    private Color parseColor(String colorStr)
    {
        if (colorStr.equals("white"))
            return ScreenColors.WHITE;
        if (colorStr.startsWith("lightgr"))
            return ScreenColors.LIGHT_GRAY;
        if (colorStr.startsWith("darkgr"))
            return ScreenColors.DARK_GRAY;
        if (colorStr.equals("black"))
        {
            return ScreenColors.BLACK;
        }

        return Color.decode(colorStr);
    }

    /**
     * Size defaults to 0, thickness and the rounded corner sizes default to -1, and the colour is
     * kept as a string rather than passed through parseColor. A boundsid attribute registers a
     * DependentTwoDimensionalBounds that later resizes the rectangle from the anchor's box.
     */
    private RectangleElement parseRectangle(org.kxml2.io.KXmlParser p)
    {
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;

        String id = null;
        int thickness = -1;
        boolean fill = false;
        String colorStr = "";
        boolean rounded = false;
        int roundedWidth = -1;
        int roundedHeight = -1;
        String anchorId = null;
        Integer relativeLeft = null;
        Integer relativeRight = null;
        Integer relativeTop = null;
        Integer relativeBottom = null;

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("x"))
            {
                x = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y"))
            {
                y = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("width"))
            {
                width = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("height"))
            {
                height = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("id"))
            {
                id = p.getAttributeValue(i);
            }
            else if (attrName.equals("thickness"))
            {
                thickness = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("fill"))
            {
                // fill and rounded need exactly "true"; values such as "TRUE" leave them false.
                fill = p.getAttributeValue(i).equals("true");
            }
            else if (attrName.equals("rounded"))
            {
                rounded = p.getAttributeValue(i).equals("true");
            }
            else if (attrName.equals("roundedwidth"))
            {
                roundedWidth = Integer.valueOf(p.getAttributeValue(i))
                        .intValue();
            }
            else if (attrName.equals("roundedheight"))
            {
                roundedHeight = Integer.valueOf(p.getAttributeValue(i))
                        .intValue();

            }
            else if (attrName.equals("color"))
            {
                colorStr = p.getAttributeValue(i);
            }
            else if (attrName.equals("boundsid"))
            {
                anchorId = p.getAttributeValue(i);
            }
            else if (attrName.equals("relativeleft"))
            {
                relativeLeft = new Integer(p.getAttributeValue(i));
            }
            else if (attrName.equals("relativeright"))
            {
                relativeRight = new Integer(p.getAttributeValue(i));
            }
            else if (attrName.equals("relativetop"))
            {
                relativeTop = new Integer(p.getAttributeValue(i));
            }
            else if (attrName.equals("relativebottom"))
            {
                relativeBottom = new Integer(p.getAttributeValue(i));
            }
        }

        // Only the colour string is lower-cased before it is handed on, so the rectangle receives
        // names like "white" in lower case.
        RectangleElement rect = new RectangleElement(x, y, width, height, id,
                thickness, colorStr
                        .toLowerCase(Locale.US), fill, rounded, roundedWidth, roundedHeight);

        if (anchorId != null)
        {
            DependentInstruction dependentInstruction = new DependentTwoDimensionalBounds(
                    rect,
                    anchorId, relativeLeft, relativeRight, relativeTop,
                    relativeBottom);

            this.dependentInstructions.add(dependentInstruction);
        }

        return rect;
    }

    /**
     * x defaults to -1 and y to 0. Both name and id default to empty strings.
     */
    private CheckBox parseCheckbox(org.kxml2.io.KXmlParser p)
    {
        int x = -1;
        int y = 0;
        String name = "";
        String id = "";

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("x"))
            {
                x = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y"))
            {
                y = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("name"))
            {
                name = p.getAttributeValue(i);
            }
            else if (attrName.equals("id"))
            {
                id = p.getAttributeValue(i);
            }
        }

        CheckBox checkbox = new CheckBox(x, y, name, id);

        return checkbox;
    }

    /**
     * Reads every url child up to the closing link tag, or up to the end of the document, and
     * turns each one into a MenuItem for a GroupElement at x, y with the given height.
     */
    private GroupElement parseLink(org.kxml2.io.KXmlParser p)
            throws IOException, XmlPullParserException
    {
        int x = 0;
        int y = 0;
        int height = 0;
        List menuItems = new ArrayList();

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("x"))
            {
                x = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y"))
            {
                y = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("height"))
            {
                height = Integer.parseInt(p.getAttributeValue(i));
            }
        }

        int eventType = p.getEventType();

        // The loop starts on the link start tag itself and stops on its matching end tag. That
        // leaves the parser positioned for the main loop's next().
        while ((eventType != 1)
                && ((eventType != 3) || (!p.getName().equalsIgnoreCase("link"))))

        {
            if ((eventType == 2)
                    && (p.getName().equalsIgnoreCase("url")))
            {
                numAttributes = p.getAttributeCount();

                String name = "";
                String linkId = "";
                String div = "";

                for (int i = 0; i < numAttributes; i++)
                {
                    String attrName = p.getAttributeName(i).toLowerCase(
                            Locale.US);

                    if (attrName.equals("link"))
                    {
                        linkId = p.getAttributeValue(i);
                    }
                    else if (attrName.equals("div"))
                    {
                        div = p.getAttributeValue(i);
                    }
                    else if (attrName.equals("name"))
                    {
                        name = p.getAttributeValue(i);
                    }
                }

                // The link attribute becomes the MenuItem's third argument, in the same order
                // parseMenuItem uses.
                menuItems.add(new MenuItem(name, div, linkId));
            }

            eventType = p.next();
        }

        return new GroupElement(x, y, height, menuItems);
    }

    /**
     * Builds a paged text block from a text or text-wrapper tag. Attributes set the geometry and
     * defaults; the loop then turns its content into runs. b, i, u, span and a push a style
     * section, br adds a line break, text becomes a TextItem, and text inside a becomes one
     * LinkRun. The loop stops at the end tag whose name equals the name argument.
     */
    private PagedTextElement parseText(org.kxml2.io.KXmlParser p, String name)
            throws IOException, XmlPullParserException
    {
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.InstructionSetResources");

        int x = 0;
        int y = 0;
        // -1 stands for "no width given" and is replaced below by the remaining page width.
        int width = -1;
        int height = ((Integer)res.getObject("text.area.default.height"))
                .intValue();

        int lineMargin = ((Integer)res.getObject("text.area.default.line.margin"))
                .intValue();

        int size = 0;
        int align = ((Integer)res.getObject("text.area.default.text.alignment"))
                .intValue();

        boolean drawPageNumbers = false;

        String id = null;
        String actionType = null;
        String initialStyle = "";
        Color color = (Color)res.getObject("text.area.default.text.color");
        int ySearch = -1;
        int pageX = -1;
        int pageY = -1;

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("x"))
            {
                x = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y"))
            {
                y = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("ysearch"))
            {
                ySearch = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("pagex"))
            {
                pageX = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("pagey"))
            {
                pageY = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("width"))
            {
                width = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("height"))
            {
                height = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("linemargin"))
            {
                lineMargin = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("size"))
            {
                // The first character is always treated as the sign, so the value is written with
                // + or -. For example, "+2" gives 2 and "-3" gives -3. A single-character value
                // leaves size at 0.
                String sizeStr = p.getAttributeValue(i);
                if (sizeStr.length() > 1)
                {
                    size = Integer.parseInt(sizeStr
                            .substring(1));

                    if (sizeStr.charAt(0) == '-')
                    {
                        size = -size;
                    }
                }
            }
            else if (attrName.equals("style"))
            {
                initialStyle = p.getAttributeValue(i)
                        .toLowerCase(Locale.US);

            }
            else if (attrName.equals("id"))
            {
                id = p.getAttributeValue(i);
            }
            else if (attrName.equals("align"))
            {
                String alignStr = p.getAttributeValue(i).toLowerCase(
                        Locale.US);
                // Maps the align attribute to ALIGN_RIGHT (12) or ALIGN_CENTER (11); any other
                // value gives ALIGN_LEFT (10).
                align = alignStr.equals("right") ? 12 :
                        alignStr.equals("center") ? 11 : 10;
            }

            else if (attrName.equals("action"))
            {
                actionType = p.getAttributeValue(i);
            }
            else if (attrName.equals("drawpagenumbers"))
            {
                drawPageNumbers = Boolean.valueOf(p.getAttributeValue(i)
                        .toLowerCase(Locale.US)).booleanValue();
            }

            else if (attrName.equals("color"))
            {
                color = parseColor(p.getAttributeValue(i));
            }
        }
        // A text block without a width runs to the page edge. For example, with a pageWidth of 600
        // and x of 40 the width becomes 560.
        if (width < 0)
        {
            width = (this.pageWidth - x);
        }

        int eventType = p.getEventType();

        // Section acts as a stack of CSS-like style strings and size changes, started from the
        // block's style and size. getPath and getSize give the combined style at any point.
        Section style = new Section(initialStyle, size);
        boolean inLinkTag = false;

        StringBuffer linkText = null;
        String href = "";
        String div = "";
        boolean defaultLink = false;

        List textRuns = new ArrayList();

        // The first event seen is the text start tag itself, which matches none of the inline tags
        // and so is passed over.
        for (; eventType != 1; eventType = p.next())
        {
            if (eventType == 2)
            {
                String tagName = p.getName().toLowerCase(
                        Locale.US);

                // Each of these tags pushes exactly one section, which keeps the push in step with
                // the single pop done at its end tag.
                if ((tagName.equals("b")) || (tagName.equals("i"))
                        || (tagName.equals("u"))
                        || (tagName.equals("a"))
                        || (tagName.equals("span")))

                {
                    String styleStr = "";
                    int styleSize = 0;
                    if (tagName.equals("b"))
                    {
                        styleStr = "font-weight: bold";
                    }
                    else if (tagName.equals("i"))
                    {
                        styleStr = "font-style: italic";
                    }
                    else if (tagName.equals("u"))
                    {
                        styleStr = "text-decoration: underline";
                    }
                    else if (tagName.equals("a"))
                    {
                        // Opening a link starts a new text buffer. Text inside it is collected
                        // as-is, without entity decoding, until the closing a tag.
                        inLinkTag = true;

                        linkText = new StringBuffer();
                    }

                    for (int i = 0; i < p.getAttributeCount(); i++)
                    {
                        String attrName = p.getAttributeName(i).toLowerCase(
                                Locale.US);

                        if (attrName.equals("size"))
                        {
                            String sizeStr = p.getAttributeValue(i);

                            // A leading '+' is removed because parseInt rejects it here; "-1"
                            // parses directly. An empty size value throws
                            // StringIndexOutOfBoundsException.
                            if (sizeStr.charAt(0) == '+')
                            {
                                sizeStr = sizeStr.substring(1);
                            }

                            styleSize = Integer.parseInt(sizeStr);
                        }
                        else if (attrName.equals("style"))
                        {
                            // An inline style is appended after the tag's own style with a ';'
                            // separator. For example, b with style="color: x" pushes "font-weight:
                            // bold;color: x".
                            styleStr = styleStr + ";" +
                                    p.getAttributeValue(i);

                        }
                        else if (attrName.equals("href"))
                        {
                            href = p.getAttributeValue(i);

                            // Every href is also recorded in the instance-wide hrefs list, even
                            // when the link ends up with no text.
                            this.hrefs.add(href);
                        }

                        else if (attrName.equals("defaultlink"))
                        {
                            // href, div and defaultLink belong to the open a tag and are reset
                            // when it closes.
                            defaultLink = Boolean.valueOf(p.getAttributeValue(i))
                                    .booleanValue();

                        }
                        else if (attrName.equals("div"))
                        {
                            div = p.getAttributeValue(i);
                        }

                    }

                    style.push(styleStr, styleSize);
                }
                else if (tagName.equals("br"))
                {
                    textRuns.add(new LineBreakSegment());
                }
            }
            else if (eventType == 3)
            {
                String tagName = p.getName().toLowerCase(
                        Locale.US);

                // The end tag of the block itself ends the loop and leaves the parser on that tag,
                // ready for the main loop's next().
                if (tagName.equals(name))
                {
                    break;
                }

                if ((tagName.equals("b")) || (tagName.equals("i"))
                        || (tagName.equals("u"))
                        || (tagName.equals("span")))

                {
                    style.pop();
                }
                else if (tagName.equals("a"))
                {
                    // A link run is created only when the link collected some text. The style path
                    // still includes the a tag's section here, because it is popped only after the
                    // run has been made.
                    if (linkText.length() > 0)
                    {
                        String textStyle = style.getPath();
                        boolean underline = "underline".equals(FontUtil.findCssValue(
                                textStyle, "text-decoration"));

                        textRuns.add(new LinkRun(linkText.toString(),
                                href, div, defaultLink, FontUtil.fontFromCss(
                                        style.getSize(), textStyle),
                                underline));
                    }

                    inLinkTag = false;
                    href = "";
                    div = "";
                    defaultLink = false;
                    style.pop();
                }
            }
            else
            {
                if (eventType != 4)
                    continue;
                // Text is trimmed and whitespace-only text is skipped, so adjacent pieces are
                // joined without any space between them.
                String text = p.getText().trim();

                if (text.length() <= 0)
                {
                    continue;
                }

                if (inLinkTag)
                {
                    // Text inside a link is gathered into one buffer, so styled pieces inside a
                    // link all share the style in force when the link closes.
                    linkText.append(text);
                }
                else
                {
                    // Entities are decoded, and the font and underline flag are taken from the
                    // style in force at this point.
                    text = decodeEntities(text);

                    String textStyle = style.getPath();

                    boolean underline = false;

                    if ("underline".equals(FontUtil.findCssValue(
                            textStyle, "text-decoration")))
                    {
                        underline = true;
                    }

                    Font font = FontUtil.fontFromCss(style.getSize(),
                            textStyle);

                    textRuns.add(new TextItem(text, font, underline));
                }

            }

        }

        // pageX, pageY and ySearch keep -1 when their attributes are absent. The raw size and
        // starting style are passed along with the runs.
        return new PagedTextElement(textRuns, id, x, y, pageX, pageY, ySearch, width,
                height, align, lineMargin, actionType, drawPageNumbers, this.resourceSource, size,
                initialStyle, color);
    }

    /**
     * Collects one SelectableElement per input child until the closing radio tag.
     */
    private RadioGroup parseRadio(org.kxml2.io.KXmlParser p)
            throws IOException, XmlPullParserException
    {
        String name = "";
        String id = "";

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("name"))
            {
                name = p.getAttributeValue(i);
            }
            else if (attrName.equals("id"))
            {
                id = p.getAttributeValue(i);
            }
        }

        List items = new ArrayList();

        int eventType = p.getEventType();

        // Runs from the radio start tag to its matching end tag; only input tags inside it create
        // items.
        while ((eventType != 1)
                && ((eventType != 3) || (!p.getName().equalsIgnoreCase("radio"))))

        {
            if ((eventType == 2)
                    && (p.getName().equalsIgnoreCase("input")))
            {
                // Each input defaults to x -1, y 0, an empty value and not filled. filled is true
                // only for "true", ignoring case.
                int x = -1;
                int y = 0;
                String value = "";
                boolean filled = false;

                numAttributes = p.getAttributeCount();

                for (int i = 0; i < numAttributes; i++)
                {
                    String attrName = p.getAttributeName(i).toLowerCase(
                            Locale.US);

                    if (attrName.equals("x"))
                    {
                        x = Integer.parseInt(p.getAttributeValue(i));
                    }
                    else if (attrName.equals("y"))
                    {
                        y = Integer.parseInt(p.getAttributeValue(i));
                    }
                    else if (attrName.equals("value"))
                    {
                        value = p.getAttributeValue(i);
                    }
                    else if (attrName.equals("filled"))
                    {
                        filled = "true".equals(p.getAttributeValue(i)
                                .toLowerCase(Locale.US));
                    }

                }

                items.add(new SelectableElement(x, y, filled, value));
            }

            eventType = p.next();
        }

        // The items are copied into an array in document order, and a radio with no inputs yields
        // an empty array.
        SelectableElement[] radioItems = new SelectableElement[items.size()];

        for (int i = 0; i < items.size(); i++)
        {
            radioItems[i] = ((SelectableElement)items.get(i));
        }

        return new RadioGroup(name, id, radioItems);
    }

    /**
     * Reads the overlay geometry, labels and selection style, then turns each item child up to the
     * closing overlay tag into a MenuItem.
     */
    public TextOverlay parseOverlay(org.kxml2.io.KXmlParser p)
            throws IOException, XmlPullParserException
    {
        int x = -1;
        int y = -1;
        int width = -1;
        int height = -1;
        String id = null;
        String name = "";
        String title = "";
        int textHeight = 0;
        boolean defaultLinkControls = false;

        // The onselectinverted, onselectborder, border, rounded, roundedwidth and roundedheight
        // attributes write straight into this style object.
        LinkRegion.Style style = new LinkRegion.Style();

        List items = new ArrayList();

        int numAttributes = p.getAttributeCount();

        for (int i = 0; i < numAttributes; i++)
        {
            String attrName = p.getAttributeName(i).toLowerCase(
                    Locale.US);

            if (attrName.equals("x"))
            {
                x = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("y"))
            {
                y = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("width"))
            {
                width = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("height"))
            {
                height = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("id"))
            {
                id = p.getAttributeValue(i);
            }
            else if (attrName.equals("name"))
            {
                name = p.getAttributeValue(i);
            }
            else if (attrName.equals("title"))
            {
                title = p.getAttributeValue(i);
            }
            else if (attrName.equals("textheight"))
            {
                textHeight = Integer.parseInt(p.getAttributeValue(i));
            }
            else if (attrName.equals("defaultlink"))
            {
                defaultLinkControls = Boolean.valueOf(
                        p.getAttributeValue(i)).booleanValue();

            }
            else if (attrName.equals("onselectinverted"))
            {
                style.fillBackground = Boolean.valueOf(p.getAttributeValue(i)).booleanValue();

            }
            else if (attrName.equals("onselectborder"))
            {
                style.shadowWidth = Integer.valueOf(p.getAttributeValue(i)).intValue();
            }
            else if (attrName.equals("border"))
            {
                style.borderWidth = Integer.valueOf(p.getAttributeValue(i));
            }
            else if (attrName.equals("rounded"))
            {
                style.rounded = Boolean.valueOf(p.getAttributeValue(i));

            }
            else if (attrName.equals("roundedwidth"))
            {
                style.arcWidth = Integer.valueOf(p.getAttributeValue(i));
            }
            else if (attrName.equals("roundedheight"))
            {
                style.arcHeight = Integer.valueOf(p.getAttributeValue(i));
            }
        }

        int eventType = p.getEventType();

        int itemCount = 0;
        // The loop starts on the overlay start tag and ends on its matching end tag, leaving the
        // parser there for the caller's next().
        while ((eventType != 1)
                && ((eventType != 3) || (!p.getName().equalsIgnoreCase("overlay"))))

        {
            if ((eventType == 2)
                    && (p.getName().equalsIgnoreCase("item")))
            {
                numAttributes = p.getAttributeCount();

                String optName = "";
                String div = "";
                String url = "";
                boolean selected = false;

                for (int i = 0; i < numAttributes; i++)
                {
                    // Item attribute names are not lower-cased here. name, url and selected are
                    // compared ignoring case.
                    String attrName = p.getAttributeName(i);

                    if (attrName.equalsIgnoreCase("name"))
                    {
                        optName = p.getAttributeValue(i);
                    }
                    else if (attrName.equals("div"))
                    {
                        // div is compared case-sensitively, so an attribute spelled "DIV" is
                        // ignored.
                        div = p.getAttributeValue(i);
                    }
                    else if (attrName.equalsIgnoreCase("url"))
                    {
                        url = p.getAttributeValue(i);
                    }
                    else if (attrName
                            .equalsIgnoreCase("selected"))
                    {
                        selected = Boolean.valueOf(p.getAttributeValue(i))
                                .booleanValue();
                    }

                }

                MenuItem item = new MenuItem(optName, div, url);

                // The selected flag is set after construction; it is false unless the attribute
                // reads "true", ignoring case.
                item.setSelected(selected);

                items.add(item);

                itemCount++;
            }

            eventType = p.next();
        }

        // An overlay with no items passes null for options rather than an empty array.
        MenuItem[] options = null;
        if (items.size() > 0)
        {
            options = new MenuItem[items.size()];

            for (int i = 0; i < items.size(); i++)
            {
                options[i] = ((MenuItem)items.get(i));
            }

        }

        return new TextOverlay(x, y, width, height, id, this.pageWidth, name, title,
                options, this.properties, textHeight, defaultLinkControls,
                style);
    }

    // Replaces numeric character references and &quot; in the text.
    private String decodeEntities(String text)
    {
        // Each pass looks for the first "&#", parses the digits up to the next ';' as a decimal
        // code, and replaces the whole reference with that character. For example, "A&#66;C"
        // becomes "ABC". A reference with non-decimal content, such as "&#x41;", makes
        // Integer.parseInt throw NumberFormatException.
        int encodeStart = 0;

        while ((encodeStart = text.indexOf("&#")) >= 0)
        {
            int encodeEnd = text.indexOf(";", encodeStart);

            // When a "&#" has no ';' after it, the text is returned at once. Any later references
            // and every "&quot;" are then left undecoded.
            if (encodeEnd <= 0)
            {
                return text;
            }

            int entity = Integer.parseInt(text.substring(encodeStart + 2,
                    encodeEnd));

            StringBuffer buff = new StringBuffer();

            buff.append(text.substring(0, encodeStart));

            buff.append((char)entity);

            // This guard keeps the text unchanged when the reference ends the string.
            if (encodeEnd + 1 < text.length())
            {
                buff.append(text.substring(encodeEnd + 1));
            }

            text = buff.toString();
        }

        // &quot; is replaced after the numeric pass, so "&#38;quot;" ends up as a quote.
        while ((encodeStart = text.indexOf("&quot;")) >= 0)
        {
            StringBuffer buff = new StringBuffer();

            buff.append(text.substring(0, encodeStart));

            buff.append("\"");

            // Six is the length of "&quot;", so the rest of the text resumes right after the
            // entity.
            buff.append(text.substring(encodeStart + 6));

            text = buff.toString();
        }

        return text;
    }

    /**
     * True only for a non-null alert that contains something other than whitespace.
     */
    public boolean hasAlert()
    {
        return (getAlert() != null) && (getAlert().trim().length() > 0);
    }

    public LocalTph getLocalTph()
    {
        return this.localTph;
    }

    /**
     * Never returns null: the unmodifiable list built at root close, or the shared empty list.
     */
    public List getBookletEvents()
    {
        if (this.bookletEvents != null)
        {
            return this.bookletEvents;
        }

        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the live map, so changes made by the caller are visible to later loads.
     */
    public Map getMetadata()
    {
        return this.metadata;
    }

    /**
     * Returns the live list that every load keeps appending to.
     */
    public List getHrefs()
    {
        return this.hrefs;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    // Adjusts an element's bounds from another element of the same div once that div is parsed.
    private abstract static class DependentInstruction
    {
        /**
         * The element whose position or size is changed when applyTo runs.
         */
        protected Element element;

        protected DependentInstruction(Element element)
        {
            this.element = element;
        }

        public Element getInstruction()
        {
            return this.element;
        }

        /**
         * Compares the element's id with the anchor id.
         */
        public abstract boolean matches(Element paramElement);

        /**
         * Receives the closed div's element list and its id-to-element map. The implementations
         * look their anchor up only in the map.
         */
        public abstract void applyTo(List paramList, Map paramMap);
    }

    /**
     * Gives an element the same horizontal span as an anchor element, with optional offsets, while
     * its vertical position stays unchanged.
     */
    private class DependentSameWidthAsBounds extends InstructionSet.DependentInstruction
    {
        private String anchorId;
        private Integer leftOffset;
        private Integer rightOffset;

        public DependentSameWidthAsBounds(Element element, String id, Integer leftOffset, Integer rightOffset)
        {
            super(element);
            this.anchorId = null;
            this.leftOffset = null;
            this.rightOffset = null;

            this.anchorId = id;
            this.leftOffset = leftOffset;
            this.rightOffset = rightOffset;
        }

        /**
         * left and right start at the anchor's x and right edge. For example, an anchor at x 20
         * with width 100, a left offset of 5 and a right offset of -5 give left 25 and right 115.
         * A line gets those x coordinates; a movable element gets x 25 and width 90.
         */
        public void applyTo(List elements, Map elementsById)
        {
            if (this.anchorId != null)
            {
                Element target = (Element)elementsById.get(this.anchorId);

                if ((target instanceof BoundedElement))
                {
                    BoundedElement targetBounds = (BoundedElement)target;

                    int left = targetBounds.getX();
                    int right = left + targetBounds.getWidth();

                    if (this.leftOffset != null)
                    {
                        left += this.leftOffset.intValue();
                    }
                    if (this.rightOffset != null)
                    {
                        right += this.rightOffset.intValue();
                    }

                    if ((this.element instanceof LineElement))
                    {
                        LineElement lineElement = (LineElement)this.element;

                        lineElement.setPoints(left, lineElement.getY1(), right,
                                lineElement.getY2());
                    }
                    else if ((this.element instanceof MovableElement))
                    {
                        MovableElement movableElement = (MovableElement)this.element;

                        movableElement.setBounds(left, movableElement.getY(),
                                right - left, movableElement.getHeight());
                    }
                }
            }
        }

        /**
         * anchorId must not be null here, because equals is called on it.
         */
        public boolean matches(Element element)
        {
            if (element != null)
            {
                return this.anchorId.equals(element.getId());
            }

            return false;
        }
    }

    /**
     * Sets an element's whole box from an anchor element's box, with an optional offset on each
     * edge.
     */
    private class DependentTwoDimensionalBounds extends InstructionSet.DependentInstruction
    {
        private String anchorId;
        private Integer leftOffset;
        private Integer rightOffset;
        private Integer topOffset;
        private Integer bottomOffset;

        public DependentTwoDimensionalBounds(Element element, String id, Integer left, Integer right, Integer top, Integer bottom)
        {
            super(element);
            this.anchorId = null;
            this.leftOffset = null;
            this.rightOffset = null;
            this.topOffset = null;
            this.bottomOffset = null;

            this.anchorId = id;
            this.leftOffset = left;
            this.rightOffset = right;
            this.topOffset = top;
            this.bottomOffset = bottom;
        }

        public void applyTo(List elements, Map elementsById)
        {
            // The element is cast before the anchor is checked, so a dependent element that is not
            // a MovableElement throws ClassCastException on every call.
            MovableElement movableElement = (MovableElement)this.element;

            if (this.anchorId != null)
            {
                Element target = (Element)elementsById.get(this.anchorId);

                if ((target instanceof BoundedElement))
                {
                    BoundedElement targetBounds = (BoundedElement)target;

                    int left = targetBounds.getX();
                    int right = left + targetBounds.getWidth();
                    int top = targetBounds.getY();
                    int bottom = top + targetBounds.getHeight();

                    if (this.leftOffset != null)
                    {
                        left += this.leftOffset.intValue();
                    }
                    if (this.rightOffset != null)
                    {
                        right += this.rightOffset.intValue();
                    }
                    if (this.topOffset != null)
                    {
                        top += this.topOffset.intValue();
                    }
                    if (this.bottomOffset != null)
                    {
                        bottom += this.bottomOffset.intValue();
                    }

                    // For example, an anchor box of (10, 20, 100, 50) with offsets left 2, right
                    // -2, top 3 and bottom -3 gives edges 12, 108, 23 and 67. That becomes bounds
                    // (12, 23, 96, 44).
                    movableElement.setBounds(left, top, right - left,
                            bottom - top);
                }
            }
        }

        public boolean matches(Element element)
        {
            if (element != null)
            {
                return this.anchorId.equals(element.getId());
            }

            return false;
        }
    }

    /**
     * Moves an element's left edge to an anchor element's right edge plus an optional offset.
     */
    private class DependentRightOfBounds extends InstructionSet.DependentInstruction
    {
        private String anchorId;
        private Integer offset;

        public DependentRightOfBounds(Element element, String id, Integer offset)
        {
            super(element);
            this.anchorId = null;
            this.offset = null;

            this.anchorId = id;
            this.offset = offset;
        }

        /**
         * When the anchor id is absent from the map, target is null, the instanceof checks fail
         * and nothing is moved.
         */
        public void applyTo(List elements, Map elementsById)
        {
            if (this.anchorId != null)
            {
                Element target = (Element)elementsById.get(this.anchorId);

                if ((this.element instanceof LineElement))
                {
                    LineElement lineElement = (LineElement)this.element;

                    if ((target instanceof BoundedElement))
                    {
                        BoundedElement targetBounds = (BoundedElement)target;

                        // For example, an anchor at x 50 with width 30 and an offset of 4 gives
                        // 84.
                        int right = targetBounds.getX() + targetBounds.getWidth();

                        if (this.offset != null)
                        {
                            right += this.offset.intValue();
                        }

                        // Only x1 changes. The other end point stays where it was, so the line's
                        // length changes.
                        lineElement.setPoints(right, lineElement.getY1(),
                                lineElement.getX2(), lineElement.getY2());
                    }

                }
                else if ((this.element instanceof MovableElement))
                {
                    MovableElement movableElement = (MovableElement)this.element;

                    if ((target instanceof BoundedElement))
                    {
                        BoundedElement targetBounds = (BoundedElement)target;

                        int right = targetBounds.getX() + targetBounds.getWidth();

                        if (this.offset != null)
                        {
                            right += this.offset.intValue();
                        }

                        // The element is shifted, not resized: its width and height stay the same.
                        movableElement.setBounds(right, movableElement.getY(),
                                movableElement.getWidth(),
                                movableElement.getHeight());
                    }
                }
            }
        }

        public boolean matches(Element element)
        {
            if (element != null)
            {
                return this.anchorId.equals(element.getId());
            }

            return false;
        }
    }

    /**
     * Pairs a text element id with a page number for setPagePosition. The section name is fixed,
     * but the page number can be updated in place.
     */
    public static class SectionPageNumPair
    {
        private final String section;
        private int pageNumber;

        public SectionPageNumPair(String sectionName, int pageNumber)
        {
            this.section = sectionName;
            this.pageNumber = pageNumber;
        }

        public String getSection()
        {
            return this.section;
        }

        public int getPageNumber()
        {
            return this.pageNumber;
        }

        public void setPageNumber(int pageNumber)
        {
            this.pageNumber = pageNumber;
        }
    }
}
