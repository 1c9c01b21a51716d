// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.readnow;

public class ReadNowStateHandler {
    public int bzs() { return 0; }
    public Object getActionHandlers() { return null; } // TODO ?ARG findActionHandler(stateHandler.getActionHandlers(), Act
    public boolean getContentState() { return false; }
    public Object getOwnershipTypes() { return null; }
}
