package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.utils.ElementClickMap;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Rectangle;

/**
 * Implements the page navigation for a fixed layout book by splitting the
 * view into virtual panels (quadrants or top and bottom halves).
 */
public class HTMLVirtualPanelPage {
    /**
     * Panel names double as the position strings accepted by loadPages and returned by
     * getCurrentPositionName.
     */
    private static final Log LOG = Log.getLog("HTMLVirtualPanelPage");

    //
    // relative position names
    //
    public static final String topRight = "tr";
    public static final String topLeft = "tl";
    public static final String bottomRight = "br";
    public static final String bottomLeft = "bl";
    public static final String topEdge = "top";
    public static final String bottomEdge = "bottom";

    //
    // quadrant and edge panel names
    //
    final static int zoneTopRight = 1;
    /**
     * Zone ids are the values stored in the page order arrays and matched against panel ids from
     * the click map; they must stay distinct and non-negative, since -1 means no panel.
     */
    final static int zoneTopLeft = 2;
    final static int zoneBottomRight = 3;
    final static int zoneBottomLeft = 4;
    /**
     * TOP and BOTTOM are half-height panels spanning the full width, used when a single page is
     * shown in a wide view.
     */
    final static int TOP = 5;
    final static int BOTTOM = 6;

    private static final int orientationAuto = 0;
    private static final int orientationPortrait = 1;
    private static final int orientationLandscape = 2;

    private HTMLBookController bookController;
    private HTMLBook book;
    /**
     * Bit 0 set means left-to-right progression and bit 1 set means horizontal; see isLeftToRight
     * and isHorizontal.
     */
    private int direction;
    private int orientationLock;
    /**
     * Half of the content panel size, recomputed by updateHalfSize; halfWidth > halfHeight makes
     * the layout wide when the orientation is not locked.
     */
    private int halfWidth;
    private int halfHeight;
    /**
     * Number of book pages shown at once, 1 or 2; hasTwoPages relies on it being exactly 2.
     */
    private int pageCount = 1;
    /**
     * Page indexes currently shown, in progression order; null until loadPages runs, and most
     * navigation methods assume it is set.
     */
    private int [] currentPages = null;
    /**
     * One flag per entry of currentPages; a fixed page gets no panel zoom, so its panels drop out
     * of pageOrder.
     */
    private boolean [] pageFixedFlags = null;
    private boolean allowForward = false;
    private boolean allowBackward = false;
    /**
     * Index into pageOrder of the selected panel, or -1 for none (whole page shown).
     */
    private int currentIndex = -1;
    /**
     * Visit order of panels on the current view; may be empty when every shown page is fixed.
     */
    private int [] pageOrder;
    /**
     * Full order used once navigation crosses into the next or previous spread, ignoring the fixed
     * flags of the current pages.
     */
    private int [] alternatePageOrder;

    /**
     * Shared empty order: hasPages is false and no panel can be selected.
     */
    private static final int [] noPages = new int [0];

    private static final int [] pageOrderDefault = {
        zoneTopLeft, zoneTopRight, zoneBottomLeft, zoneBottomRight
    };

    private static final int [] pageOrderSequential = {
        zoneTopRight, zoneTopLeft, zoneBottomRight, zoneBottomLeft
    };

    private static final int [] pageOrderTransposed = {
        zoneTopLeft, zoneBottomLeft, zoneTopRight, zoneBottomRight
    };

    private static final int [] pageOrderAlternate = {
        zoneTopRight, zoneBottomRight, zoneTopLeft, zoneBottomLeft
    };

    private static final int [] pageOrderLeftToRight = {
        zoneTopLeft, zoneBottomLeft, zoneTopRight, zoneBottomRight
    };

    private static final int [] pageOrderRightToLeft = {
        zoneTopRight, zoneBottomRight, zoneTopLeft, zoneBottomLeft
    };

    /**
     * Left column only, used in a two-page view when the other page is fixed: for left-to-right
     * that is the second page, for right-to-left the first.
     */
    private static final int [] pageOrderSecondPair = { zoneTopLeft, zoneBottomLeft };

    /**
     * Right column only; the counterpart of pageOrderSecondPair.
     */
    private static final int [] pageOrderFirstPair = { zoneTopRight, zoneBottomRight };

