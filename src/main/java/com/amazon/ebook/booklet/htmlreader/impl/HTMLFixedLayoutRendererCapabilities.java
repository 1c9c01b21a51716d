/*
 * Reports what the fixed layout renderer offers on top of HTMLRendererCapabilities. Margins,
 * bookmarks, search, zoom, panels, rotation and tables are switched off. Fixed zoom,
 * supportsPanels2, pan and zoom, spreads and page turns are switched on.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

public class HTMLFixedLayoutRendererCapabilities extends
        HTMLRendererCapabilities
{
    public HTMLFixedLayoutRendererCapabilities(HTMLBookController ctrl)
    {
        super(ctrl);
    }
    
    @Override
    public boolean supportsMargins()
    {
        return false;
    }

    @Override
    public boolean supportsBookmarks()
    {
        return false;
    }

    @Override
    public boolean supportsSearch()
    {
        return false;
    }

    @Override
    public boolean supportsZoom()
    {
        return false;
    }

    @Override
    public boolean supportsPanels()
    {
        return false;
    }

    @Override
    public boolean supportsRotation()
    {
        return false;
    }

    public boolean supportsFixedZoom()
    {
        return true;
    }

    @Override
    public boolean supportsTables()
    {
        return false;
    }

    public boolean supportsPanels2()
    {
        return true;
    }

    public boolean supportsPanZoom() {
      return true;
    }

    public boolean supportsSpread() {
      return true;
    }
    
    public boolean supportsPageTurn()
    {
      return true;
    }
}
