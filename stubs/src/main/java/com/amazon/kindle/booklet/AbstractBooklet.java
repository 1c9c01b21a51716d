// Stand-in for the device's booklet host API: base of booklets; keeps the context and the header request.
package com.amazon.kindle.booklet;

import java.net.URI;

/**
 * Lifecycle: create(context), start(uri), stop(), destroy(). Booklets override one of the names
 * each step goes by (a/onCreate/attachToContext, b/onOpen); each name calls the next, so an
 * override that calls super reaches the base.
 */
public class AbstractBooklet implements Booklet {
    private BookletContext context;
    private ChromeHeaderRequest headerRequest;
    private boolean active;
    private String name;

    public AbstractBooklet() {
        this.name = getClass().getName();
    }

    public void create(BookletContext context) { a(context); }
    public void a(BookletContext context) { onCreate(context); }
    public void onCreate(BookletContext context) { attachToContext(context); onInit(); }
    protected void attachToContext(BookletContext context) { this.context = context; }
    protected void onInit() { }

    public void start(URI uri) { active = true; b(uri); }
    public void b(URI uri) { onOpen(uri); }
    public void onOpen(URI uri) { }
    public void onResume() { }

    public void stop() { active = false; }

    /** Hook a booklet runs at the end of its own stop; the host's stop does nothing more. */
    protected void doStop() { }
    /** Hook run when the booklet is destroyed, while its context is still set. */
    protected void doDestroy() { }

    public void destroy() {
        doDestroy();
        releaseSdk();
        context = null;
    }
    protected void releaseSdk() { }

    public boolean isActive() { return active; }
    public String getName() { return name; }
    public Descriptor getDescriptor() { return new Descriptor(name); }

    public BookletContext getBookletContext() { return context; }
    public BookletContext getContext() { return context; }
    public BookletContext aPI() { return context; }
    public BookletContext aPc() { return context; }

    public ChromeHeaderRequest getChromeHeaderRequest() {
        return headerRequest;
    }
    public ChromeHeaderRequest bqT() { return getChromeHeaderRequest(); }
    public void setChromeHeaderRequest(ChromeHeaderRequest request) {
        this.headerRequest = request;
        if (context != null) {
            ChromeHeaderBar bar = (ChromeHeaderBar) context.getService(ChromeHeaderBar.class);
            if (bar != null && request != null) {
                try {
                    bar.updateHeader(context, request);
                } catch (ChromeException e) {
                    // The header keeps its previous content.
                }
            }
        }
    }
}
