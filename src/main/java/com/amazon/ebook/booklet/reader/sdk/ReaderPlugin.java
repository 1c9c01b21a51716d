package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

/**
 * A base ReaderPlugin class.
 *
 */
public abstract class ReaderPlugin extends ReaderModelPlugin
{

    protected void onSetup(ReaderSDK sdk) throws BookException {
        e(sdk); initialize(sdk);
        startPlugin(sdk); init(sdk); attach(sdk); attachSdk(sdk); load(sdk); register(sdk); onReaderLoad(sdk);
        registerServices(sdk); setUp(sdk); start(); onPluginActivate();
        onLoad(sdk); onSdkAttached(sdk); onStart(sdk); registerListeners(sdk);
    }

    /** Set-up hook. */
    protected void initialize(ReaderSDK sdk) throws BookException { }

    /** Set-up hook. */
    protected void e(ReaderSDK sdk) throws BookException { }
    // Further UI set-up hooks; each is called in turn.
    protected void startPlugin(ReaderSDK sdk) throws BookException { }
    protected void init(ReaderSDK sdk) throws BookException { }
    protected void attach(ReaderSDK sdk) throws BookException { }
    protected void attachSdk(ReaderSDK sdk) throws BookException { }
    protected void load(ReaderSDK sdk) throws BookException { }
    protected void register(ReaderSDK sdk) throws BookException { }
    protected void onReaderLoad(ReaderSDK sdk) throws BookException { }
    protected void registerServices(ReaderSDK sdk) throws BookException { }
    protected void setUp(ReaderSDK sdk) throws BookException { }
    protected void start() throws BookException { }
    protected void onPluginActivate() throws BookException { }
    protected void onLoad(ReaderSDK sdk) throws BookException { }
    protected void onSdkAttached(ReaderSDK sdk) throws BookException { }
    protected void onStart(ReaderSDK sdk) throws BookException { }
    protected void registerListeners(ReaderSDK sdk) throws BookException { }

    protected void onTeardown() {
        tG(); to();
        stopPlugin(); release(); unload(); onStop(); detachSdk(); unregister(); onReaderUnload(); unregisterServices();
        tearDown(); terminate();
        tL(); teardown(); onUnload(); onSdkDetached(); unregisterListeners(); dispose(); stopLipc();
    }

    /** Tear-down hook. */
    protected void tG() { }
    protected void to() { }
    // Further UI tear-down hooks; each is called in turn.
    protected void stopPlugin() { }
    protected void release() { }
    protected void unload() { }
    protected void onStop() { }

    /** Called when the reader is suspended (the device goes to sleep). */
    protected void onSuspend() { }
    protected void detachSdk() { }
    protected void unregister() { }
    protected void onReaderUnload() { }
    protected void unregisterServices() { }
    protected void tearDown() { }
    protected void terminate() { }
    protected void tL() { }
    protected void teardown() { }
    protected void onUnload() { }
    protected void onSdkDetached() { }
    protected void unregisterListeners() { }
    protected void dispose() { }
    protected void stopLipc() { }

    /**
     * The model is attached before onSetup so that setup code can use it. If onSetup throws, the
     * model stays attached.
     */
    public void attach(ReaderContentSDK contentsdk, ReaderSDK sdk)
            throws BookException
    {
        attachModel(contentsdk);
        onSetup(sdk);
    }

    /**
     * Reverses the order of attach: plugin teardown runs while the model is still up, then the
     * model shuts down.
     */
    protected void shutdown()
    {
        onTeardown();
        shutdownModel();
    }

    public void initialize(ReaderContentSDK contentsdk, ReaderSDK sdk) throws BookException { attach(contentsdk, sdk); }

    /**
     * Offers the plug-in a URI to open. The result carries the action taken; any of the low three
     * bits set means the URI was not consumed and the next handler is asked (4: not handled).
     */
    public int openUri(java.net.URI uri, java.util.Map args) throws BookException
    {
        return execute(uri, args);
    }

    /** Opens the address, as openUri (the action plug-in's). */
    public int execute(java.net.URI uri, java.util.Map args) throws BookException
    {
        return onUriOpen(uri, args);
    }

    /** Opens the address (the splash plug-ins'); not handled (4) by default. */
    public int onUriOpen(java.net.URI uri, java.util.Map args) throws BookException
    {
        return 4;
    }

    public int h(java.net.URI uri, java.util.Map args) throws BookException { return openUri(uri, args); }

    public ReaderUIContext getUiContext()
    {
        return null;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }
}
