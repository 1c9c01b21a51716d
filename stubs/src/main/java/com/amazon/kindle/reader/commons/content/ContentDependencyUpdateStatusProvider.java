// Stand-in for the device's reader commons API: asked whether a content update may go ahead.
package com.amazon.kindle.reader.commons.content;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * A plug-in whose resources depend on a book's content; the update manager asks it before
 * replacing the content. Registered with the event manager like other handlers.
 */
public interface ContentDependencyUpdateStatusProvider extends EventHandler {
    default UpdateState isContentReadyForUpdate(ContentUpdateAttributes attributes) {
        return getUpdateState(attributes);
    }

    default UpdateState getUpdateState(ContentUpdateAttributes attributes) {
        return resolveContentUpdateState(attributes);
    }
    /** A provider with no objection lets the update go ahead. */
    default UpdateState resolveContentUpdateState(ContentUpdateAttributes attributes) {
        return UpdateState.READY;
    }
}
