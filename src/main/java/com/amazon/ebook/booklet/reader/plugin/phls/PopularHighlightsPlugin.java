package com.amazon.ebook.booklet.reader.plugin.phls;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the main class for phls plugin
 */
public class PopularHighlightsPlugin extends ReaderPlugin {
    private static final Log LOG = Log.getLogger("PopularHighlightsPlugin");

    private static final LogMessage serviceFailureMessage = new LogMessage("ServiceFailure", new String[]{"action"});

    private static final String TODO_TOPIC = "legacy.DOWNLOAD.PHL";
    private static final String[] sourceTypes = {"EBOK", "NWPR", "MAGZ", "FEED", "PDOC"};
    

    private ReaderSDK sdk;
    private PopularHighlightsProvider provider;
    private PopularHighlightsServiceImpl service;

    @Override
    public String getName() {
        return "Popular Highlights";
    }

    @Override
    protected void onContentReady(ReaderContentSDK contentSdk)
            throws BookException {
        // no op

    }

    @Override
    protected void onDestroy() {
        // no op

    }

    @Override
    protected void registerServices(ReaderSDK theSdk) throws BookException {
        sdk = theSdk;
        // This single provider instance is registered with the registry and also subscribed to the
        // service. Both registrations must later be undone with this same reference.
        provider = new PopularHighlightsProvider(theSdk);
        
        // Register the provider
        List annotationTypes = new ArrayList(1);
        annotationTypes.add(new Integer(5));
        Registry reg = sdk.getRegistry();
        
        reg.registerHandler(provider);
        reg.registerTodoTopic(TODO_TOPIC, true, true, sourceTypes, false, false, null);

        service = new PopularHighlightsServiceImpl(theSdk);
        // The provider is subscribed before the service is registered, so it receives any setting
        // change made through the service.
        service.addSettingChangeListener(provider);
        try{
            theSdk.registerService(service);
        }catch(Exception ex){
            // A registration failure is only logged. The provider and the listener subscription
            // stay in place.
            LOG.logError(serviceFailureMessage, new String[]{"register"}, "Failed to register PHL service", ex);
        }
        
        
    }

    @Override
    protected void unregisterServices() {
        // Unregister the provider
        List annotationTypes = new ArrayList(1);
        annotationTypes.add(new Integer(5));
        Registry reg = sdk.getRegistry();
        reg.unregisterHandler(provider);
        reg.unregisterTodoTopic(TODO_TOPIC);
        
        try { 
            sdk.unregisterService(service); 
        }catch(Exception ex){
            LOG.logError(serviceFailureMessage, new String[]{"deregister"}, "Failed to deregister PHL service", ex);
        }
        // The listener is removed even when deregistering the service failed. This line throws
        // NullPointerException if registerServices never ran.
        service.removeSettingChangeListener(provider);
    }

}
