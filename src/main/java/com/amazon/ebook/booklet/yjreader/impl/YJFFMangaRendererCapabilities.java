package com.amazon.ebook.booklet.yjreader.impl;

public class YJFFMangaRendererCapabilities extends YJFixedLayoutRendererCapabilities
{
    public YJFFMangaRendererCapabilities(YJBookController ctlr)
    {
        super(ctlr);
    }

    /**
     * Whether or not there is paging available.
     *
     * @return true if there is no continuous scroll.
     */
    public boolean isPaginated()
    {
        return true;
    }

    /**
     * Manga layout reads right to left and supports double pages and spreads.
     */
    public boolean isRightToLeft() {
        return true;
    }

    public boolean supportsDoublePage() {
        return true;
    }

    public boolean supportsSpread() {
        return true;
    }
}
