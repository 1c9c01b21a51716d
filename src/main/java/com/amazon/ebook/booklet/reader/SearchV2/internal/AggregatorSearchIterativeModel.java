package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.ReaderSDKHelper;
import com.amazon.ebook.booklet.reader.SearchV2.extension.DefaultSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.HighlightSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Merges several search models into one ordered sequence, always taking the smallest pending item
 * across the child iterators, and keeps a cursor shared with its copies.
 */
public class AggregatorSearchIterativeModel<E extends Comparable> extends AbstractSearchIterativeModel<E> {
    private static final Log LOG = Log.getLogger("AggregatorSearchIterativeModel");
    private ArrayList<SearchIterativeModel<E>> models = new ArrayList<>(8);
    private AtomicInteger sharedCursor = new AtomicInteger(0);
    /**
     * A value of -1 means not counted yet; once size() counts, the result is cached and never
     * recomputed.
     */
    private int size = -1;

    @Override
    public ModelIterator<E> iterator(boolean x) {
        if (x) {
            return new AggregateIterator();
        } else {
            return new AggregateForwardIterator();
        }
    }

    @Override
    public ModelIterator<E> defaultIterator() {
        return new AggregateForwardIterator();
    }

    @Override
    public ModelIterator<E> reverseIterator(boolean x) {
        return new AggregateReverseIterator(x);
    }

    @Override
    public ModelIterator<E> defaultReverseIterator() {
        return new AggregateReverseIterator();
    }

    public void addModel(SearchIterativeModel<E> model) {
        if (model == null) {
            return;
        }
        // Holds a copy of the model rather than the given instance; a model whose copy() returns
        // null is dropped.
        SearchIterativeModel<E> copied = model.copy();
        if (copied == null) {
            return;
        }

        models.add(copied);
        // Cursor changes in a child are re-fired from this aggregator, keeping the child as the
        // event source.
        copied.addCursorListener(event -> fireCursorChanged(event.getSource()));
    }

    public void removeModel(SearchIterativeModel<E> model) {

    }

    @Override
    public void setData(List<E> list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        // True for an empty model list as well, since allMatch over no elements returns true.
        return models.stream().allMatch(model -> model == null || model.isEmpty());

    }

    @Override
    public int size() {
        if (size >= 0) {
            return size;
        }
        int count = 0;
        // Counts by walking a fresh forward iterator from the start, so the first call costs one
        // full pass over every child.
        ModelIterator<E> iterator = defaultIterator();
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }

