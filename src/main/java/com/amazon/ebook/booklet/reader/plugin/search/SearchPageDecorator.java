/*
 * Page decorator that draws search hits on the reader page. On each paint, criticalSection
 * refreshes the book controller's highlights from the iterator adapter's current result. If those
 * highlights have selection handlers, it runs the handlers. Otherwise it paints the highlight
 * rectangles in XOR mode, shifted by any zoom offset. The first position of a result can carry a
 * handler that opens the annotations dialog for that element.
 */
package com.amazon.ebook.booklet.reader.plugin.search;

import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.SearchIteratorCurrentResult;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.SearchResultIteratorControllerAdapter;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationsSelectionDialogProvider;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.function.Consumer;

public class SearchPageDecorator implements PageDecorator {

    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchPluginResources";
    private ReaderSDK sdk;
    /**
     * The last result pushed to the controller, kept so the next update can tell whether the
     * result changed.
     */
    private volatile SearchIteratorCurrentResult currentResult;

    public SearchPageDecorator(ReaderSDK sdk) {
        super();
        this.sdk = sdk;

    }

    /**
     * Always false, and shouldDecorateViewPort delegates here, so both report no decoration.
     */
    public boolean shouldDecorate(Viewport viewport) {
        return false;
    }

    /**
     * Does nothing when the adapter or its current result is null, leaving the previous highlights
     * in place.
     */
    public void updateSearchHighlights() {
        final SearchResultIteratorControllerAdapter adapter = SearchResultIteratorControllerAdapter.getInstance();
        if (adapter != null && adapter.getCurrentResult() != null) {
            final SearchIteratorCurrentResult result = adapter.getCurrentResult();
            // The dialog handler is attached for the first result or for a notes result that differs from the previous one
            boolean clearHighlights = !(currentResult != null
                    && (!(result.searchResult instanceof NotesSearchResult)
                        || Objects.equals(result.searchResult, currentResult.searchResult)));
            // Stored before its positions are read, so the next call compares against this result.
            currentResult = result;
            List positions = currentResult.getPositions();
            Map onSelectHandlers = new HashMap<>();
            // Only the first position gets the dialog handler, and only when clearHighlights is
            // true.
            if (positions != null && !positions.isEmpty() && clearHighlights)
                onSelectHandlers.put(positions.get(0), (Consumer<Element>) this::openAnnotationsDialog);
            // Called on every update, with an empty handler map when no handler applies.
            sdk.getBookController().setSearchHighlights(currentResult.query, positions, onSelectHandlers);
        }
    }

    /**
     * If the provider cannot be built, the method returns without changing the selection or
     * showing anything.
     */
    private void openAnnotationsDialog(Element element) {
        AnnotationsSelectionDialogProvider provider;
        try {
            provider = new AnnotationsSelectionDialogProvider(sdk);
        } catch (BookException e) {
            return;
        }
        AnnotationsSelectionDialogProvider finalProvider = provider;
        // The selection starts and ends on the same element, and it is set before the dialog runs
        // so that setUseSelection(true) picks it up.
        sdk.getBookModel().setSelection(element, element);
        // The dialog is deferred through invokeLater, so it opens after the current paint pass,
        // and the display is refreshed once it is shown.
        sdk.invokeLater(() -> {
            finalProvider.setUseSelection(true);
            finalProvider.showDialog();
            sdk.getBookController().refreshDisplay();
        });
    }

    @Override
    public List criticalSection(ScreenInfo screenInfo, Graphics2D graphics2D, Rectangle rectangle, ElementList elementList) {
        final BookController controller = sdk.getBookController();
        updateSearchHighlights();
        final List highlightElements = controller.getSearchHighlights();
        if (highlightElements != null && !highlightElements.isEmpty()) {
            final Map<Element, Consumer<Element>> selectionControls = controller.getSelectionHandlers(highlightElements);
            if (selectionControls != null && !selectionControls.isEmpty()) {
                selectionControls.forEach((el, consumer) -> {
                    if (consumer != null)
                        consumer.accept(el);
                });
            } else {
                final ScreenInfo screenInfoState = sdk.getPageView().getScreenInfo();
                // Screen info comes from the page view rather than the screenInfo argument, and
                // painting is skipped when it is absent.
                if (screenInfoState == null) return null;
                final Viewport viewport = screenInfoState.getViewport();
                int xoff = 0;
                int yoff = 0;

                // Only a zoomed viewport shifts the boxes: a box at x=120 with an x offset of 40
                // is filled at x=80.
                if (viewport instanceof ZoomViewport) {
                    ZoomViewport zoomViewport = (ZoomViewport) viewport;

                    xoff = zoomViewport.getXOffset();
                    yoff = zoomViewport.getYOffset();
                }

                ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
                List<Rectangle> boxes = controller.getHighlightRectangles(highlightElements);
                // In XOR mode, filling with the search colour inverts the pixels beneath, so the
                // text under a highlight stays readable.
                graphics2D.setXORMode((Color) rb.getObject("search.color.xor"));
                graphics2D.setColor((Color) rb.getObject("search.color"));
                for (int i = 0; i < boxes.size(); i++) {
                    Rectangle r = boxes.get(i);
                    graphics2D.fillRect(r.x - xoff, r.y - yoff, r.width, r.height);
                }
                // Restores normal painting so that later drawing on the same Graphics2D is not
                // XORed.
                graphics2D.setPaintMode();
            }
        }
        return null;
    }

    public List decorateAnnotation(ScreenInfo vInfo, Graphics2D graphics, Rectangle clipRect, Annotation ann, ElementList renderModel) {
        return null;
    }

    public boolean isAnnotationDecorationEnabled() {
        return false;
    }

    public int getPriority() {
        return 0;
    }

    public boolean shouldDecorateViewPort(IViewPort viewPort) {
        return shouldDecorate((Viewport) viewPort);
    }
}
