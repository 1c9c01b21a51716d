/*
 * Produces named widget descriptions of the reading content panel. collectWidgetNames lists a name
 * for each bound of each page element, decorator id, tap region, selection handle, annotation,
 * indicator, the preview window and each clickable element; getWidgetData or
 * getAccessibleWidgetData later turn one such name back into a widget data object with bounds,
 * states and properties. Names are dot-separated: the first token chooses a branch, and later
 * tokens carry indices into the screen's element array, the viewport's annotation list or the
 * caller's element list. Because those indices are positions, a name should be resolved against
 * the same screen info, element list and annotations it was listed from. The class holds no state
 * of its own; private helpers pick a builder by book type, describe book metadata and work out
 * whether previous and next pages are available.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.impl.ASRHelpTextIdSaver;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.todo.ErlUtil;
import com.amazon.ebook.booklet.reader.impl.ui.UserNotesElement;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.SelectionController;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.SelectionHandle;
import com.amazon.ebook.booklet.reader.preview.PreviewWindowManager;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.IndicatorWidgetData;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * A helper to create widget data for the widgets shown on the ContentPanel
 */
public final class ContentPanelWidgetDataHelper {

    /**
     * Base name of the resource bundle whose "header.height" entry both element builders add to an
     * element's y position; the entry is cast to Integer when read.
     */
    private static final String periodicalResourcesBundle = "com.amazon.ebook.booklet.periodicals.ui.resources.PeriodicalReadingPaneResources";
    /** lookup matcher for the english language. */
    private static final LookupMatcher englishLookupMatcher = new LookupMatcher("en");
    
    /**
     * Private and empty so the helper is never instantiated; every member is static and nothing is
     * kept between calls.
     */
    private ContentPanelWidgetDataHelper() {
        
    }
    
    /**
     * method to collect all the widgets corresponding to the TestModes
     * 
     * @param screenInfo
     *            - the screen info object
     * @param readerSDK
     *            - the reader sdk
     * @param linkAction
     *            - the link action
     * @param selectionController
     *            - the selection controller
     * @param elementList
     *            - the list of elements
     * @return the list of all supported widget names
     */
    public static List collectWidgetNames(ScreenInfo screenInfo, ReaderSDKImpl readerSDK, AbstractAction linkAction,
            SelectionController selectionController, List elementList) {
        // Names are collected in a fixed order: ASR metadata, element bounds, decorators, tap
        // regions, optional buttons and metadata, selection handles, annotations, indicators, the
        // preview window and clickable elements. A new list is built on each call, and it always
        // starts with "ASR_Metadata".
        Element[] elements = screenInfo.getElements();
        List widgetNames = new ArrayList();

        // ASR metadata widget.
        widgetNames.add("ASR_Metadata");

        // Adds the widget list for the presentation and interaction model.
        for (int i = 0; i < elements.length; i++) {
            // One name per bound, with the element and bound indices embedded. For example,
            // element 2 with three bounds yields Element.2.Bound.0, Element.2.Bound.1 and
            // Element.2.Bound.2; getWidgetData splits these back into four tokens and reads tokens
            // 1 and 3 as the indices.
            for (int j = 0; j < elements[i].getBoundCount(); j++) {
                StringBuffer elementBoundID = new StringBuffer("Element");
                elementBoundID.append(".").append(i).append(".").append("Bound").append(".").append(j);
                widgetNames.add(elementBoundID.toString());
            }
        }
        
        // Add decorator element names.
        Element[] decoratorElements = screenInfo.getDecoratorElements();
        for (int i = 0; i < decoratorElements.length; i++) {
            // Decorator names come from the decorator elements themselves. Null lists are skipped
            // and empty ids are dropped, so no bare "DecoratorElement." name is produced;
            // getWidgetData resolves these names by asking each decorator in turn for the id after
            // the prefix.
            List autoTestIds = decoratorElements[i].getWidgetNames();
            if(autoTestIds != null) {
                for(Iterator autoTestIdIt = autoTestIds.iterator(); autoTestIdIt.hasNext();) {
                    String autoTestId = (String) autoTestIdIt.next();
                    if(StringUtil.isNotEmpty(autoTestId)) {
                        widgetNames.add(new StringBuffer("DecoratorElement.").append(autoTestId).toString());
                    }
                }
            }
        }

        // Adds
        // 1. Next page regions
        // 2. previous page regions
        // 3. Menu regions
        // 4. footer regions
        widgetNames.add("Tap_Region.Previous");
        widgetNames.add("Tap_Region.Next");
        widgetNames.add("Tap_Region.Chrome");
        widgetNames.add("Tap_Region.Bookmark");
        // The footer region is listed only when a link action is supplied. The four regions above
        // are listed unconditionally, even when getWidgetData later leaves some of their edges at
        // -1.
        if (linkAction != null) {
            widgetNames.add("Tap_Region.Footer");
        }
        // The close button is listed only while a table viewer is open; its bounds come from
        // resource bundle entries, not from the viewer itself.
        if (DataTablesUtil.isTableViewerOpen()) {
            widgetNames.add("TableViewerCloseButton");
        }
        // Book metadata is always listed; getWidgetData turns it into a key/value widget.
        widgetNames.add("BookMetadata.Info");

        // Add Selection handle.
        SelectionHandle selectionStartHandle = selectionController.getStartHandle();
        SelectionHandle selectionEndHandle = selectionController.getEndHandle();

        // A handle is listed only if it exists, has a location and is reported visible by the
        // controller. getWidgetData does not repeat these checks, so the name should be resolved
        // while the handle is still present.
        if (selectionStartHandle != null && selectionStartHandle.getLocation() != null
                && selectionController.isStartHandleVisible()) {
            widgetNames.add("Selection_Handle.Start");
        }

        if (selectionEndHandle != null && selectionEndHandle.getLocation() != null
                && selectionController.isEndHandleVisible()) {
            widgetNames.add("Selection_Handle.End");
        }

        // Adds
        // 1. User notes

        List annotations = readerSDK.getAnnotationManager().getAnnotationProvider().getAnnotations(
                readerSDK.getCurrentDocument(), screenInfo.getViewport().getStartPosition(),
                screenInfo.getViewport().getEndPosition());
        
        // The annotations above come from a query on the document and the viewport's start and end
        // positions. getWidgetData runs the same query again to resolve these indices, so both
        // calls must see the same viewport and annotations for an index to name the same
        // annotation.
        int j = 0;
        // j counts only type-2 annotations, so NoteSuperScript indices are dense, while Annotation
        // indices follow the list position. For annotations of types 2, 0 and 2, the names are
        // NoteSuperScript.0, Annotation.0, Annotation.1, NoteSuperScript.1 and Annotation.2.
        for (int i = 0; i < annotations.size(); i++) {
            Annotation annotation = (Annotation) annotations.get(i);
            // Annotations of type 2 also get a note superscript widget.
            if (annotation.getType() == 2) {
                widgetNames.add("NoteSuperScript" + "." + j);
                j++;
            }
            widgetNames.add("Annotation" + "." + i);
        }

        // IndicatorManager
        if (readerSDK.getViewManager().isRightIndicatorShown()) {
            // Indicator names are the exact strings getWidgetData compares against, and each is
            // added only while the view manager reports that indicator shown.
            widgetNames.add("Indicators.Right_Indicator");
        }
        
        if (readerSDK.getViewManager().isBottomIndicatorShown()){
            widgetNames.add("Indicators.Bottom_Indicator");
        }
        
        // Preview Window
        PreviewWindowManager previewWindowManager = readerSDK.getContentController().getPreviewWindowManager();
        // The preview window is listed only when a manager exists and reports bounds, yet
        // getWidgetData still answers this name with a non-clickable placeholder when the manager
        // is null.
        if (previewWindowManager != null && previewWindowManager.getBounds() != null) {
            widgetNames.add("Preview.Window");
        }

        // Clickable Elements
        for (int i = 0; i < elementList.size(); i++) {
            // elementList holds the caller's clickable elements; elements whose widget name list
            // is empty add nothing.
            Element element = (Element) elementList.get(i);
            if (!element.getWidgetNames().isEmpty()) {
                // Elements of type 800 expose all of their widget names.
                if (ElementType.ZOOMABLE.equals(element.getElementType())) {
                    // Zoomable elements contribute their widget names unchanged and without a
                    // prefix, so getWidgetData finds them only in its final scan over elementList.
                    widgetNames.addAll(element.getWidgetNames());
                } else {
                    // Other elements contribute one name built from their first widget name and
                    // their index in elementList, for example ClickableElement.caption.4;
                    // getWidgetData parses the third token back as that index.
                    widgetNames.add("ClickableElement." + (String) element.getWidgetNames().get(0) + '.' + i);
                }
            }
        }
        return widgetNames;
    }

