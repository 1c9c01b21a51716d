package com.amazon.ebook.util;

/**
 * The device's keyboard, as the platform registers it; see InstanceRegistry.IKeyboard.
 */
public interface Keyboard extends InstanceRegistry.IKeyboard {
}
