/*
 * Links search results for notes and highlights to the annotations they overlap in the current
 * book. findRelatedHighlight turns a result's first two position values into a range and returns
 * the longest highlight inside it. findRelatedNotes turns a highlight's position pair into a range
 * and returns up to maxCount notes inside it. Both convert integers through
 * ReaderSDKHelper.createPositionForCurrentBook, query getAnnotationsInRange, and return null on
 * bad input, a conversion failure or no match. Built results carry the providers given to the two
 * setters, so a result built before a setter runs gets a null provider.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.extension.HighlightSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * NotesHighlightRelationshipHelper
 **/
public class NotesHighlightRelationshipHelper {

    private static final Log LOG = Log.getLogger("NotesHighlightRelationshipHelper");

    /**
     * Cell providers attached to every result this helper builds; both stay null until their
     * setter is called.
     */
    private SearchResultCellProvider notesCellProvider;
    private SearchResultCellProvider highlightCellProvider;

    /**
     * Orders highlights by span length (end minus start). A highlight at 100..140 (length 40)
     * sorts before one at 200..260 (length 60). A null argument throws NullPointerException.
     */
    private final Comparator<Highlight> highlightPositionComparator = (highlight1, highlight2) -> {
        if(highlight1 == null || highlight2 == null) {
            throw new NullPointerException();
        }

        return Integer.compare(highlight1.getEndPosition().getPositionValue()
                        - highlight1.getStartPosition().getPositionValue(),
                highlight2.getEndPosition().getPositionValue()
                        - highlight2.getStartPosition().getPositionValue());
    };


    public void setNotesCellProvider(NotesSearchResultCellProvider cellProvider) {
        notesCellProvider = cellProvider;
    }

    public void setHighlightCellProvider(HighlightSearchResultCellProvider cellProvider) {
        highlightCellProvider = cellProvider;
    }

    public HighlightSearchResult findRelatedHighlight(SearchResult result) {
        // Needs at least two positions: index 0 is read as the start and index 1 as the end.
        // Anything shorter returns null.
        if(result == null || result.getPositions() == null || result.getPositions().size() < 2) {
            LOG.warning("Can not get related highlight for null result");
            return null;
        }

        // exact start & end positions
        Integer currentSearchResultStartPosition = result.getPositions().get(0);
        Integer currentSearchResultEndPosition = result.getPositions().get(1);

        Position startPosition = null;
        Position endPosition = null;

        // Separate try blocks let the log say which end failed; either failure returns null.
        try {
            startPosition = ReaderSDKHelper.createPositionForCurrentBook(currentSearchResultStartPosition);
        } catch (Exception e) {
            LOG.error("Failed to create start position - " + currentSearchResultStartPosition, e);
            return null;
        }

        try {
            endPosition = ReaderSDKHelper.createPositionForCurrentBook(currentSearchResultEndPosition);
        } catch (Exception e) {
            LOG.error("Failed to create end position - " + currentSearchResultEndPosition, e);
            return null;
        }

        // Type id 1 is requested, and the loop below still keeps only Highlight instances from the
        // returned list.
        List annotations = ReaderSDKHelper.getAnnotationsInRange(1, startPosition, endPosition);

        if (annotations == null || annotations.isEmpty()) {
            if(Log.isDebugEnabled()) {
                LOG.debug("No related Highlight found for Notes result - " + result);
            }
            return null;
        }

        Highlight largestHighlight = null;
        // Keeps the longest highlight. A later highlight replaces the current one only when it is
        // strictly longer, so on equal lengths the first one in the list wins. Non-Highlight
        // entries are skipped.
        for(Object annotation : annotations) {
            if(annotation instanceof  Highlight) {
                Highlight currentHighlight = (Highlight) annotation;
                if(largestHighlight == null) {
                    largestHighlight = currentHighlight;
                } else {
                    int relativeSize = highlightPositionComparator.compare(largestHighlight,
                            currentHighlight);
                    if(relativeSize < 0) {
                        largestHighlight = currentHighlight;
                    }
                }
            }
        }

        if(largestHighlight == null) {
            return null;
        }

        // build related highlight
        AnnotationDataProvider.PositionPair positionPair =
                new AnnotationDataProvider.PositionPair(largestHighlight.getStartPosition(),
                                                        largestHighlight.getEndPosition());

        HighlightSearchResult.HighlightSearchResultBuilder relatedHighlightBuilder =
                new HighlightSearchResult.HighlightSearchResultBuilder();

        relatedHighlightBuilder
                .setPositionPair(positionPair)
                .setCellProvider(highlightCellProvider);
        HighlightSearchResult relatedHighlight = relatedHighlightBuilder.buildHighlight();
        if(Log.isDebugEnabled()) {
            LOG.debug("Related Highlight for note - " + result + " is : " + relatedHighlight);
        }
        return relatedHighlight;
    }