        size = count;
        return size;
    }

    @Override
    public SearchMemento createMemento() {
        return new AggregateMemento<E>(models);
    }

    @Override
    public void restoreMemento(SearchMemento savedState) {
        if (!AggregateMemento.class.isInstance(savedState)) {
            LOG.error("State not supported. Can not restore model");
            return;
        }

        AggregateMemento<E> aggregateMemento = (AggregateMemento<E>) savedState;
        // The saved states are applied by index, so they must line up one to one with the current
        // models in the same order.
        if (aggregateMemento.states.size() != models.size()) {
            LOG.error("Miss match in size of state. Can not restore model");
            return;
        }

        int index = 0;
        for (SearchIterativeModel<E> model : models) {
            model.restoreMemento(aggregateMemento.states.get(index));
            index++;
        }

        int cursor = 0;
        // After the children are restored, the shared cursor equals the number of items lying
        // before their cursors, counted by walking backwards from each child's cursor.
        ModelIterator<E> iterator = reverseIterator(true);
        while (iterator.hasNext()) {
            iterator.next();
            cursor++;
        }

        sharedCursor.set(cursor);
    }

    private static class AggregateMemento<E> implements SearchMemento {
        private List<SearchMemento> states = new ArrayList<>();
        private AggregateMemento(List<SearchIterativeModel<E>> models) {
            models.forEach(model -> {
                states.add(model.createMemento());
            });
        }
    }

    public  AggregatorSearchIterativeModel<E> copyAggregator() {
        AggregatorSearchIterativeModel<E> copy = new AggregatorSearchIterativeModel<E>();
        copy.models.clear();
        // The copy shares the same cursor object and the same child models, so moving one moves
        // the other.
        copy.sharedCursor = sharedCursor;
        models.forEach(model -> {
            copy.models.add(model);
        });

        copy.size = size;
        copy.empty = isEmpty();
        copy.setTitle(getTitle());
        return copy;
    }

    @Override
    public SearchIterativeModel copy() {
        return copyAggregator();
    }

    private class AggregateForwardIterator extends AggregatorSearchIterativeModel<E>.AggregateIterator {
        public AggregateForwardIterator() {
            super();
            iterators.clear();
            models.forEach(model -> {
                iterators.add(model.defaultIterator());
            });
            // Forward iteration always starts at position 0 from each child's start, ignoring the
            // shared cursor.
            position = 0;
        }
    }

    private class AggregateIterator implements ModelIterator<E> {
        ArrayList<ModelIterator<E>> iterators = new ArrayList<>(8);
        int position;
        public AggregateIterator() {
            models.forEach(model -> {
                iterators.add(model.iterator(true));
            });
            // Resumes at the shared cursor; close() writes the position back there.
            position = sharedCursor.get();

        }

        /**
         * Returns true if any underlying iterator has more results.
         *
         * @return true if search results can be read further
         */
        @Override
        public boolean hasNext() {
            for (Iterator iterator : iterators) {
                if (iterator.hasNext()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the next search result and updates the position.
         *
         * @return the next search result
         */
        public E nextItem() {
            E next = findNext();
            if (next == null) {
                throw new NoSuchElementException();
            }
            position++;
            return next;
        }

        E findNext() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            E chosen = null;
            ModelIterator<E> nextChoice = null;

            // With a single child no merge is needed, so that child's next item is returned
            // directly.
            if (iterators.size() == 1) {

                return iterators.get(0).next();
            }

            // Plain results lying wholly inside one highlight are consumed first, so they never
            // reach the caller.
            skipUnmatched();
            for (ModelIterator<E> iterator : iterators) {
                ModelIterator<E> copy = iterator.copy();
                if (iterator.hasNext()) {
                    // A copy is read so that only the chosen iterator actually advances.
                    E next = iterator.copy().next();
                    // On ties the earlier iterator in the list keeps the choice, as only a
                    // strictly better item replaces it.
                    if (chosen != null && isAtOrAfter(chosen, next)) {
                        continue;
                    }
                    chosen = next;
                    nextChoice = iterator;

                }
            }
            if (nextChoice == null) {
                throw new NoSuchElementException();
            }

            return nextChoice.next();

        }

        boolean isAtOrAfter(E item, E nextItem) {
            return getComparator().compare(item, nextItem) >= 0;
        }

        Comparator<E> getComparator() {
            // Inverts natural order, so isAtOrAfter returns true when the chosen item is less than
            // or equal to the candidate.
            return  (item, nextItem)-> -1 * item.compareTo(nextItem);
        }

        /**
         * Returns the logical position of this iterator.
         *
         * @return the position
         */
        @Override
        public int getPosition() {
            return position;
        }

        /**
         * Skips leading plain search results whose positions all lie in the same highlight.
         */
        void skipUnmatched() {
            for (ModelIterator<E> iterator : iterators) {
                ModelIterator<E> copy = iterator.copy();
                E next = null;
                if (copy.hasNext()) {
                    next = copy.next();
                }
                // Notes and highlight results are also DefaultSearchResults, so they are excluded
                // here explicitly and never skipped.
                while (next instanceof DefaultSearchResult &&
                        !(next instanceof NotesSearchResult) &&
                        !(next instanceof HighlightSearchResult)) {
                    DefaultSearchResult defaultSearchResult = (DefaultSearchResult) next;
                    Highlight unique = null;
                    for (Integer key : defaultSearchResult.getCharPositions()) {
                        Position start = null;
                        try {
                            start = ReaderSDKHelper.createPosition(key);
                        } catch (Exception e) {
                            LOG.error("Failed to create position while setting up iterator", e);
                            continue;
                        }
                        List<?> highlights = ReaderSDKHelper.getAnnotations(1, start , start);

                        if (highlights == null || highlights.isEmpty()) {
                            unique = null;
                            break;
                        } else {
                            Object annotation = highlights.get(0);
                            if (!(annotation instanceof Highlight)) {
                                unique = null;
                                break;
                            }

                            Highlight highlight = (Highlight) annotation;
                            if (unique == null) {
                                 unique = highlight;
                            } else {
                                // Positions falling in two different highlights, or any position
                                // not in a highlight, stop the skip for this child.
                                if (unique.compareTo(highlight) != 0) {
                                    unique = null;
                                    break;
                                }
                            }
                        }
                    }

                    if (unique == null) {
                        break;
                    }

                    // The real iterator moves only after the item checked on the copy has
                    // qualified.
                    iterator.next();
                    if (!copy.hasNext()) {
                        break;
                    }

                    next = copy.next();
                }
            }
        }

        /**
         * Stores the position as the shared cursor and closes the underlying iterators.
         */
        @Override
        public void close() {
            sharedCursor.set(position);
            iterators.forEach(iterator -> {
                iterator.close();
            });
        }

        public AggregateIterator copyIterator() {
            AggregateIterator copy = new AggregateIterator();
            copy.iterators.clear();
            copy.position = position;
            // The child iterators are shared with the copy, not duplicated, so advancing one
            // advances the other.
            iterators.forEach(iterator -> {
                copy.iterators.add(iterator);
            });

            return copy;
        }

        @Override
        public ModelIterator<E> copy() {
            return copyIterator();
        }

        @Override
        public E next() {
            return nextItem();
        }
    }

    private class AggregateReverseIterator extends AggregatorSearchIterativeModel<E>.AggregateIterator {

        public AggregateReverseIterator(boolean x) {
            super();
            iterators.clear();
            models.forEach(model -> {
                iterators.add(model.reverseIterator(x));
            });
        }

        public AggregateReverseIterator() {
            this(false);
        }

        @Override
        public E nextItem() {
            E next = findNext();
            if (next == null) {
                throw new NoSuchElementException();
            }
            // Reverse iteration counts the position down from the shared cursor.
            position--;
            return next;
        }

        @Override
        Comparator<E> getComparator() {
            // Reverses the inverted order, so the largest pending item is chosen first.
            return super.getComparator().reversed();
        }

        @Override
        boolean isAtOrAfter(E nextItem, E item) {
            // A strict comparison, so on ties the later iterator in the list replaces the earlier
            // choice.
            return getComparator().compare(nextItem, item) > 0;
        }

        public AggregateReverseIterator copyReverse() {
            AggregateReverseIterator copy = new AggregateReverseIterator();
            copy.iterators.clear();
            copy.position = position;
            iterators.forEach(iterator -> {
                copy.iterators.add(iterator);
            });

            return copy;
        }

        @Override
        public AggregateIterator copyIterator() {
            return copyReverse();
        }

        @Override
        public ModelIterator<E> copy() {
            return copyReverse();
        }
    }
}
