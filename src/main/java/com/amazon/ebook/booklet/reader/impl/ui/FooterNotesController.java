/*
 * Drives a footnote popup. openFootnote packs the footnote id and the rendering sizes for the
 * current orientation, read from the resource bundle, into a JSON string. It hands that string to
 * the current controller's footer draw handler, together with a fresh FooterPanelInfo, and then
 * wires a FooterNotesDialog with page, tap, close and goto actions. The handler and the dialog
 * share the same FooterPanelInfo, and the page methods check it before asking the handler to move
 * a page and repainting. Swipes, edge taps and whisper-touch key events all end in nextPage or
 * previousPage, and each records a metric. openFootnote must run before showDialog, which posts
 * nothing when no draw handler was found.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.GlobalKeyEventDispatcher;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.FooterPanelInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.json.simple.JSONObject;

/**
 * One controller serves one link; the dialog is built in the constructor but gets its actions,
 * handler and panel info only when openFootnote succeeds.
 */
public class FooterNotesController {
    private final ReaderSDK readerSdk;
    private final FooterNotesDialog dialog;
    private final Link link;
    /**
     * Replaced with a new object on every openFootnote call and passed to both the draw handler
     * and the dialog, so all three read the same paging state.
     */
    private FooterPanelInfo panelInfo;
    /**
     * Stays null until openFootnote finds a footer draw handler on the current controller;
     * nextPage and previousPage assume it is set.
     */
    private IFooterDrawActionHandler drawActionHandler;
    /**
     * Created once here and registered for the dialog's frame in configureDialog; the dialog's
     * closeDialog removes the frame's key listener again.
     */
    private final WhisperTouchKeyDispatcher whisperTouchDispatcher;
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources";
    /**
     * The direction values match the arguments passed to setFooterPage: 1 for the next page, -1
     * for the previous one, and 0 when a footnote is first opened.
     */
    private static final int DIRECTION_BACKWARD = -1;
    private static final int DIRECTION_FORWARD = 1;
    private static final int DIRECTION_NONE = 0;
    private static final String KEY_ID = "id";
    private static final String KEY_BOOK_FORMAT = "book_format";
    private static final String KEY_CONTENT_TYPE = "content_type";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_FULL_HEIGHT = "full_height";
    private static final String KEY_SMALL_HEIGHT = "small_height";
    private static final String KEY_LINE_SPACING = "line_spacing";
    private static final String VALUE_BOOK_FORMAT_KFX = "kfx";
    private static final String VALUE_CONTENT_TYPE_FOOTNOTE = "footnote";
    private static final String ORIENTATION_PORTRAIT = "portrait";
    private static final String ORIENTATION_LANDSCAPE = "landscape";
    /**
     * Results of TapAction.resolveTapZone; TAP_NONE means the tap landed outside the content band.
     */
    private static final int TAP_NONE = 0;
    private static final int TAP_PREVIOUS = 1;
    private static final int TAP_NEXT = 2;

    /**
     * Only builds the dialog and the key dispatcher; nothing is handed to the dialog until
     * openFootnote runs configureDialog.
     */
    public FooterNotesController(ReaderSDK readerSdk, Link link) {
        this.readerSdk = readerSdk;
        this.dialog = new FooterNotesDialog(readerSdk);
        this.link = link;
        this.whisperTouchDispatcher = new WhisperTouchKeyDispatcher();
    }

    /**
     * Does nothing when openFootnote found no draw handler, so the dialog is never posted without
     * something to draw its content.
     */
    public void showDialog() {
        if (this.drawActionHandler != null) {
            this.dialog.postDialog();
        }

    }

    /**
     * The check uses the shared panel info, so on the last page a swipe, tap or key press still
     * records its metric but moves nothing. Requires a prior successful openFootnote.
     */
    public void nextPage() {
        if (this.panelInfo.hasNextPage()) {
            this.drawActionHandler.setFooterPage(1);
            this.dialog.repaint();
        }

    }

    /**
     * Mirror of nextPage: it does nothing on the first page.
     */
    public void previousPage() {
        if (this.panelInfo.hasPreviousPage()) {
            this.drawActionHandler.setFooterPage(-1);
            this.dialog.repaint();
        }

    }

    /**
     * Delegates entirely to the dialog, which detaches its panels, clears the draw handler and
     * unregisters the frame's key listener.
     */
    public void closeDialog() {
        this.dialog.closeDialog();
    }

