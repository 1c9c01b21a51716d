package com.amazon.ebook.framework.font;

/**
 * The font provider; see FontProvider.
 */
public abstract class FontManager extends FontProvider
{
}
