/*
 * Builds the detail-view dialog for a book entry. getModel wraps the entry in a BookItemModel and
 * stores it in the catalogItem field, and getDetails then reads that field to pick an area map and
 * assemble the action list, so getModel must run first for the same item. buildActions takes
 * actions from the caller's commonActions map by string key, relabels each one it finds from the
 * DetailViewFactoryResources bundle, and appends it to the list handed to the dialog. Which keys
 * are used depends on several things: whether the item is archived and visible in home, whether it
 * is a sample or has ownership type 4, and whether a library copy exists. Goodreads,
 * return-borrowed, share and series-feedback actions come from helpers or trailing checks.
 * BookItemModel supplies credit and length text from a resolved item and sizes the cover icon,
 * shrinking it when the action list is long.
 */
package com.amazon.ebook.booklet.reader.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.ContentStateUtils;
import com.amazon.kindle.apps.util.GrokUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.QueryUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.apps.util.home.SeriesUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.DefaultCatalogContentItemModel;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.profile.freetime.FreeTimeService;
import com.amazon.kindle.restricted.content.catalog.ConsumableFreeTimeItem;
import com.amazon.kindle.restricted.profile.data.GlobalFreeTimeUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl;
import com.amazon.kindle.swing.DetailView;
import com.amazon.kindle.swing.DetailViewDialog;
import com.amazon.kindle.swing.DetailViewPluginFactory;
import com.amazon.kindle.swing.DialogFactory;
import com.amazon.kindle.swing.area.AreaConstants;
import com.amazon.kindle.swing.area.AreaMap;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.sun.java.swing.text.SimpleAttributeSet;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Per-item state lives in catalogItem, so a getModel call and the getDetails call for that item
 * must not be interleaved with calls for another item.
 */
public class BookDetailViewFactory implements DetailViewPluginFactory
{
    private static final Log LOG = Log.vd("BookDetailViewFactory");

    /**
     * getDetails switches to the scaled layout only when the action list is larger than this. With
     * 7 actions the scaled dialog is built; with 6 the standard dialog is built.
     */
    private static final int SCALED_LIST_THRESHOLD = 6;
    private static final String DELETE_FROM_ACCOUNT_ACTION = "DeleteFromAccount";
    private static final String CANCEL_DOWNLOAD_ACTION = "CancelDownload";

    /**
     * Set by getModel and read by getDetails, createAreaMap, buildActions and the helpers; it
     * stays null until getModel runs.
     */
    private CatalogItem catalogItem;

    @Override
    public JComponent getDetails( BookletContext bookContext, ContentItemModel model,
            Map commonActions )
    {
        // catalogItem is not among the checked values, so getModel must already have been called
        // for this item before getDetails reads it.
        if( model == null ) throw new IllegalArgumentException( "model" ); //$NON-NLS-1$
        if( commonActions == null ) throw new IllegalArgumentException( "commonActions" ); //$NON-NLS-1$
        if( bookContext == null ) throw new IllegalArgumentException( "bookletContext" ); //$NON-NLS-1$

        // Dictionaries take the area map from Areas.bvK. Every other book goes through
        // createAreaMap, whose result depends on the archived, sample and read-state flags.
        AreaMap areaMap = ( catalogItem.isDictionary() ? Areas.bvK() : createAreaMap() );
        
        // Actions are built before the layout is chosen because the scaled layout depends on how
        // many actions there are.
        List actions = buildActions( bookContext, commonActions );
        JComponent details;
        // Scaling applies only to this factory's own BookItemModel; any other model keeps the
        // standard dialog however many actions it has.
        if( model instanceof BookItemModel && actions.size() > SCALED_LIST_THRESHOLD )
        {
            ( (BookItemModel) model ).setScaleIcon( true );
            
            // The scaled title font, insets and line limit come from the bundle as Font, Insets
            // and Integer objects; the casts below fail if the bundle holds other types.
            ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$
            // create an attribute set for the title area and add it to the areaMap
            SimpleAttributeSet titleAttribs = new SimpleAttributeSet();
            AreaConstants.setFont( titleAttribs, (Font)resources.getObject( "BookDetailViewFactory.scaled.areas.title.font" ) ); //$NON-NLS-1$
            AreaConstants.setInsets( titleAttribs, (Insets)resources.getObject( "BookDetailViewFactory.scaled.areas.title.insets" ) ); //$NON-NLS-1$
            AreaConstants.setMaxLines( titleAttribs, (Integer)resources.getObject( "BookDetailViewFactory.scaled.areas.title.lines" ) ); //$NON-NLS-1$
            
            // The title-area entry on the map obtained above is replaced with the scaled
            // attributes, overriding whatever title settings that map held.
            areaMap.put( Areas.getTitleArea(), titleAttribs );
            
            // The scaled path builds the DetailView itself so its item border and action maps can
            // be set, then wraps it in a DetailViewDialog with a null first argument.
            DetailView detailView = new DetailView( model, areaMap, actions );
            detailView.setDetailItemViewBorder( (Border)resources.getObject( "BookDetailViewFactory.scaled.DetailItemView.border" ) ); //$NON-NLS-1$
            detailView.setActionMaps( Areas.getActionAreas( commonActions ) );
            
            details = new DetailViewDialog( null, detailView );
        }
        else
        {            
            // Standard path: DialogFactory builds the dialog from the same area map, action areas
            // and action list without the scaled title or border.
            details = DialogFactory.createDetailViewDialog( model, areaMap, Areas.getActionAreas( commonActions ), actions );
        }
        return details;
    }
    
