package com.amazon.ebook.util;

/**
 * The keyboard under the short name the platform's implementation uses; see Keyboard.
 */
public interface h extends KeyboardService {
}
