/*
 * Runs a text search inside an open PDF and manages the search toolbar. It adds Previous, Next and
 * Done/Stop buttons to the reader toolbar, runs each query on a background task, and applies the
 * result on the UI thread. startSearch (called by init) enters search mode and launches the first
 * search. The Next and Previous buttons launch follow-up searches, and Done, dismiss or the result
 * dialog's OK button return the reader to normal mode. The flags searchThread, searchRunning and
 * searchCancelled are shared between the background task and the UI callbacks. A non-null
 * searchThread keeps a second search from starting until the current one's result has been
 * handled.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.SearchHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.thread.ThreadPoolRunnable;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Manages the state of the search UI
 */
public class PDFToolBarSearchUI
{
    /**
     * Shared priority for every toolbar action here; SEARCH_MODE is the reader mode set by
     * enterSearchMode, and restoreReaderState switches to mode 5.
     */
    private static final int PRIORITY = 100;
    private static final int SEARCH_MODE = 3;

        
    // Actions which represent the buttons
    private NextSearchAction nextAction; 
    private PreviousSearchAction previousAction; 
    private DoneSearchAction doneAction;
    
    // Current state
    private boolean searchRunning = false;
    /**
     * Set when hideToolbar or Done cancels a running search; the result callback then releases the
     * handler instead of showing the result, and clears the flag.
     */
    private boolean searchCancelled;
    /**
     * True while showToolbar's background task is still trying to create the toolbar; canUpdateUi
     * refuses result updates while it is set, and clearing it ends the retry loop.
     */
    private boolean toolbarVisible;
    /**
     * Non-null from the moment a search is started until its result is handled. Every start path
     * checks for null, and the result callback compares against it by identity to drop results
     * from abandoned tasks.
     */
    private SearchThread searchThread = null;
    
    // References to the reader SDK and the search handler
    private ReaderSDK readerSdk;
    /**
     * The background task calls search and searchNext on this handler, while the UI side calls
     * cancel and done.
     */
    private SearchHandler searchHandler;
    
    /**
     * The query for every search, and the argument formatted into the not-found messages.
     */
    private String _searchString;
    
    // Inserts the extra buttons into the main toolbar
    private SearchToolbarInserter toolbarInserter;
    
    // UI elements need to support two states: Done and Stop
    private String doneLabel;
    /**
     * stopLabel is shown while a search runs and is also the Done action's initial name.
     */
    private String stopLabel;
    
    // Labels of the next, previous and dialog OK buttons
    private String nextLabel;
    private String previousLabel;
    private String okLabel;
    /**
     * True only while refreshToolbar runs; each action returns it from refreshState.
     */
    private boolean refreshing;
            
    /**
     * Compared by reference against doneLabel or stopLabel in setSearchStatus. It starts as null,
     * so the first setSearchStatus call always rebuilds the toolbar.
     */
    private String currentLabel;
    
    // There is a case where next and prev buttons are disabled while search is running
    private boolean navigationEnabled;
    /**
     * Records whether this UI put up the progress indicator, so that it is shown and hidden at
     * most once per search. Every read and write is done under lock.
     */
    private boolean dialogShown;
    private Object lock;

    /**
     * ctor -- initialize variables and resources used by UI
     * @param readerSdk
     * @param searchHandler
     * @param searchString 
     */
    public PDFToolBarSearchUI(ReaderSDK readerSdk, SearchHandler searchHandler, String searchString)
    {
        this.searchHandler = searchHandler;
        this.readerSdk = readerSdk;
        _searchString = searchString;
        searchRunning = false;
        searchCancelled = false;
        toolbarVisible = false;
        dialogShown = false;
        lock = new Object();
        readerSdk.getToolbarRegistry();
        // getObject throws MissingResourceException for an absent key, and the casts fail if a
        // value is not a String.
        ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources"); 
        doneLabel = (String) RESOURCE_BUNDLE.getObject("pdfreader.pdfsearch.done");
        stopLabel = (String) RESOURCE_BUNDLE.getObject("pdfreader.pdfsearch.stop");
        nextLabel = (String) RESOURCE_BUNDLE.getObject("pdfreader.pdfsearch.next");
        previousLabel = (String) RESOURCE_BUNDLE.getObject("pdfreader.pdfsearch.previous");
        okLabel = (String) RESOURCE_BUNDLE.getObject("pdfreader.pdfsearch.dialog.ok");
        // The actions are built after the labels because their constructors pass nextLabel,
        // previousLabel and stopLabel to the superclass.
        nextAction = new NextSearchAction();
        previousAction = new PreviousSearchAction();
        doneAction = new DoneSearchAction();
        toolbarInserter = new SearchToolbarInserter();
    }
    