    private static final int [] pageOrderTopBottom = { TOP, BOTTOM };

    protected HTMLPanelElement panelTopLeft;
    protected HTMLPanelElement panelTopRight;
    protected HTMLPanelElement panelBottomLeft;
    protected HTMLPanelElement panelBottomRight;
    protected HTMLPanelElement panelTop;
    protected HTMLPanelElement panelBottom;
    protected ElementClickMap clickMap;


    /**
     * Constructs a new, empty HTMLVirtualPanelPage object.
     *
     * @param bookController the current HTMLBookController object.
     * @param book the current HTMLBook object.
     * @param direction the current page progression direction.
     * @param orientationLockName name of the the current orientation lock,
     * empty if it is not locked.
     */
    public HTMLVirtualPanelPage(HTMLBookController bookController,
        HTMLBook book, int direction, String orientationLockName) {
        this.bookController = bookController;
        this.book = book;
        this.direction = direction;
        // Lock names are compared case-insensitively; null or empty means no lock, and any other
        // name is logged and treated as no lock.
        if ("portrait".equalsIgnoreCase(orientationLockName)) {
            orientationLock = orientationPortrait;
        } else if ("landscape".equalsIgnoreCase(orientationLockName)) {
            orientationLock = orientationLandscape;
        } else {
            orientationLock = orientationAuto;
            if (!StringUtil.isEmpty(orientationLockName)) {
                LOG.warning("Unknown orientation lock: " + orientationLockName);
            }
        }
        // Order matters: updatePageOrder reads halfWidth and halfHeight, and createPanelElements
        // reads pageOrder, so the size must be computed first.
        updateHalfSize();
        // No pages are loaded yet, so every page counts as not fixed and the full order for the
        // view is chosen.
        updatePageOrder(getPagesPerView(), -1);
        createPanelElements();
    }

    private void updateHalfSize() {
        // Odd sizes lose a pixel: a bounds width of 601 gives halfWidth 300, so the right panels
        // end one pixel short of the edge.
        Rectangle r = ((ContentPanel) bookController.getReaderSdk().getUIManager().getContentPanel()).getBounds();
        halfWidth = r.width / 2;
        halfHeight = r.height / 2;
    }

    private void createPanelElements() {
        Rectangle r = ((ContentPanel) bookController.getReaderSdk().getUIManager().getContentPanel()).getBounds();

        panelTopLeft = new HTMLPanelElement(
                bookController, book, 0, zoneTopLeft,
                0, 0, new Rectangle(r.x, r.y, halfWidth, halfHeight));

        panelTopRight = new HTMLPanelElement(
                bookController, book, 0, zoneTopRight,
                0, 0, new Rectangle(r.x + halfWidth, r.y, halfWidth, halfHeight));

        panelBottomLeft = new HTMLPanelElement(
                bookController, book, 0, zoneBottomLeft,
                0, 0, new Rectangle(r.x, r.y + halfHeight, halfWidth, halfHeight));

        panelBottomRight = new HTMLPanelElement(
                bookController, book, 0, zoneBottomRight,
                0, 0, new Rectangle(r.x + halfWidth, r.y + halfHeight, halfWidth, halfHeight));

        panelTop = new HTMLPanelElement(
                bookController, book, 0, TOP,
                0, 0, new Rectangle(r.x, r.y, r.width, halfHeight));

        panelBottom = new HTMLPanelElement(
                bookController, book, 0, BOTTOM,
                0, 0, new Rectangle(r.x, r.y + halfHeight, r.width, halfHeight));

        // The click map holds only the panels in pageOrder, so clicks on panels of a fixed page
        // find no element.
        HTMLPanelElement [] splitElements = new HTMLPanelElement[pageOrder.length];
        for (int i = 0; i < pageOrder.length; i++) {
            // Ids outside the six known zones would leave a null entry in splitElements.
            switch (pageOrder[i]) {
                case zoneBottomLeft:
                    splitElements[i] = panelBottomLeft;
                    break;

                case zoneBottomRight:
                    splitElements[i] = panelBottomRight;
                    break;

                case zoneTopLeft:
                    splitElements[i] = panelTopLeft;
                    break;

                case zoneTopRight:
                    splitElements[i] = panelTopRight;
                    break;

                case TOP:
                    splitElements[i] = panelTop;
                    break;

                case BOTTOM:
                    splitElements[i] = panelBottom;
                    break;
            }
        }

        clickMap = new ElementClickMap(splitElements);
    }

