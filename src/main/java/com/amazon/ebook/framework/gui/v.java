package com.amazon.ebook.framework.gui;

/**
 * The UI manager (v.getInstance() is UiManager.getInstance()).
 */
public abstract class v extends UiManager
{
}
