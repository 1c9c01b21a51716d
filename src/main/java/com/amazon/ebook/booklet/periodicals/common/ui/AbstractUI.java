package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.ebook.booklet.periodicals.KeepIssue;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.BlogUI;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.BlogHome;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.SectionStart;
import com.amazon.ebook.booklet.periodicals.state.PeriodicalViewState;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalReadingPane;
import com.amazon.ebook.booklet.reader.impl.ReaderSessionContext;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.ui.ChromeLayoutProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderActionService;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.TouchControlReaderActionService;
import com.amazon.ebook.booklet.reader.sdk.ui.VocabularyReaderActionService;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.Pair;
import com.amazon.ebook.booklet.reader.utils.PillowUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.impl.DeviceCapabilityManager;
import com.amazon.ebook.util.lang.FloatingDate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.thread.ThreadPoolRunnable;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeSearchBarButton;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.fastmetrics.MetricsEmission;
import com.amazon.kindle.fastmetrics.MetricsEmissionImpl;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.swing.actions.ActionManager;
import com.amazon.kindle.util.lipc.LipcSource;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Base class for common periodical UI classes that defines the common functionality for newspaper and blog UIs
 */
public abstract class AbstractUI
{
    protected static final Log LOG = Log.getLog("AbstractUI");
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.ui.resources.PeriodicalsUIResources";
	private ResourceBundle resources;
    
    public static final int DEFAULT_THRESHOLD = 200;
    
    private static final Toolkit screenToolkit = Toolkit.getDefaultToolkit();
    
    protected PeriodicalBooklet booklet;
    protected PeriodicalReadingPane readingPane;
    protected SectionStart sectionStart;
    protected ContentsView contentsView;
    private GestureDispatcher gestureDispatcher;
    private PeriodicalsViewContext viewContext;
    private ActionManager actionManager;

    protected Dimension viewSize;
    protected Dimension screenSize; 

    private ReaderAction toolbarAction;
    
    private ClipArticleAction clipArticleAction;
    private KeepIssueAction keepIssueAction;
    private boolean initIssuePersistence;
    private boolean issuePersistent;
    
    private ReaderAction furthestPageAction;
    private static ReaderAction notesAction;
    
    protected boolean layoutPending;
    
    private ShowChromeHeaderAction showHeaderAction;
    
    /** 
     * Locks used to synchronize actions that set/initialize corresponding UI and action objects
     */
    protected Object lock = new Object();
    protected Object contentsLock = new Object();
    protected Object clipLock = new Object();
    protected Object actionLock = new Object();
    protected Object headerLock = new Object();
    protected Object keepLock = new Object();

    protected ThreadPoolRunnable prelayoutThread;
    protected boolean closing;
    protected String cachedLanguage;
    protected String cachedTitle;
    protected String cachedTitleBarDate;

    protected LayoutProvider layoutProvider;
    
    private ActionListener listener;

	private ViewBackIssuesAction backIssuesAction;
    
    public AbstractUI(PeriodicalBooklet booklet, GestureDispatcher gestureDispatcher)
    {
        this.booklet = booklet;
        // The passed dispatcher is not used; a new one is created
        this.gestureDispatcher = new GestureDispatcher();
    }

    /**
     * Enables or disables the toolbar action, if it exists
     * @param enabled
     */
    public void setToolbarActionEnabled(boolean enabled)
    {
        if ( toolbarAction != null )
        {
            toolbarAction.setEnabled(enabled);
        }
    }
    
    /**
     * Obtain the language of the current book
     */
    public String getLanguage()
    {
        if ( null != cachedLanguage ) 
        {
            return cachedLanguage;
        }
        
        Book book = booklet.getReaderSDK().getCurrentBook();
        if ( null == book ) 
        {
            return LanguageTag.getDefaultLanguage();
        }
        
        BookMetadata metadata = book.getMetadata();
        if ( null == metadata ) {
            return LanguageTag.getDefaultLanguage();
        }
        
         
        // Save so we don't have to continually call bookMD
        cachedLanguage = metadata.getLanguage(false);
        return cachedLanguage;
    }
    
    /**
     * Obtain the title of the current book
     */
    public String getTitle() 
    {
        if ( null != cachedTitle ) 
        {
            return cachedTitle;
        }
        
        Book book = booklet.getReaderSDK().getCurrentBook();
        if ( null == book ) 
        {
            return "";
        }
        
        BookMetadata metadata = book.getMetadata();
        if ( null == metadata ) {
            return "";
        }
        
         
        // Save so we don't have to continually call bookMD
        cachedTitle = metadata.getTitle();
        return cachedTitle;
    }
    
    public String getTitleBarDate()
    {
        if (cachedTitleBarDate != null)
        {
            return cachedTitleBarDate;
        }
        
        Book book = booklet.getReaderSDK().getCurrentBook();
        if (book == null)
        {
            return "";
        }
        
        BookMetadata metadata = book.getMetadata();
        if (metadata == null)
        {
            return "";
        }
        
        // The title-bar date is formatted once from the publication date and cached for as long as
        // the object lives.
        FloatingDate floatingDate = FloatingDate.create(DateUtils.parseDate(metadata.getPublicationDate()), true);
        
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        MessageFormat msgFormatter = (MessageFormat) resources.getObject("message.titlebar.date");
        cachedTitleBarDate = msgFormatter.format(new Object[]{ floatingDate });
        
        return cachedTitleBarDate;
    }

    /**
     * Initializes the view state and installs the chrome layout provider.
     * 
     * @param overridePath path to a book that overrides the currently open book
     */
    public void createViews(String overridePath)
    {
        Profiler profiler = new Profiler("Abstract UI Create");
        layoutPending = true;
        initIssuePersistence = true;
        // During creation the unrotated screen size is used.
        viewSize = getDeviceScreenSize();
        
        // Initialize and add the chrome layout provider
        layoutProvider = new LayoutProvider();
        layoutProvider.setOwner(this);
        
        // An override path decides which layout provider is used: a periodical keeps the
        // periodical provider, and anything else, including a book that failed to open, clears it.
        if (overridePath != null)
        {
            // If there is an override book specified, still allow the periodicals layout provider to be used.
            Book b = null;
            try
            {
                b = booklet.getReaderSDK().getBookManager().openBook(overridePath);
            }
            catch (BookException e)
            {
                LOG.warning("Exception when trying to open override book");            
            }
            // If openBook threw, b is still null, and isPeriodical(null) is false, so the chrome
            // layout is reset.
            if (!isPeriodical(b))
            {
                // If the override book is not a periodical, disable the periodical layout provider.
                booklet.getReaderSDK().getReaderUI().refreshChrome();
                booklet.getReaderSDK().getReaderUI().setChromeLayoutProvider((ChromeLayoutProvider)null);
            }
            else
            {
                booklet.getReaderSDK().getReaderUI().setChromeLayoutProvider(layoutProvider);
            }
        }
        else
        {
            booklet.getReaderSDK().getReaderUI().setChromeLayoutProvider(layoutProvider);  
        }
        
        profiler.dump("Done with creating views");
    }
    
    /**
     * Updates the search bar buttons of the chrome header
     */
    public void updateChromeHeader()
    {
        // Nothing is updated unless a header request exists. The search-bar request itself is not
        // null-checked.
        if (booklet.getChromeHeaderRequest() == null)
        {
            return;
        }
                
        
        booklet.getChromeSearchBarRequest().setButtons("default", createSearchBarButtons());
        
        ChromeHeaderBar chromeBar = booklet.getBookletContext().getService(ChromeHeaderBar.class);

        if (chromeBar != null)
        {
            try
            {
                chromeBar.setSearchBar(booklet, booklet.getChromeSearchBarRequest());
            }
            catch (ChromeException e)
            {
                LOG.error("Could not obtain instance of ChromeHeaderBar");
            }
        }        
    }
    
