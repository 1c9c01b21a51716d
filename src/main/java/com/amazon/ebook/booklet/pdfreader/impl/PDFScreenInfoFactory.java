/*
 * Builds PDFScreenInfo objects for the page named in the most recent PDFScreenUpdate. needsRefresh
 * must run first: it stores the update that the create methods read. It also reports whether the
 * page or image suppression changed or a refresh was forced. createScreenInfo fills fresh element
 * and column lists from the navigator's page image; createSimpleScreenInfo gives empty lists.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;

public class PDFScreenInfoFactory implements ScreenInfoFactory {
    private static final Log LOG = Log.getLogger("PDFScreenInfoFactory");

    PDFScreenUpdate update;


    /**
     * The lists stay empty when the image is suppressed, the navigator has no page image or the
     * page has no elements; an ElementsException from the page is rethrown as a RuntimeException.
     */
    public ScreenInfo createScreenInfo() {
        PDFPage page = update.page;
        ArrayList elementList = new ArrayList(), columnElementList = new ArrayList();

        if (!update.suppressImage) {
            PDFPageImage pageImage = ((PDFBookNavigator) update.bookController.getNavigator())
                    .getPageImage();
            if (pageImage != null) {
                PDFPageElement[] pageElements = null;
                try {
                    pageElements = page.getElements();
                } catch (ElementsException e) {
                    throw new RuntimeException(e);
                }
                if (pageElements.length != 0) {
                    try {
                        pageImage.getPage().getOriginalDisplaySize();
                    } catch (Exception e) {
                        LOG.error("cannot get original page display size ", e);
                    }
                    PDFUtility pUtil = new PDFUtility();
                    // Fills both lists in place; they are then handed to the new screen info
                    // without copying.
                    pUtil.collectElements(pageElements, null, null, pageImage, page, elementList,
                            columnElementList, true);
                }
            }

        }
        ScreenInfo info = new PDFScreenInfo(update.bookController, page, elementList,
                columnElementList);

        return info;
    }

    public boolean needsRefresh(ScreenUpdate screenUpdate) {
        PDFScreenUpdate update = (PDFScreenUpdate) screenUpdate;

        // Pages compare by reference. Example: with the same page, suppressImage unchanged and
        // forceRefresh true, this gives false but the method returns true.
        boolean dirty = this.update == null || this.update.page != update.page
                || this.update.suppressImage != update.suppressImage;

        this.update = update;
        return dirty || this.update.forceRefresh;
    }

    public ScreenInfo createSimpleScreenInfo() {
        PDFPage page = update.page;
        return new PDFScreenInfo(update.bookController, page);
    }


    /**
     * Returns null, so callers get no screen info object from this path.
     */
    public ScreenInfo createEmptyScreenInfo() {
        return null;
    }

    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return createScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return createEmptyScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return createSimpleScreenInfo(); }
    public boolean isRefreshNeeded(ScreenUpdate update) { return needsRefresh(update); }
}
