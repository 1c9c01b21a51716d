// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.readnow;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions.ReadNowActionExecutor;

public class ActionHandler {
    public static class ActionType {
    }
    public void addListener(ReadNowListener p0) { }
    public void addResultHandler(ResultHandler p0) { }
    public int getActionType() { return 0; }
    public void removeListener(ReadNowListener p0) { }
}
