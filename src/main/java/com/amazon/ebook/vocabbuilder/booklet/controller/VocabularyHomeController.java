/*
 * Runs the vocabulary home screen: it ties a model to a view and handles crumb-bar taps,
 * learning/mastered filter choices, book filters and page turns. load sets up the chrome header,
 * asks the subclass for a model, attaches the cursor and data listeners to it, and then builds the
 * view through initViews. EI later detaches those listeners and drops the model and view. A
 * HomeControllerState holds the tab, the filter flag and the book details; tab switches pass it to
 * the list or book controller that the booklet supplies. Subclasses provide the model, view,
 * cells, page sizes and crumb titles.
 */
package com.amazon.ebook.vocabbuilder.booklet.controller;

import com.amazon.agui.swing.KindleSelectionMenu;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.vocabbuilder.booklet.action.AboutVocabBuilderAction;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.booklet.view.AboutVocabBuilderDialogProvider;
import com.amazon.ebook.vocabbuilder.booklet.view.DictionaryCardView;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyHomeView;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.util.GestureDispatchUtils;
import com.amazon.kindle.apps.util.crumb.CrumbBar;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.booklet.ChromeSearchBarRequest;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.ListBasedDisplayController;
import com.amazon.kindle.control.behavior.RefreshHeader;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.control.listener.DefaultCursorListener;
import com.amazon.kindle.control.listener.DefaultModelListener;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.control.util.BookletUtils;
import com.amazon.kindle.control.util.MenuUtils;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.event.ListDataListener;

/**
 * Base controller for the Vocabulary Builder home screen.
 * 
 * <pre>
 * <b>REMARKS:</b></BR>
 *  This controller sits on top of a VocabularyModel and a
 *  VocabularyHomeView. It handles the crumb bar tabs, the
 *  learning/mastered filter menu, book filtering and page turns.
 * </pre>
 */
public abstract class VocabularyHomeController extends ListBasedDisplayController implements ContentCellProvider
{

    /** resource bundle name that contains all the view text */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";
    /** logger */
    private static final Log LOG = Log.vd( "WordListDisplayController" );
    /**
     * Id that bbF returns in this class; VocabularyListController declares its own id under the
     * same name.
     */
    public static final String CONTROLLER_ID = "VOCAB";
    // Crumb tab indices
    public static final int TAB_WORDS = 0;
    public static final int TAB_BOOKS = 1;
    /**
     * onTap handles only TAB_WORDS and TAB_BOOKS; any other tab index reaches its error branch.
     */
    public static final int TAB_OTHER = 2;

    /** the view that this controller manages */
    protected VocabularyHomeView view;
    /** the number of items per page that the listview displays */
    protected int pageSize;
    /** the model that contains the contents to be viewed */
    protected VocabularyModel model;
    /**
     * Built lazily by bbI and cached, so later calls return the same array.
     */
    protected ViewBehavior[] behaviors;
    /**
     * Replaced by O, read by initViews, changed by the filter methods and passed on when switching
     * controllers.
     */
    protected HomeControllerState state;
    /**
     * Created lazily by the subclass cell factory, shared by all cells and released in EI.
     */
    protected DictionaryCardView dictionaryCardView;
    /** supports setting a cursor change listener */
    private ListCursorChangeListener cursorChangeListener;
    /** supports adding a list data listener */
    private ListDataListener modelListener;
    /**
     * Index of the highlighted tab crumb; initViews reloads it from state and tab taps update it.
     */
    private int currentTab = TAB_WORDS;

    /**
     * Instantiates a new vocab booklet controller
     * 
     * @param vocabBuilderBooklet the dcbook control to which this controller
     *            belongs
     */
    public VocabularyHomeController( DCBooklet vocabBuilderBooklet ) {
        super( vocabBuilderBooklet );
        // The listener instances are made once so that EI removes the same objects that load
        // added.
        cursorChangeListener = new DefaultCursorListener();
        modelListener = new DefaultModelListener();
        // Default state, used until O supplies a saved one.
        state = new HomeControllerState();
    }

    /**
     * Builds the menu actions: the list goes to MenuUtils.b first, then the About action is
     * appended, then the settings action wrapped by the device policy check for
     * "isSettingsMenuDisabled".
     */
    public List bbS() {
        List menus = new ArrayList();
        MenuUtils.b( booklet, menus );
        menus.add( new AboutVocabBuilderAction( booklet ) );
        menus.add( DevicePolicyUtils.getPolicyEnforcedMenuAction( "isSettingsMenuDisabled",
                ActionUtils.c( booklet, "SWITCH_TO_SETTINGS_ACTION" ) ) );

        return menus;
    }

