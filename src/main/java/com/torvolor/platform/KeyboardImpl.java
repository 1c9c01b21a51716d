/*
 * Serves as the h implementation registered with PlatformManager: it reports no keyboard, treats
 * the AWT Control key and CTRL_MASK as the keyboard modifier, and decides whether a key event
 * should close the current view.
 */
package com.torvolor.platform;

import com.amazon.ebook.framework.gui.foundation.KeyInputHandler;
import com.amazon.ebook.util.PlatformManager;
import com.amazon.ebook.util.h;

import java.awt.event.KeyEvent;

public class KeyboardImpl implements h {
    private static final String KEYBOARD_FONT_GLYPH_VALUE = "\uf808";
    private KeyboardImpl() {
    }

    public static boolean initialize() {
    	try {
		    PlatformManager.getInstance().registerImplementation(new KeyboardImpl());
		} catch (ClassNotFoundException cnfe) {
		    return false;
		}
		return true;
    }
    
    public boolean hasKeyboard() {
    	return false;
    }
    
    public boolean hasKeyboardKeyModifier(KeyEvent ev) {
        return this.isKeyboardKeyModifier(ev.getModifiers());        
    }

	/**
	 * Bit test on the modifier mask: CTRL_MASK | SHIFT_MASK gives true, SHIFT_MASK alone gives
	 * false.
	 */
	public boolean isKeyboardKeyModifier(int id) {
		if((id & getKeyboardKeyModifier()) != 0){
			return true;
		}else{
			return false;
		}
	}

    public boolean isKeyboardKey(KeyEvent e) {
        return e.getKeyCode() == java.awt.event.KeyEvent.VK_CONTROL;
    }

    public String getKeyboardGlyph() {
        return KEYBOARD_FONT_GLYPH_VALUE;
    }

    public int getKeyboardKeyModifier() {
        return KeyEvent.CTRL_MASK;
    }
    
	public boolean closeRequested(KeyEvent e) {
		// When KeyInputHandler handles the event, closing is requested exactly when it does not
		// consume it.
		if (KeyInputHandler.handlesEvent(e)) {
			return !KeyInputHandler.consumesEvent(e);
		} else {
			int keycode = e.getKeyCode();
			int id = e.getID();

			boolean shouldClose = (keycode == KeyEvent.VK_HOME ||
				keycode == 61441 ||
				keycode == 65482);

			if (id != KeyEvent.KEY_PRESSED)
				return false;

			// A close key with the modifier is reported to the handler, consumed and answered with
			// false; one without the modifier returns true.
			if (hasKeyboardKeyModifier(e) && shouldClose) {
				KeyInputHandler.onModifiedCloseKey();
				e.consume();
				shouldClose = false;
			}
			else if (shouldClose){
			    KeyInputHandler.onCloseKey();
			}
			return id == KeyEvent.KEY_PRESSED && shouldClose;
		}
	}
}
