package com.amazon.ebook.util;

/**
 * The keyboard under the name the keyboard manager asks for; see Keyboard.
 */
public interface KeyboardService extends Keyboard {
}