    /**
     * Delegates unchanged to collectWidgetNames with the same arguments.
     */
    public static List getWidgetNames(ScreenInfo screenInfo, ReaderSDKImpl readerSDK, AbstractAction linkAction,
            SelectionController selectionController, List elementList) {
        return collectWidgetNames(screenInfo, readerSDK, linkAction, selectionController, elementList);
    }

    /**
     * Delegates unchanged to getWidgetData with the same argument order.
     */
    public static UIWidgetData getWidgetInfo(ScreenInfo screenInfo, ReaderSDKImpl readerSDK, Log logger,
            String widgetName, boolean widgetLoadedState, List elementList, SelectionController selectionController,
            Rectangle controlScreenRect) {
        return getWidgetData(screenInfo, readerSDK, logger, widgetName, widgetLoadedState, elementList,
                selectionController, controlScreenRect);
    }

    /**
     * Delegates unchanged to getAccessibleWidgetData, passing yOrigin through for the y adjustment
     * of page elements.
     */
    public static AccessibleWidgetData getAccessibilityWidgetInfo(ScreenInfo screenInfo, ReaderSDKImpl readerSDK,
            Log logger, String widgetName, boolean widgetLoadedState, List elementList,
            SelectionController selectionController, Rectangle controlScreenRect, int yOrigin) {
        return getAccessibleWidgetData(screenInfo, readerSDK, logger, widgetName, widgetLoadedState, elementList,
                selectionController, controlScreenRect, yOrigin);
    }

