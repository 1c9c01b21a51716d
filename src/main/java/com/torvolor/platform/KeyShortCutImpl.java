/*
 * Tells, for each key event, whether it is one of several modifier-plus-key shortcuts; initialize
 * registers one instance with PlatformManager. Every check first calls setupKB, which fetches the
 * h implementation once into a static field, then asks it whether the event carries the keyboard
 * modifier. The screenshot check keeps a static latch so a held key fires once. The barcode check
 * keeps a per-instance armed flag across events.
 */
package com.torvolor.platform;

import com.amazon.ebook.util.KeyShortCut;
import com.amazon.ebook.util.PlatformManager;
import com.amazon.ebook.util.h;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.event.KeyEvent;

public class KeyShortCutImpl implements KeyShortCut {
    
    private KeyShortCutImpl() {
        
    }

    private static h keyboard = null;
    /**
     * Latch for key 65482: the first qualifying press sets it and any release of that key clears
     * it, so auto-repeated presses in between return false.
     */
    private static final AtomicBoolean SCREENSHOT_TRIGGER = new AtomicBoolean(false);
    private boolean barcodeShortcutStart = false;

    
    public static boolean initialize() {
        try {
            PlatformManager.getInstance().registerImplementation(new KeyShortCutImpl());
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }


    

    /**
     * Trace: a press of 65482 with the modifier and the latch clear returns true and sets the
     * latch; a repeat press returns false; a release clears the latch and returns false.
     */
    public boolean isScreenShot(KeyEvent e) {
        setupKB();
        boolean result = e.getKeyCode() == 65482 && keyboard.hasKeyboardKeyModifier(e);
        // The release clears the latch even without the modifier, so letting go of the modifier
        // first cannot leave the latch set.
        if (e.getKeyCode() == 65482 && e.getID() == KeyEvent.KEY_RELEASED) {
            SCREENSHOT_TRIGGER.set(false);
        }
        if(result && e.getID() == KeyEvent.KEY_PRESSED){
            return SCREENSHOT_TRIGGER.compareAndSet(false, true);
        }
        return false;
    }

    public boolean isScreenRefresh(KeyEvent e) {
        setupKB();
        return (e.getID() == KeyEvent.KEY_PRESSED) &&
                e.getKeyCode() == 61441 &&
                keyboard.hasKeyboardKeyModifier(e);
    }

    /**
     * This check and the next ignore the event id, so a press and its release both return true.
     */
    public boolean is711ScreenRequest(KeyEvent e) {
        setupKB();
        return (keyboard.hasKeyboardKeyModifier(e) && (e.getKeyCode() == 61448));
    }

    public boolean is411ScreenRequest(KeyEvent e) {
        setupKB();
        return (keyboard.hasKeyboardKeyModifier(e) && (e.getKeyCode() == 61450));
    }
    
    // Armed by releasing the key together with the modifier; the next release of the same key fires the request.
    public boolean isBarcodeRequest(KeyEvent e) {
        setupKB();
        // While armed, any other key code disarms and returns false. A press of 61452 keeps
        // waiting, its release returns true and disarms, and any other id disarms.
        if (barcodeShortcutStart) { 
            if (e.getKeyCode() != 61452) {
                barcodeShortcutStart = false;
                return false;
            }
            switch (e.getID()) {
            case KeyEvent.KEY_PRESSED:
                return false;
            case KeyEvent.KEY_RELEASED:
                barcodeShortcutStart = false;
                return true;
            default:
                barcodeShortcutStart = false;
                return false;
            }
        } else {
            // Each unarmed call overwrites the flag, and arming still returns false.
            barcodeShortcutStart = ((keyboard.hasKeyboardKeyModifier(e)) && 
                                    (e.getKeyCode() == 61452) &&
                                    (e.getID() == KeyEvent.KEY_RELEASED)
                                    );
            return false;
        }
    }    
    
    
    
    private void setupKB() {
        if (keyboard == null) {
            keyboard = (h) PlatformManager.getInstance().
        getImplementation(keyboardClass == null ? (keyboardClass = saveLoadClass("com.amazon.ebook.util.h"))
                                                                : keyboardClass);
    }
    }
    
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * original as cause, so setupKB needs no catch.
     */
    static Class saveLoadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }


    static Class keyboardClass;

    
    
}
