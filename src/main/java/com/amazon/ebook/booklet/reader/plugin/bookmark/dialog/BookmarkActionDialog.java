/*
 * Builds and shows the popup that lists the open book's bookmarks, with a cell for adding one at
 * the top when the page shown has none. For books that pass the type check, a reading scrubber is
 * attached; while the dialog exists, the controller takes its preview viewport as the current
 * viewport. Each showDialog call rebuilds the content, sizes it from resource-bundle metrics, and
 * either resizes the frame already showing or posts it and opens a reading-streams scope. Closing
 * reverses this: it restores panels, ends the scope, locks rendering until the next render
 * completes, and has the controller drop its reference so the next request builds a fresh dialog.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.dialog;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderCaretDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.BookmarkWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.PreviewFactory;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BookmarkActionDialog extends ReaderCaretDialog implements MultipleAccessibilityWidgetData
{
    /**
     * Started when the dialog is first posted and ended on close only if the dialog is showing, so
     * each visible session opens and closes the scope once.
     */
    private final String scopeName = ScopeBuilder.build(new String[]{
            ReadingStreamsIdentifiers.READER,
            "Bookmarks"});
    private final BookmarkController controller;
    /**
     * Reused across showDialog calls and emptied at the start of each; it holds the add cell only
     * when the page shown has no bookmark.
     */
    private final JPanel cellPanel = new JPanel(new BorderLayout());
    /**
     * Set only when showDialog finds no bookmark on the page; getWidgetNames treats null as "no
     * add cell".
     */
    private BookmarkListCell addCell = null;
    private final BookmarkListPanel listPanel;
    /**
     * Stays null when the book fails the canScrub test, so every use below checks it first.
     */
    private ReadingScrubberUI scrubber = null;

    private final PreviewWindowListener previewWindowListener;


    private static final String BUNDLE_NAME =
        "com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources"; //$NON-NLS-1$
    /**
     * Shared by the scrubber and the frame parameters as both the window pair id and the top
     * z-layer name.
     */
    private static final String PAIR_ID_KEY = "READER.BOOKMARK.PAIRID";
    /**
     * Hold time passed to holdScreenUpdates; showDialog releases the hold itself once the rebuild
     * is done.
     */
    private static final int FLUSH_DELAY_MS = 1000;

    public BookmarkActionDialog(BookmarkController controller)
    {
        super(((BookletContext)controller.getSdk().getContext()).getName(), false);
        this.controller = controller;

        Book book = this.controller.getSdk().getBook();
        // Scrubbing needs a book whose type is not 3 and which, when its type is 1, does not have
        // document type 2. For example, type 1 with document type 2 gives false, while type 1 with
        // document type 5 gives true.
        boolean canScrub = (book != null && (book.getType() != 3 &&
                ( book.getType() != 1 ||
                  (book.getType() == 1 && book.getMetadata().getDocumentType() != 2 ))));
        if (canScrub) {
            this.scrubber = new ReadingScrubberUI(this.controller.getSdk(), PAIR_ID_KEY, PreviewFactory.PreviewType.BOOKMARK);
            this.scrubber.setParentDialog(this);
        }
        
        // The list panel receives the scrubber even when it is null, together with its own fresh
        // close action.
        this.listPanel = new BookmarkListPanel(this.controller, getCloseAction(), this.scrubber);
        this.listPanel.setName("Bookmark_List_Panel");
        if (this.scrubber != null) {
            // Keeps the list selection in step with the scrubber: each scrubber change event calls
            // updateSelection on the list.
            CellXORListener cellXORListener = new CellXORListener(this.listPanel);
            this.scrubber.addChangeListener(cellXORListener);
        }
        setModality("dismissible");
        
        setCommandBarPosition(-1);

        // initUI reads listPanel and scrubber, so it must run after both are assigned.
        initUI();
        previewWindowListener = new PreviewWindowListener(this.controller.getSdk());
        this.setName("Bookmark_Action_Dialog");
    }


    private void initUI()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

        getContentPane().setLayout(new BorderLayout());
        setAutoCenteredEnabled(false);

        if (this.scrubber != null) {
            this.scrubber.getPreviewDialog().getFrame().addWindowListener(previewWindowListener);
            this.scrubber.init();
        }
        // The cell panel is one row tall and as wide as the list panel, so the add cell lines up
        // with the list rows.
        int rowHeight = (Integer) bundle.getObject("bookmark.button.height");
        this.cellPanel.setPreferredSize( new Dimension( this.listPanel.getPreferredWidth(), rowHeight ) );
 
    }

    public ReadingScrubberUI getScrubber() {
        return scrubber;
    }
    
    /**
     * Rebuilds the whole content for the page shown; postDialog passes -1, and the value is handed
     * on to the create cell and to the list activation.
     */
    public void showDialog(int page)
    {
        // Screen updates stay held while the content is torn down and rebuilt, and are released
        // only at the end of this method.
        FrameworkUtil.holdScreenUpdates(this.controller.getSdk(), FLUSH_DELAY_MS);
        // In overlay mode the reading panels are hidden while the dialog is up; closeDialog
        // restores them.
        if(this.controller.getSdk().getDeviceState().isOverlayMode()){
            this.controller.getSdk().getReadingView().getPanelManager().hidePanels();
        }
    
        getContentPane().removeAll();
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
    
        // Whether the page already has a bookmark decides whether the add cell is shown and how
        // many list rows fit.
        Bookmark existingBookmark = controller.findBookmarkAtViewport();
        // Add a bookmark cell, if there isn't an existing bookmark
        this.cellPanel.removeAll();
        if (existingBookmark == null)
        {
            // The new bookmark goes at the scrubber's selected position when there is one;
            // otherwise it uses the controller's current position.
            Position pos = (this.scrubber == null) ? null : this.scrubber.getSelectedPosition();
            this.addCell = new BookmarkListCreateCell(this.controller,
                    pos==null? this.controller.getCurrentPosition() : pos,
                    this.controller.getBookmarkUI().getAddCellIcon(),
                    this.controller.getBookmarkUI().getAddCellXorIcon(), getCloseAction(),
                    ((Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets")).right,
                    page
                    );
            this.cellPanel.add(this.addCell);
            this.cellPanel.setBorder(null);
            // With the add cell shown, the list gets the bundle's maximum row count.
            this.listPanel.setMaxRows((Integer) bundle.getObject("bookmark.dialog.listpanel.row.max"));
        } else {
            // Without the add cell, the list takes that row's place. For example, a bundle maximum
            // of 4 gives the list 5 rows.
            this.listPanel.setMaxRows(((Integer) bundle.getObject("bookmark.dialog.listpanel.row.max")).intValue() + 1);
        }
        this.listPanel.updateAndShow(page);
        // Bounds are computed after updateAndShow because the height depends on the list's visible
        // row count.
        setDialogBounds(computeDialogBounds(existingBookmark == null));
        int horizontalOffset = 0;
        if (ReaderUtils.isRightToLeft(controller.getSdk())){
            horizontalOffset = (Integer) bundle
                    .getObject("bookmark.dialog.caret.horizontalOffset.RTL");
        } else {
            // For left-to-right layouts the caret offset is measured from the left edge. For
            // example, a width of 400 and an LTR offset of 40 place it at 360.
            horizontalOffset = this.listPanel.getPreferredWidth()
                    - (Integer) bundle
                            .getObject("bookmark.dialog.caret.horizontalOffset.LTR");
        }
        setCaretHorizontalOffset(horizontalOffset);
    
        // When bookmarks exist, the add cell (if any) sits above the list with a bottom separator.
        // With no bookmarks and no existing bookmark, only the add cell is shown and the scrubber
        // is collapsed.
        if (this.listPanel.getBookmarkCount() > 0)
        {
            this.cellPanel.setBorder(
                    new MatteBorder(
                            0,
                            0,
                            (Integer) bundle
                                    .getObject("bookmark.dialog.separator.thickness"),
                            0,
                            getForeground()));
            if (existingBookmark==null){
                getContentPane().add(this.cellPanel, BorderLayout.NORTH);
            }
            getContentPane().add(this.listPanel, BorderLayout.CENTER);
        }
        else if (existingBookmark==null)
        {
            getContentPane().add(this.cellPanel, BorderLayout.CENTER);
            if(this.scrubber != null && this.scrubber.isExpanded()){
                this.scrubber.setExpanded(false);
            }
        }

        // An already showing frame is only resized and repainted. Otherwise the scope is started
        // before the dialog is posted, so closeDialog's endScope matches it.
        if(isShowing()){
            getFrame().setBounds(getDialogBounds());
            getFrame().repaint();
        }else{
            ReadingStreams.startScope(this.scopeName);
            super.postDialog(((BookletContext)controller.getSdk().getContext()).getName());
        }
        // Activation runs after layout and posting, so the selected cell belongs to the list just
        // shown.
        refreshListPanel(page);
        FrameworkUtil.releaseScreenUpdates(controller.getSdk());
    }

    /**
     * Pop up the Bookmark Action Dialog box
     */
    public void postDialog(){
        showDialog(-1);
    }
    
    /** Reloads the list (a deleted bookmark's cell goes) and selects the cell at the index. */
    public void refreshList(int page)
    {
        this.listPanel.updateAndShow(page);
        refreshListPanel(page);
    }

    public void refreshListPanel(int page)
    {
        this.listPanel.activateCell(page);
    }

    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters()
    {
        // Pairs this window with the scrubber's windows through the shared key, keeps it
        // dismissible, and lets it take key focus.
        KindleFrameFactory.WindowParameters params = super.createFrameParameters();
        params.setWindowPairId(PAIR_ID_KEY);
        params.setModality("dismissible");
        params.setDisallowsKeyFocus(false);
        params.setWindowZLayerTop(PAIR_ID_KEY);
        params.setFlashOnShow("S");
        params.setFlashOnHide("F");
        params.setFlashOnUpdate("F");
        return params; 
    }

    @Override
    public Action getCloseAction()
    {
        // Each call returns a new action bound to this dialog, so the list panel and the create
        // cell each hold their own.
        return new BookmarkCloseAction();
    }

    private Rectangle computeDialogBounds(boolean includeCreateBookmark)
    {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        Rectangle contentBounds = controller.getSdk().getViewManager().getContentComponent().getBounds();
        // For right-to-left layouts, x is the bundle offset from the left. For left-to-right
        // layouts it is mirrored against the content width. For example, a width of 600, an offset
        // of 20 and a dialog width of 400 give x = 180.
        int x = (Integer) bundle.getObject("bookmark.dialog.right.offset");
        final int width = this.listPanel.getPreferredWidth();
        if (!ReaderUtils.isRightToLeft(controller.getSdk())){
            // For RTL (right to left) language support, we need to show the
            // dialog on left hand side
            x = (int) contentBounds.getWidth() - x - width;
        }
        int y = (Integer) bundle.getObject("bookmark.dialog.top.offset");
        // If the content area is active
        if (this.controller.getSdk().getViewManager().getContentArea().isActive())
        {
            // Put the dialog just below the content area
            y += this.controller.getSdk().getViewManager().getContentComponent().getLocationOnScreen().y;
        }
        final int cellHeight = (Integer) bundle.getObject("bookmark.button.height");
        // Height is the optional add row plus separator, then one row per visible list entry, then
        // the caret. For example, a 60 px row, a 2 px separator, 3 visible rows and a 15 px caret
        // give 62 + 180 + 15 = 257.
        final int height = (includeCreateBookmark ? cellHeight + (Integer) bundle
                .getObject("bookmark.dialog.separator.thickness") : 0)
                + (cellHeight * this.listPanel.getVisibleCount())
                + getCaretHeight();
        return new Rectangle(x, y, width, height);
    }

    @Override
    public void closeDialog()
    {
        if(controller.getSdk().getDeviceState().isOverlayMode()){
            this.controller.getSdk().getReadingView().getPanelManager().restorePanels();
        }

        // The scope is ended only when the dialog is showing, matching the start in showDialog.
        if(this.isShowing()){
            ReadingStreams.endScope(this.scopeName);
        }
        super.closeDialog();

        if (this.scrubber != null) {
            this.scrubber.setExpanded(false);
        }
        
        // Rendering stays locked while the page's bookmark icon is refreshed; the handler added
        // below unlocks it and re-enables event dispatch when rendering next completes.
        this.controller.getSdk().getViewManager().lockRendering();
        this.controller.getBookmarkUI().refreshPage();
        // Once the controller's reference is cleared, its getCurrentViewport falls back to the
        // navigator's viewport, and the next request creates a new dialog.
        this.controller.clearActionDialog();
    
        this.controller.getSdk().getEventDispatcher().addHandler(new RenderingCompleteHandler(){
            public void onRenderingComplete(Viewport viewport)
            {
                controller.getSdk().getViewManager().unlockRendering();
                controller.getSdk().getEventDispatcher().setDispatchEnabled(true);
            } 

            public void onViewportReady(IViewPort viewport){
                onRenderingComplete((Viewport)viewport);
            }
        });
    }

    protected class BookmarkCloseAction extends KDialog.CloseAction
    {
        public BookmarkCloseAction()
        {
            super(BookmarkActionDialog.this);
        }

        @Override
        public void actionPerformed(ActionEvent ev)
        {
            // With a scrubber, closing only detaches the metrics listener and closes the preview,
            // without calling closeDialog here. Without a scrubber, the dialog is closed directly.
            if (BookmarkActionDialog.this.scrubber != null) {
                BookmarkActionDialog.this.scrubber.getPreviewDialog().getFrame().removeWindowListener(previewWindowListener);
                BookmarkActionDialog.this.scrubber.closePreview();
            } else {
                BookmarkActionDialog.this.closeDialog();
            }
        }
    }


    /**
     * Listener for changes to scrubber selection that aligns
     * the bookmark selection to it. 
     */
    public class CellXORListener implements ChangeListener
    {
        private BookmarkListPanel listPanel;
        public CellXORListener(BookmarkListPanel listPanel)
        {
            this.listPanel = listPanel;
        }

        @Override
        public void stateChanged(ChangeEvent event) {
            this.listPanel.updateSelection();
        }
    }
    
    
    /**
     * Records a bookmark-preview metric each time the scrubber's preview window starts closing.
     */
    private class PreviewWindowListener extends WindowAdapter {
        private final ReaderSDK sdk;
        public PreviewWindowListener(ReaderSDK sdk){
            this.sdk = sdk;
        }
        @Override
        public void windowClosing(WindowEvent ev) {
            DeviceMetricsCapture.record(this.sdk, "RdrBookmark", "RdrBookmarkPreview", 1, false);
        }
    }

    /**
     * Lists the dialog and the list panel first. The add cell is listed only if one was created,
     * and its icon only when the icon and its bounds are set and the icon is the UI's add-cell
     * icon.
     */
    public List getWidgetNames() {
        final List list =new ArrayList();
        list.add("Bookmark_Action_Dialog");
        
        list.add(this.listPanel.getName());
        
        if ( this.addCell == null ) {
            return list;
        }
        
        list.add( "Bookmark_Add_Cell" );
        
        if  ( ( this.addCell.getIcon() == null ) || ( this.addCell.getIconBounds() == null ) ) {
            return list;
        }
        
        if  ( this.addCell.getIcon() == this.controller.getBookmarkUI().getAddCellIcon()) {
            list.add( "Bookmark_Add_Icon" );
        }
        
        return list;
    }
    
    public UIWidgetData getWidgetInfo(String targetName)
    {
        return getAccessibilityInfo( targetName );
    }
    
    public AccessibleWidgetData getAccessibilityWidgetInfo(String targetName) {
        return getAccessibilityInfo(targetName);
    }

    
    /**
     * Chooses the data by widget name; any name not matched logs the unknown widget and returns
     * null.
     */
    public AccessibleWidgetData getAccessibilityInfo( String targetName )
    {
        if ( "Bookmark_Action_Dialog".equals( targetName ) ) {
            
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
            
            final ReaderUIWidgetData bookmarkWidgetData = new ReaderUIWidgetData(
                                                                        "Bookmark_Action_Dialog",
                                                                        bundle.getString( "bookmark.dialog.title.aria_label.accessibility" ));
            WidgetUtils.fillComponentData(bookmarkWidgetData,this);
            bookmarkWidgetData.setAccessibility( java.lang.Boolean.TRUE,
                                         "alertdialog",
                                         bundle.getString( "bookmark.dialog.title.aria_label.accessibility" ),
                                         null );
            return bookmarkWidgetData;
        }
        
        if ( "Bookmark_Add_Cell".equals( targetName )) {
        
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        
            // The spoken label is the add-bookmark label, then the bundle's pause string, then the
            // cell's position text.
            StringBuffer ariaLabelString = new StringBuffer(bundle.getString( "bookmark.dialog.add_bookmark.aria_label.accessibility" ));
            ariaLabelString.append(bundle.getString( "bookmark.dialog.pause.accessibility" )).
                                              append(this.addCell.getPositionText()); 
            
            BookmarkWidgetData accessibilityWidgetData = new BookmarkWidgetData(targetName,
                                                                                this.addCell.getPrimaryText(),
                                                                                ariaLabelString.toString(),
                                                                                this.addCell.getSecondaryText());
            accessibilityWidgetData.putData( "Secondary_Text",
                                       this.addCell.getSecondaryText());
            WidgetUtils.fillComponentData(accessibilityWidgetData,this.addCell);
            return accessibilityWidgetData;
        }
        
        if ( targetName.equals( "Bookmark_Add_Icon" ) ) {
            
            ReaderUIWidgetData accessibilityWidgetData = new ReaderUIWidgetData(targetName);
            accessibilityWidgetData.setBounds(this.addCell.getIconBounds());
            
            return accessibilityWidgetData;
        }
        
        if ( "Bookmark_List_Panel".equals( targetName ) ) {
            // The list panel is reported as a scroll pane, with the scrollbar's accessibility data
            // merged in before commit.
            ReaderUIWidgetData listPanelData = WidgetUtils.createWidgetData(targetName, null, this.listPanel);
            listPanelData.setRole( "roleScrollPane" );
            listPanelData.getAccessDataTable().putAll(AccessibleUtils.getScrollbarAccessibilityData(listPanel.getScrollBar()));
            listPanelData.commit();
            
            return listPanelData;
        }
        
        WidgetUtils.logUnknownWidget("Bookmark_Add_Cell or Bookmark_Add_Icon", targetName);
        return null;
    }

    /**
     * Returns true so accessibility lookups also walk this dialog's child components.
     */
    public boolean shouldEnumerateChildren() {
        return true;
    }

}
