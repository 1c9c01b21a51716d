package com.amazon.ebook.framework.font;

/**
 * The font provider under the short name most resource bundles import; see FontProvider.
 */
public abstract class h extends FontProvider
{
}
