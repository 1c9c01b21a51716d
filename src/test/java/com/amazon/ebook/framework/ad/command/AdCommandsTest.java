/*
 * Builds a buy ad command from a parameter map and checks its URI text, and that the classifiers
 * see it as a buy ad command and not details or offers. A details command built with null
 * parameters is classed as details or offers.
 */
package com.amazon.ebook.framework.ad.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AdCommandsTest {

    @Test
    public void buyCommandIsBuiltAndRecognised() {
        Map params = new HashMap();
        params.put(AdCommands.PARAM_AD_ID, "A1");
        URI buy = AdCommands.buildAdCommand("buy", params);
        assertEquals("kindle://ad/buy?adId=A1", buy.toString());
        assertTrue(AdCommands.isKindleAdUrl(buy.toString()));
        assertTrue(AdCommands.isBuyUri(buy));
        assertFalse(AdCommands.isDetailsOrOffersUri(buy));
        // null is accepted as the parameter map for a command with no query.
        assertTrue(AdCommands.isDetailsOrOffersUri(AdCommands.buildAdCommand(AdCommands.PATH_DETAILS, null)));
    }
}