    public List<NotesSearchResult> findRelatedNotes(HighlightSearchResult highlightSearchResult, int maxCount) {
        if(highlightSearchResult == null) {
            LOG.warning("Can not get related notes for null result");
            return null;
        }

        // exact start & end positions
        AnnotationDataProvider.PositionPair positionPair = highlightSearchResult.getPositionPair();
        // Precondition: the pair and both of its ends must be non-null. These reads sit outside
        // the try blocks, so a null throws instead of returning null.
        Integer currentSearchResultStartPosition = positionPair.getStart().getPositionValue();
        Integer currentSearchResultEndPosition = positionPair.getEnd().getPositionValue();

        Position startPosition = null;
        Position endPosition = null;

        try {
            startPosition = ReaderSDKHelper.createPositionForCurrentBook(currentSearchResultStartPosition);
        } catch (Exception e) {
            LOG.error("Failed to create start position - " + currentSearchResultStartPosition, e);
            return null;
        }

        try {
            endPosition = ReaderSDKHelper.createPositionForCurrentBook(currentSearchResultEndPosition);

        } catch (Exception e) {
            LOG.error("Failed to create end position - " + currentSearchResultEndPosition, e);
            return null;
        }

        // Type id 2 is requested, and the loop below keeps only Note instances.
        List annotations = ReaderSDKHelper.getAnnotationsInRange(2, startPosition, endPosition);

        if (annotations == null || annotations.isEmpty()) {
            if(Log.isDebugEnabled()) {
                LOG.debug("No related Notes found for highlight result - " + highlightSearchResult);
            }
            // no relation notes was found from this highlight
            return null;
        }

        List<Note> notesList = new ArrayList();
        for(Object annotation : annotations) {
            // The size check comes before the type check, so collection stops once maxCount notes
            // are held. A maxCount of 0 or less collects nothing and the method returns null.
            if(notesList.size() >= maxCount) {
                break;
            }

            if(annotation instanceof  Note) {
                Note note = (Note)annotation;
                notesList.add(note);
            }
        }

        // When no Note is found the method returns null rather than an empty list.
        if(notesList.size() == 0) {
            return null;
        }

        List<NotesSearchResult> relatedNotesList = new ArrayList();
        if(Log.isDebugEnabled()) {
            LOG.debug("Related Notes for highlight - " + highlightSearchResult + " will be logged below");
        }
        notesList.forEach(note -> {
            // build related note
            NotesSearchResult.NotesSearchResultBuilder relateNotesBuilder =
                    new NotesSearchResult.NotesSearchResultBuilder();
            // Ids hold the note's start and then its end. This is the two-element shape
            // findRelatedHighlight reads at indexes 0 and 1.
            List<Integer> notePositionList = new ArrayList();
            notePositionList.add(note.getStartPosition().getPositionValue());
            notePositionList.add(note.getEndPosition().getPositionValue());
            relateNotesBuilder.setNote(note.getText())
                    .setIds(notePositionList)
                    .setCellProvider(notesCellProvider);

            NotesSearchResult relatedNode = relateNotesBuilder.buildNote();
            if(Log.isDebugEnabled()) {
                LOG.debug("One of the related note is - " + relatedNode);
            }
            relatedNotesList.add(relatedNode);
        });

        if(Log.isDebugEnabled() && relatedNotesList.isEmpty()) {
            LOG.debug("No related Note was found");
        }
        return relatedNotesList;
    }
}
