/*
 * Shows a dialog for putting the book of a BookMentionsElement on one of three shelves, and sends
 * the choice to GrokService. When the frame is first shown, GetShelfTask fetches the book on a
 * pool thread, and once results arrive updateShelfSelection checks the matching radio button on
 * the event thread; until then every button stays disabled with a loading icon. A user selection
 * starts PutShelfTask, guarded by putInFlight, and a failed put brings back the earlier selection
 * through restoreSelection. selectionEnabled is cleared around programmatic selection changes so
 * they do not start puts. Each task has a 45 second timer that can show an error and close the
 * dialog.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.agui.swing.CellContainer;
import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleCell;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.ChromeUtils;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.GrokUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.MutableLibraryBook;
import com.amazon.kindle.grok.data.ContentRefreshManager;
import com.amazon.kindle.grok.data.GrokDataFetchUtil;
import com.amazon.kindle.grok.tracker.GrokTrackingProvider;
import com.amazon.kindle.grok.util.GrokServerUtil;
import com.amazon.kindle.grok.util.GrokWantToReadRefreshUtil;
import com.amazon.kindle.restricted.grok.GrokCacheManager;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceTransaction;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookShelfByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.Shelf;
import com.amazon.kindle.swing.DetailItemView;
import com.amazon.kindle.swing.area.AreaMap;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * Modal shelf picker that also serves as the GrokTrackingProvider handed along with its own put
 * requests.
 */
