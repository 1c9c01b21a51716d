package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingStartHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.util.windowsystem.NativeWindowSystem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Decides when the booklet window should flash after a page turn: a touch or left-click saves the
 * current viewport, and if rendering then shows a different position a flash is requested and
 * fired on rendering completion.
 */
public class ReaderFlashingController extends MouseAdapter implements RenderingCompleteHandler, RenderingStartHandler,
        WhisperTouchHandler, CloseBookHandler<Book>, OpenBookHandler<Book> {
    private static final Log LOG = Log.getLog("ReaderFlashingController");

    private ReaderSDK readerSdk;

    /**
     * the cached value of flashing sensitivity
     */
    private int sensitivity;

    // cached the current position
    private Viewport savedPosition;

    /**
     * set true if a touch begin event or mouse press is received but the new position has not been rendered yet
     * 
     * when rendering is completed, compare the new position to the cached position if the position has changed, set flashing request
     */
    private boolean touchPending = false;

    /**
     * set to true when flashing is suspended
     */
    private boolean flashingSuspended = false;

    /**
     * set to true so that a flash is triggered once the next rendering completes
     */
    private boolean flashRequested = false;

    /**
     * Constructor
     */
    public ReaderFlashingController(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }

    /**
     * Reset the current state of flashing controller This method is triggered when a new book is opened.
     * 
     * @param book
     * @param isRefresh
     * @throws EventInvalidException
     */
    public void resetState(Book book, boolean isRefresh) throws EventInvalidException {
        // A new book starts with no saved position, no pending touch and flashing not suspended,
        // so a suspension never outlives the book it was set in.
        savedPosition = null;
        touchPending = false;
        flashingSuspended = false;
        flashRequested = false;
    }

    /**
     * Clear the current position. This method is triggered when the book is closed
     * 
     * @param book
     * @param isSwitchBooks
     */
    public void clearSavedPosition(Book book, boolean isSwitchBooks) {
        savedPosition = null;
    }

    /**
     * Set the flashing sensitivity
     * 
     * @param sensitivityValue
     *            Value of the sensitivity
     */
    public void setSensitivity(int sensitivityValue) {
        // The value is always cached, even while suspended, so resumeFlashing can restore it; it
        // is pushed to the context only when not suspended.
        this.sensitivity = sensitivityValue;
        BookletContext ctx = (BookletContext)readerSdk.getContext();
        if (!flashingSuspended && ctx != null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("ReaderFlashingController " + "setSensitivity = " + sensitivityValue + " run time = " + System.currentTimeMillis());
            }
            ctx.setFlashSensitivity(sensitivityValue);
        }
    }

    /**
     * Requests a flash once the next rendering completes.
     */
    public void requestFlash() {
        flashRequested = true;
    }

    /**
     * Temporarily suspend flashing.
     */
    public void suspendFlashing() {
        BookletContext ctx = (BookletContext)readerSdk.getContext();
        // Minus one is written to the context while suspended; resumeFlashing puts back the cached
        // sensitivity.
        ctx.setFlashSensitivity(-1);
        flashingSuspended = true;
    }

    /**
     * Resume flashing with the cached sensitivity.
     */
    public void resumeFlashing() {
        // Guarded so a resume without a prior suspend does not overwrite the context's
        // sensitivity.
        if (flashingSuspended) {
            BookletContext ctx = (BookletContext)readerSdk.getContext();
            ctx.setFlashSensitivity(this.sensitivity);
            flashingSuspended = false;
        }
    }

    /**
     * 
     * @return Whether screen flashing has been suspended
     */
    public boolean isFlashingSuspended() {
        return flashingSuspended;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            recordTouchPosition();
        }
    }

    @Override
    public void onWhisperTouch(WhisperTouchEvent event) {
        // touch motion begin
        if (event.getID() == 401) {
            recordTouchPosition();
        }
    }

    private void recordTouchPosition() {
        BookNavigator nav = readerSdk.getBookNavigator();
        if (nav != null) {
            savedPosition = nav.getCurrentViewport();
        }
        else {
            savedPosition = null;
        }
        touchPending = true;
    }

    @Override
    public void onRenderingStart(Viewport viewport) {
        // Checked at start as well as completion so a flash requested here is already set when the
        // rendering completes.
        checkPositionChange(viewport);
    }

    public void onRenderingComplete(Viewport viewport) {

        // Skips the check when a flash is already requested, since it could only request it again.
        if (!flashRequested) {
            checkPositionChange(viewport);
        }

        if (flashRequested) {
            NativeWindowSystem wm = NativeWindowSystem.getInstance();
            int display = wm.openDisplay();
            try {
                // trigger a flash of the booklet window
                wm.createFlashTrigger(display, ((BookletContext)readerSdk.getContext()).getWindow().getWindowNativePeer(), 0, 9,
                        5000, 0, 0, 0, 0, 0);
            } finally {
                wm.closeDisplay(display);
            }
        }

        // The pending touch is cleared only once a render shows a new position; a render at the
        // same position keeps it pending for the next one.
        if (touchPending && viewport != null) {
            if (savedPosition == null || !savedPosition.getPosition().equals(viewport.getPosition())) {
                touchPending = false;
            }
        }
        // Reset every completion, so one request yields at most one flash.
        flashRequested = false;
    }

    private void checkPositionChange(Viewport viewport) {
        if (viewport == null) {
            return;
        }
        Position newPos = viewport.getPosition();
        Position oldPos = savedPosition != null ? savedPosition.getPosition() : null;
        // A null saved position counts as a change; a null viewport was already rejected above, so
        // newPos is assumed non-null here.
        if (touchPending && (oldPos == null || newPos.compareTo(oldPos) != 0)) {
            // Only the concrete SDK exposes the flashing setting; any other implementation never
            // requests a flash from a touch.
            if (readerSdk instanceof ReaderSDKImpl) {
                if (((ReaderSDKImpl)readerSdk).getController().getSettings().isFlashingEnabled()) {
                    requestFlash();
                }
            }
        }
    }

    @Override
    public void onOpenBook(IBook book, boolean isRefresh) throws EventInvalidException {
        resetState((Book)book, isRefresh);
    }

    @Override
    public void onCloseBook(IBook book, boolean isSwitchBooks) {
        clearSavedPosition((Book)book, isSwitchBooks);
    }

    public void onViewPort(IViewPort viewport) {
        // Treated exactly as a completed rendering, so it can fire a requested flash too.
        onRenderingComplete((Viewport)viewport);
    }

}
