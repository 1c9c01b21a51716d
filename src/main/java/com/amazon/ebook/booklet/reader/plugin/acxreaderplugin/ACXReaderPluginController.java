package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.history.ReaderPosition;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.acx.ACXManagerInterface;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcException;

import java.util.HashMap;
import java.util.Map;

/**
 * This Reader Plugin allows registration of ACX downloads with the Reader. This
 * allows ACX sidecar files to be downloaded.
 * 
 */

public class ACXReaderPluginController extends ReaderPlugin {

    private static final Log LOG = Log.tm( "ACXReaderPluginController");
    private static final String PLUGIN_NAME = "ACX_READER_PLUGIN";
    private ACXSidecarDownloadHandler sidecarHandler;

    /** Gives the preloaders the ACX runtime. */
    public interface AcxRuntimeProvider {
        AcxRuntime getAcxRuntime();
    }

    /** The ACX runtime: loads an ACX off screen ahead of use and closes it. */
    public interface AcxRuntime {
        void preload(String acxId, java.util.Map params) throws com.amazon.kindle.util.lipc.LipcException;

        void close(String acxId, boolean force) throws com.amazon.kindle.util.lipc.LipcException;
    }
    

    /**
     * Launches an ACX restored from reader history: asks the ACX manager to open it with its
     * state, the state's type and the reader position. Without an ACX id (the state was lost)
     * nothing is launched.
     */
    public void dispatchLaunch(String acxId, ReaderPosition readerPos, String state, AcxPluginListener stateType) {
        if (acxId == null) {
            LOG.info("No ACX to launch from history");
            return;
        }
        final ACXManagerInterface manager = Framework.getService(ACXManagerInterface.class);
        if (manager == null) {
            LOG.error("No ACX manager to launch " + acxId);
            return;
        }
        final Map params = new HashMap();
        if (readerPos != null) {
            readerPos.writeTo(params);
        }
        params.put("acxStateType", stateType.toString());
        params.put("acxState", state);
        try {
            manager.openBook(acxId, params);
        } catch (LipcException e) {
            LOG.error("Could not launch " + acxId, e);
        }
    }

    /**
     * Gets the name of the Plugin.
     * 
     * @return the plugin name
     */
    @Override
    public String getName()
    {
        // This fixed name is returned for every instance, so it must stay unique among plugins.
        return PLUGIN_NAME;
    }

    /*
     * Plugin load: creates the sidecar handler and registers it for the ACX
     * sidecar download types. The handler moves the downloaded file into place
     * and notifies any listeners. Unload reverses this.
     */
    @Override
    protected void e( final ReaderSDK reader) throws BookException
    {
        LOG.info( "ACXReaderPluginController.pluginLoad");
        // The handler keeps the SDK reference and owns the internal listener list, so it lives
        // from load until unload and one instance serves both download types.
        sidecarHandler = new ACXSidecarDownloadHandler( reader);
        sidecarHandler.register();
       
    }
    
    /**
     * Plugin unload: unregisters and releases the sidecar handler.
     *
     */
    @Override
    protected void tG()
    {
        LOG.info( "ACXReaderPluginController.pluginUnload");
        // Assumes load ran first; if it did not, sidecarHandler is null and this throws. Clearing
        // the field afterwards lets a later load start with a fresh handler.
        sidecarHandler.unregister();
        sidecarHandler = null;
    }
    
    /**
     * Called when a content is opened; nothing to do here.
     *
     * @param rcs
     *            the ReaderContentSDK
     */
    @Override
    protected void a( final ReaderContentSDK rcs) throws BookException
    {
        
    }
    
    /**
     * Called when a content is closed; nothing to do here.
     *
     */
    @Override
    protected void tF()
    {
        
    }
}
