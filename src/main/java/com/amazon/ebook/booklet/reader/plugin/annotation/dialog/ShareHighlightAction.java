package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * An action that will display the share user interface using the share service.
 */
public class ShareHighlightAction extends AnnotationAction
{
    private static final Log LOG = Log.getLog(ShareHighlightAction.class.getSimpleName());

    /**
     * factory method
     */
    public static ShareHighlightAction create(ReaderSDK sdk, Annotation annotation, AnnotationPanel closeableContainer)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
        String label = bundle.getString("annotation.dialog.widget.header.share.text");

        return new ShareHighlightAction(sdk, annotation, closeableContainer, label);
    }

    /**
     * Create a new ShareHighlightAction
     * 
     * @param sdk
     *            the application sdk
     * @param annotation
     *            the annotation to act on
     * @param closeableContainer
     *            the container to close after the action is invoked
     * @param label
     *            the label to display in the Action's UI element
     */
    protected ShareHighlightAction(ReaderSDK sdk, Annotation annotation, AnnotationPanel closeableContainer, String label)
    {
        super(sdk, annotation, closeableContainer, label);

        putValue("lab126TestID", "Share_Action");
    }

    @Override
    public boolean isEnabled()
    {
        // Enabled only when the base action allows it, the sharing service is up, the current book
        // may be shared and the highlighted range holds non-blank text; the service is looked up
        // anew on each call.
        return super.isEnabled()
            && getSharingService().isAvailable()
            && getSharingService().canShare(sdk.getCurrentBook())
            && hasShareableText();
    }

    /**
     * Returns true if there is shareable text for the current highlight.
     * 
     * @return true if there is shareable text in the annotation
     */
    protected boolean hasShareableText()
    {
        // Text made only of whitespace counts as nothing to share, since it is trimmed before the
        // emptiness test.
        return (annotation != null) && (StringUtil.isNotEmpty(sdk.getCurrentBook().getText(annotation.getStart(), annotation.getEnd()).trim()));
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Profiler prof = new Profiler("perfScenario " + ShareHighlightAction.class.getSimpleName(), LOG);

        final Map shareableObjects = new HashMap();
        // The passage keeps the untrimmed start and end offsets of the annotation even though its
        // text is trimmed.
        final SharedText passage = new SharedText(sdk.getCurrentBook().getText(annotation.getStart(), annotation.getEnd()).trim(), annotation.getStart(), annotation.getEnd());

        shareableObjects.put(passage.getKey(), passage);

        // also share the note attached to the same range, if there is one
        final Annotation annot = AnnotationUtils.findAnnotation(sdk, sdk.getAnnotationServices().getAnnotationManager(), passage.getStart(), passage.getEnd());
        // Any annotation found on the range is cast to Note, so a match of another type fails here
        // with a ClassCastException.
        if (annot != null) {
            final SharedNote note = new SharedNote(((Note)annot).getText(), annot.getEnd());
            shareableObjects.put(note.getKey(), note);
        }

        // The passage is always in the map; the note is added only when one matched, keyed so the
        // two do not overwrite each other.
        getSharingService().share(sdk.getCurrentBook(), shareableObjects, ShareEntryPointEnum.HIGHLIGHT);

        // The profiler is dumped only when share returns normally, so no timing is logged if it
        // throws.
        prof.dump();
    }

    protected ReaderSharingService getSharingService()
    {
        return (ReaderSharingService) sdk.getService(ReaderSharingService.class);
    }
}
