package com.amazon.ebook.framework.gui.cursor;

/** A cursor (five-way) movement, handed to a CursorHandler. */
public class CursorEvent {
}
