package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SmartLookupMetricsCollector;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.providers.Provider;
import com.amazon.kindle.util.UXFlavorUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Base class for the dialog shown for a selection in the reader.
 *
 */
public abstract class AbstractSelectionDialogImpl extends ReaderCaretDialog
        implements BackFromSearchDialog, SelectionDialog, CloseBookHandler<Book>
{
    /** Logger. */
    private static final Log LOG = Log.getLogger( "AbstractSelectionDialogImpl" );

    protected ReaderSDKImpl readerSdk;

    /** Card dialog which handles displaying all of the dialog's cards. */
    private SmartCardDialogImpl smartCardDialog;

    /**
     * Keep track of the element which was last used to display the dialog.
     */
    protected Element elementForDialog;

    /** Whether the more menu should be shown or not. */
    protected boolean showMoreMenu = false;

    /** Whether the title bar is enabled. */
    protected boolean titleBarEnabled = false;

    /** The more menu dialog. */
    protected MoreMenuDialog moreMenuDialog;

    /**
     * Whether or not to notify reader on close.
     */
    protected boolean closeNotifiesReader = true;

    /** Padding to leave a little space between the dialog and highlight. */
    protected static final int padding;

    /** No offset for the caret. */
    protected static final int noOffset = 0;

    /** the offset from the selection for the dialog (vertical). */
    protected static final int handleOffsetVertical;

    /** the offset from the selection for the dialog. */
    protected static final int handleOffset;

    /** More actions. */
    protected ArrayList extraActions = new ArrayList();

    /** Whether the next refresh should be suppressed. */
    protected boolean deferRefresh;

    /** Action to add to the more menu on the next command bar update. */
    protected ReaderAction pendingAction = null;

    /** Whether the first selected card is still the current one, for metrics. */
    protected boolean cardSelectionActive = false;

    /**
     * Which Card is active for metrics.
     */
    protected SelectionDialogCard currentCard = null;

    /**
     * Static initializer.
     */
    static
    {
        final ResourceBundle res = ResourceBundle.getBundle( "com.amazon.ebook." +
                "booklet.reader.resources.ReaderResources" );

        // Resource values must be Integers. They are unboxed into static finals once per class
        // load.
        handleOffset = (Integer) res.getObject( "select.dialog.handle.offset" );
        handleOffsetVertical = (Integer) res.getObject( "select.dialog.handle.offset.vertical" );
        padding = (Integer) res.getObject( "select.dialog.padding" );
    }

    /**
     * Constructor.
     *
     * @param readerSdk A reference to the ReaderSDK
     */
    public AbstractSelectionDialogImpl( final ReaderSDKImpl readerSdk, final SelectionMetricsPublisher metricsPublisher )
    {
        // The dialog is created with the booklet's name, and that name is the app id checked later
        // in selectElement.
        super( ((BookletContext) readerSdk.getBookletContext()).getName(), false );

        this.readerSdk = readerSdk;
        this.metricsPublisher = metricsPublisher;

        // Set up the caret border.
        initBorder();

        setAutoCenteredEnabled( false );
        getContentPane().setLayout( new BorderLayout() );

        final ResourceBundle res = ResourceBundle.getBundle( "com.amazon.ebook." +
                "booklet.reader.resources.ReaderResources" );

        // Set the button layout of the CommandBar according to the resources.
        getCommandBar().setButtonLayout( ((Boolean) res.getObject(
                "select.command.button.same_width" ) ).booleanValue() ?
                3 : 1 );

        // The dialog is registered with the selection manager while still in its constructor,
        // before subclass constructors have run.
        this.readerSdk.getSelectionManager().registerSelectionDialog( this );

        smartLookupMetrics = new SmartLookupMetricsCollectorImpl( readerSdk );
        setTitleBarEnabled( false );
    }

    private void initBorder() {
        final ResourceBundle res = ResourceBundle.getBundle( "com.amazon.ebook." +
                "booklet.reader.resources.ReaderResources" );
        int borderRadius = (Integer) res.getObject( "select.dialog.border.radius" );
        int borderThickness = (Integer) res.getObject( "select.dialog.border.thickness" );
        setBorder( new RoundBorderWithCaret( borderRadius, borderRadius, borderThickness,
                KindleColor.BLACK, KindleColor.BLACK, 1,-1 ) );
    }

    /**
     * {@inheritDoc}
     *
     * @see com.amazon.ebook.booklet.reader.impl.ui.ReaderCaretDialog
     *      #postDialog()
     */
    @Override
    public void postDialog()
    {
        super.postDialog();
        metricsPublisher.onDialogShown();
    }

    protected final SmartLookupMetricsCollectorImpl smartLookupMetrics;

    protected final SelectionMetricsPublisher metricsPublisher;

    public boolean selectElement(final Element element, final boolean deferRefresh)
    {
        return selectElement( element, deferRefresh, false );
    }

    public void showCard(SelectionDialogCard card) {
        // clearContent drops previously built card actions before the card is swapped in. While
        // refresh is deferred, the command bar is neither rebuilt nor posted.
        clearContent();

        if ( !deferRefresh )
        {
            updateCommandBar();

            postDialog();
        }

        smartCardDialog.replaceCurrentCard( card );
    }

    /**
     * Shows the dialog for the current selection.
     *
     * @param element {@inheritDoc}
     * @param deferRefresh {@inheritDoc}
     * @param offSetPositionCaret {@code true} to add the handle offset when
     * placing the dialog; otherwise {@code false}
     *
     * @return {@inheritDoc}
     */
    public boolean selectElement(final Element element, final boolean deferRefresh,
            boolean offSetPositionCaret )
    {
        // Get the book navigator.
        final BookNavigator navigator = readerSdk.getBookNavigator();

        // A new card dialog is created before the selection check. Even a call that returns false
        // replaces it, so later isShowing and closeDialog calls find one.
        if ( smartCardDialog != null )
        {
            smartCardDialog.dismiss();
        }
        smartCardDialog = new SmartCardDialogImpl( readerSdk );

        // If there is no selection, do nothing.
        final Element end = navigator.getSelectionEnd();

        if ( navigator.hasSelection() == false )
        {
            return false;
        }

        smartCardDialog.addChangeListener( new ChangeListener()
        {
            @Override
            public void stateChanged( ChangeEvent e )
            {
                if ( smartCardDialog.getSelectedCard() != null )
                {
                    // The selected card's action is stored before the rebuild, so updateCommandBar
                    // puts it in the more menu in this same call.
                    pendingAction = smartCardDialog.getSelectedCard().getAction();
                }

                updateCommandBar();
                getCommandBar().validate();

                // Post event
                if ( smartCardDialog.getSelectedCard() != null )
                {
                    recordCardSelection( smartCardDialog.getSelectedCard() );
                }
            }
        });

        final List actions = navigator.getSelectedItems();

        // Reset the title bar state.
        titleBarEnabled = false;

        // Show the more menu
        showMoreMenu = true;

        final String localAppId = ( (BookletContext) readerSdk.getBookletContext() ).getName();
        final String appId = getAppId();

        // Dialog state held for another app id is closed before this app claims it.
        if (appId != null && !appId.equals(localAppId))
        {
            // The dialog belongs to another application; close it first.
            closeDialog();
        }

        setAppId(localAppId);

        // When the navigator already has selected items, only action providers are refreshed and
        // no cards are built. Otherwise every provider is refreshed and cards are rebuilt.
        if ((actions != null) && (actions.size() != 0))
        {
            updateProviders(false);
            clearContent();
        }
        else
        {
            updateProviders(true);
            updateCards(null);
        }

        // Save the element we are using for the dialog.
        elementForDialog = element;

        // Without an explicit element, the selection end anchors the dialog. If neither exists,
        // nothing is shown.
        if (elementForDialog == null)
        {
            elementForDialog = end;
        }

        if ( elementForDialog == null )
        {
            LOG.error( "elementForDialog is null in postDialog" );
            return false;
        }

        // Flag that we should defer the call to refresh (for instance, when we
        // are setting up the dialog after a command.
        this.deferRefresh = deferRefresh;

        boolean hasCommands = false;

        // While refresh is deferred the command bar is not rebuilt, so only cards can justify
        // showing the dialog.
        if ( !this.deferRefresh )
        {
            hasCommands = updateCommandBar();
        }

        if ( !hasCommands && !smartCardDialog.hasCards())
        {
            // There is nothing to show.
            return false;
        }

        setCommandBarPosition( ( !this.deferRefresh && hasCommands ) ?
                        2 :
                        -1);

        boolean isCaretAtTop = positionDialog(offSetPositionCaret);

        // Already visible, possibly only through the card dialog: move the frame instead of
        // posting again.
        if (isShowing())
        {
            // Update the frame bounds.
            getFrame().setBounds(getDialogBounds());
            getFrame().repaint();
        }
        else
        {
            if (hasCommands)
            {
                postDialog();
            }

            // The card dialog opens only on first show in selection mode and only when cards
            // exist.
            if ( isSelectionModeActive() && smartCardDialog.hasCards() )
            {
                // In selection mode, show the card dialog as well.
                smartCardDialog.show( element, isCaretAtTop );
            }
        }

        return true;
    }

    /**
     * Check if selection mode is active.
     *
     * @return {@code true} if in selection mode; {@code false} otherwise.
     */
    protected boolean isSelectionModeActive()
    {
        return (ReaderUtils.isSelectionModeEnabled( readerSdk ) &&
                SelectionModeController.getInstance().isSelectionMode() == true);
    }

    private Rectangle computeDialogBounds(boolean top) {
        final Rectangle cpBounds = readerSdk.getViewManager().getContentPanel().getBounds();

        final Rectangle dialogBounds = smartCardDialog.getDialogBounds();
        if (top) {
            // For a true flag, the card bounds keep their x, width and height but move flush with
            // the bottom of the content panel. With a panel at y 0 and height 800 and a card 300
            // high, y becomes 500. For false, the card dialog's own bounds are returned.
            return new Rectangle(dialogBounds.x, cpBounds.y + cpBounds.height - dialogBounds.height,
                                 dialogBounds.width, dialogBounds.height);
        } else {
            return dialogBounds;
        }
    }

    /**
     * Post Event for selected card
     * @param card selected card
     */
    private void recordCardSelection( final SelectionDialogCard card )
    {
        if(currentCard == null) {
            currentCard = card;
            cardSelectionActive = true;
        }

        if (cardSelectionActive) {
            if(currentCard.equals(card)) {
                // The first card seen becomes the tracked card. Re-selecting it records another
                // lookup start. The first different card records a lookup end and stops tracking,
                // so later selections record nothing.
                smartLookupMetrics.recordLookupStart(card);
            }
            else {
                cardSelectionActive = false;
                smartLookupMetrics.recordLookupEnd(card);
            }
        }
        card.setSelected( true );
        metricsPublisher.onCardSelected( card );
    }

    /**
     * Helper method which will position the selection dialog. This will
     * determine which ends of the selection are within view, and will
     * position the dialog above or below the selection accordingly.
     *
     * @return the placement flag that is passed on to the card dialog.
     */
    protected boolean positionDialog(final boolean offSetPositionCaret)
    {
        // Get the necessary data from the sdk
        final BookNavigator navigator = readerSdk.getBookNavigator();
        final JComponent pageView = readerSdk.getViewManager().getPageView();
        final Rectangle bounds = pageView.getBounds();

        final ScreenInfo screenInfo = readerSdk.getController().getBookView().getCurrentScreen();
        final ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook." +
                "booklet.reader.resources.ReaderResources");
        final Insets selectInsets = (Insets) res.getObject( "select.insets" );
        final int dialogWidth = (int) getDialogSize().getWidth();

        final Element start = navigator.getSelectionStart();
        final Element end = navigator.getSelectionEnd();

        final Element firstElement  = screenInfo.getFirstElement( start.getStartPosition(), end.getEndPosition() );
        final Element lastElement   = screenInfo.getLastElement( start.getStartPosition(), end.getEndPosition() );
        final Rectangle dialogBounds= readerSdk.getViewManager().getContentPanel().getBounds();
        final boolean isSelectionModeActive = isSelectionModeActive();

        // Handle offset added to the selection edges, if requested.
        final int adjustedOffsetSize = offSetPositionCaret ?
                    (readerSdk.getBook().isHorizontallyPaginated() ? handleOffset : handleOffsetVertical) : noOffset;
        final Viewport viewport = navigator.getViewport();

        // The content panel bounds are a copy; y is shifted to screen coordinates using the page
        // view's on-screen position.
        dialogBounds.y += pageView.getLocationOnScreen().y;

        if (readerSdk.getViewManager().getCurrentView().getName().equals("periodicals.detail.view")) {
            if(Log.isDebugEnabled()){
                LOG.debug("called periodical View");
            }
            final ResourceBundle res1 = ResourceBundle.getBundle("com.amazon.ebook." +
                    "booklet.periodicals.ui.resources.PeriodicalReadingPaneResources");
            final int headerHeight = (Integer) res1.getObject("header.height");
            // The periodical detail view has a header above the content, so the content top moves
            // down by the header height.
            dialogBounds.y += headerHeight;
        }

        int offsetX = 0;

        //Initialize offset for zoom
        int offSetY = 0;

        // Zoom offsets stay 0 unless the viewport is a ZoomViewport.
        if (viewport != null && viewport instanceof ZoomViewport) {
            ZoomViewport zViewport = (ZoomViewport) viewport;
            offsetX = zViewport.getOffsetX();
            offSetY = zViewport.getOffsetY();
        }

        final int dialogHeight;
        // Flag 4 on the anchor element adds a 7 px caret shift, which reduces the usable height.
        final int caretShift = elementForDialog.hasFlag(4) ? 7 : 0;
        final int contentTop = dialogBounds.y;
        final int contentBottom = dialogBounds.y + dialogBounds.height;
        final int contentHeight = contentBottom - contentTop;
        boolean startIsVisible = viewport.isVisible( firstElement.getStartPosition() );
        boolean endIsVisible = viewport.isVisible( lastElement.getEndPosition() );

        if (DataTablesUtil.isTableViewerActive() && null !=screenInfo) {

            final Insets tableViewerSelectInsets = (Insets) res.getObject( "select.insets.tableviewer" );

            final int screenW = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            final int screenH = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

            final int tableViewerScreenStart = (Integer) res.getObject( "table.viewer.screen.start.coordinate" );
            final Rectangle canvasStartRect = firstElement.getRect(0);
            final Rectangle canvasEndRect = lastElement.getRect(0);

            // In table viewer mode, visibility is recomputed from canvas coordinates against the
            // screen size rather than asked of the viewport. The start uses the left edge of its
            // first rect, and the end uses the right edge (x + width) of its first rect.
            final boolean xOnScreenForStart = canvasStartRect.x >tableViewerScreenStart && canvasStartRect.x < screenW;
            final boolean yOnScreenForStart = canvasStartRect.y > tableViewerScreenStart && canvasStartRect.y < screenH;

            final boolean xOnScreenForEnd = (canvasEndRect.x + canvasEndRect.width > tableViewerScreenStart) && (canvasEndRect.x+ canvasEndRect.width < screenW);
            final boolean yOnScreenForEnd = canvasEndRect.y > tableViewerScreenStart && canvasEndRect.y < screenH;

            startIsVisible = xOnScreenForStart && yOnScreenForStart;
            endIsVisible =  xOnScreenForEnd && yOnScreenForEnd;


            LOG.info("TableViewerSelection:: start and end in view :" + startIsVisible + " " + endIsVisible);

            final int dialogXCoordinate = (Integer) res.getObject( "table.viewer.static.cab.position.start" );

            if(start.equals(end) && start.hasFlag(4)) {
                // A single-element selection (start equals end) carrying flag 4 is placed first.
                // If the element touches or passes the top or bottom edge of the table viewer
                // screen, the dialog is pinned to a fixed spot and the method returns early.
                final Rectangle sRect = start.getRect( 0 );
                if (sRect.y <= tableViewerScreenStart || (sRect.y +sRect.height) >= tableViewerScreenStart + screenH ){
                    // The dialog goes to the side with more room. Space above is sRect.y minus the
                    // screen start; space below is the screen start plus screenH, minus the
                    // element's bottom. For example, with start 0, screenH 1000 and an element at
                    // y 0 with height 50, above is 0 and below is 950, so the dialog is pinned at
                    // the bottom.
                    if((sRect.y -tableViewerScreenStart) >(tableViewerScreenStart + screenH - sRect.y - sRect.height)){
                        // The same resource value serves as both the x and the y inset of the
                        // pinned position.
                        this.setDialogBounds( new Rectangle(
                                dialogXCoordinate, dialogXCoordinate,
                                dialogWidth, (int) getPreferredSize().getHeight() ));

                    }else{
                        // Bottom placement: y = screenH - inset - preferred height. With screenH
                        // 1000, inset 20 and height 80, y is 900.
                        this.setDialogBounds( new Rectangle(
                                dialogXCoordinate, screenH - dialogXCoordinate - (int) getPreferredSize().getHeight() ,
                                dialogWidth, (int) getPreferredSize().getHeight() ));
                    }
                    setCaretPosition(0);
                    return true;
                }
            }

            // The dialog is pinned at the top when neither end is on screen. In selection mode it
            // is also pinned when only one end is on screen.
            if((!startIsVisible && !endIsVisible) || ((!startIsVisible || !endIsVisible) && isSelectionModeActive)){
                setCaretPosition(0);
                this.setDialogBounds( new Rectangle(
                        dialogXCoordinate, dialogXCoordinate,
                        dialogWidth, (int) getPreferredSize().getHeight() ));
                return true;
            }

        }
        final boolean isHPaginated = readerSdk.getBook().isHorizontallyPaginated();

        int preferredHeight;

        if(titleBarEnabled) {
            setTitleBarEnabled(true);

            // Use the minimum height; the percentage is read but not used.
            preferredHeight = (Integer) res.getObject( "select.minimum.height" );
            int percentage = (Integer) res.getObject( "select.dialog.percentage" );
        } else {
            setTitleBarEnabled(false);

            preferredHeight = (Integer) res.getObject("select.commandbar.height");
        }

        dialogHeight = preferredHeight;

        // Usable height below the reference point. Both caret shift and padding are taken off.
        final int totalHeight = contentHeight - caretShift - padding;

        // The reference point is negative, so adding a top coordinate yields the room above after
        // caret shift and padding.
        int verticalReferencePoint = -caretShift - padding;

        // Use the visible ends of the selection as references.
        Element ref1 = startIsVisible ? firstElement : lastElement;
        // Each reference falls back to the other end when its own end is not visible. So with one
        // visible end, both references are the same element.
        Element ref2 = endIsVisible ? lastElement : firstElement;


        // If the first element lies below the last one, swap the references.
        if( !isHPaginated && startIsVisible && endIsVisible ){

            //get top and bottom coordinates for the first and last elements
            final Rectangle firstElementRectTop = firstElement.getRect( 0 );
            // Vertical layouts only: when both ends are visible and the first element's top lies
            // below the last element's bottom, the references are swapped. This keeps ref1 as the
            // upper one.
            final Rectangle lastElementRectBottom = lastElement.getRect( lastElement.getRectCount() - 1 );

            // if first element top is lower than last element bottom - need to reverse ref1 and ref2
            if( firstElementRectTop.y > lastElementRectBottom.y + lastElementRectBottom.height ){
                ref1 = lastElement;
                ref2 = firstElement;
            }

        }

        // Take the list of highlight rectangles for this element
        final Rectangle ref1StartRect = ref1.getRect( noOffset );
        final Rectangle ref1EndRect = ref1.getRect( ref1.getRectCount() - 1 );
        final Rectangle ref2StartRect = ref2.getRect( noOffset );
        final Rectangle ref2EndRect = ref2.getRect( ref2.getRectCount() - 1 );


        // Compute where the selection top/bottom lie
        int ref1Top = ref1StartRect.y - offSetY;
        // Each reference uses its first rect for the top and its last rect for the bottom. The
        // zoom offset is subtracted so the edges are in viewport coordinates.
        int ref1Bottom = ref1EndRect.y + ref1EndRect.height - offSetY;
        int ref2Top = ref2StartRect.y - offSetY;
        int ref2Bottom = ref2EndRect.y + ref2EndRect.height - offSetY;

        int yValNormal = 0;

        if (!isHPaginated) {
            // Add the handle offset to the edges of the first and last elements.
            if (ref1.equals(firstElement)) {
                // Not horizontally paginated: the handle offset moves the first element's top up
                // and the last element's bottom down. With an offset of 20, a top of 150 becomes
                // 130.
                ref1Top = ref1Top - adjustedOffsetSize;
            }

            if (ref2.equals(firstElement)) {
                ref2Top = ref2Top - adjustedOffsetSize;
            }

            if (ref1.equals(lastElement)) {
                ref1Bottom = ref1Bottom + adjustedOffsetSize;
            }

            if (ref2.equals(lastElement)) {
                ref2Bottom = ref2Bottom + adjustedOffsetSize;
            }
        } else {
            // Only the bottom edges get the handle offset.
            ref1Bottom = ref1Bottom + adjustedOffsetSize;
            // Horizontally paginated: only the bottom edges receive the handle offset.
            ref2Bottom = ref2Bottom + adjustedOffsetSize;
        }

        // Space below the lower reference, measured from a bottom reduced by caret shift and
        // padding. With contentHeight 800, padding 10, caretShift 0 and ref2Bottom 300, the space
        // is 790 - 300 = 490.
        final int ref2SpaceBelow = totalHeight - ref2Bottom;
        // Space above the upper reference, minus caret shift and padding. A ref1Top of 150 with
        // padding 10 gives 140.
        final int ref1SpaceAbove = verticalReferencePoint + ref1Top;

        int xCoord = -1;

        // Whether the dialog is placed against the content edge instead of the selection.
        boolean centerDialog = false;

        // Keeps track of whether ref1 or ref2 is used.
        boolean ref2IsUsed = false;

        // Space only counts for the visible ends of the selection.
        int ref1SpaceAboveForDialog = startIsVisible ? ref1SpaceAbove : 0;
        // An end that is not visible offers no space. It can therefore only win a comparison
        // against another zero.
        int ref2SpaceBelowForDialog = endIsVisible ? ref2SpaceBelow : 0;

        // For content type 4, the header height counts as extra room above the selection.
        if ( readerSdk.getBook().getMetadata().getContentType() == 4 ) {
            final int periodicalTitleHeight = (Integer) res.getObject("header.height");
            ref1SpaceAboveForDialog += periodicalTitleHeight;
        }

        boolean trueLandscapeCheckForZoom = false;

        boolean startsAbove;

        // Caret position: 1 places the dialog below the selection, 2 above it.
        int caretPosition;

        if (isSelectionModeActive) {
            // In selection mode the side with more space decides startsAbove first. Placement is
            // then tried in order on that side: reversed order, the preferred side, the other
            // side, and finally the content edge.
            if ( ref2SpaceBelowForDialog > ref1SpaceAboveForDialog ) {
                startsAbove = true;

                // ref1Top below ref2Bottom means the references are in reverse vertical order; the
                // dialog attaches below ref2.
                if ( !isHPaginated && ref1Top > ref2Bottom ) {
                    // Reverse selection order.
                    ref2IsUsed = true;
                    caretPosition = 1;
                } else if (ref1SpaceAboveForDialog > preferredHeight) {
                    // Place the dialog above the first element.
                    caretPosition = 2;
                    ref2IsUsed = false;
                } else if (ref2SpaceBelowForDialog > preferredHeight + adjustedOffsetSize) {
                    // Place below the last element.
                    caretPosition = 1;
                    ref2IsUsed = true;
                } else {
                    // Place against the content edge otherwise.
                    centerDialog = true;
                    ref2IsUsed = true;
                    caretPosition = 1;
                }
            } else {
                startsAbove = false;

                // Reverse order when more space is above: attach above ref1.
                if ( !isHPaginated && ref1Top > ref2Bottom ) {
                    // Reverse selection order.
                    caretPosition = 2;
                    ref2IsUsed = false;
                } else if ( ref2SpaceBelowForDialog > preferredHeight + adjustedOffsetSize ) {
                    // Place below the selection
                    caretPosition = 1;
                    ref2IsUsed = true;
                } else if ( ref1SpaceAboveForDialog > preferredHeight + adjustedOffsetSize ) {
                    // Place above the selection
                    caretPosition = 2;
                    ref2IsUsed = false;
                } else {
                    // Place against the content edge otherwise.
                    centerDialog = true;
                    ref2IsUsed = true;
                    caretPosition = 2;
                }
            }
        } else {
            // Outside selection mode, startsAbove only records which side has more room. Placement
            // prefers above, then below, then the fallbacks.
            startsAbove = ref1SpaceAboveForDialog < ref2SpaceBelowForDialog;

            // Placing above needs only preferredHeight of room. Placing below also needs the
            // handle offset.
            if (ref1SpaceAboveForDialog > preferredHeight) {
                // Place above the selection.
                caretPosition = 2;
                ref2IsUsed = false;
            } else if (ref2SpaceBelowForDialog > preferredHeight + adjustedOffsetSize) {
                // Place below the last element.
                caretPosition = 1;
                ref2IsUsed = true;
            } else if (firstElement.getStartPosition().equals(lastElement.getStartPosition())) {
                // When both ends start at the same position (a one-element selection), the dialog
                // is placed against the content bottom.
                caretPosition = 1;
                centerDialog = true;
            } else {
                ref2IsUsed = true;
                // Neither side fits: attach to ref2. The caret sits above when the end is visible
                // and below otherwise.
                caretPosition = endIsVisible ? 2 : 1;
            }
        }

        // elementForDialog is updated to the reference the dialog actually attaches to, so later
        // refreshes keep the same anchor.
        elementForDialog = ref2IsUsed ? ref2 : ref1;

        int yCoord;
        double xCaretReference;

        // y for caret 1: the chosen bottom plus contentTop, or contentBottom - height - padding
        // when placed against the edge. For caret 2: the chosen top - height + contentTop. For
        // example, a top of 130, height 80 and contentTop 60 give 110.
        if ( caretPosition == 1 ) {
            // Below the selection, or at the bottom of the content.
            yCoord = centerDialog ? contentBottom - dialogHeight - padding :
                    (ref2IsUsed ? ref2Bottom : ref1Bottom) + contentTop;
            xCaretReference = ref2IsUsed ? ref2EndRect.getCenterX() : ref1EndRect.getCenterX();
        } else {
            // Above the selection.
            yCoord = centerDialog ? ref2Top - dialogHeight + contentTop :
                    (ref2IsUsed ? ref2Top : ref1Top) - dialogHeight + contentTop;
            xCaretReference = ref2IsUsed ? ref2StartRect.getCenterX() : ref1StartRect.getCenterX();
        }

        setCaretPosition( caretPosition );
        // This first offset is used only as the dialog x. The caret's horizontal offset is
        // computed again below from xCaretReference.
        int caretOffset = computeCaretOffset( ref2IsUsed ? ref2EndRect : ref1StartRect );

        Rectangle canvasDialogBounds = new Rectangle( caretOffset, yCoord, dialogWidth, dialogHeight);

        // Are we in selection mode?
        if ( isSelectionModeActive ) {
            // Intersect with the card dialog area.
            Rectangle intersection = computeDialogBounds(startsAbove).intersection(canvasDialogBounds);

            // If there's an intersection, swap edges.
            if (intersection.height > 0) {
                // The card dialog can sit in one of two places. If the command dialog overlaps one
                // of them, the other is tried, and whichever overlap is shorter wins. startsAbove
                // flips to match the winner, so the return value tells the card dialog where to
                // go.
                Rectangle secondIntersection = computeDialogBounds(!startsAbove).intersection(canvasDialogBounds);

                if (secondIntersection.height < intersection.height) {
                    startsAbove = !startsAbove;
                    intersection = secondIntersection;
                }

                // Move the canvas dialog bounds out of the intersection.
                if ( startsAbove ) {
                    // Shift the command dialog by the overlap height. Upward when startsAbove,
                    // downward otherwise. An overlap of 40 px moves y by 40.
                    canvasDialogBounds.y -= intersection.height;
                } else {
                    canvasDialogBounds.y += intersection.height;
                }
            }
        }

        setCaretPosition( caretPosition );
        this.setDialogBounds( canvasDialogBounds );
        // The caret is centred on the reference rect relative to the dialog's left edge. With a
        // reference of 200, caret width 30 and dialog x 120, the offset is 200 - 15 - 120 = 65.
        // Negative results are clamped to 0.
        caretOffset = (int) ( xCaretReference - ( 0.5 * getCaretWidth() ) -
                canvasDialogBounds.x );

        // Sanity check: make sure we are not off the left hand edge.
        if ( caretOffset < 0 )
        {
            caretOffset = 0;
        }

        // The zoom x offset is removed last, after the clamp, so the final value can still go
        // negative under zoom.
        setCaretHorizontalOffset(caretOffset - offsetX);
        getCommandBar().setBorder(null);
        getCommandBar().setButtonLayout(1);

        return startsAbove;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.amazon.ebook.booklet.reader.impl.ui.ReaderCaretDialog
     *      #visibleChanged(boolean)
     */
    @Override
    public void visibleChanged( final boolean visible )
    {
        if ( visible == true )
        {
            if (isShowing())
            {
                JFrame frame = getFrame();
                frame.setBounds(getDialogBounds());
                frame.repaint();
            }
            else
            {
                String localAppId = ((BookletContext) readerSdk.getBookletContext()).getName();
                setAppId(localAppId);
                if (!deferRefresh)
                {
                    postDialog();
                }
                if ( isSelectionModeActive() )
                {
                    smartCardDialog.refreshCurrentCard();
                }
            }
        }
        else
        {
            // Hiding triggers a refresh with no more menu and no specific card.
            refreshSelection( false, null );
        }
    }

    /**
     * Get the ReaderActions for the SelectionMode.
     *
     * @return The list of actions for the SelectionDialog.
     */
    public List<ReaderAction> getSelectionActions()
    {
        final List<ReaderAction> list = new ArrayList<ReaderAction>();
        final List<SelectionDialogActionProvider> providerList =
                            readerSdk.getRegistry().getSelectionDialogActionProviders();

        for (int i = 0; i < providerList.size(); i++)
        {
            list.addAll(providerList.get(i).getActions());
        }

        // Actions from all providers are merged and ordered by ReaderAction's natural order.
        Collections.sort( list );
        return list;
    }

    /**
     * Frame parameters with the "S" flash on show and on hide.
     */
    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters()
    {
        KindleFrameFactory.WindowParameters params = super.createFrameParameters();
        params.setFlashOnShow( "S" );
        params.setFlashOnHide( "S" );

        return params;
    }


    public void refreshDialog()
    {
        refreshSelection( false, null );
    }

    /**
     * Return true if the title bar is enabled; false otherwise.
     */
    @Override
    public boolean hasTitleBar() {
        return titleBarEnabled;
    }

    /**
     * Return the size of the dialog.
     * @return A Dimension object, with the size.
     */
    abstract public Dimension getDialogSize();

    public void refreshWithCard( SelectionDialogCard card ) {
        this.refreshSelection( false, card );
    }

    /**
     * This method is called when the user selects a different selection,
     * OR when an action has been performed which needs to update the content.
     *
     * @param showMoreMenu A flag setting whether we should keep the more
     * menu button.
     */
    protected void refreshSelection( final boolean showMoreMenu, SelectionDialogCard card )
    {
        // Get the book navigator.
        final BookNavigator navigator = readerSdk.getBookNavigator();

        // If there is no selection, do nothing.
        final Element start = navigator.getSelectionStart();
        final Element end = navigator.getSelectionEnd();

        if (start == null && end == null)
        {
            LOG.info( "Attempted to refresh SelectionDialog with no selection." );
            return;
        }

        // Keep track of the first element that triggered the dialog.
        if ( elementForDialog != null )
        {
            // The anchor is clamped to the selection. Before the start it becomes the start; after
            // the end it becomes the end; strictly inside it also becomes the end. It is kept only
            // when it equals start or end.
            final int v1 = elementForDialog.compareTo( start );
            final int v2 = elementForDialog.compareTo( end );

            if ( v1 < 0 )
            {
                elementForDialog = start;
            }
            else if ( v2 > 0 )
            {
                elementForDialog = end;
            }
            else  if ( (v1 != 0) && (v2 != 0) )
            {
                elementForDialog = end;
            }
        }
        else
        {
            elementForDialog = end;
        }

        // Reset the title bar state.
        titleBarEnabled = false;

        this.showMoreMenu = showMoreMenu;
        updateProviders( true );
        updateCards( null );

        boolean hasCommands = updateCommandBar();

        // With no enabled commands and no title bar, the dialog is dismissed if showing, and
        // nothing is repositioned.
        if ( !hasCommands && !titleBarEnabled )
        {
            if ( isShowing() )
            {
                dismissSelectionDialog( true );
            }
            return;
        }

        setCommandBarPosition( (hasCommands && card==null) ?
                2 : -1 );
        // The handle offset is applied only when the content panel reports a highlightable
        // selection.
        positionDialog( ((ContentPanel) readerSdk.getViewManager().getContentPanel()).hasHighlightableSelection());

        if (isShowing())
        {
            // Update the frame bounds.
            getFrame().setBounds(getDialogBounds());
            getFrame().repaint();
        }
        else
        {
            String localAppId = ((BookletContext) readerSdk.getBookletContext()).getName();
            setAppId(localAppId);
            postDialog();
        }
    }

    /**
     * Update all the providers.
     *
     * @param includeSelectionProvider Whether to include the card
     * providers in the list.
     */
    protected void updateProviders(final boolean includeSelectionProvider)
    {
        // Combined into a set so a provider registered as both action and card provider is updated
        // once.
        final Set<Provider> refreshSet = new HashSet<Provider>(
                readerSdk.getRegistry().getSelectionDialogActionProviders());

        boolean refreshCards = includeSelectionProvider;
        if ( refreshCards )
        {
            refreshSet.addAll(readerSdk.getRegistry().getSelectionDialogCardProviders());
        }

        for (Provider provider : refreshSet)
        {
            Profiler prof = new Profiler("SelectionDialogImpl_updateProviders", Profiler.DEFAULT_LOGGER);

            provider.update();

            prof.dump(provider.toString());
        }
    }

    abstract public int computeCaretOffset( Rectangle r );

    public int getCaretHeight()
    {
        final ResourceBundle res = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.resources.ReaderResources" );
        return ((Integer) res.getObject( "select.caret.height" )).intValue();
    }

    private void applyAccessibility(final ReaderAction rab, final JButton jb )
    {
        final AccessibilityData aData = (AccessibilityData) rab.getValue( "accessibility_property" );
        // Actions without accessibility data leave the button unchanged.
        if ( aData == null )
        {
            return;
        }

        if ( aData.isSupported() != true )
        {
            AccessibleUtils.addClientAccessDataMap( jb,
                    AccessibleUtils.getUnSupportedAccessDataMap() );
        }

        if ( StringUtil.isNotEmpty( aData.getLabel() ) )
        {
            AccessibleUtils.addAccessDataEntry( jb, "aria-label", aData.getLabel() );
        }
    }

    abstract int getMaxButtonCount();

    /**
     * Return the more menu dialog, creating it if needed.
     *
     * @return The more menu dialog
     */
    protected MoreMenuDialog getMoreMenu()
    {
        // Created lazily on first use and reused afterwards.
        if (moreMenuDialog == null)
        {
            moreMenuDialog = new MoreMenuDialog(readerSdk);
        }
        return moreMenuDialog;
    }

    /**
     * Update the command bar with the commands that the user can perform
     * with the selection.
     *
     * @return {@code true} if any of the added commands is enabled;
     * {@code false} otherwise.
     */
    protected boolean updateCommandBar()
    {
        final ResourceBundle res = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.resources.ReaderResources" );

        final CommandBar commandBar = getCommandBar();
        commandBar.removeAll();

        final List commandBarActions = getSelectionActions();
        boolean anyEnabled = false;
        prepareCommandBar();

        // prepareCommandBar has already run, so an empty action list leaves a cleared, prepared
        // bar and reports no commands.
        if ( commandBarActions.isEmpty() )
            return false;

        // Without a title bar, the command bar has no top separator.
        if ( !titleBarEnabled )
        {
            commandBar.setUseTopSeparator( false );
        }

        // Do not allow more actions in the bar than the maximum button count.
        final int numberOfActions = Math.min( getMaxButtonCount(), commandBarActions.size() );

        final Book book = readerSdk.getBook();
        final boolean sample = book != null && book.getMetadata() != null &&
                book.getMetadata().isSample();

        for ( int i = 0; i < numberOfActions; ++i )
        {
            final ReaderAction action = (ReaderAction) commandBarActions.get( i );

            final JButton button = commandBar.add( action );
            applyAccessibility(action, button);

            if ( action.hasStateIcons() )
            {
                ImageIcon performingImage = (ImageIcon) action.getValue( "action_performing_icon" );
                if ( performingImage != null )
                {
                    button.setPressedIcon( performingImage );
                }
                ImageIcon disabledImage = (ImageIcon) action.getValue( "disabled_image_icon" );
                if ( disabledImage != null )
                {
                    button.setDisabledIcon( disabledImage );
                }
            }

            if ( sample )
            {
                button.setEnabled( false );
            }
            // The result uses the action's own enabled state. Buttons disabled for sample books
            // still count.
            anyEnabled |= action.isEnabled();
        }

        // The remaining actions go into the more menu.
        commandBarActions.subList( 0, numberOfActions ).clear();
        // Actions beyond the button limit, the card actions and any pending action go into the
        // more menu. With 5 actions and a limit of 3, 3 become buttons and 2 go into the menu. The
        // list is a fresh copy from getSelectionActions, so clearing its prefix affects nothing
        // else.
        commandBarActions.addAll( extraActions );
        if ( pendingAction != null )
        {
            // The pending action is used once and then cleared.
            commandBarActions.add( pendingAction );
            pendingAction = null;
        }

        Collections.sort(commandBarActions);
        getMoreMenu().setActions(commandBarActions);

        final ReaderAction action = getMoreMenu().getMoreAction();
        // The more action's state counts even when its button is not added.
        anyEnabled |= action.isEnabled();

        if (showMoreMenu)
        {
            // Add the more menu button
            final JButton button = commandBar.add(action);
            applyAccessibility( action, button );

            if (action.hasStateIcons())
            {
                ImageIcon performingImage = (ImageIcon) action.getValue("action_performing_icon");
                if (performingImage != null)
                {
                    button.setPressedIcon(performingImage);
                }
                ImageIcon disabledImage = (ImageIcon) action.getValue("disabled_image_icon");
                if (disabledImage != null)
                {
                    button.setDisabledIcon(disabledImage);
                }
            }

            if ( sample )
            {
                button.setEnabled( false );
            }
            // With the more button present, the top separator follows the title bar state.
            commandBar.setUseTopSeparator( titleBarEnabled );
        }

        commandBar.validate();
        commandBar.repaint();
        return  anyEnabled;
    }

    abstract void prepareCommandBar();

    private void createActions(List<SelectionDialogCard> allCards )
    {
        for ( final SelectionDialogCard card : allCards )
        {
            // Only cards that are not collapsed become more-menu actions. An action's priority
            // comes from its card, and it is enabled only while the card is active.
            if (!card.isCollapsed())
            {
                String mLabel = card.getTitle();


                ReaderAction readerAction = new ReaderAction(mLabel) {
                    public int getType() {
                        return 2;
                    }

                    public int getPriority() {
                        return card.getPriority();
                    }

                    public void actionPerformed(final ActionEvent e) {
                        // Get the book navigator.
                        final BookNavigator navigator = readerSdk.getBookNavigator();

                        final Element start = navigator.getSelectionStart();
                        final Element end = navigator.getSelectionEnd();

                        // Keep track of the first element that triggered the dialog.
                        if (elementForDialog != null) {
                            // Same clamping as in refreshSelection, done when the action fires,
                            // because the selection may have changed since the action was built.
                            final int v1 = elementForDialog.compareTo( start );
                            final int v2 = elementForDialog.compareTo( end );

                            if ( v1 < 0 )
                            {
                                elementForDialog = start;
                            }
                            else if ( v2 > 0 )
                            {
                                elementForDialog = end;
                            }
                            else  if ( (v1 != 0) && (v2 != 0) )
                            {
                                elementForDialog = end;
                            }
                        }
                        else {
                            elementForDialog = end;
                        }

                        // Positioned without the handle offset. The returned flag tells the card
                        // dialog which side to open on.
                        smartCardDialog.showSingleCard( card, positionDialog(false) );

                        metricsPublisher.onCardActionPerformed(card.getTitle());
                    }

                    public boolean isEnabled() {
                        return card.isActive();
                    }
                };

                // Publish the test ID if present.
                if(card.getTestId() != null) {
                    // The card's test ID is copied only when present. The accessibility data is
                    // always set, even if null, and applyAccessibility then skips it.
                    readerAction.putValue("lab126TestID",
                            card.getTestId());
                }

                readerAction.putValue("accessibility_property", card.getAccessibilityData());

                extraActions.add(readerAction);
            }
        }
    }

    private void updateCards( final SelectionDialogCard allOthers )
    {
        clearContent();

        final List providerList = readerSdk.getRegistry().getSelectionDialogCardProviders();
        final List<SelectionDialogCard> allCards = new ArrayList<SelectionDialogCard>();

        for (int i = 0; i < providerList.size(); i++)
        {
            final SelectionDialogCard card =
                    ((SelectionDialogCardProvider) providerList.get(i)).getCard();

            if ( card != null )
            {
                card.setSelected( false );
                allCards.add( card );
            }
        }

        Collections.sort( allCards);
        Map<String, String> props = null;
        List<SelectionDialogCard> customCards = new ArrayList<SelectionDialogCard>();

        if (allOthers == null && !allCards.isEmpty()) {

            // Window parameters come from the first card after sorting.
            props = allCards.get( 0 ).getWindowParameters();
        }
        if (props != null) {
            final JFrame frame = getFrame();
            for (Map.Entry<String, String> next : props.entrySet()) {
                KindleFrameFactory.setWindowParameter(frame, next.getKey(), next.getValue());
            }
        }

        // The card-count threshold defaults to 1 unless a UX flavor override supplies an Integer.
        Integer tmp = UXFlavorUtils.getOverride(
                "AbstractSelectionDialogImpl::showSmartCardMinimumSize").
                map(o -> (Integer)o).orElse(1);
        final int showSmartCardMinimumSize = tmp.intValue();

        // At or below the threshold, and only when the more menu is shown, no card dialog is used.
        // The first card after sorting is dropped, and the rest become more-menu actions. Above
        // the threshold, cards go to the card dialog in selection mode and become actions
        // otherwise.
        if ((allCards.size() <= showSmartCardMinimumSize) ||
                 allOthers != null) {
            if ( showMoreMenu && !allCards.isEmpty() ) {
                // Keep all cards but the highest ranking one as actions.
                allCards.subList(0, 1).clear();
                createActions( allCards );
            }
        }
        else {
            if ( isSelectionModeActive() )
            {
                smartCardDialog.setCards( allCards );
            }
            else
            {
                createActions( allCards );
            }

            setTitleBarEnabled( false );
        }
    }

    private void clearContent() {
        getContentPane().removeAll();
        extraActions.clear();
    }

    /**
     * This method is called whenever the selection dialog needs to go away.
     *
     * @param notifyReader Notify reader on close.
     */
    @Override
    public void dismissSelectionDialog( final boolean notifyReader )
    {
        // The flag must be set before getCloseAction is called, because that method picks its
        // variant from the flag. It is restored to true afterwards.
        closeNotifiesReader = notifyReader;
        getCloseAction().actionPerformed( null );

        if ( readerSdk.getViewManager().getContentPanel() instanceof ContentPanel )
        {
            ((ContentPanel) readerSdk.getViewManager().getContentPanel()).dismissAllDialogs(notifyReader);
        }

        closeNotifiesReader = true;
        elementForDialog = null;
    }


    public void onBookClosed(final Book book, final boolean notifyReader)
    {
        // Clearing the anchor makes the next refresh fall back to the selection end.
        elementForDialog = null;
    }

    @Override
    public Action getCloseAction() {
        Action ca;
        // A new action is built on each call. The notifying variant also tells the view manager
        // the selection dialog closed.
        if ( closeNotifiesReader ) {
            ca = new CloseAction(this) {
                @Override
                public void actionPerformed( final ActionEvent e ) {
                    super.actionPerformed(e);
                    readerSdk.getViewManager().onSelectionDialogClosed(true);
                }
            };
        }
        else {
            ca = super.getCloseAction();
        }
        ca.putValue("lab126TestID", "Close_Action");
        return ca;
    }

    @Override
    public boolean isShowing() {
        // The card dialog counts as showing the dialog. Callers that reposition or post treat
        // either window being visible as shown.
        return super.isShowing() || (smartCardDialog != null && smartCardDialog.isShowing());
    }

    /**
     * Utility method to return caret width from the caret border in caret dialog.
     */
    public int getCaretWidth() {
        final Border border = getBorder();
        if(border instanceof RoundBorderWithCaret) {
            return ((RoundBorderWithCaret)border).getCaretWidth();
        }
        // Borders without a caret report width 0, so the caret offset then centres on the
        // reference point itself.
        return 0;
    }

    /**
     * @see com.amazon.ebook.booklet.reader.impl.ui.
     * BackFromSearchDialog#navigateBack()
     */
    @Override
    public void navigateBack()
    {
        // Restore the dialog location
        visibleChanged( true );
    }

    /**
     * Return {@code true} if a Smart Card Dialog exists and has cards.
     *
     * @return {@code true} indicates that Smart Card Dialog exist.
     */
    @Override
    public boolean hasSmartCards()
    {
        return (smartCardDialog != null && smartCardDialog.hasCards());
    }

    /**
     * Get the card metrics collector.
     *
     * @return The smart lookup metrics collector.
     */
    @Override
    public SmartLookupMetricsCollector getMetricsCollector()
    {
        return smartLookupMetrics;
    }

    @Override
    public void hideDialog() {
        // Dismissal metrics are published only when the dialog is hideable.
        if(isHideable) {
            metricsPublisher.onDialogDismissed();
        }
        super.hideDialog();
    }

    /**
     * {@inheritDoc}
     *
     * @see com.amazon.ebook.booklet.reader.impl.ui.ReaderCaretDialog#closeDialog()
     */
    @Override
    public void closeDialog() {
        final List shownCardsIds = new ArrayList();

        // Card close and shown-ID collection happen only while showing. Otherwise an empty list is
        // posted, which is only logged.
        if (isShowing()) {

            metricsPublisher.onDialogDismissed();

            final List providerList = readerSdk.getRegistry().getSelectionDialogCardProviders();

            if (providerList != null && !providerList.isEmpty()) {
                for (int i = 0; i < providerList.size(); i++) {
                    final SelectionDialogCard card = ((SelectionDialogCardProvider) providerList.get(i))
                            .getCard();

                    if (card != null) {
                        card.closeDialog();
                        if (card.wasShown()) {
                            final String id = card.getId();
                            shownCardsIds.add(id);
                        }
                    }
                }
            }
        }

        // Dismiss the card dialog.
        smartCardDialog.dismiss();

        super.closeDialog();

        // The cards-shown event is posted after the dialog is closed. The HashSet passed on drops
        // duplicate card IDs.
        postCardsShownEvent( shownCardsIds );
    }

    /**
     * Get the SmartCardDialog instance.
     *
     * @return The SmartCardDialog instance.
     */
    public KDialog getSmartCardDialog()
    {
        return smartCardDialog;
    }

    /**
     * Post all Selection Dialog Card Shown events, w/ one shared timing profiler.
     *
     * @param cards being displayed.
     */
    private void postCardsShownEvent( final List cards )
    {

        // Posting Event
        if (cards != null && !cards.isEmpty()) {

            // Profile posting the event.
            final Profiler profSelectCard = new Profiler("PostSelectionCardsShownEvent", LOG);
            final BookNavigator navigator = readerSdk.getBookNavigator();

            // The event needs both selection ends; if either is missing it is logged and skipped.
            if(navigator.getSelectionStart() == null || navigator.getSelectionEnd() == null) {
                LOG.error("One of the selection elements is null -- not posting event");
            }
            else {
                readerSdk.getEventManager().postSelectionCardsShownEvent(
                    new HashSet(cards), navigator.getSelectionStart(), navigator.getSelectionEnd());

                profSelectCard.dump();
            }
        }
        else {
            LOG.info("Not posting selection dialog cards " +
                "shown event since none have been shown");
        }
    }

    @Override
    public SelectionMetricsPublisher getSelectionMetricsPublisher() {
        return metricsPublisher;
    }

    @Override
    public void bookClosed(Book book, boolean notUsed) {
        // The book is cast to Book; any other IBook implementation throws ClassCastException.
        onBookClosed(book, notUsed);
    }

    protected void setSelectionVisible(final boolean offSetPositionCaret) { positionDialog(offSetPositionCaret); }
    public boolean addElement(final Element element, final boolean show) { return selectElement(element, show); }
    public boolean addElement(final Element element, final boolean show, final boolean immediately) { return showElement(element, show, immediately); }
    public boolean showElement(final Element element, final boolean deferRefresh, final boolean offSetPositionCaret) { return selectElement(element, deferRefresh, offSetPositionCaret); }

    /** The dialog itself hosts the selection content. */
    public KDialog getDialog() {
        return this;
    }

    // ---- SelectionDialog members ----

    /** Whether the dialog collects smart-lookup metrics. */
    private boolean collectingMetrics = true;

    /** Whether the dialog closes itself once an action ran. */
    private boolean autoDismiss;

    public void setCollectingMetrics(final boolean enabled) {
        this.collectingMetrics = enabled;
    }

    public boolean isCollectingMetrics() {
        return collectingMetrics;
    }

    public void setAutoDismiss(final boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Closes the dialog (and its card dialog). */
    public void close() {
        closeDialog();
    }

    /** Open means the dialog or its card dialog is showing. */
    public boolean isOpen() {
        return isShowing();
    }

    /** A dialog that is not showing counts as dismissed. */
    public boolean isDismissed() {
        return !isShowing();
    }
}
