package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.CoverImageDownloadListener;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.config.views.KuSubscriptionConfig;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.view.GridCell;
import com.amazon.kindle.control.view.RepaintableImageComponent;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * This is the BookWizard specific cell representation of the
 * KuSubscriptionScreen.
 */
public class KuSubscriptionCell extends GridCell implements RepaintableImageComponent {
    private static final Log LOG =
            Log.getLogger("BookWizard:KuSubscriptionCell");
    // resource bundle used by the scaled book cell
    public final static String subscriptionResourceBundle =
        "com.amazon.ebook.bookwizard.resources.KUSubscriptionCell";
    
    ScaledBookCell scaledBookCell;
        
    private GridController gridController;
    
    private static final String imageWidgetName = "widget_ku_subscription_image";
    
    private final String widgetName;
    
    public KuSubscriptionCell(GridController gridController, int cellIndex) {
        
        super(gridController, cellIndex);
        this.gridController = gridController;
        // The widget name ends in the cell index, e.g. "widget_ku_subscription_image.3" for cell
        // 3.
        this.widgetName = new StringBuffer(imageWidgetName).append('.').append(cellIndex).toString();
        
        initGUI();
    }
        
    /**
     * Initialize the GUI based on type (loading v non-loading) of BW book
     */
    private void initGUI() {
        BWBook bwBook = getBook();
        // A cell with no book is left empty, with no layout and no child, so scaledBookCell stays
        // null.
        if (bwBook == null) {
            LOG.warning("BWBook is null");
            return;
        }
        
        
        // Loading vs Non-loading
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        if (bwBook instanceof LoadingBWBook) {
            if (Log.isDebugEnabled()) {
                LOG.debug("book is instance of LoadingBWBook, creating loading view");
            }
            showLoadingView();
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("book is instance of BWBook, creating ratings view");
            }
            showRatingsView();
        }
    }
    
    /**
     * Initialize the loading view
     */
    private void showLoadingView() {
        if (Log.isDebugEnabled()) {
            LOG.debug("book is instance of LoadingBWBook, creating loading view");
        }
        
        createBookCell();

        
    }
    
    /**
     * Initialize the ratings view
     */
    private void showRatingsView() {
        
        BWBook bwBook = getBook();
        
        if (Log.isDebugEnabled()) {
            LogUtil.logBook(LOG, bwBook, "initializing the view");
        }
        
        // The book cell has to exist before the download starts, because its cover size fixes the
        // image size requested.
        createBookCell();
        
        // download the cover image for this book
        CoverImageDownloadListener coverImageDownloadListener = new CoverImageDownloadListener(this, bwBook.getCoverImage());
        
        CoverImageDownloader.getInstance().download(
                                                    bwBook.getCoverImage(), 
                                                    scaledBookCell.getCoverInfo().getImageSize(),
                                                    coverImageDownloadListener);
    }
    
    private void createBookCell() {
        
        // Every call adds another child, so it must run only once per cell.
        scaledBookCell = new ScaledBookCell(gridController, index,
                KuSubscriptionCell.subscriptionResourceBundle, 
                                            KuSubscriptionConfig.getInstance().getCellRendererInfo());

        
        // Set component size to be preferred size of scaled book cell
        setComponentSize(scaledBookCell, scaledBookCell.getCoverInfo().getImageSize());
        scaledBookCell.setAlignmentX(0.5f);
        add(scaledBookCell);
    }
    
    
    /**
     * Helper to set a JComponent's preferred and minimum size, accounting for insets.
     * @param comp Component to resize
     * @param preferredsize Preferred size of the content, excluding insets
     */
    private void setComponentSize(JComponent comp, Dimension preferredsize) {
        // A copy is taken so the insets are not added to the cover info's own Dimension; a 100x150
        // cover with 5-pixel insets all round becomes 110x160.
        Dimension dim = new Dimension(preferredsize);
        Insets insets = comp.getInsets();
        if (insets != null) {
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;
        }
        comp.setMinimumSize(dim);
        comp.setPreferredSize(dim);
    }
    
    /**
     * Gets the book underlying this view
     */
    public BWBook getBook() {
        return (BWBook) getItem();
    }
    
    /**
     * Query whether this view should be updated.
     * Used to check if it should update on events.
     * 
     * @return false if either the book is null, or the view is
     *         a loading view; true otherwise
     */
    public boolean shouldUpdate(BehaviorEvent e) {
        BWBook bwBook = getBook();
        if (bwBook == null) {
            LOG.warning("BWBook is null");
            return false;
        }
        if (bwBook instanceof LoadingBWBook) {
            if (Log.isDebugEnabled()) {
                LOG.debug("not updating the component since ratings view is in loading state");
            }
            return false;
        }
        return true;
    }
    
    @Override
    public void repaintImage() {
        // Called by the cover image listener once the image arrives; it throws if the cell was
        // built without a book.
        scaledBookCell.repaint();
    }
    
    /**
     * Return accessbility data for this widget
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        
        BookWizardUIWidgetData widgetData = null;
        // Only the first dot-separated part is compared, so any index suffix is accepted.
        final String[] widgetNameArray = StringUtil.split(widgetName,'.');
        
        if (StringUtil.areEqual(imageWidgetName, widgetNameArray[0])) {

            widgetData =  WidgetUtils.createWidgetData(widgetName, null, scaledBookCell);
            // The cover image is reported as a non-actionable image.
            widgetData.setAccessibilityData(Boolean.FALSE, "image", null, null);
        } 
                
        
        return widgetData;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    @Override
    public List getWidgetNames() {
        List widgetNameList = new ArrayList();
        widgetNameList.add(widgetName);
        return widgetNameList;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetInfo(java.lang.String)
     */
    public UIWidgetData getWidgetInfo(String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
       
        return false;
    }

    
}