    /**
     * @return the search bar buttons that should be displayed
     */
    public ChromeSearchBarButton[] createSearchBarButtons()
    {
        
        ChromeSearchBarButton homeBtn = new ChromeSearchBarButton("periodical-home", isHomeEnabled() ? "enabled" : "disabled", "notifyApp");
        ChromeSearchBarButton contentsBtn;
        ChromeSearchBarButton storeBtn = new ChromeSearchBarButton("store", "invisible", "system");
        ChromeSearchBarButton discoveryBtn = new ChromeSearchBarButton("discovery", "invisible", "system");

        // A blog UI has no contents button, so the blog layout has three buttons and the other
        // layout has four.
        if (booklet.getPeriodicalsUI().getActiveUI() instanceof BlogUI)
        {
            return new ChromeSearchBarButton[] {homeBtn, storeBtn, discoveryBtn};
        }
        
        contentsBtn = new ChromeSearchBarButton("periodical-contents", isContentsEnabled() ? "enabled" : "disabled", "notifyApp");
        return new ChromeSearchBarButton[] {homeBtn, contentsBtn, storeBtn, discoveryBtn};
    }

    /**
     * Initializes the keep issue, toolbar and clip article actions
     */
    protected void initActions()
    {    
        // initialize keep issue action
        getKeepIssueAction();
        
        synchronized( actionLock )
        {
            if ( toolbarAction == null && booklet.getReaderSDK() != null )
            {
                toolbarAction = booklet.getReaderSDK().getReaderUI().getGotoAction();
                toolbarAction.setEnabled(true);
            }
        }

        synchronized ( clipLock )
        {
            if ( clipArticleAction == null )
            {
                resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
                clipArticleAction = new ClipArticleAction(resources.getString("menu.common.action.clip_article.text"), booklet);
                clipArticleAction.setEnabled(false);
            }                  
        }    
    }

    /**
     * Obtain display size based on the current orientation
     * 
     * @return the current view size
     */
    private Dimension getDisplaySize() 
    {
        Dimension screenDimension = getDeviceScreenSize(); 
        
        ScreenRotationService.Orientation scrOrientation = FrameworkUtil.getOrientation(booklet.getReaderSDK());
    
        boolean landscape = scrOrientation == ScreenRotationService.Orientation.LANDSCAPE_RIGHT ||
            scrOrientation == ScreenRotationService.Orientation.LANDSCAPE_LEFT;
        
        // Swap width and height in landscape orientation
        return  landscape ? new Dimension( screenDimension.height, screenDimension.width ) : screenDimension;
    }
    
    private Dimension getDeviceScreenSize() 
    {
        // Only the size read from the device capability is cached. When the size falls back to the
        // Toolkit it is fetched again on the next call.
        if ( screenSize != null ) {
            return screenSize;
        }
        DeviceCapability devCap;
        try 
        {
         // Try to retrieve DPI info from dev-cap
            devCap = DeviceCapabilityManager.getDeviceCapability();
            
            if ( devCap == null ) 
            {
                LOG.error("DeviceCapability is null. Therefore retrieving " +
                        "display info from Toolkit");
                return screenToolkit.getScreenSize();
            }
            
            int screenWidth = devCap.getInt("screen", "resolution.width");
            int screenHeight = devCap.getInt("screen", "resolution.height");
            
            screenSize = new Dimension(screenWidth, screenHeight);
            return screenSize;
        } 
        catch (Exception e) 
        {
            LOG.error("Failed to retrieve DPI params from dev-cap. Hence, retrieving from Toolkit", e);
            return screenToolkit.getScreenSize();
        }
    }

    /**
     * Perform command based on the input parameters
     * 
     * @param book If the book is changed, this will represent the new book
     * @param context the view context from the booklet
     * @param entry If the entry has changed, this represents the new entry
     * @param position The position to move to
     */
    public void goToView( Book book, String context, TableOfContentsEntry entry, Position position)
    {
        // If any one of context, entry or position is missing, the start view is shown instead of
        // trying a partial restore.
        if ( context == null || entry == null || position == null)
        {
            goToBeginning();
            return;
        }
        
        if (context.equals(ReaderUIContext.ReaderUIContextType.READER.name()) ) 
        {
            showPane();
        } 
        else if ( context.equals("periodicals.contents.view") ) 
        {
            TableOfContentsEntry intro = this.findParentEntry(book, entry);
            showContents(intro,entry);
        }
        else if ( context.equals("periodicals.section.start.view") )
        {
            showArticleSection( entry );        
        }
        else if (context.equals("periodicals.home.view") ) 
        {
            TableOfContentsEntry parent = this.findParentEntry(book, entry);
            showHome( parent );
        }
        else if (context.equals("periodicals.cover.view") ) 
        {
            showCoverView( );
        }
        else
        {
            showPane();       
        }
    }
    
    /**
     * Restore initial position
     */
    public void goToBeginning()
    {
        Profiler profiler = new Profiler( "Go To beginning", LOG );
        
        showStartView();
        
        profiler.dump();
    }
    
    /**
     * @return boolean if the navigation bar should be enabled
     */
    public abstract boolean isNavigable();
    
    /**
     * @return boolean if the contents view should be shown as active
     */
    public abstract boolean isContentsEnabled();
    
    /**
     * @return boolean if the home button should be shown as active
     */
    public abstract boolean isHomeEnabled();
    
    /**
     * Show the cover view.  Default is no cover view
     */
    public void showCoverView( )
    {
        // Do nothing
    }
    
    public void onPrepare()
    {
        // Do nothing
    }

    public void clearCache()
    {
        // Do nothing
    }
    
    /**
     * Release resources
     * 
     * Waits for any prelayout threads to complete before releasing.
     */
    public void release()
    {
        closing = true;

        try
        {
            // Wait for prelayout threads to complete before release, if any.
            if (prelayoutThread != null)
            {
                // The prelayout thread is joined before views are disposed, so that it does not
                // touch released state. closing is set first so the thread can see that the UI is
                // closing.
                prelayoutThread.join();
            }
        }
        catch (InterruptedException e)
        {
               LOG.error("Wait for prelayout thread to complete was interrupted", e);
        }
        ChromeHeaderBar chromeBar = booklet.getBookletContext().getService(ChromeHeaderBar.class);
        if (chromeBar != null)
        {
            try 
            {
                // At this point we just want to remove all the listeners.
                chromeBar.setActionListener(booklet.getBookletContext(), null);
            }
            catch (ChromeException e) 
            {
               LOG.error(new LogMessage("CannotRemoveSearchBarButtonListener"), null,
                       "Error when removing all action listeners to the Chrome header bar", e);
            }
        }
        // If no context was recorded, the reader's active context is used, but only when it is a
        // periodicals view.
        if (viewContext == null && booklet.getReaderSDK().getReaderUI().getActiveContext() instanceof PeriodicalsViewContext)
        {
            viewContext = (PeriodicalsViewContext)booklet.getReaderSDK().getReaderUI().getActiveContext();
        }
        if (viewContext != null) 
        {
            // State is saved before the context is deactivated and disposed, while its current
            // entry can still be read.
            saveViewState();
            
            viewContext.onDeactivated();
            viewContext.onDispose();
            viewContext = null;
        }
        
        if (layoutProvider != null)
        {
            // Detaching the owner turns the shared layout provider's callbacks into no-ops,
            // because they check for a null owner.
            layoutProvider.setOwner(null);
        }
        // Dropping the action and setting the flag again makes the next menu build read the kept
        // state of the next book.
        keepIssueAction = null;
        initIssuePersistence = true;
        
        if (clipArticleAction != null)
        {
            clipArticleAction.reset();
            clipArticleAction = null;
        }
    }
    
