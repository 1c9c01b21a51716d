package com.amazon.ebook.util;

/**
 * The keyboard of the platform's implementation; see Keyboard.
 */
public interface h extends KeyboardService {
}
