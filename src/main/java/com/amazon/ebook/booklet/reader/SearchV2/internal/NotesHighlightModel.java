/*
 * Merges a notes sub-model and a highlights sub-model into one sequence of search results, where
 * each element is a lone note, a lone highlight, or a composite of a highlight with up to maxNotes
 * notes. The setters attach one shared listener to both sub-models; it counts completion events
 * and reports completion once the batch is done. Ascending and descending iterators peek through
 * copies of the sub-iterators to decide each merge, and advance the real sub-iterators only for
 * items they consume. Closing an iterator writes its position and last highlight back to the
 * model, where inclusive iterators and mementos resume from. Both sub-models must be set before
 * iterators, size or copy are used.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.HighlightSearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.NotesHighlightRelationshipHelper;
import com.amazon.ebook.booklet.reader.SearchV2.NotesSearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.ReaderSDKHelper;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResults;
import com.amazon.ebook.booklet.reader.SearchV2.extension.HighlightSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The iteration of this model is expected to return either
 *  1.  Notes search results <br>
 * OR <br>
 *  2.  Highlights <br>
 * OR <br>
 *  3.  A Composite object, which contains one highlight and at most the configured maximum number of Notes, attached to this highlight. <br>
 */
public class NotesHighlightModel extends AbstractSearchIterativeModel<SearchResult> {

    /**
     * Replaced only through setNotesModel, which moves the shared listener from the old model to
     * the new one.
     */
    private SearchIterativeModel<NotesSearchResult> notesModel;
    private SearchIterativeModel<HighlightSearchResult> highlightsModel;
    private final NotesHighlightRelationshipHelper relationshipHelper;
    /**
     * Saved cursor. Iterator close and restoreMemento write it, and inclusive iterators start
     * their position from it.
     */
    private final AtomicInteger currentIndex = new AtomicInteger(0);
    /**
     * Upper bound on notes gathered into one composite. It starts at 3 and is replaced by
     * applyFontRamp.
     */
    private int maxNotes = 3;
    /**
     * Counts dataReceived events since the last completion report. It is reset to 0 after each
     * report.
     */
    private int searchCompletedCount = 0;
    /**
     * Listener added to each sub-model by the setters. The default constructor uses
     * SearchDataListener; the other constructor stores whatever it is given without checking it.
     */
    private final IterativeDataListener dataListener;

    public NotesHighlightModel() {
        this.dataListener = new SearchDataListener();
        this.relationshipHelper = new NotesHighlightRelationshipHelper();
    }

    /**
     * Only the helper is validated. copy() calls this constructor, so a copy shares both the
     * listener and the helper with its source.
     */
    public NotesHighlightModel(final IterativeDataListener dataListener, final NotesHighlightRelationshipHelper helper) {
        Validate.notNull(helper, "Helper must not be null");
        this.dataListener = dataListener;
        this.relationshipHelper = helper;
    }

    /**
     * Last highlight that a closed iterator emitted. Iterators use it to return notes at that
     * highlight's position on their own instead of wrapping the same highlight again.
     */
    private HighlightSearchResult lastHighlight = null;
    /**
     * Sum of getSize() over complete events, reported in SearchCompleteData.
     */
    private int indexedResultCount = 0;
    /**
     * Set to false by the first incomplete event. That event triggers the completion report at
     * once, and every later event returns before reaching the report.
     */
    private boolean isIndexed = true;
    /**
     * -1 marks the size as not yet counted. Once counted it is cached until the data changes and
     * copied along with the model.
     */
    private int size = -1;

    /**
     * Bundle that supplies the title string, the max notes key format and the per-key max notes
     * values.
     */
    protected static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources";

    private static final Log LOG = Log.getLogger("NotesHighlightModel");

