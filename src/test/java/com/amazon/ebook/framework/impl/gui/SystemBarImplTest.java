package com.amazon.ebook.framework.impl.gui;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.gui.foundation.KWindow;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;

public class SystemBarImplTest {

    /**
     * A status shown by showStatus2 holds a spinner request until its dismiss timer fires;
     * hideStatus(true) releases that request, so the timer must not release it a second time.
     */
    @Test
    public void hideStatusWithoutRedrawCancelsTheDismissTimer() throws Exception {
        Constructor<SystemBarImpl> make = SystemBarImpl.class.getDeclaredConstructor();
        make.setAccessible(true);
        SystemBarImpl bar = make.newInstance();
        Constructor<?> makeTimer = Class.forName(SystemBarImpl.class.getName() + "$DismissStatusTimer")
                .getDeclaredConstructor(SystemBarImpl.class, KWindow.class);
        makeTimer.setAccessible(true);
        TimerTask dismiss = (TimerTask) makeTimer.newInstance(bar, bar);
        Field spinCount = SystemBarImpl.class.getDeclaredField("spinCount");
        spinCount.setAccessible(true);
        Field timerField = SystemBarImpl.class.getDeclaredField("dismissStatusTimer");
        timerField.setAccessible(true);
        Field status = SystemBarImpl.class.getDeclaredField("systemBarStatus");
        status.setAccessible(true);
        int former = spinCount.getInt(null);
        Timer timer = new Timer(true);
        try {
            // Someone else's spinner request, and the status's own one with its timer pending.
            spinCount.setInt(null, 2);
            status.set(bar, "1 item downloaded");
            timerField.set(bar, dismiss);
            timer.schedule(dismiss, 300);
            bar.hideStatus(true);
            Thread.sleep(800);
            assertEquals(1, spinCount.getInt(null));
        } finally {
            timer.cancel();
            spinCount.setInt(null, former);
        }
    }
}
