package com.amazon.ebook.booklet.reader.plugin.jit.handlers;

import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

/**
 * Handles annotation events to manage the Export Notes Just-In-Time Tutorial (JITT) state.
 * This class listens for annotation changes (additions and updates) and, when the annotation
 * is eligible, sets the Export Notes permanent status and deregisters itself.
 */
public class ExportNotesJITTAnnotationHandler implements AnnotationEventHandler
{

    private static final Log LOG = Log.getLogger("ExportNotesJITTAnnotationHandler");

    private final ReaderSDK sdk;

    public ExportNotesJITTAnnotationHandler(ReaderSDK sdk)
    {
        this.sdk = sdk;
    }

    @Override
    public void onAnnotationDeleted(Annotation annotation)
    {
        // Do nothing when annotation is deleted
    }

    @Override
    public void onAnnotationAdded(Annotation annotation)
    {
        boolean isEligible = isExportNotesEligible(annotation);
        if (isEligible)
        {
            if (Log.isDebugEnabled()) {
                LOG.debug("Annotation added. Changing Export Notes Permanent status to TRUE");
            }
            // The flag is written before unregistering. If another event arrives before the
            // unregister completes, it only repeats the same write.
            JITTPermanentState.getInstance().setExportNotesTutorialShown(true);
            // De-registering the annotation handler
            sdk.getEventRegistry().unregister(this);
        }
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation)
    {
        boolean isEligible = isExportNotesEligible(annotation);
        if (isEligible)
        {
            if (Log.isDebugEnabled()) {
                LOG.debug("Annotation updated. Changing Export Notes Permanent status to TRUE");
            }
            // Updates follow the same path as additions, so whichever eligible event comes first
            // sets the flag and removes the handler.
            JITTPermanentState.getInstance().setExportNotesTutorialShown(true);
            // De-registering the annotation handler
            sdk.getEventRegistry().unregister(this);
        }
    }


     /*
      * Eligible only for annotations of a non-zero type in an "EBOK" book,
      * on a registered device and outside a child profile.
      */
    private boolean isExportNotesEligible(Annotation annotation)
    {
        // A null annotation is rejected before any service or metadata lookup.
        if(annotation == null) {
            return false;
        }
        // Any non-zero type counts here. Type zero never makes the annotation eligible.
        boolean isTextAnnotation = annotation.getType() != 0;
        BookMetadata bookMetadata = sdk.getContentManager().getBookMetadata();
        AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
        boolean amazonAccountRegistered = registrationService.isRegistered();
        boolean childProfileActive = ProfileManager.getInstance().isChildProfile();
        // The constant is placed first, so a null CDE type gives false instead of throwing.
        return ( "EBOK".equals(bookMetadata.getCdeType())
                && amazonAccountRegistered
                && !childProfileActive
                && isTextAnnotation);
    }

}
