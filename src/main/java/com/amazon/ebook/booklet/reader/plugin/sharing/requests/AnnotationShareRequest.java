package com.amazon.ebook.booklet.reader.plugin.sharing.requests;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationView;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Captures data required to perform a share in response to a request to share annotations on
 * the currently selected text.
 * 
 */
public class AnnotationShareRequest extends ShareRequest {

    private static final Log LOG = Log.getLog("AnnotationShareRequest");

    private static final LogMessage failedNoteMessage = new LogMessage("FailedToCreateNote", null);

    private static final LogMessage failedHighlightMessage = new LogMessage("FailedToCreateHighlight", null);


    private final Interval shareInterval;
    private final Interval noteInterval;
    private final String noteText;
    private final AnnotationManager annotationManager;


    private final boolean highlightEnabled;
    private final boolean keepExisting;

    /**
     * @param sdk Reader sdk
     * @param book Book from which to create the highlight and note.
     * @param shareInterval Interval of the currently selected text.
     * @param highlightEnabled True if user selected highlighting checkbox.  False otherwise.
     * @param keepExisting True to leave a single existing highlight that contains the selection untouched.
     * @param manager An annotation manager, possibly (with a null reference)
     */
    public AnnotationShareRequest(ReaderSDK sdk, Book book, Interval shareInterval, boolean highlightEnabled, boolean keepExisting, AnnotationManager manager) {
        super(sdk, book);
        this.highlightEnabled = highlightEnabled;
        this.keepExisting = keepExisting;
        // annotationManager and keepExisting must be assigned before expandToAnnotations runs
        // below, because it reads both; this.book is already set by the superclass constructor.
        this.annotationManager = manager;

        // Expand the interval to include all existing highlights at the start/end as well as the
        // current selection interval object.

        this.shareInterval = expandToAnnotations(shareInterval);

        // Get the interval for the new note: from the start of the last word
        // of the share interval to the end of the share interval.

        Position start = this.shareInterval.getStart();
        // The loop leaves start at the position of the last word that begins at or before the
        // share end. For example, words at 10, 15 and 22 with an end of 20 give a start of 15.
        // With no iterator or no words, start stays at the share start, so the note covers the
        // whole share interval.
        WordIterator it = book.getWordIterator(this.shareInterval.getStart());

        if (it != null) {
            try {
                while (it.hasNext()) {
                    WordEntry entry = it.nextWord();
                    if (this.shareInterval.getEnd().compareTo(entry.position) < 0) {
                        break;
                    }
                    start = entry.position;
                }
            } finally {
                // Closed in finally so the iterator is released even when iteration throws.
                it.close();
            }
        }
        this.noteInterval = Interval.create(start, this.shareInterval.getEnd());

        // Get the first existing note (if any) that is within the note interval.

        List list = ((annotationManager == null)
                     ? Collections.EMPTY_LIST
                     : annotationManager.getAnnotations(2, book, this.noteInterval.getStart(), this.noteInterval.getEnd()));
        // Taken once at construction, so getNoteText returns this snapshot even if notes change
        // later. Every entry returned by this query is cast to Note.
        this.noteText = (list.size() > 0) ? ((Note)list.get(0)).getText() : null;
    }

    /**
     * Returns the text of an existing annotation if there is one.
     * 
     * @return The existing annotation's text.  Null if none.
     */
    @Override
    public String getNoteText() {
        return this.noteText;
    }
    
    /**
     * Return a title for this operation.
     * 
     * @return Should return the localized text
     */
    @Override
    public String getTitle() {
        // The bundle is looked up on each call, so the text follows the default locale at call
        // time. A missing key throws MissingResourceException.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources");
        return resources.getString("annotation.share.request.title");
    }