    /**
     * Adds the status message Toolbar to the reader display
     */
    public void showToolbar()
    {
        // Set before the task is queued so that its loop runs, and so that canUpdateUi blocks
        // result updates until the toolbar exists.
        toolbarVisible = true;
        ThreadPool.getInstance().execute(new Runnable()
        {
            public void run()
            {
                ChromeHeaderBar chromeHeaderBar = Framework.getService(ChromeHeaderBar.class);
                
                // While the header bar's overlay is showing, the task returns without trying to
                // create the toolbar.
                if (chromeHeaderBar != null && chromeHeaderBar.isOverlayShowing())
                {
                    return;
                }
                
                // Polls every 100 ms until updateToolbarVisibility reports success, hideToolbar
                // clears the flag, or the sleep is interrupted.
                while (toolbarVisible)
                {
                    if (FrameworkUtil.updateToolbarVisibility(readerSdk, true))
                    {
                        // Toolbar created successfully
                        toolbarVisible = false; 
                    }
                    else
                    {
                        try
                        {
                            // Retry after a short wait
                            Thread.sleep((long) 100);
                        }
                        
                        catch (InterruptedException e)
                        {
                            // An interrupt ends the loop the same way success does.
                            toolbarVisible = false;
                        }
                    }
                }
            }
        }, "Show PDFToolBarSearchUI");
    }
    
    /**
     * Removes the status message Toolbar from the reader display
     */
    public void hideToolbar()
    {        
        // Clearing this flag also stops a pending retry loop started by showToolbar.
        toolbarVisible = false;
        
        // Setting searchCancelled makes the still-pending result callback call done instead of
        // navigating to the match.
        if (searchRunning)
        {
            searchHandler.cancel();
            searchCancelled = true;
            searchRunning = false;
        }
        
        // With the field cleared, a later startSearch can begin at once. The old task's callback
        // still runs, because the stale check only skips a result when a different, non-null task
        // is installed.
        searchThread = null;
        restoreReaderState();
        
        hideProgressIfShown();
    }

    /** Hides the progress indicator if this search UI showed it. */
    private void hideProgressIfShown()
    {
        // The check and the reset happen under the same lock as setSearchStatus's check-and-show,
        // so the indicator is never hidden or shown twice.
        synchronized (lock)
        {
            if (dialogShown)
            {
                FrameworkUtil.hideProgressIndicator(readerSdk);
                dialogShown = false;
            }
        }
    }
    
    /**
     * 
     * An implementaion of ToolbarInserter that inserts the searchNext, searchPrevious and
     * searchDone actions into the Toolbar
     *
     */
    private class SearchToolbarInserter implements ToolbarInserter
    {
        public ReaderAction[] getActions()
        {
            // The order Previous, Next, Done sets the toolbar order. A new array is built on each
            // call from the current fields.
            ReaderAction[] actions =  new ReaderAction[] {previousAction, nextAction, doneAction};
            return actions;
        }

        /** ToolbarInserter's name for getActions. */
        public ReaderAction[] getToolbarActions()
        {
            return getActions();
        }
    }
    
    /**
     * Method which updates the done button label and the enabled state of the 
     * prev and next buttons
     * @param navigationEnabled
     * @param doneButtonEnabled 
     */
    public void setSearchStatus(boolean navigationEnabled, boolean doneButtonEnabled)
    {
        String textLabel = null;
        
        // Set the Done button's label to either var "stopLabel" or "doneLabel"
        if (doneButtonEnabled)
        {
            textLabel = doneLabel;
            hideProgressIfShown();
        }
        
        else
        {
            textLabel = stopLabel;
            synchronized (lock)
            {
                if (!dialogShown)
                {
                    FrameworkUtil.showProgressIndicator(readerSdk, null);
                    dialogShown = true;
                }
            }
        }
                
        // Only refresh if state has changed (labels are compared by reference)
        if ((currentLabel != textLabel) || (this.navigationEnabled != navigationEnabled))
        {            
            // The toolbar is rebuilt only when the label or the navigation state changes. For
            // example, startSearch's (false, false) followed by the callback's (true, true)
            // rebuilds twice, but a repeated (false, false) rebuilds nothing.
            currentLabel = textLabel;
            this.navigationEnabled = navigationEnabled;    
            
            // The toolbar is cleared first so that updateToolbars rebuilds it and every action's
            // refreshState is queried again.
            readerSdk.getReaderUI().clearToolbar();
            
            refreshToolbar();
        }
    }
    
