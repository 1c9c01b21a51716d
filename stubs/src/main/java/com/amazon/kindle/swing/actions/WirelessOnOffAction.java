// Stand-in for the device's wireless switch: an action turning the radio on or off (off the device it only keeps the state).
package com.amazon.kindle.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Turns the wireless radio on or off. Its "wirelessOn" value tells the state.
 * Off the device there is no radio: the action only flips the state it keeps.
 */
public class WirelessOnOffAction extends AbstractAction {

    public static final String WIRELESS_ON = "wirelessOn";

    private static WirelessOnOffAction instance;

    private WirelessOnOffAction() {
        super("Wireless");
        putValue(WIRELESS_ON, Boolean.FALSE);
    }

    public static synchronized WirelessOnOffAction getInstance() {
        if (instance == null) {
            instance = new WirelessOnOffAction();
        }
        return instance;
    }

    public void actionPerformed(ActionEvent e) {
        putValue(WIRELESS_ON, Boolean.valueOf(!Boolean.TRUE.equals(getValue(WIRELESS_ON))));
    }
}
