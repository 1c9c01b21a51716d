package com.amazon.ebook.booklet.reader.impl.annotation.personal;

import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Annotation implementation of Highlights.
 */
public class Highlight extends AnnotationImpl {
    /**
     * Logger for this class.
     */
    private static final Log LOG = Log.getLog("PersonalAnnotation.Highlight");
    /**
     * Logs why a byte offset size could not be computed in createClippingData.
     */
    private static final LogMessage byteOffsetFailedMessage = new LogMessage("GetInternalPositionFailed", new String[] {"reason"});
    /**
     * Factory key; must equal HighlightFactory.getKey.
     */
    public static final String KEY = "annotation.personal.highlight";
    
    /**
     * Delegates with no tags, flags or dates.
     */
    public Highlight(Position startPos, Position endPos) throws AnnotationException {
        this(startPos, endPos, null, null, null, null);
    }
    
    /**
     * The range and attributes are passed straight to the base class.
     */
    public Highlight(Position startPos, 
                Position endPos, 
                Set tags, 
                List flagsAndTags, 
                Date dateCreated, 
                Date dateUpdated) throws AnnotationException {
        super(startPos, endPos, tags, flagsAndTags, dateCreated, dateUpdated);
    }
    
    /**
     * No-argument form used by HighlightFactory.newDataStoreObject.
     */
    protected Highlight() {}
    
    /**
     * Removes the Highlights from the AnnotationManager that overlap the 
     * range (startPos to endPos) then adds one new Highlight over the
     * merged range, unless an existing Highlight already covers it.
     * 
     * @param readerSDK a handle to the readerSDK
     * @param annoMan a handle to the AnnotationManager
     * @param startPos the startPosition of the range
     * @param endPos the endPosition of the range
     * @throws AnnotationException
     */
    public static void mergeHighlight(ReaderSDK readerSDK, AnnotationManager annoMan, Position startPos, Position endPos, AnnotationMetadata metadata, boolean isBookStart) throws AnnotationException {
        // Stays true unless an existing highlight already covers the whole incoming range
        boolean createNewAnnotation = true;
        // Only Highlights among the overlapping annotations take part in the merge.
        List overlappingAnnotations = annoMan.getAnnotations(readerSDK.getCurrentBook(), startPos, endPos);
        // The range can widen during the loop, so later highlights are checked against the widened
        // bounds.
        for (Iterator it = overlappingAnnotations.iterator(); it.hasNext(); ) {
            // The loop only removes through annoMan, never through this iterator.
            Annotation edit = (Annotation)it.next();
            // Other annotation types overlapping the range are left alone.
            if (edit instanceof Highlight) {
                // Check if the incoming range lies wholly inside this highlight
                if ((edit.getStartPosition().compareTo(startPos) <= 0) && (edit.getEndPosition().compareTo(endPos) >= 0)) {
                    // An existing highlight already covers the incoming range
                    createNewAnnotation = false;
                }
                // See if we have another annotation start outside our startPosition
                if (edit.getStartPosition().compareTo(startPos) < 0) {
                    // Use the edit's start position as the start position of the merged range
                    startPos = edit.getStartPosition() ;
                    // Log it was a metadata change
                    markMetadataChanged(metadata);
                }          
                
                // See if we have another annotation end outside of our endPosition
                if (edit.getEndPosition().compareTo(endPos) > 0) {
                    // Use the edit's end position as the end position of the merged range
                    endPos = edit.getEndPosition();
                    // Log it was a metadata change
                    markMetadataChanged(metadata);
                }
                
                // Check if we've let any annotations inside of the incoming range
                if (isContainedWithin(edit, startPos, endPos)) {
                    // We've let an annotation inside, so log that the metadata has been changed
                    markMetadataChanged(metadata);
                }
                
                // Remove the existing highlight if it gets merged, or if it covers
                // the range and isBookStart is set
                if (createNewAnnotation || isBookStart) {
                    // The incoming metadata is copied onto the removed highlight so its removal is
                    // recorded with it.
                    if (metadata != null) {
                        // The map is created first so putAll below has a target.
                        if (edit.getMetadata() == null) {
                            // Only create a metadata map if none has been set yet
                            edit.setMetadata(new AnnotationMetadata());
                        }
                        // Copied keys overwrite any existing values.
                        edit.getMetadata().putAll(metadata);
                    }
                
                    // A removal caused by merging is not a user action
                    if (createNewAnnotation) {
                        // A metadata map is created here if the highlight has none yet.
                        if (edit.getMetadata() == null) {
                            edit.setMetadata(new AnnotationMetadata());
                        }
                        edit.getMetadata().put("actionEntryPoint", "None");
                    }
                    // Removal happens in the loop, before the merged highlight is added.
                    annoMan.removeAnnotation(edit, readerSDK.getCurrentBook());
                }
            }
        }
        // Create the new merged highlight. Add the metadata to EXTRA 
        // which will get recorded in the journal
        if (createNewAnnotation) {
            // Copies keep the new highlight free of positions owned by the removed ones.
            Annotation newHighlight = new Highlight(startPos.copy(), endPos.copy());
            // May be null when the caller passes none.
            newHighlight.setMetadata(metadata);
            // Added only when no existing highlight already covered the incoming range.
            annoMan.addAnnotation(newHighlight, readerSDK.getCurrentBook());
        }
    }

