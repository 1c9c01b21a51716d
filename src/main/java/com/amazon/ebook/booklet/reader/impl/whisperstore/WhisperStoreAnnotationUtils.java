/*
 * Converts WhisperStore annotation rows into reader annotation objects, and keeps per-book
 * migration flags that gate a one-time count comparison. parseAnnotations builds a private
 * AnnotationData from each row map, which turns integer positions into Position objects for the
 * current book, and sorts the resulting notes, bookmarks and highlights into lists keyed by type.
 * recordMigrationStatus and recordPendingValidation set the started and complete flags of a
 * WhisperStoreState held in the book's State, creating that object if it is absent.
 * validateAnnotations runs only when both flags are set, publishes existing versus parsed counts
 * as metrics, then clears the complete flag.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFilter;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhisperStoreAnnotationUtils {

    private static final Log LOG = Log.getLogger("WhisperStoreAnnotationUtils");

    private WhisperStoreAnnotationUtils() {}

    /**
     * Returns null for null input. Otherwise the map always holds the three keys "bookmark",
     * "highlight" and "note", each possibly empty, and rows whose type matches none of the cases
     * are skipped. For example, a row {type=highlight, start_position=120, end_position=180}
     * becomes one Highlight built from the positions parsed from "120" and "180".
     */
    public static Map<String, List<Annotation>> parseAnnotations(List<Map<String, Object>> data) {
        if(data == null){
            return null;
        }
        Map<String, List<Annotation>> annotations = new HashMap<String, List<Annotation>>();
        List<Annotation> highlights = new ArrayList<Annotation>();
        List<Annotation> notes = new ArrayList<Annotation>();
        List<Annotation> bookmarks = new ArrayList<Annotation>();

        annotations.put("bookmark", bookmarks);
        annotations.put("highlight", highlights);
        annotations.put("note", notes);

        for(Map<String, Object> row : data) {
            AnnotationData annotationData = new AnnotationData(row);
            // The AnnotationException is caught per row, so a row that cannot become an annotation
            // is logged and the remaining rows are still processed.
            try {
                switch(annotationData.getType()) {
                    case "note":
                        // Notes carry the customer text and both positions, while bookmarks below
                        // use only the start position.
                        notes.add(new Note(annotationData.getCustomerText(),
                                                                annotationData.getStartPosition(),
                                                                annotationData.getEndPosition()));
                        break;
                    case "bookmark":
                        bookmarks.add(new Bookmark(annotationData.getStartPosition()));
                        break;
                    case "highlight":
                        highlights.add(new Highlight(annotationData.getStartPosition(), annotationData.getEndPosition()));
                        break;
                }
            }
            catch (AnnotationException e) {
                LOG.error("exception while creating annotation", e);
            }
        }
        return annotations;
    }

    // Compares the annotation counts of the whisperstore data with the existing store and publishes them as metrics.
    public static void validateAnnotations(Map<String, List<Annotation>> annotations,
                                           Book book){

        // The service lookup comes before the null checks, so a missing ReaderSDK skips the whole
        // validation just like a null map or book.
        ReaderSDK readerSDK= Framework.getService(ReaderSDK.class);

        if(annotations == null || book == null || readerSDK == null){
            LOG.error("Couldn't validate whisperstore annotations");
            return;
        }
        AnnotationManager annotationManager = readerSDK.getSDKImpl().getAnnotationManager();
        if(annotationManager == null){
            LOG.error("Couldn't validate whisperstore annotations as AnnotationManager is null");
            return;
        }

        // Validate only if migration was done and marked as complete.
        WhisperStoreState ws;
        try {
            // Both flags must be true: started is set by recordMigrationStatus and complete by
            // recordPendingValidation.
            ws = (WhisperStoreState)book.getState().getStateObject(WhisperStoreState.migrationStatusKey);
            if(ws == null || !ws.isMigrationStarted() || !ws.isMigrationComplete()) {
                LOG.info("whisperstore validation not applicable");
                return;
            }
        }
        catch (InvalidSideCarFileException e) {
            LOG.error("Couldn't validate due to exception when trying to access the book state");
            return;
        }

        // Bookmarks
        List<Annotation> existingBookmarks = annotationManager.getAnnotations(
                new AnnotationFilter(0, book, null, null));
        List<Annotation> newBookmarks = annotations.get("bookmark");

        // Notes
        List<Annotation> existingNotes = annotationManager.getAnnotations(
                new AnnotationFilter(2, book, null, null));
        List<Annotation> newNotes = annotations.get("note");

        // Highlights
        List<Annotation> existingHighlights = annotationManager.getAnnotations(
                new AnnotationFilter(1, book, null, null));
        List<Annotation> newHighlights = annotations.get("highlight");

        // The parsed lists come from the map built by parseAnnotations, where all three keys are
        // present. Counts go out with the book id, existing count before parsed count, in the
        // order notes, highlights, bookmarks.
        WhisperStoreMetrics.publishReadPerfMetrics(book.getBookId().toString(), existingNotes.size(), newNotes.size(), existingHighlights.size(),
                newHighlights.size(), existingBookmarks.size(), newBookmarks.size());

        // Clearing the complete flag makes later calls return at the state check until
        // recordPendingValidation(true) sets it again, so counts are published once per pending
        // validation.
        ws.setMigrationComplete(false);

    }

    /**
     * Sets only the started flag. The first call for a book creates a fresh WhisperStoreState and
     * adds it to the book's State; if the state cannot be read, the error is logged and nothing is
     * recorded.
     */
    public static void recordMigrationStatus(boolean status, Book book){
        if(book == null){
            LOG.error("unable to record migration status as book object is null");
            return;
        }
        WhisperStoreState ws;
        try {
            State readerState = book.getState();
            ws = (WhisperStoreState)readerState.getStateObject(WhisperStoreState.migrationStatusKey);
            if(ws == null){
                // create the state if it doesn't exist yet
                LOG.info("creating whisperstore state file for book");
                ws = new WhisperStoreState();
                readerState.addStateObject(ws);
            }
            LOG.info("updating migration state to = " + status);
            ws.setMigrationStarted(status);

        }
        catch (InvalidSideCarFileException e) {
            LOG.error("Exception when trying to access the book state");
        }
    }

    /**
     * Same lookup-or-create as recordMigrationStatus, but it sets the complete flag, which
     * validateAnnotations needs true together with the started flag.
     */
    public static void recordPendingValidation(boolean status, Book book){
        if(book == null){
            LOG.error("unable to record pending validation as book object is null");
            return;
        }
        WhisperStoreState ws;
        try {
            State readerState = book.getState();
            ws = (WhisperStoreState)readerState.getStateObject(WhisperStoreState.migrationStatusKey);
            if(ws == null){
                // create the state if it doesn't exist yet
                LOG.info("creating whisperstore state file for book");
                ws = new WhisperStoreState();
                readerState.addStateObject(ws);
            }
            LOG.info("updating validation pending to = " + status);
            ws.setMigrationComplete(status);
        }
        catch (InvalidSideCarFileException e) {
            LOG.error("Exception when trying to access the book rare state");
        }
    }

    /**
     * Holds one row's values read from the keys start_position, end_position, one_position, type
     * and customer_text; a position key that is absent or maps to null gives a null position.
     */
    private static class AnnotationData{
        private Position startPosition;
        private Position endPosition;
        private Position onePosition;
        private String customerText;

        private String type;
        private static final Log LOG = Log.getLogger("AnnotationData");

        AnnotationData(Map<String, Object> data){
            if (data.containsKey("start_position")){
                // The value is cast to Integer, so rows must store positions as Integer objects;
                // its decimal string is what parsePosition receives.
                Integer mappingInt = (Integer)data.get("start_position");
                startPosition = mappingInt != null ? parsePosition(mappingInt.toString()) : null;
            }
            else {
                startPosition = null;
            }

            if (data.containsKey("end_position")){
                Integer mappingInt = (Integer)data.get("end_position");
                endPosition = mappingInt != null ? parsePosition(mappingInt.toString()) : null;
            }
            else {
                endPosition = null;
            }

            if (data.containsKey("one_position")){
                Integer mappingInt = (Integer)data.get("one_position");
                onePosition = mappingInt != null ? parsePosition(mappingInt.toString()) : null;
            }
            else {
                onePosition = null;
            }

            type = (String)data.get("type");
            customerText = data.containsKey("customer_text") ?
                    (String)data.get("customer_text") : null;
        }

        /**
         * Positions are created against the reader's current book, not any book passed in, so the
         * result depends on which book is open at parse time. Any exception, including one from a
         * missing service, is logged and turns into null.
         */
        private Position parsePosition(String positionString) {
            ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
            try {
                return readerSDK.getSDKImpl().getPositionFactory().createPosition(positionString, readerSDK.getCurrentBook());
            }
            catch (Exception e){
                LOG.error("exception while creating position - returning null", e);
            }
            return null;
        }

        public Position getStartPosition()
        {
            return startPosition;
        }

        public Position getEndPosition()
        {
            return endPosition;
        }

        public Position getOnePosition()
        {
            return onePosition;
        }

        public String getType()
        {
            return type;
        }

        public String getCustomerText()
        {
            return customerText;
        }
    }
}