    /**
     * 
     * Refreshes the Reader Toolbar. 
     */
    public void refreshToolbar()
    {
        // refreshing is true only between these two calls, so refreshState returns true only when
        // it is invoked from inside this refresh.
        refreshing = true;
        readerSdk.getReaderUI().updateToolbars();
        readerSdk.getReaderUI().refresh(true);
        refreshing = false;
    }
  
    private boolean canUpdateUi()
    {
        // Results are applied only after the toolbar retry loop has finished and the framework
        // reports that the UI is not blocked.
        return !toolbarVisible && !FrameworkUtil.isUiBlocked();
    }
    
    /**
     * 
     * SearchThread, which runs search function in background
     *
     */
    private class SearchThread extends ThreadPoolRunnable
    {
        /**
         * Shadows the outer field. Every caller passes that same field, so both refer to one SDK.
         */
        private ReaderSDK readerSdk;
        
        /**
         * Written on the background thread and read in the UI callback; null means no match was
         * found.
         */
        private Position searchResult;
        private boolean _forward;
        /**
         * Chooses search versus searchNext, and selects the "not found" message versus the "no
         * more" message; _forward matters only for follow-up searches.
         */
        private boolean isNewSearch;
        
        // --ctor--
        /**
         * 
         * @param readerSdk
         * @param searchHandler
         * @param searchString
         * @param forward
         * @param newSearch
         */
        public SearchThread(ReaderSDK readerSdk, SearchHandler searchHandler, String searchString, boolean forward, boolean newSearch)
        {
            super("PDF Search Thread");
            this.readerSdk = readerSdk;
            _forward = forward;
            isNewSearch = newSearch;
        }
        
        public void run()
        {
            // Set only once the task actually runs. Done's cancel check needs this flag, so a Done
            // press made before this point does not cancel.
            searchRunning = true;
            searchResult = null;
            
            // Do the search
            if (isNewSearch)
            {
                PerformanceLog.startTimer("PDFSearch_StartSearch");
                searchResult = searchHandler.search(_searchString);
                PerformanceLog.stopTimer("PDFSearch_StartSearch");
            }
          
            else 
            {
                PerformanceLog.startTimer("PDFSearch_NextPrevSearch");
                // Continues from the handler's current match, going forward or backward according
                // to _forward.
                searchResult = searchHandler.searchNext(_forward);
                PerformanceLog.stopTimer("PDFSearch_NextPrevSearch");
            }
                                
            // All Reader UI updates from here should be done on the UI thread
            readerSdk.invokeLater(new Runnable()
            {
                // Runs on the UI thread, so every reader UI call and flag reset below happens
                // there.
                public void run()
                {
                    // A newer search has taken over the handler and the state flags.
                    if (searchThread != null && searchThread != SearchThread.this)
                    {
                        return;
                    }
                    
                    if (searchCancelled || !canUpdateUi())
                    {
                        // The handler is released without navigating when the search was cancelled
                        // or the UI cannot be updated.
                        searchHandler.done();
                    }
                    
                    else if (searchResult != null)
                    {
                        // On a match the reader navigates to it, then setSearchStatus(true, true)
                        // enables Previous/Next, shows Done and hides the progress indicator.
                        PerformanceLog.startTimer("PDFSearch_UpdateUI");
                        
                        if (isNewSearch)
                        {                           
                            // Set 'Search' indicator
                            readerSdk.getIndicators().setSearchIndicator(true);
                        }
                        
                        // Set the search results and go to the page with the result
                        readerSdk.getNavigator().showSearchResult(searchResult, _searchString);
                        
                        // Enable Prev and Next search buttons, set done button to Done
                        setSearchStatus(true, true);
                        
                        // Refresh page
                        readerSdk.getReaderUI().getPageComponent().repaint();
                        readerSdk.getReaderUI().getChromeComponent().repaint();
                        PerformanceLog.stopTimer("PDFSearch_UpdateUI");
                    }
                    
                    else
                    {
                        // What to do if nothing found
                        if (isNewSearch)
                        {
                            ((ReaderSDKImpl)readerSdk).getFeedbackView().showNotFound();
                        }

                        // When nothing is found, the handler is released and the progress
                        // indicator is removed before the dialog is posted.
                        searchHandler.done();
                        
                        hideProgressIfShown();
                        
                        ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources"); 
                        
                        String searchTitle = RESOURCE_BUNDLE.getString("pdfreader.pdfsearch.search"); 
                        String[] msgArguments = new String[] { _searchString };
                        String dialogMsg;
                        
                        // A first search reports that the string was not found; a follow-up search
                        // reports that no more occurrences were found. The query is the format
                        // argument in both cases.
                        if (isNewSearch)
                        {
                            dialogMsg = MessageFormat.format(RESOURCE_BUNDLE.getString("pdfreader.pdfsearch.stringnotfound"), 
                                    msgArguments);
                        }
                        
                        else 
                        {
                            dialogMsg = MessageFormat.format(RESOURCE_BUNDLE.getString("pdfreader.pdfsearch.nomorestringsfound"), 
                                    msgArguments);
                        }
                        
                        // The dialog posts itself from its constructor. Its OK button restores
                        // normal reading mode.
                        new SearchResultDialog(searchTitle, dialogMsg, new NoOpWindowListener());
                    }
                    
                    // These resets run for every result that is not stale, so the next button
                    // press can start another search.
                    isNewSearch = false;
                    searchThread = null;
                    searchRunning = false;
                    searchCancelled = false;
                }
            });
            
            // Logged right after the UI update has been queued.
            PerformanceLog.logEvent("PDFSearch_Complete");
        }
    }
    
    
    // End "SearchThread" class
        
