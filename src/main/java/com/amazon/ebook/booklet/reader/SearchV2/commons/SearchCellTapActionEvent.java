/*
 * An ActionEvent for a tap on a search result cell; it carries the tapped SearchResult and its
 * Position as public final fields, which the getters also return.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.event.ActionEvent;

public class SearchCellTapActionEvent extends ActionEvent {
    public final SearchResult result;
    public final Position position;

    public SearchCellTapActionEvent(Object source, int id, String command, SearchResult result, Position position) {
        super(source, id, command);
        this.position = position;
        this.result = result;
    }

    public SearchResult getResult() {
        return this.result;
    }


    public Position getPosition() {
        return this.position;
    }
}
