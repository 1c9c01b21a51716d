/*
 * A reader action that shares a note, together with the highlighted passage it belongs to, through
 * the framework's sharing service. Annotations are looked up inside the book navigator's current
 * selection range, and the first one of the requested type is taken. isEnabled requires a
 * highlight with non-blank text in that range, plus a service that is enabled and accepts the open
 * book. actionPerformed then builds a map of the shared text (when there is a highlight) and the
 * shared note, keyed by each object's own key, and passes it to the service with the NOTE entry
 * point.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A subclass of ReaderAction to share notes
 */
public class ShareNoteAction extends ReaderAction
{

    private static final Log         LOG                 = Log.getLog("ShareNoteAction");

    /**
     * Message id that is logged when createSharedText finds no highlight in the selection.
     */
    private static final LogMessage  NO_HIGHLIGHT_MESSAGE = new LogMessage(
                                                                   "ShareNoteActionNoHighlight", new String[0]);

    /**
     * Fixed at 4000 by the constructor and returned unchanged by getPriority.
     */
    protected final int              priority;

    protected final ReaderSDK readerSdk;

    public ShareNoteAction(ReaderSDK readerSdk, final String text)
    {
        super(text);
        this.readerSdk = readerSdk;
        this.priority = 4000;
        // Test identifier stored as a property on the action.
        putValue("lab126TestID", "Share_Action");
    }

    @Override
    public boolean isEnabled()
    {
        // The conditions short-circuit from left to right, so the sharing service is looked up
        // only after a highlight with text has been found.
        return super.isEnabled() 
                && hasSelectedText()
                && getSharingService().isSharingEnabled()
                && getSharingService().canShare(
                                     this.readerSdk.getBook());
    }

    /**
     * Returns true only when a highlight lies in the selection and its text, trimmed, is not
     * empty; a highlight that covers only spaces gives false.
     */
    protected boolean hasSelectedText()
    {
        String selectedText = null;
        // 1 is the highlight annotation type
        Highlight highlight = (Highlight) findAnnotationOfType(1);
        if (highlight != null)
        {
            selectedText = readerSdk.getBook()
                    .getText(highlight.getStartPosition(), highlight.getEndPosition()).trim();
            // Side effect: the action's enabled flag is set to false when the highlight's start
            // offset is not before its end offset, for example start 120 and end 120.
            setEnabled(highlight != null && highlight.getStartPosition().getOffset() < highlight.getEndPosition().getOffset());
        }
        return (StringUtil.isNotEmpty(selectedText));
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Profiler performanceTimer = new Profiler(
                "perfScenario ShareNoteAction", LOG);
        ReaderSharingService service = getSharingService();
        // Throws instead of quietly dropping the share when the service or the book is missing.
        if (service == null)
        {
            throw new RuntimeException("Sharing service not available.");
        }
        Book book = this.readerSdk.getBook();
        if (book == null)
        {
            throw new RuntimeException(
                    "No book is opened. Share cannot be completed");
        }

        // buildShareMap throws IllegalArgumentException when no note lies in the selection, so in
        // that case no share is sent and the timer is not dumped.
        service.share(book, buildShareMap(),
                ShareEntryPointEnum.NOTE);

        performanceTimer.dump();
    }

    /**
     * Looks up the sharing service from the framework.
     */
    protected ReaderSharingService getSharingService()
    {
        return Framework
                .getService(ReaderSharingService.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Map buildShareMap()
    {
        // Raw map from each shared object's key to the object; if both objects return the same
        // key, the note, which is put second, replaces the text.
        Map shares = new HashMap();

        SharedText content = createSharedText();

        // The highlight is optional; without one only the note is shared.
        if (content != null)
        {
            shares.put(content.getKey(), content);
        }

        SharedNote note = createSharedNote();
        shares.put(note.getKey(), note);
        return shares;
    }

    protected SharedText createSharedText()
    {
        Annotation highlight = findAnnotationOfType(1);
        if (highlight == null)
        {
            LOG.log(NO_HIGHLIGHT_MESSAGE, new String[0],
                    "No highlight available for note");
            return null;
        }
        String highlightText = readerSdk.getBook().getText(
                highlight.getStartPosition(), highlight.getEndPosition()).trim();

        // Pairs the trimmed text with the highlight's own start and end positions.
        SharedText content = new SharedText(highlightText, highlight.getStartPosition(),
                highlight.getEndPosition());
        return content;
    }

    protected SharedNote createSharedNote()
    {
        // 2 is the note annotation type
        Note note = (Note) findAnnotationOfType(2);
        if (note == null)
        {
            throw new IllegalArgumentException(
                    "Note annotation not available, while sharing note");
        }
        // The note text is anchored at the note's end position.
        SharedNote sharedNote = new SharedNote(note.getText(), note.getEndPosition());
        return sharedNote;
    }

    /**
     * Method which checks whether the selection start and end position has any
     * annotation of the supplied type.
     * 
     * @param annotationType
     *        the type of annotation being checked.
     * @return the first annotation of the passed type, else null.
     */
    private Annotation findAnnotationOfType(final int annotationType)
    {
        // The searched range runs from the start of the selection's first element to the end of
        // its last element.
        Position start = this.readerSdk.getBookNavigator().getSelectionStart().getStartPosition();
        Position end = this.readerSdk.getBookNavigator().getSelectionEnd().getEndPosition();
        // The annotations of the open book in the selected range.
        List annotations = this.readerSdk.getAnnotationManager()
                .getAnnotations(this.readerSdk.getBook(), start, end);

        // Only the first match in the order the annotation manager returns counts; later
        // annotations of the same type are ignored.
        for (int i = 0; i < annotations.size(); i++)
        {
            Annotation annotation = (Annotation) annotations.get(i);
            if (annotation.getType() == annotationType)
            {
                return annotation;
            }
        }
        return null;
    }

    /**
     * Returns the constant 2, the same number createSharedNote uses for the note annotation type.
     */
    public int getType()
    {
        return 2;
    }

    @Override
    public int getPriority()
    {
        return (this.priority);
    }
}
