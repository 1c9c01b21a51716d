package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelListener;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;

/**
 * Base class for the sheet view dialog, listening to changes of the sheet model.
 */
public abstract class MrprSheetView extends KDialog implements
    MrprSheetModelListener, MultipleAccessibilityWidgetData {

    /**
     * Subclasses must set dialog bounds before creating buttons, because MrprSheetButton reads
     * getDialogBounds when it is constructed.
     */
    public MrprSheetView(String title) {
        super(title);
    }

    /**
     * Releases resources held by the view.
     */
    public void tearDown() {    
        // Do nothing
    }
}
