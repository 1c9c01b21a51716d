/*
 * Wraps a rendered data table as an element that logs its display and opens the table viewer on a
 * gesture. The constructor copies the table index, zoom and two flags from the element data, and
 * records a display event when the table is interactive and the viewer is not active. canHandle
 * gates both getActionHandler and handleAction. handleAction opens the table at this element's
 * start position and, on success, stores the scale and records which gesture opened it.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;

/**
 * Representation of a table element.
 * 
 */
public class YJTableElement extends YJElement {
    private final int tableIndex;
    private final float scale;
    private final boolean interactive2;
    private final boolean highlighted;

    public YJTableElement(YJElementPOJO element) {
        super(element);

        this.tableIndex = element.extent;
        this.scale = element.zoom;
        this.highlighted = element.markedFlag;
        this.interactive2 = element.visibleFlag;
        if (interactive2 && !controller.getTableViewer().isActive()) {
            controller.getTableViewer().getReadingStreams().recordTableDisplayed(scale, getStartPosition().getId(),
                    getEndPosition().getId(), highlighted);
        }
    }

    public float getScale() {
        return scale;
    }

    public int getTableIndex() {
        return tableIndex;
    }

    @Override
    public boolean hasDisplayableText() {
        return false;
    }

    // interactiveElement
    public boolean getInteractive() {
        return interactive2;
    }

    // ActionHandler
    @Override
    public boolean canHandle(int gesture) {
        // The table must be interactive, and the gesture must have bit 0x2 or 0x10 set; for
        // example, 0x12 passes and 0x4 does not.
        return interactive2 && (((gesture & 0x2) != 0) || ((gesture & 0x10) != 0));
    }

    // ActionHandler
    @Override
    public ElementActionHandler getActionHandler(int gesture) {
        return canHandle(gesture) ? this : null;
    }

    // CommandHandler
    // Returns true if the table viewer was opened.
    @Override
    public boolean handleAction(int command, Element element, ReaderSDK sdk) {
        if (!canHandle(command)) {
            return false;
        }

        boolean ret = sdk.getBookController().getTableViewer().openTable(getTableIndex(), getStartPosition());

        if (ret) {
            DataTablesUtil.getInstance().setScale(getScale());
            String openAction = "";
            // When both bits are set, 0x10 is checked first, so the open is recorded as the zoom
            // action.
            if ((command & 0x10) != 0) {
                openAction = "RdrDataTableTableViewerOpenZoom";
            } else if ((command & 0x2) != 0) {
                openAction = "RdrDataTableTableViewerOpenDoubleTap";
            }
            controller.getTableViewer().getReadingStreams().recordAction(ReadingStreamsIdentifiers.DATA_TABLES, "TableViewer", scale,
                    openAction);
        }
        return ret;
    }
}