    public static void createQuickHighlight(ReaderSDK readerSDK, AnnotationManager annoMan, Position startPos, Position endPos, AnnotationMetadata metadata, boolean isBookStart) throws AnnotationException {
        mergeHighlight(readerSDK, annoMan, startPos, endPos, metadata, isBookStart);
    }

    public static void a(ReaderSDK readerSDK, AnnotationManager annoMan, Position startPos, Position endPos, AnnotationMetadata metadata, boolean isBookStart) throws AnnotationException {
        mergeHighlight(readerSDK, annoMan, startPos, endPos, metadata, isBookStart);
    }

    public static void create(ReaderSDK readerSDK, AnnotationManager annoMan, Position startPos, Position endPos, AnnotationMetadata metadata, boolean isBookStart) throws AnnotationException {
        mergeHighlight(readerSDK, annoMan, startPos, endPos, metadata, isBookStart);
    }

    /** An edited highlight: the highlights overlapping the range are replaced by one over it. */
    public static void createHighlight(ReaderSDK readerSDK, AnnotationManager annoMan, Position startPos, Position endPos, AnnotationMetadata metadata) throws AnnotationException {
        replaceHighlight(readerSDK, annoMan, startPos, endPos, metadata);
    }
    
    /**
     * Records that a merge changed the range; a null metadata is ignored.
     */
    static void markMetadataChanged(AnnotationMetadata metadata) {
        if (metadata != null) {
            // The flag is set and never cleared here.
            metadata.setWasMergedDuringAdd(true);
        }
    }
    
    /**
     * Utility function to see if a annotation is wholly contained inside of a range
     * without matching it exactly
     * 
     * @param annotation
     * @param startPos
     * @param endPos
     * @return
     */
    static boolean isContainedWithin(Annotation annotation, Position startPos, Position endPos) {
        // Both ends must lie inside; an exact match on both ends counts as not contained, for
        // example [5,9] within [5,9] gives false.
        return (annotation.getStartPosition().compareTo(startPos) >= 0) &&
                (annotation.getEndPosition().compareTo(endPos) <= 0) &&
                // Make sure that we're not actually completely matching the start/end as well, because that's
                // not the definition of what we're contained within
                !((annotation.getStartPosition().compareTo(startPos) == 0) &&
                  (annotation.getEndPosition().compareTo(endPos) == 0));
    }