    /**
     * Segment ids that the crumb listener reports as actionable; the list subclass returns 0
     * (tabs) and 3 (filter menu).
     */
    protected abstract int[] getTappableSegments();

    public abstract void refreshTitles();

    /**
     * The crumb listener for handling tap events
     */
    private CrumbBar.CrumbListener crumbListener = new CrumbBar.CrumbListener() {
        @Override
        public void onTap( CrumbBar.Segment segment ) {
            // Segment id 0 is the tab row. Tapping the tab that is already current falls through
            // to the last branch and logs "Invalid tap region".
            if ( segment.getID() == 0 && segment.getIndex() != currentTab ) {
                // Tab Crumb
                currentTab = segment.getIndex();
                selectTab( currentTab );
                // Stored in state so the controller switched to below opens on this tab.
                state.iS( currentTab );
                if ( currentTab == TAB_WORDS ) {
                    // Going to words clears the filter in both state and model, so the word list
                    // opens unfiltered.
                    state.setFilterActive( false );
                    model.clearFilter();
                    new ShowWordsAction( "" ).actionPerformed( null );
                }
                else if ( currentTab == TAB_BOOKS ) {
                    new ShowBooksAction( "" ).actionPerformed( null );
                }
                else {
                    LOG.error( "Invalid tap segment" );
                }
            }
            else if ( segment.getID() == 3 ) {
                // Filter Menu
                showFilterMenu();
            }
            else {
                LOG.error( "Invalid tap region" );
            }
        }

        @Override
        public int[] getActionedSegments() {
            return getTappableSegments();
        }
    };

    public CrumbBar.CrumbListener getCrumbListener() {
        return crumbListener;
    }

    public JPanel getContentPanel() {
        return view;
    }

    @Override
    public String bbF() {
        return CONTROLLER_ID;
    }

    /**
     * Turns off highlighting for crumbs 0 and 1 in row 0, then turns on the requested one, so
     * exactly one of the two tabs is marked.
     */
    private void selectTab( int tab ) {
        for ( int i = 0; i < 2; ++i ) {
            view.k( 0, i, false );
        }
        view.k( 0, tab, true );
    }

    @Override
    public void load() {
        // Order matters: createModel must run before the listeners are attached to the model, and
        // initViews after, because the view is built on the model.
        super.load();
        configureChromeHeader();
        createModel();
        model.addCursorChangeListener( cursorChangeListener );
        model.addListDataListener( modelListener );
        initViews();
        AboutVocabBuilderDialogProvider.a( bCi(), true );
    }

    protected abstract void createModel();

    /** Creates the model if there is none (see createModel). */
    public void ensureModel() {
        // Calls the subclass factory again; VocabularyListController's version keeps an existing
        // model, so repeated calls do no harm there.
        createModel();
    }

    /**
     * Takes saved state. Any other object, null included, gives a fresh state on the subclass
     * default tab. A valid state leaves currentTab alone, since initViews reads it from the state.
     */
    public void O( Object stateObj ) {
        if ( stateObj instanceof HomeControllerState ) {
            state = (HomeControllerState) stateObj;
        }
        else {
            state = new HomeControllerState();
            currentTab = getDefaultTab();
            state.iS( currentTab );
        }
    }

    /**
     * Switches the header to style gOo only when it differs, hides the search bar through a
     * request on the booklet's header request, and applies it. A ChromeException or a missing
     * service is logged, not thrown.
     */
    private void configureChromeHeader() {
        ChromeHeaderBar chromeHeaderBar = booklet.getBookletContext().getService( ChromeHeaderBar.class );
        if ( chromeHeaderBar != null ) {
            if ( chromeHeaderBar.i( booklet.getBookletContext() ) != ChromeHeaderBar.Style.gOo ) {
                chromeHeaderBar.b( booklet.getBookletContext(), ChromeHeaderBar.Style.gOo );
            }
            ChromeSearchBarRequest request = new ChromeSearchBarRequest( booklet.getBookletContext().getName() );
            request.a( "hidden", null );
            ChromeHeaderRequest headerRequest = booklet.getChromeHeaderRequest();
            headerRequest.a( request );
            try {
                chromeHeaderBar.a( booklet.getBookletContext(), headerRequest );
            }
            catch ( ChromeException e ) {
                LOG.error( "Could not set chrome header", e );
            }
        }
        else {
            LOG.error( "Unable to find the chrome header service" );
        }
    }

