/*
 * Swing action that, when fired, asks the history controller to step back or forward depending on
 * the type set at construction. It commits the navigation only when the controller reports that it
 * moved, and then reports completion to the reader UI's action controller.
 */
package com.amazon.ebook.booklet.reader.plugin.history.controller;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class HistoryAction extends AbstractAction {

    private int actionType;

    private final HistoryController controller;

    public static final int ACTION_BACK = 1;

    public static final int ACTION_GOTO = 2;

    /**
     * Creates the History Action
     *
     * @param controller
     *            the controller
     * @param type
     *            the action type
     */
    public HistoryAction(final HistoryController controller, final int type) {
        this.controller = controller;
        actionType = type;
        // Each known type gets its own lab126TestID value; any other type gets the default tag and
        // does nothing when fired.
        switch (type) {
            case ACTION_BACK:
                putValue("lab126TestID", "History_Action_Back");
                break;
            case ACTION_GOTO:
                putValue("lab126TestID", "History_Action_Goto");
                break;
            default:
                putValue("lab126TestID", "History_Action_Default");
                break;
        }
    }

    /**
     * Listener for toolbar actions
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        boolean refresh = false;
        switch (actionType) {
            case ACTION_BACK:
                refresh = controller.navigateBack();
                break;
            case ACTION_GOTO:
                refresh = controller.navigateForward();
                break;
            default:
                break;
        }
        // A false result, such as from an unknown type, skips the commit, but completion is still
        // reported below.
        if (refresh) {
            controller.commitNavigation();
        }
        controller.getReaderUI().getActionController().actionCompleted();
    }
}
