package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;

/**
 * A masthead implementation that is displayed on the content view of the newspaper
 * booklet.
 * 
 * 
 */
public abstract class ContentViewMasthead extends MastheadWidget {

    /**
     * Log object.
     */
    private static final Log LOG = Log.getLogger("ContentViewMasthead");

    /**
     * Masthead resource bundle name.
     */
    private static final String resourceBundleName = 
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewMastheadResources";;
    
    /**
     * Resource bundle.
     */
    private static ResourceBundle resources;
    
    /**
     * The kind of masthead this is.
     */
    private static final int kind = 1;

    /**
     * The pool source associated with the masthead.
     */
    protected BasicPooledSource pooledSource;
    
    /**
     * The label displaying the title text.
     */
    protected JLabel titleLabel;
    
    /**
     * Insets for the title text.
     */
    protected Insets titleInsets;
    
    /**
     * Constructor.
     * 
     * @param aType               the type of the widget
     * @param aSize               the size of the widget
     * @param sdk                 the booklet sdk
     * @param periodicalUI        the periodical UI to use
     * @param aPooledSource       the pooled source to register for layout events
     */
    public ContentViewMasthead(int aType,
                        Dimension aSize, 
                        ReaderSDK sdk,
                        PeriodicalsUI periodicalUI,
                        BasicPooledSource aPooledSource) {
        
        // The masthead kind is passed as 1. The last two base arguments are null.
        super(aType, aSize, kind, sdk, periodicalUI, null, null);   
        this.pooledSource = aPooledSource;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize() {
        
        // The bundle is loaded after initDefaults and initComponents, so any values they set are
        // overridden here.
        applySize();
        registerActions();   
        
        resources = ResourceBundle.getBundle(resourceBundleName);
        this.setOpaque((Boolean)resources.getObject("property.opaque"));
        setForeground((Color)resources.getObject("color.foreground"));
        setBackground((Color)resources.getObject("color.background"));
        
        // A new label is created on every initialize. showEntry adds it without removing any label
        // added earlier.
        titleLabel = new JLabel();
        titleLabel.setFont((Font)resources.getObject("title.font"));
        titleLabel.setBackground(getBackground());
        titleLabel.setForeground(getForeground());
        titleInsets = (Insets)resources.getObject("title.insets");

        setLayout(new BorderLayout());
    }

    /**
     * Retrieve the title text of the masthead..
     * 
     * @return the title text of the masthead
     */
    protected abstract String getTitleText();
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setEntry(final TableOfContentsEntry newEntry) {

        // The entry is not used; the title comes from getTitleText()
        titleLabel.setText(getTitleText());
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setBorder(new EmptyBorder(titleInsets));
        add(titleLabel, BorderLayout.WEST);
    }
    
    public static class BottomBorder extends AbstractBorder {
        
        private Color borderColor;
        private int topThickness;
        private int bottomThickness;
        private int leftMargin;
        private int rightMargin;
        
        public BottomBorder(int leftMargin, int rightMargin) {
            // The constructor reloads the outer class's shared static bundle, which also assigns
            // it for any code that reads it later.
            resources = ResourceBundle.getBundle(resourceBundleName);
            borderColor = (Color)resources.getObject("border.color");
            topThickness = (Integer)resources.getObject("border.thickness.top");
            bottomThickness = (Integer)resources.getObject("border.thickness.bottom");
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            
            Color oldColor = g.getColor();
            
            g.setColor(borderColor);
            // Two horizontal bands are drawn near the bottom edge, inset by the left and right
            // margins. For example, with top 2, bottom 1 and height 50, the upper band starts at
            // y+47 and is 2 high, leaving a 1-pixel gap above the lower band at y+49.
            g.fillRect(x + leftMargin, y + h - topThickness - bottomThickness*2, w - leftMargin - rightMargin, topThickness);
            g.fillRect(x + leftMargin, y + h - bottomThickness, w - leftMargin - rightMargin, bottomThickness);
            // The caller's colour is restored so other painting is not affected.
            g.setColor(oldColor);
        }
    }
    
}
