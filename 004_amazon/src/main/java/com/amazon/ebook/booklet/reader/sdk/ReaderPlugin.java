package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

/**
 * A base ReaderPlugin class.
 *
 */
public abstract class ReaderPlugin extends ReaderModelPlugin
{

    protected abstract void onSetup(ReaderSDK sdk) throws BookException;

    protected abstract void onTeardown();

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
    public void shutdown()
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
