/*
 * Drives HeuristicsController through onSearchItemSelected alone. It starts enabled, only the
 * exact texts ;KFTHeuristicsOff and ;KFTHeuristicsOn switch it, and any other text is ignored.
 */
package com.amazon.ebook.readingdataaggregator.heuristics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Reading-time page heuristics are switched off and on by the two search commands only.
 */
public class HeuristicsControllerTest {

    @Test
    public void searchCommandsSwitchTheHeuristics() {
        HeuristicsController controller = new HeuristicsController();
        assertTrue(controller.isHeuristicsEnabled());
        controller.onSearchItemSelected(";KFTHeuristicsOff", null, false);
        assertFalse(controller.isHeuristicsEnabled());
        controller.onSearchItemSelected(";KFTHeuristicsOn", null, false);
        assertTrue(controller.isHeuristicsEnabled());
    }

    @Test
    public void otherSearchTextLeavesTheSettingAlone() {
        HeuristicsController controller = new HeuristicsController();
        controller.onSearchItemSelected(";KFTHeuristicsOff", null, false);
        // The lower-case form is not accepted, so matching is case-sensitive. An empty string
        // changes nothing either, and the setting stays off.
        controller.onSearchItemSelected(";kftheuristicson", null, false);
        controller.onSearchItemSelected("", null, false);
        assertFalse(controller.isHeuristicsEnabled());
    }
}