    public void saveViewState()
    {   
        // Save current state in sidecar
        Book book = booklet.getReaderSDK().getCurrentBook();

        // For now, only save for periodical content types
        if ( !isPeriodical( book ) )
        {
            LOG.error( "Not saving state as the current book is not a periodical" );
            return;
        }

        State state = null;
        try
        {
            state = book.getState();
        }
        catch (InvalidSideCarFileException e)
        {
            LOG.error( "Exception when getting state for the book", e );
        }
        
        if (state != null && viewContext != null) 
        {   
            PeriodicalViewState viewState = (PeriodicalViewState) state.getEntry( "periodicals.view.state" );
            if ( viewState == null ) 
            {
                viewState = new PeriodicalViewState(null);
                state.addEntry( viewState );
            }
            
            viewState.setView(viewContext.getName());
            
            TableOfContentsEntry entry = viewContext.getCurrentEntry();
            String sectionName = null;
            if (entry != null)
            {
                // Get section name
                sectionName = entry.getLocation();
            }
            viewState.setSection(sectionName);                        
            // When there is no section name, the view-state entry is removed again, because a view
            // that has no section cannot be restored to an article.
            if (sectionName == null)
            {
                // Only remove if section name is null since we can't go to an 
                // article, if there is no section name. 
                state.removeEntry(viewState);
            }
        } 
        else 
        {
            LOG.error( "State of current view context is null for periodicals" +
                    " : State :" + state + ": current view context :" + viewContext);
        }
    }
    
    /**
     * @param book
     * @return true if the book has one of the periodical content types
     */
    private boolean isPeriodical( Book book )
    {
        BookMetadata bookMd = null;
        if ( book == null || ( (bookMd = book.getMetadata() ) == null ) )
        {
             return false;
        }

        int contentType = bookMd.getContentType();
        
        // Content types 1, 2 and 3 are treated as periodicals. A null book or null metadata also
        // counts as not a periodical.
        switch ( contentType )
        {
            case 1:
            case 2:
            case 3:
                return true;
                
            default:
                return false;
        }
    }

    /**
     * Open the current book
     * @param book current book
     */
    public void openBook(Book book) 
    {
        openPeriodical(book);
    }
    
    public void openPeriodical(Book book)
    {
        if (isPeriodical(book)) 
        {
            synchronized ( lock )
            {
                if ( readingPane == null ) 
                {
                    readingPane = new PeriodicalReadingPane(booklet);
                 }

                if ( layoutProvider == null )
                {
                    // Initialize and add the chrome layout provider
                    layoutProvider = new LayoutProvider();
                    layoutProvider.setOwner(this);
                }
            }

            // The context is recorded first so that later state saves and menu builds refer to
            // this pane.
            setViewContext(readingPane);
            booklet.getReaderSDK().getReaderUI().setReadingPane(readingPane);
            booklet.getReaderSDK().getReaderUI().setChromeLayoutProvider(layoutProvider);   
        }
        else
        {
            // If the current opened book is not a periodical,
            // disable the periodical layout provider.
            booklet.getReaderSDK().getReaderUI().setReadingPane(null);
            booklet.getReaderSDK().getReaderUI().setChromeLayoutProvider((ChromeLayoutProvider)null);
            booklet.getReaderSDK().getReaderUI().refreshChrome();
        }
    }

    /**
     *  Show the context.  The context could be an the article view, a contents view
     *  or some other view
     *  @param context view to show as the current view context
     *  @param animate use animations in the transition to the view
     */
    protected void showContext(PeriodicalsViewContext context, boolean animate)
    {
        ReaderUI readerUI = booklet.getReaderSDK().getReaderUI();
        
        // Save current view's state
        if ( animate && readerUI.getCurrentContext() != null )
        {
            readerUI.getCurrentContext().saveHistory();
        }

        // Set context for the next view
        setViewContext(context);
        readerUI.showContext(context, true);
    }
    
    /**
     * Show the start view from the start of the book.
     */
    public void showStartView()
    {
        // The transition is animated only when the reader context is currently active.
        showEntry(null, isContentsViewActive() );
    }

    /**
     * Shows the home view for the given entry.
     * 
     * @param entry The reference object 
     */
    public void showHome( TableOfContentsEntry entry )
    {
        showEntry(entry, false);
    }
    
    /**
     * Shows the page for the given entry.
     * @param entry The entry to go to 
     * @param animate Determines if the transition should be animated.
     */
    public void showEntry(TableOfContentsEntry entry, boolean animate)
    {
    }
    
    /**
     * Shows the contents view for the current entry. This view is also referred 
     * to as the table of contents. 
     */
    public void showContentsView()
    {
        synchronized( lock )
        {
            if ( contentsView == null )
            {
                contentsView = new ContentsView(booklet);
            }
        }
        
        contentsView.initialize(viewSize);
        
        TableOfContentsEntry selectedNode = null;
        if (viewContext != null) {
            selectedNode = viewContext.getCurrentEntry();
        } 
        
        // Find parent entry
        Book book = booklet.getReaderSDK().getCurrentBook();
        TableOfContentsEntry parentEntry = this.findParentEntry(book, selectedNode);
        
        contentsView.showEntries(parentEntry, selectedNode);
        
        boolean animate = isContentsViewActive();
        showContext(contentsView, animate);
    }
    
    /**
     * Find parent in case we are in an article
     * 
     * @param book Book that we need to find parent entry from
     * @param articleEntry Current article entry
     * @return section entry of the article entry passed
     */
    private TableOfContentsEntry findParentEntry(Book book
            , TableOfContentsEntry articleEntry)
    {
        TableOfContentsEntry parent = null;
        // Only article entries have a parent looked up. Sections, null entries and TOC errors all
        // give null.
        if (book != null && articleEntry != null && "article".equals(articleEntry.getType()))
        {
            TableOfContents toc = book.getTableOfContents();
            if (toc != null)
            {
                try
                {
                    parent = toc.getParent(articleEntry);
                }
                catch (TOCException e)
                {
                    LOG.warning("Exception when obtaining parent of article entry");
                }
            }            
        }
        return parent;
    }
    
    /** 
     * Shows the contents view for the given section provided.
     * 
     * @param entry Reference object 
     */
    public void showContents( TableOfContentsEntry entry, TableOfContentsEntry invokingEntry ) 
    {
        synchronized( lock )
        {
            if ( contentsView == null ) 
            {
                contentsView = new ContentsView(booklet);
            }
        }
        
        contentsView.initialize(viewSize);
        contentsView.showEntries(entry, invokingEntry);
        
        showContext(contentsView, false);
    }
    
    /**
     * Shows the reading pane for the given entry.
     * 
     * @param entry The entry to show
     */
    public void showReadingEntry( TableOfContentsEntry entry )
    {
        showPaneForEntry(entry, true);
    }
    
    /**
     * Shows the reading pane.
     * @param entry The entry to show 
     * @param animate false if the view should not be animated
     */
    public void showPaneForEntry(TableOfContentsEntry entry, boolean animate)
    {
    	synchronized( lock )
        {
            if ( readingPane == null )
            {
                readingPane = new PeriodicalReadingPane(booklet);
            }
        }
        
    	showContext(readingPane, animate);
    }
    
    /**
     * Shows the current reading pane
     */
    public void showPane()
    {
    	synchronized( lock )
        {
            if ( readingPane == null )
            {
                readingPane = new PeriodicalReadingPane(booklet);
            }
        }
        
    	showContext(readingPane, false);
    }