    /**
     * Creates a widget data for the specified widget name.
     * 
     * @param screenInfo
     *            Screen info.
     * @param readerSDK
     *            Reader sdk.
     * @param widgetLoadedState
     *            Whether the widget is fully loaded.
     * @param widgetName
     *            Widget name.
     * @param logger
     *            Logger.
     * @param elementList
     *            List of clickable elements.
     * @param selectionController
     *            Selection controller.
     * @param controlScreenRect
     *            Control screen rect.
     * @return Widget data.
     */
    public static UIWidgetData getWidgetData(ScreenInfo screenInfo, ReaderSDKImpl readerSDK, Log logger,
            String widgetName, boolean widgetLoadedState, List elementList, SelectionController selectionController,
            Rectangle controlScreenRect) {
        // The name is split on '.', and the first token picks the branch; some branches compare
        // the whole name instead, such as "TableViewerCloseButton" and "Preview.Window". A name
        // that matches no branch, or that leaves a branch without a return, reaches the zoomable
        // element scan at the end and gets null if that scan also fails.
        String[] nameTokens = StringUtil.split(widgetName, '.');
        String widgetType = nameTokens[0];
        // Widget type = ASR_Metadata.
        if (widgetType.equals("ASR_Metadata")) {// mode 1
            // Creates uiWidgetdata.
            ReaderUIWidgetData uiWidgetData = new ReaderUIWidgetData(widgetName);
            ASRHelpTextIdSaver asrHelpTextIdSaver = readerSDK.getASRHelpTextIdSaver();
            // The help text id is set whenever the saver reports it enabled; unlike the accessible
            // variant, this version does not also require the periodical check to pass.
            if (asrHelpTextIdSaver.isHelpTextIdEnabled()) {
                uiWidgetData.setProperty("helpTextId", "readerHelpTextId");
            }
            // Previous and next navigation are both enabled exactly when the book passes the
            // periodical check; the landscape flag comes from the framework.
            boolean isPagingEnabled = isPeriodicalWidgetSupported(readerSDK);
            uiWidgetData.setNavigationState(isPagingEnabled, isPagingEnabled, FrameworkUtil.isLandscape(readerSDK));
            // Page availability properties are added on top of the navigation state;
            // applyPageAvailability returns the same object it was given.
            uiWidgetData = applyPageAvailability(uiWidgetData, readerSDK, screenInfo);
            return (UIWidgetData) uiWidgetData;
        }
        
        
        
        // Only the two exact indicator names return data. Any other Indicators name skips the
        // branches below and ends in the final scan.
        if (widgetType.equals("Indicators")) {
            if (widgetName.equals("Indicators.Right_Indicator")) {
                return new IndicatorWidgetData(widgetName, widgetName, readerSDK.getViewManager().getRightIndicator());
            } else if (widgetName.equals("Indicators.Bottom_Indicator")){
                return new IndicatorWidgetData(widgetName, widgetName, readerSDK.getViewManager().getBottomIndicator());
            }
        }
        
        // Widget type = Element(one of pageelementwidgets).
        else if (widgetType.equals("Element")) {
            int elementID = -1;
            int elementBoundID = -1;
            // A name like Element.3.Bound.0 gives exactly four tokens. The third token is not
            // checked, and any other token count is rejected with a warning.
            if (nameTokens.length != 4) {
                logger.warning("Improper format for the widget name");
                return null;
            }
            String elementIndex = nameTokens[1];
            String elementBoundIndex = nameTokens[3];
            try {
                // Both indices must be decimal integers; a parse failure is logged and returns
                // null instead of propagating.
                elementID = Integer.parseInt(elementIndex);
                elementBoundID = Integer.parseInt(elementBoundIndex);
            } catch (NumberFormatException nfe) {
                logger.warning("Unable to parse the index", nfe);
                return null;
            }
            Element[] elements = screenInfo.getElements();

            // elementID must be below elements.length and elementBoundID below getBoundCount().
            if (!(elements.length <= elementID || elements[elementID].getBoundCount() <= elementBoundID)) {
                String elementDescription = elements[elementID].getDescription();
                // An element with an empty description is still built, but it is flagged as not
                // supported.
                boolean isSuppotedElement = true;
                if (StringUtil.isEmpty(elementDescription)) {
                    isSuppotedElement = false;
                }
                // Creates new element or update the existing element using
                // latest
                // state data from the taskThread.

                
                PageElementWidgetData pageElementWidgetData;

                BookNavigator bookNavigator = readerSDK.getBookNavigator();
                // Search results may be null or empty; in that case search highlighting can only
                // come from the selection test further down.
                List searchResults = readerSDK.getContentController().getSearchResults();
                // The page scale comes from the content controller's page settings and goes into
                // the ten-argument builder; the accessible variant does not pass it.
                double pageScale = readerSDK.getContentController().getPageSettings().getPageScale();
                
                boolean isElementInViewport = false;
                boolean isElementHilighed = false;
                boolean isElementSearchHighlighted = false;
                
                isElementInViewport = bookNavigator.isInViewport(elements[elementID]);
                // The per-bound highlight array may be null; it is indexed by bound id near the
                // end only when present.
                boolean[] isBoundHilighted = bookNavigator.getBoundHighlights(elements[elementID]);
                // Results can hold search element wrappers or plain elements, and each is compared
                // by its bound at the same bound index, stopping at the first equal bound. An
                // entry of neither type leaves matchingElement as it was after the previous entry.
                if (searchResults != null && searchResults.size() > 0) {
                    Element matchingElement = null;
                    for (int i = 0; i < searchResults.size(); i++) {
                        if (searchResults.get(i) instanceof BookController.SearchElement) {
                            matchingElement = ((BookController.SearchElement) searchResults.get(i)).element;
                        } else if (searchResults.get(i) instanceof Element) {
                            matchingElement = (Element) searchResults.get(i);
                        }

                        // The bound index is checked against the match's bound count before
                        // getBound is called on the match.
                        if (matchingElement != null && elementBoundID < matchingElement.getBoundCount()) {
                            isElementSearchHighlighted = elements[elementID].getBound(elementBoundID).equals(
                                    matchingElement.getBound(elementBoundID));
                        }

                        if (isElementSearchHighlighted) {
                            break;
                        }
                    }
                }
                
                // Elements inside the current selection count as highlighted.
                if (!isElementSearchHighlighted) {

                    // This runs only when no search match was found. The element counts as
                    // highlighted if it starts at or after the selection start and ends at or
                    // before the selection end, so an element that only partly overlaps the
                    // selection is not counted.
                    if (bookNavigator.getSelectionStart() != null && bookNavigator.getSelectionEnd() != null) {
                        Position selectionStart = bookNavigator.getSelectionStart().getStartPosition();
                        Position selectionEnd = bookNavigator.getSelectionEnd().getEndPosition();
                        if (elements[elementID].getStartPosition().compareTo(selectionStart) >= 0
                                && elements[elementID].getEndPosition().compareTo(selectionEnd) <= 0) {
                            isElementSearchHighlighted = true;
                        }
                    }
                }

                // Highlight-all takes precedence. In single-element mode, the element is
                // highlighted if its index is the highlighted one, or if the screen has exactly
                // one element, whatever index is stored.
                if (bookNavigator.isHighlightingAllElements()) {
                    isElementHilighed = true;
                } else if (bookNavigator.isHighlightingSingleElement()) {
                    if (elements.length == 1 || bookNavigator.getHighlightedElementIndex() == elementID) {
                        isElementHilighed = true;
                    }
                }

                // The ten-argument factory is used so that the page scale and the three highlight
                // and viewport flags reach the widget data.
                pageElementWidgetData = createPageElementWidgetData(widgetName, elements, elementID, elementBoundID,
                        widgetLoadedState, pageScale, isElementHilighed, isElementInViewport, isElementSearchHighlighted,
                        isSuppotedElement, bookNavigator.getBook());

                // For Periodicals we need to update the y coordinate of the element
                if((bookNavigator.getBook().getMetadata().getContentType() == 2) ||
                  (bookNavigator.getBook().getMetadata().getContentType() == 1) || 
                  (bookNavigator.getBook().getMetadata().getContentType() == 3)) {
                    // The elements of a periodical are shifted by the navigation header,
                    // so its height is added to the element y-position
                    ResourceBundle bnd = ResourceBundle.getBundle(periodicalResourcesBundle);
                    // Worked example: a widget y of 100 with a header height of 40 becomes 140
                    // before the screen offset below is added.
                    int height = ((Integer)bnd.getObject("header.height")).intValue();
                    pageElementWidgetData.setWidgetYPosition(
                            new Integer(pageElementWidgetData.getWidgetYPosition().intValue()+height));
                } 

                if (readerSDK.getViewManager().getCaptureScreen() != null) {
                    // When a capture screen exists, the content panel's on-screen y is added,
                    // turning a panel-relative y into a screen y. With the panel at y 60, the 140
                    // above becomes 200; because this runs after the header shift, both offsets
                    // accumulate.
                    int y = readerSDK.getViewManager().getContentPanel().getLocationOnScreen().y;
                    int elementY = pageElementWidgetData.getWidgetYPosition().intValue();
                    int calculatedY = y+elementY;
                    pageElementWidgetData.setWidgetYPosition(new Integer(calculatedY));
                }

                // set the clickable state on basis of the content category.
                boolean isClickable = true;
                // Clickability is restricted only when the bound equals the overlay component's
                // bounds; every other bound stays clickable. For such a bound, category 1 makes it
                // clickable only while the element is highlighted, and category 2 makes it never
                // clickable.
                if (elements[elementID].getBound(elementBoundID).equals(
                        readerSDK.getViewManager().getOverlayComponent().getBounds())) {
                    int readingDirection = bookNavigator.getBook().getMetadata().getContentCategory();

                    // comics
                    if (readingDirection == 1) {
                        isClickable = isElementHilighed;
                        // children's books
                    } else if (readingDirection == 2) {
                        isClickable = false;
                    }
                }

                pageElementWidgetData.setClickable(Boolean.valueOf(isClickable));

                // When the navigator supplied per-bound highlights, the flag for this bound is set
                // on the data; without them, the highlight state is left as the builder made it.
                if (null != isBoundHilighted) {
                    pageElementWidgetData.setHighlighted(isBoundHilighted[elementBoundID]);
                }
                // Returns the pageElementWidgetData.
                return pageElementWidgetData;
            } else {
                logger.warning("Widget index is out of bounds");
                return null;
            }
        }
        // Widget type = Decorator Element
        else if ("DecoratorElement".equals(widgetType)) {
            // Only the token after the prefix is used as the id. Decorators are asked in order and
            // the first non-null answer wins; with no answer, the method falls through to the
            // final scan.
            String autoTestId = nameTokens[1];
            
            Element[] decoratorElements = screenInfo.getDecoratorElements();
            for (int i = 0; i < decoratorElements.length; i++) {
                UIWidgetData uiWidgetData = decoratorElements[i].getWidgetInfo(autoTestId);
                if(uiWidgetData != null) {
                    return uiWidgetData;
                }
            }
        } else if (widgetType.equals("Tap_Region")) {// mode2

            // Edges start at -1 and are returned unchanged by any path that does not set them.
            // Examples are Previous when none of its conditions holds, and an unknown region after
            // the warning.
            int left = -1, right = -1, top = -1, bottom = -1;
            String tapRegion = nameTokens[1];

            // If the region is Previous.
            if (tapRegion.equals("Previous")) {
                // Set the dimension for the previous page tap regions.
                if (readerSDK.getViewManager().isAnnotationSpineOpen() || !widgetLoadedState
                        || readerSDK.getBookNavigator().isPageTurnAvailable()) {
                    // Previous is sized only when the annotation spine is open, the widget is not
                    // yet loaded, or a page turn is available; otherwise all four edges stay -1.
                    // The side strip is 15% of the panel width.
                    float tapRegionOffSet = (float) .15;
                    // LTR
                    if (readerSDK.getCurrentDocument().isLeftToRight()) {
                        left = 0;
                        // For a 600 by 800 panel with left-to-right text, Previous spans x 0 to 90
                        // and y 160 to 800; right-to-left text moves it to x 510 to 600.
                        right = (int) (tapRegionOffSet * readerSDK.getViewManager().getContentPanel().getWidth());
                    }
                    // RTL
                    else {
                        left = (int) ((1 - tapRegionOffSet) * readerSDK.getViewManager().getContentPanel().getWidth());
                        right = readerSDK.getViewManager().getContentPanel().getWidth();
                    }
                    top = (int) ((new Float(.2)).floatValue() * readerSDK.getViewManager().getContentPanel().getHeight());
                    bottom = readerSDK.getViewManager().getContentPanel().getHeight();
                }
            }
            // If the region is Next.
            else if (tapRegion.equals("Next")) {
                // Set the dimension for the next page tap regions.
                left = 0;
                // Next always gets top and bottom, and left is reset to 0, even when this
                // condition fails; in that case right stays -1. When it holds, a 600-wide panel
                // gives x 90 to 600 for left-to-right text and x 0 to 510 for right-to-left,
                // mirroring Previous.
                if (readerSDK.getViewManager().isAnnotationSpineOpen() || !widgetLoadedState
                        || readerSDK.getBookNavigator().isPageTurnAvailable()) {
                    float tapRegionOffSet = (float) .15;
                    // LTR
                    if (readerSDK.getCurrentDocument().isLeftToRight()) {
                        left = (int) (tapRegionOffSet * readerSDK.getViewManager().getContentPanel().getWidth());
                        right = readerSDK.getViewManager().getContentPanel().getWidth();
                    }
                    // RTL
                    else {
                        left = 0;
                        right = (int) ((1 - tapRegionOffSet) * readerSDK.getViewManager().getContentPanel().getWidth());
                    }
                }
                // The band runs from 20% of the height down to the full height, the same vertical
                // band Previous uses.
                top = (int) ((new Float(.2)).floatValue() * readerSDK.getViewManager().getContentPanel().getHeight());
                bottom = readerSDK.getViewManager().getContentPanel().getHeight();
            }
            // If the region is Chrome.
            else if (tapRegion.equals("Chrome")) {
                // Set the dimension for the chrome tap regions.
                top = 0;
                left = 0;
                right = readerSDK.getViewManager().getContentPanel().getWidth();
                // Chrome covers the full width and the top 20% of the height, so an 800-high panel
                // gives y 0 to 160, exactly where the page-turn regions begin.
                bottom = (int) ((new Float(.2)).floatValue() * readerSDK.getViewManager().getContentPanel().getHeight());
            } else if (tapRegion.equals("Bookmark")) {
               
                // If the region is Bookmark. Periodicals get a tap zone without bounds.
                int bookType = readerSDK.getBookNavigator().getBook().getMetadata().getContentType();
                
                // Books of any other content type use the caller's control screen rectangle as the
                // zone; content types 1, 2 and 3 fall through to the -1 edges below.
                if(!((bookType == 2) ||
                   (bookType == 1) ||
                   (bookType == 3))) {
                    return new TapZoneWidgetData(widgetName, controlScreenRect);
                }
            } else {
                // An unknown region is only logged; the zone below is still returned with the
                // initial -1 edges.
                logger.warning("Incorrect widget type");
            }
            return new TapZoneWidgetData(widgetName, left, top, right, bottom);
        } else if ("TableViewerCloseButton".equals(widgetName)) {
            // Location and size come from the reader resource bundle: the top-left point for the
            // current orientation plus the icon's width and height. A point of (500, 20) with a 40
            // by 40 icon gives a zone from (500, 20) to (540, 60).
            ResourceBundle bnd = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
            ImageIcon closebutton = (ImageIcon) bnd.getObject("viewer.closebutton.icon");

            Point closebuttonLocationTopLeft;

            boolean isLandscape = FrameworkUtil.isLandscape(readerSDK);
            if (isLandscape) {
                closebuttonLocationTopLeft = (Point) bnd
                        .getObject("viewer.closebutton.icon.landscape.point.topLeft");
            } else {
                closebuttonLocationTopLeft = (Point) bnd
                        .getObject("viewer.closebutton.icon.portrait.point.topLeft");
            }

            return new TapZoneWidgetData(widgetName, closebuttonLocationTopLeft.x, closebuttonLocationTopLeft.y,
                    closebuttonLocationTopLeft.x + closebutton.getIconWidth(), closebuttonLocationTopLeft.y
                            + closebutton.getIconHeight());
        } else if ((widgetType.equals("Annotation")) || widgetType.equals("NoteSuperScript")) {
            List annotations;
            int id = -1;
            // The viewport query from collectWidgetNames is repeated here. The bound check below
            // uses this list's size even for NoteSuperScript names, whose index is then looked up
            // among the UserNotesElement entries of elementList instead.
            annotations = readerSDK.getAnnotationManager().getAnnotationProvider().getAnnotations(
                    readerSDK.getCurrentDocument(), screenInfo.getViewport().getStartPosition(),
                    screenInfo.getViewport().getEndPosition());

            String annotationIndex = nameTokens[1];
            try {
                // A non-numeric index is logged and returns null.
                id = Integer.parseInt(annotationIndex);
            } catch (NumberFormatException nfe) {
                logger.warning("Unable to parse the index", nfe);
                return null;
            }
            // id must be below the list size; an id equal to or above it is logged and returns
            // null.
            if (!(annotations.size() <= id)) {
                if (widgetType.equals("NoteSuperScript")) {
                    return createNoteElementWidgetData(widgetName, elementList, id);
                } else {
                    // Type 0 annotations also get the control screen rectangle; annotations of
                    // other types are built from the annotation and screen info alone.
                    if (((Annotation) annotations.get(id)).getType() == 0) {
                        return new AnnotationWidgetData(widgetName, (Annotation) annotations.get(id),
                                screenInfo, controlScreenRect);
                    } else {
                        return new AnnotationWidgetData(widgetName, (Annotation) annotations.get(id),
                                screenInfo);
                    }
                }
            } else {
                logger.warning("Widget index is out of bounds");
                return null;
            }

        } else if (widgetType.equals("Selection_Handle")) { // Mode5
            SelectionHandle selectionHandle = null;
            ReaderUIWidgetData uiWidgetData = new ReaderUIWidgetData(widgetName);
            // Only Start and End are accepted; any other second token logs a type message and
            // returns null.
            if (nameTokens[1].equals("Start")) {
                selectionHandle = selectionController.getStartHandle();
            } else if (nameTokens[1].equals("End")) {
                selectionHandle = selectionController.getEndHandle();
            } else {
                logger.warning(WidgetUtils.incorrectTypeMessage("Start or End", nameTokens[1]));
                return null;
            }

            // Bounds come straight from the handle; unlike collectWidgetNames, no location or
            // visibility check is made here.
            uiWidgetData.setWidgetBounds(selectionHandle.getHandleBounds());
            return (UIWidgetData) uiWidgetData;

        } else if (widgetType.equals("BookMetadata")) {
            Book book = readerSDK.getBookNavigator().getBook();
            BookMetadata metadata = book.getMetadata();
            String title = metadata.getTitle();
            // Builds a key/value widget titled with the book title; each put below adds one named
            // property.
            GenericWidgetData bookInfo = new GenericWidgetData(widgetName, title);

            // Book type.
            bookInfo.put("Book_Type", getBookTypeName(book));
            // Content Type
            bookInfo.put("Content_Type", ReaderUtils.getContentTypeName(book.getMetadata().getContentType()));
            // Document language
            bookInfo.put("Book_Language", readerSDK.getBookLanguage());
            // Content Type metadata.
            bookInfo.put("Content_Type_Metadata", getBookCategoryName(book));
            // ASIN
            bookInfo.put("Asin", metadata.getASIN());
            // Orientation lock.
            bookInfo.put("Orientation_Lock", metadata.getOrientationLock());
            // Book start position.
            bookInfo.put("Book_Start_Position", new Integer(getBookStartPosition(book)));
            // Book end position.
            bookInfo.put("Book_End_Position", new Integer(getBookEndPosition(book)));

            // Font family is looked up for the book language, and line spacing comes from the same
            // preferences. Margins reports the larger of the horizontal and vertical margins, so
            // 20 and 30 give 30.
            FontPreferences preferences = readerSDK.getViewManager().getFontPreferences();
            // The content category is read here as directionBit. Type 3 books and categories 1 and
            // 2 report the page scale as a Double; all others report the font size as an Integer,
            // under the same Zoom_Level key.
            int directionBit = book.getMetadata().getContentCategory();
            // NOTE: PDF, comics and children's books report the page scale instead of the font size.
            if (book.getType() == 3 || directionBit == 2 || directionBit == 1) {
                // Page scale.
                bookInfo.put("Zoom_Level", new Double(readerSDK.getContentController().getPageSettings().getPageScale()));
            } else {
                // Font size.
                bookInfo.put("Zoom_Level", new Integer(preferences.getFontSize()));
            }
            // Font family.
            bookInfo.put("FontFamily", preferences.getFontFamily(readerSDK.getBookLanguage()));
            // Line Spacing
            bookInfo.put("LineSpacing", new Integer(preferences.getLineSpacing()));
            // Margins
            bookInfo.put("Margins", new Integer(Math.max(readerSDK.getViewManager().getHorizontalMargin(),
                    readerSDK.getViewManager().getVerticalMargin())));
            return (UIWidgetData) bookInfo;
        } else if(widgetName.equals("Preview.Window")) {
            PreviewWindowManager previewWindowManager = readerSDK.getContentController().getPreviewWindowManager();
            // A missing manager still yields a named placeholder, marked neither clickable nor
            // highlighted, so the name resolves even though collectWidgetNames lists it only when
            // a manager with bounds exists.
            if(previewWindowManager == null) {
                ReaderUIWidgetData uiWidgetData = new ReaderUIWidgetData("Preview.Window");
                uiWidgetData.setClickable(Boolean.FALSE);
                uiWidgetData.setHighlighted(Boolean.FALSE);
                return (UIWidgetData) uiWidgetData;
            } else {
                return new PreviewWindowWidgetData("Preview.Window", previewWindowManager);
            }
        } else if(widgetType.equals("ClickableElement")) {
            // The third token is the index into elementList written by collectWidgetNames; the
            // element builds its own data from the full name.
            Element element = (Element) elementList.get(Integer.parseInt(nameTokens[2]));
            return element.getWidgetInfo(widgetName);
        }

        // Final scan for zoomable elements, whose names were added without a prefix; the first
        // element listing an exactly equal name builds the data.
        for (int i = 0; i < elementList.size(); i++) {
            Element element = (Element) elementList.get(i);
            if (!element.getWidgetNames().isEmpty()) {
                if (ElementType.ZOOMABLE.equals(element.getElementType())) {
                    for (Iterator iter = element.getWidgetNames().iterator(); iter.hasNext();) {
                        String autoTestId = (String) iter.next();
                        if (autoTestId.equals(widgetName)) {
                            return element.getWidgetInfo(widgetName);
                        }
                    }
                }
            }
        }

        // Reached for any name that no branch returned data for, including unmatched indicator
        // names and decorator ids.
        logger.warning("Improper format for the widget name: " + widgetName);
        return null;
    }

