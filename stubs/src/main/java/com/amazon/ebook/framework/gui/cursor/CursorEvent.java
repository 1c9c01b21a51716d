// Stand-in for the device toolkit's cursor movement event.
package com.amazon.ebook.framework.gui.cursor;

public class CursorEvent {
}
