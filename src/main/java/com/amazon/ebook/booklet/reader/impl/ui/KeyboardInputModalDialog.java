package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.KeyboardInputDialog;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * This class provide the proper borders and close button for the keyboard dialog.
 * However its content is provide by its client.
 */
public class KeyboardInputModalDialog extends ReaderKDialog implements KeyboardInputDialog {

	/**
	 * Logger for this class
	 */
	private static final Log LOG = Log.getLog("KeyboardInputModalDialog");
	
	private static final LogMessage INIT_LOG_MESSAGE = new LogMessage("InitKeyboardInputDialog", new String[0]);
	private static final LogMessage SHOW_LOG_MESSAGE = new LogMessage("ShowKeyboardInputDialog", new String[0]);
	private static final LogMessage DISMISS_LOG_MESSAGE = new LogMessage("DismissKeyboardInputDialog", new String[0]);

	/**
	 * Handle package .properties file
	 */
	private static final String RESOURCE_PATH = "com.amazon.ebook.booklet.reader.impl.ui.resources.UIResourcesDNT";
    /**
     * One list per dialog. A close runs the base close first, then every added action in the order
     * it was added.
     */
    private final CloseActionList closeAction = new CloseActionList();

	/**
	 * Constructor.
	 */
    public KeyboardInputModalDialog(String windowTitle) {
		super(windowTitle, true, "abc");
		initUI();
	}

	private void initUI() {
		if (Log.isDebugEnabled()) LOG.logInfo(INIT_LOG_MESSAGE, new String[0], "Initializing UI");
        
        // Set the dialog to a specific size
		ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_PATH);
		Rectangle rect = (Rectangle) resourceBundle.getObject("dialog.keyboard.size.rect");
		setDialogBounds(rect);
	}

    public void showDialog(final String clientName, final JComponent keyBoardComponent) {
        if (Log.isDebugEnabled()) LOG.logInfo(SHOW_LOG_MESSAGE, new String[0], "Showing Dialog");
		// Earlier content is removed, so repeated calls swap in the given component rather than
		// stacking components.
		getContentPane().removeAll();
		getContentPane().add(keyBoardComponent);
		// Made visible before postDialog is called with the client name.
		setVisible(true);
        postDialog(clientName);
	}

	public void dismissDialog() {
        if (Log.isDebugEnabled()) LOG.logInfo(DISMISS_LOG_MESSAGE, new String[0], "Dismissing Dialog");
		// Goes through the same close action as a close command, so the added actions also run.
		// The event passed to them is null.
		getCloseAction().actionPerformed(null);
	}
    
    @Override
    public Action getCloseAction() {
        return closeAction ;
    }
    
    /**
     * @param a Add an Action to be executed when dialog receive a close command
     */
    public void addCloseAction(Action a) {
        closeAction.addAction(a);
    }
    
    /**
     * @param a Remove an action to be execute when dialog receive a close command
     * @return true if the action was removed
     */
    public boolean removeCloseAction(Action a) {
        return closeAction.removeAction(a);
    }

    /** @return whether the action runs when the dialog closes */
    public boolean hasAction(Action a) {
        return closeAction.actions.contains(a);
    }

    // KeyboardInputDialog's names for the members above.
    public void show(final String clientName, final JComponent keyBoardComponent) { showDialog(clientName, keyBoardComponent); }
    public void setCloseAction(Action a) { addCloseAction(a); }
    public void reset() { dismissDialog(); }
    
    private class CloseActionList extends KDialog.CloseAction {
        
        private List actions = new LinkedList();
        
        private CloseActionList() {
            super(KeyboardInputModalDialog.this) ;
        }
        
        public void addAction(Action a) {
            actions.add(a);
        }
        
        public boolean removeAction(Action a) {
            // Removes one equal entry. An action added twice runs twice per close until both are
            // removed.
            return actions.remove(a);
        }
        
        /*
         * (non-Javadoc)
         * @see com.amazon.agui.swing.KDialog.CloseAction#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // The base close runs before the added actions.
            super.actionPerformed(e);
            Iterator i = actions.iterator();
            while (i.hasNext()) {
                Action a = (Action) i.next();
                a.actionPerformed(e);
            }
        }
    }
}
