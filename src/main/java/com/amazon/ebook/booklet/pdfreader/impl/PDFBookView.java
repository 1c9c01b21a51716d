package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.DelayedScreenInfoManager;
import com.amazon.ebook.booklet.reader.common.screeninfo.LazyScreenInfoManager;
import com.amazon.ebook.booklet.reader.impl.NativeBookView;
import com.amazon.ebook.booklet.reader.impl.ui.ProgressBarImpl;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderPasswordDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.FramingViewer;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

public class PDFBookView extends BookView implements NativeBookView, FramingViewer {

    private static final Log LOG = Log.getLogger("PDFBookView"); //$NON-NLS-1$

    private static final double MIN_ZOOM = 1.0;

    // Controllers
    private PDFBookController controller;
    private LazyScreenInfoManager screenInfoManager;
    /** Set when the page must be laid out and rendered again (page, bounds or zoom changed). */
    private boolean viewDirty;

    private PDFBookNavigator navigator;

    // SDK things
    private PositionManager positionManager;

    // Drawing things
    private double zoomFactor = 1.0;
    private boolean powerSaving = false;
    private boolean passwordPending = false;
    private boolean elementsSuppressed = false;
    private PDFPageImage currentImage;
    private Rectangle viewBounds = new Rectangle(0, 0, 600, 800);
    private boolean drawEnabled = true;
    private PDFReflowView reflowView;
    private boolean fitToScreen = true;
    
    /**
     * Indicates whether the next screenUpate needs to be a force screen update
     * Note: we keep this around as false by default, to prevent the extra screen refresh at startup
     */
    private boolean needsRedraw = false;
    
    /**
     * These fields are static, so the last render key is shared by all PDFBookView instances and
     * not kept per view.
     */
    private static class RenderState {
        static long basePointer = 0;
        static int width = 0;
        static int height = 0;
        static int format = 0;
        static int stride = 0;
        public static void reset() {
            stride = 0;
            format = 0;
            height = 0;
            width = 0;
            basePointer = 0;
        }
        
        public static boolean matches(final long basePointer, final int width, final int height, final int format, final int stride) {
            return RenderState.basePointer == basePointer && RenderState.width == width && RenderState.height == height
                   && RenderState.format == format && RenderState.stride == stride;
        }
        
        public static void store(final long basePointer, final int width, final int height, final int format, final int stride) {
            RenderState.basePointer = basePointer;
            RenderState.width = width;
            RenderState.height = height;
            RenderState.format = format;
            RenderState.stride = stride;
        }
    }
    /**
     * Create the new book view
     *
     * @param controller the controller for the book
     */
    public PDFBookView(PDFBookController controller) {
        // The single-thread executor keeps element fetching and pre-rendering off the drawing path
        // and runs those jobs one at a time, in submit order. The constructor also clears the
        // shared render key, so a key stored by an earlier view does not suppress this view's
        // first hand-off to PDFModel.
        this.executor = Executors.newSingleThreadExecutor();
        this.controller = controller;
        this.navigator = (PDFBookNavigator) this.controller.getNavigator();
        this.viewDirty = true; // initialize to true so that when open opens at a reflowable page I get the reflowed page initially
        reflowView = new PDFReflowView(controller);
        screenInfoManager = new DelayedScreenInfoManager(new PDFScreenInfoFactory(), controller);
        
        // Resetting the rendering state here.
        RenderState.reset();
    }

    /**
     * Return our render view
     *
     * @return render view
     */
    public PDFReflowView getReflowView() {
        return reflowView;
    }

    /**
     * Are we in reflow mode?
     *
     * @return yes/no
     */
    public boolean isReflowMode() {
        return reflowView.isReflowPending();
    }

    /**
     * What mode are we drawing in?
     *
     * @return mode
     */
    public int getReflowOffset() {
        if (isReflowMode()) {
            // Reflow mode gives -2, every other mode gives 0.
            return -2;
        } else {
            return 0;
        }
    }

    /**
     * Marks the view dirty and forces the next screen update to be a full one.
     */
    public void onPageChanged(int pageIndex) {
        viewDirty = true;
        needsRedraw = true;
    }

    public PDFDocument getDocument() {
    	// Returns null while the controller holds no book. Callers that dereference getDocument()
    	// directly require a loaded book.
    	if (controller.getBook() == null) {
    		return null;
    	}
        return ((PDFBook) controller.getBook()).getDocument();
    }

    /**
     * Get x position of the book view
     *
     * @return x position
     */
    public int getContentX() {
        // Returns the current page's width; the fraction getters below add the view width to it.
        return getDocument().getCurrentPage().getWidth();
    }

    /**
     * Get y position of the book view
     *
     * @return y position
     */
    public int getContentY() {
        return getDocument().getCurrentPage().getHeight();
    }

