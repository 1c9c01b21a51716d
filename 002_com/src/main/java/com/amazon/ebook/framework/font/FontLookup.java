package com.amazon.ebook.framework.font;

/**
 * Another name callers use for the font provider; see FontProvider.
 */
public abstract class FontLookup extends FontProvider
{
}