public class BMMarkShelfDialog
    extends KDialog
    implements GrokTrackingProvider
{
    private static final Log LOG;
    private static final String KEY_WINDOWID = "MarkShelfDialog";
    /**
     * Used by both task timers; 45 * 1000 = 45000 ms.
     */
    private static final int TIMEOUT_MS = 45 * 1000; // 45 seconds
    
    /**
     * Set by compareAndSet before a PutShelfTask is queued and cleared when its run method
     * returns, so a selection made while it is set is rolled back instead of queuing a second put.
     */
    private final AtomicBoolean putInFlight = new AtomicBoolean();
    /**
     * While false, the item listener only swaps icons and never starts a put; cleared during
     * updateShelfSelection and restoreSelection.
     */
    private final AtomicBoolean selectionEnabled = new AtomicBoolean(true);
    /**
     * Ensures the fetch starts only on the first componentShown, even if the frame is shown again.
     */
    private final AtomicBoolean getStarted = new AtomicBoolean();
    private BookMentionsElement bookMentionsElement;
    /**
     * The button most recently deselected, which restoreSelection reselects when a new choice has
     * to be undone.
     */
    private AbstractButton pendingSelection;
    private ButtonGroup shelfGroup = new ButtonGroup();
    /**
     * Keys are the three Shelf constants and values their radio buttons; filled once in initGUI
     * and walked by updateShelfSelection.
     */
    private Map radioButtonsByShelf = new HashMap();
    private Booklet booklet;
    private String component;
    
    public BMMarkShelfDialog(Booklet booklet, BookMentionsElement bookMentionsElement, String component)
    {
        super(booklet.getName(), "dismissible");
        this.bookMentionsElement = bookMentionsElement;
        this.booklet = booklet;
        this.component = component;
        initGUI();
        
        getFrame().addComponentListener(new ComponentAdapter()
        {
            public void componentShown(ComponentEvent e)
            {
                // compareAndSet lets exactly one showing start the network fetch.
                if (getStarted.compareAndSet(false, true))
                {
                    ThreadPool.getInstance().execute(new GetShelfTask(), "GetLibraryBookShelfByAsin");
                }
            }
        });
    }

    public String getWindowId()
    {
        return KEY_WINDOWID;
    }
    
    /**
     * Builds the item view and the three shelf cells from GrokResources, then sizes the dialog to
     * fit them, so it must run before the frame is shown.
     */
    private void initGUI()
    {
        setTitleBarEnabled(true);

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.GrokResources");
        Insets dialogInsets = getContentPane().getInsets();
        
        String title = bundle.getString("MarkShelfDialog.title.label");
        setTitle(title);
        setCloseIconButtonEnabled(true);
        setCommandBarPosition(-1);

        AreaMap areaMap = Areas.hm(true);
        DetailItemView itemView = new DetailItemView(new BookMentionsItemModel(bookMentionsElement), areaMap);
        itemView.setBorder((Border) bundle.getObject("MarkShelfDialog.DetailItemView.border"));
        itemView.setAlignmentX( ((Float) bundle.getObject("MarkShelfDialog.DetailView.itemViewAlignmentX")).floatValue());

        itemView.setIconBorder((Border) bundle.getObject("MarkShelfDialog.DetailItemView.iconBorder"));

        /*
         * Create panel for the item view
         */
        JPanel itemViewPanel = new JPanel(new GridBagLayout());
        itemViewPanel.add(itemView, (GridBagConstraints) bundle.getObject("MarkShelfDialog.DetailItemView.constraints"));
        itemViewPanel.setAlignmentX( ((Float) bundle.getObject("MarkShelfDialog.DetailItemView.areaAlignmentX")).floatValue());

        /*
         * Create cell container for the menu contents.
         */
        CellContainer menuCellContainer = new CellContainer();
        menuCellContainer.setSeparatorLeftRightMargin(0);
        menuCellContainer.setBottomMargin(((Integer) bundle.getObject("MarkShelfDialog.CellContainer.bottomMargin")).intValue());
        menuCellContainer.setAlignmentX( ((Float) bundle.getObject("MarkShelfDialog.DetailView.menuPanelAlignmentX")).floatValue());
        menuCellContainer.setMaxCellWidth(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width);
        menuCellContainer.setUseTopSeparator(true);
        // Each call also adds a cell to menuCellContainer, so this order is the top-to-bottom
        // order of the shelves.
        radioButtonsByShelf.put(Shelf.lfm, createShelfButton(Shelf.lfm, menuCellContainer));
        radioButtonsByShelf.put(Shelf.lfn, createShelfButton(Shelf.lfn, menuCellContainer));
        radioButtonsByShelf.put(Shelf.lfo, createShelfButton(Shelf.lfo, menuCellContainer));
        // Called after all cells are added, so the container lays out the full list.
        menuCellContainer.triggerUI();
        
        // Create a panel to hold all the views
        JPanel scrollablePanel = new JPanel();
        scrollablePanel.setLayout(new BoxLayout(scrollablePanel, BoxLayout.Y_AXIS));

        scrollablePanel.add(itemViewPanel);
        scrollablePanel.add(menuCellContainer);

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(scrollablePanel, BorderLayout.CENTER);

        // Width comes from the bundle; height is summed from the parts, e.g. a 50 px title bar, a
        // 300 px panel and insets of 10 + 10 give 370.
        Rectangle bounds = getDialogBounds();
        bounds.width = ((Integer) bundle.getObject("MarkShelfDialog.width")).intValue();
        bounds.height = getTitleBarHeight();
        bounds.height += scrollablePanel.getPreferredSize().height;
        bounds.height += dialogInsets.top + dialogInsets.bottom;
        
        setDialogBounds(bounds);
    }
    
    /**
     * Runs on the event thread after the fetch succeeds and checks the button whose shelf matches
     * the cached book, falling back to LibraryBook.hXY when no book is cached.
     */
    private void updateShelfSelection()
    {
        // Clearing the flag first stops the setSelected calls below from firing PutShelfTask
        // through the item listener.
        selectionEnabled.set(false);
        
        Shelf selectedShelf;

        LibraryBook book = getLibraryBook();
        if (book != null)
        {
            selectedShelf = new Shelf(book.bTu());
        }
        else
        {
            selectedShelf = new Shelf(LibraryBook.hXY);
        }
        
        Iterator buttonsIter = radioButtonsByShelf.entrySet().iterator();
        
        while (buttonsIter.hasNext())
        {
            Map.Entry entry = (Map.Entry)buttonsIter.next();
            
            AbstractButton button = (AbstractButton)entry.getValue();
            // Buttons start disabled with a loading icon in createShelfButton; this is where they
            // become usable.
            button.setEnabled(true);
            
            // Exactly the entry whose key satisfies i(selectedShelf) gets the checkmark; every
            // other entry gets the empty icon and is deselected.
            boolean selected = ((Shelf)entry.getKey()).i(selectedShelf);
            button.setIcon(selected ? KindleIconFactory.getCheckmarkIcon() : KindleIconFactory.getEmptyIcon());
            button.setSelected(selected);
        }
        
        selectionEnabled.set(true);
    }
    
    /**
     * Makes one radio button for a shelf, wires its item listener, adds it to shelfGroup and
     * appends its cell to the container.
     */
    private AbstractButton createShelfButton(final Shelf shelf, CellContainer cellContainer)
    {
        final AbstractButton button = KindleSwingUtilities.createRadioButton(null, null, false);
        button.getModel().addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // A SELECTED event from the user starts a put; a DESELECTED event only records the
                // button in pendingSelection so it can be restored.
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    button.setIcon(KindleIconFactory.getCheckmarkIcon());
                    
                    // False during programmatic changes, so only user selections reach the put
                    // logic.
                    if (selectionEnabled.get())
                    {
                        // If another put task is still running, the new choice is reverted at once
                        // instead of being sent.
                        if (putInFlight.compareAndSet(false, true))
                        {
                            // Do job on another thread
                            ThreadPool.getInstance().execute(new PutShelfTask(shelf, button), "PutLibraryBookShelfByAsin");
                        }
                        else
                        {
                            restoreSelection(button);
                        }
                    }
                }
                else
                {
                    button.setIcon(KindleIconFactory.getEmptyIcon());
                    
                    // Kept so restoreSelection can move the selection back to this button if the
                    // put for the new one is refused or fails.
                    pendingSelection = button;
                }

                // Since icon might have changed height, need to refresh the cell.
                if (button.isShowing())
                {
                    // Repaints only when the button is on screen.
                    button.repaint();
                }
            }
            
        });
        
        
        // Picks the label key from which constant the shelf matches: lfm gives the read label, lfn
        // gives currently reading, and any other shelf gives to read.
        String nameKey = !Shelf.lfm.i(shelf) ? (!Shelf.lfn.i(shelf) ? "MarkShelfDialog.to_read.label" : "MarkShelfDialog.currently_reading.label") : "MarkShelfDialog.read.label";
        
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.GrokResources");
        button.setName(nameKey);
        button.setText(bundle.getString(nameKey));
        // The loading icon and disabled state last until updateShelfSelection has the fetched
        // shelf.
        button.setIcon(KindleIconFactory.getLoadingIcon());
        button.setEnabled(false);
        
        // Joining the group makes the three buttons mutually exclusive, which is why
        // restoreSelection must take a button out of it before deselecting it.
        shelfGroup.add(button);

        cellContainer.addCell(new KindleCell(button, (Insets) bundle.getObject("MarkShelfDialog.CellContainer.insets")));
        
        return button;
    }
    
    /**
     * Undoes a selection on the event thread: the button leaves the group, because a ButtonGroup
     * does not let its selected member be set to false, then pendingSelection is reselected and
     * the button rejoins.
     */
    private void restoreSelection(AbstractButton button)
    {
        // Keeps the reselection of pendingButton from starting another put.
        selectionEnabled.set(false);
        
        shelfGroup.remove(button);
        
        AbstractButton pendingButton = pendingSelection;
        button.setSelected(false);
        
        // With no recorded earlier button, the group ends with nothing selected.
        if (pendingButton != null)
        {
            pendingButton.setSelected(true);
            pendingSelection = null;
        }
            
        
        shelfGroup.add(button);
        
        selectionEnabled.set(true);
    }
    
    /**
     * Does nothing when the dialog is no longer showing, so a timeout after the user has closed it
     * shows no error.
     */
    private void showErrorAndClose()
    {
        if (isShowing())
        {
            closeDialog();
            final ResourceBundle grokResources = ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.GrokResources");
            ConfirmationDialog.showDialog(appId, grokResources.getString("MarkShelfDialog.error.message.label"),
                    grokResources.getString("MarkShelfDialog.error.title.label"), 0);
        }
    }
    
    /**
     * Reads the book from GrokCacheManager for the element's ASIN and returns null when the cached
     * resource is not a LibraryBook.
     */
    private LibraryBook getLibraryBook()
    {
        GrokResource resource = GrokResourceUtils.v(GrokResourceUtils.Ek(GrokCacheManager.cHf()), this.bookMentionsElement.getAsin(), true);

        resource = GrokCacheManager.Nz(resource);
        return resource instanceof LibraryBook ? (LibraryBook) resource : null;
    }
    
    /**
     * Fetches the book's current shelf on a pool thread; its results handler decides whether the
     * dialog closes or fills in the selection.
     */
    private class GetShelfTask implements Runnable
    {
        private Timer timer;
        
        public GetShelfTask()
        {
            // A javax.swing.Timer fires on the event thread; on timeout the dialog closes with an
            // error only when the cache still has no book.
            this.timer = new Timer(TIMEOUT_MS, new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    LibraryBook book = getLibraryBook();
                    if (book == null)
                    {
                        showErrorAndClose();
                    }
                }
            });
            
            timer.setRepeats(false);
        }

        public void run()
        {
            GrokService grokService = Framework.getService(GrokService.class);
            // Without the service nothing can be fetched, so the dialog closes rather than staying
            // on loading icons.
            if (grokService == null)
            {
                LOG.a(Log.tS, new String[] { "GrokService" }, "SkippedGetLibraryBookByAsin");
                
                closeDialog();
                return;
            }
            
            GrokServiceTransaction grokServiceTransaction = grokService.createTransaction();
            
            final String accountId = GrokResourceUtils.Ek(GrokCacheManager.cHf());
            String libraryBookAsin = bookMentionsElement.getAsin();
            
            final GetLibraryBookByAsinRequest getRequest = new GetLibraryBookByAsinRequest(accountId, libraryBookAsin);
            grokServiceTransaction.addRequest(getRequest);
            
            // Started just before the transaction is sent and stopped in the results handler, so
            // it only fires when no results arrive within TIMEOUT_MS.
            this.timer.start();
            
            grokServiceTransaction.a(new GrokServiceTransaction.TransactionResultsHandler()
            {
                public void G(Map results)
                {
                    // Stopping the timer keeps a late timeout from closing a dialog that already
                    // has its results.
                    if (timer.isRunning())
                    {
                        timer.stop();
                    }

                    GrokServiceResponse grokServiceResponse = (GrokServiceResponse) results.get(getRequest);
                    // A missing response is mapped to -1 and handled the same way as a -1 code.
                    int responseCode = grokServiceResponse != null ? grokServiceResponse.getResponseCode() : -1;
                    
                    if (responseCode == -1)
                    {
                        closeDialog();
                        
                        // After closing, the connection check is called with a flag built from
                        // GrokUtils.bmU() and the request's cOl() result.
                        CommunicationUtils2.isConnected(GrokUtils.bmU() && !getRequest.cOl(), true);
                    }
                    else
                    {
                        // Set the initial values for the dialog
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                // Swing components are only changed on the event thread, so the
                                // update is posted there from the results handler.
                                updateShelfSelection();
                            }
                        });
                    }
                }
            });
        }
    }
    
    
    /**
     * Sends the chosen shelf for the book and either updates cached and related data, closes the
     * dialog, or rolls back the selection, depending on the response code.
     */
    private class PutShelfTask implements Runnable
    {
        private Shelf shelf;
        private AbstractButton button;
        private Timer timer;

        public PutShelfTask(Shelf shelf, AbstractButton button)
        {
            this.shelf = shelf;
            this.button = button;

            // Unlike the fetch timer, this one closes the dialog with an error on any timeout.
            this.timer = new Timer(TIMEOUT_MS, new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    showErrorAndClose();
                }
            });

            timer.setRepeats(false);
        }
        
        public void run()
        {
            try
            {
                performPut();
            }
            finally
            {
                // In finally so putInFlight is cleared even when performPut throws; otherwise no
                // later selection could start a put.
                putInFlight.set(false);
            }
        }
        
        private void performPut()
        {
            final GrokService grokService = Framework.getService(GrokService.class);
            if (grokService == null)
            {
                // Restore state on EDT
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // restoreSelection changes Swing components, so it is posted to the event
                        // thread from this pool thread.
                        restoreSelection(button);
                    }
                });
                
                LOG.a(Log.tS, new String[] { "GrokService" }, "SkippedPutLibraryBookByAsin");
                return;
            }
            
            final String accountId = GrokResourceUtils.Ek(GrokCacheManager.cHf());
            getLibraryBook();
            
            String libraryBookAsin = bookMentionsElement.getAsin();
            
            final PutLibraryBookShelfByAsinRequest putRequest = new PutLibraryBookShelfByAsinRequest(accountId, libraryBookAsin);
            putRequest.setShelf(shelf);
            // Passes this dialog as the GrokTrackingProvider, whose aJy and getValue below supply
            // the header values.
            GrokServerUtil.a(putRequest, BMMarkShelfDialog.this);
            
            GrokServiceTransaction grokServiceTransaction = grokService.createTransaction();
            grokServiceTransaction.addRequest(putRequest);
            
            // Same pattern as GetShelfTask: the timer runs only while the results are pending.
            this.timer.start();
            
            grokServiceTransaction.b(new GrokServiceTransaction.TransactionResultsHandler()
            {
                public void G(Map results)
                {
                    if (timer.isRunning())
                    {
                        timer.stop();
                    }
                    
                    GrokServiceResponse grokServiceResponse = (GrokServiceResponse) results.get(putRequest);
                    int responseCode = grokServiceResponse != null ? grokServiceResponse.getResponseCode() : -1;
                    
                    // 200 is a success
                    if (responseCode == 200)
                    {
                        // Invalidate cache
                        grokService.cOM();

                        LibraryBook book = getLibraryBook();
                        // Re-reads the book after the call above, again falling back to
                        // LibraryBook.hXY when nothing is cached.
                        Shelf bookShelf = new Shelf(book != null ? book.bTu() : LibraryBook.hXY);
                        
                        // The extra refresh runs when either the new shelf or the book's cached
                        // shelf matches lfo.
                        if (Shelf.lfo.i(shelf) || Shelf.lfo.i(bookShelf))
                        {
                            // Refresh the to-read shelf as well
                            GrokDataFetchUtil.bUd();
                            GrokWantToReadRefreshUtil.jA(false);
                            //To refresh the To Read shelf. 
                            GrokResource resourceToRefresh = GrokResourceUtils.aY(GrokCacheManager.cHf(), GrokResourceUtils.fl("library", "to-read"), null);
                            // The resource built for the library to-read path is passed to
                            // ContentRefreshManager.
                            ContentRefreshManager.ah(resourceToRefresh, true);
                        }

                        // Skipped when no cached book exists, since there is nothing to copy.
                        if (book != null)
                        {
                            book.createMutableCopy().setShelfName(shelf.getName());
                        }
                    }
                    else if ( responseCode == -1 )
                    {
                        // Same handling as a missing fetch response: close, then the connection
                        // check.
                        closeDialog();
                        CommunicationUtils2.isConnected(GrokUtils.bmU() && !putRequest.cOl(), true);
                    }
                    else
                    {
                        // Any code other than 200 or -1, for example 500, shows the request failed
                        // message and then rolls back the selection.
                        ChromeUtils.ei(KEY_WINDOWID, ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.GrokResources").getString("MarkShelfDialog.request.failed.label"));

                        // Restore state on EDT
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                restoreSelection(button);
                            }
                        });
                    }
                }
            });
        }
    }
    
    static
    {
        // Set in the static initializer, so LOG exists before any instance or task uses it.
        LOG = Log.tm("MarkShelfDialog");
    }
    
    /* @see com.amazon.kindle.grok.tracker.GrokTrackingProvider#aJy() */
    public String[] aJy()
    {
        // Header keys reported to the tracker; getValue returns the value for each.
        return new String[] { "x-gr-application", "x-gr-application-page", "x-gr-application-component" };
    }

    /* @see com.amazon.kindle.grok.tracker.GrokTrackingProvider#getValue(java.lang.String) */
    public String getValue(String key)
    {
        // Application comes from the booklet, page is the constant BookMentions, and component is
        // the string given to the constructor.
        if ("x-gr-application".equals(key))
        {
            return GrokUtils.F(booklet);
        }
        else if ("x-gr-application-page".equals(key))
        {
            return "BookMentions";
        }
        else if ("x-gr-application-component".equals(key))
        {
            return component;
        }
        
        // Keys other than the three in aJy get null.
        return null;
    }
}