    private void updatePageOrder(int pagePerView, int pageLeft) {
        // Wide-ish unlocked view (halfWidth >= halfHeight): one page is split into top and bottom
        // halves, two pages into columns; equal halves count here even though isWideLayout
        // requires strictly wider.
        if ((orientationLock == orientationAuto) && (halfWidth >= halfHeight)) {
            if (pagePerView == 1) {
                // A fixed page has no panels, so the view offers none.
                if (isPageFixed(0)) {
                    pageOrder = noPages;
                } else {
                    pageOrder = pageOrderTopBottom;
                }
                alternatePageOrder = isLeftToRight() ? pageOrderLeftToRight : pageOrderRightToLeft;
            } else {
                boolean fixed0 = isPageFixed(0);
                boolean fixed1 = isPageFixed(1);

                if (fixed0 && fixed1) {
                    pageOrder = noPages;
                } else if (isLeftToRight()) {
                    pageOrder = fixed0 ? pageOrderFirstPair :
                            fixed1 ? pageOrderSecondPair : pageOrderLeftToRight;
                } else {
                    // Right-to-left puts page 0 on the right, so a fixed page 0 leaves the left
                    // column.
                    pageOrder = fixed0 ? pageOrderSecondPair :
                            fixed1 ? pageOrderFirstPair : pageOrderRightToLeft;
                }
                alternatePageOrder = isLeftToRight() ? pageOrderLeftToRight : pageOrderRightToLeft;
            }
        } else {
            // Locked or tall view shows one page as four quadrants in the order set by the
            // direction.
            pageOrder = isPageFixed(0) ? noPages : getOrderForLayout();
            alternatePageOrder = getOrderForLayout();
        }
    }

    private int [] getOrderForLayout() {
        // Direction 2 (horizontal, right-to-left) reads top row right to left; 4 goes down the
        // right column first; 5 (left-to-right, bit 2 set) goes down the left column first;
        // anything else reads rows left to right.
        switch (direction) {
            case 2:
                return pageOrderSequential;
            case 4:
                return pageOrderAlternate;
            case 5:
                return pageOrderTransposed;
            default:
                return pageOrderDefault;
        }
    }

    /**
     * Relayout the pages after the full view of the reader etc changed.
     */
    public void relayout() {
        // A locked orientation never changes the layout, so the current panels stay valid.
        if (orientationLock != orientationAuto) {
            return;
        }

        // Panel and page are captured before the order and panel geometry are rebuilt, so the
        // selection can be mapped onto the new layout.
        int currentPanel = (currentIndex >= 0) ?
                            pageOrder[currentIndex] : -1;
        int currentPage = getCurrentPage();

        updateHalfSize();
        int pagePerView = getPagesPerView();
        updatePageOrder(pagePerView, currentPages == null ? -1 : currentPages[0]);
        createPanelElements();
        // fix position etc.
        if (currentIndex >= 0) {
            // In the wide layout, index 0 and 1 are the top and bottom of the first column (or the
            // top and bottom halves); top panels map to 0, others to 1.
            if (halfWidth > halfHeight) {
                // wide
                if (currentPanel != zoneTopLeft && currentPanel != zoneTopRight) {
                    // not pointing at a top panel, switch to the second one.
                    currentIndex = 1;
                } else {
                    currentIndex = 0;
                }
                // expanding to two column?
                if (pagePerView > currentPages.length) {
                    // Switching to two pages per view pairs the current page with the one that
                    // follows it.
                    currentPages = new int [] { currentPage, currentPage + 1 };
                }
            } else {
                // tall
                if (currentPanel != zoneTopLeft && currentPanel != zoneTopRight) {
                    // not pointing at a top panel, switch to index 2 or 1
                    currentIndex = isHorizontal() ? 2 : 1;
                } else {
                    currentIndex = 0;
                }
                // contracting to one column?
                if (currentPages.length > pagePerView) {
                    // Shrinking to one page keeps only the page that held the selected panel.
                    currentPages = new int [] { currentPage };
                }
            }

            // If the chosen index falls outside a shortened order (a fixed page removed panels),
            // fall back to the full alternate order so the index stays in range.
            if (currentIndex >= pageOrder.length) {
                pageOrder = alternatePageOrder;
            }

            // pageCount follows the layout, not the page list loaded last.
            pageCount = pagePerView;
        }
    }

