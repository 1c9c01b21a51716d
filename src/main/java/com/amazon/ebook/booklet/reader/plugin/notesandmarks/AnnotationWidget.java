package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.SnippetWidget;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.utils.TextUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JComponent;

/**
 * This class represents the UI for a single annotation
 */
public class AnnotationWidget extends JComponent {
    
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources";

    /**
     * A reference to the SDK for retrieving page numbers.
     */
    private ReaderSDK sdk;
    
    /**
     * A reference to the ReaderUI for creating a SnippetWidget.
     */
    private ReaderUI readerUI;


    /**
     * Reference to top-level AnnotationView
     */
    private AnnotationView view;
    
    /**
     * Resource bundle for internationalized strings.
     */
    private ResourceBundle resources;

    /**
     * The book corresponding to the annotation
     */
    private Book book;
    
    /**
     * Annotation to display
     */
    private Annotation annotation;

    /**
     * A factory for generating word iterators along the annotation boundaries.
     */
    private AnnotationWordIteratorFactory wordIteratorFactory;
    
    /**
     * provides a viewport
     */
    private AnnotationViewport viewport;
    
    /**
     * the widget for displaying an annotation
     */
    private SnippetWidget snippetWidget;
    
    /**
     * True if a separator should be displayed, otherwise false.
     */
    private boolean separatorVisible;

    /**
     * the text to display above the note's text
     */
    private String label;
    
    /**
     * Creates a new annotation widget.
     * 
     * @param sdk        an instance of the reader sdk
     * @param readerUI   an instance of ReaderUI
     * @param view       an AnnotationView
     * @param actionMap  action map containing user gesture mappings.
     */
    public AnnotationWidget(ReaderSDK sdk, ReaderUI readerUI, AnnotationView view,
            ActionMap actionMap) {
        super();
        
        this.sdk = sdk;
        this.readerUI = readerUI;
        this.view = view;
        wordIteratorFactory = new AnnotationWordIteratorFactory();
        viewport = new AnnotationViewport();
        
        // load resources
        resources = ResourceBundle.getBundle(resourceBundleName);
        ResourceBundle componentResources = ResourceBundle
                .getBundle("com.amazon.agui.swing.resources.ComponentResources");

        // BorderLayout with zero gaps lets the snippet widget fill the whole component, so the
        // separator painted at y 0 and 1 draws over its top edge.
        setLayout(new BorderLayout(0, 0));

        // setup colors
        Color foreground = (Color) componentResources.getObject("ContentExcerptView.foreground");
        Color background = (Color) componentResources.getObject("ContentExcerptView.background");

        setForeground(foreground);
        setBackground(background);
        
        // setup action map
        actionMap.put("tap", new TapAction());
        actionMap.put("hold", new HoldAction());

        // The viewport and word iterator factory are handed over before they hold any annotation;
        // showAnnotation fills both later through setBookAnnotation.
        snippetWidget = readerUI.createSnippetWidget(viewport, wordIteratorFactory);
        snippetWidget.setForeground(foreground);
        snippetWidget.setBackground(background);

        Font font = (Font) componentResources.getObject("ContentExcerptView.fragmentFont");
        snippetWidget.setFont(font);
        snippetWidget.setActionMap(actionMap);
        add(snippetWidget, BorderLayout.CENTER);
    }
    
    /**
     * Updates the label for periodicals and draws a separator on the widget's
     * top edge if separatorVisible is true.
     * 
     * @param graphics the graphics object used for painting.
     * @see #setSeparatorVisible(boolean)
     */
    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        // update the label string
        if (annotation != null && PeriodicalsUtil.isPeriodical(book)) {
            updateChapterLabel();
            if (label != null) {
                snippetWidget.setLabel(label);
            }
        }
        
