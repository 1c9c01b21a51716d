/*
 * Holds a snapshot of one fixed layout screen: its viewport, mode flags, position range, page
 * descriptions and panel page, with getters that read these fields back. The panel getters
 * delegate to the HTMLPanelPage and need it to be non-null; hasPanels and hasPanelSpread return
 * false when it is absent. Two static helpers look up a skeleton through the book's content
 * provider while holding a lock on the Mobi8SDK class. Each helper then tests the skeleton's
 * "properties" metadata for a marker string. areAllPagesBlank uses the blank test and stores each
 * skeleton's answer in a per-instance map.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.mobi8sdk.ContentProvider;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.mobi8sdk.Skeleton;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.HashMap;

/**
 * The screen info describes the current visual screen of a fixed layout book.
 */
public class HTMLFixedLayoutScreenInfo extends ScreenInfo
{
    final HTMLViewport viewport;
    final boolean panZoomMode;
    final boolean panelMode;
    final boolean hasNext;
    final int startPosition;
    final int endPosition;
    final HTMLFixedLayoutPageInfo[] pages;
    final HTMLElement[] elements;
    final HTMLPanelPage panelPage;
    final int pageWidth;
    final int pageHeight;
    final String contentId;
    /**
     * Maps a skeleton id (Integer) to its blank test result (Boolean); because it belongs to one
     * instance, answers are reused only for this screen.
     */
    private HashMap blankPageCache;
    
    private static final Log LOG = Log.getLog("HTMFixedLayoutScreenInfo");

    /**
     * Like the two-argument form, this leaves pages and panelPage null, so isTwoPageSpread,
     * areAllPagesBlank and the panel getters must not be called on such an instance.
     */
    public HTMLFixedLayoutScreenInfo(HTMLViewport viewport)
    {
        this(viewport, null);
    }

    public HTMLFixedLayoutScreenInfo(HTMLViewport viewport, HTMLElement[] elems)
    {
        this(viewport, elems, false, false, false, 0, 0, null, null, 0, 0, null);
    }

    public HTMLFixedLayoutScreenInfo(HTMLViewport viewport,
            HTMLElement[] elems, boolean panZoomMode, boolean panelMode,
            boolean hasNext, int startPosition, int endPosition,
            HTMLFixedLayoutPageInfo[] pages, HTMLPanelPage panelPage,
            int width, int height, String contentId)
    {
        this.viewport = viewport;
        this.panZoomMode = panZoomMode;
        this.panelMode = panelMode;
        this.hasNext = hasNext;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.pages = pages;
        this.elements = elems;
        this.panelPage = panelPage;
        this.pageWidth = width;
        this.pageHeight = height;
        this.contentId = contentId;
        this.blankPageCache = new HashMap();
    }

    @Override
    public Element[] getElements()
    {
        return elements;
    }

    @Override
    public Viewport getViewport()
    {
        return viewport;
    }

    public boolean isPanZoomMode()
    {
        return panZoomMode;
    }

    public boolean hasNextPage()
    {
        return this.hasNext;
    }

    public boolean isPanelMode()
    {
        return panelMode;
    }

    public int getPageHeight()
    {
        return pageHeight;
    }

    public int getPageWidth()
    {
        return pageWidth;
    }

    /**
     * This and the following panel getters throw NullPointerException when the screen was built
     * without a panel page.
     */
    public int getPanelX()
    {
        return panelPage.getFirstTop();
    }

    public int getPanelY()
    {
        return panelPage.getFirstLeft();
    }

    public int getPanelWidth()
    {
        return panelPage.getLastTop();
    }

    public int getPanelHeight()
    {
        return panelPage.getLastLeft();
    }

    public int getPanelOffsetX()
    {
        return panelPage.getNextTop();
    }

    public int getPanelOffsetY()
    {
        return panelPage.getNextLeft();
    }

    public int getPanelSpacing()
    {
        return panelPage.getPrevTop();
    }

    public int getPanelCount()
    {
        return panelPage.getPrevLeft();
    }