    public void setBounds(Rectangle bounds) {
        if (!bounds.equals(viewBounds)) {
            // what mode are we in and is that mode allowed from our rotation restriction?
            boolean wasLandscape = viewBounds.width > viewBounds.height;
            boolean isLandscape = bounds.width > bounds.height;
            ScreenRotationService.Orientation orientation = ((ScreenRotationService) controller.getReaderSdk().getService(
                    ScreenRotationService.class)).getOrientation((BookletContext) controller.getReaderSdk().getContext());
            // A bounds change whose shape contradicts one of the listed orientation locks is
            // ignored, and viewBounds and the dirty flags stay untouched.
            if (((isLandscape == false) &&
                    ((orientation == ScreenRotationService.Orientation.ANY_LANDSCAPE)
                            || (orientation == ScreenRotationService.Orientation.LANDSCAPE_LEFT)
                            || (orientation == ScreenRotationService.Orientation.LANDSCAPE_RIGHT)))
                    ||
                    ((isLandscape == true) &&
                            ((orientation == ScreenRotationService.Orientation.ANY_PORTRAIT)
                                    || (orientation == ScreenRotationService.Orientation.PORTRAIT)
                                    || (orientation == ScreenRotationService.Orientation.PORTRAIT_INVERTED)))) {
                return;
            }
            // The bounds are copied, so the Rectangle returned by getBounds stays the same
            // instance.
            viewBounds.setBounds(bounds);

            // Landscape means width strictly greater than height, so square bounds count as
            // portrait.
            if (wasLandscape != isLandscape) {
                // did we just go into or out of low power mode?
                boolean powerSaveNow = ((PowerService) controller.getReaderSdk().getService(
                        PowerService.class)).getPowerManagementState() == PowerService.PowerManagementState.LOW_POWER;
                // The default view is restored and zoom dropped only for a rotation made outside
                // low power, both before and now. While powerSaving is set, draw() returns early.
                if ((!powerSaveNow) && (!powerSaving)) {
                    // ok, switched rotation, then restore optimal resuming mode and get rid of all text selections
                    navigator.restoreDefaultView();
                    controller.getReaderSdk().getReaderUI().setZoomed(false);
                }
                powerSaving = powerSaveNow;
            }
            viewDirty = true;
            needsRedraw = true;
            navigator.updateViewport();
        }
    }

    @Override
    public Rectangle getBounds() {
        return viewBounds;
    }

    public void setZoom(double zoom) {
        applyZoom(navigator.getDocument(), zoom);
    }

    public void applyZoom(PDFDocument doc, double zoom) {
        zoomFactor = zoom;
        double zoomMax = navigator.getMaxZoom();

        // Clamps to the range from MIN_ZOOM to the navigator maximum. With a maximum of 4.0, a
        // request of 5.0 becomes 4.0 and 0.5 becomes 1.0. The maximum is checked first.
        if (zoomFactor > zoomMax) {
            zoomFactor = zoomMax;
        } else if (zoomFactor < MIN_ZOOM) {
            zoomFactor = MIN_ZOOM;
        }

        // The zoomed flag follows the clamped factor. It is cleared only at exactly 1.0 and only
        // while zoom is not locked, and set for any other factor.
        if ((controller.getReaderSdk().getReaderUI().isZoomed()) && (zoomFactor == MIN_ZOOM) &&
                (!controller.getReaderSdk().getReaderUI().isZoomLocked())) {
            controller.getReaderSdk().getReaderUI().setZoomed(false);
        } else if ((!controller.getReaderSdk().getReaderUI().isZoomed()) && (zoomFactor != MIN_ZOOM)) {
            controller.getReaderSdk().getReaderUI().setZoomed(true);
        }

        doc.getCurrentPage().setScale(zoomFactor);
        viewDirty = true;
        needsRedraw = true;
    }

    /**
     * Get the current zoom factor
     *
     * @return current zoom
     */
    public double getZoom() {
        return zoomFactor;
    }

    /**
     * Turn on progress tracking for this book
     */
    public void startProgress() {
        //participate in progress saving mechanics
        final PDFProgressStatusProvider progressProvider = new PDFProgressStatusProvider(controller.getReaderSdk());
        // The PDF provider replaces the SDK's position manager and delegates to the manager it
        // displaced, which is kept for stopProgress.
        positionManager = controller.getReaderSdk().swapPositionManager(progressProvider);
        progressProvider.setParentManager(positionManager);

        final ProgressBarImpl progressBar = new ProgressBarImpl(controller.getReaderSdk(), true);
        controller.getReaderSdk().getReaderUI().setProgressBar(progressBar);
    }

    /**
     * Stop participating in progress tracking
     */
    public void stopProgress() {
        // Puts the saved manager back and detaches the PDF provider from it, if the PDF provider
        // was the one installed.
        final PositionManager baseProgressProvider = controller.getReaderSdk().swapPositionManager(positionManager);
        if (baseProgressProvider instanceof PDFProgressStatusProvider) {
            ((PDFProgressStatusProvider) baseProgressProvider).setParentManager(null);
        }
    }

    /**
     * Set to true when elements should not be drawn
     *
     * @param suppressed draw elements or not
     */
    public void setElementsSuppressed(boolean suppressed) {
        elementsSuppressed = suppressed;
    }

    public void onResized(Graphics2D g2d, Dimension d) {
        // do nothing
    }