    /**
     * Show next set of pages.
     */
    public void advance() {
        shiftPages(true);
    }

    /**
     * Show previous set of pages.
     */
    public void retreat() {
        shiftPages(false);
    }

    private void shiftPages(boolean forward) {
        // Page 0 is the first page; retreat below it is ignored. Throws if no pages have been
        // loaded.
        if (currentPages[0] == 0 && !forward) {
            // Can't go back from page 0.
            return;
        }

        // A single page in the wide layout is widened to the pair it starts before moving; e.g.
        // [7] becomes [7, 8] and retreat then gives [5, 6].
        if (isWideLayout() && currentPages.length == 1) {
            if (forward) {
                // a single page in a wide layout is not advanced.
                return;
            }
            int firstPage = currentPages[0];
            currentPages = new int[] { firstPage, firstPage + 1 };
        }

        // Backward steps are clamped so the first page never goes below 0: from [1, 2] the step is
        // 1, giving [0, 1].
        int step = forward ? currentPages.length :
            ((currentPages[0] - currentPages.length < 0) ?
                    currentPages[0] : currentPages.length);
        for (int i = 0; i < currentPages.length; i++) {
            currentPages[i] = forward ?currentPages[i] + step : currentPages[i] - step;
        }
    }

    private int getPagesPerView() {
        return isWideLayout() ? 2 : 1;
    }

    /**
     * Load content for one page or two pages.
     *
     * @param allowForward whether forward navigation is allowed in the overall view of pages.
     * @param allowBackward whether backward navigation is allowed in the overall view of pages.
     * @param pageInfoList a list representing the set of pages to lay out.
     * @param firstPanelPos name of the panel position to select first.
     */
    public void loadPages(boolean allowForward, boolean allowBackward,
            HTMLFixedLayoutPageInfo [] pageInfoList, String firstPanelPos) {
        // The page list must have at least one entry; currentPages[0] is read below.
        pageCount = pageInfoList.length;
        this.allowForward = allowForward;
        this.allowBackward = allowBackward;
        pageFixedFlags = new boolean [pageCount];
        int [] pageIndexList = new int [pageCount];
        int firstPanelId = -1;
        for (int i = 0; i < pageCount; i++){
            pageIndexList[i] = pageInfoList[i].getPageIndex();
            try {
                // Pages whose fixed status cannot be read are treated as not fixed, so they still
                // get panels.
                pageFixedFlags[i] = HTMLFixedLayoutScreenInfo.isFixedPage(book, pageIndexList[i]);
            } catch (Mobi8SDKException e) {
                pageFixedFlags[i] = false;
            }
        }
        currentPages = pageIndexList;
        updateHalfSize();
        // Passing pageCount rather than getPagesPerView lets a single page in a wide view use the
        // top and bottom halves.
        updatePageOrder(pageCount, currentPages[0]);
        createPanelElements();
        // An unknown or null position leaves the id at -1, so no panel is selected.
        if (topRight.equals(firstPanelPos)) {
            firstPanelId = zoneTopRight;
        } else if (topLeft.equals(firstPanelPos)) {
            firstPanelId = zoneTopLeft;
        } else if (bottomRight.equals(firstPanelPos)) {
            firstPanelId = zoneBottomRight;
        } else if (bottomLeft.equals(firstPanelPos)) {
            firstPanelId = zoneBottomLeft;
        } else if (topEdge.equals(firstPanelPos)) {
            firstPanelId = TOP;
        } else if (bottomEdge.equals(firstPanelPos)) {
            firstPanelId = BOTTOM;
        }
        selectOrderIndex(firstPanelId);
    }

    /**
     * Leaves currentIndex at -1 when the panel is not in the current order, e.g. a panel of a
     * fixed page.
     */
    private void selectOrderIndex(int panelId) {
        currentIndex = -1;
        for (int i = 0; i < pageOrder.length; i++) {
            if (pageOrder[i] == panelId) {
                currentIndex = i;
                break;
            }
        }
    }

    /**
     * Two-page mapping below depends on currentPages having two entries whenever this is true.
     */
    private boolean hasTwoPages() {
        return pageCount == 2;
    }

