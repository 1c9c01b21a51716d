// Stand-in for the device's booklet host API: what a booklet asks the host to show in its header.
package com.amazon.kindle.booklet;

public class ChromeHeaderRequest {
    private final String appId;
    private String title;
    private String language;
    private ChromeSearchBarRequest searchBarRequest;

    public ChromeHeaderRequest(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }
    public String getTitle() { return title; }

    public void setTitle(String title, String subTitle, String language, boolean pinned) {
        this.title = title;
        this.language = language;
    }

    public void setTitles(String title, String subTitle, String language, boolean pinned) {
        setTitle(title, subTitle, language, pinned);
    }

    /** Sets the primary title only. */
    public void AG(String title) { this.title = title; }

    public void setLanguage(String language) { this.language = language; }
    public String getLanguage() { return language; }

    public void setSearchBarRequest(ChromeSearchBarRequest request) { this.searchBarRequest = request; }
    public void a(ChromeSearchBarRequest request) { setSearchBarRequest(request); }
    public ChromeSearchBarRequest getSearchBarRequest() { return searchBarRequest; }
    public ChromeSearchBarRequest brh() { return searchBarRequest; }
}
