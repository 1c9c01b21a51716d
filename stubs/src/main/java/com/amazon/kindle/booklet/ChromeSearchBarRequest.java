// Stand-in for the device's booklet host API: the search bar a booklet asks the header to show.
package com.amazon.kindle.booklet;

import java.util.HashMap;
import java.util.Map;

public class ChromeSearchBarRequest {
    private final String appId;
    private final Map buttons = new HashMap();
    private ChromeSearchProvider[] providers;
    private String text;

    public ChromeSearchBarRequest(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }

    public void setButtons(String mode, ChromeSearchBarButton[] buttons) { this.buttons.put(mode, buttons); }
    public void a(String mode, ChromeSearchBarButton[] buttons) { setButtons(mode, buttons); }
    public ChromeSearchBarButton[] getButtons(String mode) { return (ChromeSearchBarButton[]) buttons.get(mode); }

    public void setSearchProviders(ChromeSearchProvider[] providers) { this.providers = providers; }
    public ChromeSearchProvider[] getSearchProviders() { return providers; }

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