        // draw a line at the top edge if separatorVisible is true
        if (separatorVisible) {
            // save current color
            Color savedColor = graphics.getColor();
            // draw separator
            Color color = (Color) resources.getObject("annotation.view.separator.color");
            // The margin is unboxed from the bundle, so the bundle must hold an Integer under this
            // key or the cast fails during painting.
            int margin = (Integer) resources.getObject("annotation.view.margin");
            graphics.setColor(color);
            // The separator is two pixels thick, rows 0 and 1, inset by the margin on both sides.
            graphics.drawLine(margin, 0, getWidth() - margin, 0);
            graphics.drawLine(margin, 1, getWidth() - margin, 1);
            // restore original color
            graphics.setColor(savedColor);
        }
    }
    
    /**
     * Changes the visibility of the separator line drawn at the top of the AnnotationWidget.
     * 
     * @param separatorVisible a boolean controlling separator visibility.
     */
    public void setSeparatorVisible(boolean separatorVisible) {
        this.separatorVisible = separatorVisible;
    }

    /**
     * Sets the annotation to display
     * @param book a Book
     * @param annotation  the annotation to display
     */
    public void showAnnotation(Book book, Annotation annotation) {
        // set the snippetWidget name within the AnnotationWidget name.
        snippetWidget.setName(getName());
        this.book = book;
        this.annotation = annotation;

        if (annotation == null) {
            snippetWidget.putClientProperty("annotation", null);
            viewport.setBookAnnotation(null, null);
            wordIteratorFactory.setBookAnnotation(null, null);
            // An empty label, not null, so setLabel below clears any text left from the previous
            // annotation.
            label = "";
            snippetWidget.reset();
        } else {
            snippetWidget.putClientProperty("annotation", annotation);
            viewport.setBookAnnotation(book, annotation);
            wordIteratorFactory.setBookAnnotation(book, annotation);
            
            // don't show the page number for Periodicals!
            if (!PeriodicalsUtil.isPeriodical(book)) {
                updateLocationLabel();
            }
        }
        // Runs on both branches, so the snippet label always matches the label field after this
        // call.
        snippetWidget.setLabel(label);
    }

    /**
     * Builds a label from the table of contents entry and the annotation label, then truncates it
     * to the content panel width less both margins. The last argument, text length minus the entry
     * label length, is passed on to the truncation. Example: a 40 character text with a 25
     * character entry label gives 15.
     */
    private void updateChapterLabel() {
        TableOfContents toc = book.getTableOfContents();
        Position position = annotation.getStartPosition();
        if (toc != null && position != null) {
            label = toc.getEntry(position).getLabel();
            Object[] args = { label, annotation.getLabel() };
            String text = MessageFormat.format(resources.getString("annotation.view.name.text"), args);
            label = TextUtils.truncate(text, getFontMetrics(getFont()), readerUI.getContentPanel().getWidth()
                    - readerUI.getLeftMargin() - readerUI.getRightMargin(), text.length() - label.length());
        }
    }
    
    /**
     * Picks the format that includes a page when the book has page numbers and the position is
     * byte offset based; otherwise it uses the location-only format. An empty page string counts
     * as no page.
     */
    private void updateLocationLabel() {
        Position position = annotation.getStartPosition();
        String kindleLocation = annotation.getLabel();
        String uiAppValue = position.getUIString(true);
        String pageNumber = null;
        // convert byteOffset to a pageNumber, if possible, show the "page xx" output
        if (position instanceof ByteOffsetBasedPosition && sdk.getPageNumberProvider().hasPageNumbers()) {
            ByteOffsetBasedPosition loc = (ByteOffsetBasedPosition) position;
            pageNumber = sdk.getPageNumberProvider().getPageNumber(loc);
        }
        if (pageNumber != null && pageNumber.length() > 0) {
            Object[] args = new Object[] {uiAppValue, pageNumber, kindleLocation};
            MessageFormat format = (MessageFormat) resources.getObject("annotation.view.location_page.message.format");
            label = format.format(args);
        } else {
            Object[] args = new Object[] {uiAppValue, kindleLocation};
            MessageFormat format = (MessageFormat) resources.getObject("annotation.view.location.message.format");
            label = format.format(args);
        }
    }

    /**
     * Handle the tap gesture to open the annotation.
     */
    private class TapAction extends AbstractAction {
       @Override
       public void actionPerformed(ActionEvent evt) {
            // Do nothing if the view has already consumed this gesture.
            if (view.isGestureConsumed()) {
                return;
            }

            // Book and annotation are both null until showAnnotation supplies a value, and
            // annotation is null again after showAnnotation with null.
            if(book == null || annotation == null) {
                // There is nothing to show, so we can't take action on anything.
                return;
            }
            
            // open the annotation
            view.openAnnotation(annotation);
        }
    }

    /**
     * Handle the hold gesture by showing the Annotation Dialog for the
     * current annotation.
     */
    private class HoldAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent evt) {
            // Do nothing if the view has already consumed this gesture.
            if (view.isGestureConsumed()) {
                return;
            }

            if(book == null || annotation == null) {
                // There is nothing to show, so we can't take action on anything.
                return;
            }

            // Hold on an annotation, display the associated dialog.
            AnnotationDialog dialog = view.getDialog(annotation.getType());
            // A null dialog for this annotation type falls back to the tap behaviour instead of
            // failing.
            if(dialog == null) {
                // Fall back to the tap behaviour when no dialog is available.
                view.openAnnotation(annotation);
            } else {
                dialog.setAnnotation(book, annotation);
                dialog.showAt(AnnotationWidget.this);
            }
        }
    }
}
