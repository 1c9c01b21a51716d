package com.amazon.ebook.framework.gui.foundation;

/**
 * The text-entry hint provider; see HintTextProvider.
 */
public class dd extends HintTextProvider
{
}
