package com.amazon.ebook.util;

/**
 * The keyboard the keyboard manager asks for; see Keyboard.
 */
public interface KeyboardService extends Keyboard {
}
