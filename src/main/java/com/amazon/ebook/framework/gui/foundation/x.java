package com.amazon.ebook.framework.gui.foundation;

import java.awt.Container;
import java.awt.event.KeyListener;

/**
 * Base of a panel that takes key input from the symbol popup: a container that listens for keys.
 */
public abstract class x extends Container implements KeyListener
{
}
