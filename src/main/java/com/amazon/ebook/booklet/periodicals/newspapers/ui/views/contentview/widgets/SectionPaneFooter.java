/*
 * Footer for the section pane of the contents view. Its previous and next actions close an open
 * reader menu and then step the contents view one section back or forward. Its text reports which
 * slice of the pooled source is on screen. updateText sets the button states from the contents
 * view before the superclass refresh runs, and getText builds the message from the pooled source's
 * first, last and total counts. setUpLayout adds a vertical separator panel on the east side of
 * the superclass layout.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class SectionPaneFooter extends ContentViewFooter {

    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewFooterResources";
    /**
     * Shared by every instance; each method that reads it assigns it from the bundle just before,
     * so it is never read unset.
     */
    private static ResourceBundle resources;

    /**
     * Create a new SectionPaneFooter.
     */
    public SectionPaneFooter(BasicPooledSource contentSource, PeriodicalBooklet booklet, ContentsView contentsView, Dimension size) {
        super(contentSource, booklet, contentsView, size);
        this.setName("Section_Pane_Footer");
    }

    @Override
    protected AbstractAction createPreviousAction() {
        return new PreviousAction();
    }

    @Override
    protected AbstractAction createNextAction() {
        return new NextAction();
    }

    @Override
    public void updateText() {
        // Button states are taken from the contents view on every refresh, so reaching the first
        // or last section is reflected each time the text is updated.
        this.setButtonsEnabled(contentsView.hasPreviousSection(), contentsView.hasNextSection());
        super.updateText();
        resources = ResourceBundle.getBundle(bundleName);
        this.setBorder(new EmptyBorder((Insets) resources.getObject("footer.section.inset")));
    }

    @Override
    public void setUpLayout() {
        super.setUpLayout();
        // The separator sits in the centre of a BorderLayout panel whose empty border, read from
        // the bundle inset, supplies the spacing around it.
        JPanel widget = new JPanel();
        JSeparator vertSep = new JSeparator(SwingConstants.VERTICAL);

        widget.setLayout(new BorderLayout());
        resources = ResourceBundle.getBundle(bundleName);
        widget.setBorder(new EmptyBorder((Insets) resources.getObject("footer.widget.inset")));
        widget.add(vertSep, BorderLayout.CENTER);
        add(widget, BorderLayout.EAST);
    }

    public class PreviousAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            ReaderUI uiManager = booklet.getReaderSDK().getReaderUI();
            if (uiManager.isMenuOpen()) {
                uiManager.closeMenu();
            }
            // Availability is checked again here because the section pane widget also binds this
            // action to a flick gesture, which does not go through the button.
            if (contentsView.hasPreviousSection()) {
                contentsView.previousSection();
            }
        }
    }

    public class NextAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            ReaderUI uiManager = booklet.getReaderSDK().getReaderUI();
            if (uiManager.isMenuOpen()) {
                uiManager.closeMenu();
            }
            if (contentsView.hasNextSection()) {
                contentsView.nextSection();
            }
        }
    }

    @Override
    protected String getText() {
        // Indices come straight from the pooled source. For first 5 and last 9 the parameters are
        // 5 items, 5, 9 and the total count, in that order for the bundle's message pattern.
        int start = pooledSource.getFirstIndex();
        int end = pooledSource.getLastIndex();
        Object[] params = new Object[] {
                new Integer(end - start + 1), new Integer(start), new Integer(end), new Integer(pooledSource.getTotalCount())
        };
        resources = ResourceBundle.getBundle(bundleName);
        return ((MessageFormat) resources.getObject("footer.sectionInfo.text")).format(params);
    }

}
