package com.amazon.ebook.booklet.yjreader.impl;

public class YJFFGenericRendererCapabilities extends YJFixedLayoutRendererCapabilities
{
    public YJFFGenericRendererCapabilities(YJBookController ctlr)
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

    public boolean supportsDoublePage()
    {
        return true;
    }

    @Override
    public boolean supportsXRayValueAdded()
    {
	// X-Ray value-added support is on unless the base class reports it restricted.
	return !isXRayValueAddedRestricted();
    }
 
}
