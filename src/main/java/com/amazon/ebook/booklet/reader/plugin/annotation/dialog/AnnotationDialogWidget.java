package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogMetricsPublisher;
import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.AnnotationSnippet;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.MultipleWidgetData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Base Widget for the  Annotation dialogs.
 *
 */
public abstract class AnnotationDialogWidget extends JPanel implements MultipleWidgetData { //NOPMD - allow multiple returns
    /**
     * paths to resource bundle
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources"; //$NON-NLS-1$

    /**
     * the reader SDK.
     */
    protected ReaderSDK readerSdk;

    /**
     * provide access to the resource files.
     */
    protected ResourceBundle resourceBundle;

    /**
     * provide access to the annotation.
     */
    protected Annotation annotation;

    /**
     * a simple convenience reference to the top-level component.
     */
    protected final AnnotationPanel annotationPanel;

    /**
     * convenience reference to the log class.
     */
    public static final Log LOG = Log.getLogger("AnnotationDialogWidget");

    /**
     * The footer panel.
     */
    private JPanel footerPanel;

    /**
     * the separator thickness.
     */
    private int separatorThickness;

    /**
     * the separator insets.
     */
    private int separatorInsets;

    /**
     * Set only by addContentLabel, so it stays null for widgets that never add a content label,
     * and getLabelText then returns null.
     */
    private AnnotationDialogWidgetLabel contentLabel;
    /**
     * Static, so every widget's constructor replaces the one shared publisher and all taps publish
     * through the most recently created instance.
     */
    private static GotoDialogMetricsPublisher metricsPublisher;

    /**
     * Set only by addFooter; null until the footer has been built.
     */
    private AnnotationDialogWidgetActions actionsWidget;

    /**
     * default constructor.
     * @param rSDK the reader SDK
     * @param annotation the Annotation
     * @param annotationSortAction the action to take when the annotation is clicked.
     * @param annotationPanel the Annotation panel containing this component.
     */
    public AnnotationDialogWidget(final ReaderSDK rSDK, final Annotation annotation, final AbstractAction annotationSortAction, final AnnotationPanel annotationPanel) {
        this.readerSdk = rSDK;
        this.annotation = annotation;
        this.annotationPanel = annotationPanel;
        // The bundle must hold every key read below with the cast type used, or construction fails
        // with a missing-resource or class-cast exception.
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);

        //get the thickness and insets for the separator
        separatorThickness = (Integer) resourceBundle.getObject("annotation.dialog.widget.separator.thickness");
        separatorInsets = (Integer) resourceBundle.getObject("annotation.dialog.widget.separator.insets");

        // Children stack top to bottom in the order the add methods are called, so subclasses
        // decide the layout by the order they call addContentLabel, addSnippet and addFooter.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setPreferredSize((Dimension)resourceBundle.getObject("annotation.dialog.widget.size"));

        // retrieve and set colors from resources
        final Color foreground = (Color) resourceBundle.getObject("annotation.dialog.widget.foreground.color"); //$NON-NLS-1$
        final Color background = (Color) resourceBundle.getObject("annotation.dialog.widget.background.color"); //$NON-NLS-1$
        setForeground(foreground);
        setBackground(background);

        //allow the associated AnnotationAction to receive the taps.
        ActionMap map = getActionMap();
        // The "tap" key is what GestureDispatcher is expected to look up; the forwarder runs the
        // goto housekeeping before handing the event to annotationSortAction.
        map.put("tap", new TapActionForwarder(annotationSortAction));
        setActionMap(map);

        // Without this listener the widget would not turn mouse clicks into the mapped "tap"
        // action.
        addMouseListener(new GestureDispatcher());
        setName("AnnotationDialogWidget");