    /**
     * Must run after drawActionHandler and panelInfo are set, because it passes both to the
     * dialog. Registering the dispatcher on the dialog's frame is what lets whisper-touch key
     * events reach nextPage and previousPage.
     */
    private void configureDialog() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        this.dialog.setGotoAction(new GotoAction(resourceBundle.getString("footnotes.goto.text")));
        this.dialog.setCloseAction(new CloseAction(resourceBundle.getString("footnotes.close.text")));
        this.dialog.setPreviousAction(new PreviousPageAction());
        this.dialog.setNextAction(new NextPageAction());
        this.dialog.setDrawActionHandler(this.drawActionHandler);
        this.dialog.setTapAction(new TapAction());
        this.dialog.setPanelInfo(this.panelInfo);
        GlobalKeyEventDispatcher.getinstance().addKeyEventListner(this.dialog.getFrame(), this.whisperTouchDispatcher);
        KindleFrameFactory.setWhisperTouchSupport(this.dialog.getFrame(), true);
    }

    /**
     * Every size key ends with the current orientation, so on a landscape screen the width is read
     * from footnotes.rendering.width.landscape. The half-page height is kept in num1 because it is
     * both sent as small_height and reused below to decide whether to expand.
     */
    public void openFootnote(String footNoteId) {
        JSONObject jSONObject = new JSONObject();
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        String str2 = FrameworkUtil.isLandscape(this.readerSdk) ? "landscape" : "portrait";
        Integer num1 = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.halfpage.rendering.height.")).append(str2).toString());
        jSONObject.put("id", footNoteId);
        jSONObject.put("book_format", "kfx");
        jSONObject.put("content_type", "footnote");
        jSONObject.put("width", resourceBundle.getObject((new StringBuffer("footnotes.rendering.width.")).append(str2).toString()));
        jSONObject.put("small_height", num1);
        jSONObject.put("full_height", resourceBundle.getObject((new StringBuffer("footnotes.fullpage.rendering.height.")).append(str2).toString()));
        jSONObject.put("line_spacing", resourceBundle.getObject("footnotes.linespacing"));
        // A fresh panel info each time, so paging state from an earlier footnote is not carried
        // over.
        this.panelInfo = new FooterPanelInfo();
        // Without a current controller or a footer draw handler nothing is configured and the
        // handler field keeps its earlier value, so showDialog stays a no-op if it was still null.
        if (this.readerSdk.getCurrentController() != null && this.readerSdk.getCurrentController().getFooterDrawHandler() != null) {
            this.drawActionHandler = this.readerSdk.getCurrentController().getFooterDrawHandler();
            this.drawActionHandler.setPanelInfo(this.panelInfo);
            this.drawActionHandler.setFooterPage(0);
            // The handler receives the JSON text only after its panel info and starting page have
            // been set.
            this.drawActionHandler.setFooterText(jSONObject.toJSONString());
            this.configureDialog();
            // The height is read from the panel info shared with the handler after the text was
            // handed over. The test is strict: with a half-page height of 300, a panel height of
            // 301 expands the dialog, while 300 keeps the half-page layout.
            if (this.panelInfo.getHeight() > num1.intValue()) {
                this.dialog.expandToFullPage();
            }

        }
    }

    /**
     * Installed as the dialog's tap action; it pages according to where the tap landed.
     */
    private class TapAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Other ActionEvent types are ignored, since only a GestureEvent supplies the tap
            // point.
            if (!((Object) e instanceof GestureEvent)) {
                return;
            }

            Point point = ((GestureEvent) (Object) e).getLocation();
            int tapType = this.resolveTapZone(FooterNotesController.this.readerSdk, point.x, point.y);
            // TAP_NONE matches neither branch, so a tap outside the content band does nothing.
            if (tapType == FooterNotesController.TAP_NEXT) {
                FooterNotesController.this.nextPage();
                FootNotesMetricsPublisher.recordDialogCounter("RdrFootnotesPageNextWithTap");
            } else if (tapType == FooterNotesController.TAP_PREVIOUS) {
                FooterNotesController.this.previousPage();
                FootNotesMetricsPublisher.recordDialogEvent("RdrFootnotesPagePrevWithTap");
            }

        }

        // Taps inside the content area page forward or back depending on which edge zone was hit.
        private int resolveTapZone(ReaderSDK readerSdk, int x, int y) {
            // For left-to-right books the left 15% of the view width pages back. For right-to-left
            // books the 0.85 threshold below leaves the right 15% for paging back. With a
            // 600-pixel view, a left-to-right tap at x=80 (below 90) goes back, and a
            // right-to-left tap at x=500 (below 510) goes forward.
            float edgeRatio = 0.15F;
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
            String orientation = FrameworkUtil.isLandscape(readerSdk) ? "landscape" : "portrait";
            // Both heights come from the full-page keys whatever mode the dialog is currently in.
            Integer integer1 = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.toppanel.bounds.height.full.")).append(orientation).toString());
            Integer integer2 = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.contentpanel.bounds.height.full.")).append(orientation).toString());
            // The band runs from the top panel's height to the end of the content panel, inclusive
            // at both ends: with heights 60 and 400, a tap at y=460 still counts and y=461 does
            // not.
            if (y >= integer1 && y <= integer1 + integer2) {
                if (readerSdk.getBook().isLeftToRight()) {
                    if (x < edgeRatio * (float)readerSdk.getViewManager().getViewComponent().getWidth()) {
                        return FooterNotesController.TAP_PREVIOUS;
                    } else {
                        return FooterNotesController.TAP_NEXT;
                    }
                } else if (x < 0.85F * (float)readerSdk.getViewManager().getViewComponent().getWidth()) {
                    return FooterNotesController.TAP_NEXT;
                } else {
                    return FooterNotesController.TAP_PREVIOUS;
                }
            } else {
                return FooterNotesController.TAP_NONE;
            }
        }
    }

    /**
     * The dialog binds this to whichever swipe direction means previous for the book's reading
     * direction.
     */
    private class PreviousPageAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            FooterNotesController.this.previousPage();
            FootNotesMetricsPublisher.recordDialogEvent("RdrFootnotesPagePrevWithSwipe");
        }
    }

    /**
     * The dialog binds this to whichever swipe direction means next for the book's reading
     * direction.
     */
    private class NextPageAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            FooterNotesController.this.nextPage();
            FootNotesMetricsPublisher.recordDialogCounter("RdrFootnotesPageNextWithSwipe");
        }
    }

    private class CloseAction extends AbstractAction {
        public CloseAction(String title) {
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Records a close-tap metric, separate from the outside-close metric the dialog
            // records when its window is closed.
            FooterNotesController.this.closeDialog();
            FootNotesMetricsPublisher.publishCloseTap();
        }
    }

    private class GotoAction extends AbstractAction {
        /**
         * Passing the title to AbstractAction gives the goto button, which takes its properties
         * from this action, its localized label.
         */
        public GotoAction(String title) {
            super(title);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The dialog is closed and selection mode turned off before navigating, so the jump
            // happens with no popup or selection active.
            FooterNotesController.this.closeDialog();
            com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController.getInstance().setActive(false);
            FooterNotesController.this.readerSdk.getCurrentController().onLinkClicked(FooterNotesController.this.link);
            // The view is refreshed and the goto metric recorded only when navigation reports
            // success.
            if (FooterNotesController.this.readerSdk.getNavigator().navigateToLink(FooterNotesController.this.link)) {
                FooterNotesController.this.readerSdk.getViewManager().refresh();
                FootNotesMetricsPublisher.publishGotoFootnotes();
            }

        }
    }

    private class WhisperTouchKeyDispatcher implements WhispherKeyEventDispatcher {
        /**
         * Only events whose key code and ID match one of the two pairs below act; every other
         * whisper-touch event is ignored.
         */
        public void dispatchKeyEvent(WhisperTouchEvent event) {
            if (event.getKeyCode() == 34 && event.getID() == 401) {
                FooterNotesController.this.nextPage();
                FootNotesMetricsPublisher.recordDialogCounter("RdrFootnotesPageNextWithWhisperTouch");
            } else if (event.getKeyCode() == 33 && event.getID() == 401) {
                FooterNotesController.this.previousPage();
                FootNotesMetricsPublisher.recordDialogEvent("RdrFootnotesPagePrevWithWhisperTouch");
            }

        }
    }

    /**
     * Aliases: show is showDialog, and both setLinkAddress and setTarget run the full openFootnote
     * load, not just a field assignment.
     */
    public void show() { showDialog(); }
    public void setLinkAddress(String footNoteId) { openFootnote(footNoteId); }
    public void setTarget(String footNoteId) { setLinkAddress(footNoteId); }
}
