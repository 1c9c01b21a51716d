// Stand-in for the device's chrome (title and search bar) controller: remembers recent searches; no app is in front.
package com.amazon.kindle.restricted.device.chrome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChromeBarController {

    private static final ChromeBarController INSTANCE = new ChromeBarController();

    private final SearchBar searchBar = new SearchBar();

    public static ChromeBarController getInstance() {
        return INSTANCE;
    }

    /** @return the id of the application whose chrome is shown, or null */
    public String getAppId() {
        return null;
    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    /** @return whether the chrome is shown as the quick panel; the stand-in never is */
    public boolean isQuickPanelMode() {
        return false;
    }

    /** The search field of the chrome. */
    public static class SearchBar {
        private final List recentSearches = Collections.synchronizedList(new ArrayList());

        /** @return the recent search texts; callers add to it */
        public List getRecentSearches() {
            return recentSearches;
        }
    }
}
