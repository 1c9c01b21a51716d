package com.amazon.ebook.booklet.reader.ui.selectiondialog;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.kindle.restricted.runtime.Framework;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

/**
 * A modal dialog which handles the enabling of wireless connection. Gives the
 * user the ability to turn off airplane mode, or to turn the wireless
 * connection on.
 */
public class EnableWirelessView extends JPanel {

    private static final String RESOURCE_PATH = "com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources";

    private final EnableWirelessController controller;

    private static final String AIRPLANE_ACTION_ID = "Airplane_Action";

    /**
     * The controller is fixed for the life of the view and receives every callback from the
     * wireless action.
     */
    public EnableWirelessView(EnableWirelessController controller) {
        this.controller = controller;
    }

    /**
     * Builds the panel contents. The airplane-mode check runs once here, so the message and button
     * text are not updated if the setting changes later.
     */
    public void initUI() {
        final ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_PATH);

        setLayout(new BorderLayout());

        // create the command bar
        final CommandBar panel = new CommandBar();
        panel.setStyle(2);
        panel.setRowSizes(new int[] { 1});

        final String networkMessage;
        final String wirelessButtonText;

        // first set values based on current settings, which
        // are different depending on whether airplane mode is turned on
        if (isAirplaneModeOn()) {
            networkMessage = resources.getString("network.disable.airplane.mode.message");
            wirelessButtonText = resources.getString("network.disable.airplane.mode.button");
        } else {
            networkMessage = resources.getString("network.turn.on.wireless.message");
            wirelessButtonText = resources.getString("network.turn.on.wireless.button");
        }

        // create and add the warning message text.
        JTextPane promptTextAreaPane = new JTextPane();
        // The paragraph attributes are applied to the document before the message text is set.
        StyledDocument doc = promptTextAreaPane.getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, 1);
        doc.setParagraphAttributes(0, doc.getLength(), center, false);
        promptTextAreaPane.setText(networkMessage);
        Font font = (Font) resources.getObject("network.message.font");
        promptTextAreaPane.setFont(font);
        // The preferred size comes from a bundle entry named for the airplane-mode message, and it
        // is used for both messages.
        promptTextAreaPane.setPreferredSize((Dimension) resources.getObject("network.disable.airplane.mode.message.dimension"));
        promptTextAreaPane.setEditable(false);
        promptTextAreaPane.setFocusable(false);
        promptTextAreaPane.addMouseListener(new GestureDispatcher());

        final JPanel messagePanel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        messagePanel.setLayout(gbl);
        messagePanel.add(promptTextAreaPane);
        // Gestures on the message area and on its panel are both dispatched.
        messagePanel.addMouseListener(new GestureDispatcher());

        add(messagePanel, BorderLayout.CENTER);

        Action wirelessAction = createAction(wirelessButtonText);
        panel.add(wirelessAction);

        add(panel, BorderLayout.SOUTH);
    }

    /**
     * Creates an action that invokes the controller for performing
     * the airplane/wireless invocations.
     *
     * @param wirelessButtonText String name of the action
     * @return AbstractAction that executes the controller's version
     *         of the action.
     */
    Action createAction(String wirelessButtonText) {
        AbstractAction wirelessAction = new AbstractAction(
                wirelessButtonText) {

            public void actionPerformed(ActionEvent e) {
                // The controller is notified before the connection attempt starts, as the
                // interface contract requires.
                controller.onAirplaneAction();

                // passes the result of the connection attempt to the controller.
                WirelessUtil.WirelessConnectionCallback cb = new WirelessUtil.WirelessConnectionCallback() {

                    @Override
                    public void onConnectionResult(boolean success) {
                            // This runs whenever the asynchronous connection attempt reports back,
                            // and it forwards only the success flag.
                            controller.onWirelessResult(success);
                    }
                };
                connectWireless(cb);
            }
        };
        // The test id identifies this action in automated tests whichever button text it shows.
        wirelessAction.putValue("lab126TestID", AIRPLANE_ACTION_ID);
        return wirelessAction;
    }

    /**
     * Invokes the wireless connection for the associated stack.
     *
     * @param cb WirelessUtil.WirelessConnectionCallback to invoke upon completion
     */
    protected void connectWireless(WirelessUtil.WirelessConnectionCallback cb) {
        WirelessUtil.ensureConnectionAsync(cb, "EnableWirelessView");
    }

    private boolean isAirplaneModeOn() {
        return !FrameworkUtil.hasWirelessMenu(Framework.getService(ReaderSDK.class));
    }

    /**
     * The controller interface the modal dialog will invoke to
     * perform the wireless operations.
     */
    public interface EnableWirelessController {

        /**
         * Invoked when an airplane action is requested.  It's invoked before
         * an attempt to do a wireless request is done.
         */
        public void onAirplaneAction();


        /**
         * Invoked with the result of the wireless connection attempt.
         *
         * @param success boolean whether the result is a success.
         */
        public void onWirelessResult(boolean success);

    }
}
