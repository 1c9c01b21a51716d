package com.amazon.ebook.framework.kos.event;

/**
 * The data of an event that opens a web page in the browser: the url, the data to post, the
 * referring page, the device id the page is asked for, and whether the page opens outside the
 * booklet (in the browser booklet).
 */
public class WebBrowseEvent {

    private final String url;
    private final String postData;
    private final String referer;
    private final String deviceId;
    private final boolean external;

    /**
     * Nothing is checked; any field may be null, and the getters return it unchanged.
     */
    public WebBrowseEvent(String url, String postData, String referer, String deviceId, boolean external) {
        this.url = url;
        this.postData = postData;
        this.referer = referer;
        this.deviceId = deviceId;
        this.external = external;
    }

    public String getUrl() { return url; }

    public String getPostData() { return postData; }

    public String getReferer() { return referer; }

    public String getDeviceId() { return deviceId; }

    /**
     * True opens the page in the browser booklet instead of inside the calling booklet.
     */
    public boolean isExternal() { return external; }
}
