package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

/**
 * A base ReaderPlugin class.
 *
 */
public abstract class ReaderPlugin extends ReaderModelPlugin
{

    protected void onSetup(ReaderSDK sdk) throws BookException { e(sdk); initialize(sdk); }

    /** Set-up hook under the name plug-ins override. */
    protected void initialize(ReaderSDK sdk) throws BookException { }

    /** Set-up hook under the name plug-ins override. */
    protected void e(ReaderSDK sdk) throws BookException { }

    protected void onTeardown() { tG(); }

    /** Tear-down hook under the name plug-ins override. */
    protected void tG() { }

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
    public void initialize(ReaderContentSDK contentsdk, ReaderSDK sdk) throws BookException { attach(contentsdk, sdk); }

    protected void shutdown()
    {
        onTeardown();
        shutdownModel();
    }

    public ReaderUIContext getUiContext()
    {
        return null;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }
}
