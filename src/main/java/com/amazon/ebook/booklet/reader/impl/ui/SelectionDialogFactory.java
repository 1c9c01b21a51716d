/*
 * Builds one SelectionDialogImpl per factory on the first getDialog call, passing the SDK and
 * metrics publisher, and returns that same instance afterwards.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionMetricsPublisher;

/**
 * Factory that handles Selection dialog instantiation .
 */

public class SelectionDialogFactory
{
    private final ReaderSDKImpl sdk;
    private SelectionDialogImpl dialog;
    private final SelectionMetricsPublisher metricsPublisher;

    public SelectionDialogFactory(final ReaderSDKImpl sdk, SelectionMetricsPublisher selectionMetricsPublisher) {
        this.sdk = sdk;
        this.metricsPublisher = selectionMetricsPublisher;
    }

    /**
     * The mode argument is not read: every mode gets the same cached dialog.
     */
    public AbstractSelectionDialogImpl getDialog(SelectionModeController.SelectionModeEnum mode) {
        if ( dialog == null ) {
            dialog = new SelectionDialogImpl(sdk, metricsPublisher);
        }
        return dialog;
    }
}