    /**
     * A change in any of the five values counts as a new key. An identical key is not passed to
     * PDFModel again.
     */
    public void updateRenderKey(final long basePointer, final int width, final int height, final int format, final int stride) {
        // only hand the native window to the model when the render key has changed
        if (!RenderState.matches(basePointer, width, height, format, stride)) {
            PDFModel.getInstance().setX11Window(basePointer, width, height, format, stride);
            RenderState.store(basePointer, width, height, format, stride);
        }
    }
    
    public void goToPage(int position) {
        // Leaves zoom first, then marks the view dirty so the next draw picks up the change.
        controller.getReaderSdk().getReaderUI().setZoomed(false);

        navigator.goToPage(position);

        viewDirty = true;
    }

    public void scrollTo(int page, int x, int y, int width, boolean override) {
        // Leaves zoom before reloading, then marks the view dirty.
        controller.getReaderSdk().getReaderUI().setZoomed(false);

        controller.reloadPage(page, x, y, width, override);

        viewDirty = true;
    }

    public int getContrast() {
        return controller.getContrast();
    }

    public ScreenInfo getScreenInfo() {
        return screenInfoManager.getScreenInfo();
    }

    public void setCurrentImage(PDFPageImage image) {
        this.currentImage = image;
    }

    public boolean isSupportedDevice() {
        return FrameworkUtil.isSupportedDevice(controller.getReaderSdk());
    }

    public float getRightFraction() {
        // These are fractions of the navigator page size. With getContentX() at 300, a view width
        // of 600 and a page width of 1200, left is 0.25, right is 0.75 and width is 0.5.
        return (float) (getContentX() + viewBounds.width) / (float) navigator.getPageWidth();
    }

    public float getLeftFraction() {
        return (float) (getContentX()) / (float) navigator.getPageWidth();
    }

    public float getWidthFraction() {
        return (float) (viewBounds.width) / (float) navigator.getPageWidth();
    }


    public float getBottomFraction() {
        return (float) (getContentY() + viewBounds.height) / (float) navigator.getPageHeight();
    }

    public float getTopFraction() {
        return (float) (getContentY()) / (float) navigator.getPageHeight();
    }

    public float getHeightFraction() {
        return (float) (viewBounds.height) / (float) navigator.getPageHeight();
    }

    public boolean isScrollable() {
        return false;
    }

    public void draw(Graphics2D g) {
        // The order matters: a pending password prompt and low power skip everything before the
        // document is touched.
        if (!drawEnabled) {
            return;
        }
        if (powerSaving) {
            return;
        }
        if (getDocument() == null) {
            LOG.error("=========================== UNABLE TO DRAW ", new Exception());
            return;
        }
        try {
            // drawEnabled stays false until a password is accepted, so later draws do nothing.
            // passwordPending stops a second prompt from being queued. The prompt runs later, not
            // inside draw.
            if (getDocument().isUnavailable() && !passwordPending) {
                // prompt for the password unless a prompt is already pending
                drawEnabled = false;
                controller.getReaderSdk().invokeLater(new Runnable() {
                    public void run() {
                        promptPassword();
                    }
                });
                return;
            }

            // The priority is debug pages, then reflow with data, then the zoomed render, then the
            // normal page with elements.
            if (isDebugDraw()) {
                drawDebugPages(g);
            } else if (reflowView.isReflowPending() && reflowView.hasData()) {
                reflowView.render(g, viewBounds, controller, (PDFScreenInfo) screenInfoManager.getScreenInfo());
            } else if (controller.getReaderSdk().getReaderUI().isZoomed()) {
                drawRenderedPage(g);
            } else {
                drawPageAndElements(g);
            }
        } catch (PDFDocumentException e) {
            // this is the most likely document exception, but there may be others.
            reportError(e);
        } catch (PDFRenderException e) {
            reportError(e);
        } catch (PDFException e) {
            // Any other PDFException is wrapped with DOCUMENT_ERROR, because reportError accepts
            // only a ReaderException.
            reportError(new ReaderException(ReaderExceptionCodes.DOCUMENT_ERROR, e));
        }

    }

    /**
     * Reporting is posted to run later on the SDK. Existing metrics are kept and tagged with
     * CONTENT_TYPE "PDF", which replaces any earlier value under that key.
     */
    private void reportError(final ReaderException e) {
        final ReaderSDK sdk = controller.getReaderSdk();
        sdk.invokeLater(new Runnable() {
            @Override
            public void run() {
                Map details = null;
                if (e.getMetrics() != null) {
                    details = e.getMetrics();
                } else {
                    details = new HashMap();
                }
                details.put(MetricsIdentifiers.CONTENT_TYPE, "PDF");
                e.setMetrics(details);
                sdk.reportException(e);
            }
        });
    }

