package com.torvolor.linux.arm;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.torvolor.util.input.KeyboardDriver;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * The power button's key goes to the power daemon, whose events come over the bus to the
 * platform's power service: the first press sends the device to the screen saver, the second
 * wakes it.
 */
public class PowerButtonTest {

    private final List events = new ArrayList();

    private void pressPower() throws InterruptedException {
        int count = events.size();
        new KeyboardDriver().dispatchKeyEvent(new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0L, 0,
                KeyboardDriver.POWER_KEY, KeyEvent.CHAR_UNDEFINED));
        synchronized (events) {
            for (int i = 0; i < 50 && events.size() == count; i++) {
                events.wait(100);
            }
        }
    }

    @Test
    public void powerButtonGoesToTheScreenSaverAndBack() throws Exception {
        DBus.open();
        new PowerService().addPowerStateListener(new PowerStateListener() {
            public int onPowerStateChange(PowerEvent e) {
                synchronized (events) {
                    events.add(Integer.valueOf(e.getEvent()));
                    events.notifyAll();
                }
                return 0;
            }
        });
        pressPower();
        pressPower();
        assertEquals(Arrays.asList(Integer.valueOf(2), Integer.valueOf(3)), events);
    }
}