    /**
     * Starts running a search thread to search for first instance of search string
     */
    public void startSearch()
    {
        // Search mode is entered on every call, even while a search is still pending.
        enterSearchMode();
        if (searchThread == null)
        {
            // searchThread is assigned before start, so the task's callback finds itself installed
            // and passes the stale check.
            searchCancelled = false;
            searchThread = new SearchThread(readerSdk, searchHandler, _searchString, true, true);
            // Stop, the progress indicator and the disabled navigation buttons are applied before
            // the task starts.
            setSearchStatus(false, false);
            searchThread.start();
        }
    }

    /**
     * Action representing the next search result
     */
    private class NextSearchAction extends ReaderChromeAction
    {
        // --ctor--
        public NextSearchAction()
        {
            super(nextLabel, 2, 2, 2, 2);
            setEnabled(true);   // starts off as enabled
            putValue("lab126TestID", "Next_Search_Action");
        }

        public void actionPerformed(ActionEvent e)
        {   
            // Ignored while a search is pending, so only one search runs at a time.
            if (searchThread == null)
            {
                setSearchStatus(false, false);
                searchThread = new SearchThread(readerSdk, searchHandler, _searchString, true, false);
                searchThread.start();
            }
        }
        
        public boolean refreshState()
        {
            // Disabled whenever setSearchStatus last passed false for navigation, that is, while a
            // search runs.
            setEnabled(navigationEnabled);
            return refreshing;
        }
        
        public int getPriority()
        {
            return PRIORITY;
        }
        
        public int getType()
        {
            return 2;
        }
    }

    /**
     * Action representing the previous search result
     */
    private class PreviousSearchAction extends ReaderChromeAction
    {
        // --ctor--
        public PreviousSearchAction()
        {
            super(previousLabel, 1, 2, 2, 2);
            setEnabled(true);   // starts off as enabled
            putValue("lab126TestID", "Previous_Search_Action");
        }

        public void actionPerformed(ActionEvent e)
        {   
            if (searchThread == null)
            {
                setSearchStatus(false, false);
                // The same as Next, but searches backward from the current match.
                searchThread = new SearchThread(readerSdk, searchHandler, _searchString, false, false);
                searchThread.start();
            }
        }
        
        public int getPriority()
        {
            return PRIORITY;
        }
        
        public int getType()
        {
            return 2;
        }
        
        public boolean refreshState()
        {
            setEnabled(navigationEnabled);
            return refreshing;
        }
    }

    /**
     * Action which closes the search UI and returns the Reader to the previous state
     */
    private class DoneSearchAction extends ReaderChromeAction
    {
        // --ctor--
        public DoneSearchAction()
        {
            super(stopLabel, 3, 2, 2, 2);
            setEnabled(true);   // starts off as enabled
            putValue("lab126TestID", "Done_Search_Action");
        }
        
        public int getPriority()
        {
            return PRIORITY;
        }
        
        public int getType()
        {
            return 2;
        }

        public void actionPerformed(ActionEvent e)
        {
            // Take Search toolbar elements out of toolbar menu, update menu
            restoreReaderState();

            // Stop the search if its running and the Stop button is displayed
            if (searchRunning && searchThread != null && !searchCancelled)
            {
                // Cancels only once, for a task that is actually running. The flag then makes its
                // pending callback call done as well.
                searchHandler.cancel();
                searchCancelled = true;
            }
                        
            // This part needs to execute if search is running, or not
            if (searchHandler != null)
            {
             // done is called even when no search is running.
             searchHandler.done();
            }

            PerformanceLog.logEvent("PDFSearch_Dismiss");
        }
        