    protected void initViews() {
        // currentTab must come from state before selectTab below uses it.
        currentTab = state.getListMode();
        createView();
        // Initialize the View
        view.initGUI();
        // Attaches the crumb listener so taps reach onTap.
        view.a( crumbListener, null );
        refreshTitles();
        selectTab( currentTab );
        // Restores the book filter bar and book details when the saved state marks the filter as
        // active.
        if ( state.isFilterActive() ) {
            view.setFilterVisible( true );
            view.setBookInfo( state.getTitle(), state.getAuthor() );
        }
    }

    protected abstract void createView();

    public abstract int getDefaultTab();

    /**
     * Returns two labels indexed like TAB_WORDS and TAB_BOOKS; the resource bundle is reloaded on
     * each call.
     */
    protected String[] getCrumbLabels() {
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        String[] labels = new String[2];
        labels[0] = resources.getString( "crum.header.words" );
        labels[1] = resources.getString( "crum.header.books" );

        return labels;
    }

    /**
     * Display the Filter List Menu
     */
    public void showFilterMenu() {
        // Offers two choices, learning and mastered, marked selected by model.getTab() (0 or 1).
        // Their labels carry item counts through the crumb builders.
        KindleSelectionMenu filterMenu = new KindleSelectionMenu( booklet.getName(), false );
        filterMenu.setTitle( ResourceBundle.getBundle( "com.amazon.kindle.home.resources.ContentResources" )
                .getString( "filter.dialog.title" ) );
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        filterMenu.addAction( new LearningAction( getLearningCrumb( false ) ) )
                .setSelected( model.getTab() == 0 );
        filterMenu.addAction( new MasteredAction( getMasteredCrumb( false ) ) )
                .setSelected( model.getTab() == 1 );

        // The menu's notch position comes from a Dimension stored in the resource bundle.
        Dimension dim = (Dimension) resources.getObject( "vocab.list.menu.notch.dimension" );
        filterMenu.setNotchPosition( dim.width, dim.height );
        filterMenu.triggerUI();
        // The UI is always triggered, but the dialog is posted only when gesture dispatch is
        // ready.
        if ( GestureDispatchUtils.isReady() )
            filterMenu.postDialog();
    }

    protected String getLearningCrumb( boolean selected ) {
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        // Pattern arguments: {0} is "true" or "false" for the selected flag and {1} is the
        // learning count; for example, selected with 12 words passes ("true", 12).
        Object[] learnphrase = { Boolean.toString( selected ),
                new Integer( model.a( Category.ggn ) ) };
        return MessageFormat.format( resources.getString( "crum.learning.pattern" ), learnphrase );
    }

    protected String getMasteredCrumb( boolean selected ) {
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        // Same layout as the learning crumb, with the count from Category.ggo.
        Object[] masterphrase = { Boolean.toString( selected ),
                new Integer( model.a( Category.ggo ) ) };
        return MessageFormat.format( resources.getString( "crum.mastered.pattern" ), masterphrase );
    }

    /**
     * The action for switching to the learning list view
     */
    public class LearningAction extends AbstractAction
    {
        public LearningAction( String text ) {
            super( text );
            putValue( "lab126TestID", "LearningAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e ) {
            // Model tab 0 is the learning list, which matches the selection check in
            // showFilterMenu.
            model.setTab( 0 );
            // The filter bar follows the model's own filter flag, not the state's.
            view.setFilterVisible( model.isFiltered() );
            LOG.info( "Switching to learning list" );
        }
    }

    /**
     * The action for switching to the mastered list view
     */
    public class MasteredAction extends AbstractAction
    {
        public MasteredAction( String text ) {
            super( text );
            putValue( "lab126TestID", "MasteredAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e ) {
            // Model tab 1 is the mastered list.
            model.setTab( 1 );
            view.setFilterVisible( model.isFiltered() );
            LOG.info( "Switching to mastered list" );
        }
    }

    public void EI() {
        // Listeners are removed before model is set to null. Afterwards only the page-turn methods
        // check for a null view; the other methods use model or view directly.
        super.EI();
        dictionaryCardView = null;
        model.removeCursorChangeListener( cursorChangeListener );
        model.removeListDataListener( modelListener );
        model = null;
        view = null;
    }

    /** Turns to the next page of the list. */
    public void i( ActionEvent e ) {
        if ( view != null ) {
            // true turns forward. i, j, nextPage and aBn all make this call and differ only in the
            // flag.
            BookletUtils.a( booklet, view.brv(), true );
            LOG.info( "Next Page" );
        }
    }

