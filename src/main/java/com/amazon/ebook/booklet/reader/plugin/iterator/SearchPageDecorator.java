/*
 * Paints the highlights for the active iterator controller's current result on every decorate
 * pass. refreshResult copies that result's search terms and occurrences into the book controller.
 * decorate then either runs the per-element actions the book controller reports, or XOR-fills the
 * bounding rectangles of the highlighted elements. The volatile lastResult carries state between
 * passes and decides whether the first occurrence gets the annotations-dialog action. That action
 * selects the element, then shows the dialog and refreshes highlights on a later SDK callback.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator;

import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorCurrentResult;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.ResultIteratorController;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationsSelectionDialogProvider;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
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

/**
 * A page decorator that highlights the results of an iterative search.
 */
public class SearchPageDecorator implements PageDecorator {

    /**
     * Resource bundle that supplies the two Color objects used when decorate paints the
     * rectangles.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorPluginResources"; //$NON-NLS-1$

    private ReaderSDK sdk;
    /**
     * Null until the first current result is seen; refreshResult both reads and replaces it.
     */
    private volatile IteratorCurrentResult lastResult;


    public SearchPageDecorator(ReaderSDK readerSdk) {
        sdk = readerSdk;
    }

    @Override
    public boolean shouldSkip(Viewport viewport) {
        // No viewport is skipped; shouldSkipViewPort also ends here.
        return false;
    }

    /**
     * Does nothing when there is no active controller or no current result, so lastResult and the
     * existing highlights stay unchanged.
     */
    public void refreshResult() {
        ResultIteratorController controller = ResultIteratorController.getActiveController();
        if (controller != null && controller.getCurrentResult() != null) {
            IteratorCurrentResult newCurrent = controller.getCurrentResult();
            // The annotations dialog is attached for the first result or when a different notes result is reached.
            boolean idCanChange = true;
            // Examples: no previous result gives true. Previous A followed by a different notes
            // result B gives true. Previous A followed by notes result A again gives false. Any
            // previous result followed by a result that is not a notes result gives false.
            if (lastResult != null && (!(newCurrent.result instanceof NotesSearchResult) || Objects.equals(newCurrent.result, lastResult.result))) {
                idCanChange = false;
            }
            // Stored before the occurrences are read, so the next call compares against this
            // result.
            lastResult = newCurrent;
            List<ResultOccurrence> results = lastResult.getOccurrences();
            // Keyed by position; at most one entry, for the first occurrence, is ever added. The
            // map stays empty otherwise but is still passed along.
            Map<Position, Consumer<Element>> clientDialogMap = new HashMap<>();

            if (results != null && !results.isEmpty()) {
                if (idCanChange) {
                    clientDialogMap.put(results.get(0).position, this::showAnnotationsDialog);
                }
            }
            // Called even when the occurrence list is null or empty, so the book controller always
            // receives the current terms.
            sdk.getBookController().setSearchHighlights(lastResult.searchTerms, results, clientDialogMap);
        }
    }

    private void showAnnotationsDialog(Element element) {
        AnnotationsSelectionDialogProvider dialogProvider;
        // If the provider cannot be built, the dialog is silently not shown for this element.
        try {
            dialogProvider = new AnnotationsSelectionDialogProvider(sdk);
        } catch (BookException e) {
            return;
        }

        AnnotationsSelectionDialogProvider finalizedDialogProvider = dialogProvider;
        // The element is selected as both start and end right away, while enabling and showing the
        // dialog are deferred.
        sdk.getSelectionManager().select(element, element);
        sdk.invokeLater(() -> {
                    finalizedDialogProvider.setEnabled(true);
                    finalizedDialogProvider.showDialog();
                    // Refresh the highlights once the dialog is shown
                    sdk.getBookController().refreshHighlights();
                }
        );
    }

    @Override
    public List decorate(ScreenInfo screenInfo, Graphics2D graphics, Rectangle textRect,
                    ElementList visibleElementList) {
        BookController searchHighlighter = sdk.getBookController();
        // Runs first so that the highlighted elements read next reflect the controller's current
        // result.
        refreshResult();
        List<Element> results = searchHighlighter.getHighlightedElements();
        if (results == null || results.isEmpty()) {
            return null;
        }
        // When any element has an action, every non-null action runs and nothing is painted on
        // this pass.
        Map<Element, Consumer> clientDialogElementMap = searchHighlighter.getElementActions(results);
        if (clientDialogElementMap != null && !clientDialogElementMap.isEmpty()) {
            clientDialogElementMap.forEach((existingElement, dialogDelegate) -> {
                if (dialogDelegate != null) {
                    dialogDelegate.accept(existingElement);
                }
            });
            return null;
        }
        // Uses the SDK's current screen info, not the screenInfo parameter; if that is missing,
        // nothing is painted.
        ScreenInfo currentScreenInfo = sdk.getViewManager().getScreenInfo();
        if (currentScreenInfo == null) {
            return null;
        }
        Viewport viewportToUse = currentScreenInfo.getViewport();
        int offsetX = 0;
        int offsetY = 0;
        // Zoomed views shift the drawing: a rectangle at x = 300 with an offsetX of 100 is filled
        // at x = 200.
        if (viewportToUse instanceof ZoomViewport) {
            ZoomViewport zoomViewport = (ZoomViewport) viewportToUse;
            offsetX = zoomViewport.getOffsetX();
            offsetY = zoomViewport.getOffsetY();
        }
        final ResourceBundle resource = ResourceBundle.getBundle(BUNDLE_NAME);
        List<Rectangle> rectangles = searchHighlighter.getBoundingRectangles(results);
        // XOR mode means a second fill over the same area restores the original pixels;
        // setPaintMode below returns the graphics to normal painting for later drawing.
        graphics.setXORMode((Color) resource.getObject("iterator.color.xor"));
        graphics.setColor((Color) resource.getObject("iterator.color"));
        for (Rectangle rectangle : rectangles) {
            graphics.fillRect(rectangle.x - offsetX, rectangle.y - offsetY, rectangle.width, rectangle.height);
        }
        graphics.setPaintMode();
        // Every path returns null; highlighting is done only by painting or by the element
        // actions.
        return null;
    }

    @Override
    public List decorateAnnotation(ScreenInfo screenInfo, Graphics2D graphics, Rectangle textRect,
                    Annotation annotation, ElementList visibleElementList) {
        return null;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean shouldSkipViewPort(IViewPort viewPort) {
        // The cast requires the given IViewPort to be a Viewport.
        return shouldSkip((Viewport) viewPort);
    }
}