    /**
     * @return whether the active UI context is the reader context
     */
    private boolean isContentsViewActive()
    {
        ReaderUI readerUI = booklet.getReaderSDK().getReaderUI();
        if (readerUI == null) 
        {
            LOG.error("Unable to get active context, readerUI is null");
            return false;
        }
        
        ReaderUIContext activeContext = readerUI.getActiveContext();
        if (activeContext == null) 
        {
            LOG.error("Unable to get active UI context, UI context is null");
            return false;
        }
        
        return Objects.equals(activeContext.getName(), ReaderUIContext.ReaderUIContextType.READER.name());
    }
    
    /**
     * Displays the section start view for the given section.
     * 
     * @param entry Section for which the introduction is to be displayed
     */
    public void showSectionIntro(TableOfContentsEntry entry )
    {
        synchronized ( lock )
        {
            if ( sectionStart == null ) 
            {
                sectionStart = new SectionStart(booklet);
            }
        }
        
        sectionStart.initialize(entry, viewSize);

        boolean animate = isContentsViewActive();
        showContext(sectionStart, animate);
    }
    
    /**
     * Shows the section containing the recently-read article. 
     *  
     * @param article Current reading article
     */
    public void showArticleSection(TableOfContentsEntry article )
    {   
        // This does nothing unless it is given an article. The article's type must not be null.
        if ( article != null && article.getType().equals( "article" ) )
        {
            synchronized ( lock )
            {
                if ( sectionStart == null ) 
                {
                    sectionStart = new SectionStart(booklet);
                }
            }
            
            Book book = booklet.getReaderSDK().getCurrentBook();
            // This assumes a current book with a table of contents. There is no null check here,
            // unlike findParentEntry.
            TableOfContents toc = book.getTableOfContents();
            // The old panel contents are cleared before the section is set, so that a stale grid
            // is not shown.
            sectionStart.getContentComponent().removeAll();
            
            try
            {
                TableOfContentsEntry section = toc.getParent( article);
                sectionStart.initialize(section, viewSize);
                
                // Make sure that article list panel is loaded  
                PeriodicalGridView_v2 gridView = (PeriodicalGridView_v2) sectionStart.getContentComponent();
                
                // The article list is shown and loaded only when it holds the requested article.
                // Otherwise the section view is shown without it.
                if ( gridView.getSource().findWidget(article) != null )
                {
                    sectionStart.highlightParentSection();
                    gridView.getSource().loadPageAt(article);
                }
            }
            catch ( BookException e )
            {
                LOG.error( "Error when initializing getting section for the article", e );
            }
            
            // Just set the view context
            showContext(sectionStart, false);            
        }
    }
    
    /**
     * Get the gesture dispatcher
     */
    public GestureDispatcher getGestureDispatcher()
    {
        return gestureDispatcher;
    }
    
    /**
     * @param viewContext view to show
     */
    public void setViewContext(PeriodicalsViewContext viewContext)
    {
        this.viewContext = viewContext;
    }
    
    public PeriodicalsViewContext getViewContext() {
    	return viewContext;
    }
    
    /**
     * @param isRelayout should the layout be called
     */
    public void setPaneLayout(boolean isRelayout)
    {
        // This requires a reading pane to exist, which openPeriodical or any of the showPane
        // methods creates.
        readingPane.relayout(isRelayout);
    }

    /**
     * Builds the generic menu actions, including the actions of the menu inserters.
     * 
     * @return the list of menu actions, or null if there are no menu inserters
     */
    private AbstractReaderAction [] buildMenuActions()
    {
    	resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

    	List menuActions = new ArrayList();
    	
    	// Blogs get neither the keep-issue item nor the back-issues item. For other UIs,
    	// keep-issue is added first.
    	if(!(booklet.getPeriodicalsUI().getActiveUI() instanceof BlogUI))
    	{
    		// add the keep/don't keep issue menu item as the first menu item
    		ReaderAction action = getKeepIssueAction();
        	menuActions.add(action);
        	
        	ViewBackIssuesAction backIssuesAction = getBackIssuesAction();
        	menuActions.add(backIssuesAction);
    	}

        // Add an action to lock rotation.
        menuActions.add( FrameworkUtil.LockRotationAction.getInstance((BookletContext) booklet.getReaderSDK().getActiveContext(),
                booklet.getReaderSDK()) );
    	
        List menuInserters = booklet.getReaderSDK().getExtensionRegistry().getMenuInserters();
        if (menuInserters == null || menuInserters.size() == 0) {
            // With no menu inserters the method returns null even when the keep-issue, back-issues
            // and rotation actions were already collected, so updateMenu then gets no generic
            // actions at all.
            return null;
        }
    	AbstractReaderAction[] tmpMenuActions;
    	for (int i = 0, count = menuInserters.size(); i < count; i++) {
    	    tmpMenuActions = ((MenuInserter) menuInserters.get(i)).getMenuActions(new ReaderSessionContext(booklet.getReaderSDK()));
    	    if (tmpMenuActions == null || tmpMenuActions.length == 0) {
    	        continue;
    	    }
    	    for (int k = 0; k < tmpMenuActions.length; k++)
            {
                AbstractReaderAction menuAction = tmpMenuActions[k];  
                boolean shouldAdd = shouldIncludeAction(menuAction);
                if (shouldAdd)
                {                
                    menuActions.add(menuAction);
                }            
            }  
        }
    	
    	// The list holds readers from getKeepIssueAction, the back-issues action, the rotation
    	// lock and the inserters, so the element type is ReaderAction and the cast to
    	// AbstractReaderAction[] goes through Object. Because the list is never empty at this
    	// point, the one-slot array passed in is only a type hint, and toArray returns a new array
    	// of the exact size.
    	return (AbstractReaderAction[]) (Object) menuActions.toArray(new ReaderAction[1]);
    }

	/**
     * @return the action for viewing back issues, created on first use
     */
    protected ViewBackIssuesAction getBackIssuesAction()
    {
    	ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
    	
    	if(backIssuesAction == null)
    	{
        	CatalogItem catalog = null;
        	Book book = booklet.getReaderSDK().getCurrentBook();
        	
        	if(book != null)
        	{
            	// Catalog item for Back Issues
            	CatalogService catalogService = (CatalogService) booklet.getReaderSDK().getService(CatalogService.class);
            	// A missing catalog service stops the call through Validate instead of producing
            	// an action with no catalog.
            	Validate.notNull(catalogService, "Catalog Service is null. Unable to proceed.");
            	catalog = (CatalogItem) CatalogEntryFactory.getCatalogItem(catalogService, book.getPath());
        	}
        	
        	// The action is still built with a null catalog when there is no current book. It is
        	// created once and then reused.
        	backIssuesAction = new ViewBackIssuesAction( bundle.getString("menu.common.action.view_back_issues.text"), catalog );
    	}
    	
    	return backIssuesAction;
	}

	/**
     * @param action
     * @return true if the menu inserter action should be shown in the menu
     */
    private boolean shouldIncludeAction( AbstractReaderAction action )
    {
        boolean result;
        ReaderUIContext uiContext = booklet.getReaderSDK().getReaderUI().getActiveContext();
        if ( uiContext != null )
        {
            // Type 16 actions are always listed. They stay enabled only while the active context
            // has capability bit 0x10, and once disabled here they are not enabled again.
            if (action.getType() == 16) {
            	action.setEnabled( action.isEnabled() && (uiContext.getEnabledActions() & 0x10 ) != 0 );
                return true;
            }
            // Type 2048 actions are shown only in the Notes and Marks context. In any other
            // context they fall through to the general rule below.
            if(action.getType() == 2048)
            {
    			String contextName = uiContext.getName();
    			if(contextName != null && contextName.equals(ReaderUIContext.ReaderUIContextType.NOTES_AND_MARKS.name()))
    			{
    				return true;
    			}
            }
        }
        
        // Types 1 and 64 are always included. Type 4 is included unless the current view is the
        // blog home or the reading pane. With no active context only this rule applies.
        result = action.getType() == 1 || 
        		 action.getType() == 64 || 
        		 ( action.getType() == 4 && 
        		   viewContext instanceof BlogHome == false &&
        		   viewContext instanceof PeriodicalReadingPane == false );
        		 
        return result;
    }
    