    private void promptPassword() {
        // prompt for the password until user either enters the correct password or cancels the operation
        boolean isProtected = true;
        // count selects the first-time wording for the first dialog and the incorrect-password
        // wording for every dialog after it.
        int count = 1;
        passwordPending = true;
        while (isProtected) {
            // prompt user a password
            final ResourceBundle resources = ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
            String title;
            String message;
            if (count == 1) {
                // this is first time prompting the password
                title = resources.getString("passworddialog.panel.title.isprotected");
                message = resources.getString("passworddialog.prompt.isprotected");
            } else {
                // after the first time user has entered incorrect password
                title = resources.getString("passworddialog.panel.title.incorrectpassword");
                message = resources.getString("passworddialog.prompt.incorrectpassword");
            }
            final ReaderPasswordDialog rpd = new ReaderPasswordDialog(controller.getReaderSdk(), title,
                    message);
            rpd.postDialog(true);
            count++;
            // retrieve user entered password
            final String pass = rpd.getPassword();
            // if user has cancelled
            if (rpd.isCancelled()) {
                // re-set the password pending flag
                passwordPending = false;
                // cancel the operation so that we do not have cover page layered on top of system ui
                SwitchAppUtils.switchToPreviousApp();
                // On cancel drawEnabled stays false, because it is set back to true only after a
                // successful open.
                break;
            }

            try {
                // user has entered a password
                // open the document again this time with the new password
                this.getDocument().open(pass, getDocument().getCurrentPage().getPageIndex());
                // On success the steps run in order: open at the page index already current, mark
                // the document available, restore the saved position, refresh metadata, and only
                // then re-enable drawing.
                isProtected = false;
                // re-set the password pending flag
                passwordPending = false;
                // if document is managed to be opened using the password, then set flag
                // as available
                getDocument().setUnavailable(false);
                PDFPosition pdfPosition = navigator.getSavedPosition();
                if (pdfPosition != null) {
                    navigator.restorePosition(pdfPosition);
                }
                ((PDFBook) controller.getBook()).getBookMetadata().refresh();
                drawEnabled = true;
            } catch (PDFDocumentException e) {
                // invalid password. So set document to be still protected.
                // so that password prompt is displayed again.
                isProtected = true;
                // A PDFDocumentException is taken as a wrong password, and the loop shows the
                // dialog again.
                drawEnabled = false;
            }
        }

    }

    /**
     * Debug path: renders every page up to debugCount and prints element counts and timings to
     * stderr.
     */
    private void drawDebugPages(Graphics2D g) {
        try {
            PDFRenderer renderer = getDocument().getRenderer();
            int pageCount = getDocument().getPageCount();
            PDFPage page;
            PDFPageImage rPageImg = null;

            int totalProcTime = 0;
            int totalNbrElements = 0;
            long processingTimeStamp = System.currentTimeMillis();
            final int debugCount = 1000;

            for (int i = 0; i < pageCount; i++) {
                if (i < debugCount) {
                    page = new PDFPageImpl(getDocument(), i);
                    rPageImg = renderer.renderPage(page, 0, 0, viewBounds.width, viewBounds.height, null);
                    renderer.drawPage(rPageImg, 0, 0);
                    String pgName = (page).getName();
                    System.err.println("The page number # " + pgName + " has been drawn");
                    processingTimeStamp = System.currentTimeMillis();
                    // Test for the retrieval of elements and bounding boxes from a page
                    PDFPageElement[] elements = page.getPageElements();
                    System.err.println("================================= Number of elements: " + elements.length);
                    System.err.println("================================= Processing time for this page: " +
                            (System.currentTimeMillis() - processingTimeStamp));
                    totalProcTime = (int) (totalProcTime + (System.currentTimeMillis() - processingTimeStamp));
                    totalNbrElements += elements.length;
                    // Element retrieval test ends here
                }
            }
            System.err.println("&*&*&*&*&*&*&* Average number of elements per page: " + totalNbrElements /
                    Math.min(pageCount, debugCount));
            System.err.println("&*&*&*&*&*&*&* Average time to get elements per page: " + totalProcTime /
                    Math.min(pageCount, debugCount));
        } catch (PDFRenderException e) {
            LOG.error("error loading renderer", e);
        } catch (ElementsException e) {
            LOG.error("failed to get elements", e);
        }
    }

    private void drawRenderedPage(Graphics2D g2d) throws PDFRenderException, PDFDocumentException {
        try {
            PDFRenderer renderer = getDocument().getRenderer();
            PDFPage page = getDocument().getCurrentPage();
            page.setOffset(viewBounds.width, viewBounds.height);
            PDFPageImage rPageImg = new PDFPageImageImpl(page, getContentX(), getContentY(),
                    viewBounds.width, viewBounds.height, zoomFactor);
            // Reuses the native image of currentImage, so a normal draw or setCurrentImage must
            // have set it first.
            rPageImg.setNativeImageReference(currentImage.getNativeImageReference());

            PerformanceLog.startEvent("PDFRenderer_getRenderedImage");
            boolean atMaxZoom = navigator.isAtMaxZoom();
            rPageImg.setFinalZoom(atMaxZoom);
            renderer.renderImage(rPageImg, page.getPageIndex());
            page.zoomAt(rPageImg.getScreenFitScaleFactor(),
                    rPageImg.getCenterOffsetX(), rPageImg.getCenterOffsetY());
            rPageImg.setPageOffset(getContentX(), getContentY());

            boolean skipLoading = navigator.shouldSkipLoading();
            renderer.drawPageWithFlag(rPageImg, viewBounds.x, viewBounds.y, skipLoading);

            // This is where our page geometry comes from.
            if (page.getPageIndex() == navigator.getPageImage().getPage().getPageIndex()) {
                rPageImg.copyDimensions(navigator.getPageImage());
            }

            navigator.setPageImage(rPageImg);

            // ensure the model has our latest and greatest viewport information
            ((PDFBookNavigator) controller.getNavigator()).updateViewport();

            // A full update is forced only at maximum zoom with a redraw pending.
            boolean forceUpdate = atMaxZoom && needsRedraw;
            
            PDFScreenUpdate pdfSuI = new PDFScreenUpdate(forceUpdate, !atMaxZoom, page, controller);
            screenInfoManager.postUpdate(pdfSuI);
            // needsRedraw is cleared only when the update was not deferred, so after a deferral
            // the next update is still forced.
            if (!screenInfoManager.isUpdateDeferred())
            {
                // we successfully updated the screen, reset so we don't overupdate
                needsRedraw = false;
            }
            PDFViewport pdfvp = (PDFViewport) navigator.getViewport();
            pdfvp.setOffset(getContentX(), getContentY());
        } finally {
            // Ends the event even when rendering throws.
            PerformanceLog.endEvent("PDFRenderer_getRenderedImage");
        }
    }

