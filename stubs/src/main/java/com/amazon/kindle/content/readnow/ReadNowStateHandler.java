// Stand-in for the device's content catalog service (read now): an item's state and its actions.
package com.amazon.kindle.content.readnow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * What the read-now service knows of one item: its content state, the actions it offers now and
 * the ownership types (integer codes) the customer holds for it.
 */
public class ReadNowStateHandler {
    private final ContentState contentState;
    private final List actionHandlers;
    private final Set ownershipTypes;

    public ReadNowStateHandler(ContentState contentState, List actionHandlers, Set ownershipTypes) {
        this.contentState = contentState == null ? ContentState.UNKNOWN : contentState;
        this.actionHandlers = actionHandlers == null ? new ArrayList() : new ArrayList(actionHandlers);
        this.ownershipTypes = ownershipTypes == null ? Collections.EMPTY_SET : ownershipTypes;
    }

    public ContentState getContentState() {
        return contentState;
    }

    /** Same as getContentState (179 BookStateFetcher). */
    public ContentState bzs() {
        return getContentState();
    }

    public List<ActionHandler> getActionHandlers() {
        return Collections.unmodifiableList(actionHandlers);
    }

    public Set getOwnershipTypes() {
        return ownershipTypes;
    }
}
