package com.amazon.ebook.framework.gui;

/**
 * The screen colors; see Colors.
 */
public class c extends Colors
{
}