        // init the metrics publisher.
        metricsPublisher = new GotoDialogMetricsPublisher();
    }

    /**
     * Typesafe accessor.
     * @return Annotation
     */
    public Annotation getAnnotation() {
        return annotation;
    }

    /**
     * updates the separator if nessesary.
     * @param index the zero based index of this widget.
     * @param former whether to drop the separator's trailing inset.
     */
    protected void updateSeparator(final int index, final boolean former) {
        //don't add a separator to the last item on the page.
        if (annotationPanel instanceof AnnotationOnePageLoaderPanel) {
            // Only the one-page loader panel knows the page size and model cursor, so other panels
            // leave the border unchanged.
            final AnnotationOnePageLoaderPanel onePageLoaderPanel = (AnnotationOnePageLoaderPanel) annotationPanel;
            // Drops the separator either at the last slot of the page, or at the last item of the
            // whole model; e.g. cursor 10, size 13, index 2 gives 2+10+1 == 13, so a short final
            // page ends without a separator.
            if (index + 1 == onePageLoaderPanel.getPageItemCount()  || index + onePageLoaderPanel.getModel().getCursor() + 1 == onePageLoaderPanel.getModel().getSize()) {
                setBorder(null);
            } else {
                final SeparatorBorder sepBorder = new SeparatorBorder(Color.black, separatorThickness);
                // With former set the separator ends flush with the trailing edge; otherwise both
                // ends are inset by separatorInsets.
                sepBorder.setSeparatorInsets(separatorInsets, former ? 0 : separatorInsets);
                setBorder(sepBorder);
            }
        }
    }

    /**
     * get the text that is in the label widget
     * @return the label text, or null if there is no label.
     */
    public String getLabelText() {
        return contentLabel != null ? contentLabel.getText() : null;
    }

    /**
     * gets the footer
     * @return JPanel footer panel.
     */
    public JPanel getFooterPanel() {
        return footerPanel;
    }

    /**
     * build content for the particular Annotation.
     */
    public abstract void buildContent();


    /**
     * add the content region of the widget.
     * @param snippet the snippet to be added.
     */
    protected void addSnippet(final AnnotationSnippet snippet) {
        final Insets inSets = (Insets) resourceBundle.getObject("snippet.widget.insets"); //$NON-NLS-1$
        snippet.setBorder(new EmptyBorder(inSets));
        snippet.setAlignmentX(Component.LEFT_ALIGNMENT);
        snippet.setFont((Font) resourceBundle.getObject("snippet.widget.snippet.font"));
        add(snippet);
    }

    /**
     * add the content label widget.
     */
    protected void addContentLabel() {
        contentLabel = new AnnotationDialogWidgetLabel(readerSdk, annotation);
        contentLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        final Insets labelInsets = (Insets) resourceBundle.getObject("annotation.dialog.widget.label.insets"); //$NON-NLS-1$
        contentLabel.setBorder(new EmptyBorder(labelInsets));
        add(contentLabel);
    }

    /**
     * add the footer to the annotation widget.
     * @param actions list of actions it can perform.
     */
    protected void addFooter(final List actions) {

        final AnnotationDialogWidgetCreatorLabel creatorLabel = new AnnotationDialogWidgetCreatorLabel(readerSdk, annotation);
        creatorLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Kept in a field so getActionsWidget can expose the buttons, for example to test tooling.
        actionsWidget= new AnnotationDialogWidgetActions(readerSdk, actions);
        // Right-aligned flow plus the glue above pushes the action buttons to the far edge and
        // leaves the creator label on the left.
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        buttonPanel.add(actionsWidget);
        // Each nested panel needs its own dispatcher; clicks on a child are not delivered to the
        // parent's listeners.
        buttonPanel.addMouseListener(new GestureDispatcher());
        footerPanel = new JPanel();
        footerPanel.setLayout(new BoxLayout(footerPanel, BoxLayout.X_AXIS));
        footerPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        footerPanel.add(creatorLabel);
        footerPanel.add(Box.createHorizontalGlue());
        footerPanel.add(buttonPanel);
        footerPanel.addMouseListener(new GestureDispatcher());
        add(footerPanel);
    }

    /**
     * This class enables the container to receive the tap event. Overrides the behavior of
     * the enclosed button to enable the ReaderUI to "goto".
     */
    private class TapActionForwarder extends AbstractAction {

        /**
         * the wrapped action, invoked after the goto housekeeping.
         */
        private final AbstractAction delegate;

        /**
         * Build the action forwarder.
         * @param delegate the action to be invoked.
         */
        public TapActionForwarder(final AbstractAction delegate) {
            this.delegate = delegate;
        }

        /**
         * run the mouse event, passes control on. Performs standard housekeeping for a goto event.
         * @param e action event (tap event)
         */
        @Override
        public void actionPerformed(final ActionEvent e) {
            final BookNavigator navigator = readerSdk.getBookNavigator();
            final ReaderUI readerUI = readerSdk.getReaderUI();
            // Without a navigator there is nowhere to go, so nothing happens: dialogs stay open
            // and the delegate is not run.
            if (navigator == null) {
                return;
            }
            // Dialogs are closed and the current position is recorded before navigating, so the
            // history points back to where the reader was.
            readerSdk.getReaderUI().getDialogHandler().closeDialogs();
            readerSdk.getNavigationHistory().recordCurrentPosition();
            // An active selection overlay is dismissed first so it does not stay over the page
            // shown after the jump.
            if (((ContentPanel) readerSdk.getReaderUI().getContentPanel()).getSelectionOverlay() != null && ((ContentPanel) readerSdk.getReaderUI().getContentPanel()).getSelectionOverlay().isActive()) {
                ((ContentPanel) readerSdk.getReaderUI().getContentPanel()).getSelectionOverlay().deactivate(true);
            }

            //navigate to the note.
            navigator.goToPosition(annotation.getPosition());
            // Hides the reader chrome so the destination page is shown without toolbars.
            readerUI.setChromeVisible(false,0);
            readerUI.repaintContent();

            // publish metrics data.
            metricsPublisher.publish(annotation);

          //continue to the delegate.
            delegate.actionPerformed(e);
        }
    }

    /**
     * Always returns null; the widget's actions live in the actions widget built by addFooter.
     */
    public List getActions() {
        return null;
    }

    public AnnotationDialogWidgetActions getActionsWidget() {
        return actionsWidget;
    }
    /**
     * Sets this strategy's Annotation
     *
     * @param annotation the Annotation to use
     */
    public void setAnnotation(final Annotation annotation) {
        this.annotation = annotation;
    }
}
