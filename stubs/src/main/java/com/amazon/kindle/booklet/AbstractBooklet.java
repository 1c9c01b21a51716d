// Stand-in for the device's booklet host API: base of booklets; keeps the context and the header request.
package com.amazon.kindle.booklet;

import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.UriStartEvent;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.net.URI;

/**
 * Lifecycle: create(context), start(uri), stop(), destroy(). Create keeps the context (a), then
 * attaches the booklet to it (onCreate: attachToContext, onInit), so a booklet's own a() sets up its
 * services before it is attached. Start runs the booklet's start(uri), then opens the URI (b: onOpen),
 * so the first view is shown once the booklet's own start has set up what it shows. Booklets
 * override one of the names each step goes by; each calls the next, so an override that calls super
 * reaches the base. The framework's BookletManager runs it as one of its own booklets: its create,
 * start and stop hand on to these steps.
 */
public class AbstractBooklet implements Booklet, com.amazon.ebook.framework.Booklet {
    private BookletContext context;
    private ChromeHeaderRequest headerRequest;
    private boolean active;
    private String name;
    /** The URI the booklet was last started with. */
    private URI uri;
    /** The context the framework gave, until the booklet is created in it. */
    private BookletContext hostContext;

    public AbstractBooklet() {
        this.name = getClass().getName();
    }

    public void create(BookletContext context) { a(context); onCreate(context); }
    /**
     * The framework's create: keeps its context, seen as the host context; the booklet is created in it
     * when it is first started (the framework creates its booklets before it starts the services they use).
     */
    public void create(com.amazon.ebook.framework.booklet.BookletContext context) {
        hostContext = context instanceof BookletContext ? (BookletContext) context
                : new com.amazon.kindle.restricted.booklet.impl.BookletImplementation(context, this);
    }
    public void a(BookletContext context) { this.context = context; }
    public void onCreate(BookletContext context) { attachToContext(context); onInit(); }
    protected void attachToContext(BookletContext context) { this.context = context; }
    protected void onInit() { }

    public void start(URI uri) { active = true; this.uri = uri; }
    /**
     * The framework's start: the URI its event carries (a view or back switch), else the one last shown,
     * else the booklet's own launch URI (app://name).
     */
    public void start(StartEvent event) {
        final URI target = event instanceof UriStartEvent ? ((UriStartEvent) event).getContent()
                : uri != null ? uri : URI.create("app://" + getName());
        offEventThread(new Runnable() {
            public void run() {
                if (context == null && hostContext != null) {
                    create(hostContext);
                    // The window was shown before the booklet was made: what it put in it is laid out.
                    hostContext.getMainWindow().validate();
                }
                start(target);
                b(target);
            }
        });
    }
    /** The framework's stop. */
    public void stop(StopEvent event) {
        offEventThread(new Runnable() { public void run() { stop(); } });
    }

    /**
     * Runs a lifecycle step as the host does, off the event thread (booklets wait there for their UI
     * work); a caller on the event thread keeps dispatching events until the step ends, and gets its failure.
     */
    private static void offEventThread(final Runnable step) {
        if (!EventQueue.isDispatchThread()) {
            step.run();
            return;
        }
        final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        final Throwable[] failure = new Throwable[1];
        new Thread("BookletLifecycle") {
            public void run() {
                try {
                    step.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    EventQueue.invokeLater(new Runnable() { public void run() { loop.exit(); } });
                }
            }
        }.start();
        loop.enter();
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
    }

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
    /** The window the framework shows while the booklet is active: the context's main window. */
    public Container getMainWindow() {
        BookletContext c = context != null ? context : hostContext;
        return c == null ? null : c.getMainWindow();
    }
    /** Keys reach the booklet through its own window; the framework hands on none. */
    public KeyListener getKeyListener() { return null; }
    public BookletContext getContext() { return context; }
    public BookletContext aPI() { return context; }
    public BookletContext aPc() { return context; }

    /** The booklet's header request, made with the booklet's name on first use. */
    public ChromeHeaderRequest getChromeHeaderRequest() {
        if (headerRequest == null) {
            headerRequest = new ChromeHeaderRequest(getName());
        }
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
