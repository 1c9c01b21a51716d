/*
 * Builds and wires the section pane of the newspaper contents view around a grid view. The
 * constructor fixes the grid's shape and behaviour from a resource bundle. layoutContents must
 * then be called to give the grid several things: a SectionPaneSource over the book's table of
 * contents, and a masthead and a footer that share the grid's pooled source. It also binds flick
 * gestures to the footer's section actions and adds a right-edge separator border sized from the
 * masthead and footer heights. The accessors expose the grid and its masthead to callers.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalGridView_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources.SectionPaneSource;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ResourceBundle;

import javax.swing.ActionMap;
import javax.swing.border.AbstractBorder;

public class SectionPaneWidget_v2 {

    private static final Log LOG = Log.getLogger("SectionPaneWidget");
    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.SectionPaneWidgetResources";
    private static final int mastheadId = 3;
    PeriodicalGridView_v2 gridView;
    PeriodicalBooklet booklet;
    private ContentsView contentsView;

    /**
     * Create an instance of SectionPaneWidget_v2.
     */
    public SectionPaneWidget_v2(PeriodicalBooklet booklet, ContentsView contentsView) {
        super();
        this.booklet = booklet;
        this.contentsView = contentsView;
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);

        gridView = new PeriodicalGridView_v2();
        gridView.setRows(((Integer) resources.getObject("widget.rows")).intValue());
        gridView.setColumns(((Integer) resources.getObject("widget.columns")).intValue());
        gridView.setBackground((Color) resources.getObject("color.background"));
        gridView.addMouseListener(booklet.getPeriodicalsUI().getGestureListener());
        gridView.setHeaderEnabled(true);
        gridView.setSelectable(true);
        // Not scrollable; section changes are driven by the footer actions that layoutContents
        // binds to flick gestures.
        gridView.setScrollable(false);
        gridView.setWrapEnabled(true);
    }

    /**
     * Layout widget contents: source, masthead, footer, gestures and separator border.
     */
    public void layoutContents(Dimension size, Dimension widgetSize, Prelayouter prelayoutInfo) {
        this.gridView.setViewSize(size);
        // The current book must be non-null here, because its table of contents is read for the
        // source below.
        Book book = booklet.getReaderSDK().getCurrentBook();
        BookNavigator navigator = booklet.getReaderSDK().getBookNavigator();
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);
        int mastheadHeight = ((Integer) resources.getObject("masthead.height")).intValue();
        Dimension mastheadSize =
                new Dimension(size.width, mastheadHeight);

        // The source receives the grid's row and column counts, so these must already be set, as
        // the constructor does.
        this.gridView.setSource(
                new SectionPaneSource(
                        booklet.getReaderSDK(),
                        booklet.getPeriodicalsUI(),
                        navigator,
                        book.getTableOfContents(),
                        this.gridView.getRows(),
                        this.gridView.getColumns(),
                        contentsView,
                        prelayoutInfo));

        int footerHeight = ((Integer) resources.getObject("footer.height")).intValue();
        // The content area is what remains between the masthead and the footer: a view 800 high
        // with a 60 masthead and a 40 footer leaves 700.
        int contentHeight = size.height - footerHeight - mastheadSize.height;
        // Read after setSource so it belongs to the new source; the masthead and footer below are
        // handed this same object, so their counts follow the grid's content.
        this.gridView.getPooledSource().setViewSize(new Dimension(size.width, contentHeight));

        this.gridView.setMasthead(
                new SectionPaneMasthead(
                        SectionPaneWidget_v2.mastheadId,
                        mastheadSize,
                        booklet.getReaderSDK(),
                        booklet.getPeriodicalsUI(),
                        gridView.getPooledSource()));
        // The masthead gets no table of contents entry and shows its bundle title instead.
        this.gridView.getMastheadWidget().setEntry(null);
        this.gridView.getMastheadWidget().getActionMap().put(
                resources.getObject("event.gesture.tap"),
                booklet.getPeriodicalsUI().getInputHandler().getTapAction());

        SectionPaneFooter footer = new SectionPaneFooter(gridView.getPooledSource(), booklet, contentsView, new Dimension(size.width, footerHeight));

        this.gridView.getMastheadWidget().setTapEnabled(false);
        footer.initialize();
        this.gridView.setFooter(footer);
        ActionMap actMap = this.gridView.getActionMap();
        // Flicking north goes to the next section and flicking south to the previous one, through
        // the footer's inner actions, which close an open menu and check availability first.
        actMap.put(resources.getString("event.gesture.flick_north"), footer.new NextAction());
        actMap.put(resources.getString("event.gesture.flick_south"), footer.new PreviousAction());
        // Removes the grid's own next and previous gesture entries from this action map, so those
        // gestures find no action here.
        actMap.remove(resources.getString("event.gesture.next"));
        actMap.remove(resources.getString("event.gesture.previous"));

        // Uses preferred heights, so the footer must be initialized and the masthead set before
        // this line; otherwise the separator would stop in the wrong places.
        this.gridView.setBorder(new SeparatorBorder(footer.getPreferredSize().height, this.gridView.getMastheadWidget().getPreferredSize().height));
    }

    /**
     * @return the grid view
     */
    public PeriodicalGridView_v2 getGridView() {
        return gridView;
    }

    /**
     * Get the masthead widget for this instance.
     */
    public MastheadWidget getMastheadWidget() {
        return this.gridView.getMastheadWidget();
    }

    /**
     * Vertical separator on the right edge, between masthead and footer.
     */
    private static class SeparatorBorder extends AbstractBorder {
        private Color lineColor;
        private int separatorMargin;
        private int separatorThickness;
        private int footerHeight;
        private int mastheadHeight;

        public SeparatorBorder(int footerHeight, int mastheadHeight) {
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.SectionPaneWidgetResources");
            lineColor = (Color) bundle.getObject("separator.vertical.color");
            separatorMargin = ((Integer) bundle.getObject("separator.vertical.margin")).intValue();
            separatorThickness = ((Integer) bundle.getObject("separator.vertical.thickness")).intValue();
            this.footerHeight = footerHeight;
            this.mastheadHeight = mastheadHeight;
        }

        @Override
    public void paintBorder(Component component, Graphics graphics, int x, int y, int w, int h) {
            Color savedColor = graphics.getColor();
            graphics.setColor(lineColor);
            // For height 800, margin 10, masthead 60 and footer 40, the line starts 70 below y and
            // is 680 tall, ending 50 above the bottom edge.
            graphics.fillRect(x + w - separatorThickness, y + separatorMargin + mastheadHeight, separatorThickness, h - 2 * separatorMargin - footerHeight - mastheadHeight);
            graphics.setColor(savedColor);
        }
    }
}
