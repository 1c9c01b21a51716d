package com.amazon.ebook.framework.gui;

/**
 * Another name callers use for the screen colors; see Colors.
 */
public class c extends Colors
{
}