    /**
     * Returns the Accessibility WidgetInfo object for the given widget name.
     * 
     * @param screenInfo
     *        - the screen info object
     * @param readerSDK
     *        - the reader sdk
     * @param widgetLoadedState
     *        - the loaded state of the widget
     * @param widgetName
     *        - the widget name
     * @param logger
     *        - logger to log appropriate statements/exceptions
     * @param elementList
     *        - the list of presentation elements
     * @param selectionController
     *        - the selection controller
     * @param controlScreenRect
     *        - the rectangle of the screen capture
     * @param yOrigin
     *        - the y coordinate of the screen from where capture was requested
     * @return the accessible widget info object
     */
    public static AccessibleWidgetData getAccessibleWidgetData(ScreenInfo screenInfo, ReaderSDKImpl readerSDK,
            Log logger, String widgetName, boolean widgetLoadedState, List elementList,
            SelectionController selectionController, Rectangle controlScreenRect, int yOrigin) {
        // Uses the same dispatch as getWidgetData but handles only three kinds: ASR metadata, page
        // element bounds, and zoomable elements that also implement
        // MultipleAccessibilityWidgetData. Unknown names get an empty ReaderUIWidgetData instead
        // of null.
        String[] nameTokens = StringUtil.split(widgetName, '.');
        String widgetType = nameTokens[0];
        // Widget type = ASR_Metadata.
        if (widgetType.equals("ASR_Metadata")) {// mode 1
            ReaderUIWidgetData uiWidgetData = new ReaderUIWidgetData(widgetName);
            ASRHelpTextIdSaver asrHelpTextIdSaver = readerSDK.getASRHelpTextIdSaver();
            boolean isPagingEnabled = isPeriodicalWidgetSupported(readerSDK);
            // Here the help text id is set only when it is enabled and the book also passes the
            // periodical check.
            if (asrHelpTextIdSaver.isHelpTextIdEnabled() && isPagingEnabled) {
                uiWidgetData.setProperty("helpTextId", "readerHelpTextId");
            }
            uiWidgetData.setNavigationState(isPagingEnabled, isPagingEnabled, FrameworkUtil.isLandscape(readerSDK));
            uiWidgetData = applyPageAvailability(uiWidgetData, readerSDK, screenInfo);
            return (AccessibleWidgetData) uiWidgetData;
        }
        
        else if (widgetType.equals("Element")) {
            int elementID = -1;
            int elementBoundID = -1;
            if (nameTokens.length != 4) {
                logger.warning("Improper format for the widget name");
                return null;
            }
            String elementIndex = nameTokens[1];
            String elementBoundIndex = nameTokens[3];
            try {
                elementID = Integer.parseInt(elementIndex);
                elementBoundID = Integer.parseInt(elementBoundIndex);
            } catch (NumberFormatException nfe) {
                logger.warning("Unable to parse the index", nfe);
                return null;
            }

            Element[] elements = screenInfo.getElements();
            // Same index checks as getWidgetData; out-of-range indices are logged and return null.
            if (!(elements.length <= elementID || elements[elementID].getBoundCount() <= elementBoundID)) {
                String elementDescription = elements[elementID].getDescription();
                boolean isSupportedElement = true;
                if (StringUtil.isEmpty(elementDescription)) {
                    isSupportedElement = false;
                }
                PageElementWidgetData pageElementWidgetData;

                BookNavigator bookNavigator = readerSDK.getBookNavigator();
                boolean isElementInViewport = false;
                boolean isElementHilighed = false;
                // No search or selection highlighting is computed in this variant, only viewport
                // membership, the per-bound highlights and the element highlight used for
                // clickability.
                isElementInViewport = bookNavigator.isInViewport(elements[elementID]);
                boolean[] isBoundHilighted = bookNavigator.getBoundHighlights(elements[elementID]);

                if (bookNavigator.isHighlightingAllElements()) {
                    isElementHilighed = true;
                } else if (bookNavigator.isHighlightingSingleElement()) {
                    if (elements.length == 1 || bookNavigator.getHighlightedElementIndex() == elementID) {
                        isElementHilighed = true;
                    }
                }

                // The seven-argument factory is used, so no page scale or highlight and viewport
                // flags are passed to the builder.
                pageElementWidgetData = createPageElementWidgetData(widgetName, elements, elementID, elementBoundID,
                        widgetLoadedState, isSupportedElement, bookNavigator.getBook());
                // For Periodicals we need to update the y coordinate of the element
                if((bookNavigator.getBook().getMetadata().getContentType() == 2) ||
                  (bookNavigator.getBook().getMetadata().getContentType() == 1) || 
                  (bookNavigator.getBook().getMetadata().getContentType() == 3)) {
                    // The elements of a periodical are shifted by the navigation header,
                    // so its height is added to the element y-position
                    ResourceBundle bnd = ResourceBundle.getBundle(periodicalResourcesBundle);
                    int height = ((Integer)bnd.getObject("header.height")).intValue();
                    pageElementWidgetData.setWidgetYPosition(
                            new Integer(pageElementWidgetData.getWidgetYPosition().intValue()+height));
                }
                if (readerSDK.getViewManager().getCaptureScreen() != null) {
                    // The caller's yOrigin takes the place of the content panel's on-screen y used
                    // by getWidgetData; with a yOrigin of 60 and a shifted y of 140, the result is
                    // 200.
                    int y = yOrigin;
                    int elementY = pageElementWidgetData.getWidgetYPosition().intValue();
                    int calculatedY = y + elementY;
                    pageElementWidgetData.setWidgetYPosition(new Integer(calculatedY));
                }

                // set the clickable state on basis of the content category.
                boolean isClickable = true;
                // Same clickability rule as getWidgetData: only a bound equal to the overlay
                // bounds is restricted by content category.
                if (elements[elementID].getBound(elementBoundID).equals(
                        readerSDK.getViewManager().getOverlayComponent().getBounds())) {
                    int readingDirection = bookNavigator.getBook().getMetadata().getContentCategory();

                    // comics
                    if (readingDirection == 1) {
                        isClickable = isElementHilighed;
                        // children's books
                    } else if (readingDirection == 2) {
                        isClickable = false;
                    }
                }

                pageElementWidgetData.setClickable(Boolean.valueOf(isClickable));
                if (null != isBoundHilighted) {
                    pageElementWidgetData.setHighlighted(isBoundHilighted[elementBoundID]);
                }
                return pageElementWidgetData;
            } else {
                logger.warning("Widget index is out of bounds");
                return null;
            }
        } else {
            // Only zoomable elements that implement the multiple-accessibility interface are
            // searched. Names are read through that interface, and the first exact match returns
            // its accessibility info.
            for (int i = 0; i < elementList.size(); i++) {
                Element element = (Element) elementList.get(i);
                if (!element.getWidgetNames().isEmpty()) {
                    if (ElementType.ZOOMABLE.equals(element.getElementType())) {
                        if (element instanceof MultipleAccessibilityWidgetData) {
                            MultipleAccessibilityWidgetData accessibleElement = (MultipleAccessibilityWidgetData) element;
                            for (Iterator iter = accessibleElement.getWidgetNames().iterator(); iter.hasNext();) {
                                String autoTestId = (String) iter.next();
                                if (autoTestId.equals(widgetName)) {
                                    return accessibleElement.getAccessibilityWidgetInfo(widgetName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fallback for names that no branch resolved: a bare widget data object carrying only the
        // name.
        return new ReaderUIWidgetData(widgetName);
    }

    /**
     * Create a new instance of <code>PageElementWidgetData</code> depending on the type of
     * book type.
     * 
     * @param texAutoTestId
     *            Widget name.
     * @param elements
     *            Element to which this widget belongs.
     * @param elementId
     *            Element id.
     * @param boundId
     *            Bound id.
     * @param isWidgetLoaded
     *            If this widget is fully loaded.
     * @param pageScale
     *            Page scale.
     * @param isHighlightedOnPage
     *            The element is highlighted.
     * @param isWithinViewPort
     *            whether the element is view port
     * @param isSearchHighlighted
     *            if the element is search highlighted
     * @param isSupportingElement
     *            whether it is supporting element
     * @param book
     *            Book.
     * @return <code>PageElementWidgetData</code>.
     */
    private static PageElementWidgetData createPageElementWidgetData(String texAutoTestId, Element[] elements,
            int elementId, int boundId, boolean isWidgetLoaded, double pageScale, boolean isHighlightedOnPage,
            boolean isWithinViewPort, boolean isSearchHighlighted, boolean isSupportingElement, Book book) {
        // A null book gets the generic data. Otherwise, book types 0 and 2 (Mobi7 and Topaz in
        // getBookTypeName) get MobiTopazElementWidgetData, types 1 and 4 (Mobi8 and YJ) get
        // HtmlYJElementWidgetData, and every other type, including 3 (PDF), gets the generic
        // class.
        if (book == null) {
            return new PageElementWidgetData(texAutoTestId, elements, elementId, boundId, isWidgetLoaded, pageScale,
                    isHighlightedOnPage, isWithinViewPort, isSearchHighlighted, isSupportingElement);
        }
        switch (book.getType()) {
            case 0:
            case 2:
                return new MobiTopazElementWidgetData(texAutoTestId, elements, elementId, boundId, isWidgetLoaded,
                        pageScale, isHighlightedOnPage, isWithinViewPort, isSearchHighlighted, isSupportingElement);
            case 1:
            case 4:
                return new HtmlYJElementWidgetData(texAutoTestId, elements, elementId, boundId, isWidgetLoaded,
                        pageScale, isHighlightedOnPage, isWithinViewPort, isSearchHighlighted, isSupportingElement);
            default:
                return new PageElementWidgetData(texAutoTestId, elements, elementId, boundId, isWidgetLoaded,
                        pageScale, isHighlightedOnPage, isWithinViewPort, isSearchHighlighted, isSupportingElement);
        }
    }

    /**
     * Create a new instance of <code>PageElementWidgetData</code> depending on the type of
     * book type.
     * 
     * @param textElementId
     *            Widget name.
     * @param elements
     *            Element to which this widget belongs.
     * @param elementId
     *            Element id.
     * @param boundId
     *            Bound id.
     * @param isWidgetLoaded
     *            If this widget is fully loaded.
     * @param isSupportingElement
     *            Whether it is supporting element.
     * @param book
     *            Book.
     * @return <code>PageElementWidgetData</code>.
     */
    private static PageElementWidgetData createPageElementWidgetData(String textElementId, Element[] elements,
            int elementId, int boundId, boolean isWidgetLoaded, boolean isSupportingElement, Book book) {
        // Same type dispatch as the ten-argument factory, but the builders receive only the name,
        // the elements, both indices, the load state and the support flag.
        if (book == null) {
            return new PageElementWidgetData(textElementId, elements, elementId, boundId, isWidgetLoaded,
                    isSupportingElement);
        }
        switch (book.getType()) {
            case 0:
            case 2:
                return new MobiTopazElementWidgetData(textElementId, elements, elementId, boundId, isWidgetLoaded,
                        isSupportingElement);
            case 1:
            case 4:
                return new HtmlYJElementWidgetData(textElementId, elements, elementId, boundId, isWidgetLoaded,
                        isSupportingElement);
            default:
                return new PageElementWidgetData(textElementId, elements, elementId, boundId, isWidgetLoaded,
                        isSupportingElement);
        }
    }

    /**
     * Create a new instance of <code>AnnotationElementWidgetData</code>.
     * 
     * @param texAutoTestId
     *            Widget name.
     * @param elementList
     *            Element list.
     * @param notesIndex
     *            Notes index.
     * @return <code>AnnotationElementWidgetData</code>, or null if there is no such note.
     */
    private static AnnotationElementWidgetData createNoteElementWidgetData(String texAutoTestId, List elementList,
            int notesIndex) {
        // index counts only UserNotesElement entries, so notesIndex n selects the n-th note
        // element in elementList and skips other kinds. For [note, other, note] and notesIndex 1,
        // the third entry is used; when there are fewer note elements, the result is null.
        int index = 0;
        for (int i = 0; i < elementList.size(); i++) {
            if (elementList.get(i) instanceof UserNotesElement) {
                if (index == notesIndex) {
                    UserNotesElement element = (UserNotesElement) elementList.get(i);
                    // The element's annotation is cast to Note; the note number becomes a label
                    // string and the note text becomes the value.
                    Note note = (Note) element.getAnnotation();
                    AnnotationElementWidgetData annotationWidgetData = new AnnotationElementWidgetData(texAutoTestId,
                            element, 0, note.getType(), true, null, String.valueOf(note.getNumber()));
                    annotationWidgetData.setValue(note.getText());
                    return annotationWidgetData;
                } else {
                    index++;
                }
            }
        }
        return null;
    }

    /**
     * Maps book type codes to names; -1 and any code not listed give "Invalid".
     */
    private static String getBookTypeName(Book book) {
        switch (book.getType()) {
            case -1:
                return "Invalid";
            case 0:
                return "Mobi7";
            case 1:
                return "Mobi8";
            case 2:
                return "Topaz";
            case 3:
                return "PDF";
            case 4:
                return "YJ";
        }
        return "Invalid";
    }

    /**
     * Get the book content metadata.
     * 
     * @param book
     *            the book
     * @return the name of the content category
     */
    private static String getBookCategoryName(Book book) {
        // Category 0 maps to None, 1 to Comic, 2 to Children, and any other value to Unknown.
        String bookType = null;
        switch (book.getMetadata().getContentCategory()) {
            case 0:
                bookType = "None";
                break;
            case 1:
                bookType = "Comic";
                break;
            case 2:
                bookType = "Children";
                break;
            default:
                bookType = "Unknown";
                break;
        }
        return bookType;
    }

    /**
     * Get the book start position.
     * 
     * @param book
     *            the book
     * @return the start position, or -1 if none is known
     */
    private static int getBookStartPosition(Book book) {
        // The initial position wins only when it is set and above zero; otherwise the start
        // position is used, even if its value is zero. For an initial position of 0 and a start of
        // 120, the result is 120.
        Position startPosition = book.getInitialPosition();
        Position openPosition = book.getStartPosition();
        if (startPosition != null && startPosition.getIntValue() > 0) {
            return startPosition.getIntValue();
        } else if (openPosition != null) {
            return openPosition.getIntValue();
        }
        return -1;
    }

    /**
     * Get the book end position
     * 
     * @param book
     *            the book
     * @return the end position, or -1 if none is known
     */
    private static int getBookEndPosition(Book book) {
        // The stored end reading location is preferred when it has a position; otherwise the
        // book's end position is used, and -1 is returned when neither exists.
        EndReadingLocation erl = ErlUtil.readEndReadingLocation(book);
        if (erl != null && erl.getPosition() != null) {
            return erl.getPosition().getIntValue();
        } else if (book.getEndPosition() != null) {
            return book.getEndPosition().getIntValue();
        }
        return -1;
    }

    /**
     * @param readerSDK 
     *            the reader sdk
     * @return true if the book is a periodical (content type 5) whose language is found by the english lookup
     *         matcher, is neither a comic nor a children's book, is not fixed layout and is a Mobi7, Mobi8 or YJ book.
     */
    public static boolean isPeriodicalWidgetSupported(ReaderSDK readerSDK) {
        // Every link of the SDK, navigator, book and metadata chain is null-checked first. Any
        // null gives false, as does any content type other than 5.
        if (readerSDK != null && readerSDK.getBookNavigator() != null && readerSDK.getBookNavigator().getBook() != null
                && readerSDK.getBookNavigator().getBook().getMetadata() != null) {
            Book book = readerSDK.getBookNavigator().getBook();
            
            if (book.getMetadata().getContentType() == 5) {
                // The language check runs before the category and layout checks; an empty lookup
                // result counts as no match.
                if (StringUtil.isEmpty(englishLookupMatcher.lookup(readerSDK.getBookLanguage()))) {
                    return false;
                }
                
                if(book.getMetadata().getContentCategory() == 2 || 
                   book.getMetadata().getContentCategory() == 1 || 
                   book.getMetadata().isFixedLayout()) {
                    return false;
                }
                
                // Only types 0, 1 and 4 pass; types 2 (Topaz), 3 (PDF) and -1 (Invalid) fail.
                int bookType = book.getType();
                switch (bookType) {
                case 0:
                case 1:
                case 4:
                    return true;
                default:
                    return false;
                }
            }
        }
        return false;
    }
    
    /**
     * Updates the isPreviousPageEnabled/isNextPageEnabled value of the given
     * widget data.
     * 
     * @param widgetData
     *            instance of {@link ReaderUIWidgetData}
     * @return the updated instance of the widget data
     */
    private static ReaderUIWidgetData applyPageAvailability(ReaderUIWidgetData widgetData, ReaderSDKImpl readerSDK, ScreenInfo screenInfo) {
        // Both pages are reported as available unless the navigator tells otherwise.
        widgetData.setProperty("Is_Previous_Page_Available", Boolean.TRUE);
        widgetData.setProperty("Is_Next_Page_Available", Boolean.TRUE);
        // Without a navigator, both properties stay TRUE. Otherwise, previous availability is
        // asked of the navigator only for type 4 books and stays TRUE for all others, while next
        // availability always goes through hasNextPage.
        if(readerSDK.getBookNavigator() == null) {
            return widgetData;
        }
        if (readerSDK.getBookNavigator().getBook() != null && 4 == readerSDK.getBookNavigator().getBook().getType()) {
            // YJ books ask the navigator for the previous page.
            widgetData.setProperty("Is_Previous_Page_Available",
                    Boolean.valueOf(readerSDK.getBookNavigator().hasPreviousPage()));
        }
        widgetData.setProperty("Is_Next_Page_Available", Boolean.valueOf(hasNextPage(readerSDK, screenInfo)));
        return widgetData;
    }
    
    /**
     * Returns whether next page exists for a book or not. For books other than YJ the page is
     * also unavailable when the last position of the book is already shown.
     */
    private static boolean hasNextPage(ReaderSDKImpl readerSdk, ScreenInfo scrInfo) {
        // A null SDK or navigator gives false. For type 4 books, or when the book is null, the
        // navigator's answer is returned as it is.
        if(readerSdk != null && readerSdk.getBookNavigator() != null) {
            boolean hasNextPage = readerSdk.getBookNavigator().hasNextPage();
            if(readerSdk.getBookNavigator().getBook() != null && 4 != readerSdk.getBookNavigator().getBook().getType()) {
                if(hasNextPage) {
                    Book book = readerSdk.getBookNavigator().getBook();
                    // For other books, a reported next page is still denied when the content end
                    // position, or the book end position if that is null, is shown or already
                    // behind the viewport. For a viewport from 100 to 200 and an end at 150, next
                    // is false.
                    Position position = (book.getContentEndPosition() != null) ? book.getContentEndPosition()
                            : book.getEndPosition();
                    return !isPositionInViewport(position, scrInfo);
                } else {
                    return hasNextPage;
                }
            } else {return hasNextPage;}
        } else {
            return false;
        }
    }
    
    /**
     * Returns true when start <= position <= end, and also when the viewport starts after the
     * position. Returns false when the position lies after the viewport end, or when the position,
     * screen info, viewport or either bound is null. For a viewport from 100 to 200, positions 150
     * and 50 give true and 250 gives false.
     */
    private static boolean isPositionInViewport(Position position, ScreenInfo scrInfo) {
        if(position != null && scrInfo != null) {
            Viewport viewport = scrInfo.getViewport();
            if(viewport != null) {
                Position start = viewport.getStartPosition();
                Position end = viewport.getEndPosition();
                if(start != null && end != null) {
                    if(start.compareTo(position) <= 0 && end.compareTo(position) >= 0) {
                        return true;
                    } else {
                        return start.compareTo(position) > 0;
                    }
                }
            }
        }
        return false;
    }
    
}
