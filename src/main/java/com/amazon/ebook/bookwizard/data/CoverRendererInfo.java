package com.amazon.ebook.bookwizard.data;

import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;

/**
 * Holds three cover renderers ranked by priority. The fields are final, so the choice is fixed at
 * construction, and null arguments are stored as given.
 */
public class CoverRendererInfo {
    final CoverRenderer primaryRenderer;
    final CoverRenderer secondaryRenderer;
    final CoverRenderer tertiaryRenderer;
    
    public CoverRendererInfo(CoverRenderer primaryRenderer, 
            CoverRenderer secondaryRenderer, CoverRenderer tertiaryRenderer) {
        this.primaryRenderer = primaryRenderer;
        this.secondaryRenderer = secondaryRenderer;
        this.tertiaryRenderer = tertiaryRenderer;
    }
    
    /**
     * Uses the same renderer for all three priorities.
     */
    public CoverRendererInfo(CoverRenderer defaultRenderer) {
        // The getters then return the same renderer regardless of priority.
        this.primaryRenderer = defaultRenderer;
        this.secondaryRenderer = defaultRenderer;
        this.tertiaryRenderer = defaultRenderer;
    }
    
    /**
     * @return Primary (Priority-1) cover renderer.
     */
    public CoverRenderer getPrimaryRenderer() {
        return primaryRenderer;
    }
    
    /**
     * @return Secondary (Priority-2) cover renderer.
     */
    public CoverRenderer getSecondaryRenderer() {
        return secondaryRenderer;
    }

    /**
     * @return Tertiary (Priority-3) cover renderer.
     */
    public CoverRenderer getTertiaryRenderer() {
        return tertiaryRenderer;
    }

    /** The download views' names: loading (primary), downloading (secondary), downloaded cover (tertiary). */
    public CoverRenderer getLoadingCoverRenderer() { return primaryRenderer; }

    public CoverRenderer getDownloadingCoverRenderer() { return secondaryRenderer; }

    public CoverRenderer getScaledCoverRenderer() { return tertiaryRenderer; }
}
