package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.xray;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPlugin;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.XRayProvider;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc.ReaderEventPayload;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.OpenBookHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.LanguageMatcher;
import com.amazon.kindle.apps.util.sidecar.SidecarAction;
import com.amazon.kindle.device.UserStoreService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * X-ray integration with ACX plugins. Opens the appropriate plugin.
 */
public class XRayFeature implements PropertyChangeListener, AcxManager.AcxChangeListener, OpenBookHandler
{
    /**
     * DELAY_MS is returned by XRayMenuAction.getDelay.
     */
    private static final Logger LOG = PluginFactory.getLogger();
    
    public static final int DELAY_MS = 120;
    
    private static final LogEvent NO_XRAY_ACX = new LogEvent( "NoXrayAcx", new String[0] );
    private static final LogEvent NO_XRAY_ACX_WITH_IDS = new LogEvent( "NoXrayAcx", new String[] { "acxIds" } );
    
    /** flag which indicates we should load entities/categories when opening x-ray */
    public static final String ENTITIES_KEY = "entities";
    
    /** the key for resources specific to x-ray */
    public static final String XRAY_KEY = "XRAY";

    /** reference to ACX manager, for lifecycle events */
    private final AcxManager acxManager;
    /** facade for view factory */
    private final AcxViewFactoryProxy viewFactory;
    /** reference to x-ray action */
    private final SidecarAction xrayAction;
    /** reference to the reader SDK */
    private final ReaderSDK readerSdk;

    /** resource bundle holding the x-ray languages */
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.xray.resources.XRayFeatureResources";

    /** localization languages for x-ray menu */
    private static final LanguageMatcher LANGUAGES;
    /**
     * Runs when the class loads. A missing bundle or key throws here and the class fails to
     * initialize.
     */
    static
    {
        ResourceBundle rb = ResourceBundle.getBundle( RESOURCE_BUNDLE );
        LANGUAGES = new LanguageMatcher( rb.getString( "xray.languages.dnt" ) );
    }

    /** construct x-ray feature */
    public XRayFeature( final ReaderSDK readerSdk, 
            final AcxViewFactoryProxy viewFactory, final AcxManager acxManager,
            final XRayProvider xrayProvider )
    {
        this.readerSdk = readerSdk;
        this.viewFactory = viewFactory;
        this.acxManager = acxManager;
        
        // XRayMenuAction controls name, XRayEnabledAction on enabled/disabled state
        final XRayMenuAction rawAction = new XRayMenuAction( this, "" );
        
        this.xrayAction = new XRayEnabledAction( this, rawAction, XRAY_KEY, ENTITIES_KEY, null, readerSdk );
        // The listener is registered before setEnabled(false), so that call can trigger
        // propertyChange and updateAction during construction if the enabled value changes.
        rawAction.addPropertyChangeListener( this );
        rawAction.setEnabled( false );
        // The wrapper is registered with the event manager and the user store listeners so it can
        // refresh the enabled state. This object registers separately to receive onBookOpened.
        readerSdk.getEventManager().addHandler( xrayAction );
        readerSdk.getEventManager().addHandler( this );
        xrayProvider.setAction( xrayAction );
        UserStoreService store = (UserStoreService) readerSdk.getService( UserStoreService.class );
        store.addStoreListener( xrayAction );
        acxManager.addAcxChangeListener( this );
    }

    /**
     * Actions taken when the X-ray menu item is selected (or acted upon).
     */
    public void openXray()
    {
        EventMetrics.record("xrayEvent", ".start");
        AcxPlugin acx;
        // Returns early with only the start metric recorded, so an unmatched start means no plugin
        // was found.
        if ((acx = findXrayAcx()) == null) {
            return;
        }
        ReaderEventPayload evt = new ReaderEventPayload();
        evt.setEventType( ReaderEventType.XRAY );
        String viewId = acx.getId();
        // Null view class and state mean the factory defaults apply.
        viewFactory.openView( viewId, evt, null, null );
        EventMetrics.record("xrayEvent", ".end");
    }

    private AcxPlugin findXrayAcx()
    {
        // When more than one plugin matches, the first in list order is used and a warning lists
        // all of them.
        final List acxs = acxManager.findAcxs( ReaderEventType.XRAY.getLabel() );
        if( acxs.isEmpty() )
        {
            LOG.warn( NO_XRAY_ACX, new String[0], "No X-ray ACX found." );
            return null;
        }
        if( acxs.size() > 1 )
        {
            LOG.warn( NO_XRAY_ACX_WITH_IDS, new String[] { acxs.toString() },
                    "Too many ACXs found. Only one is supported. Picking up the first one" );
        }
        final AcxPlugin acx = (AcxPlugin) acxs.get( 0 );
        return acx;
    }

    // HANDLE LIFECYCLE

    /**
     * Handles property change events from the menu action. Refreshes the menu
     * when the enabled state changes.
     * 
     * @param evt the change event
     */
    public void propertyChange( PropertyChangeEvent evt )
    {
        if( Logger.isDebugEnabled() )
        {
            LOG.debug( "PropertyChangeEvent: " + evt.getPropertyName() + ", " + evt.getNewValue() + ", " + evt.getOldValue() );
        }
        // Only changes to the enabled property trigger a refresh; name changes made by
        // updateAction itself do not loop back here.
        if( "enabled".equals( evt.getPropertyName() ) )
        {
            updateAction();
        }
    }

    public void onAcxLoaded( AcxPlugin acx )
    {
        updateAction();
    }

    /**
     * The menu entry is left as is when a plugin unloads; it is refreshed on the next load, book
     * open or enabled change.
     */
    public void onAcxUnloaded( String id )
    {
        // intentionally do nothing
    }

    public void onAcxsReset()
    {
        // No-op
    }

    public void onBookOpened( Book book, boolean firstTime )
    {
        updateAction();
    }

    /**
     * Updates the x-ray action in the reader menu, or hides it when the action
     * is disabled and the current language is not supported.
     */
    private void updateAction()
    {
        AcxPlugin xray = findXrayAcx();
        // With no X-ray plugin nothing changes, so a previously shown item stays in its last
        // state.
        if( xray != null )
        {
            final ReaderAction action = (ReaderAction) xrayAction.getDelegate();
            action.putValue( Action.NAME, xray.getDisplayName() );
            // A disabled action still shows if the language is supported, so the user sees a
            // greyed item rather than none. It is hidden only when it is both disabled and in an
            // unsupported language.
            if( action.isEnabled() || hasXrayLanguages() )
            {
                readerSdk.getMenuController().showAction( action );
            }
            else
            {
                // if the action is disabled, and not from supported language,
                // hide the menu to avoid confusing the user.
                readerSdk.getMenuController().hideAction();
            }
        }
    }

    /**
     * Checks whether x-ray supports the current reader language.
     * @return whether x-ray supports current language.
     */
    private boolean hasXrayLanguages()
    {
        final String language = readerSdk.getLanguage();
        // A non-empty match string counts as supported; an empty result means no match.
        if( LANGUAGES.match( language ).length() > 0 )
        {
            return true;
        }
        return false;
    }

    static Logger getLog()
    {
        return LOG;
    }
}
