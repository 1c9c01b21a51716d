package com.amazon.ebook.booklet.reader.sdk.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class TabbedPanelTest {

    /** Pressing a tab runs the selection of its filter, as the search results panel writes it. */
    @Test
    public void pressingATabSelectsItsFilter() {
        final List<String> selected = new ArrayList<String>();
        List<TabbedPanel.FilterItem> filters = new ArrayList<TabbedPanel.FilterItem>();
        for (final String title : new String[] { "ALL", "NOTES" }) {
            filters.add(new TabbedPanel.FilterItem(title, title, true) {
                public void onSelected() {
                    selected.add(title);
                }
            });
        }
        TabbedPanel panel = new TabbedPanel(filters, 20, 0);

        ((JButton) panel.getComponent(1)).doClick();

        assertEquals("[NOTES]", selected.toString());
        assertEquals(1, panel.getSelectedIndex());
    }
}
