package com.amazon.ebook.booklet.reader.ui.selectiondialog;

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
 * A panel which asks the user to register the device.
 * Gives the user a button to navigate to the registration view of the settings.
 */
public class EnableRegisterView extends JPanel{

    /**
     * These three values tell the switch action which application to open and which view to
     * request in it.
     */
    private static final String SETTINGS_PACKAGE = "com.torvolor.booklet.settings";
    private static final String VIEW_REQUEST_KEY = "viewRequest";
    private static final String REGISTRATION_VIEW_ID = "VIEW_REQUEST_ID_REGISTRATION";

    public EnableRegisterView() {
    }

    /**
     * Builds the panel contents. It must be called once after construction, since the constructor
     * adds nothing.
     */
    public void initUI() {
        final ResourceBundle resources =
                ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");


        //create the panel which holds the message and button
        JPanel messagePanel = new JPanel();
        messagePanel.setLayout(new BorderLayout());

        //create the command bar
        CommandBar panel = new CommandBar();
        panel.setStyle(2);
        panel.setRowSizes(new int[]{1});

        //create and add the message text area.
        JTextArea registrationTextArea = new JTextArea();
        registrationTextArea.setText(resources.getString("user.registration.message"));
        Font font = (Font) resources.getObject("registration.text.panel.font");
        registrationTextArea.setFont(font);
        registrationTextArea.setEditable(false);
        registrationTextArea.setLineWrap(true);
        registrationTextArea.setWrapStyleWord(true);
        registrationTextArea.setHighlighter(null);
        registrationTextArea.setFocusable(false);

        messagePanel.add(registrationTextArea, BorderLayout.NORTH);

        // dispatch gestures from the message area
        registrationTextArea.addMouseListener(new GestureDispatcher());
        messagePanel.addMouseListener(new GestureDispatcher());


        //create and add the register button
        JButton registerButton = new JButton();
        // The color, size and font are cast from bundle entries. A missing or mistyped entry fails
        // here.
        registerButton.setBorder(new LineBorder((Color) resources.getObject("user.registration.link.text.color")));
        registerButton.setPreferredSize((Dimension) resources.getObject("register.button.size"));
        registerButton.setFont((Font) resources.getObject("registration.button.text.font")) ;

        // The extra data to be stored in the intent.

        Map data = new HashMap();
        // The request key and view id travel as extra data with the switch to the settings
        // application.
        data.put(VIEW_REQUEST_KEY, REGISTRATION_VIEW_ID);
        SwitchAppAction switchAppAction = new SwitchAppAction(resources.getString("user.registration.link.message"),
                                    SETTINGS_PACKAGE, data);
        // setAction also replaces the button text with the action's name, which is the
        // registration link message.
        registerButton.setAction(switchAppAction);

        panel.add(registerButton);

        // add the panel to the message panel.
        messagePanel.add(panel, BorderLayout.SOUTH);

        //set the border of the text area
        Border tborder = (Border) resources.getObject("registration.dialog.border");


        registrationTextArea.setBorder(
                BorderFactory.createCompoundBorder(tborder, null));

        setLayout(new BorderLayout());
        add(messagePanel, BorderLayout.CENTER);

    }
}
