/*
 * Holds one link: its URL and label, whether it is external, secure or visible, and an optional
 * booklet event with a payload. Only the three constructors set these final fields, and the
 * getters read them back.
 */
package com.amazon.ebook.framework.kos.event;

public class LinkInfo {

    private final String url;

    private final BookletEvent action;

    private final String payload;

    private final String label;

    private final boolean external;

    private final boolean secure;

    private final boolean visible;

    /**
     * Plain link with no action or payload, so getAction and getPayload return null; secure is
     * false and visible is true.
     */
    public LinkInfo( final String url, final String label, final boolean external ) {

        this.url = url;
        this.action = null;
        this.payload = null;
        this.label = label;
        this.external = external;
        secure = false;
        visible = true;

    }

    /**
     * Link that carries a booklet event and payload; like the plain form, it is not secure and is
     * visible.
     */
    public LinkInfo( final String url, final BookletEvent action,
            final String payload, final String label, final boolean external ) {

        this.url = url;
        this.action = action;
        this.payload = payload;
        this.label = label;
        this.external = external;
        secure = false;
        visible = true;
    }


    /**
     * Sets secure and visible explicitly but takes no action or payload, so both of those stay
     * null.
     */
    public LinkInfo( final String url, final String label, final boolean external,
            final boolean secure, final boolean visible ) {

        this.url = url;
        this.action = null;
        this.payload = null;
        this.label = label;
        this.external = external;
        this.secure = secure;
        this.visible = visible;

    }


    public String getURL() {
        return url;
    }

    public BookletEvent getAction() {
        return action;
    }

    public String getPayload() {
        return payload;
    }

    public String getLabel() {
        return label;
    }

    public boolean isExternal() {
        return external;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isVisible() {
        return visible;
    }
}