    private boolean isWideLayout() {
        return (halfWidth > halfHeight) && (orientationLock == orientationAuto);
    }

    /**
     * Internal method mapping a panel id back to a panel name.
     */
    private String getPositionName(int panelId) {
        String name = null;
        switch (panelId) {
            case zoneTopRight:
                name = topRight;
                break;
            case zoneBottomLeft:
                name = bottomLeft;
                break;
            case zoneBottomRight:
                name = bottomRight;
                break;
            case TOP:
                name = topEdge;
                break;
            case BOTTOM:
                name = bottomEdge;
                break;
            // Unknown ids, including -1, report the top-left name.
            default:  // zoneTopLeft + error case
                name = topLeft;
                break;
        }

        return name;
    }

    private int getPageForPanel(int panelId) {
        int currentPage = currentPages[0];

        // In a two-page view, the left column shows the first page for left-to-right and the
        // second for right-to-left; any other id falls to the right column page.
        if (hasTwoPages()) {
            if (isLeftToRight()) {
                currentPage = (panelId == zoneTopLeft
                                || panelId == zoneBottomLeft) ?
                        currentPages[0] : currentPages[1];
            } else {
                currentPage = (panelId == zoneTopLeft
                                || panelId == zoneBottomLeft) ?
                        currentPages[1] : currentPages[0];
            }
        }

        return currentPage;
    }

    /**
     * Gets the current panel position, as the name of a corner or an edge.
     *
     * @return one of topLeft, topRight, bottomLeft, bottomRight, topEdge or bottomEdge.
     */
    public String getCurrentPositionName() {
        // With no selection the top-left name is returned, matching the default of
        // getPositionName.
        if (currentIndex >= 0) {
            return getPositionName(pageOrder[currentIndex]);
        } else {
            return topLeft;
        }
    }

    /** Place of the current panel in the reading order (0 = first, -1 = none). */
    int getPanelPosition() {
        return currentIndex;
    }

    int getCurrentPanelId() {
        if (currentIndex >= 0) {
            return pageOrder[currentIndex];
        } else {
            return -1;
        }
    }

    /**
     * Gets the current page number.
     *
     * @return the current page number.
     */
    public int getCurrentPage() {
        if (currentIndex >= 0) {
            return getPageForPanel(pageOrder[currentIndex]);
        } else {
            return -1;
        }
    }

    /**
     * Move to the panel at a given location in the page.
     *
     * @param x the x coordinate of the location being clicked.
     * @param y the y coordinate of the location being clicked.
     */
    public void selectPanelAt(int x, int y) {
        HTMLPanelElement state = (HTMLPanelElement) clickMap.getElementAt(x, y);
        // A click outside every listed panel selects the first panel, or nothing if the view has
        // none.
        if (state == null) {
            moveToFirst();
        } else {
            selectOrderIndex(state.getPanelId());
        }
    }

    /**
     * Checks whether the current panel page has any panels.
     */
    public boolean hasPages() {
        return pageOrder != null && pageOrder.length > 0;
    }

    /**
     * Moves to the first panel in the current panel page.
     * Does nothing if the current panel page does not contain any panels.
     */
    public void moveToFirst() {
        if (hasPages()) {
            currentIndex = 0;
        }
    }

    /**
     * Moves to the last panel in the current panel page.
     * Does nothing if the current panel page does not contain any panels.
     */
    public void moveToLast() {
        if (hasPages()) {
            currentIndex = pageOrder.length - 1;
        }
    }

    /**
     * Tries to move to the next page, or the one after if possible.
     *
     * @return true if succesfully moved to the next one, false otherwise.
     */
    public boolean tryAdvanceSpread() {
        if (!allowForward) {
            return false;
        }

        // Crossing the spread switches to the full order; the selected index is then chosen
        // against it.
        pageOrder = alternatePageOrder;
        // The last shown page is the base, so the next spread starts after it.
        int p = hasTwoPages() ? currentPages[1] : currentPages[0];
        if (isWideLayout()) {
            try {
                // In the wide order, index 0 is the first column, taken by the page after p; if
                // that one is fixed, index 2 starts the column of the page after it. If reading
                // the flag fails, the first panel is used.
                if (!HTMLFixedLayoutScreenInfo.isFixedPage(book, p + 1)) {
                        currentIndex = 0;
                } else if (!HTMLFixedLayoutScreenInfo.isFixedPage(book, p + 2)) {
                        currentIndex = 2;
                } else {
                        currentIndex = -1;
                }
            } catch (Mobi8SDKException e) {
                currentIndex = 0;
            }
        } else {
            // Tall layout searches forward for any page that is not fixed; it succeeds as soon as
            // one is found, and stops with -1 on the first read error.
            if (findNextUnfixedPage(p) >= 0) {
                currentIndex = 0;
            } else {
                currentIndex = -1;
            }
        }

        return currentIndex >= 0;
    }

