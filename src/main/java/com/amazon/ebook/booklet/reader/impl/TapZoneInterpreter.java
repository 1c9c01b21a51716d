package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.HighLightMenuService;

public class TapZoneInterpreter
{
    /**
     * The checks run in a fixed order: the top zone first, then the highlight case, then the page
     * zones. For example, with a 600 px high content area, any tap with y below 120 gives CHROME.
     */
    public static TapAction interpretTap(ReaderSDK sdk, int x, int y, boolean highlightApplies)
    {
        // Taps in the top fifth of the content area bring up the chrome.
        if (y < (0.2f * (float)sdk.getReaderView().getContentComponent().getHeight())) { 
            return TapAction.CHROME;
        } else if ( !sdk.getReaderView().isChromeVisible() && highlightApplies && !isHighlightMenuEnabled() ) {
            return TapAction.NONE;
        } else {
            return interpretPageZone(sdk, x, y);
        }
    }

    /**
     * Whether tapping a highlight opens the highlight menu (the HighLightMenuService setting; off when the
     * service is not available).
     */
    private static boolean isHighlightMenuEnabled() {
        final HighLightMenuService service = Framework.getService(HighLightMenuService.class);
        return service != null && service.isHighlightMenuEnabled();
    }

    /** The action of a tap that no highlight applies to. */
    public static TapAction getTapAction(ReaderSDK sdk, int x, int y) {
        return interpretTap(sdk, x, y, false);
    }

    /*
     * Without consideration of chrome visibility, determine the tap action
     * according to the horizontal page zone where the tap was achieved
     * (an edge zone of 15% of the width, or the rest of the page).
     */
    public static TapAction interpretPageZone(ReaderSDK sdk, int x, int y)
    {
        // The edge zone is 15% of the width and the y coordinate is not used. For a 600 px width,
        // left-to-right books treat x below 90 as previous page. Right-to-left books treat x of
        // 510 or more as previous page.
        float ratio = .15f;
        if (sdk.getCurrentBook().isLeftToRight())
        {
            if (x < (ratio)* sdk.getReaderView().getContentComponent().getWidth())
            {
                return TapAction.PREVIOUS_PAGE;
            }
            return TapAction.NEXT_PAGE;
        } 
        else
        {
            if (x < (1.0f - ratio) * sdk.getReaderView().getContentComponent().getWidth())
            {
                return TapAction.NEXT_PAGE;
            }	
            return TapAction.PREVIOUS_PAGE;
        }
    }
    
    /**
     * getCode returns the explicit code, not the enum's ordinal(). Keep the codes stable if
     * constants are reordered.
     */
    public enum TapAction
    {
        NONE (0),
        CHROME (1),
        NEXT_PAGE (2),
        PREVIOUS_PAGE (3),
        BOOK_MARK (4);
        
        private TapAction(int ordinal){
            this.ordinal = ordinal;
        }
        
        private final int ordinal;
        
        public int getCode(){
            return this.ordinal;
        }
    }
}
