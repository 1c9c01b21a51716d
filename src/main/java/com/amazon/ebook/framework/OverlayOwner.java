package com.amazon.ebook.framework;

/**
 * What an overlay is shown for (the page or booklet that asked for it).
 */
public interface OverlayOwner
{
}
