/*
 * Builds the Swing panel behind the Go To dialog for the current book: a fixed area on top
 * (beginning and page/location entry) and a paged cell container below (cover, front matter or
 * table-of-contents entries, ending). init reads the current book under a lock, sets the text
 * direction from the book title, fills the two option lists and hands them to rebuildLayout.
 * highlightCurrentPosition selects the entry that encloses the visible position and pages to it,
 * or runs init again when the lists are empty or were built for another book. Rotation and power
 * listeners re-run init on most rotations; closing a book removes the listeners. The nested option
 * classes emit a metric, navigate through the BookNavigator and then run the delegated action, and
 * the static factory builds chrome and menu actions that post a cached GotoTabDialog.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.KindleSeparator;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.impl.gotodialog.ui.GotoTabDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.GotoOptionWidgetData;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.ui.GotoOption;
import com.amazon.ebook.booklet.reader.sdk.ui.LegacyReaderActionFactory;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.fastmetrics.MetricsEmission;
import com.amazon.kindle.fastmetrics.MetricsEmissionImpl;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * The Goto Dialog. It displays the TOC, pagenum, and location box.
 */
public class GotoDialogImpl
    extends JPanel
    implements MultipleAccessibilityWidgetData, PowerManagementStateListener,
    ScreenRotationListener, CloseBookHandler<Book>
{
    /**
     * Resource bundle for reader framework.
     */
    private static final String READER_RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    /**
     * Bundle for the dialog's own resources: row limits, fonts, borders, arrow size, separator
     * thickness, cover labels and the front matter title.
     */
    private static final String DIALOG_RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";

    /** Annotations tab ID */
    private static final String ANNOTATIONS_TAB_ID = "Annotations";

    /**
     * One logger shared by every instance and by the nested option classes, including
     * GotoOptionImpl.performAction.
     */
    private static final Log   LOG                          =
                                                                Log
                                                                    .getLog ( "GotoDialogImpl" );

    /**
     * Logged by GotoOptionImpl.performAction when the SDK returns no book navigator.
     */
    private static final LogMessage navigatorFailureMessage =
                                                                new LogMessage (
                                                                                 "getNavigatorFailure" );

    /**
     * Indicates left to right Book
     */
    private boolean                     leftToRight      = true;

    /**
     * performAction passes KIND_FIRST to notifyNavigation for BeginningOption and KIND_SECOND for
     * EndingOption; every other option passes 0.
     */
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int KIND_NONE = -1;

    /**
     * Source of the current book, the navigator, device services, the position formatter and
     * renderer capabilities for the whole panel.
     */
    private ReaderSDK                   readerSdk;

    /** The list of fixed (top) options */
    private List                        frontOptions;
    /** Container for the fixed options */
    private CellContainer               fixedContainer;
    /** The list of navigation options */
    private List                        navigationOptions;
    /** Container for the Nav options */
    private CellContainer               tocContainer;
    /** Delegate action run after an option navigates */
    private final ActionDelegate        actionDelegate;
    /** The book's TOC **/
    private TableOfContents             tableOfContents;

    // label identifying the cover
    private static String[]                         coverLabels;

    // marker for whether or not the kindle is in a screensaver mode
    private boolean inScreenSaver = false;
    // marker for whether or not we're returning from a screensaver
    private boolean justLeftScreenSaver = false;
    // the current orientation of the device
    private ScreenRotationService.Orientation orientation = null;
    // array of opposite orientations so we can avoid re-initing in cases where
    // we only flip from portrait to portrait inverted
    private int[] oppositeOrientations = null;
    // constant for the number of orientations available
    private static final int ORIENTATION_COUNT = 4;

    /** Utility class for posting metrics for the GoTo dialogs. */
    private static GotoDialogMetricsPublisher metricsPublisher;

    /**
     * The book that init last built options for; highlightCurrentPosition compares it with the
     * current book and runs init again when they differ, and init sets it to null when the book
     * changed while it ran.
     */
    private Book                        book;

    /**
     * Serializes init, which can run from a rotation (posted through invokeLater) and from
     * highlightCurrentPosition.
     */
    private final Object                initLock         = new Object ();

    /**
     * Creates a new instance of GotoDialogImpl.
     *
     * @param readerSdk The reader SDK
     * @param kind Not used
     */
    public GotoDialogImpl ( ReaderSDK readerSdk, int kind )
    {
        // Layout, containers and options are not built here; they are built by init, which
        // highlightCurrentPosition runs while the option lists are still null.
        super ();

        // Kept for the panel's whole life; the inner option classes reach the same SDK through
        // this field.
        this.readerSdk = readerSdk;
        // Created once and handed to every fixed button and called by each option after it
        // navigates, so addAction can change the follow-up action later without rebuilding
        // buttons.
        actionDelegate = new ActionDelegate ();

        // The rotation service may be absent; then no rotation events arrive and orientation stays
        // null.
        ScreenRotationService rotationService =
            (ScreenRotationService) readerSdk
                .getService ( ScreenRotationService.class );
        if ( rotationService != null )
        {
            rotationService.addRotationListener( this );
            // Records the starting orientation so isOppositeOrientation can compare the first
            // rotation against it.
            orientation = rotationService.getCurrentOrientation();
        }

        // Without a power service the screensaver flags never change, so every rotation that is
        // not a 180-degree flip re-runs init.
        PowerService powerService =
            (PowerService) readerSdk.getService ( PowerService.class );
        if ( powerService != null )
        {
            powerService.addPowerStateListener( this );
        }
        else
        {
            // Only logged; construction continues without screensaver tracking.
            LOG.error( "can not get Power service" );
        }

        // Listen for book close events
        readerSdk.getCloseBookNotifier().addCloseBookHandler( this );

        // Get cover label values
        ResourceBundle resources =
            ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );
        // The array is static, so each construction overwrites the labels for all instances;
        // isCoverLabel reads it while loading the table of contents.
        coverLabels =
            resources
                .getStringArray ( "goto.dialog.contents.cover_labels.dnt" );

        // The same name is reported by getWidgetNames when the panel is hidden and given the
        // dialog role by getWidgetData.
        setName ( "GotoDialog" );
        
        // Also static and replaced on each construction; the option classes and the factory's Go
        // To action publish through it.
        metricsPublisher = new GotoDialogMetricsPublisher();
        
        // set up the opposite orientations
        this.oppositeOrientations = new int[ORIENTATION_COUNT];
        // Maps each orientation ordinal to its 180-degree counterpart, e.g. PORTRAIT to
        // PORTRAIT_INVERTED; indexing needs every ordinal to be below ORIENTATION_COUNT.
        this.oppositeOrientations[ScreenRotationService.Orientation.PORTRAIT.ordinal()] =
                ScreenRotationService.Orientation.PORTRAIT_INVERTED.ordinal();
        // The mapping is symmetric, so the test in isOppositeOrientation works in both directions.
        this.oppositeOrientations[ScreenRotationService.Orientation.PORTRAIT_INVERTED.ordinal()] =
                ScreenRotationService.Orientation.PORTRAIT.ordinal();
        // The two landscape orientations are paired the same way as the portrait ones.
        this.oppositeOrientations[ScreenRotationService.Orientation.LANDSCAPE_RIGHT.ordinal()] =
                ScreenRotationService.Orientation.LANDSCAPE_LEFT.ordinal();
        // With all four entries set, every new orientation has a counterpart to look up.
        this.oppositeOrientations[ScreenRotationService.Orientation.LANDSCAPE_LEFT.ordinal()] =
                ScreenRotationService.Orientation.LANDSCAPE_RIGHT.ordinal();
    }

    /**
     * Rebuild the layout.
     */
    private void rebuildLayout ()
    {
        // createContainers removes every child and makes new containers, so a repeated rebuild
        // never stacks duplicate cells.
        createContainers ();
        // Add the fixed options
        addFixedOptions ( frontOptions );
        // The fixed options occupy the top of the BorderLayout that init installs.
        add ( fixedContainer, BorderLayout.NORTH );

        // A real table of contents, or a navigator that can jump to one, means the cells come from
        // navigationOptions; otherwise the fallback below builds them directly.
        if ( tableOfContents != null || readerSdk.getBookNavigator ().canGoToToc () )
        {
            // Each option adds exactly one cell in list order, so cell indices line up with
            // navigationOptions indices for highlightCurrentPosition.
            addNavigationOptions ( navigationOptions );

            if ( tableOfContents != null )
            {
                // Highlighting runs only with loaded entries; with just a TocOption there is no
                // entry to match against.
                highlightCurrentPosition ();
            }
        }
        else
        {
            // Fallback with no table of contents at all: cover, a disabled TOC button and ending
            // are added directly, without going through navigationOptions.
            ResourceBundle resources =
                ResourceBundle.getBundle ( READER_RESOURCES_BUNDLE );

            // CoverOption reads the cover position of the current book, so this needs an open
            // book; init only reaches here after its book checks.
            addTocOption ( new CoverOption (
                                             resources
                                                 .getString ( "goto.menu.action.cover" ) ) );

            // addTocButton disables the button, so the label is shown but cannot be chosen.
            addTocButton ( new JButton (
                                         resources
                                             .getString ( "goto.menu.action.toc" ) ) );

            // Ending is built here because init returns before adding it to navigationOptions in
            // this case.
            addTocOption ( new EndingOption (
                                              resources
                                                  .getString ( "goto.menu.action.ending" ) ) );

            // Shows the fallback cells without a top divider, the same as the normal branch.
            showContainer ( tocContainer, false );
        }

        // Add the nav options, which appears below the fixed options
        
        JPanel containers = new JPanel( new BorderLayout() );
        
        // The separator thickness is stored as an Integer object in the dialog bundle.
        ResourceBundle dialogResources =
            ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );
        int separatorThickness =
            ( (Integer) dialogResources
                .getObject ( "goto.dialog.separator.thickness" ) ).intValue ();
        // A horizontal separator sits between the fixed area and the table-of-contents cells.
        containers.add( new KindleSeparator ( SwingConstants.HORIZONTAL,
                                              separatorThickness ),
                        BorderLayout.NORTH );
        
        // The cells fill the rest of the wrapper panel below the separator.
        containers.add( tocContainer, BorderLayout.CENTER );
        // The wrapper takes the panel's center, under the fixed container at NORTH.
        add ( containers, BorderLayout.CENTER );
    }

    /**
     * Create the different containers to hold options in the UI.
     */
    private void createContainers ()
    {
        // Discards the previous containers and cells; both container fields are replaced below, so
        // older references go stale.
        removeAll ();

        // The row limits for both containers are read from the dialog bundle.
        ResourceBundle resources =
            ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );

        // A new container each time, so no cells carry over from an earlier build.
        fixedContainer = new CellContainer ();
        // The component name identifies the fixed container.
        fixedContainer.setName ( "GotoDialog_Fixed" );
        // The fixed area's row limit does not depend on orientation, unlike the TOC container's.
        fixedContainer
            .setMaxRows ( (Integer) resources
                .getObject ( "goto.dialog.fixed.max_rows" ) );

        // A new container each time; getWidgetNames and getWidgetData read it through this field.
        tocContainer = new CellContainer ();
        // The name is also reported as the parent attribute in getWidgetData.
        tocContainer.setName ( "GotoDialog_Toc" );
        // Must follow the assignment above, since updateMaxRows writes to tocContainer.
        updateMaxRows();
    }

    /**
     * Renders the fixed options.
     *
     * @param fixedOptions options that should be displayed in the fixed part
     */
    private void addFixedOptions ( List fixedOptions )
    {
        // Icon size, font and border are read once per call from the dialog bundle.
        ResourceBundle resources =
            ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );

        // Add the fixed options

        for ( int i = 0; i < fixedOptions.size (); i++ )
        {
            // Each entry in the list is cast to GotoOption and gets its own button, created with
            // actionDelegate as the follow-up action.
            GotoOption option = (GotoOption) fixedOptions.get ( i );
            AbstractButton button =
                KindleSwingUtilities.createButton ( option, actionDelegate,
                                                    false );
            // Options that report an arrow icon, such as PageLocationOption, get an east-pointing
            // arrowhead.
            if ( option.hasArrowIcon () )
            {
                // The arrowhead width comes from the dialog bundle.
                int arrowheadWidth =
                    ( (Integer) resources
                        .getObject ( "goto.dialog.cell.icon.width" ) )
                        .intValue ();
                // The arrowhead height comes from the dialog bundle.
                int arrowheadHeight =
                    ( (Integer) resources
                        .getObject ( "goto.dialog.cell.icon.height" ) )
                        .intValue ();

                // The arrowhead points east, toward the trailing side.
                Icon arrowIcon =
                    new ArrowheadIcon ( arrowheadWidth, arrowheadHeight,
                                        SwingConstants.EAST );
                // The arrowhead is set as the button's icon.
                button.setIcon ( arrowIcon );
                // Text goes on the leading side so the arrow trails it.
                button.setHorizontalTextPosition ( SwingConstants.LEADING );
                // The client property marks the button for the menu-item icon style.
                button.putClientProperty ( "menu.item.icon.style", Boolean.TRUE );
            }
            else
            {
                // Without an icon the text is simply aligned to the leading edge.
                button.setHorizontalAlignment ( SwingConstants.LEADING );
            }
            // All fixed buttons use the dialog's plain font.
            button.setFont ( (Font) resources
                .getObject ( "goto.dialog.font.plain" ) );
            // All fixed buttons use the dialog's button border.
            button
                .setBorder ( (Border) resources
                    .getObject ( "goto.dialog.button.border" ) );

            // Each button is wrapped in a KindleCell so the container can page it like the other
            // cells.
            fixedContainer.addCell ( new KindleCell ( button ) );

            // Exposes each fixed button to accessibility as a link named by its text.
            ReaderAccessibilityUtils.setAccessibleInfo( button, Boolean.TRUE, "link", button.getText(), ReaderAccessibilityUtils.DEFAULT_ACCESSIBLE_STATE );
        }

        // Fixed cells are shown without a top divider; the separator is added separately in
        // rebuildLayout.
        showContainer ( fixedContainer, false );
    }

    /**
     * Adds a button for the table of contents option.
     *
     * @param button The TOC button.
     */
    private void addTocButton ( AbstractButton button )
    {
        // Font and border are read from the dialog bundle.
        ResourceBundle resources =
            ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );

        // The border is not painted, though a border is set below for spacing.
        button.setBorderPainted ( false );
        // Alignment follows the book direction that init derived from the title: leading for
        // left-to-right, trailing for right-to-left.
        button.setHorizontalAlignment ( leftToRight ? SwingConstants.LEADING
                                         : SwingConstants.TRAILING );
        // Same plain font as the other cells.
        button.setFont ( (Font) resources.getObject ( "goto.dialog.font.plain" ) );
        // Same border as the fixed buttons.
        button.setBorder ( (Border) resources
            .getObject ( "goto.dialog.button.border" ) );
        // The button is never enabled here, so the fallback TOC entry is inert.
        button.setEnabled ( false );
        // getWidgetNames skips this cell, because its inner component is a plain button rather
        // than a GotoOptionCell.
        button.setName( "TOC_Option" );

        // Added after the cover cell and before the ending cell by rebuildLayout.
        tocContainer.addCell ( new KindleCell ( button ) );
    }

    /**
     * Renders the Table of Content items in navigationOptions.
     *
     * @param options
     *            The table of content items.
     */
    private void addNavigationOptions ( List options )
    {
        // One cell per option, in list order, so cell indices match option indices.
        int optionsSize = options.size ();
        for ( int i = 0; i < optionsSize; i++ )
        {
            // Every entry must be a GotoOption; init and loadTableOfContents fill the list only
            // with GotoOptionImpl subclasses.
            GotoOption option = (GotoOption) options.get ( i );
            // isAvailable asks the renderer capabilities; with no capabilities every option is
            // disabled.
            option.setEnabled ( option.isAvailable () );
            // The cell index is taken inside addTocOption from the current cell count.
            addTocOption ( option );
        }

        // Shows the cells once all options are added.
        showContainer ( tocContainer, false );
    }

    /**
     * Add a TOC item container to tocContainer.
     *
     * @param option
     *            The TOC item.
     */
    private void addTocOption ( GotoOption option )
    {
        // The new cell's index is the number of cells already present, e.g. 0 for the cover cell.
        int idx = tocContainer.getCells ().size ();
        // Guide items pass their children so the cell can expand them; any other option gets a
        // cell without children.
        if ( option instanceof GuideItemOption )
        {
            // The cast reaches subOptions, which only GuideItemOption has.
            GuideItemOption o = (GuideItemOption) option;
            tocContainer
                .addCell ( new KindleCell ( new GotoOptionCell ( o,
                                                                 tocContainer,
                                                                 idx, null,
                                                                 leftToRight,
                                                                 o.subOptions ) ) );
        }
        else
        {
            // No child list is passed, so these cells have nothing to expand.
            tocContainer.addCell ( new KindleCell ( new GotoOptionCell ( option,
                                                                         tocContainer,
                                                                         idx,
                                                                         null,
                                                                         leftToRight ) ) );
        }
    }

    /**
     * Trigger UI update for the kindle cell container.
     *
     * @param container
     *            the cell container.
     * @param showTopDivider
     *            whether to show divider or not.
     */
    private void showContainer ( CellContainer container, boolean showTopDivider )
    {
        // The container is made visible before its UI is triggered.
        container.setVisible ( true );
        // The top divider follows the caller's flag; every caller here passes false.
        container.setUseTopSeparator ( showTopDivider );
        // The bottom margin is always 0.
        container.setBottomMargin ( 0 );
        // Refreshes the container's rendering after cells were added or selection and paging
        // changed.
        container.triggerUI ();
    }

    /**
     * Initilize Goto menu.
     */
    private void init ()
    {
        // Everything below runs under initLock, so two inits never interleave their rebuilds of
        // the lists and containers.
        synchronized ( initLock )
        {

            // Snapshot of the current book; compared again at the end to detect a switch during
            // the build.
            book = readerSdk.getCurrentBook();
            // Reset on every run; it only becomes false when bidi is enabled and the title reads
            // right to left.
            leftToRight = true;
            if ( ReaderUtils.isBidiEnabled() && book != null )
            {
                // Metadata may be null, in which case the direction stays left to right.
                BookMetadata meta = book.getMetadata();

                if ( meta != null )
                {
                    // Tries the title variant requested with false first, then the one requested
                    // with true.
                    String title = meta.getTitle( false);
                    if ( title == null )
                    {
                        // Second attempt when the first title is null.
                        title = meta.getTitle( true);
                    }
                    // A null title leaves the direction left to right.
                    if ( title != null
                         && ReaderBidiUtils.getTextDirection( title ) == BidiUtil.Direction.RTL )
                    {
                        // Later cells and the TOC button are aligned for right-to-left.
                        leftToRight = false;
                    }
                }
            }

            // The panel's layout must be a BorderLayout, since rebuildLayout adds at NORTH and
            // CENTER.
            setLayout( new BorderLayout() );
            // Containers exist from here on even when init returns early, so the accessibility
            // methods find a non-null tocContainer.
            createContainers ();

            // Fill in the actions/options

            ResourceBundle resources =
                ResourceBundle.getBundle ( READER_RESOURCES_BUNDLE );

            // Fresh lists on every run, so repeated inits never duplicate options.
            frontOptions = new ArrayList ();
            // Left empty when there is no book, which makes the next highlightCurrentPosition call
            // run init again.
            navigationOptions = new ArrayList ();
            // The options below read the current book, so with no book open init stops here with
            // empty option lists.
            if ( readerSdk.getCurrentBook() == null )
            {
                // The panel keeps no children, because createContainers removed them and
                // rebuildLayout is not reached.
                return;
            }
            // Beginning is the first fixed option.
            frontOptions.add ( new BeginningOption ( resources
                        .getString ( "goto.menu.action.beginning" ) ) );

            // Each init builds a new PageLocationOption, which creates its own PageLocationDialog.
            frontOptions.add ( new PageLocationOption ( resources
                .getString ( "goto.menu.action.input" ) ) );

            // Cover is always the first navigation entry when a book is open.
            navigationOptions.add ( new CoverOption ( resources
                .getString ( "goto.menu.action.cover" ) ) );

            // If the book was closed after the check above, init stops here and the layout is not
            // rebuilt.
            if ( readerSdk.getCurrentBook() == null )
            {
                // The two option lists keep what was added so far.
                return;
            }

            // May be null; the branches below then decide between a TocOption and the fallback
            // layout.
            tableOfContents = book.getTableOfContents();

            if ( tableOfContents == null )
            {
                // No entries, but the navigator can jump to a table of contents: a single
                // TocOption stands in for the entries.
                if ( readerSdk.getBookNavigator().canGoToToc() )
                {
                    // This TocOption sits between the cover and the ending added below.
                    navigationOptions.add ( new TocOption ( resources
                        .getString ( "goto.menu.action.toc" ) ) );
                }
                else
                {
                    // Neither entries nor a TOC jump: the fallback in rebuildLayout builds cover,
                    // disabled TOC and ending itself, so ending is not added to the list.
                    rebuildLayout ();
                    // Returns before the book-switch check below.
                    return;
                }
            }
            else
            {
                // Adds front matter and entries after the cover.
                loadTableOfContents ( tableOfContents );
            }

            // Ending is always the last navigation entry in the normal branch.
            navigationOptions.add ( new EndingOption ( resources
                .getString ( "goto.menu.action.ending" ) ) );

            // Runs while still holding initLock.
            rebuildLayout ();

            // The book changed while options were being built, so they may describe the previous
            // book.
            if ( book != readerSdk.getCurrentBook() )
            {
                LOG.warning( "Book switched during initialization. Invalidating current initialized values");
                // A null book never equals the current book, so the next highlightCurrentPosition
                // runs init again.
                book = null;
            }
        }
    }

    /**
     * Catches screen rotation events on Kindle and reinitializes the dialog
     * when needed.
     *
     * @param event ScreenRotationEvent
     */
    public synchronized void onRotation ( ScreenRotationEvent event )
    {
        // Skips reinitialization while in the screensaver, on the first rotation after leaving it,
        // and on 180-degree flips, whose layout is unchanged.
        if ( !inScreenSaver && !justLeftScreenSaver
                && !isOppositeOrientation ( event ) )
        {
            // run the init code as a runnable
            readerSdk.invokeLater( new Runnable()
            {
                @Override
                public void run ()
                {
                    // Rebuilds the whole panel, including the row limit, for the new orientation.
                    init ();
                }
            } );
        }
        // reset after each rotation
        justLeftScreenSaver = false;
        // Recorded even when init was skipped, so the next event is compared with the real current
        // orientation.
        orientation = event.getNewOrientation();
    }

    /**
     * Check to see if the change in orientation is from portrait to portrait
     * inverted or vice versa, or between the two landscape orientations. In
     * that case the reinit procedure is skipped.
     *
     * @param event
     * @return boolean
     */
    private boolean isOppositeOrientation ( ScreenRotationEvent event )
    {
        // With no recorded orientation this is false and init runs; e.g. recorded PORTRAIT and new
        // PORTRAIT_INVERTED gives oppositeOrientations[PORTRAIT_INVERTED] == PORTRAIT, so true and
        // init is skipped.
        return ( orientation != null )
            && ( oppositeOrientations[event.getNewOrientation().ordinal()] == orientation
                    .ordinal() );
    }

    /**
     * Unregister listeners when GotoDialog is closed.
     * 
     * @param book The book that is being closed
     * @param wasKindleRestart True if restart, false if close
     */
    public void unregisterListeners ( Book book, boolean wasKindleRestart )
    {
        // The book and flag are not read; the method removes all three registrations the
        // constructor made.
        ScreenRotationService rotationService =
                (ScreenRotationService) readerSdk
                        .getService( ScreenRotationService.class );
        if ( rotationService != null )
        {
            // Stops rotation callbacks for this panel.
            rotationService.removeRotationListener( this );
        }

        // Only removed when the service is available, as in the constructor.
        PowerService powerService =
                (PowerService)readerSdk.getService( PowerService.class );
        if ( powerService != null )
        {
            // Stops screensaver tracking for this panel.
            powerService.removePowerStateListener( this );
        }

        // After this the panel also stops receiving close-book events.
        readerSdk.getCloseBookNotifier().removeCloseBookHandler( this );

    }
    
    /**
     * Update max rows depending on orientation
     */
    private void updateMaxRows()
    {
        // The row limits for both orientations live in the dialog bundle.
        ResourceBundle resources =
                ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );
        // Landscape and portrait use separate keys, so pages hold different numbers of rows in
        // each orientation; highlightCurrentPosition's page arithmetic depends on this value.
        tocContainer
            .setMaxRows( (Integer) resources
                    .getObject( FrameworkUtil.isLandscape( readerSdk )
                            ? "goto.dialog.toccontainer.row.landscape.max"
                            : "goto.dialog.toccontainer.row.max" ) );
    }

    /**
     * Reset all of the option cells to be unselected and childless.
     */
    private void resetCells ()
    {
        // Reused for each cell in the loop below.
        GotoOptionCell cell;
        // Iterate through every GotoOptionCell in the TOC container and
        // disable selected cell highlighter and hide children
        for ( int i = 0; i < tocContainer.getInnerComponents ().size (); i++ )
        {
            // Every inner component is expected to be a GotoOptionCell; resetState clears its
            // selection and hides its children.
            cell = (GotoOptionCell) tocContainer.getInnerComponents ().get ( i );
            // Clears the state left by a previous highlight before the new one is computed.
            cell.resetState();
        }
    }

    /**
     * Look for TOC entry that covers the current position. Select the TOC entry
     * and show it in the right page.
     */
    public void highlightCurrentPosition ()
    {
        // Confirm that either we are in a situation where
        // we *do* have an initializer list
        if ( this.navigationOptions != null &&
             !this.navigationOptions.isEmpty() &&
             this.book == this.readerSdk.getCurrentBook() )
        {
            // Confirm that either we have a TOC or we don't need it because
            // we don't have navigation

            if ( this.tableOfContents != null ||
                 this.readerSdk.getBookNavigator ().canGoToToc () )
            {
                // Find matching TOC entry that encloses position

                GotoOptionImpl option;

                // Initially show first page of entries
                resetCells ();
                // Recomputed because the orientation may have changed since init, and the page
                // arithmetic below divides by this limit.
                updateMaxRows ();
                // Paging below counts nextPage calls from the first page, so it must start here.
                tocContainer.firstPage ();

                // The cast reaches the controller and its book view; the visible screen gives the
                // position actually shown.
                ScreenInfo si =
                    ( (ReaderSDKImpl) readerSdk ).getController ().getBookView ().getCurrentScreen ();
                // Filled in by one of the two branches below.
                Position position = null;

                // With no current screen the check falls back to the book's stored current
                // position.
                if ( si == null ) {
                    // The book's stored position stands in when no screen is shown.
                    position = this.readerSdk.getCurrentBook().getCurrentPosition();
                }
                else {
                    // The start of the visible range decides which entry encloses the page.
                    position = si.getVisibleRange().getStartPosition();
                }

                // Set up variables for detecting the current selected option
                int lastSelectedIndex = -1;
                // Index i in navigationOptions addresses the same cell here because each option
                // added one cell in order.
                List cellList = tocContainer.getInnerComponents ();
                // Set once the enclosing entry is found; both loops stop on it.
                boolean selected = false;
                // True while the last matched entry had children that all start at or before the
                // position.
                boolean inLastParentOption = false;
                // Iterate through all visible entries and check if the position is past the current
                // option's position
                for ( int i = 0; (i < this.navigationOptions.size()) && !selected; i++)
                {
                    // Each option in order is cast to GotoOptionImpl to read its position.
                    option = (GotoOptionImpl) this.navigationOptions.get ( i );

                    // Check if the current position is after the option's present position
                    if (( option.getPosition () != null )
                            && ( option.getPosition().compareTo(position) <= 0 )
                            && !selected ) {
                        // Candidate: this entry starts at or before the position, so it is the
                        // latest enclosing entry so far.
                        lastSelectedIndex = i;
                        // If the option has children
                        if ( ( option instanceof GuideItemOption )
                                && ( ( (GuideItemOption) option ).subOptions != null ) )
                        {
                            // Children are checked in order to refine the match within this
                            // parent.
                            GuideItemOption o = ( (GuideItemOption) option );
                            // Iterate through the option's children
                            for ( int j = 0; ( j < o.subOptions.size() ) && !selected; j++ )
                            {
                                // Check if the current position is after the suboption's present position
                                GuideItemOption subOption = (GuideItemOption) o.subOptions.get(j);
                                // A child at or before the position moves the selection into the
                                // children.
                                if ((subOption.getPosition() != null)
                                    && (subOption.getPosition().compareTo(position) <= 0 )) {
                                    // Children are counted as cells right after their parent, e.g.
                                    // parent at i=3 and child j=1 gives index 5.
                                    lastSelectedIndex = i + j + 1;
                                    // Records that the match now lies inside this parent's
                                    // children.
                                    inLastParentOption = true;
                                } else {
                                    // The current position lies within this option: show its children
                                    GotoOptionCell currentCell = (GotoOptionCell) cellList.get( i );
                                    // The first child past the position stops the search, with
                                    // this parent's children shown.
                                    currentCell.expandSubOptions();
                                    // Ends both loops; if j was 0 the selection stays on the
                                    // parent itself.
                                    selected = true;
                                }
                            }
                        } else
                        {
                            // A leaf entry replaces any earlier parent match.
                            inLastParentOption = false;
                        }
                    } else if ( inLastParentOption ) {
                        // Show the children of the previous parent option
                        GotoOptionCell currentCell = (GotoOptionCell) cellList.get( i -1 );
                        // This entry lies past the position while the previous parent's children
                        // all start before it, so the position falls in its last child and that
                        // parent is expanded.
                        currentCell.expandSubOptions();
                    }
                }
                // Paginate until we reach the page where the cell containing the highlighted entry
                // is located. Also, highlight the last selected TOC entry.
                if ( lastSelectedIndex > -1) {
                     // Page holding the selection, 1-based; e.g. index 11 with 5 rows gives
                     // ceil(12/5) = 3.
                     int pageIndex = (int) Math.ceil( ((float) (lastSelectedIndex + 1)
                                                           / tocContainer.getMaxRows()) );
                     // Advances one page fewer than the target, e.g. twice to reach page 3.
                     for ( int currentPageIndex = 0;
                           currentPageIndex < pageIndex - 1;
                           currentPageIndex++ )
                     {
                         // Moves forward from the first page set above.
                         tocContainer.nextPage();
                     }
                     // Marks only the chosen cell as selected.
                     selectCell( lastSelectedIndex );
                }
                
                // Refreshes the container after the paging and selection changes.
                showContainer ( tocContainer, false );
            }
        }
        else
        {
            // Do a full initialization of all the data
            init();
        }
    }

    /**
     * Marks the cell at the given index as selected and all others as unselected.
     * @param index index of the cell to select
     */
    private void selectCell( int index ) {

        // Inner components of the TOC container, each expected to be a GotoOptionCell.
        List cellList = tocContainer.getInnerComponents ();
        // Reused for each cell in the loop below.
        GotoOptionCell currentCell;
        // Iterate through all the cells
        for ( int i = 0; i < cellList.size(); i++ )
        {
            currentCell = (GotoOptionCell) cellList.get( i );
            // Exactly one option ends up selected when index is within the list; an index past the
            // end leaves none selected.
            if ( i == index ) {
                // The selection flag is set on the cell's option, not on the cell.
                currentCell.getOption().setSelected( true );
            } else
            {
                // Every other option is cleared, so earlier selections do not linger.
                currentCell.getOption().setSelected( false );
            }
        }
    }

    /**
     * Load the table of contents.
     *
     * @param toc
     *            The TOC.
     */
    private void loadTableOfContents ( TableOfContents toc )
    {
        // Last entry consumed; getNextEntry(null) returns the first entry, and the second loop
        // resumes after whatever the first loop consumed.
        TableOfContentsEntry previous = null;
        // The entry being examined in each loop.
        TableOfContentsEntry entry = null;
        try
        {
            // Front matter is measured against the book's beginning position; if it is null the
            // first loop is skipped.
            Position currentPosition = readerSdk.getCurrentBook().getBeginningPosition();
            // Collects the leading entries that are grouped or shown before the chapters.
            List frontMatterList = new ArrayList();
            // Starts at the maximum so the first successor's distance is always smaller.
            int lastDistance = Integer.MAX_VALUE;    
            // Collects leading childless entries while each successor lands strictly closer to the
            // beginning position; e.g. beginning offset 1000 with entries Cover@0, Title@200,
            // Dedication@500, Ch1@1000, Ch2@5000 gives distances 800, 500, 0, then 4000, so it
            // stops at Ch1.
            while ( currentPosition != null && ( entry = toc.getNextEntry ( previous ) ) != null )
            {
                // The successor's offset is what gets compared, not the entry's own.
                TableOfContentsEntry nextEntry = toc.getNextEntry( entry );
                // Children are looked up only when a successor exists; a last entry skips the
                // lookup.
                TableOfContentsEntry[] children = nextEntry == null ? null : toc.getChildren ( entry );
                // An entry with children ends the front matter, because it belongs to the main
                // list.
                if ( nextEntry == null || children == null )
                {        
                    // The comment below refers to this test.
                    if ( nextEntry != null ) 
                    // No children and a following entry exists
                    {
                        // Distance between the successor's offset and the beginning offset.
                        int distance = Math.abs( nextEntry.getPosition().getOffset()-currentPosition.getOffset() );
                        // Distances must keep falling; an equal or larger one ends the front
                        // matter.
                        if( distance < lastDistance )
                        {
                            // The next successor must beat this distance.
                            lastDistance = distance;
                            // Only the very first entry is skipped as the cover, since CoverOption
                            // already covers it; a cover label later on is listed.
                            if ( isCoverLabel( entry ) 
                                 && previous == null )
                            {
                                // Consumed without an option, so the second loop will not list it
                                // either.
                                previous = entry;
                            }
                            else
                            {
                                // Entries without label text are consumed but not listed.
                                if ( StringUtil.hasText( entry.getLabel() ) )
                                {
                                    // add to list of front items
                                    frontMatterList.add( new GuideItemOption( 
                                                             TextUtils.normalizeLabel( entry.getLabel() ),
                                                                           entry.getPosition (),
                                                                           null, 
                                                                           entry.getPageNumber (),
                                                                           entry.getDisplayLabel () ) );
                                }
                                // Advanced so the second loop starts after the front matter.
                                previous = entry;
                            }
                        }
                        else
                        {
                            // Not consumed; the second loop lists this entry, e.g. Ch1 in the
                            // example above.
                            break;
                        }
                    }
                    else // This is the last entry
                    {
                        // The last entry is left for the second loop.
                        break;
                    }
                }
                else
                {
                    // An entry with children is left for the second loop, which builds its child
                    // options.
                    break;
                }                
            }
            // In the example above Title and Dedication give two items, so the group below is
            // used.
            if ( frontMatterList.size() == 1 )
            {
                // There is only one item in the front matter list. 
                // No need to use submenus
                GuideItemOption frontOption = (GuideItemOption) frontMatterList.get( 0 );
                // A single front item is listed directly instead of as a one-item group.
                navigationOptions.add ( frontOption );
            }
            else if ( !frontMatterList.isEmpty() )
            {
                // The group title comes from the dialog bundle.
                ResourceBundle resources =
                    ResourceBundle.getBundle ( DIALOG_RESOURCES_BUNDLE );

                // The group title is read from the bundle's front matter key.
                String title = resources
                                   .getString ( "goto.dialog.contents.front_matter" );

                // The group navigates to its first item.
                GuideItemOption firstItem = (GuideItemOption) frontMatterList.get( 0 );

                // The group takes the first item's position, page number and display label, and
                // carries all items as children.
                navigationOptions.add ( new GuideItemOption ( title, 
                                                              firstItem.getPosition(), 
                                                              frontMatterList,
                                                              firstItem.getPageNumber(),
                                                              firstItem.getDisplayLabel() ) );
            }
            // Lists every remaining entry after the front matter in order.
            while ( ( entry = toc.getNextEntry ( previous ) ) != null )
            {
                // Only one level of children is read; grandchildren are not listed.
                TableOfContentsEntry[] children = toc.getChildren ( entry );

                // Stays null for entries without children, giving a cell that cannot expand.
                List kids = null;
                if ( children != null )
                {
                    // A new list per parent entry.
                    kids = new ArrayList ();
                    // One option per child, in the order returned.
                    for ( int i = 0; i < children.length; i++ )
                    {
                        // Child options have no children of their own.
                        kids.add ( new GuideItemOption ( TextUtils.normalizeLabel(children[i].getLabel()),
                                                         children[i].getPosition (),
                                                         null, 
                                                         children[i].getPageNumber (),
                                                         children[i].getDisplayLabel  () ) );
                    }
                }
                // Entries without label text are skipped, though previous still advances below.
                if ( StringUtil.hasText( entry.getLabel() ) )
                {
                    // The parent's option carries its child list.
                    navigationOptions.add ( new GuideItemOption ( TextUtils.normalizeLabel ( entry.getLabel() ),
                                                                  entry.getPosition (), 
                                                                  kids,
                                                                  entry.getPageNumber (),
                                                                  entry.getDisplayLabel () ) );
                }
                // Advances so the next call returns the following entry.
                previous = entry;
            }
        }
        catch ( TOCException e )
        {
            // Options added before the exception stay in navigationOptions, and init goes on to
            // add the ending.
            LOG.warning ( "Cannot get TOC entry." );
        }
    }

    /**
     * Returns true if the given table of contents entry is a label for the
     * cover, determined from the label.
     */
    private static boolean isCoverLabel ( TableOfContentsEntry entry )
    {
        // Null entries and empty labels are never cover labels.
        boolean result = false;
        // Empty labels are filtered out before comparing.
        if ( entry != null && !StringUtil.isEmpty( entry.getLabel() ) ) 
        {
            // The static array must have been filled by a constructor before this runs.
            for ( int i = 0; i < coverLabels.length; i++)
            {
                // Compared case-insensitively against the trimmed label.
                if ( coverLabels[i].equalsIgnoreCase ( entry.getLabel().trim() ) )
                {
                    // One match is enough.
                    result = true;
                    // Stops at the first match.
                    break;
                }
            }
        }
        // False when no label matched.
        return result;
    }

    /**
     * Set the action to be executed after an option navigates.
     *
     * @param a
     *            The Action.
     */
    public void addAction ( AbstractAction a )
    {
        // Holds one action at a time; a later call replaces the earlier one for every option and
        // button.
        actionDelegate.setAction ( a );
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    @Override
    public List getWidgetNames ()
    {
        // Names take the form testId.index, or just the dialog name.
        List widgets = new ArrayList ();

        // A hidden panel reports only itself.
        if ( !isVisible () )
        {
            // Same name as set in the constructor.
            widgets.add ( "GotoDialog" );

            // No cell names are reported while hidden.
            return widgets;
        }

        // Before the first init there are no containers and no names.
        if ( tocContainer == null )
        {
            // Returns the empty list.
            return widgets;
        }

        // Only cells on the current page are listed; index i is the position within that page,
        // which getWidgetData uses the same way.
        Component[] cmps = tocContainer.getCurrentPage().getComponents ();
        // Each index counts every component on the page, including skipped ones.
        for ( int i = 0; i < cmps.length; i++ )
        {
            // Every component on a page is expected to be a KindleCell.
            KindleCell cell = (KindleCell) cmps[i];
            // Set only for cells that hold a GotoOptionCell.
            GotoOptionCell optionCell = null;
            // The option's test id forms the name below.
            GotoOptionImpl option = null;

            // Cells such as the disabled TOC button are skipped, but the index still counts them.
            if ( cell.getInnerComponent () instanceof GotoOptionCell )
            {
                // Reached only for cells that hold a GotoOptionCell.
                optionCell = (GotoOptionCell) cell.getInnerComponent ();

                // The option is cast to GotoOptionImpl to read its test id.
                option = (GotoOptionImpl) optionCell.getOption();
                // Expandable cells get an extra arrow widget sharing the cell's index.
                if ( optionCell.hasSubOptions() )
                {
                    // e.g. "Arrow_Dropdown.2" for the third cell on the page.
                    widgets.add ( "Arrow_Dropdown." + i );
                }

                // The cell's name is built from the option's test id and the page index.
                StringBuffer strBuf = new StringBuffer ();
                // e.g. "Guide_Item_Option.2".
                strBuf.append ( option.getTestId() ).append ( '.' ).append ( i );
                // Added after any arrow name for the same cell.
                widgets.add ( strBuf.toString() );
            }
        }

        // May be empty when the page holds no option cells.
        return widgets;
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetData(java.lang.String)
     */
    public AccessibleWidgetData getWidgetData ( String name )
    {
        // Splits names such as "Guide_Item_Option.3" into the type key and the page index.
        String[] keys = StringUtil.split( name, '.' );

        // The first part is the widget type.
        String key = keys[0];

        // Names without an index get generic data; only "GotoDialog" receives the dialog role.
        if ( keys.length == 1 )
        {
            // Built from the full name.
            ReaderUIWidgetData data = new ReaderUIWidgetData ( name );
            if ( StringUtil.safeEquals( key, "GotoDialog" ) )
            {
                // Only the dialog's own name gets the dialog role.
                data.setDialogRole();
            }
            // No bounds are set for these names.
            return data;
        }
        else
        {
            // The index addresses the current page, as produced by getWidgetNames; a non-numeric
            // part throws NumberFormatException.
            int index = Integer.parseInt ( keys[1] );
            // Stays null only on paths that return early.
            GotoOptionWidgetData data = null;

            // Same page-relative indexing as getWidgetNames.
            KindleCell cell =
                (KindleCell) tocContainer.getCurrentPage()
                    .getComponents ()[index];
            // Set in the branch below.
            GotoOptionCell optionCell = null;
            // Read only for option widgets.
            GotoOption option = null;

            // Both option and arrow widgets need a GotoOptionCell.
            if ( cell.getInnerComponent () instanceof GotoOptionCell )
            {
                // Reached when the cell holds a GotoOptionCell.
                optionCell = (GotoOptionCell) cell.getInnerComponent ();
            }
            else
            {
                // Cells holding other components have no widget data.
                LOG.warning ( "Expected a valid GotoOptionCell inside of this KindleCell" );
                // No data for this name.
                return null;
            }
            // All four option test ids produce the same kind of data.
            if ( key.equals ( "Cover_Option" ) || key.equals ( "Ending_Option" )
                || key.equals ( "TOC_Option" ) || key.equals ( "Guide_Item_Option" ))
            {

                // The option shown in this cell.
                option = optionCell.getOption();
                // Carries the option's "Name" value, expansion state, label, whether it has
                // children and a formatted position.
                data =
                    new GotoOptionWidgetData ( name, (String) option
                                                        .getValue ( "Name" ),
                                               optionCell.isExpanded (), 
                                               option.getLabel(),
                                               optionCell.hasSubOptions(), 
                                               option.getPositionLabel( 2 ) );

                // Need to set the size because we are actually getting a cell for another component
                data
                    .setBounds ( (int) optionCell.getLocationOnScreen().getX (),
                                         (int) optionCell.getLocationOnScreen()
                                             .getY (),
                                         optionCell.getWidth (),
                                         optionCell.getHeight () );
                // Option widgets take the default role.
                data.setDefaultRole();
                // Ties the widget to the TOC container by its component name.
                data.setAttribute( "parent", tocContainer.getName() );
                // A zero-sized cell is logged, but the data is still returned.
                if ( optionCell.getWidth() == 0 || optionCell.getHeight() == 0 ) 
                {
                  // The warning is the only effect; the data keeps its zero size.
                  LOG.warning( "GotoOptionCell height and/or width getting incorrectly set.");
                }
            }
            else if ( key.equals ( "Arrow_Dropdown" ) )
            {
                // Its size sets the arrow widget's bounds.
                ArrowheadIcon arrow = optionCell.getArrowIcon();

                // Arrow data carries only expansion state and whether there are children.
                data =
                    new GotoOptionWidgetData ( name, null, optionCell
                        .isExpanded (), null, optionCell.hasSubOptions(), null );
                // Bounds start at the cell's left inset and center the icon vertically, e.g. cell
                // height 60 and icon height 20 puts it 20 pixels below the cell's top.
                data.setBounds ( optionCell.getLocationOnScreen().x + optionCell.getInsets().left, optionCell.getLocationOnScreen().y
                    + (optionCell.getHeight() - arrow.getIconHeight()) / 2, arrow.getIconWidth(),
                    arrow.getIconHeight() );
                // The arrow is exposed as a tree item.
                data.setRole( "treeitem" );

                // Points at the guide item widget with the same index, e.g. "Guide_Item_Option.2".
                String targetLabel =
                    new StringBuffer ().append ( "Guide_Item_Option" ).append (
                                                                                '.' )
                        .append ( index ).toString ();
                // The arrow is labelled by that guide item.
                data.setAttribute( "aria-labelledby", targetLabel );
                // Accessibility flow moves from the arrow to that guide item.
                data.setAttribute( "aria-flowto", targetLabel );
                // Same parent as the option widgets.
                data.setAttribute( "parent", tocContainer.getName() );
            }
            else
            {
                // Any other key yields no data.
                LOG.warning ( "Unexpected widget type: " + key
                    + " Expected: Fixed_Option, TOC_Option" );
                // No data for unknown keys.
                return null;
            }

            // Returns the data built in whichever branch matched.
            return data;
        }
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren ()
    {
        // Child widgets are enumerated only while the panel is visible, matching getWidgetNames.
        return isVisible ();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.kindle.device.PowerManagementStateListener#onPowerStateChanged(com.amazon.kindle.device.PowerManagementStateEvent)
     */
    public void onPowerStateChanged ( PowerManagementStateEvent event_ )
    {
        // The state names are compared by contents. Any other state leaves both flags unchanged.
        if ( "goingToScreenSaver".equals ( event_.getStateName () ) )
        {
            // While set, rotations do not trigger init.
            inScreenSaver = true;
        }
        // check to see if we need to get out of screen saver mode
        else if ( "outOfScreenSaver".equals ( event_.getStateName () ) )
        {
            // Stays set until the next rotation event, which is skipped and then clears it.
            justLeftScreenSaver = true;
            // Rotations are tracked again after that skipped event.
            inScreenSaver = false;
        }
    }

    /*
     * @see com.amazon.kindle.agui.util.UIWidgetDataProvider#getWidgetInfo(java.lang.String)
     */
    public UIWidgetData getWidgetInfo ( String widgetName )
    {
        // Both provider methods return the same data for a name.
        return getWidgetData ( widgetName );
    }

    /**
     * Get accessible widget info.
     *
     * @see com.amazon.kindle.agui.util.AccessibilityWidgetDataProvider#getAccessibilityWidgetInfo(java.lang.String)
     * @param widgetName Name.
     * @return Accessible widget data.
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo ( String widgetName )
    {
        // Same lookup as getWidgetInfo.
        return getWidgetData ( widgetName );
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.kindle.reader.commons.events.CloseBookHandler#onCloseBook(com.amazon.kindle.reader.commons.interfaces.IBook, boolean)
     */
    @Override
    public void onCloseBook ( IBook book_, boolean wasFromTransition_ )
    {
        // Only the registrations are removed; the panel's options and layout stay as they were.
        unregisterListeners ( (Book) book_, wasFromTransition_ );
        
    }

    /**
     * An action that delegates to the set AbstractAction.
     */
    private class ActionDelegate
        extends AbstractAction
    {
        /**
         * Null until addAction is called.
         */
        private AbstractAction action;

        /**
         * Called through addAction.
         */
        public void setAction ( AbstractAction a )
        {
            // Replaces any earlier action.
            action = a;
        }

        /**
         * Options call this with a null event after they navigate.
         */
        @Override
        public void actionPerformed ( ActionEvent e )
        {
            // Without a set action, navigation happens with no follow-up.
            if ( action == null )
            {
                // Nothing to run.
                return;
            }

            // The event, possibly null, is passed on unchanged.
            action.actionPerformed ( e );
        }
    }

    /**
     * Action for Cover.
     */
    class CoverOption
        extends GotoOptionImpl
    {
        public CoverOption ( String label_ )
        {
            // Reads the current book's cover position at construction, so a book must be open.
            super ( label_, readerSdk, readerSdk.getCurrentBook().getCoverPosition() );

            // Test id used by getWidgetNames and getWidgetData.
            putValue( "lab126TestID", "Cover_Option" );
        }

        /**
         * Availability depends on renderer capabilities.
         */
        @Override
        public boolean isAvailableFor ( RendererCapabilities capabilities )
        {
            // Hidden capability means the cell is disabled.
            return capabilities.supportsCover ();
        }

        /**
         * Called by GotoOptionImpl.performAction.
         */
        @Override
        public boolean performNavigation ( BookNavigator navigator_ )
        {

            // The metric records the current and target positions before navigating.
            FastMetricsUtils.emitNavigationMetric( MetricsIdentifiers.GOTO_NAVIGATION,
                                "goto_cover_navigation",
                                readerSdk.getBookNavigator().getCurrentPosition(),
                                readerSdk.getCurrentBook().getCoverPosition() );
            // The only option returning the navigator's result; true makes performAction skip
            // refreshView.
            boolean result = navigator_.goToCover ();
            // Runs the follow-up action set through addAction.
            actionDelegate.actionPerformed ( null );
            // Publishes a navigation action for each use.
            metricsPublisher.publishAction( GotoActionTypes.NAVIGATION );
            // Passed back to performAction.
            return result;
        }
    }

    /**
     * Action for Beginning.
     */
    class BeginningOption
        extends GotoOptionImpl
    {
        /**
         * A book must be open for the beginning position.
         */
        public BeginningOption ( String label_ )
        {
            // The stored position is used for highlighting.
            super ( label_, readerSdk, readerSdk.getCurrentBook().getBeginningPosition() );

            // Test id used by getWidgetNames and getWidgetData.
            putValue( "lab126TestID", "Beginning_Option" );
        }

        /**
         * No capability check.
         */
        @Override
        public boolean isAvailableFor ( RendererCapabilities capabilities )
        {
            // Always available.
            return true;
        }

        /**
         * Called by GotoOptionImpl.performAction.
         */
        @Override
        public boolean performNavigation ( BookNavigator navigator_ )
        {
            // The metric name is spelled as shown.
            FastMetricsUtils.emitNavigationMetric( MetricsIdentifiers.GOTO_NAVIGATION,
                                "goto_begining_navigation",
                                readerSdk.getBookNavigator().getCurrentPosition(),
                                readerSdk.getCurrentBook().getBeginningPosition() );
            // The navigator's result is ignored.
            navigator_.goToBeginning();
            // Runs the follow-up action set through addAction.
            actionDelegate.actionPerformed ( null );

            // Publishes a navigation action for each use.
            metricsPublisher.publishAction( GotoActionTypes.NAVIGATION );

            // Always false, so performAction refreshes the view.
            return false;
        }
    }

    /**
     * Action for Ending.
     */
    class EndingOption
        extends GotoOptionImpl
    {
        /**
         * A book must be open for the end position.
         */
        public EndingOption ( String label_ )
        {
            // The stored position is used for highlighting.
            super ( label_, readerSdk, readerSdk.getCurrentBook().getEndPosition() );

            // Test id used by getWidgetNames and getWidgetData.
            putValue( "lab126TestID", "Ending_Option" );
        }

        /**
         * No capability check.
         */
        @Override
        public boolean isAvailableFor ( RendererCapabilities capabilities )
        {
            // Always available.
            return true;
        }

        /**
         * Called by GotoOptionImpl.performAction.
         */
        @Override
        public boolean performNavigation ( BookNavigator navigator_ )
        {
            // Records the current and end positions.
            FastMetricsUtils.emitNavigationMetric( MetricsIdentifiers.GOTO_NAVIGATION,
                                "goto_end_navigation",
                                readerSdk.getBookNavigator().getCurrentPosition(),
                                readerSdk.getCurrentBook().getEndPosition() );
            // The navigator's result is ignored.
            navigator_.goToEnd();
            // Runs the follow-up action set through addAction.
            actionDelegate.actionPerformed ( null );
            
            // Publishes a navigation action for each use.
            metricsPublisher.publishAction( GotoActionTypes.NAVIGATION );
            
            // Always false, so performAction refreshes the view.
            return false;
        }
    }

    /**
     * Action for TOC.
     */
    class TocOption
        extends GotoOptionImpl
    {
        /**
         * Used only when the book has no table of contents but the navigator can go to one.
         */
        public TocOption ( String label_ )
        {
            // A book must be open for the TOC position.
            super ( label_, readerSdk, readerSdk.getCurrentBook().getTocPosition() );

            // Test id used by getWidgetNames and getWidgetData.
            putValue( "lab126TestID", "TOC_Option" );
        }

        /**
         * Availability depends on renderer capabilities.
         */
        @Override
        public boolean isAvailableFor ( RendererCapabilities capabilities )
        {
            // Without TOC support the cell is disabled.
            return capabilities.supportsToc ();
        }

        /**
         * Called by GotoOptionImpl.performAction.
         */
        @Override
        public boolean performNavigation ( BookNavigator navigator_ )
        {
            // Records the current and TOC positions.
            FastMetricsUtils.emitNavigationMetric( MetricsIdentifiers.GOTO_NAVIGATION,
                                "goto_toc_navigation",
                                readerSdk.getBookNavigator().getCurrentPosition(),
                                readerSdk.getCurrentBook().getTocPosition() );
            // The navigator's result is ignored.
            navigator_.goToToc();
            // Runs the follow-up action set through addAction.
            actionDelegate.actionPerformed ( null );
            
            // Publishes a navigation action for each use.
            metricsPublisher.publishAction( GotoActionTypes.NAVIGATION );
            
            // Always false, so performAction refreshes the view.
            return false;
        }
    }

    /**
     * Action for a guide item.
     */
    class GuideItemOption
        extends GotoOptionImpl
    {
        /**
         * Null for leaves; otherwise child options, or the front matter items for a group entry.
         */
        final List subOptions;
        /**
         * -1 means no page number, which getLabel checks.
         */
        final int pageNumber;
        /**
         * Used by getLabel when page numbers are not shown.
         */
        final String displayLabel;

        /**
         * The label passed in becomes the option's base label.
         */
        public GuideItemOption ( String label_, Position position_, List subOptions_, int pageNumber_, String displayLabel_ )
        {
            // The position is stored in GotoOptionImpl.
            super ( label_, readerSdk, position_ );

            // Test id used by getWidgetNames and getWidgetData.
            this.putValue( "lab126TestID", "Guide_Item_Option" );
            // Kept as given, possibly null.
            subOptions = subOptions_;
            // Stored for getLabel and getPageNumber.
            pageNumber = pageNumber_;
            // Stored for getLabel and getDisplayLabel.
            displayLabel = displayLabel_;
        }

        /**
         * No capability check.
         */
        @Override
        public boolean isAvailableFor ( RendererCapabilities capabilities )
        {
            // Always available.
            return true;
        }

        /**
         * Called by GotoOptionImpl.performAction.
         */
        @Override
        public boolean performNavigation ( BookNavigator navigator_ )
        {
            // Records the current and target positions.
            FastMetricsUtils.emitNavigationMetric( MetricsIdentifiers.GOTO_NAVIGATION,
                                "goto_guide_navigation",
                                readerSdk.getBookNavigator().getCurrentPosition(),
                                position );
            // Jumps to the entry's stored position.
            navigator_.goToPosition( position );
            // Runs the follow-up action set through addAction.
            actionDelegate.actionPerformed ( null );
            
            // Publishes a navigation action for each use.
            metricsPublisher.publishAction( GotoActionTypes.NAVIGATION );

            // Always false, so performAction refreshes the view.
            return false;
        }

        /**
         * Overrides the label with position text rather than the label given to the constructor.
         */
        @Override
        public String getLabel()
        {
            // With page positions and a page number, the label is the number, e.g. "42".
            if ( readerSdk.getPositionFormatter().getPositionType() == PositionType.PAGE && pageNumber != -1 )
            {
                // The page number as text.
                return String.valueOf( pageNumber );
            } else if ( StringUtil.hasText( displayLabel ) ) {
                // Otherwise a non-empty display label is used.
                return displayLabel;
            }
            // Last resort: the formatted position with text type 0.
            return readerSdk.getPositionFormatter().formatPosition ( position, 0 );
        }

        /**
         * Formats the stored position with the caller's text type.
         */
        @Override
        public String getPositionLabel ( int textType_)
        {
            // getWidgetData asks for text type 2.
            return readerSdk.getPositionFormatter().formatPosition ( position, textType_ );
        }

        /**
         * Read when a front matter group copies its first item's values.
         */
        public int getPageNumber()
        {
            // -1 when the entry had none.
            return pageNumber;
        }

        /**
         * Read when a front matter group copies its first item's values.
         */
        public String getDisplayLabel()
        {
            // May be null or empty.
            return displayLabel;
        }
    }

    /**
     * Implementation of the page location option.
     */
    class PageLocationOption extends GotoOptionImpl
    {
        /**
         * Each option owns its dialog, created when the option is built.
         */
        PageLocationDialog pageLocationDialog;

        /**
         * Built by init as the second fixed option.
         */
        public PageLocationOption( String label )
        {
            // No target position; highlighting never reaches this option since it is kept in the
            // fixed list.
            super( label, readerSdk, null);

            // Test id used by getWidgetNames and getWidgetData.
            this.putValue( "lab126TestID", "Page_Location_Option" );
            // Created when the option is built, one per init.
            pageLocationDialog = new PageLocationDialog( readerSdk);
        }

        /**
         * Needs at least one of page numbers or locations.
         */
        @Override
        public boolean isAvailableFor( RendererCapabilities capabilities )
        {
            // Either capability is enough.
            return capabilities.supportsPageNumbers() || capabilities.supportsLocations();
        }

        /**
         * Opens the entry dialog instead of the performAction path the other options use.
         */
        @Override
        public void actionPerformed( ActionEvent event_ )
        {
            // Posts the dialog where the user enters a page or location.
            pageLocationDialog.postDialog();
            // Publishes a show-context metric for the page/location dialog.
            MetricsPublisherUtils.publishShowContext( MetricsIdentifiers.READER, 
                                                      MetricsIdentifiers.GOTO_DIALOG,
                                                      MetricsIdentifiers.PAGE_LOCATION );
        }

        /**
         * Part of the GotoOptionImpl contract.
         */
        @Override
        public boolean performNavigation( BookNavigator navigator_ )
        {
            // Nothing to navigate here.
            return false;
        }

        /**
         * Makes addFixedOptions add an arrowhead.
         */
        @Override
        public boolean hasArrowIcon()
        {
            // Always shows the arrow.
            return true;
        }

    }

    /**
     * The implementation of the GOTO action.
     */
    public static class GotoDialogActionFactory implements
            LegacyReaderActionFactory
    {
        /**
         * Shared by both action classes.
         */
        private final ReaderSDK readerSdk;
        /**
         * Cached across taps and shared by both action classes; rebuilt when the book or
         * orientation changes.
         */
        private GotoTabDialog         tabDialog;

        /**
         * Constructs a new action factory.
         * 
         * @param readerSdk_ The reader SDK
         */
        public GotoDialogActionFactory ( ReaderSDK readerSdk_ )
        {
            // Stored for the actions created later.
            this.readerSdk = readerSdk_;
        }

        /**
         * Actions built here emit a tap metric.
         */
        public ReaderAction createGotoAction ( String name_, String label_, String tabID_ )
        {
            // A new emission object per action.
            MetricsEmissionImpl metricsEmission = new MetricsEmissionImpl (
                                                                            "chrome.goto.label",
                                                                            "Tap",
                                                                            "null" );
            // tabID_ picks the tab to open.
            return new PostGotoDialogAction ( name_, label_, tabID_, metricsEmission );
        }

        /**
         * The type is not read, and no metric is attached.
         */
        public ReaderAction createLegacyGotoAction ( String name_, String label_, int type )
        {
            // No metric for legacy actions.
            return new PostGotoDialogAction ( name_, label_, null );
        }

        /**
         * The chrome's Go To action: named menuText, opening the dialog titled title. The count text
         * is not shown by this action (the dialog shows the position itself).
         */
        public ReaderAction createAction ( String menuText, String title, String countText )
        {
            // The title becomes the dialog title; the tab is null.
            return createGotoAction ( menuText, title, null );
        }

        /**
         * Delegates to createLegacyGotoAction.
         */
        public ReaderAction createAction ( String name_, String label_, int type )
        {
            // The type is forwarded but not read.
            return createLegacyGotoAction ( name_, label_, type );
        }

        /** The menu's Go To item: the dialog title names both the item and the dialog. */
        public ReaderAction createMenuAction ( String title )
        {
            // Title is both the action name and the dialog title.
            return createLegacyGotoAction ( title, title, 0 );
        }

        /**
         * The caller's label becomes the tab dialog's title, and the bundle title becomes the
         * action's own label, by the constructor's parameter order.
         */
        public ReaderAction createAnnotationMenuAction ( String label_ )
        {
            // Loaded from the annotation dialog's bundle.
            ResourceBundle resources =
                ResourceBundle
                    .getBundle ( "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources" );
            // Argument order follows the constructor: title first, then label.
            return new AnnotationMenuAction ( label_, resources
                .getString ( "annotation.dialog.dialog.title" ) );
        }

        /**
         * Posts the shared tab dialog, opened at a given tab.
         */
        public class PostGotoDialogAction
            extends ReaderChromeAction
        {
            /**
             * title names a newly built dialog; dialogSection picks its tab.
             */
            private final String title, dialogSection;
            /**
             * Null for legacy actions.
             */
            private MetricsEmission metricsEmission;

            /**
             * Adds a metric to the basic constructor.
             */
            public PostGotoDialogAction ( String name_,
                                          String title_,
                                          String tabID_,
                                          MetricsEmission metricsEmission_ )
            {
                // Runs the basic constructor first.
                this ( name_, title_, tabID_ );
                // Set after delegation, so it overrides the null left by the basic constructor.
                metricsEmission = metricsEmission_;
            }

            /**
             * The constructor used by legacy actions.
             */
            public PostGotoDialogAction ( String name_, String title_, String tabID_ )
            {
                // The numeric arguments are passed to ReaderChromeAction as they stand.
                super ( name_, 1, 1, 2, 1 );

                // Kept for the dialog built later.
                title = title_;
                // May be null when built through createAction.
                dialogSection = tabID_;
                // Test id of the chrome action.
                putValue ( "lab126TestID", "Goto_Action" );
            }

            /**
             * Runs on whichever thread calls it; the dialog work moves to the event thread below.
             */
            @Override
            public void actionPerformed ( ActionEvent e )
            {
                // The metric is emitted even when the dialog is already showing.
                if ( metricsEmission != null )
                {
                    // Send metrics for tapping the goto label.
                    metricsEmission.emit();
                }

                // A tap while the dialog is showing does nothing more.
                if ( tabDialog != null && tabDialog.isShowing() )
                {
                    // The dialog stays as it is.
                    return;
                }

                // The dialog work is wrapped so it can run on the event dispatch thread.
                Runnable runnable = new Runnable ()
                {

                    // Runs on the event dispatch thread.
                    @Override
                    public void run ()
                    {
                        // The cached dialog is reused only for the same book and orientation.
                        if ( tabDialog == null
                            || readerSdk.getCurrentBook() != tabDialog
                                .getBook() || FrameworkUtil.getOrientation( readerSdk ) != tabDialog
                                .getOrientation() )
                        {
                            // Rebuilt with this action's title.
                            tabDialog =
                                new GotoTabDialog ( readerSdk,
                                                    title );
                        }

                        // Opens the chosen tab; dialogSection may be null.
                        tabDialog.postDialog ( dialogSection );
                        // Uses the static publisher set by the panel's constructor.
                        metricsPublisher.publishDialogShown();
                    }

                };
                // Runs at once on the event dispatch thread, otherwise queues there.
                if ( SwingUtilities.isEventDispatchThread () )
                {
                    // Already on the event dispatch thread.
                    runnable.run ();
                }
                else
                {
                    // Queued to the event dispatch thread.
                    SwingUtilities.invokeLater ( runnable );
                }

            }

            /**
             * Fixed value.
             */
            @Override
            public int getType ()
            {
                return 2;
            }

            /**
             * Fixed value.
             */
            @Override
            public int getPriority ()
            {
                return 2007;
            }

            /**
             * Sets the chrome button's look.
             */
            @Override
            public void customizeButton ( AbstractButton button )
            {
                // The font comes from the reader bundle.
                ResourceBundle resources =
                    ResourceBundle.getBundle ( READER_RESOURCES_BUNDLE );
                // Uses the menu button font.
                button.setFont ( (Font) resources
                    .getObject ( "goto.menu.button.font" ) );
            }
        }

        /**
         * Opens the shared tab dialog at the annotations tab.
         */
        public class AnnotationMenuAction
            extends ReaderAction
        {
            /**
             * Title for a newly built dialog.
             */
            private final String tabTitle;

            /**
             * title_ is the dialog title, label_ the action label.
             */
            public AnnotationMenuAction ( String title_, String label_ )
            {
                // label_ becomes the action's own label.
                super ( label_ );
                // Used if the dialog must be rebuilt.
                tabTitle = title_;
                // Test id of the annotation menu action.
                this.putValue( "lab126TestID", "Annotation_Menu_Action" );
                // Default accessibility data.
                this.putValue( "accessibility_property", AccessibilityData.createDefault() );
            }

            /**
             * Runs directly on the calling thread, unlike PostGotoDialogAction.
             */
            @Override
            public void actionPerformed ( ActionEvent e )
            {

                // Emits the tap metric through the fastmetrics utility.
                com.amazon.kindle.fastmetrics.FastMetricsUtils.emitMetric( "tapNotes",
                                     "Reader",
                                     "Tap",
                                     "null" );

                // Same reuse rule as PostGotoDialogAction: same book and same orientation.
                if ( tabDialog == null
                    || readerSdk.getCurrentBook() != tabDialog.getBook()
                    || FrameworkUtil.getOrientation( readerSdk ) != tabDialog
                        .getOrientation() )
                {
                    // Rebuilt with this action's tab title.
                    tabDialog =
                        new GotoTabDialog ( readerSdk, tabTitle );
                }

                // Always opens the Annotations tab, even if the dialog is already showing.
                tabDialog.postDialog ( ANNOTATIONS_TAB_ID );

            }

            /**
             * Fixed value.
             */
            public int getType ()
            {
                return 2;
            }

            /**
             * Fixed value.
             */
            @Override
            public int getPriority ()
            {
                return 17;
            }

            /**
             * Fixed value.
             */
            public int getDisplayOrder ()
            {
                return 1;
            }

        }
    }

    /**
     * Parent implementation for all the GOTO options.
     */
    public static abstract class GotoOptionImpl extends GotoOption
    {
        /**
         * Each option keeps its own SDK reference, since the class is static.
         */
        private final ReaderSDK readerSdk;
        /**
         * The position at which this option navigates.
         */
        protected Position position;

        /**
         * label and SDK go to GotoOption; the position may be null.
         */
        public GotoOptionImpl( String label, ReaderSDK readerSdk_,
                               Position position_ )
        {
            // The superclass gets the label and SDK.
            super( label, readerSdk_ );
            // Used by isAvailable and performAction.
            this.readerSdk = readerSdk_;
            // Stored for highlighting and navigation.
            position = position_;
        }

        /**
         * Each subclass decides availability from the capabilities.
         */
        public abstract boolean isAvailableFor( RendererCapabilities capabilities );

        /**
         * Used when cells are enabled.
         */
        @Override
        public boolean isAvailable()
        {
            // May be null.
            RendererCapabilities caps = readerSdk.getRendererCapabilities();
            // No capabilities means unavailable, so addNavigationOptions disables the cell.
            return caps != null ? isAvailableFor( caps ) : false;
        }

        /** GotoOption's name for performAction. */
        @Override
        protected void perform( ActionEvent e )
        {
            // Funnels GotoOption's hook into performAction.
            performAction( e );
        }

        /**
         * Shared flow: hide the overlay, navigate, notify the UI, refresh.
         */
        public void performAction( ActionEvent e )
        {
            // A missing navigator ends the action before any overlay or UI change.
            BookNavigator navigator = readerSdk.getBookNavigator();
            if ( navigator == null )
            {
                // Logs with navigatorFailureMessage.
                LOG.log(  navigatorFailureMessage, null, "Unable to get book navigator" );
                // Nothing else happens.
                return;
            }

            // 0 for every option other than beginning and ending.
            int optionKind = 0;
            if ( this instanceof BeginningOption )
            {
                // BeginningOption reports KIND_FIRST.
                optionKind = KIND_FIRST;
            }
            else if ( this instanceof EndingOption )
            {
                // EndingOption reports KIND_SECOND.
                optionKind = KIND_SECOND;
            }

            // The content component is cast to ContentPanel; a showing overlay is hidden before
            // navigating.
            if ( ((ContentPanel) readerSdk.getReaderUI().getContentComponent()).getOverlayManager() != null &&
                 ((ContentPanel) readerSdk.getReaderUI().getContentComponent()).getOverlayManager().isOverlayShowing() )
            {
                ((ContentPanel) readerSdk.getReaderUI().getContentComponent()).getOverlayManager().hideOverlay( true);
            }

            // true means the view is not refreshed below; only CoverOption can return true.
            boolean shouldResort = performNavigation( navigator );

            // The UI is read again after navigation.
            ReaderUI ui = readerSdk.getReaderUI();

            // Notifies the UI of the navigation with the option's kind.
            ui.notifyNavigation( true, optionKind );

            // A false result leads to a refresh.
            if ( !shouldResort )
            {
                // Redraws the view after navigation.
                ui.refreshView();
            }
        }

        /**
         * Each subclass navigates and returns whether refreshView is skipped.
         */
        public abstract boolean performNavigation( BookNavigator navigator );

        /**
         * Null for PageLocationOption; highlightCurrentPosition skips options with null positions.
         */
        public Position getPosition()
        {
            // The stored position, possibly null.
            return position;
        }

        /**
         * Builds the widget names in getWidgetNames.
         */
        public String getTestId()
        {
            // Each subclass constructor sets this value with putValue.
            return (String) this.getValue( "lab126TestID" );
        }

    }

}