	/**
     * Gets the store for use by kpp periodicals
     * 
     * @return The {@link Action} that was registered with the store service
     */
    public Action getStoreAction()
    {
    	if (actionManager == null)
    	{
    		actionManager = new ActionManager();
    	}
        return actionManager.get( "SWITCH_TO_STORE_ACTION" );

    }
    
	/**
     * Gets the settings for use by kpp periodicals
     * 
     * @return The {@link Action} that was registered with the settings service
     */
    public Action getSettingsAction()
    {
    	if (actionManager == null)
    	{
    		actionManager = new ActionManager();
    	}
        return actionManager.get( "SWITCH_TO_SETTINGS_ACTION" );
    }
    
    /**
     * @return the action for opening the clip article dialog
     */
    public ReaderAction getClipArticleAction()
    {
        synchronized ( clipLock )
        {
            // The clip action is created by whichever of initActions or this getter runs first.
            // Only the instance built here carries metrics.
            if ( clipArticleAction == null )
            {
                resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
                
                MetricsEmission metrics = new MetricsEmissionImpl("chrome.clip.article.label", "Tap", "null");
                
                clipArticleAction = new ClipArticleAction(resources.getString("menu.common.action.clip_article.text"), booklet, metrics);
                clipArticleAction.setEnabled(false);
            }
        }    
        return clipArticleAction;
    }
    
    /**
     * The keep issue action is re-initialized on every call, since its state depends on the current context.
     * 
     * @return the action for toggling the keep issue state
     */
    private ReaderAction getKeepIssueAction()
	{
    	synchronized ( keepLock )
    	{
	    	if ( keepIssueAction == null )
	    	{
	    		keepIssueAction = new KeepIssueAction();
	    	}
	    		
	    	// init runs on every call, because whether the chrome closes depends on the context
	    	// that is active at that moment.
	    	keepIssueAction.init();
	    	
    		// The kept state is read from the book only once per create or release cycle, because
    		// createViews and release set the flag again. Later toggles go through
    		// setIssuePersistent2 instead.
    		if ( initIssuePersistence )
        	{
        		// Initialize state of Keep Issue Menu Item for Current Book
        		setIssuePersistent2(KeepIssue.isKept(booklet.getReaderSDK().getCurrentBook()));
        		initIssuePersistence = false;
        	}
	    	return keepIssueAction;
    	}
	}
    
    /**
     * change the value of "isIssuePersistent"
     * @param isPersistent true - "Keep This Issue", false - "Do Not Keep This Issue"
     */
    public void setIssuePersistent2(boolean isPersistent)
	{
		issuePersistent = isPersistent;
		
		if(Log.isDebugEnabled())
		{
			LOG.debug("READERACTION - setIssuePersistent() Keep Issue State isIssuePersistent = " + issuePersistent + " initIssuePersistence = " + initIssuePersistence);
		}
		
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		
		if(keepIssueAction == null)
		{
		    synchronized ( keepLock )
	        {
				// Clearing the flag before getKeepIssueAction stops that call from reading the
				// kept state back out of the book and overwriting the value being set here.
				initIssuePersistence = false;  // to prevent overwriting of the good config value you're setting here
				getKeepIssueAction();
	        }
		}
		 
		if(issuePersistent)
		{
			keepIssueAction.setName(resources.getString("menu.common.action.dont_keep_issue.text"));
		}
		else
		{
			keepIssueAction.setName(resources.getString("menu.common.action.keep_issue.text"));
		}
	}
	
    /** The tap action of headers and mastheads: shows the chrome header. */
    public ShowChromeHeaderAction getTapAction() { return getShowHeaderAction(); }

    /** Hides the chrome header again (the reverse of the show-header tap). */
    public void hideChrome()
    {
        ChromeHeaderBar bar = booklet.getBookletContext().getService(ChromeHeaderBar.class);
        if ( bar != null )
        {
            bar.setHeaderVisible(false);
        }
    }

    /** True when the periodical can start on its cover view. */
    public boolean isCoverEnabled() { return isNavigable(); }

    public void showHomeView( TableOfContentsEntry entry ) { showHome(entry); }

    /** Back to a section start view in the history: shows the section of the article in its first slot. */
    public void clearPosition(TableOfContentsEntry entry) {
        showArticleSection(entry);
    }

    /** The text layout option widgets pass to TextDisplay.layoutText: the periodical's language. */
    public String getTextOptions() { return getLanguage(); }

    public String getTextSettings() { return getLanguage(); }

    public String getDisplayOptions() { return getLanguage(); }

    public ShowChromeHeaderAction getShowHeaderAction()
    {
        synchronized ( headerLock )
        {
            if ( showHeaderAction == null )
            {
                showHeaderAction = new ShowChromeHeaderAction();
            }
        } 
        
        return showHeaderAction;
    }
    
    /**
     * @return the current view size
     */
    public Dimension getViewSize()
    {
        return viewSize;
    }

    /**
     * Update the view size based on the current orientation
     * 
     * @return true if the view size has changed
     */
    public boolean updateViewSize()
    {
        Dimension size = getDisplaySize();
        // This compares against the last stored size, so a repeated orientation report gives false
        // and no relayout happens.
        if (size.equals(viewSize)) 
        {
        	return false;
        }
        viewSize = size;
        return true;
    }
    
    /**
     * Request that the layout be performed
     */
    public void requestLayout()
    {
        layoutPending = true;
    }

    
    /**
     * @return The action to show the pagination toolbar
     */
    public ReaderAction getToolbarAction()
    {
        synchronized ( actionLock ) 
        {
            // The go-to action is fetched and enabled only once. It stays null while the SDK is
            // missing.
            if ( toolbarAction == null && booklet.getReaderSDK() != null )
            {
                 toolbarAction = booklet.getReaderSDK().getReaderUI().getGotoAction();
                 toolbarAction.setEnabled(true);
            }
        } 
    
        return toolbarAction;
    }
    
