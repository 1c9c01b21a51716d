/*
 * Reports where the user is in a selection flow (selection, selection dialog, its tabs and cards,
 * more menu, search, note dialogs, sharing) to a ReadingStreamsService fetched from ReaderSDK.
 * Most public methods look the service up, log a warning and return when it is absent, and
 * otherwise hand their work to the service's j method as a Runnable. Those runnables read and
 * update the shared fields state, scope, smartLookupText and hiddenIds, so the order of publish
 * and clear calls decides which identifiers are linked and cleared. For example, publishSelection
 * moves drr to drs, publishSelectionDialog moves to drw, drv or drt, publishMoreMenu moves on to
 * dru, drx or drz, and clearSelection returns to drr. publishMetrics sends the element together
 * with the current scope and a CDEKey entry holding the book's ASIN.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.selection;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Manages the Reading Streams view identifier messaging for selection, 
 * selection dialogs, selection dialog tabs, and tab contents.  The flow of 
 * publications is dictated by the user flow.  As such, this 
 * class allows flexibility to choose the appropriate publication setup at 
 * each point in the flow.
 */
public class SelectionReadingStreamsPublisher
{

    
    /**
     * The initial selection is a View identifier.
     */
    static final String INITIAL_SELECTION_SCOPE = "InitialSelection";
    
    /**
     * After the first selection, additional selections after the first are an 
     * element, and so need a separate scope identifier.
     */
    static final String ADJUSTED_SELECTION_SCOPE = "AdjustedSelection";
    
    /**
     * Default scope name.
     */
    private static final String DEFAULT_SCOPE = "None";
    
    /**
     * The defined action for sharing content.
     */
    private static final String SHARE_ACTION = "Share";
    
    /**
     * The Log object through which logging can be sent to the AGUI logger.
     */
    static final Log LOG = Log.rP("SelectionReadingStreamsPublisher");
    
    /**
     * The {@link ReaderSDK} instance.
     */
    private final ReaderSDK readerSdk;
    
    /**
     * The state describes the current selection and selection dialog state to 
     * which the reading streams identifiers apply.
     */
    private SelectionReadingStreamsPublisherState state;

    
    /**
     * The current source element from which we are to evaluate sharing.
     */
    private String scope = "None";
    
    /**
     * Current text from smart lookup cards, used when publishing smart
     * lookup interactions.
     */
    private String smartLookupText;
    
    /**
     * The set of scope IDs which have been hidden for the current context.
     */
    private final Set hiddenIds;


    /**
     * Create a new instance of SelectionReadingStreamsPublisher
     *
     * @param sdk The {@link ReaderSDK} instance
     */
    public SelectionReadingStreamsPublisher( final ReaderSDK sdk )
    {
        // readerSdk is dereferenced by every publishing method without its own null check, so the
        // SDK is validated here before being stored.
        Validate.requireNonNull( sdk );
        
        readerSdk = sdk;
        // drr is the state that publishSelection treats as having no selection published yet, and
        // that clearSelection declines to clear.
        state = SelectionReadingStreamsPublisherState.drr;
        // clearSelectionDialog restores this same empty value, so each dialog session starts with
        // no smart lookup identifier held from an earlier card.
        smartLookupText = "";
        // Holds identifiers that hideMoreMenu passed to Iv or that publishSearch recorded.
        // publishMoreMenu removes an entry when it publishes that identifier again, and
        // clearSelection empties the whole set.
        hiddenIds = new HashSet();
    }
    
    /**
     * Sets the state describing the current selection and selection dialog 
     * state to which the reading streams identifiers apply.
     *
     * @param newState the new state.
     */
    public void setState( final SelectionReadingStreamsPublisherState newState )
    {
        // Nothing is published here; the new value only matters when a later runnable reads state,
        // and those runnables also overwrite it as the flow moves on.
        state = newState;
    }

    /**
     * a only delegates to setState, so both names change the same field.
     */
    public void a( final SelectionReadingStreamsPublisherState newState ) { setState( newState ); }

