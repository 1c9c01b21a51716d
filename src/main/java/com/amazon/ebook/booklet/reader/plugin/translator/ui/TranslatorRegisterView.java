package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Panel that displays a registration message and a button that opens registration in the settings app.
 */
public class TranslatorRegisterView extends JPanel {

    /** Settings app ID */
    private static final String SETTINGS_APP_ID = "com.torvolor.booklet.settings";

    /** View request key */
    private static final String VIEW_REQUEST_KEY = "viewRequest";

    /** View request ID for launching registration UI */
    private static final String VIEW_REQUEST_ID_REGISTRATION = "VIEW_REQUEST_ID_REGISTRATION";

    /** Register action test ID */
    private static final String REGISTER_ACTION_TEST_ID = "Register_Action";

    /**
     * Initialize the UI for this panel
     */
    public void initUI() {

        // Each call builds a new registration panel and adds it to this view.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources");

        // Create the container panel that houses the text area for registration message and register button
        final JPanel registrationPanel = new JPanel();
        registrationPanel.setLayout(new BorderLayout());

        final CommandBar commandBar = new CommandBar();
        commandBar.setStyle(2);
        // The command bar has a single row, holding only the register button.
        commandBar.setRowSizes(new int[] { 1 });

        final JTextArea textArea = new JTextArea();
        textArea.setText(resources.getString("user.registration.message"));
        textArea.setFont((Font)resources.getObject("translator.registration.text.panel.font"));
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.addMouseListener(new GestureDispatcher());
        registrationPanel.add(textArea, BorderLayout.NORTH);
        registrationPanel.addMouseListener(new GestureDispatcher());

        // Create register button
        final JButton btnRegisterAccess = new JButton();
        // The bundle must hold a Color, a Dimension and a Font under these keys. A missing key
        // throws MissingResourceException and a wrong type throws ClassCastException.
        btnRegisterAccess.setBorder(new LineBorder((Color)resources.getObject("user.registration.link.text.color")));
        btnRegisterAccess.setPreferredSize((Dimension)resources.getObject("translator.register.button.size"));
        btnRegisterAccess.setFont((Font)resources.getObject("translator.registration.button.text.font"));

        // Set view request
        Map<String, String> map = new HashMap<>();
        // These parameters go to the settings app with the switch, asking it to open its
        // registration view.
        map.put(VIEW_REQUEST_KEY, VIEW_REQUEST_ID_REGISTRATION);

        // Create the action to switch to the settings app and wire it up
        final SwitchAppAction switchAppAction= new SwitchAppAction(
            resources.getString("user.registration.link.message"),
            SETTINGS_APP_ID,
            map);

        // Test ID under which UI automation finds the register action.
        switchAppAction.putValue("lab126TestID", REGISTER_ACTION_TEST_ID);
        // setAction also takes the button's text and enabled state from the action.
        btnRegisterAccess.setAction(switchAppAction);

        commandBar.add(btnRegisterAccess);

        // Add the Button to the South panel
        registrationPanel.add(commandBar, BorderLayout.SOUTH);
        // A null inner border leaves only the resource border around the text.
        textArea.setBorder(BorderFactory.createCompoundBorder((Border)resources.getObject("registration.dialog.border"), null));

        setLayout(new BorderLayout());
        add(registrationPanel, BorderLayout.CENTER);
    }
}