    private boolean isReadStateAvailable()
    {
        // Read state counts as available only when both ContentStateUtils checks pass for this
        // item; createAreaMap forwards the result to Areas.
        return ( ContentStateUtils.btU() && ContentStateUtils.r( catalogItem ) );
    }
    
    /**
     * Returns the AreaMap associated with a Book.
     */
    private AreaMap createAreaMap()
    {
        AreaMap areaMap;
        // Whether Areas.g or Areas.f is used turns on StringUtil.qR applied to the companion key;
        // both receive the same archived, sample and read-state flags.
        if( !StringUtil.qR( catalogItem.getCompanionCdeKey() ) )
        {
            areaMap = Areas.g( catalogItem.isArchived(), isSample( catalogItem ), isReadStateAvailable() );
        }
        else
        {
            areaMap = Areas.f( catalogItem.isArchived(), isSample( catalogItem ), isReadStateAvailable() );
        }
        return areaMap;
    }

    @Override
    public ContentItemModel getModel( CatalogEntry catalogEntry )
    {
        // The cast expects a CatalogItem, so any other CatalogEntry throws ClassCastException
        // here; the stored item is what getDetails and buildActions read later.
        catalogItem = (CatalogItem)catalogEntry;
        
        return new BookItemModel( catalogItem );
    }

    /**
     * Every sample test in this class goes through this helper. Changing it changes the area map,
     * the labels chosen and which removal actions are offered.
     */
    private boolean isSample( CatalogItem c )
    {
        return MetadataUtils.C(c);
    }
    
    private boolean hasNotesAndMarks( CatalogItem c )
    {
        return MetadataUtils.N(c);
    }

    /**
     * Returns false for a null item; otherwise it returns true only when the ownership type equals
     * 4.
     */
    private boolean hasOwnershipType4( CatalogItem c )
    {
        if ( c != null && c.getOwnershipType() == 4)
        {
            return true;
        }

        return false;
    }
    