    public boolean hasPanels()
    {

        if (panelPage != null)
        {
            return panelPage.hasNextPage();
        }
        else
        {
            return false;
        }
    }

    public boolean hasPanelSpread()
    {
        if (panelPage != null)
        {
            return panelPage.hasPreviousPage();
        }
        else
        {
            return false;
        }

    }
    
    /**
     * True only for exactly two page entries; a single page, or an empty array, gives false.
     */
    public boolean isTwoPageSpread()
    {
        return pages.length == 2;
    }

    /**
     * Stops at the first page that is not blank, so an empty pages array returns true. Example:
     * for skeletons 5 (blank) and 6 (not blank), both answers are cached and false is returned; a
     * second call answers from the map without touching the content provider.
     */
    boolean areAllPagesBlank(HTMLBook book) 
    {
        for (int i=0; i< pages.length; i++)
        {
            Integer skObj = new Integer(pages[i].getSkeletonId());
            Boolean cache = (Boolean) blankPageCache.get(skObj);
            if (cache == null)
            {
                // check the skeleton for blankness
                try
                {
                    cache = HTMLFixedLayoutScreenInfo.isBlankSkeleton(book, 
                            pages[i].getSkeletonId()) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Mobi8SDKException mex)
                {
                    LOG.warning("Cannot get blank page properties of skeleton " + 
                            skObj.toString());
                    // A lookup failure counts as not blank, and it is cached, so it is not retried
                    // for this instance.
                    cache = Boolean.FALSE;
                }
                // cache the value per skeleton
                blankPageCache.put(skObj, cache);
            }
            if (cache.booleanValue() != true)
            {
                // any 1 false, the whole spread is false
                return false;
            }
        }
        // no false so this spread is blank
        return true;    
    }
    
    /**
     * A fixed page is shown whole, without panel zoom: its skeleton's properties name
     * "layout-fixed" (pages are numbered by skeleton id). Past either end there is no skeleton and
     * the lookup throws, which ends the callers' searches.
     */
    static boolean isFixedPage(HTMLBook book, int page) throws Mobi8SDKException
    {
        Skeleton skeleton = null;
        // A negative page skips the lookup and reaches the throw below; for example, page -1 gives
        // "No page -1".
        if (page >= 0)
        {
            // Both helpers lock the same class monitor, so their content provider access cannot
            // overlap with each other or with other code that locks it.
            synchronized (Mobi8SDK.class)
            {
                skeleton = book.getSdk().getContentProvider().getSkeleton(page);
            }
        }
        if (skeleton == null)
        {
            throw new Mobi8SDKException("No page " + page);
        }
        // A failure reading the metadata propagates here, unlike in isBlankSkeleton, which
        // swallows it.
        String properties = skeleton.getMetadata("properties");
        // A substring match, so any properties string that contains "layout-fixed", such as
        // "rendition layout-fixed", qualifies.
        return properties != null && properties.indexOf("layout-fixed") >= 0;
    }

    static boolean isBlankSkeleton(HTMLBook book, int skeletonId) 
        throws Mobi8SDKException
    {
        ContentProvider cp = book.getSdk().getContentProvider();
        Skeleton skeleton = null;
        /* access the content provider synchronized */
        synchronized (Mobi8SDK.class){
            // Unlike isFixedPage, negative ids go straight to the provider, and a null skeleton
            // gives false rather than an exception.
            skeleton =  cp.getSkeleton(skeletonId);
        }
        String blankProp = null; 
        // Only metadata read failures are absorbed here; a failure in getSkeleton propagates to
        // the caller, which areAllPagesBlank catches.
        try
        {
            blankProp = skeleton == null ? null : skeleton.getMetadata("properties");
        }
        catch (Mobi8SDKException mex)
        {
            // fall through to null check
        }
        return (blankProp != null && blankProp.indexOf("layout-blank") >= 0);
    }

    public IElement[] getIElements() {
        // When elements is null, the cast passes and null is returned.
        return (IElement[]) getElements();
    }

    public IViewPort getIViewport() {
        return getViewport();
    }
}
