package com.amazon.ebook.framework.gui.event;

import java.awt.event.KeyListener;

/**
 * A window layer (overlay stack, alert, password overlay) that takes the keys while it is the
 * menu's key target.
 */
public interface OverlayContainer extends KeyListener
{
}
