package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import com.amazon.ebook.booklet.reader.sdk.ui.KeyboardInputDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** internal action used to dismiss a keyboard input dialog */
class CloseAction extends AbstractAction
{
    /** reference to the containing dialog */
    private final KeyboardInputDialog dialog;
    /** listener to notify of dismissals */
    private final OnCloseListener listener;
    final private PanelHelper owner;

    /**
     * The panelHelper is stored but never read by this action.
     */
    CloseAction( final PanelHelper panelHelper, final KeyboardInputDialog dialog,
            final OnCloseListener listener )
    {
        this.owner = panelHelper;
        this.dialog = dialog;
        this.listener = listener;
    }

    public void actionPerformed( final ActionEvent evt )
    {
        // The action is removed before the listener runs, so it fires at most once for this dialog
        // even if the listener reopens or reuses it.
        dialog.removeAction( this );
        // This reports a dismissal, not onClosed, so no CloseReason is passed to the listener.
        listener.onDismissed();
    }
}