    /**
     * Return a short description for this operation.
     * 
     * @return Should return the localized text
     */
    @Override
    public String getDescription() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources");
        return resources.getString("annotation.share.request.description");
    }

    /**
     * Called when the operation should be carried out.
     * 
     * @param noteText User provided note text, possibly null
     */
    @Override
    protected void performShare(String noteText) {
        BookMetadata bmd = this.book.getMetadata();
        // Local annotations are written only when a manager exists and is enabled and the book's
        // metadata allows annotations. The server share below runs in every case.
        if (this.annotationManager != null && bmd != null && this.annotationManager.isEnabled() && bmd.isAnnotationSupported()) {
            this.saveNote(noteText);
            this.replaceHighlight();
        }
        // Status and note position are null here; the caller derives the note location from the
        // end position instead.
        runInBackground(this.shareInterval.getStart(), this.shareInterval.getEnd(), noteText, null, null);
    }

    /**
     * Relies on share having already turned whitespace-only text into null, so null means the user
     * entered no note.
     */
    private void saveNote(String noteText) {
        // If user did not enter a note, bail.

        if (noteText == null) {
            return;
        }

        // Get any existing notes within our note interval.  If
        // there are none, then create one in our interval and
        // give it the text.  Otherwise reuse the first note that
        // we find.

        List list = this.annotationManager.getAnnotations(2, this.book, this.noteInterval.getStart(), this.noteInterval.getEnd());

        // If there are no existing notes.

        if (list.size() == 0) {

            // Create and add a new note in our interval.

            try {
                Note note = new Note(noteText, this.noteInterval.getStart(), this.noteInterval.getEnd());
                this.annotationManager.addAnnotation(note, this.book);

                // If the user is currently on the screen, then refresh the annotation view.

                ReaderUI ui = sdk.getReaderUI();
                // Only refreshed when the annotation view is on screen; otherwise it is left as
                // is.
                if (ui.getCurrentView() == ui.getAnnotationView()) {
                    AnnotationView view = (AnnotationView) ui.getAnnotationView();
                    view.refresh();
                }

            } catch (AnnotationException e) {
                // Logged and not rethrown, so performShare still goes on to the highlight and the
                // server call.
                LOG.logError(failedNoteMessage, null, null, e);
            }
        }
        else {

            // Update the note in the interval.

            Note note = (Note) list.get(0);
            note.setText(noteText);
            this.annotationManager.updateAnnotation(note, this.book);
        }
    }


    private void replaceHighlight() {
        // With the checkbox off, existing highlights are neither removed nor added.
        if (!this.highlightEnabled) {
            return;
        }
        
        // Delete any existing personal highlights in the share interval
        
        List list = this.annotationManager.getAnnotations(1, this.book, this.shareInterval.getStart(), this.shareInterval.getEnd());
        // A single existing highlight that contains the selection is kept untouched when asked.
        if (keepsExistingHighlight(list, this.shareInterval)) {
            return;
        }
        // Otherwise every highlight in the share interval is removed before one is added. Because the
        // constructor widened the share interval to cover overlapping highlights, this leaves one
        // highlight instead of overlapping ones.
        for (int i = 0, l = list.size();  i < l;  ++i) {
            this.annotationManager.removeAnnotation((Annotation)list.get(i), this.book);
        }

        // Add a new one in the share interval.

        try {
            // A failure here is only logged; the highlights removed above are not put back.
            Highlight highlight = new Highlight(this.shareInterval.getStart(), this.shareInterval.getEnd());
            this.annotationManager.addAnnotation(highlight, this.book);
        }
        catch (AnnotationException e) {
            LOG.logError(failedHighlightMessage, null, null, e);
        }
    }

    /**
     * Given the interval of the currently selected text, expand
     * to the largest interval containing all existing highlights
     * at the edges, if any.  If there is no annotation manager,
     * or if there are no existing highlights, simply return the
     * interval that was passed in.
     * 
     * @param i Selection interval
     * @return The initial interval, possibly expanded.
     */
    private Interval expandToAnnotations(Interval i) {
        // Runs from the constructor, so it can only use fields assigned before the call.
        if (this.annotationManager == null) {
            return i;
        }

        List list = this.annotationManager.getAnnotations(1, this.book, i.getStart(), i.getEnd());

        // If the caller wants to keep the existing highlight intact, and if
        // there is one highlight, and if it completely contains the selection, 
        // just return the selection interval...don't touch the existing highlight.

        if (keepsExistingHighlight(list, i)) {
            return i;
        }

        // Build an array containing all the intervals of the highlights intersecting
        // the share interval, as well as the original share interval.  Make a union
        // of the new array.

        Interval[] intervals = new Interval[list.size() + 1];

        for (int j = 0, k = list.size();  j < k;  ++j) {
            intervals[j] = ((Annotation)list.get(j)).getInterval();
        }

        // Add the selection interval to the array and return the union of all
        // the intervals in the array.

        intervals[intervals.length - 1] = i;
        return Interval.createContainingIntervals(intervals);
    }

    /**
     * True when the caller asked to keep the existing highlight and the only highlight found
     * contains the interval.
     */
    private boolean keepsExistingHighlight(List list, Interval i) {
        return this.keepExisting && list.size() == 1 && ((Annotation)list.get(0)).getInterval().contains(i);
    }
}
