/*
 * Steps a reader through a list of positions held in a ResultIteratorControllerState, where every
 * change replaces the state field with the object a state method returns. The controller starts
 * Closed and initResults calls start. Next, previous, seekTo and advanceToPosition move the state
 * and then call currentProgress, which builds a progress object and schedules the page jump on the
 * Swing event thread. Close moves to Closed and clears highlights, while closeAndNavigate returns
 * to the stored last position on the calling thread.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.state.Closed;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.state.PositionIterationProgress;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.state.ResultIteratorControllerState;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import javax.swing.SwingUtilities;

public class PositionIteratorController implements IteratorController
{
    private static final Log LOG = Log.getLogger(PositionIteratorController.class.getSimpleName());
    private final ReaderSDK sdk;
    private final EventManager eventManager;
    private ResultIteratorControllerState state;
    /**
     * Guards the state field: reads share the read lock and each transition holds the write lock.
     */
    private ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();

    public PositionIteratorController(final ReaderSDK sdk, final EventManager eventManager)
    {
        this.sdk = sdk;
        this.state = Closed.create(eventManager, new HashSet<>());
        this.eventManager = eventManager;
    }

    @Override
    public boolean isClosed() throws IllegalStateException
    {
        return readLocked(state::isClosed);
    }

    private <T> T readLocked(final Supplier<T> supplier)
    {
        try
        {
            stateLock.readLock().lock();
            return supplier.get();
        }
        finally
        {
            stateLock.readLock().unlock();
        }
    }

    private <T> T readState(final Function<ResultIteratorControllerState, T> function)
    {
        try
        {
            stateLock.readLock().lock();
            return function.apply(state);
        }
        finally
        {
            stateLock.readLock().unlock();
        }
    }

    /**
     * The operator's return value becomes the new state, so a state method must return the state
     * to keep, even when nothing changes.
     */
    private void updateState(final UnaryOperator<ResultIteratorControllerState> operator)
    {
        try
        {
            stateLock.writeLock().lock();
            state = operator.apply(state);
        }
        finally
        {
            stateLock.writeLock().unlock();
        }
    }

    void jumpToPosition(final Position position)
    {
        // Chrome visibility is sampled on the calling thread before the deferred work runs, and
        // the chrome is re-shown afterwards only if it was visible then.
        boolean wasOpen = FrameworkUtil.isChromeVisible();

        // The navigation runs later on the event thread, so callers get their progress object
        // before the page has changed.
        SwingUtilities.invokeLater(() -> {
            sdk.getHighlightManager().clearHighlights();
            sdk.getNavigator().goToPosition(position);
            sdk.getViewer().refresh(false, 0);
            sdk.getViewer().commit();

            if (wasOpen)
            {
                FrameworkUtil.setChromeVisible(sdk, true);
            }
        });
    }

    private IterationProgress<Position> currentProgress()
    {
        // The move and this read are separate lock sections: the write lock is released before the
        // current position is read.
        final ResultIteratorControllerState.CurrentPosition current = getCurrentPositionInfo();
        jumpToPosition(current.position);
        return new PositionIterationProgress(current.index, current.total, current.position);
    }

    @Override
    public IterationProgress<Position> next()
    {
        // The updateState methods apply the operator to the state under the lock.
        updateState(ResultIteratorControllerState::moveNext);
        return currentProgress();
    }

    @Override
    public IterationProgress<Position> previous()
    {
        updateState(ResultIteratorControllerState::movePrevious);
        return currentProgress();
    }

    @Override
    public void setView(final IteratorView view)
    {
        Validate.notNull(view, "View should not be null.");
        updateState(state -> state.addView(view));
    }

    @Override
    public boolean isBookOpen()
    {
        // Despite its name, this reports reading direction: true for a left-to-right book, false
        // otherwise, and IllegalStateException when the book manager has no current book.
        return Optional
                .ofNullable(sdk.getBookManager().getCurrentBook())
                .map(Book::isLeftToRight)
                .orElseThrow(() -> new IllegalStateException("No book is open."));
    }

    public IterationProgress<Position> advanceToPosition(final Position position)
    {
        Validate.notNull(position, "Result to advance to should not be null.");
        updateState(state -> state.goToPosition(position));
        return currentProgress();
    }

    public IterationProgress<Position> seekTo(final int index)
    {
        // The index is passed to goToIndex unchecked; any range handling is left to the state.
        updateState(state -> state.goToIndex(index));
        return currentProgress();
    }

    @Override
    public void reset()
    {
        // Only the state changes here; unlike close, highlights are not cleared and the page is
        // not moved.
        updateState(ResultIteratorControllerState::exitToReading);
    }

    @Override
    public void closeAndNavigate()
    {
        // The last position is read before close replaces the state, and the navigation after it
        // runs synchronously on the calling thread, unlike jumpToPosition.
        Position position = readState(ResultIteratorControllerState::getLastPosition);
        close();
        sdk.getHighlightManager().clearHighlights();
        sdk.getNavigator().goToPosition(position);
        sdk.getViewer().refresh(false, 0);
        sdk.getViewer().commit();
    }

    public Position getCurrentPosition()
    {
        return readState(ResultIteratorControllerState::getLastPosition);
    }

    public ResultIteratorControllerState.CurrentPosition getCurrentPositionInfo()
    {
        return readState(ResultIteratorControllerState::getCurrentPosition);
    }

    public void initResults(final List<Position> results, final Book book, final Position lastReadingPosition)
    {
        Validate.notNull(results, "Results for init should not be null.");
        Validate.notNull(book, "Book should not be null.");
        Validate.notNull(lastReadingPosition, "Last reading position should not be null.");
        // All three arguments go through Validate.notNull before the state is touched.
        updateState(state-> state.start(results, book, lastReadingPosition));
    }

    @Override
    public void close()
    {
        // The state is read and replaced under the write lock, the same as in next and previous.
        updateState(ResultIteratorControllerState::toClosed);
        sdk.getHighlightManager().clearHighlights();
    }

    @Override
    public IterationProgress advanceTo(final Object result)
    {
        // A non-Position argument fails the cast with ClassCastException; null passes the cast and
        // reaches the validation in advanceToPosition.
        return advanceToPosition((Position) result);
    }
}
