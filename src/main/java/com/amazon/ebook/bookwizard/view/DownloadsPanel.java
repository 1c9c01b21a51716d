/*
 * Builds a vertical Downloads page. The page always has a recommendations sub header. Below it
 * comes a recommendations table row when books are given, then, if want-to-read books exist, a
 * padded sub header showing their count and a second table. Both tables are DownloadsContentTable
 * instances over an IndexedBookWizardModel in cover view mode. updateRecommendations can later
 * swap in a new recommendations table at a fixed child position. For accessibility, getWidgetNames
 * reports the label names plus each cell's widget names prefixed by the table prefix and a dot,
 * and getAccessibilityWidgetInfo splits such names to route them back to the matching table's
 * cells.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.config.views.DownloadsConfig;
import com.amazon.ebook.bookwizard.data.IndexedBookWizardModel;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.controller.PanelController;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Downloads page panel holding the recommendations table and the
 * want-to-read table, each with its own sub header label.
 */
public class DownloadsPanel extends JPanel implements MultipleAccessibilityWidgetData {
    
    /**
     * Bundle that supplies the header texts, the label border, font and paddings, and the checkbox
     * aria label used in getCellWidgetInfo.
     */
    private static final String bundleName = "com.amazon.ebook.bookwizard.resources.DownloadsResources";
    
    //Widget names for labels
    private static final String topPanelWidgetName = "topPanel";
    private static final String bottomPanelWidgetName = "bottomPanel";
    /**
     * Name under which recommendationsLabel is listed by getWidgetNames and matched first in
     * getAccessibilityWidgetInfo.
     */
    private static final String recommendationsLabelWidgetName = "recommendations_label";
    private static final String wantToReadLabelWidgetName = "want_to_read_label";
    
    //Widget prefix for the tables
    private static final String recommendationsWidgetPrefix = "downloads_recommendation";    
    /**
     * Joined with a dot to each want-to-read cell widget name, e.g.
     * downloads_want_to_read.downloads_cell.0; getAccessibilityWidgetInfo splits at the first dot
     * to route the suffix back to wantToReadTable.
     */
    private static final String wantToReadWidgetPrefix = "downloads_want_to_read";
   
    //widget name for the total panel
    private static final String pageWidgetName = "downloads_page";
    
    private static final Log LOG = Log.getLogger("BookWizard:DownloadsPanel");    
    
    /**
     * May be null or empty, in which case initGUI builds no recommendations panel or table.
     */
    private List recommendedBooks;
    private List wantToReadBooks;
    /**
     * Each table stays null while its list is null or empty; getCellWidgetNames then yields an
     * empty list and getCellWidgetInfo returns null.
     */
    private ContentTable recommendationTable;
    private ContentTable wantToReadTable;
    /**
     * Holds the recommendations table; created in initGUI or lazily by updateRecommendations,
     * whose removeAll clears it before adding each new table.
     */
    private Container recommendationPanel;
    private JLabel recommendationsLabel;
    /**
     * Stays null without want-to-read books, and getWidgetNames then leaves out its name.
     */
    private JLabel wantToReadLabel;
    
    private final PanelController panelController;
    
    /**
     * Page size handed to both tables; each column count is the book count divided by it, rounded
     * up.
     */
    private static final int pageSize = 4;

    /**
     * The lists must be stored before initGUI runs, because initGUI reads them to decide which
     * sections exist.
     */
    public DownloadsPanel(List recommendedBooks, List wantToReadBooks, PanelController panelController) {
        this.recommendedBooks = recommendedBooks;
        this.wantToReadBooks = wantToReadBooks;
        this.panelController = panelController;
       
        this.setName(pageWidgetName);
        initGUI();
    }
    
    
    /**
     * Ignores scroll requests, so a child's call that JComponent would forward up to its parents
     * leaves any enclosing scroll position unchanged.
     */
    public void scrollRectToVisible( Rectangle aRect )
    {
        // Do nothing
    }
    
