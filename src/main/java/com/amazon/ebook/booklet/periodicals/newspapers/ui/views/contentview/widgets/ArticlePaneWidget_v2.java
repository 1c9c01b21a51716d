package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalGridView_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources.ArticlePaneSource;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.ActionMap;

/**
 * The article widget displayed by the ArticlesPane.
 * 
 */
public class ArticlePaneWidget_v2 {

    /**
     * Log object.
     */
    private static final Log LOG = Log.getLogger("ArticlesPaneWidget");

    /**
     * The resource bundle name.
     */
    private static final String resourceBundleName =
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ArticlePaneWidgetResources";;
    
    /**
     * The widget display grid view.
     */
    PeriodicalGridView_v2 gridView;
    
    /**
     * The current booklet.
     */
    PeriodicalBooklet booklet;
    
    /**
     * Parent containing view.
     */
    private ContentsView contentsView;
    
    /**
     * The defined widget type.
     */
    private static final int widgetType = 4;
    
    /**
     * Constructor.
     * 
     * @param booklet       the current booklet
     * @param aContentsView the display pane view
     */
    public ArticlePaneWidget_v2(PeriodicalBooklet booklet, ContentsView aContentsView) {

        this.booklet = booklet;
        this.contentsView = aContentsView;
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        gridView = new PeriodicalGridView_v2();
        // Rows, columns and colour are cast straight from the bundle. A missing or mistyped
        // resource fails here, at construction time.
        gridView.setRows((Integer)resources.getObject("widget.rows"));
        gridView.setColumns((Integer)resources.getObject("widget.columns"));
        gridView.setBackground((Color)resources.getObject("color.background"));
        gridView.addMouseListener(booklet.getPeriodicalsUI().getMouseListener());
        gridView.setFlickEnabled(true);
        gridView.setTapEnabled(true);
        gridView.setZoomEnabled(false);
        
    }
    
    
    /**
     * Builds the layout of the grid view.
     * 
     * @param dimension    the size for the widget to fit on the pane.
     * @param fullSize     the size of the component in which this widget will be displayed
     * @param prelayouter  layout engine for page-based content
     */
    public void layout(Dimension dimension, Dimension fullSize, Prelayouter prelayouter) {
        
        // The dimension must be set before the source and pooled-source size are configured below.
        gridView.setDimension(dimension);
        final Book book = booklet.getSdk().getBook();
        final BookNavigator navigator = booklet.getSdk().getNavigator();
        
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
        
        final Dimension mastheadSize = new Dimension(dimension.width,
                                            (Integer)resources.getObject("masthead.height"));
        
        // A new source is installed on every call to layout. The pooled source used by the
        // masthead and footer below is the one belonging to this source.
        gridView.setSource(new ArticlePaneSource(booklet.getSdk(), 
                               booklet.getPeriodicalsUI(), navigator, book.getTableOfContents(),
                               10, 1,
                               prelayouter));
        
        // For example, with width 600 and margins 20 and 20, the grid is 560 wide. For the height,
        // with height 800, footer 60 and masthead 50, the grid is 690 high.
        final int grid_width = dimension.width - 
        ((Integer)resources.getObject("margin.left.width")).intValue() -
        ((Integer)resources.getObject("margin.right.width")).intValue();
        final int footer_height = (Integer)resources.getObject("footer.height");
        
        final int grid_height = dimension.height - footer_height - mastheadSize.height;
        gridView.getPooledSource().setViewSize(new Dimension(grid_width, grid_height));
        
        // The masthead must be set before showEntry is called on it. A null entry is passed
        // because the title does not depend on an entry.
        gridView.setMasthead(new ArticlePaneMasthead(widgetType,
                mastheadSize, booklet.getSdk(), booklet.getPeriodicalsUI(),
                gridView.getPooledSource()));
        gridView.getMasthead().setEntry(null);
        gridView.getMasthead()
                .getActionMap().put(resources.getObject("event.gesture.tap"),
                booklet.getPeriodicalsUI().getGestureHandler().getTapAction()); 
        gridView.getMasthead().setGestureEnabled(false);
        gridView.setScrollEnabled(true);

        
        // Build footer widget and register gestures
        final ArticlePaneFooter footer = new ArticlePaneFooter(gridView.getPooledSource(), booklet, 
                                            contentsView, new Dimension(dimension.width, footer_height));
        // initialize must run before setFooter. It creates the buttons, which the footer's refresh
        // and enable logic work with.
        footer.initialize();
        gridView.setFooter(footer);

        final ActionMap actionMap = gridView.getActionMap();

        // Register gestures: the flick north and south gestures move to the next
        // and previous article, and the next and previous actions are removed
        actionMap.put(resources.getString("event.gesture.flick_north"), footer.new NextAction());
        actionMap.put(resources.getString("event.gesture.flick_south"), footer.new PreviousAction());
        // The plain next and previous gesture bindings are removed, so only the flicks and the
        // buttons change the article.
        actionMap.remove(resources.getString("event.gesture.next"));
        actionMap.remove(resources.getString("event.gesture.previous"));
    
    }    
    
    /**
     * Returns the gridView widget.
     * 
     * @return the grid view widget
     */
    public PeriodicalGridView_v2 getGridView() {
        return gridView;
    }
    
    /**
     * Retrieve the masthead for this widget.
     * 
     * @return the masthead widget
     */
    public MastheadWidget getMasthead() {
        return gridView.getMasthead();
    }

    /**
     * Retrieve the first entry for this widget.
     * 
     * @return the the first entry for this widget
     */
    public TableOfContentsEntry getFirstEntry() {
        // This returns the pooled source's entry at index 0. What happens when it is empty depends
        // on getEntry.
        return gridView.getPooledSource().getEntry(0);
    }
}
