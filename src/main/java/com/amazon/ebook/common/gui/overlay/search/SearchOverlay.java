/*
 * Builds search overlays, each pairing two label widgets with the search handler that its text is
 * sent to. Each static factory reloads the shared resource bundle and reads that factory's label
 * (and spoken) keys. It then builds both widgets from that label and wraps them with a handler.
 * Search-all passes no category, store, Google, Wikipedia and definition pass "@store", "@web",
 * "@wiki" and "@dict", and the web factory uses WebSearchAction instead. Afterwards Mn forwards
 * each entered text to the stored handler.
 */
package com.amazon.ebook.common.gui.overlay.search;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.HintTextProvider;
import com.amazon.ebook.framework.gui.foundation.lb;
import com.amazon.ebook.framework.gui.overlays.wb;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Overlay offering a search button backed by a search handler.
 */
public class SearchOverlay extends wb {

    /**
     * Private, so instances come only from the static factories and their anonymous subclasses;
     * both widgets go to the wb constructor and the handler is kept for Mn.
     */
    private SearchOverlay(lb button, com.amazon.ebook.framework.gui.foundation.TextLabel widget,
            SearchHandler actionHandler) {
        super(button, widget);
        action = actionHandler;
    }


    /**
     * cursorType is ignored and the text is passed through as is; blank checks happen in the
     * handler, so "  " reaches SearchAction and is dropped there.
     */
    public void Mn(String text, int cursorType) {
        action.search(text);
    }

    /**
     * Always false.
     */
    public boolean yn(String text) {
        return false;
    }

    public String xUA() {
        // Read from the HintTextProvider singleton on every call, never cached here.
        return HintTextProvider.getInstance().wkB();
    }

    public static SearchOverlay createSearchAllButton(com.amazon.ebook.framework.Booklet booklet) {
        // Each factory reloads the bundle into the shared static field before reading its keys.
        resources = ResourceBundle
                .getBundle("com.amazon.ebook.common.resources.SearchFeatureResources");
        // getString throws MissingResourceException on a missing key, even though this value is
        // not kept.
        resources.getString("button.search.all.spoken");
        String label = resources.getString("button.search.all.label");
        lb button = new lb(label);
        com.amazon.ebook.framework.gui.foundation.TextLabel status = new lb(label);
        button.eg(true);
        // No category is passed, so the search text sent is the bare term.
        return new SearchOverlay(button, status, new SearchAction(null, booklet)) {
            // Each call returns a new one-element list holding the inherited K.
            public List qOb() {
                List list = new ArrayList(1);
                list.add(K);
                return list;
            }
        };
    }

    public static SearchOverlay createStoreButton(com.amazon.ebook.framework.Booklet booklet) {
        resources = ResourceBundle
                .getBundle("com.amazon.ebook.common.resources.SearchFeatureResources");
        resources.getString("button.search.store.spoken");
        String label = resources.getString("button.search.store.label");

        lb button = new lb(label) {
            public Actionable.Action[] jF() {
                // Speech is produced once per focus gain; shown is cleared when focus is lost so
                // the next focus speaks again.
                if (!shown && hasFocus()) {
                    shown = true;
                    return super.jF();
                }
                return null;
            }

            // Starts false, so the first time the widget has focus jF returns the inherited
            // actions.
            boolean shown = false;

            public void jG(boolean hasFocus) {
                super.jG(hasFocus);
                if (!hasFocus) {
                    shown = false;
                }
            }
        };
        // A second lb built from the same label, separate from the focus-tracking widget above.
        com.amazon.ebook.framework.gui.foundation.TextLabel status = new lb(label);

        // The category is prefixed to the term, for example "@store tea".
        return new SearchOverlay(button, status, new SearchAction("@store", booklet));
    }

    public static SearchOverlay createGoogleButton(com.amazon.ebook.framework.Booklet booklet) {
        resources = ResourceBundle
                .getBundle("com.amazon.ebook.common.resources.SearchFeatureResources");
        String spoken = resources.getString("button.search.google.spoken");
        String label = resources.getString("button.search.google.label");
        // With category "@web" a term such as "tea" is sent as "@web tea".
        return createButton(spoken, label, "@web", booklet);
    }

    public static SearchOverlay createWikipediaButton(com.amazon.ebook.framework.Booklet booklet) {
        resources = ResourceBundle
                .getBundle("com.amazon.ebook.common.resources.SearchFeatureResources");
        String spoken = resources.getString("button.search.wikipedia.spoken");
        String label = resources.getString("button.search.wikipedia.label");
        // With category "@wiki" a term such as "moon" is sent as "@wiki moon".
        return createButton(spoken, label, "@wiki", booklet);
    }

    public static SearchOverlay createDefinitionButton(com.amazon.ebook.framework.Booklet booklet) {
        resources = ResourceBundle
                .getBundle("com.amazon.ebook.common.resources.SearchFeatureResources");
        String spoken = resources.getString("button.find.definition.spoken");
        String label = resources.getString("button.find.definition.label");
        // With category "@dict" a term such as "word" is sent as "@dict word".
        return createButton(spoken, label, "@dict", booklet);
    }

    public static SearchOverlay createWebButton(com.amazon.ebook.framework.Booklet booklet) {
        resources = ResourceBundle
                .getBundle("com.amazon.ebook.common.resources.SearchFeatureResources");
        resources.getString("button.goto.web.spoken");
        String label = resources.getString("button.goto.web.label");
        lb button = new lb(label);
        com.amazon.ebook.framework.gui.foundation.TextLabel status = new lb(label);
        // Unlike the other factories this uses WebSearchAction, which sends the bare term with no
        // category.
        return new SearchOverlay(button, status, new WebSearchAction(booklet));
    }

    /**
     * Shared by the Google, Wikipedia and definition factories; only label and category reach the
     * overlay, through two lb objects and a new SearchAction.
     */
    private static SearchOverlay createButton(String spoken, String label,
            String category, com.amazon.ebook.framework.Booklet booklet) {
        lb button = new lb(label);
        com.amazon.ebook.framework.gui.foundation.TextLabel status = new lb(label);
        return new SearchOverlay(button, status, new SearchAction(category,
                booklet));
    }

    /**
     * Set once in the constructor; every Mn call goes to this handler.
     */
    private SearchHandler action;

    /**
     * Shared by every factory; each call replaces it with a fresh getBundle result before reading
     * its keys.
     */
    private static ResourceBundle resources;
}
