package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MediaTracker;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.border.AbstractBorder;

/**
 * An article title widget implementation that is displayed on the articles pane of the newspaper
 * booklet.
 * 
 */
public class ArticleTitleWidget_v2 extends BasicWidget implements MultipleWidgetData {

    /**
     * Log object.
     */
    private static final Log LOG = Log.getLogger("ArticleTitleWidget_v2");

    /**
     * Title resource bundle name.
     */
    private static final String resourceBundleName =
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ArticleTitleWidgetResources";
    
    private static ResourceBundle resources;
    
    /**
     * Widget component which displays the Title.
     */
    private TextDisplay titleDisplay;
    
    /**
     * Border for this widget.
     */
    private AbstractBorder horizontalBorder;

    
    /**
     * Constructor.
     *
     * @param aType     the type of the widget
     * @param aSize     the size of the widget
     * @param anIndex   the index of the widget, if it belongs to a widget group
     * @param aGroup    the group of the widget
     * @param sdk       the booklet sdk
     * @param ui        the PeriodicalsUI to use
     * @param tracker   the tracker object
     * @param prelayouter the layout engine
     */
    public ArticleTitleWidget_v2(int aType, Dimension aSize, int anIndex, int aGroup,
                        ReaderSDK sdk, PeriodicalsUI ui, MediaTracker tracker,
                        Prelayouter prelayouter) {

        super(aType, aSize, anIndex, aGroup, sdk, ui, tracker, prelayouter);
    }
    
    /**
     * Nothing to initialize for this widget.
     */
    @Override
    protected void applySize() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize() {
        
        super.initialize();
        resources = ResourceBundle.getBundle(resourceBundleName);

        this.setBackground((Color)resources.getObject("color.background"));
        
        titleDisplay = new TextDisplay();
        // With a null layout, the title's position comes only from the setBounds call in
        // showEntry.
        this.setLayout(null);
        horizontalBorder = new ContentsView.HorizontalBorder((Integer)resources.getObject("margin.left"), 
                                                (Integer)resources.getObject("margin.right"));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        
        return "Article_Title_Widget." + getKey();
    }
    
    /**
     * Add a TableOfContentsEntry to this widget. Overwrites the showEntry method of the 
     * BasicWidget to add a Title widget.
     *
     * @param newEntry the new TableOfContentsEntry to add to this widget
     */
    @Override
    public void setEntry(final TableOfContentsEntry newEntry) {

        // A null entry leaves the widget's current contents and size unchanged.
        if (newEntry == null) {
            // Widget is empty, nothing to draw here
            return;
        }

        // currentEntry is compared against the entry's id, not the entry itself. A repeat request
        // for the same id skips both the relayout and the call to super.showEntry.
        if (position != null &&
            position.equals(newEntry.getPosition())) {
            // Do not layout if you are requesting the same one which was requested before
            if (Log.isDebugEnabled()) {
                LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
            }
            return;
        } 
    
        super.setEntry(newEntry);        
        
        // Old children and size constraints are cleared before measuring. Otherwise the previous
        // title's preferred size would carry into the new layout.
        removeAll();
        resetLayout();
        
        resources = ResourceBundle.getBundle(resourceBundleName);
        final int startX = (Integer)resources.getObject("margin.left");
        // The usable width is the widget width minus both margins. For example, 600 - 20 - 20
        // gives 560.
        final int width = widgetSize.width - startX -
            ((Integer)resources.getObject("margin.right")).intValue();
        
        TextDisplay actualTitle = titleDisplay;
        Font font = (Font)resources.getObject("section.title.font");
        // Measure the height
        final int height =
            actualTitle.layoutText(font, newEntry.getLabel(), width, Integer.MAX_VALUE,
                                      periodicalsUI.getGestureHandler().getTextOptions());
            
        actualTitle.setLayoutSize(new Dimension(width, height));
        
        actualTitle.setBounds(startX,
                              ((Integer)resources.getObject("margin.top")).intValue(),
                              actualTitle.getPreferredSize().width,
                              actualTitle.getPreferredSize().height);
        
        // updateSize reads the title's preferred size, so it must follow setLayoutSize.
        updateSize();

        // add the component to the header
        this.add(titleDisplay);
        setBorder(horizontalBorder);
   } 

    /**
     * Clear any layout tricks.
     */
    protected void resetLayout() {

        // Passing null returns each size to being computed rather than fixed.
        setPreferredSize(null); 
        setMaximumSize(null);
        setMinimumSize(null);
        setBorder(null);
        titleDisplay.setLayoutSize(null);
    }
    
    
    /**
     * Update the widget's size.
     */
    protected void updateSize() {
        
        // This guards calls made before initialize has created titleDisplay.
        if (null == titleDisplay) {
            return;
        }
        
        resources = ResourceBundle.getBundle(resourceBundleName);
        // The widget's height is fixed to the title height plus the top and bottom margins. For
        // example, 40 + 8 + 8 gives 56. Minimum and maximum sizes are pinned to the same value.
        setPreferredSize(new Dimension(widgetSize.width,
              titleDisplay.getPreferredSize().height +
              ((Integer)resources.getObject("margin.top")).intValue() + 
              ((Integer)resources.getObject("margin.bottom")).intValue()));
        setMaximumSize(getPreferredSize());
        setMinimumSize(getPreferredSize());
    }
    
    /**
     * {@inheritDoc}
     */
    public List getWidgetNames() {
        List list = new ArrayList();
        list.add(this.getName());
        return list;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean shouldEnumerateChildren() {
        // Return false since the title of the widget is already passed down in the getWidgetInfo
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    public UIWidgetData getWidgetInfo(String widgetName) {        
        // This reports the displayed title text along with the on-screen bounds. The widget must
        // be showing for getLocationOnScreen to succeed.
        ReaderUIWidgetData data = new ReaderUIWidgetData(widgetName, this.titleDisplay.getText());
        data.setBounds(this.getLocationOnScreen().x, 
                          this.getLocationOnScreen().y, this.getWidth(), this.getHeight());
        return data;
    }
}