    /**
     * Replaces all highlights by first removing all highlights inside of the 
     * range (startPos to endPos) then adding one new highlight over the
     * entire range.
     * 
     * @param readerSDK a handle to the readerSDK
     * @param annoMan a handle to the AnnotationManager
     * @param startPos the startPosition of the range
     * @param endPos the endPosition of the range
     * @throws AnnotationException
     */
    public static void replaceHighlight(ReaderSDK readerSDK, AnnotationManager annoMan, Position startPos, Position endPos, AnnotationMetadata metadata) throws AnnotationException {
        // Highlights overlapping the requested range are replaced.
        List overlappingAnnotations = annoMan.getAnnotations(readerSDK.getCurrentBook(), startPos, endPos);
        // The selection direction decides which end may grow: backward extends the start, forward
        // extends the end.
        boolean extendStart = readerSDK.getSelectionManager().isSelectionReversed();
        // The range can change during the loop, but only on one side.
        for (Iterator it = overlappingAnnotations.iterator(); it.hasNext(); ) {
            // Removal goes through annoMan, not this iterator.
            Annotation edit = (Annotation)it.next();
            // Non-highlight annotations are kept.
            if (edit instanceof Highlight) {
                // A map is needed before the put below.
                if (edit.getMetadata() == null) {
                    // Only create a metadata map if none has been set yet
                    edit.setMetadata(new AnnotationMetadata());
                }
                // Marks every removed highlight as not being a direct user action.
                edit.getMetadata().put("actionEntryPoint", "None");

                // A covering highlight is removed and the loop stops, so the range stays exactly
                // as requested.
                if ((edit.getStartPosition().compareTo(startPos) <= 0) && (edit.getEndPosition().compareTo(endPos) >= 0)) {
                    // The existing highlight covers the whole range: remove it and stop
                    annoMan.removeAnnotation(edit, readerSDK.getCurrentBook());
                    // Later overlapping highlights are left in place.
                    break;
                }

                // Only a backward selection pulls the start out to the existing highlight.
                if ((edit.getStartPosition().compareTo(startPos) < 0) && extendStart) {
                    // Start the new highlight at the start of the existing one
                    startPos = edit.getStartPosition();
                }
                
                // Only a forward selection pushes the end out to the existing highlight.
                if ((edit.getEndPosition().compareTo(endPos) > 0) && !extendStart) {
                    // End the new highlight at the end of the existing one
                    endPos = edit.getEndPosition();
                }
                
                // Remove the overlapping highlight; the new one replaces it
                annoMan.removeAnnotation(edit, readerSDK.getCurrentBook());
            }
        }
        // Unlike mergeHighlight, a new highlight is always added.
        Annotation newHighlight = new Highlight(startPos.copy(), endPos.copy());
        // Add the metadata to EXTRA and force a journal write
        newHighlight.setMetadata(metadata);
        // Added after all removals.
        annoMan.addAnnotation(newHighlight, readerSDK.getCurrentBook());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getType() {
        // Type code 1 marks highlights.
        return 1;    
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        // The bundle is looked up on every call.
        ResourceBundle resources = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.impl.annotation.personal.resources.PersonalAnnotationResources");
        // Looked up under the key highlight.label.
        return resources.getString("highlight.label");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public WordIterator getWordIterator(Book ebook) {
        // Iteration starts at the highlight's start.
        return ebook.wordIteratorAt(getStartPosition());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFactoryKey() {
        // Ties stored highlights to HighlightFactory.
        return KEY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JournalType getJournalType() {
        // Journaled as a highlight.
        return JournalType.HIGHLIGHT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getJournalKind() {
        // highlights have no kind text
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ClippingData createClippingData(Book ebook) {
        // Fetched before sizing, since the fallback size is its length.
        String bookContent = ebook.getTextBetween(
                this.positions.getStartPosition(), 
                this.positions.getEndPosition());
        
        // If both positions are byte offsets, find the difference.
        // Otherwise, we'll use the string length
        int size = 0;
        // Journalable positions are cast to byte offset positions; if the cast fails, size stays
        // 0.
        if (this.positions.getStartPosition().isJournalable() && this.positions.getEndPosition().isJournalable()) {
            // Both casts must succeed before the size is set.
            try {
                // Throws ClassCastException for other position kinds.
                ByteOffsetBasedPosition startPos = (ByteOffsetBasedPosition) this.positions.getStartPosition();
                ByteOffsetBasedPosition endPos = (ByteOffsetBasedPosition) this.positions.getEndPosition();
                // Size in bytes, for example offsets 100 to 160 give 60.
                size = endPos.getByteOffset() - startPos.getByteOffset();
            } catch (ClassCastException cce) {
                // Size remains 0 on this path.
                LOG.log(byteOffsetFailedMessage, new String[] {"NotByteOffsetBasedPosition"}, null, cce);
            }
        } else {
            // Despite the message, the fallback counts characters, not words.
            LOG.info("Unable to do byte comparison of positions for length of clipped text. Defaulting to number of words clipped");
            // Character count of the clipped text.
            size = bookContent.length();
        }
        
        // A highlight records both ends, unlike bookmarks, clippings and notes.
        return new ClippingData(this.getType(),
                this.positions.getStartPosition(), 
                this.positions.getEndPosition(),
                bookContent,
                size); 
    }
}
