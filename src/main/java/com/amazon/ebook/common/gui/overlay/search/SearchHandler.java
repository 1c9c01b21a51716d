/*
 * One-method contract, implemented by SearchAction and WebSearchAction, for acting on a search
 * term.
 */
package com.amazon.ebook.common.gui.overlay.search;

public interface SearchHandler {

    public void search(String searchTerm);

}
