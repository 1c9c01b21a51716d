// Stand-in for the device's booklet host API: one button of the header's search bar.
package com.amazon.kindle.booklet;

public class ChromeSearchBarButton {
    private final String id;
    private final String state;
    private final String handler;

    public ChromeSearchBarButton(String id, String state, String handler) {
        this.id = id;
        this.state = state;
        this.handler = handler;
    }

    public String getId() { return id; }
    public String getState() { return state; }
    public String getHandler() { return handler; }
}