    /**
     * Tries to move to the previous page, or the one before if possible.
     *
     * @return true if succesfully moved to the previous one, false otherwise.
     */
    public boolean tryRetreatSpread() {
        if (!allowBackward) {
            return false;
        }

        pageOrder = alternatePageOrder;
        int p = currentPages[0];
        if (isWideLayout()) {
            try {
                if (!HTMLFixedLayoutScreenInfo.isFixedPage(book, p - 1)) {
                        // Mirror of tryAdvanceSpread: the last panel belongs to the page before p,
                        // and pageOrder.length - 3 is the first panel of the preceding column pair
                        // in the four-entry order.
                        currentIndex = pageOrder.length - 1;
                } else if (!HTMLFixedLayoutScreenInfo.isFixedPage(book, p - 2)) {
                        currentIndex = pageOrder.length - 3;
                } else {
                        currentIndex = -1;
                }
            } catch (Mobi8SDKException e) {
                currentIndex = pageOrder.length - 1;
            }
        } else {
            if (findPreviousUnfixedPage(p) >= 0) {
                currentIndex = pageOrder.length - 1;
            } else {
                currentIndex = -1;
            }
        }

        return currentIndex >= 0;
    }

    /**
     * Loops until a page reads as not fixed or the lookup throws; termination relies on
     * isFixedPage throwing past the last page.
     */
    private int findNextUnfixedPage(int basePage) {
        int p = basePage;
        while (true) {
            p++;
            try {
                if (!HTMLFixedLayoutScreenInfo.isFixedPage(book, p)) {
                    return p;
                }
            } catch (Mobi8SDKException e) {
                return -1;
            }
        }
    }

    /**
     * Same as findNextUnfixedPage going backward; ends on the first non-fixed page or a lookup
     * error below page 0.
     */
    private int findPreviousUnfixedPage(int basePage) {
        int p = basePage;
        while (true) {
            p--;
            try {
                if (!HTMLFixedLayoutScreenInfo.isFixedPage(book, p)) {
                    return p;
                }
            } catch (Mobi8SDKException e) {
                return -1;
            }
        }
    }

    /**
     * Clears the current panel selection of the page.
     */
    public void clearSelection() {
        currentIndex = -1;
    }

    /**
     * Checks whether there is at least one panel after the currently selected one.
     *
     * @return true if there is at least one panel after the currently selected one.
     */
    public boolean hasNextPanel() {
        // With no selection (-1) this is true for any non-empty order, so nextPanel selects index
        // 0.
        return currentIndex < pageOrder.length - 1;
    }

    /**
     * Checks whether there is at least one panel before the currently selected one.
     *
     * @return true if there is at least one panel before the currently selected one.
     */
    public boolean hasPreviousPanel() {
        // Index 0 and no selection both report no previous panel.
        return currentIndex > 0;
    }

    /**
     * Moves to the next panel if there is one.
     */
    public void nextPanel() {
        if (hasNextPanel()) {
            currentIndex++;
        }
    }

    /**
     * Moves to the previous panel if there is one.
     */
    public void previousPanel() {
        if (hasPreviousPanel()) {
            currentIndex--;
        }
    }

    private boolean isLeftToRight() {
        return (direction & 1) != 0;
    }

    private boolean isHorizontal() {
        return (direction & 2) != 0;
    }

    private boolean isPageFixed(int pageNo) {
        // Out-of-range or not-yet-loaded pages count as not fixed.
        if (pageFixedFlags == null || pageNo >= pageFixedFlags.length || pageNo < 0) {
            return false;
        }
        return pageFixedFlags[pageNo];
    }
}
