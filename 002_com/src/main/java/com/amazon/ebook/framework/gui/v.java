package com.amazon.ebook.framework.gui;

/**
 * The UI manager under the one-letter name some booklet classes use (v.getInstance() is
 * UiManager.getInstance()).
 */
public abstract class v extends UiManager
{
}
