/*
 * Lists the items of a homonym index as tappable cells in a paged container, five rows per page,
 * under a title bar that shows the item count. setIndex must be called before populate, because
 * populate reads the index to build one cell per result. The page methods let callers move through
 * and restore the container's pages. saveHistory pushes the history handler's state under the
 * handler's id.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.agui.swing.CellContainer;
import com.amazon.agui.swing.KindleCell;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.kindle.apps.util.crumb.CrumbBar;
import com.ibm.icu.text.MessageFormat;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.border.Border;

/**
 * 
 * A view which lists the results of a homonym index as tappable cells, under a title bar.
 * 
 * When asked to save its history, the view stores the state of its history handler.
 */
public class HomonymIndexView extends ReaderUIContext
{
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.HomonymIndexResources";
    /**
     * Rows per page. setEnforceMaxRows keeps each page at or below this count.
     */
    private static final int ROWS = 5;
    
    private final HomonymHistoryHandler historyHandler;
    private final CellContainer cellContainer;
    private final CrumbBar titleBar;
    
    /**
     * Null until setIndex is called. populate dereferences it without a check.
     */
    private HomonymIndex index;
    

    public HomonymIndexView(ReaderSDK sdk)
    {
        super(sdk);
        historyHandler = new HomonymHistoryHandler(sdk, this);
        cellContainer = new CellContainer();
        titleBar = new CrumbBar();
    }

    
    public HomonymHistoryHandler getHistoryHandler() 
    {
        return historyHandler;
    }
    
    
    public void setIndex(HomonymIndex index)
    {
        this.index = index;
    }

    
    /**
     * Moves forward one page per count, then refreshes the UI once. A count of zero or less only
     * refreshes.
     */
    public void advancePages(int pages)
    {
        for (int i = 0; i < pages; ++i)
        {
            cellContainer.nextPage();
        }
        cellContainer.triggerUI();
    }
    
    
    public void populate()
    {
        
       this.setLayout(new BorderLayout());
       // Clears earlier cells so that calling populate again does not duplicate the rows.
       cellContainer.removeAllItems();
       
       final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
       
       titleBar.setBorder((Border)resources.getObject("index.title.margins"));
       
       cellContainer.setBaseCellHeight((Integer)resources.getObject("index.cell.height"));
       cellContainer.setRows(ROWS);
       cellContainer.setEnforceMaxRows(true);
       cellContainer.setBottomMargin(0);
       
       List homonyns = index.getItems();
       for (int i = 0; i < homonyns.size(); i++)
       {
           DictionaryResult result = (DictionaryResult) homonyns.get(i);
           // The loop index becomes the cell's index, which names its widget.
           cellContainer.addCell(new KindleCell(new HomonymIndexCell(sdk,  cellContainer, result, i)));
       }

       cellContainer.triggerUI();
       // The UI is built first, then reset to page one, so a repopulated view always starts at the
       // top.
       cellContainer.firstPage();
       // Fills text slot 1 of the crumb bar with the bundle pattern formatted with the number of
       // results, for example 3.
       titleBar.setText(1, MessageFormat.format(resources.getString("index.title.pattern"), 
               new Object[] { new Integer(homonyns.size())}));
       
       this.add(cellContainer, BorderLayout.CENTER);
       this.add(titleBar, BorderLayout.NORTH);
    }
    
    
    @Override
    public void saveHistory()
    {
        if (historyHandler != null)
        {
            // The state is pushed under the handler's id, so restoring history can route it back
            // to the same handler.
            Map historyState = historyHandler.getHistoryState();
                  
            sdk.getHistoryManager().push(historyHandler.getID(), historyState);   
        }
        else
        {
            super.saveHistory();
        }
        
    }
    
    
    @Override
    public String getName()
    {
        return ReaderUIContextType.HOMONYM_INDEX.name();
    }
    
    
    public int getDesiredHeight()
    {
        return 448;
    }
    
    
    public boolean shouldKeepOpen()
    {
        return false;
    }
    
    
    public boolean supportsHistory()
    {
        return true;
    }
    
    
    public int getCurrentPage()
    {
        // Returns the container's current page number, which a caller can later pass back to
        // goToPage.
        return cellContainer.getCurrentPageNumber();
    }

    public void goToPage(int page)
    {
        cellContainer.showPage(page);
    }
}
