/*
 * Drives one download key through the shared StateManagerImpl singleton and checks the recorded
 * state and the notifications sent to a registered handler. The handler records each transition as
 * "old>new". The finally block removes both the handler and the key, so the singleton keeps
 * nothing from this test for others that use the same instance.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The download state records a book download goes through: enqueued, in progress, completed. */
public class StateManagerImplTest {

    @Test
    public void downloadMovesToCompletedAndNotifiesHandlers() {
        StateManagerImpl manager = StateManagerImpl.getInstance();
        String key = "B00TEST01_EBOK";
        final List seen = new ArrayList();
        DownloadStateChangeHandler handler = new DownloadStateChangeHandler() {
            public boolean onDownloadStateChange(DownloadStateEnum oldState, DownloadStateEnum newState, String k) {
                seen.add(oldState + ">" + newState);
                return false;
            }
        };
        manager.addStateChangeHandler(handler);
        try {
            StateObject created = manager.getOrCreateState(key);
            // For a key it already holds, getOrCreateState returns the existing object rather than
            // a new one.
            assertSame(created, manager.getOrCreateState(key));
            assertEquals(DownloadStateEnum.initialized, created.getState());

            // Three transitions follow, and the handler is expected to have seen exactly three,
            // the last from inProgress to completed.
            manager.setState(key, DownloadStateEnum.enqueued);
            manager.updateState(key, DownloadStateEnum.inProgress);
            manager.updateState(key, DownloadStateEnum.completed);

            DownloadStateObject state = (DownloadStateObject) manager.getDownloadState(key);
            assertEquals(DownloadStateEnum.completed, state.getCurrentState());
            // Reaching completed stamps a termination time, so it is positive after the last
            // update.
            assertTrue(state.getTerminatedTime() > 0);
            assertEquals(3, seen.size());
            assertEquals(DownloadStateEnum.inProgress + ">" + DownloadStateEnum.completed, seen.get(2));

            manager.assignProfile(key, "profile-1");
            assertEquals("profile-1", state.getCustomerId());
        } finally {
            manager.removeStateChangeHandler(handler);
            manager.removeState(key);
        }
        // After removeState the key has no state object left, which is checked outside the try so
        // cleanup has already run.
        assertNull(manager.getStateObject(key));
    }
}