    /**
     * This operation is intentionally unsupported. Setting the data in the model needs to be done
     * using the setters for the sub-models. 
     */
    @Override
    public void setData(final List<SearchResult> data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ModelIterator<SearchResult> forwardIterator(final boolean inclusive) {
        // inclusive is passed to both sub-models. It also decides whether position and
        // lastHighlight resume from the model's saved cursor or start at 0 and null.
        return new AscendingIterator(inclusive);
    }

    @Override
    public ModelIterator<SearchResult> iteratorFromStart() {
        // Same as forwardIterator(false).
        return new AscendingIterator(false);
    }

    @Override
    public ModelIterator<SearchResult> backwardIterator(final boolean inclusive) {
        return new DescendingIterator(inclusive);
    }

    @Override
    public ModelIterator<SearchResult> iteratorFromEnd() {
        return new DescendingIterator(false);
    }

    /**
     * Counts merged elements, not the sub-model totals. For example, notes n1 and n2 inside
     * highlight h1, plus highlight h2 with no notes, give 2 (one composite and h2). The count
     * comes from a full ascending pass, so it is cached.
     */
    @Override
    public int size() {
        if (size >= 0) {
            return size;
        }

        int size = 0;
        // The counting iterator is never closed, so currentIndex and lastHighlight are left
        // untouched and no cursor event fires.
        final ModelIterator<SearchResult> i = iteratorFromStart();
        while (i.hasNext()) {
            i.next();
            ++size;
        }

        this.size = size;
        return size;
    }

    @Override
    public SearchMemento createMemento() {
        // A memento needs both sub-models, and restoreMemento later calls both of them.
        if (notesModel == null || highlightsModel == null) {
            return null;
        }
        return new NotesHighlightMemento(this);
    }

    @Override
    public void restoreMemento(final SearchMemento memento) {
        // isInstance is false for null too, so a null memento is logged and ignored.
        if (!NotesHighlightMemento.class.isInstance(memento)) {
            LOG.error("State not supported. Can not restore model");
            return;
        }
        final NotesHighlightMemento m = (NotesHighlightMemento) memento;

        // The sub-models are restored first, because the counting iterator below reads their
        // restored cursors.
        notesModel.restoreMemento(m.notesMemento);
        highlightsModel.restoreMemento(m.highlightsMemento);
        // The cached size belongs to the data from before the restore.
        this.size = -1;
        // This must be set before backwardIterator(true), whose constructor copies the model's
        // lastHighlight into the iterator.
        this.lastHighlight = m.lastHighlight;

        // The number of elements a backward inclusive walk yields from the restored cursor is the
        // cursor's index. That count becomes currentIndex.
        int currentIndex = 0;
        final ModelIterator<SearchResult> i = backwardIterator(true);
        while (i.hasNext()) {
            i.next();
            ++currentIndex;
        }
        this.currentIndex.set(currentIndex);
    }

    @Override
    public SearchIterativeModel<SearchResult> copy() {
        // The sub-model copies are assigned directly, bypassing the setters. No listener is added
        // to them here, and the title is copied rather than recomputed.
        final NotesHighlightModel copy = new NotesHighlightModel(this.dataListener, relationshipHelper);
        copy.notesModel = this.notesModel.copy();
        copy.highlightsModel = this.highlightsModel.copy();
        copy.currentIndex.set(this.currentIndex.get());
        copy.searchCompletedCount = this.searchCompletedCount;
        copy.indexedResultCount = this.indexedResultCount;
        copy.isIndexed = this.isIndexed;
        copy.size = this.size;
        copy.empty = this.isEmpty();
        copy.maxNotes = maxNotes;
        copy.setTitle(this.getTitle());
        copy.lastHighlight = lastHighlight;
        return copy;
    }

    /**
     * Setter for the notes data source.
     * 
     * @param notesModel A search iterative model backed by notes search results
     */
    public void setNotesModel(final SearchIterativeModel<NotesSearchResult> notesModel) {
        // Passing null detaches the listener and clears the model. The title is only set once both
        // sub-models are present.
        if (this.notesModel != null) {
            this.notesModel.removeDataListener(dataListener);
        }
        if (notesModel != null) {
            notesModel.addDataListener(dataListener);
        }
        this.notesModel = notesModel;
        this.size = -1;
        updateTitle();
    }

    /**
     * Setter to re-calculate the number of notes to display for each highlight based on the orientation and font ramp.
     * 
     * @param fontRamp The font ramp.
     */
    public void applyFontRamp(final SearchDisplayConfig.FontRamp fontRamp) {
        // Orientation is read at call time, so the value only reflects the orientation at the
        // moment of the call. The format fills in the mode and fontRamp's suffix to build the key.
        // The value must be stored as an Integer, because the (int) cast on an Object unboxes an
        // Integer and throws ClassCastException for anything else.
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        final String mode = ReaderSDKHelper.isLandscapeOrientation() ? "landscape" : "portrait";
        final MessageFormat messageFormat = (MessageFormat) bundle.getObject("max.notes.format");
        final String maxNotesKey = messageFormat.format(new Object[] { mode, fontRamp.getSuffix() });
        maxNotes = (int) bundle.getObject(maxNotesKey);
    }

    public void setFontRamp(final SearchDisplayConfig.FontRamp fontRamp) {
        applyFontRamp(fontRamp);
    }

    /**
     * Setter for the highlights data source.
     * 
     * @param highlightsModel A search iterative model backed by highlight search results
     */
    public void setHighlightsModel(final SearchIterativeModel<HighlightSearchResult> highlightsModel) {
        // Mirrors setNotesModel for highlights: the listener is moved, the cached size is dropped
        // and the title is refreshed.
        if (this.highlightsModel != null) {
            this.highlightsModel.removeDataListener(dataListener);
        }
        if (highlightsModel != null) {
            highlightsModel.addDataListener(dataListener);
        }
        this.highlightsModel = highlightsModel;
        this.size = -1;
        updateTitle();
    }

    /**
     * Leaves the title unchanged until both sub-models are set.
     */
    private void updateTitle() {
        if (notesModel == null || highlightsModel == null) {
            return;
        }

        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        setTitle(bundle.getString("notes.highlight.mode.title"));
    }

    /**
     * Utility to compare a notes result to a highlight
     *    - A return value of 0 indicates that the note is within the range of this highlight. 
     *    - A positive value indicates that the note starts after the start of this highlight but is not within it
     *    - A negative value indicates any other note position outside this highlight
     */
    private static int compareResults(final NotesSearchResult notesResult, final HighlightSearchResult highlight) {
        // Positions hold a start and an end, and at least two entries are required. With a
        // highlight at 100–200: a note at 120–150 gives 0, a note at 150–250 gives 1, and a note
        // at 50–120 gives -1. A note at 100–200 gives 0 because both bounds are inclusive.
        if (notesResult == null || highlight == null) {
            throw new IllegalArgumentException();
        }
        final List<Integer> notesPositions = notesResult.getPositions();
        if (notesPositions == null || notesPositions.size() < 2) {
            throw new IllegalArgumentException();
        }
        final int noteStartPos = notesPositions.get(0);
        final int noteEndPos = notesPositions.get(1);
        final int highlightStartPos = highlight.getPositionPair().getStart().getPositionValue();
        final int highlightEndPos = highlight.getPositionPair().getEnd().getPositionValue();
        if (noteStartPos >= highlightStartPos && noteEndPos <= highlightEndPos) {
            return 0;
        } else if (noteStartPos > highlightStartPos) {
            return 1;
        } else {
            return -1;
        }
    }

        /**
     * Listens for search completion of the notes and highlights sub-models.
     */
    private class SearchDataListener implements IterativeDataListener {

        /**
         * Waits for when both the highlight model and notes model finished 
         *   - If model is not indexed then the search is considered to be done after the first model returns search complete
         *   - Otherwise both models must complete search before search completion is reported
         */
        private boolean isSearchBatchDone() {
            return !isIndexed || searchCompletedCount == 2;
        }

        /**
         * Every event is counted, including incomplete ones. For example, in indexed mode a
         * complete notes event of size 5 leaves the count at 1 with no report. A complete
         * highlights event of size 3 then makes it 2, reports (true, 8) and resets the count to 0.
         */
        @Override
        public synchronized void dataReceived(final IterativeDataEvent e) {
            ++searchCompletedCount;
            size = -1;
            if (Log.isDebugEnabled()) {
                LOG.debug("searchCompleted Count = " + searchCompletedCount);
            }
            if (!isIndexed) {
                return;
            }
            if (!e.isComplete()) {
                isIndexed = false;
            } else {
                indexedResultCount += e.getSize();
                // For a complete event, the cell provider in its metadata goes to the helper,
                // chosen by the event's search identifier.
                if (SearchIdentifier.NOTES
                        .equals(e.getMetadata().get(IterativeDataEvent.IterativeDataConstants.SEARCH_IDENTIFIER))) {
                    final Object notesProvider = e.getMetadata().get(IterativeDataEvent.IterativeDataConstants.CELL_PROVIDER);
                    if (notesProvider instanceof SearchResultCellProvider) {
                        relationshipHelper.setNotesCellProvider((NotesSearchResultCellProvider) notesProvider);
                    }
                } else if (SearchIdentifier.HIGHLIGHTS
                        .equals(e.getMetadata().get(IterativeDataEvent.IterativeDataConstants.SEARCH_IDENTIFIER))) {
                    final Object notesProvider = e.getMetadata().get(IterativeDataEvent.IterativeDataConstants.CELL_PROVIDER);
                    if (notesProvider instanceof SearchResultCellProvider) {
                        relationshipHelper.setHighlightCellProvider((HighlightSearchResultCellProvider) notesProvider);
                    }
                }
            }
            if (isSearchBatchDone()) {
                onSearchComplete(new SearchCompleteData(isIndexed, indexedResultCount));
                searchCompletedCount = 0;
            }
        }

        /**
         * Structural changes only invalidate the cached size.
         */
        @Override
        public synchronized void contentsChanged(IterativeDataEvent e) {
            size = -1;
        }

        @Override
        public synchronized void itemsAdded(IterativeDataEvent e) {
            size = -1;
        }
        @Override
        public synchronized void itemsRemoved(IterativeDataEvent e) {
            size = -1;
        }
    }

    /**
     * Hosts the logic to perform ascending iteration, merging notes results with highlights.
     * The iterator works by iterating through the notes and determining the parent highlight for each note.
     * 
     * <br>
     * The hierarchy for iteration in ascending order is as follows:
     *    Highlight 1
     *       Notes for Highlight 1
     *    Highlight 2
     *       Notes for Highlight 2
     */
    private class AscendingIterator implements ModelIterator<SearchResult> {

        /**
         * These sub-iterators are advanced only for items the iterator emits or consumes; peeking
         * uses copies. DescendingIterator replaces them with backward iterators.
         */
        ModelIterator<NotesSearchResult> notesIterator;
        ModelIterator<HighlightSearchResult> highlightsIterator;
        /**
         * Counts emitted elements. It goes up here and down in DescendingIterator, which starts
         * from size().
         */
        int position;
        /**
         * This iterator's own copy of the model's last highlight. close() writes it back to the
         * model.
         */
        HighlightSearchResult lastHighlight;

        AscendingIterator(final boolean inclusive) {
            this.notesIterator = notesModel.forwardIterator(inclusive);
            this.highlightsIterator = highlightsModel.forwardIterator(inclusive);

            if (inclusive) {
                this.position = currentIndex.get();
                this.lastHighlight = NotesHighlightModel.this.lastHighlight;
            } else {
                this.position = 0;
                this.lastHighlight = null;
            }

        }

        @Override
        public boolean hasNext() {
            // True while either sub-iterator has items left.
            return notesIterator.hasNext() || highlightsIterator.hasNext();
        }

        /**
         * Fetches the next element in the iterative model. Merges the search results for a highlight to its notes
         * provided the matching notes come immediately after the highlight.
         */
        @Override
        public synchronized SearchResult next() {
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            }
            final SearchResult result = nextMerged();
            if (result == null) {
                throw new NoSuchElementException();
            }
            ++this.position;
            if (Log.isDebugEnabled()) {
                LOG.debug("Element returned by ascending iterator = " + result);
            }
            // Records the highlight just emitted, so a later note at its position is returned
            // alone.
            if (result instanceof SearchResultComposite) {
                final SearchResultComposite result2 = (SearchResultComposite) result;
                if (result2.getPrimaryResult() instanceof HighlightSearchResult) {
                    lastHighlight = (HighlightSearchResult) result2.getPrimaryResult();
                }
            } else if (result instanceof HighlightSearchResult) {
                lastHighlight = (HighlightSearchResult) result;
            }
            return result;
        }

        /**
         * Fetches the next entry from the underlying iterators. If the next result is a highlight, it checks for an 
         * adjacent note and merges the two items. 
         */
        synchronized SearchResult nextMerged() {
            // Peeks at the next note and the next highlight through copies. orderValue stays 0
            // when either side is exhausted.
            final ModelIterator<NotesSearchResult> notesLookAhead = notesIterator.copy();
            final ModelIterator<HighlightSearchResult> highlightsLookAhead = highlightsIterator.copy();

            final NotesSearchResult nextNote = notesLookAhead.hasNext() ? notesLookAhead.next() : null;
            final HighlightSearchResult nextHighlight = highlightsLookAhead.hasNext() ? highlightsLookAhead.next() : null;
            int orderValue = 0;

            if (nextNote != null && nextHighlight != null) {
                // This is the iterator's compareResults, so DescendingIterator's sign flip applies
                // here.
                orderValue = compareResults(nextNote, nextHighlight);
            }

            // The note branch is taken when the note lies inside the next highlight (0) or comes
            // before it (-1).
            if (nextNote != null && orderValue <= 0) {
                HighlightSearchResult parentHighlight = null;
                // The note is inside the next highlight. That highlight is consumed, unless it
                // matches lastHighlight; in that case it stays in place and the note comes out
                // alone.
                if (nextHighlight != null && orderValue >= 0) {
                    parentHighlight = nextHighlight;
                    if (isDifferentHighlight(parentHighlight, notesLookAhead.copy())) {
                        parentHighlight = null;
                    } else {
                        highlightsIterator.next();
                    }
                } else {
                    // The note precedes the next highlight. The helper's related highlight becomes
                    // the parent, and nothing is consumed from highlightsIterator.
                    parentHighlight = relationshipHelper.findRelatedHighlight(nextNote);
                    if (isDifferentHighlight(parentHighlight, notesLookAhead.copy())) {
                        parentHighlight = null;
                    }
                }
                if (parentHighlight == null) {
                    return notesIterator.next();
                }

                final List<NotesSearchResult> notes = new ArrayList<>();
                // Add the next note already fetched
                notes.add(notesIterator.next());

                // Gathers consecutive notes inside the parent, up to maxNotes. For example, with
                // maxNotes 3 and notes n1–n4 all inside h, the composite holds n1–n3 and n4 is
                // left for the next call. The static comparison is used so containment is tested
                // the same way in both directions.
                while (notesLookAhead.hasNext() && notes.size() < maxNotes) {
                    final NotesSearchResult next = notesLookAhead.next();
                    if (NotesHighlightModel.compareResults(next, parentHighlight) == 0) { 
                        notes.add(notesIterator.next());
                    } else {
                        break;
                    }
                }

                // Tops up the list from the helper's related notes, skipping ones already present
                // by equals. These are added without advancing notesIterator.
                if (notes.size() < maxNotes) { // Fill out the remaining notes from the related notes
                    final List<NotesSearchResult> relatedNotes = relationshipHelper.findRelatedNotes(parentHighlight, maxNotes);
                    for (final NotesSearchResult note : relatedNotes) {
                        if (!notes.contains(note)) {
                            notes.add(note);
                            if (notes.size() == maxNotes) {
                                break;
                            }
                        }
                    }
                }

                final SearchResults<NotesSearchResult> searchResults = new SearchResults<>(notes);
                return new SearchResultComposite(parentHighlight, searchResults);
            } else {
                // Either no note remains or the note starts after the highlight. The highlight
                // goes first, with related notes from the helper, which are not taken from
                // notesIterator. A highlight with no related notes is returned plain.
                highlightsIterator.next();
                final List<NotesSearchResult> relatedNotes = relationshipHelper.findRelatedNotes(nextHighlight, maxNotes);
                if (relatedNotes == null || relatedNotes.isEmpty()) {
                    return nextHighlight;
                }

                final SearchResults<NotesSearchResult> searchResults = new SearchResults<>(relatedNotes);
                return new SearchResultComposite(nextHighlight, searchResults);
            }
        }

        // True when the highlight has the same position as the last highlight returned
        boolean isDifferentHighlight(final HighlightSearchResult nextHighlight, final ModelIterator<NotesSearchResult> notesIterator) {
            // The notes iterator argument is unused here; DescendingIterator's override uses it.
            return nextHighlight != null && lastHighlight != null
                    && nextHighlight.getPositionPair().equals(lastHighlight.getPositionPair());
        }

        int compareResults(final NotesSearchResult notesResult, final HighlightSearchResult highlight) {
            return NotesHighlightModel.compareResults(notesResult, highlight);
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public void close() {
            notesIterator.close();
            highlightsIterator.close();
            // Publishing the cursor and last highlight lets inclusive iterators and mementos
            // resume from this point.
            currentIndex.set(position);
            NotesHighlightModel.this.lastHighlight = lastHighlight;
            fireCursorChanged(NotesHighlightModel.this);
        }

        @Override
        public ModelIterator<SearchResult> copy() {
            // Built as inclusive, then its sub-iterators are replaced with copies of this
            // iterator's.
            final AscendingIterator copy = new AscendingIterator(true);
            copy.notesIterator = this.notesIterator.copy();
            copy.highlightsIterator = this.highlightsIterator.copy();
            copy.position = this.position;
            copy.lastHighlight = this.lastHighlight;
            return copy;
        }
    }

    private class DescendingIterator extends AscendingIterator {

        public DescendingIterator(final boolean inclusive) {
            // The super constructor builds forward sub-iterators, which are replaced right away by
            // backward ones.
            super(inclusive);
            notesIterator = notesModel.backwardIterator(inclusive);
            highlightsIterator = highlightsModel.backwardIterator(inclusive);
            if (!inclusive) {
                // A non-inclusive walk starts past the last element. Its position is the full
                // count from size(), and lastHighlight is the first highlight met going backward.
                this.position = size();
                this.lastHighlight = findLastHighlight();
            }
        }

        @Override
        int compareResults(final NotesSearchResult notesResult, final HighlightSearchResult highlight) {
            // Flips the sign so that a note starting after the highlight (1) becomes -1. That note
            // comes first going backward, so it takes the note branch. Containment (0) is
            // unchanged.
            return -1 * super.compareResults(notesResult, highlight);
        }

        @Override
        public SearchResult next() {
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            }
            final SearchResult result = nextMerged();
            if (result == null) {
                throw new NoSuchElementException();
            }
            --this.position;
            if (Log.isDebugEnabled()) {
                LOG.debug("Element returned by descending iterator = " + result);
            }
            // lastHighlight becomes the next highlight the remaining sequence would produce, not
            // the one just returned. This happens only while lastHighlight is already set.
            if (lastHighlight != null) {
                if (result instanceof SearchResultComposite) {
                    final SearchResultComposite result2 = (SearchResultComposite) result;
                    if (result2.getPrimaryResult() instanceof HighlightSearchResult) {
                        this.lastHighlight = findLastHighlight();
                    }
                } else if (result instanceof HighlightSearchResult) {
                    this.lastHighlight = findLastHighlight();
                }
            }
            return result;
        }

        /**
         * True only if the next lookahead notes all lie within the highlight. With lookahead 3:
         * three inside notes give true, inside then outside gives false, and only two notes left
         * gives false. It consumes from the given iterator, so callers pass a copy.
         */
        private boolean hasMatchingNotes(final ModelIterator<NotesSearchResult> notesIterator, final HighlightSearchResult highlight,
                final int lookahead) {
            if (lookahead <= 0) {
                return false;
            }
            int noteCount = lookahead;
            while (notesIterator.hasNext() && noteCount > 0) {
                final NotesSearchResult next = notesIterator.next();
                if (NotesHighlightModel.compareResults(next, highlight) == 0) {
                    --noteCount;
                } else {
                    return false;
                }
            }
            return noteCount == 0;
        }

        @Override
        boolean isDifferentHighlight(final HighlightSearchResult nextHighlight,
                final ModelIterator<NotesSearchResult> notesIterator) {
            // Treats the highlight as already emitted only when it matches lastHighlight by
            // position and the maxNotes notes after the current one all fall inside it.
            return super.isDifferentHighlight(nextHighlight, notesIterator)
                    && hasMatchingNotes(notesIterator, nextHighlight, maxNotes);
        }

        /**
         * Runs nextMerged on a copy until a result led by a highlight appears, so this iterator's
         * sub-iterators stay where they are. Returns null when none remains.
         */
        private HighlightSearchResult findLastHighlight() {
            final DescendingIterator copy = copyDescending();
            while (copy.hasNext()) {
                final SearchResult result = copy.nextMerged();
                if (result instanceof SearchResultComposite) {
                    final SearchResultComposite result2 = (SearchResultComposite) result;
                    if (result2.getPrimaryResult() instanceof HighlightSearchResult) {
                        return (HighlightSearchResult) result2.getPrimaryResult();
                    }
                } else if (result instanceof HighlightSearchResult) {
                    return (HighlightSearchResult) result;
                }
            }
            return null;
        }

        public DescendingIterator copyDescending() {
            // Inclusive construction skips the size() pass that a non-inclusive DescendingIterator
            // would run.
            final DescendingIterator copy = new DescendingIterator(true);
            copy.notesIterator = this.notesIterator.copy();
            copy.highlightsIterator = this.highlightsIterator.copy();
            copy.position = this.position;
            copy.lastHighlight = this.lastHighlight;
            return copy;
        }

        @Override
        public ModelIterator<SearchResult> copy() {
            return copyDescending();
        }
    }

        /**
     * Saved state of the notes and highlights sub-models.
     */
    private static class NotesHighlightMemento implements SearchMemento {

        /**
         * Sub-model states, passed back to each sub-model by restoreMemento. createMemento only
         * builds this when both sub-models exist.
         */
        private SearchMemento notesMemento;
        private SearchMemento highlightsMemento;
        private final HighlightSearchResult lastHighlight;

        public NotesHighlightMemento(final NotesHighlightModel model) {
            if (model.notesModel != null) {
                this.notesMemento = model.notesModel.createMemento();
            }

            if (model.highlightsModel != null) {
                this.highlightsMemento = model.highlightsModel.createMemento();
            }
            this.lastHighlight = model.lastHighlight;
        }
    }
}
