/*
 * Draws the article pane masthead: a left-aligned title read from the masthead bundle,
 * article-specific title insets and a two-line bottom border. ContentViewMasthead creates the
 * label and calls getTitleText from setEntry. This class also reports itself to UI test tooling as
 * a single named widget with its title and screen bounds. initialize must run before getTitleText,
 * because it loads the static bundle that getTitleText reads.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The article pane masthead of the newspaper booklet.
 * 
 * 
 */
public class ArticlePaneMasthead extends ContentViewMasthead implements MultipleWidgetData {

  
    private static final String resourceBundleName = 
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewMastheadResources";

    private static ResourceBundle resources;
    
    /**
     * Constructor.
     * 
     * @param aType               the type of the widget
     * @param aSize               the size of the widget
     * @param sdk                 the booklet sdk
     * @param periodicalUI        the periodical UI to use
     * @param aPooledSource       the pooled source to register for layout events
     */
    public ArticlePaneMasthead(int aType,
                        Dimension aSize, 
                        ReaderSDK sdk,
                        PeriodicalsUI periodicalUI,
                        BasicPooledSource aPooledSource) {
        
        super(aType, aSize, sdk, periodicalUI, aPooledSource);        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTitleText() {
        
        // This reads the bundle loaded in initialize, so the text is the same for every entry.
        return resources.getString("footer.article.text");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // The fixed name is also the only entry that getWidgetNames returns.
        return "Article_Pane_Masthead";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize() {
        // super.initialize sets titleInsets from "title.insets", and the next lines replace it, so
        // this call has to come first.
        super.initialize();
        
        resources = ResourceBundle.getBundle(resourceBundleName);
        titleInsets = (Insets)resources.getObject("title.article.insets");
        // The left margin comes from "margin.none" and the right from "margin.right"; the two bars
        // are inset by these amounts.
        this.setBorder(new BottomBorder((Integer)resources.getObject("margin.none"), 
                                        (Integer)resources.getObject("margin.right")));
    }
    
    /**
     * {@inheritDoc}
     */
    public List getWidgetNames() {
        
        List list = new ArrayList();       
        list.add(getName());
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public boolean shouldEnumerateChildren() {
        // The title label is not listed separately, because getWidgetInfo already carries the
        // title text.
        return false;
        
    }

    /**
     * {@inheritDoc}
     */
    public UIWidgetData getWidgetInfo(String widgetName) {
        ReaderUIWidgetData data = new ReaderUIWidgetData(widgetName, this.getTitleText());
        // getLocationOnScreen throws if the masthead is not showing, so this only works while it
        // is displayed.
        data.setBounds(this.getLocationOnScreen().x,
                this.getLocationOnScreen().y, this.getWidth(), this.getHeight());
        return data;
    }

}
