// Stand-in for the device's content catalog service (read now): one action on an item.
package com.amazon.kindle.content.readnow;

import java.util.ArrayList;
import java.util.List;

/**
 * An action the read-now service offers for an item in its current state (borrow, download, open,
 * ...). Listeners hear of its progress, result handlers of how it ended.
 */
public class ActionHandler {
    /** The kinds of action. */
    public enum ActionType {
        UNKNOWN, READ_NOW, BORROW, BUY, DOWNLOAD, OPEN
    }

    private final ActionType actionType;
    private final List listeners = new ArrayList();
    private final List resultHandlers = new ArrayList();

    public ActionHandler(ActionType actionType) {
        this.actionType = actionType == null ? ActionType.UNKNOWN : actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public synchronized void addListener(ReadNowListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ReadNowListener listener) {
        listeners.remove(listener);
    }

    public synchronized void addResultHandler(ResultHandler handler) {
        if (handler != null && !resultHandlers.contains(handler)) {
            resultHandlers.add(handler);
        }
    }

    public synchronized void removeResultHandler(ResultHandler handler) {
        resultHandlers.remove(handler);
    }

    /** The listeners and result handlers now attached (copies). */
    public synchronized List getListeners() {
        return new ArrayList(listeners);
    }

    public synchronized List getResultHandlers() {
        return new ArrayList(resultHandlers);
    }
}
