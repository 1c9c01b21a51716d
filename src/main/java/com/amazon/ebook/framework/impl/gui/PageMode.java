/*
 * Wraps a page mode value and reports double mode only when it equals MODE_DOUBLE; any other value
 * reads as single.
 */
package com.amazon.ebook.framework.impl.gui;

/**
 * Single or double page mode.
 */
public class PageMode {
	public static final int MODE_SINGLE = 1;
	public static final int MODE_DOUBLE = 2;

	private int mode = 0;

	public PageMode(int mode) {
		this.mode = mode;
	}
	
	public boolean isDoubleMode() {
		return mode == MODE_DOUBLE;
	}
}