    /**
     * Sets the scope used when publishing metrics.
     * 
     * @param newScope the new scope to use for the Scope.
     */
    public void setScope( final String newScope )
    {
        // scope is read only by publishMetrics, which sends nothing while it is null;
        // clearSelection later resets it to DEFAULT_SCOPE.
        scope = newScope;
    }


    /**
     * Publishes the selection entry point for selection flow.
     * 
     * This needs to be a view, either Initial or Adjusted.
     */
    public void publishSelection() 
    {
        // The service is looked up again on every call rather than cached in a field, so a service
        // registered after construction is still picked up.
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish selection data to reading streams, "
                    + "no reading streams service available." );
            // Returning here skips the whole call, including the state change further down, so the
            // next call is still treated as an initial selection.
            return;
        }

        // The navigator lookup and the state check sit inside run(), so they see the values
        // current when the runnable executes, not those at the time publishSelection was called.
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                BookNavigator navigator = readerSdk.getBookNavigator();
                
                if ( navigator == null )
                {
                    LOG.warning( "Could not publish selection data to reading "
                            + "streams, no book navigator available." );
                    return;
                }
                
                // A selection is reported only when both a start and an end element exist; each
                // missing end logs its own warning and leaves state untouched.
                Element startElement = navigator.getSelectionStart();
                
                if ( startElement != null )
                {
                    // The start offset comes from mh() on the first element and the end offset
                    // from me() on the last; both are passed to f as ints together with the
                    // selection scope name.
                    int start = startElement.mh().getIntegerOffset();
                    
                    Element endElement = navigator.getSelectionEnd();
                    
                    if ( endElement != null )
                    {
                        int end = endElement.me().getIntegerOffset();
                        
                        // In drr, cZi goes to Iu before f is called with InitialSelection. Any
                        // other state only calls f, with AdjustedSelection, so cZi reaches Iu once
                        // per selection session. Example: a first selection in drr reports
                        // InitialSelection and moves to drs; dragging a handle afterwards reports
                        // AdjustedSelection.
                        if ( SelectionReadingStreamsPublisherState.drr.equals( state ) )
                        {
                            readingStreams.Iu( ReadingStreamsIdentifiers.cZi );
                            readingStreams.f( ReadingStreamsIdentifiers.cZi, 
                                    INITIAL_SELECTION_SCOPE, start, end );
                            publishMetrics( INITIAL_SELECTION_SCOPE );
                        }
                        else
                        {
                            readingStreams.f( ReadingStreamsIdentifiers.cZi, 
                                    ADJUSTED_SELECTION_SCOPE, start, end );
                            publishMetrics( ADJUSTED_SELECTION_SCOPE );
                        }
                        
                        // Set only after both offsets were found and published. Later calls
                        // therefore count as adjustments until clearSelection puts drr back.
                        state = SelectionReadingStreamsPublisherState.drs;
                    }
                    else
                    {
                        LOG.warning( "Could not publish selection data to "
                            + "reading streams, no end of selection available." );
                        // The early returns keep state as it was, so a failed first attempt does
                        // not turn the next attempt into an adjustment.
                        return;
                    }
                }
                else
                {
                    LOG.warning( "Could not publish selection data to "
                            + "reading streams, no start of selection "
                            + "available." );
                    return;
                }
            }
        });
    }
    
    /**
     * Publishes the selection exit point for selection flow.
     */
    public void clearSelection() 
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish initial selection data to reading"
                    + " streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // In drr no selection was published under cZi, so the clear is skipped with a
                // warning and nothing is reset.
                if ( SelectionReadingStreamsPublisherState.drr.equals( state ) )
                {
                    LOG.warning( "Not currently selecting, cannot publish "
                            + "clear selection." );
                    return;
                }
                
                // After cZi is passed to Iv, the session is reset. state returns to drr so the
                // next publishSelection counts as initial again, hiddenIds is emptied, and scope
                // goes back to "None".
                readingStreams.Iv( ReadingStreamsIdentifiers.cZi );
                state = SelectionReadingStreamsPublisherState.drr;
                // removeAll with the set itself as argument removes every element, leaving
                // hiddenIds empty.
                hiddenIds.removeAll( hiddenIds );
                scope = DEFAULT_SCOPE;
            }
        });
    }
    
    /**
     * Publishes that the note edit dialog is open.
     */
    public void publishNoteEditDialog()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish note edit dialog data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // This local variable shadows the scope field; publishMetrics below still reads
                // the field, not this value.
                String scope;
                
                // The parent identifier follows the current state: drt gives cZl, drx gives cZk,
                // drw gives cZs and drr gives cZA. Any other state, such as drs right after a
                // selection, falls back to cYO.
                if ( SelectionReadingStreamsPublisherState.drt.equals( state ) )
                {
                    scope = ReadingStreamsIdentifiers.cZl;
                }
                else if ( SelectionReadingStreamsPublisherState.drx.equals( state ) )
                {
                    scope = ReadingStreamsIdentifiers.cZk;
                }
                else if ( SelectionReadingStreamsPublisherState.drw.equals( state ) )
                {
                    scope = ReadingStreamsIdentifiers.cZs;
                }
                else if ( SelectionReadingStreamsPublisherState.drr.equals( state ))
                {
                    scope = ReadingStreamsIdentifiers.cZA;
                }
                else
                {
                    scope = ReadingStreamsIdentifiers.cYO;
                }
                
                // state is not changed here, so after the note dialog is cleared the flow carries
                // on from the state it had before.
                readingStreams.gc( scope, ReadingStreamsIdentifiers.cZq );
                readingStreams.Iu( ReadingStreamsIdentifiers.cZq );
                publishMetrics( ReadingStreamsIdentifiers.cZq );
            }
        });
    }
    

    /**
     * Publishes the clear note edit entry point for selection flow.
     */
    public void clearNoteEditDialog()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish note edit dialog data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Only cZq is passed to Iv; state and the shared fields are left untouched.
                readingStreams.Iv(ReadingStreamsIdentifiers.cZq);
            }
        });
    }
    
    /**
     * Publishes that the view edit note dialog is open.
     */
    public void publishViewEditNote()
    {
        final ReadingStreamsService readingStreams = 
                (ReadingStreamsService)readerSdk.getService( 
                ReadingStreamsService.class );
        if (readingStreams == null)
        {
            LOG.logWarning(Log.tn, 
                    new String[] { "ReadingStreamService" }, 
                    "Could not publish view edit note dialog data to reading streams" );
            return;
        }
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                String scope;
                
                // Only drt maps to cZl here. Every other state, including drx, drw and drr, uses
                // cYO, which differs from the mapping in publishNoteEditDialog.
                if ( SelectionReadingStreamsPublisherState.drt.equals( state ) )
                {
                    scope = ReadingStreamsIdentifiers.cZl;
                }
                else
                {
                    scope = ReadingStreamsIdentifiers.cYO;
                }
                // The same literal is used in clearViewEditNote, so both methods pass an identical
                // identifier to Iu and Iv.
                String viewEditNote = "ViewEditNote";
                readingStreams.gc( scope, viewEditNote );
                readingStreams.Iu( viewEditNote );
                publishMetrics( viewEditNote );
            }
        });
    }
    
    /**
     * Publishes the clear view edit note.
     */
    public void clearViewEditNote()
    {
        final ReadingStreamsService readingStreams = 
                (ReadingStreamsService)readerSdk.getService( 
                ReadingStreamsService.class );
        if (readingStreams == null)
        {
            LOG.logWarning(Log.tn, 
                    new String[] { "ReadingStreamService" }, 
                    "Could not publish view edit note dialog data to reading streams" );
            return;
        }
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Must stay equal to the literal in publishViewEditNote, so that Iv receives the
                // identifier that was given to Iu there.
                String viewEditNote = "ViewEditNote";
                readingStreams.Iv( viewEditNote );
            }
        });
    }
    
    /**
     * Returns the source scope ID for the specified state.
     * 
     * @param sharingDialogState The new sharing dialog state.
     * @return the source scope ID.
     */
    private String sourceScopeFor(
        final SelectionReadingStreamsPublisherState sharingDialogState )
    {
        final String scopeId;
        
        // The outer branches test the field state; sharingDialogState is consulted only when state
        // is drr. Example: state drt gives cZl whatever is passed; drr with drA gives bwn; drr
        // with drB gives "Settings:ManageSocial"; drr with anything else gives cZA; states such as
        // drs or dru give "Unidentified source scope".
        if ( SelectionReadingStreamsPublisherState.drt.equals( state ) )
        {
            scopeId = ReadingStreamsIdentifiers.cZl;
        }
        else if ( SelectionReadingStreamsPublisherState.drx.equals( state ) )
        {
            scopeId = ReadingStreamsIdentifiers.cZk;
        }
        else if ( SelectionReadingStreamsPublisherState.drz.equals( state ) )
        {
            scopeId = ReadingStreamsIdentifiers.cZt;
        }
        else if ( SelectionReadingStreamsPublisherState.drr.equals( state ) )
        {
            if ( SelectionReadingStreamsPublisherState.drA.equals( sharingDialogState ) )
            {
                scopeId = ReadingStreamsIdentifiers.bwn;
            }
            else if ( SelectionReadingStreamsPublisherState.drB.equals( sharingDialogState ) )
            {
                scopeId = "Settings:ManageSocial";
            }
            else
            {
                scopeId = ReadingStreamsIdentifiers.cZA;
            }
        }
        else
        {
            scopeId = "Unidentified source scope";
        }
        
        return scopeId;
    }

    /**
     * Publishes the Sharing Dialog entry point for the source scopes.
     *
     * @param sharingDialogState The new sharing dialog state.
     */
    public void publishShareDialog(
            final SelectionReadingStreamsPublisherState sharingDialogState )
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish share dialog to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Only cZv is passed to Iu and recorded in metrics. No parent link is made and
                // state is not changed.
                readingStreams.Iu( ReadingStreamsIdentifiers.cZv );
                publishMetrics( ReadingStreamsIdentifiers.cZv );
            }
        });
    }
    
    /**
     * Publish metrics for display of reading stream element with CDE key info.
     */
    public void publishMetrics( final String elementId )
    {
        // publishMetrics does not wrap its work in a Runnable. When called from the other methods'
        // runnables, it runs inside them and uses the field scope as it is at that moment.
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish reading streams metrics, no reading streams service available" );
            return;
        }
        // A null scope suppresses metrics entirely, while the default "None" still sends them,
        // tagged with that scope.
        if ( scope != null )
        {
            // The map has a single "CDEKey" entry whose value is the ASIN from the current book's
            // metadata; it is passed to j together with elementId and scope.
            final Map support = new HashMap();
            support.put( "CDEKey", readerSdk.getCurrentBook().getMetadata().getASIN() );
            readingStreams.j( elementId, scope, support );
        }
    }
    

    /**
     * Publishes the Sharing Dialog exit point for the source scopes.
     */
    public void clearShareDialog()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish share dialog to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Only cZv is passed to Iv; no state or field changes.
                readingStreams.Iv( ReadingStreamsIdentifiers.cZv );
            }
        });
    }
    
    /**
     * Publishes the SourceScope entry point for the source scopes.
     *
     * @param sharingDialogState The new sharing dialog state.
     */
    public void publishSourceScope(
            final SelectionReadingStreamsPublisherState sharingDialogState )
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish share dialog to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // sourceScopeFor runs inside run(), so the parent it returns depends on state at
                // run time, and on sharingDialogState only when state is drr.
                readingStreams.gc(
                        sourceScopeFor( sharingDialogState ),
                        ReadingStreamsIdentifiers.cZw );
                readingStreams.Iu( ReadingStreamsIdentifiers.cZw );
            }
        });
    }
    
    /**
     * Publishes the cleared SourceScope exit point for the source scopes.
     */
    public void clearSourceScope()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish share dialog to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Only cZw is passed to Iv; state is not changed.
                readingStreams.Iv( ReadingStreamsIdentifiers.cZw );
            }
        });
    }

    /**
     * Publishes the scope element for: Selection Dialog -entry point for the 
     * subtabs beneath it - excerpt and profile selection scopes.
     */
    public void publishSelectionDialog()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish selection dialog data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // selectedText returns a card's text only when the content pane holds exactly one
                // SelectionDialogCard; otherwise it returns an empty string.
                SelectionDialog selectionDialog = 
                    readerSdk.getReaderUI().getSelectionDialog();
                String selectionText = selectedText( selectionDialog );
                
                // Three outcomes, in priority order. Text from a single card is published as its
                // own element and state becomes drw. Failing that, a dialog with smart cards
                // publishes cZj and state becomes drv. Otherwise cZl is published, state becomes
                // drt and metrics are sent. Example: one card whose ael() is "X", in state drx,
                // gives gc(cZk, "X"), then Iu("X"), then state drw.
                if ( StringUtil.tr( selectionText ) )
                {
                    // For a single card, only drx and dru link a parent; in any other state the
                    // card text reaches Iu with no gc call before it.
                    if ( SelectionReadingStreamsPublisherState.drx.equals( state ) )
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZk, selectionText );
                    }
                    else if ( SelectionReadingStreamsPublisherState.dru.equals( state ) )
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZm, selectionText );
                    }
                    readingStreams.Iu( selectionText );
                    // drw tells clearSelectionDialog to clear the card text, and publishMoreMenu
                    // to look for cZs as the card text.
                    state = SelectionReadingStreamsPublisherState.drw;
                    return;
                }
                
                // Runs only when no single card text was found; the tab view is published, the
                // state becomes drv and nothing further is published in this call.
                if ( selectionDialog.hasSmartCards() )
                {
                    // drz pairs cZt with cZs rather than cZj, yet cZj is still the identifier
                    // passed to Iu below. Any other state, such as drs, uses cZi as the parent.
                    if ( SelectionReadingStreamsPublisherState.drx.equals( state ) )
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZk, ReadingStreamsIdentifiers.cZj );
                    }
                    else if ( SelectionReadingStreamsPublisherState.dry.equals( state ) )
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZn, ReadingStreamsIdentifiers.cZj );
                    }
                    else if ( SelectionReadingStreamsPublisherState.drz.equals( state ) )
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZt, ReadingStreamsIdentifiers.cZs );
                    }
                    else
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZi, ReadingStreamsIdentifiers.cZj );
                    }
                    
                    readingStreams.Iu( ReadingStreamsIdentifiers.cZj );
                    // drv makes clearSelectionDialog clear cZj and any held smart lookup text, and
                    // lets publishMoreMenu move on to drx.
                    state = SelectionReadingStreamsPublisherState.drv;
                    return;
                }
                
                // Reached only when the tab view was not published just above.
                if ( SelectionReadingStreamsPublisherState.dru.equals( state ) )
                {
                    // dru links cZl under cZm, dry under cZn, and any other state under cZi.
                    // Example: the first opening after a selection, in drs, gives gc(cZi, cZl),
                    // then Iu(cZl), then state drt and metrics for cZl.
                    readingStreams.gc( 
                        ReadingStreamsIdentifiers.cZm, ReadingStreamsIdentifiers.cZl );
                }
                else if ( SelectionReadingStreamsPublisherState.dry.equals( state ) )
                {
                    readingStreams.gc( 
                        ReadingStreamsIdentifiers.cZn, ReadingStreamsIdentifiers.cZl );
                }
                else
                {
                    readingStreams.gc( 
                        ReadingStreamsIdentifiers.cZi, ReadingStreamsIdentifiers.cZl );
                }
                readingStreams.Iu( ReadingStreamsIdentifiers.cZl );
                // drt lets publishMoreMenu link cZm under cZl, and lets later note and share calls
                // pick cZl as their parent.
                state = SelectionReadingStreamsPublisherState.drt;
                publishMetrics( ReadingStreamsIdentifiers.cZl );
            }
        });
    }

    /**
     * Publishes the clear view for the scope element : Selection Dialog.
     */
    public void clearSelectionDialog()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish selection dialog data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Clears according to the branch publishSelectionDialog took. dru or drt clear
                // cZl; drx or drv clear cZj and any held smart lookup text; drw clears the single
                // card text, read again from the dialog; drz clears cZs, but only if a single card
                // text is still found.
                if ( SelectionReadingStreamsPublisherState.dru.equals( state ) ||
                        SelectionReadingStreamsPublisherState.drt.equals( state ) )
                {
                    readingStreams.Iv( ReadingStreamsIdentifiers.cZl );
                }
                else if ( SelectionReadingStreamsPublisherState.drx.equals( state ) ||
                        SelectionReadingStreamsPublisherState.drv.equals( state ) )
                {
                    readingStreams.Iv( ReadingStreamsIdentifiers.cZj );
                    
                    if ( StringUtil.tr( smartLookupText ) )
                    {
                        readingStreams.Iv( smartLookupText );
                    }
                }
                else if ( SelectionReadingStreamsPublisherState.drw.equals( state ) )
                {
                    // The card text is recomputed rather than stored, so what gets cleared depends
                    // on the dialog still holding exactly one card with the same text.
                    SelectionDialog selectionDialog = 
                            readerSdk.getReaderUI().getSelectionDialog();
                    String selectionText = 
                            selectedText( selectionDialog );
                    if ( StringUtil.tr( selectionText ) )
                    {
                        readingStreams.Iv( selectionText );
                    }
                }
                else if ( SelectionReadingStreamsPublisherState.drz.equals( state ) )
                {
                    SelectionDialog selectionDialog = 
                            readerSdk.getReaderUI().getSelectionDialog();
                    String selectionText = 
                            selectedText( selectionDialog );
                    if ( StringUtil.tr( selectionText ) )
                    {
                        readingStreams.Iv( ReadingStreamsIdentifiers.cZs );
                    }
                }
                
                // Reset in every branch, but state itself is not changed here.
                smartLookupText = "";
            }
        });
    }

    /**
     * Publishes the entry point for Share: More menu -> Share.
     */
    public void publishMoreMenu()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish more menu data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // From drt, cZm is linked under cZl and state becomes dru. From drv, cZk is linked
                // under smartLookupText only when one is held, yet state becomes drx either way.
                // From drw, cZt is linked only when the single card text equals cZs, and state
                // becomes drz.
                if ( SelectionReadingStreamsPublisherState.drt.equals( state ) )
                {
                    readingStreams.gc( 
                        ReadingStreamsIdentifiers.cZl, ReadingStreamsIdentifiers.cZm );
                    readingStreams.Iu( ReadingStreamsIdentifiers.cZm );
                    state = SelectionReadingStreamsPublisherState.dru;
                    // Removing the entry lets a later hideMoreMenu pass cZm to Iv again, since
                    // that method returns early while cZm is in hiddenIds.
                    hiddenIds.remove( ReadingStreamsIdentifiers.cZm );
                }
                else if ( SelectionReadingStreamsPublisherState.drv.equals( state ) )
                {
                    if ( StringUtil.tr( smartLookupText ) )
                    {
                        readingStreams.gc( 
                            smartLookupText, ReadingStreamsIdentifiers.cZk );
                        readingStreams.Iu( ReadingStreamsIdentifiers.cZk );
                    }
                    state = SelectionReadingStreamsPublisherState.drx;
                    hiddenIds.remove( ReadingStreamsIdentifiers.cZk );
                }
                else if ( SelectionReadingStreamsPublisherState.drw.equals( state ) )
                {
                    SelectionDialog selectionDialog = 
                        readerSdk.getReaderUI().getSelectionDialog();
                    String selectionText = selectedText( selectionDialog );
                    
                    if ( ReadingStreamsIdentifiers.cZs.equals( selectionText ) )
                    {
                        readingStreams.gc( 
                            ReadingStreamsIdentifiers.cZs, ReadingStreamsIdentifiers.cZt );
                        readingStreams.Iu( ReadingStreamsIdentifiers.cZt );
                        state = SelectionReadingStreamsPublisherState.drz;
                        hiddenIds.remove( ReadingStreamsIdentifiers.cZt );
                    }
                }
                // Runs after every branch, including states that matched none, so metrics for cZm
                // are sent on each call.
                publishMetrics( ReadingStreamsIdentifiers.cZm );
            }
        });
    }

    /**
     * Clears the Share: More menu Share option.
     */
    public void hideMoreMenu()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish more menu data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Either entry stops the method before any state check. Example: in drz with cZk
                // still recorded from an earlier drx step, nothing is passed to Iv.
                if ( hiddenIds.contains( ReadingStreamsIdentifiers.cZm )
                    || hiddenIds.contains( ReadingStreamsIdentifiers.cZk ) )
                {
                    return;
                }
                
                // Each branch records the identifier it passed to Iv, so a repeated call in dru or
                // drx returns at the check above.
                if ( SelectionReadingStreamsPublisherState.dru.equals( state ) )
                {
                    readingStreams.Iv( ReadingStreamsIdentifiers.cZm );
                    hiddenIds.add( ReadingStreamsIdentifiers.cZm );
                }
                else if ( SelectionReadingStreamsPublisherState.drx.equals( state ) )
                {
                    readingStreams.Iv( ReadingStreamsIdentifiers.cZk );
                    hiddenIds.add( ReadingStreamsIdentifiers.cZk );
                }
                else if ( SelectionReadingStreamsPublisherState.drz.equals( state ) )
                {
                    readingStreams.Iv( ReadingStreamsIdentifiers.cZt );
                    hiddenIds.add( ReadingStreamsIdentifiers.cZt );
                }
            }
        });
    }

    /**
     * Publishes the entry point for Search.
     */
    public void publishSearch()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish search data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // In dru or drx the current parent is linked to cZn and recorded in hiddenIds,
                // which makes a later hideMoreMenu return early. Other states make no link, but
                // cZn still goes to Iu and state becomes dry in every case.
                if ( SelectionReadingStreamsPublisherState.dru.equals( state ) )
                {
                    readingStreams.gc( 
                        ReadingStreamsIdentifiers.cZm, ReadingStreamsIdentifiers.cZn );
                    hiddenIds.add( ReadingStreamsIdentifiers.cZm );
                }
                else if ( SelectionReadingStreamsPublisherState.drx.equals( state ) )
                {
                    readingStreams.gc( 
                        ReadingStreamsIdentifiers.cZk, ReadingStreamsIdentifiers.cZn );
                    hiddenIds.add( ReadingStreamsIdentifiers.cZk );
                }
                
                readingStreams.Iu( ReadingStreamsIdentifiers.cZn );
                // dry later makes publishSelectionDialog use cZn as the parent for cZj or cZl.
                state = SelectionReadingStreamsPublisherState.dry;
                publishMetrics( ReadingStreamsIdentifiers.cZn );
            }
        });
    }

    /**
     * Clears the entry point for Search.
     */
    public void clearSearch()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish search data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Only cZn is passed to Iv; state stays dry until another call changes it.
                readingStreams.Iv( ReadingStreamsIdentifiers.cZn );
            }
        });
    }
    
    /**
     * Publishes smart lookup scope.
     * 
     * @param card smart lookup card
     */
    public void publishSmartLookup( final SelectionDialogCard card )
    {
        final ReadingStreamsService readingStreams = 
                (ReadingStreamsService)readerSdk.getService( 
                ReadingStreamsService.class );
        if (readingStreams == null)
        {
            LOG.warning( "Could not publish smart lookup data to reading streams, no reading streams service available" );
            return;
        }
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // When StringUtils.nQ reports true for the card's identifier, it is only stored
                // and nothing is published. Otherwise a held identifier is passed to Iv and
                // becomes the parent, and with none held cZj is the parent. Example: cards "A"
                // then "B" give gc(cZj, "A"), Iu("A"), then Iv("A"), gc("A", "B"), Iu("B").
                String descriptionId = card.ael();
                
                if (StringUtils.nQ(descriptionId))
                {
                    // Stored even though nothing is published, so the next card's call and
                    // clearSelectionDialog act on this value.
                    smartLookupText = descriptionId;
                    return;
                }
                else if (StringUtil.tr( smartLookupText ) )
                {
                    readingStreams.Iv( smartLookupText );
                    readingStreams.gc( smartLookupText, descriptionId );
                }
                else 
                {
                    readingStreams.gc( ReadingStreamsIdentifiers.cZj, descriptionId );
                }
                
                readingStreams.Iu( descriptionId );
                // Remembered so that the next card can clear it and use it as its parent, and so
                // that publishMoreMenu in drv can link cZk under it.
                smartLookupText = descriptionId;
            }
        });
    }
    
    /**
     * Returns the selected text in the selection dialog, if
     * there is a single selection card present.
     * 
     * @param selectionDialog the selection dialog containing the cards
     * @return the selected text.
     */
    private String selectedText( final SelectionDialog selectionDialog )
    {
        // The cast requires the dialog to be a KDialog at run time; any other implementation
        // throws ClassCastException here.
        Component[] components = 
            (( KDialog ) selectionDialog).getContentPane().getComponents();
        String text = "";
         
        // Counts only direct children of the content pane that are SelectionDialogCard, keeping
        // the last one seen. Example: one card among two other components gives a count of 1 and
        // that card's ael(); two cards give a count of 2 and an empty string.
        int componentCount = 0;
        SelectionDialogCard card = null;
        for( int i = 0; i < components.length; i++)
        {
            Component component = components[i];
            if ( component instanceof SelectionDialogCard )
            {
                componentCount++;
                card = ( SelectionDialogCard ) component;
            }
        }
        
        if ( componentCount == 1 )
        {
            // card is non-null here, because a count of 1 means the loop assigned it exactly once.
            text = card.ael();
        }
        
        return text;
    }
    
    /**
     * Publishes the Share Action for the share dialog.
     */
    public void publishShareAction()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish share action to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Passes "Share" with cZv to gd; no state or field is changed.
                readingStreams.gd( 
                        ReadingStreamsIdentifiers.cZv, SHARE_ACTION );
            }
        });
    }
    
    /**
     * Publishes the Share Action for the source scope.
     */
    public void publishShareActionDialog()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish share action to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Same action name as publishShareAction, but paired with cZw instead of cZv; no
                // state change.
                readingStreams.gd( 
                        ReadingStreamsIdentifiers.cZw, SHARE_ACTION );
            }
        });
    }
    
    /**
     * Publishes selection dialog data.
     */
    public void publishSelectionDialogData()
    {
        final ReadingStreamsService readingStreams = 
                ( ReadingStreamsService ) readerSdk.getService( 
                ReadingStreamsService.class );
        
        if ( readingStreams == null )
        {
            LOG.warning( "Could not publish selection dialog data to reading streams, no reading streams service available" );
            return;
        }
        
        readingStreams.j( new Runnable()
        {
            @Override
            public void run()
            {
                // Only links cZj to cZE through gc. Nothing goes to Iu, and state, scope and
                // hiddenIds are left unchanged.
                readingStreams.gc( 
                    ReadingStreamsIdentifiers.cZj, ReadingStreamsIdentifiers.cZE );
            }
        });
    }
}
