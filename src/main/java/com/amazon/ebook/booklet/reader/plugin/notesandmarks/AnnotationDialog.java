/*
 * A popup for one annotation that sits next to the caret and closes itself shortly after it loses
 * focus. Callers set the annotation with setAnnotation and then call showAt. The inner GotoAction
 * and DeleteAction act on that annotation, close the dialog and tell the shared AnnotationView
 * what happened. showAt adds the dialog as a listener on its frame, and the listener is removed
 * when the window closes. Sizes and labels come from the annotation resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderCaretDialog;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Timer;

public class AnnotationDialog extends ReaderCaretDialog implements WindowListener {
    protected ResourceBundle resources;
    protected ReaderSDK readerSdk;
    protected ReaderUI readerUi;
    protected AnnotationView annotationView;
    protected Annotation annotation;
    /**
     * Popup width as a percentage of the reader content area, read from resources in the
     * constructor.
     */
    protected int panelWidthPercent;
    protected int panelHeight;
    /**
     * Pixels added to the caret rectangle's height before positioning, which enlarges the area the
     * popup is placed around.
     */
    protected int viewGap;

    /**
     * Milliseconds between losing focus and closing the dialog.
     */
    private static final long DELAY       = 200;
    private static final String KEY_WINDOWID = "AnnotationDialog";

    public AnnotationDialog(final ReaderSDK readerSdk, final ReaderUI readerUi, final AnnotationView annotationView) {
        super(((BookletContext) readerSdk.getContext()).getName(), false);
        this.readerSdk = readerSdk;
        this.readerUi = readerUi;
        this.annotationView = annotationView;

        resources = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources");
        // The casts require the bundle to hold these entries as Integer objects. A string value
        // throws ClassCastException.
        panelWidthPercent = (Integer) resources.getObject("annotation.dialog.panel.width.percent");
        viewGap = (Integer) resources.getObject("annotation.view.gap");

        initUI();
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    protected void initUI() {
        getContentPane().setLayout(new BorderLayout());

        // Auto-centering is off because showAt places the dialog relative to the caret itself.
        setAutoCenteredEnabled(false);

        setCommandBarPosition(2);
        final CommandBar commandBar = getCommandBar();
        // The boolean resource picks the button layout. It must be stored as a Boolean or the cast
        // fails.
        commandBar.setButtonLayout(((Boolean) resources.getObject("annotation.dialog.button.same_width"))
                .booleanValue() ? 3 : 1);
        commandBar.setUseTopSeparator(false);
    }

    public void showAt(final Container container) {
        // Add listener to frame.
        getFrame().addWindowListener(this);

        // Size and position the popup.
        final Dimension panelSize = new Dimension(readerUi.getContentComponent().getBounds().width * panelWidthPercent / 100, panelHeight);

        // getBounds returns a copy, so adding viewGap only enlarges the anchor rectangle and does
        // not resize the container.
        final Rectangle caretBounds = container.getBounds();
        caretBounds.height += viewGap;

        UIUtils.positionDialog(this, panelSize, container.getParent(), container.getParent(), caretBounds, false, true);

        // Posted under the booklet name, the same name given to the superclass constructor.
        super.postDialog(((BookletContext) readerSdk.getContext()).getName());

        PerformanceLog.mark("AnnotationDialog_Posted");
    }

    /**
     * Set current annotation. The users of this class are responsible for calling this method to set the annotation
     * which will be used in dialog.
     *
     * @param ctx
     *            The Book of the annotation.
     *
     * @param annotation
     *            The Annotation which will be used in the dialog.
     */
    public void setAnnotation(final Book ctx, final Annotation annotation) {
        // The book argument is not stored. Only the annotation is kept for the actions.
        this.annotation = annotation;
    }

    /**
     * Jumps to the annotation's position, and does nothing if no annotation is set or the SDK has
     * no navigator.
     */
    class GotoAction extends AbstractAction {
        public GotoAction(final String text) {
            super(text);
            putValue("lab126TestID", "Goto_Action");
        }

        @Override
        public void actionPerformed(final ActionEvent ae) {
            if (annotation == null) {
                return;
            }

            final BookNavigator navigator = readerSdk.getBookNavigator();
            if (navigator == null) {
                return;
            }

            // The view is reset and the dialog dismissed first, so the navigation and refresh
            // happen with the popup already gone.
            annotationView.reset();
            getCloseAction().actionPerformed(null);
            navigator.gotoPosition(annotation.getPosition());
            readerUi.refresh();
            PerformanceLog.mark("Annotation_GotoAction");
        }
    }

    /**
     * Remove the annotation of the dialog.
     */
    class DeleteAction extends AbstractAction {
        public DeleteAction() {
            super(resources.getString("annotation.dialog.button.delete"));
            putValue("lab126TestID", "Delete_Action");
        }

        @Override
        public void actionPerformed(final ActionEvent ae) {
            // remove current annotation from persistent storage.
            readerSdk.getContentSdk().getAnnotationManager().removeAnnotation(annotation, readerSdk.getCurrentBook());
            getCloseAction().actionPerformed(null);
            annotationView.onAnnotationDeleted(annotation);
            // Repainting the content component makes the deleted mark disappear from the page.
            readerUi.getContentComponent().repaint();
        }
    }

    @Override
    public void windowActivated(final WindowEvent windowEvent) {
    }

    @Override
    public void windowClosed(final WindowEvent windowEvent) {
        // Remove listener from frame.
        getFrame().removeWindowListener(this);
    }

    @Override
    public void windowClosing(final WindowEvent windowEvent) {
    }

    @Override
    public void windowDeactivated(final WindowEvent windowEvent) {
        // A one-shot Swing timer delays the close by DELAY milliseconds. Each deactivation starts
        // a separate timer.
        final Timer timer = new Timer((int) DELAY, new DeactivateCloseListener());
        timer.setRepeats(false);
        timer.start();
    }

    @Override
    public void windowDeiconified(final WindowEvent windowEvent) {
    }

    @Override
    public void windowIconified(final WindowEvent windowEvent) {
    }

    @Override
    public void windowOpened(final WindowEvent windowEvent) {
    }

    /**
     * Runs when the delay timer fires and passes closeDialog to the reader through invokeLater, so
     * the close runs in the reader's queue.
     */
    class DeactivateCloseListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent event) {
            readerSdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                }
            });
        }
    }
}
