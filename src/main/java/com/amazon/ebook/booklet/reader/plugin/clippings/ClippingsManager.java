/*
 * Reader plugin that listens for annotation events and writes each added annotation, and each
 * clippable modified one, to MyClippings through a lazily created Clipping. initialize registers
 * the handler with the SDK's event manager and shutdown unregisters it, so events arrive only
 * between those calls. Both recording paths pass the current book's key and length, and a
 * ClippingSaveException is logged rather than rethrown. Annotation removal and the content hooks
 * do nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.util.log.Log;

public class ClippingsManager extends ReaderPlugin 
        implements AnnotationEventHandler {

    private static final Log LOG =
        Log.getLog("ClippingsManager");

    /**
     * Static, so it is shared by every instance, and the latest constructor or initialize call
     * decides which SDK all of them use.
     */
    private static ReaderSDK sdk;

    /**
     * Created on the first recorded annotation, so the limits file is read on first use rather
     * than when the plugin starts.
     */
    private Clipping clipping = null;
    
    public ClippingsManager(ReaderSDK _sdk) {
        sdk = _sdk;
    }

    @Override
    public String getName() {
            return "ClippingsManager";
    }
    
    @Override
    protected void initialize(ReaderSDK _sdk)
        throws BookException {

        sdk = _sdk;
        sdk.getEventManager().addAnnotationEventHandler(this);
    }
    
    @Override
    protected void shutdown() {
        
        sdk.getEventManager().removeAnnotationEventHandler(this);
    }
    
    @Override
    protected void initializeContent (ReaderContentSDK _sdk)
            throws BookException {
    }
    
    @Override
    protected void shutdownContent() {
    }

    //
    //AnnotationEventHandler Methods
    //
    
    /** Records the annotation (a clipped article) in the clippings file. */
    public void addClipping(final Annotation annotation) {
        // Takes the same path as an add event, so article clips count against the same per-book
        // limit.
        annotationAdded(annotation);
    }

    @Override
    public void annotationAdded(final Annotation annotation) {
        
        if (clipping == null) {
            clipping = new Clipping(sdk);
        }
        
        try {
            clipping.recordAnnotation(
                Clipping.getBookKey(sdk.getBook()), 
                sdk.getBook().getLength(), 
                annotation);
        } catch (final ClippingSaveException cse) {
            LOG.error("Failed adding annotation to MyClippings file", cse);
        }
    }
        
    @Override
    public void annotationRemoved(Annotation annotation) {
    }
        
    @Override
    public void annotationModified(final Annotation annotation) {
        
        // Non-clippable changes are ignored; each clippable one appends a new entry and adds its
        // size to the count again, leaving the earlier entry in place.
        if (!annotation.isClippable()) {
            return;
        }

        if (clipping == null) {
            clipping = new Clipping(sdk);
        }
        
        try {
            clipping.recordAnnotation(
                Clipping.getBookKey(sdk.getBook()), 
                sdk.getBook().getLength(), 
                annotation);
        } catch (final ClippingSaveException cse) {
            LOG.error("Failed adding annotation to MyClippings file", cse);
        }
    }    
}