    /**
     * update menu
     */
    public void updateMenu()
    {
        final String bookletName = this.booklet.getBookletContext().getName();

        String className;
        JSONArray menuActions;

        final ReaderAction [] chromeActions = { createBackAction() };
        
        ArrayList readerActions = new ArrayList(
                Arrays.asList(new Pair[] {
                    new Pair("secondaryButtons", createBackAction()),
                    new Pair("inBookButtons", createContentsAction())
                }));


        final ReaderUIContext activeUIContext   = booklet.getReaderSDK().getReaderUI().getActiveContext();
        // Callers must have an active context, because getName is called on it without a null
        // check.
        final String          activeContextName = activeUIContext.getName();

        if(Log.isDebugEnabled()) LOG.debug("READERACTION - initializeMenu() activeContextName = " + activeContextName);
        boolean setMenu = false;

        if(activeContextName != null)
        {
            final LipcSource lipcSource = PeriodicalBooklet.getLipcSource();
            final String     bridge     = "com.torvolor.periodicals.KPPBridge"; 

            // A custom chrome context sends its own options and returns early, so the book and
            // menu are not sent for it.
            if (activeContextName.equals(ReaderUIContext.ReaderUIContextType.CUSTOM_CHROME.name()))
            {
                JSONUtils.sendChromeOptions( lipcSource, bookletName, activeUIContext.getChromeOptions(), bridge );
                return;
            }
            
        	// The Notes and Marks context gets only a title chrome and also returns early, before
        	// the menu is built.
        	if (activeContextName.equals(ReaderUIContext.ReaderUIContextType.NOTES_AND_MARKS.name()))
            {
				LOG.debug("READERACTION - initializeMenu() Initialize Top Chrome for Notes&Marks View");
				
				ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources");
				String      title           = resources.getString("annotation.view.button.text");
            	JSONObject  options         = new JSONObject();
            	JSONUtils.sendTitleChrome(lipcSource, FrameworkUtil.getBookletName(booklet.getReaderSDK()), bridge, title, options, true, false);

				return;
            }
        	
            // sections/articles activity state
            if (activeContextName.equals("periodicals.contents.view"))
            {
                JSONUtils.sendButtons(lipcSource,                                                                        
                            booklet.getBookletContext().getName(),                                             
                            bridge,
                            (activeContextName.equals(ReaderUIContext.ReaderUIContextType.READER.name())) ? 
                             "inBookButtons" : "secondaryButtons",
                            chromeActions
                );
                setMenu = true;
            }
            else if (activeContextName.equals("periodicals.home.view") || activeContextName.equals("periodicals.cover.view") || activeContextName.equals("periodicals.section.start.view")) 
            {
                // sections activity state
                JSONUtils.sendButtonGroups(lipcSource, 
                            booklet.getBookletContext().getName(), 
                            bridge,
                            readerActions
                );
                setMenu = true;
            }
            if (!setMenu) 
            {
                if(Log.isDebugEnabled()) LOG.debug("READERACTION - initializeMenu() no readerAction[] to send");
            }
        }           

        
        AbstractReaderAction [] genericActions = buildMenuActions();
        AbstractReaderAction [] contextSpecificActions; 

        final List<ReaderAction> primaryReaderActions    = new ArrayList<ReaderAction>();
        final List<ReaderAction> secondaryReaderActions  = new ArrayList<ReaderAction>();

        if (null != genericActions) 
        {
        	partitionActions(genericActions, primaryReaderActions, secondaryReaderActions);
        }

        if (null != viewContext) 
        {
            final ReaderSessionContext contextArg = new ReaderSessionContext(this.booklet.getReaderSDK());
            contextSpecificActions = viewContext.getMenuActions(contextArg);
            if (null != contextSpecificActions) 
            {
            	partitionActions(contextSpecificActions, primaryReaderActions, secondaryReaderActions);
            }
        }

        if(Log.isDebugEnabled()) LOG.debug("READERACTION - initializeMenu() Keep Issue State isIssuePersistent = " + issuePersistent);

        className = "com.torvolor.periodicals.KPPBridge";
        menuActions = new JSONArray();

        // The home action always comes first, at category 0 and column 0, before the sorted
        // primary entries, which also start at column 0.
        menuActions.add(JSONUtils.toMenuEntry(this.createHomeAction(), 0, 0));

        addMenuEntries(primaryReaderActions,0, menuActions);
        addMenuEntries(secondaryReaderActions,1, menuActions);

        LipcSource lipcSource = PeriodicalBooklet.getLipcSource();
        JSONUtils.sendBook(lipcSource, bookletName, className, booklet.getReaderSDK().getCurrentBook());
        JSONUtils.sendMenu(lipcSource, bookletName, className, menuActions);
    }

    /**
     * Splits the actions into primary category actions and all others.
     * 
     * @param actions
     * @param res receives the primary category actions
     * @param residual receives the remaining actions
     */
    private void partitionActions( AbstractReaderAction [] actions
                                 ,    List res
                                 , List residual
                                 )
    {
		if ( null == actions ) 
        {
            return;
        }
        for (final AbstractReaderAction action : actions) 
        {
            if (null != action) 
            {
                // Category 2 actions go to the primary list and every other category goes to the
                // residual list. Null entries are dropped.
                switch (action.getCategory()) 
                {
                    case 2:
                        res.add(action);
                        break;
                    default:
                        residual.add(action);
                        break;
                }
            }
        }
    }

    /**
     * Adds the menu entries of the given actions to the menu array.
     * 
     * @param actions
     * @param actionCategory
     * @param menuActions
     */
    private void addMenuEntries(final List actions, int actionCategory, JSONArray menuActions)
    {

        // The sort uses ReaderAction's natural ordering and rearranges the caller's list in place.
        Collections.sort(actions);
        int columnNum = 0;

        for (ReaderAction action : (List<ReaderAction>)actions) {
            MenuActionWrapper entry = new MenuActionWrapper(action);

            int type = action.getType();
            if(Log.isDebugEnabled()) LOG.debug("READERACTION - addToMenuDialog() type = " + type + " priority = " + action.getPriority() + " name = " + action.getValue(Action.NAME) + " isEnabled = " + action.isEnabled() + " " + action);

            // Save notes&marks ReaderAction for later use (need to perform it in LIPC call)
            Object actionCommandKey = action.getValue(Action.ACTION_COMMAND_KEY);

            if(actionCommandKey != null && actionCommandKey.equals("notesInPeriodicals"))
            {
            	notesAction = action;
            }
            
            // When the full menu is not available, only actions of type 1, 16 or 32 are kept. The
            // wrapper marks the others hidden, and hidden entries are skipped without using up a
            // column number.
            if(!booklet.getReaderSDK().getReaderUI().isUIEnabled() && (!(type == 1 || type == 16 || type == 32)))
            {
            	if(Log.isDebugEnabled()) LOG.debug("READERACTION - addToMenuDialog() EXCLUDED entry = " + entry);
            	entry.setHidden(true);
            }

            if(entry.isHidden()) 
            {
                continue;
            }

            // Column numbers count up from 0 across the visible entries of one category only. Each
            // call to this method starts again at 0.
            menuActions.add(JSONUtils.toMenuEntry(action, actionCategory, columnNum++));
        }

        // Add the Clip Article action - at the end of the secondary action category.
        if (actionCategory == 1)
        {
            menuActions.add(JSONUtils.toMenuEntry(getClipArticleAction(), actionCategory, columnNum));
        }
    }
    

    /**
     * Wraps a menu action so that it can be hidden from the menu.
     */
    private static class MenuActionWrapper implements Action 
    {
        final Action wrapped;
        boolean hidden;

		public MenuActionWrapper(Action wrapped) 
        {
            this.wrapped = wrapped;
            hidden = false;
        }

        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent arg0) 
        {
            wrapped.actionPerformed(arg0);
        }

        /* (non-Javadoc)
         * @see javax.swing.Action#isEnabled()
         */
        @Override
        public boolean isEnabled() 
        {
            // A hidden wrapper always reports itself as disabled, whatever state the wrapped
            // action has.
            return !hidden && wrapped.isEnabled();
        }

        /**
         * @param hidden
         */
        public void setHidden(boolean hidden) 
        {
            this.hidden = hidden;
        }
        
        /**
         * @return whether the entry is hidden
         */
        public boolean isHidden() 
        {
            return this.hidden;
        }

        /* (non-Javadoc)
         * @see javax.swing.Action#getValue(java.lang.String)
         */
        @Override
        public Object getValue(String key) 
        {
            return wrapped.getValue(key);
        }

        /* (non-Javadoc)
         * @see javax.swing.Action#putValue(java.lang.String, java.lang.Object)
         */
        @Override
        public void putValue(String key, Object value) 
        {
            wrapped.putValue(key, value);
        }

        /* (non-Javadoc)
         * @see javax.swing.Action#setEnabled(boolean)
         */
        @Override
        public void setEnabled(boolean b) {
            wrapped.setEnabled(b);
        }