    /**
     * Builds the list in three stages. First come the download and audible actions, then one of
     * two branches chosen by the archived-and-visible test, then remove-from-collection,
     * Goodreads, share and series feedback. Each action is added only if its key exists in
     * commonActions. putValue renames the Action objects taken from the map, so the map's entries
     * carry the new names afterwards.
     */
    private List buildActions( BookletContext bookletContext, Map commonActions )
    {
        List actions = new ArrayList();
        
        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$

        boolean freeTimeEnabled = false;
        FreeTimeService freeTimeService = bookletContext.getService(FreeTimeService.class);
        // FreeTime actions need several things: the service must exist, cKj and cKk must both
        // hold, avM must return a non-empty collection, and the item must pass MetadataUtils.D.
        // Any failing check leaves freeTimeEnabled false.
        if ((null != freeTimeService) && freeTimeService.cKj())
        {
            if ((freeTimeService.cKk()) && (0 < freeTimeService.avM().size()) && MetadataUtils.D(catalogItem))
            {
                freeTimeEnabled = true;
            }
        }

        // True only when the device policy reports NO_CONTROLS for the archived-items setting; the
        // value later decides whether the download-audible action is enabled.
        boolean isDeleteDeviceControlled = ( DevicePolicyUtils.ControlStatus.NO_CONTROLS == DevicePolicyUtils.getControlStatusForAction( "isArchivedItemsDisabled" ) ); //$NON-NLS-1$
        
        // The FreeTime label is formatted once here because either branch may use it; the bundle
        // pattern receives GlobalFreeTimeUtils.nO(true) as its only argument.
        String freeTimeActionString = ( new MessageFormat( resources.getString( "add.to.freetime.library.label" ) ) ).format( new Object[] { GlobalFreeTimeUtils.nO( true ) } ); //$NON-NLS-1$
        // the user-choice delete-from-account action
        Action deleteFromAccountAction = (Action)commonActions.get( DELETE_FROM_ACCOUNT_ACTION );
        boolean canDeleteItem = false;
        boolean showRemoveFromDevice = false;
        // canDeleteItem can become true only when the delete-from-account action exists, so later
        // code that checks canDeleteItem can use deleteFromAccountAction without a null check.
        // showRemoveFromDevice makes the Delete and Remove labels use the remove-from-device text.
        if( deleteFromAccountAction != null )
        {
            canDeleteItem = MetadataUtils.aw( catalogItem );
            showRemoveFromDevice = true;
        }
        
        // Download book Start
        Action downloadCanceldownloadAction = (Action)commonActions.get( CANCEL_DOWNLOAD_ACTION );
        // The cancel-download and audible actions are added before either branch, so they lead the
        // list whenever their keys are present.
        if( downloadCanceldownloadAction != null )
        {
            downloadCanceldownloadAction.putValue( Action.NAME, resources.getString( "progressivedownload.canceldownload.button.text.book" ) ); //$NON-NLS-1$
            actions.add( downloadCanceldownloadAction );
        }
        // Download book end

        Action playAudible = (Action)commonActions.get( "PlayCompanionAudible" ); //$NON-NLS-1$
        if ( playAudible != null )
        {
            playAudible.putValue( Action.NAME, resources.getString( "play.audible.book" ) ); //$NON-NLS-1$    
            actions.add(playAudible);
        }
        
        Action downloadAudible = (Action)commonActions.get( "DownloadCompanionAudible" ); //$NON-NLS-1$
        if ( downloadAudible != null )
        {
            downloadAudible.putValue( Action.NAME, resources.getString( "download.audible.book" ) ); //$NON-NLS-1$    
            // The action is listed either way; only its enabled state follows the device-policy
            // result computed above.
            downloadAudible.setEnabled( isDeleteDeviceControlled );
            actions.add( downloadAudible );
        }
        
        Action cancelDownloadAudible = (Action)commonActions.get( "CancelDownloadingCompanionAudible" ); //$NON-NLS-1$
        if ( cancelDownloadAudible != null )
        {
            cancelDownloadAudible.putValue( Action.NAME, resources.getString( "cancel.download.audible.book" ) ); //$NON-NLS-1$    
            actions.add(cancelDownloadAudible);
        }
        
        // Archive branch: the item is both archived and visible in home. Unarchived items, and
        // archived items not visible in home, take the home-feed branch below.
        if( catalogItem.isArchived() && catalogItem.isVisibleInHome() )
        {
            // we're a sample in the library
            if( isSample( catalogItem ) )
            {
                // buy
                Action buy = (Action)commonActions.get( "BuyThisBook" ); //$NON-NLS-1$
                if( buy != null )
                {
                    buy.putValue( Action.NAME, resources.getString( "buy.ebook.label" ) ); //$NON-NLS-1$
                    actions.add( buy );
                }
            }
            
            Action addToHome = (Action)commonActions.get( "AddToHome" ); //$NON-NLS-1$
            if( addToHome != null )
            {
                addToHome.putValue( Action.NAME, resources.getString( "archive.addtohome.label" ) ); //$NON-NLS-1$
                // AddToHome is still listed when QueryUtils.a reports true for this item, but it
                // is disabled.
                addToHome.setEnabled( !QueryUtils.a( bookletContext, catalogItem ) );
                actions.add( addToHome );
            }
            // delete from account
            if( canDeleteItem )
            {
                // Guarded by canDeleteItem, so deleteFromAccountAction is non-null here; samples
                // get the sample wording and all other items get the book wording.
                deleteFromAccountAction.putValue( Action.NAME, isSample( catalogItem ) ? resources.getString("deletefromlibrary.remove.button.text.sample") : resources.getString( "deletefromlibrary.remove.button.text.book" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                actions.add( deleteFromAccountAction );
            }

            // Here eligibility is checked on the archived item itself, whereas the home-feed
            // branch checks the library copy returned by QueryUtils.b.
            if (freeTimeEnabled && isFreeTimeEligible( catalogItem ))
            {
                Action add = (Action)commonActions.get( "AddToFreeTimeLibrary" ); //$NON-NLS-1$
                if (add != null)
                {
                    add.putValue( Action.NAME, freeTimeActionString );
                    actions.add( add );
                }
            }

            // Request purchase
            Action requestToPurchase = (Action)commonActions.get ( "RequestToPurchase" ); //$NON-NLS-1$
            // RequestToPurchase is added under whatever name it already carries; nothing here
            // renames it.
            if ( requestToPurchase != null )
            {
                actions.add ( requestToPurchase );
            }
            // remove sample from cloud
            if( !canDeleteItem && isSample( catalogItem ) )
            {
                // Reached only for samples without delete-from-account, so a sample in this branch
                // gets at most one of the two removal actions.
                Action remove = (Action)commonActions.get( "RemoveSampleFromCloud" ); //$NON-NLS-1$
                if( remove != null )
                {
                    remove.putValue( Action.NAME, resources.getString( "remove.sample.label" ) ); //$NON-NLS-1$
                    actions.add( remove );
                }
            }
            // in the archive
            Action addToCollection = (Action)commonActions.get( "AddToCollections" ); //$NON-NLS-1$            
            if ( addToCollection != null) {
                addToCollection.putValue( Action.NAME, resources.getString( "addto.collection.label" ) ); //$NON-NLS-1$
                actions.add( addToCollection );
            }

            // read state
            ContentStateUtils.a( actions, (Action)commonActions.get( "ReadState" ), catalogItem); //$NON-NLS-1$

            // return borrowed items action (if applicable)
            addReturnAction( actions, commonActions );

            // view in store
            Action viewInStore = (Action)commonActions.get( "ViewInStore" ); //$NON-NLS-1$
            // The isPreferredDisplayLink flag is set here, in the home-feed branch and on the
            // Goodreads view action alike.
            if( viewInStore != null )
            {
                viewInStore.putValue( Action.NAME, resources.getString( "view.in.store.label" ) ); //$NON-NLS-1$
                viewInStore.putValue( "isPreferredDisplayLink", Boolean.TRUE ); //$NON-NLS-1$
                actions.add( viewInStore );
            }
        }
        // in a home feed or other
        else
        {
            // Home-feed branch. The sample and ownership flags are computed once because several
            // later choices combine them.
            final boolean isSample = isSample( catalogItem );
            final boolean isOwnershipType4 = hasOwnershipType4( catalogItem );
            // Cleared by the add-to-FreeTime step below; once cleared, View in Store is not
            // offered in this branch.
            boolean freeTimeActionVisible = true;
            
            // we're a sample/Ownership type 4 in the home feed
            if( isSample || isOwnershipType4 )
            {
                // buy
                Action buy = (Action)commonActions.get( "BuyThisBook" ); //$NON-NLS-1$
                if( buy != null )
                {
                    buy.putValue( Action.NAME, resources.getString( "buy.ebook.label" ) ); //$NON-NLS-1$
                    actions.add( buy );
                }
            }
            
            // does the user have the book already?
            CatalogEntry libraryItem = QueryUtils.b( bookletContext, catalogItem, true );
            // userHasBook is true when QueryUtils.b returns an entry, and that returned entry, not
            // catalogItem, is what the FreeTime check inspects.
            boolean userHasBook = ( null != libraryItem );
            
            if (( freeTimeEnabled ) && ( userHasBook ) && ( isFreeTimeEligible( libraryItem )) )
            {
                Action add = (Action)commonActions.get( "AddToFreeTimeLibrary" ); //$NON-NLS-1$
                if (null != add)
                {
                    add.putValue( Action.NAME, freeTimeActionString );
                    actions.add( add );
                }
                // Cleared whenever the condition above holds, even when AddToFreeTimeLibrary is
                // absent from the map.
                freeTimeActionVisible = false;
            }

            // Ownership Type 4 - Notes & Marks/Read State/No Add To Collection
            if( isOwnershipType4 && hasNotesAndMarks( catalogItem ) )
            {
                // notes and marks
                Action action = (Action)commonActions.get( "NotesAndMarks" ); //$NON-NLS-1$                
                // Reached only for ownership type 4 with notes. A type-4 item without notes goes
                // to the else block and is offered AddToCollections instead.
                if( action != null )
                {
                    action.putValue( Action.NAME, resources.getString( "notesandmarks.label" ) ); //$NON-NLS-1$
                    actions.add( action );
                }
            }
            // Not Ownership Type 4
            else
            {
                Action addToCollection = (Action)commonActions.get( "AddToCollections" ); //$NON-NLS-1$                
                if( addToCollection != null )
                {
                    addToCollection.putValue( Action.NAME, resources.getString( "addto.collection.label" ) ); //$NON-NLS-1$
                    actions.add( addToCollection );
                }
            }
            
            // check for RemoveSampleDialog action first because Remove action is different
            if( isSample )
            {
                //user does not have book
                if ( !userHasBook )
                {
                    // remove
                    Action deleteSample = (Action)commonActions.get( "Delete" ); //$NON-NLS-1$
                    // A sample with no library copy gets Delete. Its label is the
                    // remove-from-device text when delete-from-account exists, otherwise the
                    // delete-sample text.
                    if( deleteSample != null )
                    {
                        deleteSample.putValue( Action.NAME, resources.getString( showRemoveFromDevice ? "remove.label.dfl" : "delete.sample.label" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                        actions.add( deleteSample );
                    }
                }
                else //user does have book
                {
                    // user has sample and book, don't give them the option to archive/remove the sample
                    if ( !canDeleteItem )
                    {
                        // Sample plus library copy without delete-from-account: only the
                        // RemoveSampleDialog action is offered for removal.
                        Action removeSampleDialog = (Action)commonActions.get( "RemoveSampleDialog" ); //$NON-NLS-1$
                        if( removeSampleDialog != null )
                        {
                            removeSampleDialog.putValue( Action.NAME, resources.getString( "remove.sample.label" ) ); //$NON-NLS-1$
                            actions.add( removeSampleDialog );
                        }
                    }
                    else
                    {
                        // user has sample and book and can delete the sample from the account
                        Action remove = (Action)commonActions.get( "Remove" ); //$NON-NLS-1$
                        // Sample plus library copy with delete-from-account: Remove and
                        // delete-from-account are both listed, the latter with the sample wording.
                        if( remove != null )
                        {
                            remove.putValue( Action.NAME, resources.getString( "remove.label.dfl" ) ); //$NON-NLS-1$
                            actions.add( remove );
                        }
                        
                        deleteFromAccountAction.putValue( Action.NAME, resources.getString( "deletefromlibrary.remove.button.text.sample" ) ); //$NON-NLS-1$
                        actions.add( deleteFromAccountAction );
                    }
                }
            }
            else
            {
                // Not a sample and not Ownership Type 4
                if( !isOwnershipType4 && hasNotesAndMarks( catalogItem ) )
                {
                    // notes and marks
                    Action action = (Action)commonActions.get( "NotesAndMarks" ); //$NON-NLS-1$                
                    // The !isOwnershipType4 guard keeps NotesAndMarks from being added twice,
                    // because type-4 items with notes already received it before the sample check.
                    if( action != null )
                    {
                        action.putValue( Action.NAME, resources.getString( "notesandmarks.label" ) ); //$NON-NLS-1$
                        actions.add( action );
                    }
                }
                
                // Not Ownership type 4 and user does not have book
                if( !isOwnershipType4 && !userHasBook )
                {
                    // Non-sample, not type 4, no library copy. For example, a regular book missing
                    // from the library with no DeleteFromAccount key gets the delete-book label,
                    // and with that key it gets the remove-from-device label.
                    Action deleteBook = (Action)commonActions.get( "Delete" ); //$NON-NLS-1$ 
                    if( deleteBook != null )
                    {
                        deleteBook.putValue( Action.NAME, resources.getString( showRemoveFromDevice ? "remove.label.dfl" : "delete.book.label" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                        actions.add( deleteBook );
                    }
                }
                // User has book or OwnershipType 4
                else
                {
                    // Reached when a library copy exists or the item is ownership type 4: Remove
                    // is offered, plus delete-from-account when canDeleteItem is set.
                    Action remove = (Action)commonActions.get( "Remove" ); //$NON-NLS-1$
                    if( remove != null )
                    {
                        remove.putValue( Action.NAME, resources.getString( showRemoveFromDevice ? "remove.label.dfl" : "remove.label" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                        actions.add( remove );
                    }
                    
                    if( canDeleteItem )
                    {
                        deleteFromAccountAction.putValue( Action.NAME, resources.getString( "deletefromlibrary.remove.button.text.book" ) ); //$NON-NLS-1$ 
                        actions.add( deleteFromAccountAction );
                    }
                }
            }
            
            // read state
            ContentStateUtils.a(actions, (Action)commonActions.get("ReadState"), catalogItem);  //$NON-NLS-1$

            // return borrowed items action (if applicable)
            addReturnAction( actions, commonActions );
            
            // goto
            Action goTo = (Action)commonActions.get( "GoToDialog" ); //$NON-NLS-1$
            if( goTo != null )
            {
                goTo.putValue( Action.NAME, resources.getString( "goto.label" ) ); //$NON-NLS-1$
                actions.add( goTo );
            }

            // don't offer view in store for non-CDE items
            String cdeKey = catalogItem.getCDEKey(); 
            // View in Store needs a CDE key that passes StringUtil.wG, and it also requires that
            // the add-to-FreeTime step above did not run.
            if( StringUtil.wG(cdeKey) && freeTimeActionVisible )
            {
                Action viewInStore = (Action)commonActions.get( "ViewInStore" ); //$NON-NLS-1$
                if( viewInStore != null )
                {
                    viewInStore.putValue( Action.NAME, resources.getString( "view.in.store.label" ) ); //$NON-NLS-1$
                    viewInStore.putValue( "isPreferredDisplayLink", Boolean.TRUE ); //$NON-NLS-1$
                    actions.add( viewInStore );
                }
            }
            
            // search
            Action search = (Action)commonActions.get( "Search;" ); //$NON-NLS-1$
            if( search != null )
            {
                // Dictionaries relabel Search as a lookup and force it enabled. Other items keep
                // their current enabled state and get the sample or book wording.
                if( catalogItem.isDictionary() )
                {
                    search.putValue( Action.NAME, resources.getString( "lookup.book.label" ) ); //$NON-NLS-1$
                    search.setEnabled( true );
                }
                else
                {
                    search.putValue( Action.NAME, isSample ? resources.getString( "search.sample.label" ) : resources.getString( "search.book.label" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                }
                actions.add( search );
            }

        }

        // remove from collection
        Action removeFromCollection = (Action)commonActions.get( "RemoveFromCollection" ); //$NON-NLS-1$
        // From here on, actions are considered for every item, whichever branch ran above.
        if( removeFromCollection != null )
        {
            removeFromCollection.putValue( Action.NAME, resources.getString( "remove.from.collection.label" ) ); //$NON-NLS-1$
            actions.add( removeFromCollection );
        }

        // This may add nothing at all, depending on the service state, the item checks and
        // connectivity inside addGoodreadsActions.
        addGoodreadsActions( actions, commonActions );
        
        // share
        if( ReaderUtils.aA(catalogItem) )
        {
            // Sharing depends on ReaderUtils.aA for this item; the dialog action is then added
            // only if its key is present.
            Action shareBookDialog = (Action)commonActions.get( "ShareBookDialog" ); //$NON-NLS-1$
            if( shareBookDialog != null )
            {
                shareBookDialog.putValue( Action.NAME, resources.getString( "share.dialog.label" ) ); //$NON-NLS-1$
                actions.add( shareBookDialog );
            }
        }
        
        // Series feedback depends only on SeriesUtils.bwc, not on anything about the current item.
        if ( SeriesUtils.bwc() )
        {
            Action seriesFeedbackDialog = (Action)commonActions.get( "SeriesGroupingFeedback" ); //$NON-NLS-1$
            if( seriesFeedbackDialog != null )
            {
                seriesFeedbackDialog.putValue( Action.NAME, resources.getString( "series.grouping.feedback" ) ); //$NON-NLS-1$
                actions.add( seriesFeedbackDialog );
            }
        }
        
        return actions;
    }

    /**
     * Adds actions only when several checks all pass: GrokService is registered, the item passes
     * MetadataUtils.E but not MetadataUtils.au, the service state is mzY, and
     * CommunicationUtils2.isConnected returns true. Otherwise it returns without touching the
     * list. Only the missing-service exit is logged.
     */
    private void addGoodreadsActions( List actions, Map commonActions )
    {
        GrokService grokService = Framework.getService( GrokService.class );
        
        if( grokService == null )
        {
            LOG.a( Log.uh, new String[] {"GrokService"}, null ); //$NON-NLS-1$
            return;
        }
        else if( ( false == MetadataUtils.E( catalogItem ) ) ||
                 ( true == MetadataUtils.au( catalogItem ) )    ||
                 ( grokService.getGrokState() != GrokServiceImpl.GrokState.mzY ) ||
                 ( false == CommunicationUtils2.isConnected( true, false == GrokUtils.buc() ) ) )
        {
            return;
        }
        else
        {
            ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$

            Action viewOnGoodreads = (Action)commonActions.get( "ViewOnGoodreads" ); //$NON-NLS-1$
            if( viewOnGoodreads != null )
            {
                viewOnGoodreads.putValue( Action.NAME, resources.getString( "view.on.goodreads.label" ) ); //$NON-NLS-1$
                viewOnGoodreads.putValue( "isPreferredDisplayLink", Boolean.TRUE ); //$NON-NLS-1$
                actions.add( viewOnGoodreads );

            }

            // Viewing needs only the checks above, while shelving also needs isEnabled, so a
            // service that is not enabled still yields the view action.
            if( grokService.isEnabled() )
            {
                Action shelveOnGoodreads = (Action)commonActions.get( "ShelveOnGoodreads" ); //$NON-NLS-1$
                if( shelveOnGoodreads != null )
                {
                    shelveOnGoodreads.putValue( Action.NAME, resources.getString( "add.to.goodreads.label" ) ); //$NON-NLS-1$
                    actions.add( shelveOnGoodreads );
                }
            }
        }
    }

    /**
     * Adds an appropriate Return Borrowed Item action based on the origin of the current item. Also sets the name
     * as appropriate for the type of item.
     *
     * @param actions
     *            List of possible actions for the current item
     * @param commonActions Map of common actions for the Catalog item
     */
    private void addReturnAction( List actions, Map commonActions )
    {
        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$
        Action returnBorrowedItem = (Action)commonActions.get( "ReturnBorrowedItem" ); //$NON-NLS-1$
        
        // A missing or already-disabled action is left untouched. For an enabled one, the origin
        // type selects the label: 1, 3, 22 and 21 each have their own text.
        if ( ( returnBorrowedItem != null ) && returnBorrowedItem.isEnabled() )
        {
            switch( catalogItem.getOriginType() )
            {
                case 1: {
                    returnBorrowedItem.putValue( Action.NAME, resources.getString( "return.publiclibrary.label" ) ); //$NON-NLS-1$
                    actions.add( returnBorrowedItem );
                }
                break;
                case 3: {
                    returnBorrowedItem.putValue( Action.NAME, resources.getString( "return.koll.label" ) ); //$NON-NLS-1$
                    actions.add( returnBorrowedItem );
                }
                break;
                case 22: {
                    returnBorrowedItem.putValue( Action.NAME, resources.getString( "return.primereading.label" ) ); //$NON-NLS-1$
                    actions.add( returnBorrowedItem );
                }
                break;
                case 21: {
                    returnBorrowedItem.putValue( Action.NAME, resources.getString( "return.kindleunlimited.label" ) ); //$NON-NLS-1$
                    actions.add( returnBorrowedItem );
                }
                break;
                // Any other origin gets no return action, and the shared Action object is left
                // disabled after this call.
                default:
                    // no return option for this origin
                    returnBorrowedItem.setEnabled( false );
                break;
            }
        }
    }
    
    /**
     * Checks if the <code>CatalogEntry</code> is eligible to be added to FreeTime Library
     * @param catalogEntry <code>CatalogEntry</code> object 
     * @return if the <code>CatalogEntry</code> is a valid CatalogEntry for FreeTime or not.
     */
    private boolean isFreeTimeEligible(CatalogEntry catalogEntry)
    {
        if (null == catalogEntry)
        {
            return false;
        }

        // Origin types 0, 3, 5, 12 and 21 qualify; every other origin, and a null entry, does not.
        switch (catalogEntry.getOriginType())
        {
            case 0:
            case 3:
            case 5:
            case 12:
            case 21:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * Content model for the book dialog. It keeps a second, resolved item for credit and length
     * text, and it shrinks the cover icon after setScaleIcon(true).
     */
    private static class BookItemModel extends DefaultCatalogContentItemModel {
        private boolean scaleIcon;
        private CatalogItem resolvedItem;
        
        /**
         * When QueryUtils.p yields null, getDisplayText falls back to the superclass for every
         * cell, including the ones buildDisplayText overrides.
         */
        public BookItemModel(CatalogItem catalogItem) {
            super(catalogItem);
            // resolved item used for the narrator and length details
            this.resolvedItem = QueryUtils.p( catalogItem );
        }
        
        public void setScaleIcon(boolean scale) {
            this.scaleIcon = scale;
        }
        
        /**
         * Cell 1 formats credits whose kind is not gYJ, cell 2 formats those whose kind is gYJ,
         * and cell 4 formats the resolved item's content size. Cells 0, 3 and above 4 defer to the
         * superclass, and negative positions throw.
         */
        private String buildDisplayText(int cellPosition, int fontStyle){
            if( cellPosition < 0 ) throw new IllegalArgumentException( "index" ); //$NON-NLS-1$
            
            CatalogItem entry;
            String displayText = null;
            switch (cellPosition)
            {
                case 1:
                    Credit[] authors = gKH.getCredits();
                    if ((authors != null) && (authors.length != 0))
                    {
                        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$
                        
                        // prefer non-Narrator entries
                        List dropNarrators = new ArrayList();
                        // Null credits and gYJ credits are skipped. For example, credits [A, N of
                        // kind gYJ, null] leave [A], which getFormattedArray then formats with the
                        // value 2.
                        for ( int i=0; i < authors.length; ++i ) {
                            if ( (authors[i] != null) && (authors[i].getKind() != Credit.Kind.gYJ) ) {
                                dropNarrators.add( authors[i] );
                            }
                        }
                        
                        // Returning null here skips the author format entirely; a null or empty
                        // credit array also yields null, because displayText keeps its initial
                        // value.
                        if ( dropNarrators.isEmpty() ) {
                            return null;
                        } else {
                            displayText = MessageFormat.format( resources.getString( "author.format" ), super.getFormattedArray( fontStyle, dropNarrators, 2 ) ); //$NON-NLS-1$
                        }
                    }
                    break;
    
                case 2:
                    ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources"); //$NON-NLS-1$
                    
                    // fontStyle 2 returns the fixed label text before resolvedItem's credits are
                    // read, so the label cell needs no credit data.
                    if ( fontStyle == 2 )
                    {
                        displayText = resources.getString( "narrator.label" ); //$NON-NLS-1$
                        break;
                    }

                    entry = resolvedItem;
                    Credit[] narrators = entry.getCredits();
                    // A null or empty credit array leaves the text null, while a non-empty array
                    // with no gYJ credits yields the unknown-narrator string.
                    if ((narrators != null) && (narrators.length != 0))
                    {
                        // retain narrator entries
                        List keepNarrators = new ArrayList();
                        for ( int i=0; i < narrators.length; ++i ) {
                            if ( (narrators[i] != null) && (narrators[i].getKind() == Credit.Kind.gYJ) ) {
                                keepNarrators.add( narrators[i] );
                            }
                        }
                        
                        if ( keepNarrators.isEmpty() )
                        {
                            displayText = resources.getString( "narrator.unknown" ); //$NON-NLS-1$
                        }
                        else
                        {
                            displayText = MessageFormat.format( resources.getString( "narrator.format" ), super.getFormattedArray( fontStyle, keepNarrators, 2 ) ); //$NON-NLS-1$
                        }
                    }
                    break;

                case 4:
                    resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$
                    entry = resolvedItem;
                    // A size of zero or less returns the unknown-length text. Otherwise the size
                    // is divided by 1000 before DateUtils.formatDuration, so 90000 becomes 90.
                    if ( entry.getContentSize() <= 0L ) {
                    return resources.getString( "length.unknown" ); //$NON-NLS-1$ 
                    } else {
                        displayText = MessageFormat.format( resources.getString("length.template"), DateUtils.formatDuration( entry.getContentSize() / 1000L, Locale.getDefault(), 2 ) ); //$NON-NLS-1$
                    }
                    break;
                
                default:
                    return super.getDisplayText( cellPosition, fontStyle );
            }
            return displayText;
        }

       @Override
       public String getDisplayText(int cellPosition, int fontStyle)
       {
           String displayText;
           // The resolved item decides the path; the superclass alone handles every cell when it
           // is missing.
           if ( resolvedItem != null )
               displayText = buildDisplayText(cellPosition, fontStyle);
           else
               displayText = super.getDisplayText(cellPosition, fontStyle);
           return displayText;
       }

        @Override
        public Icon getImage()
        {
            Icon icon = super.getImage();

            Dimension dimension;
            // Consumable FreeTime items whose icon has a positive height are scaled straight to
            // the UtilResources maximum width and height. They bypass the scale flag and
            // default-icon logic below, and the cast assumes the icon is an ImageIcon.
            if ( ( getCatalogEntry() instanceof ConsumableFreeTimeItem ) && ( icon != null ) && ( 0 < icon.getIconHeight() ) &&
                ( 0 < icon.getIconHeight() ) )
            {
                final Object maxIconWidth = ResourceBundle.getBundle( "com.amazon.kindle.apps.util.resources.UtilResources" ).getObject( "viewinfo.max.icon.width" ); //$NON-NLS-1$ //$NON-NLS-2$
                final Object maxIconHeight = ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.UtilResources").getObject("viewinfo.max.icon.height"); //$NON-NLS-1$ //$NON-NLS-2$
                dimension = new Dimension( (Integer)maxIconWidth, (Integer) maxIconHeight );

                return IconUtils.getScaledIcon( (ImageIcon)icon, dimension );
            }

            // start with the actual icon dimension (if known)
            dimension = IconUtils.getIconSize(icon);

            // With scaling on, a missing icon or unknown size is replaced by the gCC default, and
            // the size becomes a clone of the bundle's scaled dimension, so the Dimension stored
            // in the bundle is not the object passed on.
            if (scaleIcon)
            {
                // replace icon with defaults, if missing or lacking dimensions
                if ((icon == null) || (dimension == null))
                {
                    icon = IconUtils.j( IconUtils.IconStyle.gCC );
                }

                // set dimension to small scaled value
                dimension = (Dimension) ((Dimension) ResourceBundle
                        .getBundle("com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources")
                        .getObject("BookDetailViewFactory.scaled.icon.dim")).clone();
            }

            // no known size: fall back to the default icon
            if (dimension == null)
            {
                // Reached only with scaling off: an icon whose size is unknown is replaced by the
                // gCC default and returned without resizing.
                return IconUtils.j( IconUtils.IconStyle.gCC );
            }

            // The size passed here is the bundle's scaled dimension when scaling is on, otherwise
            // the icon's own measured size.
            return IconUtils.a(icon, dimension);
        }
    }
}
