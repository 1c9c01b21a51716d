package com.amazon.ebook.xyml.instructions;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.resource.ResourceLoader;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.xyml.render.XymlHost;
import com.amazon.ebook.xyml.instructions.elements.ImageElement;

import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A parsed XYML page of the store: the page language's instruction set plus what the store
 * booklet keeps about the page (where it came from, when it was loaded, whether it was read
 * offline, its default div and the details layer shown on top of it).
 */
public class XymlInstructions extends InstructionSet
{
    private final XymlHost host;

    private String url;

    private String defaultDivId;

    private long loadTime;

    private boolean offline;

    private boolean includedInFlush;

    private final List detailsLayers = new ArrayList();

    public XymlInstructions(BookletContext context, XymlHost host, Properties state)
    {
        // Images and hidden values load through the booklet context via ContextLoader.
        super(new ContextLoader(context), null, state);
        this.host = host;
    }

    /**
     * Parses the page and keeps the div the page names as its default.
     */
    public synchronized void loadNamed(String xml, String pageName) throws IOException, XmlPullParserException
    {
        super.loadNamed(xml, pageName);
        // Read after parsing. A parse that throws leaves the previous default div and load time
        // unchanged.
        this.defaultDivId = getFirstActiveDiv();
        this.loadTime = System.currentTimeMillis();
    }

    /** Parses a page fetched from url. */
    public void load(String xml, String url) throws IOException, XmlPullParserException
    {
        // Set before parsing, so the new url stays even when parsing throws.
        this.url = url;
        loadNamed(xml, url);
    }

    /** Parses a page; queryString is the address it was asked for. */
    public void loadPage(String xml, String queryString) throws IOException, XmlPullParserException
    {
        load(xml, queryString);
    }

    /** Parses a page built from a template (the suggestions page); process then selects its div. */
    public void parse(String xml, String baseUrl) throws IOException, XmlPullParserException
    {
        load(xml, baseUrl);
    }

    /** Makes the default div the selected one. */
    public void process()
    {
        // Clearing first is needed because selectDiv adds to the active divs. Without it, earlier
        // selections would stay active.
        clearSelection();
        selectDiv(this.defaultDivId);
    }

