package com.amazon.ebook.booklet.reader.sdk;

import java.net.URI;
import java.util.Map;

/**
 * Base class for reader model plugins.
 */
public abstract class ReaderModelPlugin
{
    public static final String PLUGIN_TYPE = "plugin";

    /**
     * Only subclasses change this; initialize and destroy never set or clear it.
     */
    protected boolean started = false;
    /** Whether the reader lists this plug-in among its enabled ones. */
    protected boolean enabled = true;
    
    /**
     * initialization is delegated to a child class via onInitialize.
     *  
     * @param readerContentSDK
     * @exception com.amazon.ebook.booklet.reader.sdk.BookException
     */    
    protected void onInitialize(ReaderContentSDK readerContentSDK) 
        throws BookException {
        a(readerContentSDK); initializeContent(readerContentSDK); contentOpened(readerContentSDK);
        onContentReady(readerContentSDK); onContentSDKReady(readerContentSDK); onContentSdkReady(readerContentSDK);
        onContentLoad(readerContentSDK); onContentSdkSet(readerContentSDK); attachContentSdk(readerContentSDK);
        onBookOpened(readerContentSDK); bookOpened(readerContentSDK); onContentSdk(readerContentSDK);
        onContentLoaded(readerContentSDK);
    }

    /** Content set-up hook. */
    protected void initializeContent(ReaderContentSDK readerContentSDK) throws BookException { }

    /** Content set-up hook. */
    protected void contentOpened(ReaderContentSDK readerContentSDK) throws BookException { }

    /** Content set-up hook. */
    protected void a(ReaderContentSDK readerContentSDK) throws BookException { }
    // Further content set-up hooks; each is called in turn.
    protected void onContentReady(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onContentSDKReady(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onContentSdkReady(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onContentLoad(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onContentSdkSet(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void attachContentSdk(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onBookOpened(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void bookOpened(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onContentSdk(ReaderContentSDK readerContentSDK) throws BookException { }
    protected void onContentLoaded(ReaderContentSDK readerContentSDK) throws BookException { }
    
    /**
     * shutdown is delegated to a child class via onDestroy.
     */    
    protected void onDestroy() {
        tF(); tn(); shutdownContent(); contentClosed();
        onContentUnload(); onContentSdkClosed(); onBookClosed(); bookClosed(); destroyContent();
        tK(); releaseResources(); disposeContent(); terminateContent(); onContentUnready();
    }

    /** Content tear-down hook. */
    protected void shutdownContent() { }

    /** Content tear-down hook. */
    protected void contentClosed() { }

    /** Content tear-down hook. */
    protected void tF() { }
    protected void tn() { }
    // Further content tear-down hooks; each is called in turn.
    protected void onContentUnload() { }
    protected void onContentSdkClosed() { }
    protected void onBookClosed() { }
    protected void bookClosed() { }
    protected void destroyContent() { }
    protected void tK() { }
    protected void releaseResources() { }
    protected void disposeContent() { }
    protected void terminateContent() { }
    protected void onContentUnready() { }
    
    /**
     * Initializes the plugin by delegating to onInitialize.
     * @param readerContentSDK
     * @throws BookException
     */
    public void initialize(ReaderContentSDK readerContentSDK) throws BookException {
        // A BookException from onInitialize passes straight to the caller. started is not touched
        // here.
        onInitialize(readerContentSDK);
    }
    
    /**
     * Destroys the plugin by delegating to onDestroy.
     */
    protected void destroy() {
        onDestroy();
    }

    public void initializeModel(ReaderContentSDK readerContentSDK) throws BookException { initialize(readerContentSDK); }

    public void attachModel(ReaderContentSDK readerContentSDK) throws BookException { initialize(readerContentSDK); }

    public void shutdownModel() { destroy(); }
    
    /**
     * Get the plugin name.
     */    
    public abstract String getName();
    
    /**
     * Returns the support level for opening the book with specified uri.
     * The default implementation returns 1.
     *
     * @param uri the content uri for the book
     * @param state
     */
    public int getSupportLevel(URI uri, Map state) throws BookException
    {
        // Returns 1 for every uri and state. Subclasses override this to report a different level
        // for content they handle.
        return 1;
    }
    
    /**
     * getter for the protected started property.
     * @return true if the plugin is in the started state, else false.
     */
    public boolean isStarted() {
        return started;
    }

    
}
