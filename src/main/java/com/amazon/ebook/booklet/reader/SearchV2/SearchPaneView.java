/*
 * Hosts the search results panel for one book and search term as a reader UI context. The
 * constructor builds a BookSearchResultsPanel that is handed this pane, and reads the spinner text
 * and border insets from a resource bundle. When the pane is activated, initView lays out that
 * panel. Result models, repaints and page-key paging are passed on to the panel. On selection, the
 * listener receives the book, the term and a memento taken from the panel. On low memory, deferred
 * work drops the panel, may show a dialog, and returns to the reading stream.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchViewConfig;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchIterativeModel;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchMemento;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchView;
import com.amazon.ebook.booklet.reader.plugin.iterator.weblab.SearchResultIteratorTreatmentProvider;
import com.amazon.ebook.booklet.reader.plugin.search.SearchPlugin;
import com.amazon.ebook.booklet.reader.plugin.search.SearchResultSelectionListener;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class SearchPaneView extends ReaderUIContext implements SearchView
{
  private static final Log LOG = Log.getLogger( "SearchPaneView" );
  private static final String KEY_WINDOWID = "SearchPaneView";
  /**
   * Bundle read in the constructor for the spinner text and the border insets of the pane.
   */
  private static final String RESULTS_PANE_RESOURCES = "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources";
  private static final String COMMON_RESOURCES = "com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources";
  private final ReaderSDK readerSdk;
  private final ReaderUI readerUi;
  private final Book book;
  private final String searchTerm;
  private final SearchResultSelectionListener selectionListener;
  /**
   * Built once in the constructor and never replaced. It receives models, repaints and paging, and
   * it supplies the memento sent with each selection.
   */
  private final BookSearchResultsPanel resultsPanel;
  private final String spinnerText;
  private final Border panelBorder;

  public SearchPaneView( final ReaderSDK readerSdk,
                         final SearchResultSelectionListener readerSelectionListener,
                         final Book book,
                         final SearchMemento lastMemento,
                         SearchViewConfig searchViewConfig,
                         SearchPlugin plugin,
                         final SearchResultIteratorTreatmentProvider searchResultIteratorTreatmentProvider)
  {
    super( readerSdk );

    this.readerSdk = readerSdk;
    this.readerUi = readerSdk.getReaderUI();
    this.selectionListener = readerSelectionListener;
    this.book = book;
    // Read once from the config and reused for every selection notification made by this pane.
    this.searchTerm = searchViewConfig.getSearchTerm();
    resultsPanel = new BookSearchResultsPanel( this, readerSdk, book, readerSelectionListener, lastMemento,
                                               searchViewConfig, plugin, searchResultIteratorTreatmentProvider );

    // The casts require a String under spinner.text and an Insets under panel.border.insets. A
    // value of another type throws ClassCastException here, so the pane is never built.
    ResourceBundle resourceBundle = ResourceBundle.getBundle( RESULTS_PANE_RESOURCES );
    spinnerText = (String)resourceBundle.getObject( "spinner.text" );
    panelBorder = new EmptyBorder((Insets)resourceBundle.getObject("panel.border.insets"));
  }

  public String getWindowId()
  {
    return KEY_WINDOWID;
  }

  public JComponent getOverlay( final boolean semantic )
  {
    return null;
  }

  public void refreshReader()
  {
    // Asks the SDK for the reader UI again, not the cached readerUi field, and does nothing when
    // there is none.
    if ( readerSdk.getReaderUI() == null )
    {
      return;
    }

    readerSdk.getReaderUI().refresh();

  }

  @Override
  public void paint( final Graphics g )
  {
    // Runs on every paint, so accessibility data is refreshed before the superclass draws.
    updateAccessibility();
    super.paint( g );
  }

  /**
   * Fire up the accessibility infrastructure
   */
  public void updateAccessibility()
  {
    ReaderAccessibilityUtils.updateAccessibility( this, readerSdk, true, false );
  }

  @Override
  public String getName()
  {
    return ReaderUIContext.ReaderUIContextType.SEARCH_RESULTS.name();
  }

  public Action[] getActions()
  {
    return null;
  }

  public boolean isSearchable()
  {
    return false;
  }

  @Override
  public boolean isTouchEnabled()
  {
    return true;
  }

  public boolean isLoading()
  {
    return false;
  }

  public boolean isSingleColumn()
  {
    // True for any column count other than 2, for example 1 or 3.
    return ReaderSDKHelper.getColumnCount() != 2;
  }

  /** The pane builds its parts (initView) as it becomes the active context, once its models are added. */
  @Override
  public void prepareForActivation()
  {
    initView();
  }

  public void initView()
  {
    // set preferences
    setFocusable( true );
    requestFocusInWindow();
    // The pane starts hidden. In this class only the low-memory path calls setVisible(true).
    setVisible( false );
    addMouseListener( new GestureDispatcher() );
    if ( !isTouchEnabled() )
    {
      // Register the keyboard short cut to open a menu
      final ActionMap actionMap = getActionMap();
      actionMap.put( "tap", new AbstractAction()
      {

        @Override
        public void actionPerformed( final ActionEvent ae )
        {
          FrameworkUtil.handleGesture( readerSdk, ( GestureEvent ) ( Object ) ae );
        }
      } );
      setActionMap( actionMap );
    }

    // Lay them out
    setLayout( new BorderLayout() );
    // The border insets come from the bundle read in the constructor. BorderLayout gives the
    // centered results panel all the space inside them.
    setBorder( panelBorder );

    // The results panel builds its own layout before it is added as the only center child.
    resultsPanel.initLayout();
    add( resultsPanel, BorderLayout.CENTER );
  }

  public void refreshResults()
  {
    resultsPanel.repaint();
  }

  public String getBookTitle()
  {
    // Null when the book has no metadata; otherwise the metadata title, which may itself be null.
    return ( ( book.getMetadata() != null ) ? book.getMetadata().getTitle() : null );
  }

  public String getSubtitle()
  {
    return null;
  }

  @Override
  public void notifySelectionListener()
  {
    // The memento is created at the moment of selection, so it holds the results panel's state as
    // it is then. submitSelection takes this same path.
    selectionListener.onSearchResultSelected( this.book, searchTerm, resultsPanel.createMemento() );
  }

  public void submitSelection()
  {
    notifySelectionListener();
  }

  /**
   * Delegates to the container plugin when one is active, otherwise handles the selection here.
   */
  @Override
  public void handleSelection( final boolean addSelection )
  {
    if ( readerUi.getContainerPlugin() == null )
    {
      super.handleSelection( addSelection );
    }
    else
    {
      readerUi.getContainerPlugin().handleSelection( addSelection );
    }
  }

  public int getRequestCode()
  {
    return 1543;
  }

  public int getMinWidth()
  {
    return 64;
  }

  public void showLater()
  {
    // Deferred through the SDK. A container plugin is opened only if none exists, and the
    // container is made visible in either case.
    readerSdk.invokeLater( new Runnable()
    {
      @Override
      public void run()
      {
        if ( readerUi.getContainerPlugin() == null )
        {
          readerUi.openContainerPlugin();
        }
        readerUi.setContainerVisible( true );
      }
    } );
  }

  public JComponent getHeader()
  {
    return null;
  }

  public String getStreamId()
  {
    return ReadingStreamsIdentifiers.SEARCH_PANE;
  }

  @Override
  public void showSpinner()
  {
     // Uses the text loaded from the bundle at construction.
     FrameworkUtil.showSpinner( readerSdk, spinnerText );
  }

  @Override
  public JComponent getViewComponent()
  {
    return this;
  }

  @Override
  public void handleLowMemory()
  {
    // The order matters here. The results list is removed first, then the optional dialog, then
    // the return home and to the reading stream, and only then is the pane shown and relaid out.
    ReaderSDKHelper.invokeLater( new Runnable()
    {
      @Override
      public void run()
      {
        // remove search results list from the container
        remove( resultsPanel );

        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.search.resources.SearchPluginResources");
        if (resourceBundle != null)
        {
          final String message = resourceBundle.getString("low.memory.message");
          final String title = resourceBundle.getString("low.memory.title");
          final String donotShow = resourceBundle.getString("low.memory.log.dnt");
          // The dialog is titled from the booklet context name, so the SDK context must be a
          // BookletContext or the cast fails.
          ConfirmationDialog.showDialog(((BookletContext) readerSdk.getContext()).getName(), message,
                                        title, 0, donotShow);
        }

        FrameworkUtil.goHome( readerSdk );

        readerUi.showReadingStream();

        // revalidate after the content change
        setVisible( true );
        // validate and repaint make the layout reflect the removed results panel.
        validate();
        repaint();
      }
    } );
  }

  public void handleWhisperTouch( WhisperTouchEvent e )
  {
    // Key code 34 with event id 401 moves the current list forward one page, and code 33 moves it
    // back one. Other events, or a null current list, are ignored.
    if ( e.getKeyCode() == 34 && e.getID() == 401 && resultsPanel.getCurrentList() != null )
    {
      resultsPanel.getCurrentList().page(1);
    }
    else if ( e.getKeyCode() == 33 && e.getID() == 401 && resultsPanel.getCurrentList() != null )
    {
      resultsPanel.getCurrentList().page(-1);
    }
  }

  public WhisperTouchModesEnum getTouchMode()
  {
    return WhisperTouchModesEnum.DEVICE_MODE;
  }

  @Override
  public void addModel(SearchIterativeModel<SearchResult> model)
  {
    // The pane keeps no model itself; each model goes straight to the results panel.
    resultsPanel.addModel( model );
  }
}