    private void initGUI () {
        
        // Child order matters: index 0 is the recommendations sub header panel and index 1 its
        // strut, so updateRecommendations can insert at index 2.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
               
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
        
        JPanel subHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); 
        recommendationsLabel = new JLabel(bundle.getString("downloads.goodreads.suggestions.header"));
        subHeaderPanel.add(recommendationsLabel);
        recommendationsLabel.setBorder((Border) bundle.getObject("downloads.subHeader.label.border"));
        recommendationsLabel.setFont((Font)bundle.getObject("downloads.subHeader.font"));
        recommendationsLabel.setName(recommendationsLabelWidgetName);
        add(subHeaderPanel);
        // Bottom padding under the recommendations header; this strut is child index 1.
        add(Box.createVerticalStrut(((Integer)bundle.getObject("downloads.subHeader.padding.bottom")).intValue()));
        // With no recommendations the section is just the header and strut; recommendationPanel
        // stays null until updateRecommendations creates it.
        if(recommendedBooks!=null && !recommendedBooks.isEmpty()) {
        		recommendationPanel = new JPanel();
            recommendationPanel.setLayout(new BoxLayout(recommendationPanel, BoxLayout.X_AXIS));
	            
        		recommendationTable = createRecommendationTable();
        		recommendationPanel.add(recommendationTable);
        		add(recommendationPanel);
        }
        if (wantToReadBooks != null && !wantToReadBooks.isEmpty()) {
            // Top padding that separates the two sections, added only when the want-to-read
            // section follows.
            add(Box.createVerticalStrut(((Integer)bundle.getObject("downloads.subHeader.padding.top")).intValue()));
          
            // The want-to-read header is formatted with the book count as argument 0, so five
            // books yield the pattern filled with 5.
            subHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT) );
            //embed number of books
            wantToReadLabel = new JLabel(MessageFormat.format(bundle.getString("downloads.wantToRead.suggestions.header"), new Object[]{new Integer(wantToReadBooks.size())}));
            wantToReadLabel.setBorder((Border)bundle.getObject("downloads.subHeader.label.border"));
            wantToReadLabel.setFont((Font)bundle.getObject("downloads.subHeader.font") );
            wantToReadLabel.setName(wantToReadLabelWidgetName);
            subHeaderPanel.add(wantToReadLabel);
            add(subHeaderPanel);          
            add(Box.createVerticalStrut(((Integer)bundle.getObject("downloads.subHeader.padding.bottom")).intValue()));
            
            JPanel wantToReadPanel = new JPanel();
            wantToReadPanel.setLayout(new BoxLayout(wantToReadPanel, BoxLayout.X_AXIS));
	            
            
            IndexedBookWizardModel wantToReadBookModel = new IndexedBookWizardModel(wantToReadBooks);
            // Rounds the division up: 9 books give 9 % 4 = 1, so 9 / 4 + 1 = 3 columns; 8 books
            // give exactly 2.
            int numOfColumns = wantToReadBooks.size()%pageSize == 0?wantToReadBooks.size()/pageSize:wantToReadBooks.size()/pageSize+1;
            
            wantToReadTable = new DownloadsContentTable(new DownloadsContentCellProvider(wantToReadBookModel, 0),
            		wantToReadBookModel, "COVER_VIEW_MODE", pageSize, numOfColumns);
            // The table builds its cells here, before it is added to its panel.
            wantToReadTable.initGUI();        
            
            wantToReadPanel.add(wantToReadTable);
                      
         
            add(wantToReadPanel);
            
               
        }
        
        //This is done to set table heights to equal
        if(wantToReadTable!=null && recommendationTable!=null) {
            // Caps the recommendations table's maximum height at its preferred height, keeping its
            // maximum width, so the vertical BoxLayout does not stretch it.
            recommendationTable.setMaximumSize(new Dimension(recommendationTable.getMaximumSize().width,recommendationTable.getPreferredSize().height));
        }
    }
   
           
    
    /**
     * Returns null when the panel was built without want-to-read books.
     */
    public ContentTable getWantToReadTable() {
		return wantToReadTable;
	}


	/**
	 * Requires recommendedBooks to be non-null, since size() is called. Besides returning the new
	 * table, it also assigns recommendationTable. Five books give 5 / 4 + 1 = 2 columns.
	 */
	private ContentTable createRecommendationTable() {
		 IndexedBookWizardModel recommendationBookModel = new IndexedBookWizardModel(recommendedBooks);
         int numOfColumns = recommendedBooks.size()%pageSize == 0?recommendedBooks.size()/pageSize:recommendedBooks.size()/pageSize+1;
         
         recommendationTable = new DownloadsContentTable(new DownloadsContentCellProvider(recommendationBookModel, 0),
        		 recommendationBookModel, "COVER_VIEW_MODE", pageSize, numOfColumns); 
         
         recommendationTable.initGUI();
			
		 return recommendationTable;
	}


	/**
     * update recommended books for next Downloads page. 
     * This method should be called in background thread.
     * 
     * @param recommendedBooks
     */
    public void updateRecommendations(List recommendedBooks) {
           
        if(Log.isDebugEnabled()) {LOG.debug("updating recommendation books from background thread");}
        
        // Stored first so createRecommendationTable below builds from the new list.
        this.recommendedBooks = recommendedBooks;
        // If the panel started with no recommendations, a fresh panel is made here and added
        // below the recommendations sub header and its strut.
        if(recommendationPanel == null) {
            if(Log.isDebugEnabled()) {LOG.debug("recommendation panel is null");}
            // This lazily made panel keeps JPanel's default FlowLayout, unlike the X-axis box used
            // in initGUI.
            recommendationPanel = new JPanel();
            add(recommendationPanel, 2);
        }
        
        // A new table is built on each update; the previous one is discarded by the removeAll
        // below.
        recommendationTable = createRecommendationTable();
        
        
        recommendationPanel.removeAll();
        recommendationPanel.add(recommendationTable);
        // Revalidating lays out the newly added table, and the repaints redraw both the table and
        // its holder.
        recommendationTable.revalidate();
        recommendationTable.repaint();
        recommendationPanel.repaint();
        
    }
    
    
   
    
    /**
     * Checks the two label names first. Any other name must contain a dot, or null is returned.
     * Example: downloads_recommendation.downloads_image.3 splits into prefix
     * downloads_recommendation and suffix downloads_image.3, which is looked up in
     * recommendationTable. An unknown prefix also yields null.
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        
    	if(StringUtil.isEqual(recommendationsLabelWidgetName, widgetName)){
    		BookWizardUIWidgetData info  = WidgetUtils.createWidgetData(recommendationsLabelWidgetName, recommendationsLabel.getText(), recommendationsLabel);
            Boolean isAccessible = Boolean.TRUE;
            info.setAccessibilityData(isAccessible, "label", recommendationsLabel.getText(), null);
            // Both labels report JScrollPanel as parent, the same parent used for cells and cover
            // images.
            info.putAccessData("parent","JScrollPanel");
            return info;
    		
    	}

        if(StringUtil.isEqual(wantToReadLabelWidgetName, widgetName)){
        	BookWizardUIWidgetData info  = WidgetUtils.createWidgetData(wantToReadLabelWidgetName, wantToReadLabel.getText(), wantToReadLabel);
            Boolean isAccessible = Boolean.TRUE;
            info.setAccessibilityData(isAccessible, "label", wantToReadLabel.getText(), null);
            info.putAccessData("parent","JScrollPanel");
            return info;
    		
    	}
    	
        int indexOfDelim = widgetName.indexOf('.');
        if (indexOfDelim == -1) {
            return null;
        }
        String widgetPrefix = widgetName.substring(0, indexOfDelim);
        String widgetSuffix = widgetName.substring(indexOfDelim + 1);
        // The info call runs only when debug logging is enabled; it logs the full name, prefix and
        // suffix in the order of widgetInfoLogMessage's fields.
        if(Log.isDebugEnabled())LOG.info(widgetInfoLogMessage, new String[] {widgetName, widgetPrefix, widgetSuffix}, null);
        
        // Ends with a dot because getCellWidgetInfo appends the cell index, e.g.
        // downloads_want_to_read.downloads_image_bottom_right_icon.1.
        String  checkBoxElementName = new StringBuffer(widgetPrefix).append('.').append("downloads_image_bottom_right_icon").append('.').toString();
        String  cellElementName = new StringBuffer(widgetPrefix).append('.').append("downloads_cell").append('.').toString();
        
        if (StringUtil.isEqual(recommendationsWidgetPrefix, widgetPrefix)) {
        	return getCellWidgetInfo(recommendationTable, widgetSuffix, cellElementName, checkBoxElementName);
        }
        
        if (StringUtil.isEqual(wantToReadWidgetPrefix, widgetPrefix)) {
            return getCellWidgetInfo(wantToReadTable, widgetSuffix, cellElementName, checkBoxElementName);
        }
        
        return null;
    }
    /**
     * Scans cells in index order and skips null or unnamed ones. It decorates the first cell whose
     * widget names include the suffix, choosing roles by comparing the suffix with names built
     * from that cell's index i. Returns null when no cell lists the suffix.
     */
    private AccessibleWidgetData getCellWidgetInfo(ContentTable contentTable, String widgetSuffix, String cellElementName, String checkBoxElementName) {
        if(contentTable==null) {
            LOG.error("contentTable is null and getWidgetHelper shouldn't be called, it should be handled in get widget names");
            return null;
        }
        for (int i = 0; i < contentTable.getCellCount(); ++i) {
            ContentCell cell = contentTable.getCell(i);
            if (cell==null || cell.getName() == null) {
                continue;
            }            
            List widgetNames = cell.getWidgetNames();
           
            Iterator itr = widgetNames.iterator();
            while (itr.hasNext()) {
                String widgetName = (String) itr.next();
                if (StringUtil.isEqual(widgetName, widgetSuffix)) {
                    AccessibleWidgetData widget = cell.getAccessibilityWidgetInfo(widgetSuffix);
                    // The cast relies on cells returning BookWizardUIWidgetData from
                    // getAccessibilityWidgetInfo.
                    BookWizardUIWidgetData bwUIWidget = (BookWizardUIWidgetData) widget;
                    if(widgetSuffix.equals("downloads_cell"+"."+i)) {
                    	bwUIWidget.putAccessData("parent","JScrollPanel");
                    }
                    else if(widgetSuffix.equals("downloads_image"+"."+i)) {
                    	// The cover image of cell i acts as a button and flows to that same cell's
                    	// checkbox icon, e.g. prefix.downloads_image_bottom_right_icon.2 for cell
                    	// 2.
                    	bwUIWidget.setAriaRole("button");
                    	bwUIWidget.putAccessData("aria-flowto",checkBoxElementName+i);
                    	bwUIWidget.putAccessData("parent","JScrollPanel");
                    }
                    else if(widgetSuffix.equals("downloads_image_bottom_right_icon"+"."+i)) {
                    	ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
                        String ariaLabel = bundle.getString("CoverImage.icon.checkbox.accessibility.label");
                        bwUIWidget.setAriaRole("checkbox");
                        bwUIWidget.setAriaLabel(ariaLabel);
                        // The checkbox's parent is its own cell's full name, e.g.
                        // downloads_recommendation.downloads_cell.0.
                        bwUIWidget.putAccessData("parent",cellElementName+i);
                    }
                    
                    // DownloadsConfig decides visibility per cell; hidden cells are marked
                    // inaccessible and keep the bounds the cell supplied.
                    if(DownloadsConfig.getInstance().isCellVisible(cell)){                    
                    	bwUIWidget.markAccessible();
                    	if(widgetSuffix.equals("downloads_image"+"."+i)) {
                    		Rectangle rect = cell.getVisibleRect();
                    		Point locationOnScreen = cell.getLocationOnScreen();
                    		int xLocation = locationOnScreen.x;
                    		// Shifts y down by the cell's hidden height: a cell at screen y 100,
                    		// 300 high with 200 visible, gets y 200 and height 200.
                    		int yLocation = (locationOnScreen.y + (cell.getHeight() - rect.height));
                    		bwUIWidget.setBounds(xLocation, yLocation, rect.width, rect.height);
                    	}
                    }
                    else{
                    	bwUIWidget.markInaccessible();
                    }
                    return bwUIWidget;
                }
            }
        }
        return null;
    }

    /**
     * Returns the list of widget names that this panel can provide information
     * on.
     * 
     * @return a list of Strings, each identifying a widget
     */
    public List getWidgetNames() {
        // Names come in a fixed order: the two labels first, then recommendation cells, then
        // want-to-read cells.
        List widgetNames = new ArrayList();
        if(recommendationsLabel!=null)
        widgetNames.add(recommendationsLabelWidgetName);
        if(wantToReadLabel!=null)
        widgetNames.add(wantToReadLabelWidgetName);
        
        
        widgetNames.addAll(getCellWidgetNames(recommendationTable, recommendationsWidgetPrefix));
        widgetNames.addAll(getCellWidgetNames(wantToReadTable, wantToReadWidgetPrefix));
        return widgetNames;
    }

    /**
     * A null table yields the shared immutable empty list. Unlike getCellWidgetInfo, this loop
     * does not skip null cells.
     */
    public List getCellWidgetNames(ContentTable table, String widgetPrefix) {
    	   if(table==null)
           return Collections.EMPTY_LIST; 
    	   List widgetNames = new ArrayList();
           for (int i = 0; i < table.getCellCount(); ++i) {
            ContentCell cell = table.getCell(i);
            Iterator itr = cell.getWidgetNames().iterator();
            while (itr.hasNext()) {
                String widgetName = (String) itr.next();
                // Cell name downloads_cell.2 with prefix downloads_recommendation becomes
                // downloads_recommendation.downloads_cell.2.
                widgetName = new StringBuffer(widgetPrefix).append('.').append(widgetName).toString();
                widgetNames.add(widgetName);
            }
        }
           return widgetNames;
	}


	/**
     * Returns the widget info for a widget that this panel can provide
     * information on.
     * 
     * @param widgetName UI Widget that is to be located
     * 
     * @return if the widget can be located, returns a BookWizardUIWidgetData
     *         object providing location information
     */
    public UIWidgetData getWidgetInfo(String widgetName) {
            // Returns the same data as getAccessibilityWidgetInfo.
            return getAccessibilityWidgetInfo(widgetName);
    }

    /**
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        // Children are not enumerated, since getWidgetNames already lists every cell widget under
        // its prefixed name.
        return false;
    }
    /**
     * Field names for the three values logged in getAccessibilityWidgetInfo: full name, prefix and
     * suffix.
     */
    private static final LogMessage widgetInfoLogMessage = new LogMessage("widget info", new String[] {"downloadsWidgetName", "downloadsPanelWidgetName", "downloadsPanelCellWidgetName"});
}