        /* (non-Javadoc)
         * @see javax.swing.Action#addPropertyChangeListener(java.beans.PropertyChangeListener)
         */
        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) 
        {
            wrapped.addPropertyChangeListener(listener);
        }

        /* (non-Javadoc)
         * @see javax.swing.Action#removePropertyChangeListener(java.beans.PropertyChangeListener)
         */
        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) 
        {
            wrapped.removePropertyChangeListener(listener);
        }
    }

    /***
     * Keep Issue action, toggles whether the current issue is kept
     * 
     */
    private class KeepIssueAction extends ReaderAction
    {
        /**
         * Initialize the chrome closing behaviour and command key based on the current context.
         */
        void init()
        {
            final ReaderUIContext theCurrentActiveContext = AbstractUI.this.booklet.getReaderSDK().getReaderUI().getActiveContext();

	        // Leave the menu up on Periodical Views when dealing with TOC actions
	        if (theCurrentActiveContext instanceof PeriodicalsViewContext )
	        {
	        	// In periodical views the close flag is cleared so that the menu stays open after
	        	// a TOC action.
	        	this.putValue( "key.close.chrome.action", null);
	        }
	        else
	        {
	        	this.putValue( "key.close.chrome.action", Boolean.TRUE);
	        }
            
	        this.putValue("lab126TestID", "Keep_This_Issue_Action");
            this.putValue( Action.ACTION_COMMAND_KEY, "keepThisIssue" );
        }
        
        
        public void setName(String nameKK)
	    {
	        this.putValue( Action.NAME, nameKK );
	    }
        
        @Override
        public void actionPerformed( ActionEvent evt ) 
        {
        	// toggle the state of Keep Issue
			if ( AbstractUI.this.issuePersistent )
			{
				FastMetricsUtils.emitEvent("tapDoNotKeepIssue", "Reader", "Tap", "null");
				// current state: "keep this issue" (persistent); new state: "don't keep this issue" (ephemeral, will be deleted when closed)
				KeepIssue.discard( AbstractUI.this.booklet.getReaderSDK().getCurrentBook());
			}
			else
			{
				FastMetricsUtils.emitEvent("tapKeepIssue", "Reader", "Tap", "null");
				// current state: "don't keep this issue" (ephemeral, will be deleted when closed); new state: "keep this issue" (persistent)
				KeepIssue.keep( AbstractUI.this.booklet.getReaderSDK().getCurrentBook());				
			}

			if (Log.isDebugEnabled()) {               LOG.debug("READERACTION - KeepIssueMenuAction:actionPerformed() just toggled state of Keep/Do Not Keep Issue to isIssuePersistent = " + AbstractUI.this.issuePersistent);            }
		}
        
        
        /**
         * 
         * @return menu priority
         */
        @Override
        public int getPriority()
        {
            // This priority and type 0 place the item by sort order among the secondary menu
            // entries.
            return 8200;
        }
        
        
        @Override
        public int getType() {
            return 0;
        }
    }// KeepIssueAction 
   
    
    /**
     * Shows the chrome header at the location of the gesture.
     */
    private class ShowChromeHeaderAction extends AbstractAction
    {
        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed( ActionEvent evt )
        {
            // This handler must be dispatched with a GestureEvent, because the ActionEvent is cast
            // through Object to read the touch location.
            Point point = ((GestureEvent)(Object)evt).getLocation();
            LOG.info( "ShowChromeHeaderAction start - location :" + ( Log.isDebugEnabled() ? point : "<private>") );
            PeriodicalBooklet booklet = AbstractUI.this.booklet;
            
            ReaderUI readerUI = booklet.getReaderSDK().getReaderUI();
            // Chrome is not shown for a tap that dismissed a dialog or ended table panning.
            if ( readerUI.isModalShowing() || readerUI.isZoomed() )
            {
                LOG.info( "Not bringing up chrome since a dialog was dismissed or table panning was active" );
                return;
            }
            
            ChromeHeaderBar bar = booklet.getBookletContext().getService(ChromeHeaderBar.class);
            if ( bar != null )
            {                
                bar.setHeaderVisible(true);
                
                // Update gesture location based on the header bar 
                ReaderUtils.updateGestureLocation( booklet.getReaderSDK() , point.x, point.y );
            }                
        }

         
    }
    /**
     * Goes back to the start view of the periodical.
     * 
     */
    public class GoToBeginningAction extends ReaderAction  
    {
        
        /**
         * @param text
         */
        public GoToBeginningAction( String text )
        {
            super(text);
            this.setEnabled(true);
            putValue( Action.ACTION_COMMAND_KEY, "highlightsView" );
        }
        
        @Override
        public void actionPerformed( ActionEvent evt )
        {
        	booklet.getPeriodicalsUI().startNavigation();
            goToBeginning();
            booklet.getPeriodicalsUI().finishNavigation();	
        }
        
        /**
         * @return menu priority
         */
        @Override
        public int getPriority()
        {
            return 0;
        }
        
        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * Creates the home action used by the Periodical Chrome.
     * 
     * @return The Newspaper Home action.
     */
    public ReaderAction createHomeAction()
    {
    	ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        GoToBeginningAction action = new GoToBeginningAction( bundle.getString("menu.common.action.periodicals_home") );
        return action; 
    }
    
    /**
     * A class for the "Contents" menu entry.  Shows the contents view.
     */
    public class GoToContentsViewAction extends ReaderChromeAction
    {
        /**
         * Constructor
         * 
         * @param text Name of the action
         */
        public GoToContentsViewAction( String text )
        {
            super( text, null, 1, 0, 2, 3 );
            this.setEnabled(true);
            putValue(Action.ACTION_COMMAND_KEY, "sectionsAndArticlesView");
            putValue( "alignment", "left");
        }
        
        @Override
        public void actionPerformed( ActionEvent evt )
        {
        	booklet.getPeriodicalsUI().startNavigation();
            showContentsView();
            booklet.getPeriodicalsUI().finishNavigation();	
        }
        
        /**
         * @return menu priority
         */
        @Override
        public int getPriority()
        {
            return 100;
        }
        
        @Override
        public int getType() {
            return 100;
        }
    }

    /**
     * Creates the Contents action used by the Periodical Chrome.
     * 
     * @return The contents action.
     */
    public ReaderAction createContentsAction()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        GoToContentsViewAction action = new GoToContentsViewAction( bundle.getString("goto.menu.button.text") );
        
        return action; 
    }

	
	class BackAction extends ReaderAction
	{
		public BackAction ()
		{
	        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
	        
	        this.putValue( Action.ACTION_COMMAND_KEY, JSONUtils.KppChromeButton.KPP_BACK.toString() );
	        this.putValue( "state", "enabled");
			this.putValue( "alignment", "left");

	        this.putValue(Action.NAME, resources.getString("chrome.action.back"));
		}
		
        @Override
        public int getType() 
        {
            return 0;
        }
		
        /**
         * @return menu priority
         */
        @Override
        public int getPriority()
        {
            return 0;
        }
		
        @Override
		public void actionPerformed( ActionEvent e )
		{
			// Do nothing
		}
		
	} 
	
	public ReaderAction createBackAction()
	{		   
		return new BackAction(); 
	}
	

    /**
     * A class of the "Clip Article" action.
     */
    private class ClipArticleAction extends ReaderChromeAction
    {
        /** The kindle booklet */
        PeriodicalBooklet booklet;
        
        private MetricsEmission metrics;
        
        /**
         * Constructor
         * 
         * @param s Name of the action
         * @param booklet The KindleBooklet object, required for showing the dialog
         * @param m metrics emitted when the action is performed
         */
        public ClipArticleAction(String s, PeriodicalBooklet booklet, MetricsEmission m)
        {
            this(s, booklet);
            metrics = m;
        }
        
        /**
         * Constructor
         * 
         * @param s Name of the action
         * @param booklet The KindleBooklet object, required for showing the dialog
         */
        public ClipArticleAction(String s, PeriodicalBooklet booklet)
        {
            super(s, 1, 1, 2, 3 );
            this.booklet = booklet;
            
            this.putValue("lab126TestID", "Clip_Article_Action");
            this.setEnabled(true);
            putValue(Action.ACTION_COMMAND_KEY, "clipThisArticle");

        }
        
        @Override
        public void actionPerformed( ActionEvent evt )
        {
            if (metrics != null) {
                metrics.emit();
            }

            ChromeHeaderBar bar = this.booklet.getBookletContext().getService(ChromeHeaderBar.class);
            if ( bar != null )
            {            
                bar.setHeaderVisible(false);
            }

            booklet.getPeriodicalsUI().getActiveUI().setPaneLayout(booklet.getReaderSDK().isRelayoutRequired());            
        }
        
        /**
         * @return menu priority
         */
        @Override
        public int getPriority()
        {
            return 8400;
        }
        
        @Override
        public int getType() {
            return 0;
        }

        /**
         * Clean up references as part of release
         */
        public void reset()
        {  
            // After release, a click on this action would dereference the cleared booklet field.
            this.booklet = null;
        }

        /**
         * Applies the Clip Article menu item font to the button
         * 
         * @param button
         */
        public void applyFont( AbstractButton button ) 
        {
            button.setFont((Font) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
                    .getObject("menu.common.action.clip_article.font"));
        }
    }

    /**
     * Sets the search providers and refreshes the chrome action bar
     */
    public void updateChromeLayout(final boolean showActiveActions)
    {
        Profiler p = new Profiler("setChromeLayout");

        setSearchProviders();
        
        final ReaderUI readerUi = booklet.getReaderSDK().getReaderUI();

        JPanel  actionBar = readerUi.getFooterPanel();
        
		if (actionBar != null)
        {
        	// The action bar is emptied and only its visibility is restored, based on the chrome
        	// state, before the refresh.
        	actionBar.removeAll();
            actionBar.setVisible(readerUi.isFooterShown());
        }

		readerUi.refreshChrome();
		
        p.dump();
    }
    
	void setSearchProviders()
	{
		// The search providers need the active context's booklet name, so without an active
		// context nothing is set.
		if ( booklet.getReaderSDK().getActiveContext() == null ) 
		{
			LOG.error( "Cannot set KPP chrome search providers because the periodical active context is null" );
			return;
		}
        
		PillowUtils.setSearchProviders( 
				((BookletContext) booklet.getReaderSDK().getActiveContext()).getName(), 
				booklet.getReaderSDK().getReaderUI().getSearchProviders()	);
	}
	
 
    /**
     * Handle the action 
     * @param action name of action
     */
    public boolean invokeAction2( String action )
    {
        if(Log.isDebugEnabled()) LOG.debug("READERACTION - invokeAction() Periodicals invokeAction property received = " + action);

        switch (action)
        {
        	case "notesInPeriodicals":
        		// The action is deferred to the Swing event thread rather than run on the thread
        		// that delivered the request.
        		SwingUtilities.invokeLater( new Runnable() { @Override public void run()
        		{
        			// notesAction is filled only when addMenuEntries meets an action whose command
        			// key is "notesInPeriodicals". Until then it stays null, and it is static, so
        			// it is shared across instances.
        			notesAction.actionPerformed(null);
        		}}); 
        			break;
        	case "highlightsView":
        		showStartView();
        		break;
            case "sectionsAndArticlesView":
            	showContentsView();
            	break;
            case "aaMenu":
            	getToolbarAction().actionPerformed(null);
            	break;
            case "viewBackIssues":       	
            	// backIssuesAction is created only by getBackIssuesAction, which runs when the
            	// menu is built for a UI that is not a blog.
            	backIssuesAction.actionPerformed( null );
            	break;
            case "furthestPageRead":
            	// furthestPageAction is never assigned anywhere in this class.
            	furthestPageAction.actionPerformed( null );
            	break;
            case "settings":
            	getSettingsAction().actionPerformed( null );
            	break;
            case "disableTouchscreen":
            {
                final ReaderActionService ras = (ReaderActionService) Framework.getService( TouchControlReaderActionService.class );
                if (ras == null)
                {
                    LOG.error("READERACTION - 'Disable Touchscreen' ReaderAction Service is not available likely due to this device not having buttons.  Dialog cannot be displayed.");
                }
                else
                {
                    final ReaderAction action2perform = ras.getAction();
                    // The touchscreen action is deferred to the Swing event thread, but the
                    // vocabulary action below runs straight away on the calling thread.
                    SwingUtilities.invokeLater(new java.lang.Runnable()
                    {
                        @Override
                        public void run() 
                        {
                            action2perform.actionPerformed(null);
                        }
                    });
                }

                break;
            }
            case "vocabBuilder":
            {
                final ReaderActionService ras = (ReaderActionService) Framework.getService( VocabularyReaderActionService.class );
                if (ras == null)
                {
                    LOG.error("READERACTION - Vocabulary Builder ReaderAction Service is not available.  Dialog cannot be displayed.");
                }
                else 
                {
                    final ReaderAction action2perform = ras.getAction();
                    action2perform.actionPerformed(null);
                }
                
                break;
            }
            case "store":
            {
            	getStoreAction().actionPerformed(null);
            	break;
            }	
            // Toggle the keep state of the issue and refresh the menu
            case "keepThisIssue": 
            {                  
                if(Log.isDebugEnabled()) LOG.debug("READERACTION - invokeAction() Keep Issue State currently isIssuePersistent = " + issuePersistent);
                // toggle the state of Keep Issue
                if(keepIssueAction == null)
                {
                	// This path only runs when the action does not exist yet. getKeepIssueAction
                	// creates it and sets keepIssueAction, so the setName calls below never see
                	// null.
                	getKeepIssueAction().actionPerformed(null);
                }
                else
                {
                	keepIssueAction.actionPerformed(null);
                }
                // issuePersistent is not changed by actionPerformed. The label chosen here
                // reflects the value held before the toggle, unless the state was changed
                // somewhere else in the meantime.
                if(issuePersistent)
                {
                	// resources is the bundle most recently loaded by one of this class's getters.
                	// Here it was always loaded at least once, through getKeepIssueAction.
                	keepIssueAction.setName(resources.getString("menu.common.action.dont_keep_issue.text"));
                }
                else
                {
                	keepIssueAction.setName(resources.getString("menu.common.action.keep_issue.text"));
                }
                // update KPP Menu dialog
                updateMenu();
                break;
            }
            case "clipThisArticle": 
            {
                getClipArticleAction().actionPerformed(null);
                break;
            }
            default:
            {
                LOG.error("READERACTION - K++ To Periodicals Booklet Lipc Bridge: invokeAction() invalid action specified = " + action);
                return false;
            }
            
        }
        return true;
    }// invokeAction()
    
    private static class LayoutProvider
    implements ChromeLayoutProvider 
{
    private AbstractUI owner;

    public void setBarVisible(boolean showActionBar) 
    {   
        if(owner != null){
            // The menu is pushed before the chrome layout is refreshed.
            owner.updateMenu();
            owner.updateChromeLayout(showActionBar);
        }
    }

    public ReaderAction [] getActions() 
    {   
        if(owner == null){
            // A provider that has been released returns an empty array instead of null.
            return new ReaderAction [] {};
        }
        ReaderAction clipAction = owner.getClipArticleAction();
        
        // Every time the chrome asks for its actions, the clip action is disabled again.
        clipAction.setEnabled(false);
    
        return new ReaderAction [] { owner.getToolbarAction(), clipAction };
    }

 
    public void setOwner(AbstractUI owner) 
    {
        this.owner = owner;        
    }
}
    
}