    private void drawPageAndElements(Graphics2D g) throws PDFRenderException, PDFException {
        final Profiler profiler = new Profiler("_drawAndRenderPage", LOG);
        // Taking a new id here makes every earlier element and pre-render task stale.
        final int taskId = nextTaskId();
        try {
            profiler.dump(" - start ");
            // restore our last position
            PDFPosition pdfPosition = navigator.getSavedPosition();
            if (pdfPosition != null) {
                navigator.restorePosition(pdfPosition);
            }

            // now that we know the current page we should take some cycles to scale it!
            final PDFPage page = getDocument().getCurrentPage();

            renderPage(page.getPageIndex());
            PDFRenderer renderer = getDocument().getRenderer();
            PDFPageImage rPageImg = navigator.getPageImage();
            // In reflow mode the page image is rendered and stored but not drawn, and the reflow
            // view paints over the view instead.
            if (!reflowView.isReflowPending()) {
                renderer.drawPageWithFlag(rPageImg, viewBounds.x, viewBounds.y, navigator.shouldSkipLoading());
            }
            // drawRenderedPage reuses the native image of currentImage.
            currentImage = rPageImg;
            // ensure we keep model in sync
            navigator.updateViewport();

            // keep viewport offset naive, and still relevant to this location
            PDFViewport pdfvp = (PDFViewport) navigator.getViewport();
            pdfvp.setOffset(getContentX(), getContentY());

            // Draw our reflow page
            if (reflowView.isReflowPending()) {
                reflowView.render(g, viewBounds, controller, (PDFScreenInfo) screenInfoManager.getScreenInfo());
            }

            // ensure elements have been fetched
            final boolean prefetch = !elementsSuppressed;
            // The task reaches the executor through two event-thread hops, here and inside
            // scheduleTask. It is dropped if a newer draw has taken an id by then.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    scheduleTask(new PageElementsTask(page, prefetch, taskId), taskId,
                            "PAGE_ELEMENTS_PDF");
                }
            });
        } finally {
            profiler.dump(" - done");
        }
    }

    /**
     * Pre-renders one neighbouring page and fetches its elements. It bails out at each step once
     * the view has moved on.
     */
    private class AdjacentPageTask implements Runnable {
        int pageIndex = 0;
        int creationPage = -1;
        final int taskId;

        public AdjacentPageTask(int pageIndex, int taskId) {
            this.taskId = taskId;
            this.pageIndex = pageIndex;
            if (getDocument() != null) {
                this.creationPage = getDocument().getCurrentPage().getPageIndex();
            }
        }

        @Override
        public void run() {
            Profiler profiler = new Profiler("AdjacentPageRunnable [task id]: " + this.hashCode());
            try {
                profiler.dump(" - start");

                if (getDocument() == null || getDocument().getCurrentPage().getPageIndex() != creationPage) {
                    // Do not replace page elements if document has moved on.
                    return;
                }

                if (isStaleTask(taskId)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("View moved on. Not processing any further. id: " + this.hashCode());
                    }
                    return;
                }

                if (controller.getReaderSdk().getReaderUI().isZoomed()) {
                    // ensure we ignore any events waiting to happen, while zoomed in
                    return;
                }
                // Indices outside 0 to pageCount - 1 are dropped, so the neighbours beyond the
                // first and last page do nothing.
                if ((pageIndex < 0) || (pageIndex >= PDFBookView.this.navigator.getDocument().getPageCount())) {
                    // too far in either direction isn't ok
                    return;
                }
                try {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Pre-Caching Page number " + pageIndex + " while currently in " +
                                creationPage);
                    }
                    PDFRenderer renderer = getDocument().getRenderer();
                    PDFPage pdfPage = getDocument().getPage(pageIndex);
                    // Only pages at scale 1.0 are pre-rendered.
                    if (pdfPage.getScaleFactor() != 1.0) {
                        // never bother to cache the next and previous if we're zoomed in
                        return;
                    }
                    // Staleness is checked again between render steps, because the view can change
                    // while each step runs.
                    if (isStaleTask(taskId)) {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("View moved on. Not processing to createRenderPage. id: " + this.hashCode());
                        }
                        return;
                    }
                    PDFPageImage rPageImg = renderer.renderPage(pdfPage, 0, 0, viewBounds.width, viewBounds.height, null);
                    if (isStaleTask(taskId)) {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("View moved on. Not processing to get rendered image. id: " + this.hashCode());
                        }
                        return;
                    }
                    rPageImg = renderer.getRenderedImage(rPageImg);
                    pdfPage.zoomAt(rPageImg.getScreenFitScaleFactor(), rPageImg.getCenterOffsetX(),
                            rPageImg.getCenterOffsetY());

                    // Elements are fetched with prefetchAdjacent false, so pre-rendering never
                    // goes beyond the immediate neighbours.
                    if (isCurrentTask(taskId)) {
                        // if we are not the same task as this is being requested, don't cache the elements
                        scheduleTask(new PageElementsTask(pdfPage, false, taskId), taskId,
                                "ADJ_PAGE_ELEMENTS_PDF");
                    }
                } catch (PDFRenderException e) {
                    return;
                }
            } finally {
                profiler.dump(" - done");
            }
        }
    }

    /**
     * Fetches elements for one page. With prefetchAdjacent set, it then queues the next and
     * previous pages under the same task id.
     */
    private class PageElementsTask implements Runnable {
        private PDFPage _page;
        private boolean prefetchAdjacent;
        private int creationPage = -1;
        private final int taskId;


        public PageElementsTask(PDFPage page, boolean prefetchAdjacent, int taskId) {
            this.taskId = taskId;
            _page = page;
            this.prefetchAdjacent = prefetchAdjacent;
            if (getDocument() != null) {
                this.creationPage = getDocument().getCurrentPage().getPageIndex();
            }
        }

        @Override
        public void run() {
            Profiler profiler = new Profiler("MyGetElementsRunnable [task id]: " + this.hashCode());
            try {
                profiler.dump(" - start");

                if (getDocument() == null || getDocument().getCurrentPage().getPageIndex() != creationPage) {
                    // Do not resize document pages (getElements() triggers this) if document has moved on.
                    return;
                }

                if (isStaleTask(taskId)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("View moved on. Not processing to get page elements. id: " + this.hashCode());
                    }
                    return;
                }

                PerformanceLog.startEvent("PDFRenderer_getElements");
                // Called only for its effect; the returned array is not used.
                _page.getPageElements();
                PerformanceLog.endEvent("PDFRenderer_getElements");
                if (!prefetchAdjacent) {
                    // we are done if we don't have to pre-fetch the next and previous pages
                    return;
                }

                // retrieve information to render the next page
                // we size the next page first, which is due in the foreseen future
                final int nextIndex = _page.getPageIndex() + 1;
                if (isStaleTask(taskId)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("View moved on. Not processing to get adjacent pages. id: " + this.hashCode());
                    }
                    return;
                }
                // The next page is queued before the previous one, and the single-thread executor
                // runs them in that order.
                scheduleTask(new AdjacentPageTask(nextIndex, taskId), taskId,
                        "PDF_PRERENDER_NEXT_PAGE_GET_ELEM");

                // retrieve information to render the previous page
                final int previousIndex = _page.getPageIndex() - 1;
                if (isStaleTask(taskId)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("View moved on. Not processing to get previous page. id: " + this.hashCode());
                    }
                    return;
                }
                scheduleTask(new AdjacentPageTask(previousIndex, taskId), taskId,
                        "PDF_PRERENDER_PREV_PAGE_GET_ELEM");
            } catch (ElementsException e) {
                // failed to retrieve the elements. Report that to UI.
                PDFBookView.this.reportError(e);
            } finally {
                profiler.dump(" - done");
            }
        }
    }

    /**
     * Render the page to our rendering page
     *
     * @param pageIndex the pageIndex to be rendered
     * @throws PDFRenderException on any rendering errors
     */
    public void renderPage(int pageIndex) throws PDFRenderException {
        // Non-positive bounds or an out-of-range index return without rendering and without
        // posting an update, so needsRedraw keeps its value.
        if (viewBounds.width <= 0 || viewBounds.height <= 0) {
            LOG.error("Current BookView bounds is garbage - aborting render");
            return;
        }
        if (pageIndex < 0 || pageIndex >= navigator.getDocument().getPageCount()) {
            return;
        }
        PDFRenderer renderer = getDocument().getRenderer();
        PDFPage page = getDocument().getPage(pageIndex);
        // assign the desired page scale
        page.setScale(1.0);
        // The scale is reset to 1.0 first, so this path always renders the page unzoomed, fitted
        // to the view size.
        PDFPageImage rPageImg
                = renderer.renderPage(page, page.getWidth(), page.getHeight(), viewBounds.width, viewBounds.height, null);
        rPageImg.setFinalZoom(true);
        // this will retrieve the pageImg from the renderer
        rPageImg = renderer.getRenderedImage(rPageImg);
        page.zoomAt(rPageImg.getScreenFitScaleFactor(), rPageImg.getCenterOffsetX(), rPageImg.getCenterOffsetY());
        // store as current page
        navigator.setPageImage(rPageImg);
        
        // The update is forced only when needsRedraw was set by a page change, a bounds change or
        // a zoom.
        PDFScreenUpdate pdfSuI = new PDFScreenUpdate(needsRedraw, false, page, controller);
        screenInfoManager.postUpdate(pdfSuI);
        if (!screenInfoManager.isUpdateDeferred())
        {
            // we successfully updated the screen, reset so we don't overupdate
            needsRedraw = false;
        }
    }

    /**
     * Renders the current page with the given position and size
     *
     * @param renderer the renderer that prepares the page image
     * @param f        the horizontal position passed to the renderer
     * @param h        the vertical position passed to the renderer
     * @param w        the width passed to the renderer
     * @param h2       the height passed to the renderer
     * @return the rendered image, or null on a rendering error
     */
    public PDFPageImage renderCurrentPage(PDFRenderer renderer, int f, int h, int w, int h2) {
        // Returns null after reporting a render error.
        PDFPageImage rPageImg = null;
        try {
            rPageImg = renderer.renderPage(getDocument().getCurrentPage(), f, h, w, h2, null);
        } catch (PDFRenderException e) {
            reportError(e);
        }
        return rPageImg;
    }

    /**
     * Test to see if we are currently fitting the screen. if false, display at best resolution exceeding the screen
     * dimensions
     *
     * @param b whether to fit the screen
     */
    public void setFitToScreen(boolean b) {
        this.fitToScreen = b;
    }

    /**
     * Are we currently fitting the screen? if false, then we display at best resolution exceeding the screen dimensions
     *
     * @return whether we fit the screen
     */
    public boolean isFitToScreen() {
        return fitToScreen;
    }

    private boolean isDebugDraw() {
        // Fixed at false, so draw() never takes the debug path.
        return false;
    }

    private boolean isShowElements() {
        return false;
    }

    @SuppressWarnings("unused")
    private boolean isHighlightEnabled() {
        return false;
    }

    private void drawFitPages(Graphics2D g2d) {
        int pageCount;
        PDFRenderer renderer;
        PDFPage page;
        PDFPageImage rPageImg;

        try {
            renderer = getDocument().getRenderer();
            pageCount = getDocument().getPageCount();
            LOG.info("The bounds are " + viewBounds);
            int pages = 1;
            // pages is 1, so only the current page is drawn, and the navigator is told that page 1
            // was rendered.
            for (int i = 0; i < pages; i++) {
                page = getDocument().getCurrentPage();
                // render a scaled page to the screen
                rPageImg = renderCurrentPage(renderer,
                        page.getWidth(), page.getHeight(), viewBounds.height, viewBounds.width);
                rPageImg = renderer.getRenderedImage(rPageImg);
                page.zoomAt(rPageImg.getScreenFitScaleFactor(), rPageImg.getCenterOffsetX(),
                        rPageImg.getCenterOffsetY());
                LOG.info("The setFitToScreenScaleFactor = " + rPageImg.getScreenFitScaleFactor());
                try {
                    LOG.info("The scaled page area = " + page.getZoomedBounds());
                } catch (Exception e) {
                    LOG.error("Failed to get scaledPageDisplayArea", e);
                }
                String pgName = (page).getName();
                renderer.drawPage(rPageImg, 0, 0);
                navigator.onPageRendered((i + 1));
            }
        } catch (PDFRenderException e) {
            LOG.error("error renderer problem", e);
        }
    }

    private void drawElementOutlines(Graphics2D g2d, PDFPageImage rPageImg) {
        // Runs only when isShowElements is true. Search-result rectangles are filled in gray
        // first, then elements are outlined in black over them.
        if (isShowElements()) {
            PDFPageElement[] elements = null;
            try {
                elements = rPageImg.getPage().getPageElements();
            } catch (ElementsException e) {
                LOG.error("No elements for this page", e);
                return;
            }

            // check to see that there are search results (test to see that highlighting works
            ArrayList searchResultRects = rPageImg.getPage().getSearchResults();
            g2d.setColor(Color.GRAY);
            if (searchResultRects != null) {
                for (int i = 0; i < searchResultRects.size(); i++) {
                    Rectangle rect = (Rectangle) searchResultRects.get(i);
                    rect = rPageImg.getPage().toImageRectangle(rPageImg, rect).getBounds();
                    g2d.fill(rect);
                }
            }
            g2d.setColor(Color.BLACK);
            if (elements.length > 0) {
                // Walks back from the last element and stops at the first one that is neither
                // zoomable nor a header or footer. Only that trailing run of elements is outlined.
                for (int i = elements.length - 1; i >= 0; i--) {
                    if (!(elements[i] instanceof PDFZoomableElement) &&
                            !(elements[i] instanceof PDFHeaderOrFooter)) {
                        break;
                    }
                    Rectangle r = elements[i].getRectangle(0);
                    r = rPageImg.getPage().toImageRectangle(rPageImg, r).getBounds();
                    g2d.draw(r);
                }
            }
        }
    }

    /* ========================================================================================
     * We don't want the elements to block the drawing page.
     * So here we create a single task executor, so we only process one job at a time.
     */

    private final AtomicInteger taskCounter = new AtomicInteger(1);
    private ExecutorService executor = null;

    /**
     * shutdownNow interrupts the running task and discards queued ones. The field is cleared even
     * if that throws, so later scheduling returns early and a second call does nothing.
     */
    private void shutdownExecutor() {
        if ((executor != null) && (!executor.isShutdown())) {
            try {
                LOG.info("Shutting down executor.");
                executor.shutdownNow();
            } finally {
                executor = null;
            }
        }
    }

    private ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Schedules a runnable to be executed on the executor thread.
     *
     * @param task    the task to run
     * @param taskId  the task id the task belongs to
     * @param taskStr the task name used for logging
     */
    private void scheduleTask(Runnable task, int taskId, String taskStr) {
        final int taskHash = task.hashCode();
        final String taskName = taskStr;

        if (Log.isDebugEnabled()) {
            LOG.debug("Request to schedule task: " + taskName + " id: " + taskHash);
        }

        final ExecutorService exec = getExecutor();
        if (exec == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Executor is null. Not scheduling old task: " + taskName + " id: " +
                        taskHash);
            }
            return;
        }

        if (isStaleTask(taskId)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("View moved on. Not scheduling old task: " + taskName + " id: " + taskHash);
            }
            return;
        }

        // Submission is posted to the Swing event thread, so the state can change in between, and
        // shutdown and staleness are checked again there. exec is a local copy because
        // shutdownExecutor sets the field to null.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {

                if (exec.isShutdown()) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Executor already shutdown. Not submitting to executor. Old task: " +
                                taskName + " id: " + taskHash);
                    }
                    return;
                }

                if (isStaleTask(taskId)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("View moved on. Not submitting to executor. Old task: " + taskName + " id: " + taskHash);
                    }
                    return;
                }

                try {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Submitting to executor. task: " + taskName + " task: " + taskHash);
                    }
                    // A rejected task is logged and dropped, not retried.
                    exec.execute(task);
                } catch (RejectedExecutionException e) {
                    LOG.warning("failed to submit to executor. task: " + taskName + " id: " + taskHash, e);
                }
            }
        });
    }

    protected void close() {
        // Invalidating first lets a task already running on the executor stop at its next
        // staleness check. shutdownNow on its own only interrupts it.
        invalidateTasks();
        shutdownExecutor();
    }

    protected void onMarginChanged() {
        invalidateTasks();
        if (Log.isDebugEnabled()) {
            LOG.debug("Margin changed.");
        }
    }

    /**
     * The new id is not kept. Every queued or running task then fails its next staleness check and
     * returns.
     */
    private void invalidateTasks() {
        nextTaskId();
    }

    /**
     * Each call starts a new generation of tasks, and every id handed out before it becomes stale.
     * A draw, a margin change and close all take a new id.
     */
    private int nextTaskId() {
        return taskCounter.incrementAndGet();
    }

    /**
     * A task stays current only while no newer id has been taken, so one id covers a page's
     * element task and both of its neighbour tasks.
     */
    private boolean isCurrentTask(int taskId) {
        return (taskId == taskCounter.get());
    }

    private boolean isStaleTask(int taskId) {
        return !isCurrentTask(taskId);
    }


    //=============================

    @Override
    protected void finalize() {
    	try {
        // A non-null executor here means close() was never called on this view.
        if (executor != null) {
            LOG.warning("Book view not closed. Closing it in finalizer.");
            shutdownExecutor();
          }
    	} catch (Throwable t) {
    		LOG.error("Exception in finalizer. ", t);
    	}
    }

    public boolean isDirty() {
        return viewDirty;
    }

    /** Whether search results are highlighted on the page (while the search bar is up). */
    private boolean searchHighlight;

    public void setSearchHighlight(boolean highlight) {
        this.searchHighlight = highlight;
        needsRedraw = true;
    }

    public boolean isSearchHighlight() {
        return searchHighlight;
    }

    /** Fixed pages, as opposed to the reflowed text view. */
    public boolean isPageMode() {
        return !isReflowMode();
    }

    /** The viewport moved or zoomed: the page is laid out again on the next draw. */
    public void viewportChanged() {
        viewDirty = true;
        needsRedraw = true;
    }

    public void repaintViewport() {
        needsRepaint = true;
    }

    public void setScale(PDFDocument doc, double zoom) {
        applyZoom(doc, zoom);
    }

    public double getScale() {
        return getZoom();
    }

    // FramingViewer's members under this view's names: the frame is the visible part of the page, as
    // fractions of the page; its scale is the visible width fraction; framed while zoomed in.
    public float getFrameLeft() { return getLeftFraction(); }
    public float getFrameRight() { return getRightFraction(); }
    public float getFrameTop() { return getTopFraction(); }
    public float getFrameBottom() { return getBottomFraction(); }
    public float getFrameScale() { return getWidthFraction(); }
    public float getFrameOpacity() { return 1.0f; }
    public boolean isFramed() { return getZoom() > MIN_ZOOM; }

    /** The native renderer reports a changed region of the page: it is drawn again. */
    public void updateRegion(long dataObject, int offset, int length, int viewStart, int viewEnd) {
        needsRepaint = true;
    }
}
