/*
 * Holds one on/off switch for page read heuristics, which a user flips by selecting a search for
 * one of two command strings. Other code reads the switch through isHeuristicsEnabled.
 */
package com.amazon.ebook.readingdataaggregator.heuristics;

import com.amazon.ebook.booklet.reader.sdk.event.SearchItemSelectedEventHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

public class HeuristicsController implements SearchItemSelectedEventHandler{
    private static final Log LOG = Log.getLog("HeuristicsController");

    public static final LogMessage heuristicsStatusMessage = new LogMessage("HeuristicsStatus", null);

    /**
     * Each command must equal the selected search string exactly, including the leading semicolon
     * and letter case; any other text leaves the flag unchanged.
     */
    private static final String onCommand = ";KFTHeuristicsOn";

    private static final String offCommand = ";KFTHeuristicsOff";

    private boolean heuristicsEnabled = true; // KFT heuristics enabled or disabled. Default is enabled.

    /**
     * Only the first argument is examined; the other two are ignored.
     */
    @Override
    public void onSearchItemSelected(final String s, final String s2,
            final boolean b) {

        // Null or empty selections return at once, so the flag keeps its current value.
        if(StringUtil.isNullOrEmpty(s)) {
            return;
        }
        
        // Search strings that toggle the heuristics
        if(onCommand.equals(s)) {
            LOG.logEvent(heuristicsStatusMessage, null, "Heuristics turned on.");
            
            this.heuristicsEnabled = true;
        }else if(offCommand.equals(s)) {
            LOG.logEvent(heuristicsStatusMessage, null, "Heuristics turned off.");
            
            this.heuristicsEnabled = false;
        }
    }

    /**
     * Getter for heuristicsEnabled
     * @return true if heuristics are enabled and false otherwise
     */
    public boolean isHeuristicsEnabled() {
        return heuristicsEnabled;
    }

}