    public void setCurrentDiv(String divId)
    {
        // Clearing first leaves only divId active.
        clearSelection();
        selectDiv(divId);
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getSourceUrl()
    {
        return this.url;
    }

    public long getLoadTime()
    {
        return this.loadTime;
    }

    public boolean isOffline()
    {
        return this.offline;
    }

    public void setOffline(boolean offline)
    {
        this.offline = offline;
    }

    public void setIncludedInFlush(boolean includedInFlush)
    {
        this.includedInFlush = includedInFlush;
    }

    public void draw(Graphics g, int part)
    {
        paintElements(g, part);
    }

    public boolean hasDiv(String divId)
    {
        return hasDivision(divId);
    }

    /** A facet of a page is one of its divs. */
    public boolean hasFacet(String name)
    {
        return hasDivision(name);
    }

    public String getDefaultFacet()
    {
        return getDefaultDivId();
    }

    /** The div the page selects when loaded (its defaultdiv, else its first div). */
    public String getDefaultDivId()
    {
        return this.defaultDivId;
    }

    public int getLoadedDivCount()
    {
        return getDivisionCount();
    }

    public void clearSelection()
    {
        clearActiveDivs();
    }

    public void selectDiv(String divId)
    {
        addActiveDiv(divId);
    }

    public List getElements()
    {
        // Details layers follow the page's own elements, in the order they were added.
        List result = getActiveElements();
        result.addAll(this.detailsLayers);
        return result;
    }

    /** The page's own menu items: the store menu's links. */
    public List getLinks()
    {
        return getMenuItems();
    }

    /** Active elements that are widgets (they take a selection listener). */
    public List getWidgets()
    {
        List result = new ArrayList();
        for (Iterator it = getElements().iterator(); it.hasNext();)
        {
            Object element = it.next();
            // Details layers are included here, since getElements adds them.
            if (element instanceof com.amazon.ebook.framework.gui.foundation.Widget)
            {
                result.add(element);
            }
        }
        return result;
    }

    public boolean hasImages()
    {
        // Only the page's active elements are checked, not details layers.
        for (Iterator it = getActiveElements().iterator(); it.hasNext();)
        {
            if (it.next() instanceof ImageElement)
            {
                return true;
            }
        }
        return false;
    }

    /** The page's form components (NamedInstruction), which a submit picks its values from. */
    public List getFormValues()
    {
        List result = new ArrayList();
        // Details layers are not included.
        for (Iterator it = getActiveElements().iterator(); it.hasNext();)
        {
            Object element = it.next();
            if (element instanceof NamedInstruction)
            {
                result.add(element);
            }
        }
        return result;
    }

    /** True for "next:id" and "prev:id" links to a paged text block of this page. */
    public boolean isMultiPageLink(String link)
    {
        // "next:" and "prev:" are 5 characters. The length check ensures a non-empty id after
        // them. A result of 0 or more from getTextLines means a paged block with that id exists.
        return link != null && link.length() > 5 && (link.startsWith("next") || link.startsWith("prev"))
                && getTextLines(link.substring(5)) >= 0;
    }

    /** The next page of the text block, or -1 past its last page. */
    public int nextPageIndex(String divId)
    {
        int page = getTextPosition(divId);
        // For example, with 3 pages, position 1 gives 2 and position 2 gives -1. A negative
        // position gives -1.
        return (page >= 0 && page + 1 < getTextLines(divId)) ? page + 1 : -1;
    }

    /** The previous page of the text block, or -1 before its first page. */
    public int previousPageIndex(String divId)
    {
        int page = getTextPosition(divId);
        // Position 0 or below gives -1.
        return page > 0 ? page - 1 : -1;
    }

    public void resetPaging(String divId)
    {
        resetTextPosition(divId);
    }

    /** The page's booklet events (XymlEvent), posted as the page loads and is painted. */
    public List getMetaData()
    {
        return getBookletEvents();
    }

    /** The page's meta data by type (e.g. "search-results": phrase, num-results). */
    public Map getPageContext()
    {
        return getMetadata();
    }

    public boolean isAlert()
    {
        return hasAlert();
    }

    /** The page language gives an alert text and link, no title. */
    public String getAlertTitle()
    {
        return null;
    }

    public String getAlertText()
    {
        return getAlert();
    }

    public String getAlertLink()
    {
        return getAlertUrl();
    }

    /** No lpi title/link in this page language: the alert's own are shown. */
    public String getLpiTitle()
    {
        return null;
    }

    public String getLpiLink()
    {
        return null;
    }

    public String getActions()
    {
        return getAction();
    }

    public String getCacheName()
    {
        return getCacheFile();
    }

    public long getCacheExpiry()
    {
        return getExpiresAt();
    }

    /** What the cache keeps with the page: when it expires. */
    public long getCacheData()
    {
        return getCacheExpiry();
    }

    /** Other addresses the page is cached under: none. */
    public Iterator getCacheOptions()
    {
        return Collections.EMPTY_LIST.iterator();
    }

    /** Pages do not run a script on load. */
    public Runnable getOnLoad()
    {
        return null;
    }

    /** Every page is recorded in history. */
    public boolean isNoHistory()
    {
        return false;
    }

    /** A details layer (ad details) drawn and selectable on top of the page. */
    public void addDetailsLayer(DetailsLayer layer)
    {
        // Layers stay in the order added.
        this.detailsLayers.add(layer);
    }

    /** The links of a suggestions page, in order: each suggestion's address (a String). */
    public List getSuggestionList()
    {
        return getHrefs();
    }

    /** The booklet context as the loader the page's images and hidden values read through. */
    private static class ContextLoader implements ResourceLoader
    {
        private final BookletContext context;

        ContextLoader(BookletContext context)
        {
            this.context = context;
        }

        /**
         * Each call reads through the context at that moment, so later changes to the context
         * show.
         */
        public CommChannel getConnectionManager()
        {
            return this.context.getCommChannel();
        }

        public File getDataDirectory()
        {
            return this.context.getDataDir();
        }

        public CommService getNetworkManager()
        {
            return this.context.getCommService();
        }
    }
}