    /** Turns to the previous page of the list. */
    public void j( ActionEvent e ) {
        if ( view != null ) {
            BookletUtils.a( booklet, view.brv(), false );
            LOG.info( "Previous Page" );
        }
    }

    public void nextPage() {
        if ( view != null ) {
            BookletUtils.a( booklet, view.brv(), true );
            LOG.info( "Next Page" );
        }
    }

    public void aBn() {
        if ( view != null ) {
            BookletUtils.a( booklet, view.brv(), false );
            LOG.info( "Previous Page" );
        }
    }

    /**
     * Gets the model.
     * 
     * @return VocabularyModel
     */
    public VocabularyModel getModel() {
        return model;
    }

    /** The state this controller was opened with (tab, filter, book). */
    public HomeControllerState getHomeState() {
        return state;
    }

    /**
     * Returns aLY: false in this class, true in VocabularyListController.
     */
    public boolean bkQ() { return aLY(); }

    public boolean aLY() {
        return false;
    }

    public abstract ContentCell w( String id, int index );

    /** The cell for an item of the list; the readable name of w. */
    public ContentCell createCell( String id, int index ) {
        return w( id, index );
    }

    /**
     * Returns 0 in this class.
     */
    public int getItemCount() {
        return 0;
    }

    public abstract int getRowsPerPage();

    public abstract int getColumnsPerPage();

    public ViewBehavior[] bbI() {
        if ( this.behaviors == null ) {
            // Base behaviors only refresh the header; the list subclass adds flashcard enabling.
            behaviors = new ViewBehavior[] { new RefreshHeader( this ),};
        }
        return behaviors;
    }

    /**
     * set filter for a particular book specified
     * 
     * @param bookTitle
     * @param filter
     * @param author
     */
    public void applyBookFilter( String bookTitle, String filter, String author ) {
        // Ignore the bad filter
        if ( StringUtil.qR( filter ) ) {
            // When StringUtil.qR rejects the filter, the model, view and state are left unchanged.
            return;
        }
        LOG.info( "Applying filter for the book" );
        // The model is filtered and refreshed before the state is updated; the filter value is
        // stored in state as the ASIN.
        model.applyFilter( filter );
        view.setBookInfo( bookTitle, author );
        view.setFilterVisible( true );
        model.updateContents();
        state.setAsin( filter );
        state.setTitle( bookTitle );
        state.xN( author );
        state.setFilterActive( true );
    }

    /**
     * Same as removeBookFilter.
     */
    public void clearFilter() { removeBookFilter(); }

    public void removeBookFilter() {
        LOG.info( "Removing filter for the book" );
        model.clearFilter();
        view.setFilterVisible( false );
        state.setFilterActive( false );
        // After clearing, control moves to the book controller with the updated state.
        VocabularyBookController.getInstance( booklet ).b( state, true );
    }

    public boolean isFiltered() {
        return state.isFilterActive();
    }

    public class ShowWordsAction extends AbstractAction
    {
        public ShowWordsAction( String text ) {
            super( text );
        }

        @Override
        public void actionPerformed( ActionEvent e ) {
            LOG.info( "Switching to word view" );
            // If state is null, it is recreated on the current tab before being handed over.
            if ( state == null ) {
                state = new HomeControllerState();
                state.iS( currentTab );
            }
            // The list controller's b override always passes false for the breadcrumb flag.
            VocabularyListController.getInstance( booklet ).b( state, true );
        }

        public void aQ(String filter, String title, String author) { applyWordFilter(filter, title, author); }

        /**
         * Records the book filter in state only; model and view are not touched. A filter that
         * StringUtil.qR rejects is ignored.
         */
        public void applyWordFilter( String filter, String title, String author ) {
            if ( StringUtil.qR( filter ) ) {
                return;
            }
            state.setAsin( filter );
            state.setTitle( title );
            state.xN( author );
            state.setFilterActive( true );
        }
    }

    public class ShowBooksAction extends AbstractAction
    {
        public ShowBooksAction( String text ) {
            super( text );
        }

        @Override
        public void actionPerformed( ActionEvent e ) {
            LOG.info( "Switching to book view" );
            if ( state == null ) {
                state = new HomeControllerState();
                state.iS( currentTab );
            }
            // Clears the filter flag so the book view opens unfiltered.
            state.setFilterActive( false );
            VocabularyBookController.getInstance( booklet ).b( state, true );
        }
    }
}
