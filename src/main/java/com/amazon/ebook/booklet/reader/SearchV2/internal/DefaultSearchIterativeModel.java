/*
 * Holds a list of search results and one shared cursor index into it, and hands out iterators that
 * start either from that cursor or from an end of the list. Forward and backward iterators each
 * keep their own index and write it back to the model cursor only through close(), which clamps
 * the value and fires a cursor-changed event only when it moves. Replacing the list fires a
 * contents-changed event and then resets the cursor to 0. Mementos capture the cursor so it can be
 * restored later, and copy() builds a second model over the same list reference.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.util.log.Log;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultSearchIterativeModel<E> extends AbstractSearchIterativeModel<E> {
    private static final Log LOG = Log.getLogger("DefaultSearchIterativeModel");
    private List<E> data;
    /**
     * Valid range is 0 to size inclusive, where size means just past the last element; setCursor
     * clamps into this range.
     */
    private AtomicInteger cursor = new AtomicInteger(0);

    public DefaultSearchIterativeModel() {

    }

    public DefaultSearchIterativeModel(List<E> data) {
        updateData(data);
    }

    @Override
    public ModelIterator<E> iterator(boolean forward) {
        if (forward) {
            // True starts at the model cursor; false starts at index 0 and ignores the cursor.
            return new ForwardIterator(getCursor());
        } else {
            return defaultIterator();
        }
    }

    @Override
    public ModelIterator<E> reverseIterator(boolean forward) {
        if (forward) {
            // A backward iterator reads the element before its index, so starting at cursor 4
            // first returns the element at index 3.
            return new BackwardIterator(getCursor());
        } else {
            return defaultReverseIterator();
        }
    }

    @Override
    public ModelIterator<E> defaultReverseIterator() {
        // Starting at size makes the first next() return the last element; with no list set,
        // data.size() throws NullPointerException.
        return new BackwardIterator(data.size());
    }

    @Override
    public ModelIterator<E> defaultIterator() {
        return new ForwardIterator(0);
    }

    @Override
    public void setData(List<E> data) {
        updateData(data);
    }

    private void updateData(List<E> data) {
        if (this.data == null && data == null) {
            return;
        }

        // List.equals compares elements, so an equal replacement list keeps the current cursor and
        // fires no events.
        if (this.data != null && this.data.equals(data)) {
            return;
        }
        
        this.data = data;
        this.empty = data == null || data.isEmpty();
        // The contents event goes out before the cursor reset, so listeners see the new contents
        // first; the cursor event fires only if the cursor was not already 0.
        fireContentsChanged(this, this.data == null ? 0 : this.data.size());
        setCursor(0);
    }

    private List<E> getData() {
        if (this.data == null) {
            throw new NoSuchElementException("Model is empty");
        }

        return this.data;
    }

    protected void setCursor(int cursor) {
        if (this.data == null) {
            LOG.error("No data to set Cursor");
            return;
        }

        int size = this.data.size();
        int newCursor = cursor;
        // With size 5, setCursor(7) becomes 5 and setCursor(-2) becomes 0.
        if (newCursor < 0) {
            LOG.warning("Can not set cursor to - " + newCursor + " instead setting it to 0");
            newCursor = 0;
        } else if (newCursor > size) {
            LOG.warning("Can not set cursor to - " + newCursor +
                    " instead setting it to " + size);
            newCursor = size;
        }

        // An unchanged cursor returns early, so no cursor event fires.
        if (this.cursor.get() == newCursor) {
            LOG.warning("Can not set cursor as it is already at - " + newCursor);
            return;
        }

        this.cursor.set(newCursor);
        fireCursorChanged(this);
    }

    protected int getCursor() {
        return this.cursor.get();
    }

    @Override
    public int size() {
        return this.data.size();
    }

    @Override
    public SearchMemento createMemento() {
        return new CursorMemento(getCursor());
    }

    @Override
    public void restoreMemento(SearchMemento savedState) {
        if (this.data == null) {
            LOG.error("No data to restore to.");
            return;
        }
        // A memento from any other SearchMemento type leaves the cursor untouched.
        if (!CursorMemento.class.isInstance(savedState)) {
            LOG.error("State not supported. Can not restore model");
            return;
        }

        CursorMemento cursorMemento = (CursorMemento) savedState;

        setCursor(cursorMemento.savedCursor);
    }

    @Override
    public SearchIterativeModel<E> copy() {

        DefaultSearchIterativeModel<E> copy = new DefaultSearchIterativeModel<E>(this.data);
        // The constructor already reset the cursor to 0, so this carries over the source position.
        copy.setCursor(cursor.get());
        // Copied explicitly because dataReceived can set empty from a result count rather than
        // from the list contents.
        copy.empty = isEmpty();
        copy.setTitle(getTitle());
        return copy;
    }

    private static class CursorMemento implements SearchMemento {
        private int savedCursor;
        CursorMemento(int cursor) {
            savedCursor = cursor;
        }
    }

    private class ForwardIterator implements ModelIterator<E> {
        private int cursor;

        private ForwardIterator(int cursor) {
            this.cursor = cursor;
        }

        /**
         * Returns true if more search results can be read.
         *
         * @return true if search results can be read further
         */
        @Override
        public boolean hasNext() {
            if (Log.isDebugEnabled()) {
                LOG.debug("checking has next for index " + cursor + ", Model Title - " + getTitle());
            }
            // getData throws NoSuchElementException when no list has been set.
            return this.cursor < getData().size();
        }

        /**
         * Returns the next search result in list order.
         *
         * @return the next search result
         */
        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            // Post-increment returns the element at the current index and then advances; index 2
            // returns element 2 and leaves the index at 3.
            return getData().get(cursor++);
        }

        /**
         * Returns the model's current cursor.
         *
         * @return the model cursor
         */
        @Override
        public int getPosition() {
            // This reports the model cursor, not this iterator's own index, until close() writes
            // the index back.
            return getCursor();
        }

        /**
         * Stores this iterator's index as the model cursor.
         */
        @Override
        public void close() {
            // After reading all of a 3-element list from 0, close() moves the model cursor to 3.
            setCursor(cursor);
        }

        public ForwardIterator copyIterator() {
            // The copy has its own index, so advancing it does not move this iterator.
            return new ForwardIterator(cursor);
        }

        @Override
        public ModelIterator<E> copy() {
            return copyIterator();
        }

    }

    private class BackwardIterator implements ModelIterator<E> {
        private int cursor;

        private BackwardIterator(int cursor) {
            this.cursor = cursor;
        }

        /**
         * Returns true if more search results can be read.
         *
         * @return true if search results can be read further
         */
        @Override
        public boolean hasNext() {
            if (Log.isDebugEnabled()) {
                LOG.debug("getting data for index " + cursor);
            }
            return cursor > 0;
        }

        /**
         * Returns the previous search result in list order.
         *
         * @return the next search result
         */
        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            // Pre-decrement steps back first; index 3 returns element 2 and leaves the index at 2.
            return getData().get(--cursor);
        }

        /**
         * Returns the model's current cursor.
         *
         * @return the model cursor
         */
        @Override
        public int getPosition() {
            return getCursor();
        }

        /**
         * Stores this iterator's index as the model cursor.
         */
        @Override
        public void close() {
            // Reading back from 3 to 0 and closing sets the model cursor to 0.
            setCursor(cursor);
        }

        public BackwardIterator copyIterator() {
            return new BackwardIterator(cursor);
        }

        @Override
        public ModelIterator<E> copy() {
            return copyIterator();
        }
    }
}