        public boolean refreshState()
        {
            // Takes its name from currentLabel on each refresh, so the button reads Stop or Done
            // according to the last setSearchStatus call.
            putValue("Name", currentLabel);
            return refreshing;
        }
    }
    
    private void enterSearchMode()
    {
        // The inserter is added, the search reader mode is set and page navigation is turned off
        // before the toolbars are rebuilt. restoreReaderState undoes each of these steps. The
        // casts require the navigator to be a PDFBookNavigator.
        readerSdk.getToolbarRegistry().addInserter(toolbarInserter);
        readerSdk.getReaderUI().setReaderMode(SEARCH_MODE);
        ((PDFBookNavigator)readerSdk.getNavigator()).setNavigationEnabled(false);
        readerSdk.getReaderUI().updateToolbars();
        readerSdk.getReaderUI().refresh(true);
    }
    
    private void restoreReaderState()
    {           
        // Removing the inserter takes the Previous, Next and Done buttons off the next toolbar
        // rebuild.
        readerSdk.getToolbarRegistry().removeInserter(toolbarInserter);
        ((PDFBookNavigator)readerSdk.getNavigator()).setNavigationEnabled(true);
        readerSdk.getReaderUI().setReaderMode(5);
        readerSdk.getReaderUI().updateToolbars();
        readerSdk.getReaderUI().refresh(true);
    }
         
    class SearchDialogOkAction extends ReaderAction
    {
        SearchResultDialog dialog;
        
        public SearchDialogOkAction(SearchResultDialog dialog)
        {
            super(okLabel);
            
            setEnabled(true);
            this.dialog = dialog;
            putValue("lab126TestID", "Done_Search_Action");

        }
                
        public void actionPerformed(ActionEvent e)
        {
            // Closes the dialog, restores reading mode, hides the toolbar and clears the search
            // flags so that a new search can start.
            dialog.closeDialog();
            restoreReaderState();
            FrameworkUtil.updateToolbarVisibility(readerSdk, false);
            
            searchThread = null;
            searchRunning = false;
        }
        
        public int getPriority()
        {
            return PRIORITY;
        }
        
        public int getType()
        {
            return 2;
        }
    } // end "class SearchDialogOkAction extends ReaderAction"    
    
    /**
     * Dialog telling the user that the search found no (more) results
     */
    private class SearchResultDialog extends ConfirmationDialog
    {
        //constructor
        public SearchResultDialog(String title, String message, WindowListener listener)
        {  
            // The dialog is created under the booklet context's name.
            super(((BookletContext)readerSdk.getContext()).getName());
            
            setTitleBarEnabled(true);
            setCloseIconButtonEnabled(true);
            setTitle(title);
            setMessage(message);
            // The OK action keeps this dialog so that pressing it can close the dialog.
            getCommandBar().add(new SearchDialogOkAction(this));
            setDialogBounds(getPreferredDialogBounds());
            
            if (listener != null)
            {
                getFrame().addWindowListener(listener);
            }
            
            // Posted from the constructor, so creating the object is enough to display the dialog.
            postDialog(true);
        }

        @Override
        public void closeDialog()
        {
            super.closeDialog();
        }
        
        protected void updateDialogProperties()
        {
            super.updateDialogProperties();
            
            ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources"); 
            // The width depends on orientation and is read from the bundle; the value must be an
            // Integer.
            dialogWidth = (Integer) RESOURCE_BUNDLE.getObject( 
                    FrameworkUtil.isLandscape(readerSdk) 
                    ? "pdfreader.pdfsearch.landscape.width" 
                    : "pdfreader.pdfsearch.portrait.width");
        }
    } // end "class SearchResultDialog extends ConfirmationDialog"
    
    /**
     * Every method is empty, so the listener reacts to no window event.
     */
    private static class NoOpWindowListener implements WindowListener
    {
        public void windowActivated(WindowEvent e)
        {            
        }

        public void windowClosed(WindowEvent e)
        {            
        }

        public void windowClosing(WindowEvent e)
        {           
        }

        public void windowDeactivated(WindowEvent e)
        {            
        }

        public void windowDeiconified(WindowEvent e)
        {            
        }

        public void windowIconified(WindowEvent e)
        {            
        }

        public void windowOpened(WindowEvent e)
        {            
        }
    }

    // init starts the search for the query, show/dismiss the toolbar.
    public void init()
    {
        // init starts the first search, show runs the toolbar retry loop, and dismiss cancels any
        // running search and leaves search mode.
        startSearch();
    }

    public void show()
    {
        showToolbar();
    }

    public void dismiss()
    {
        hideToolbar();
    }
}
