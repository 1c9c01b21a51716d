package com.amazon.ebook.booklet.htmlreader.impl;

/**
 * Describes a single fixed layout page: its skeleton, position range and the
 * panel and other elements extracted from it.
 */
public class HTMLFixedLayoutPageInfo
{
    /**
     * Key for the per-skeleton blank page cache in HTMLFixedLayoutScreenInfo.
     */
    private int skeletonId;
    private boolean leftAligned;
    private boolean rightAligned;
    /**
     * Start and end positions are stored as given; nothing checks their order.
     */
    private int startPosition;
    private int endPosition;
    private boolean spread;
    private HTMLPanelElement[] panelElements;
    private HTMLElement[] elements;
    
    /**
     * The panel and element arrays are kept by reference, and the getters return those same
     * arrays.
     */
    public HTMLFixedLayoutPageInfo(int skeletonId, boolean leftAligned, 
            boolean rightAligned, int startP, int endP, boolean spread, 
            HTMLPanelElement[] panels, HTMLElement[] elements)
    {
        this.skeletonId = skeletonId;
        this.leftAligned = leftAligned;
        this.rightAligned = rightAligned;
        this.startPosition = startP;
        this.endPosition = endP;
        this.spread = spread;
        this.panelElements = panels;
        this.elements = elements;
        
    }

    public int getSkeletonId()
    {
        return skeletonId;
    }

    public boolean isLeftAligned()
    {
        return leftAligned;
    }

    public boolean isRightAligned()
    {
        return rightAligned;
    }

    public int getStartPosition()
    {
        return startPosition;
    }

    public int getEndPosition()
    {
        return endPosition;
    }

    public boolean isSpread()
    {
        return spread;
    }

    public HTMLPanelElement[] getPanelElements()
    {
        return panelElements;
    }

    // The page reader passes page number, previous-page flag, next-page flag and link elements in
    // the skeleton id, left-aligned, right-aligned and elements slots; these read them back.
    public int getPageIndex() { return skeletonId; }
    public boolean hasPreviousPage() { return leftAligned; }
    public boolean hasNextPage() { return rightAligned; }
    public HTMLElement[] getLinkElements() { return elements; }

    public HTMLElement[] getElements()
    {
        return elements;
    }
    
}
