package com.amazon.ebook.framework.gui.foundation;

/**
 * The text-entry hint provider under the short name some callers use (getInstance, wkB, yD).
 */
public class dd extends HintTextProvider
{
}
