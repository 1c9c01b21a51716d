// Stand-in for the device's booklet host API: base of booklets; keeps the context and the header request.
package com.amazon.kindle.booklet;

import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.UriStartEvent;

import java.awt.AWTEvent;
import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InvocationEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.RootPaneContainer;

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
    /** The device's 5-way select key. */
    private static final int SELECT_KEY = 61451;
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
     * else the booklet's own launch URI (app://name). A booklet that fails to start is taken off the
     * screen, and the message of a fatal failure is shown in the framework's alert once the framework
     * has gone back to the booklet before.
     */
    public void start(StartEvent event) {
        final URI target = event instanceof UriStartEvent ? ((UriStartEvent) event).getContent()
                : uri != null ? uri : URI.create("app://" + getName());
        try {
            offEventThread(new Runnable() {
                public void run() {
                    boolean made = context == null && hostContext != null;
                    if (made) {
                        // The booklet is made in its window out of sight, as when the framework made it
                        // before showing it; the window shows what the start put in it.
                        hostContext.getMainWindow().setVisible(false);
                        create(hostContext);
                        hostContext.getMainWindow().validate();
                    }
                    start(target);
                    b(target);
                    installKeys();
                    if (made) {
                        hostContext.getMainWindow().setVisible(true);
                    }
                }
            });
        } catch (final LifecycleException e) {
            if (hostContext != null) {
                hostContext.getMainWindow().setVisible(false);
            }
            if (e.isFatal()) {
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        com.amazon.ebook.framework.impl.Framework.getBookletManager().getUIManager()
                                .showAlert(new com.amazon.ebook.framework.gui.foundation.AlertMessage(e.getMessage(), 0));
                    }
                });
            }
            throw e;
        }
    }
    /** The framework's stop. */
    public void stop(StopEvent event) {
        offEventThread(new Runnable() { public void run() { stop(); } });
    }

    /**
     * Runs a lifecycle step as the host does, off the event thread (booklets wait there for their UI
     * work); a caller on the event thread keeps dispatching events until the step ends, and gets its
     * failure. The work the step posts to run later (invokeLater) runs once the step has ended, as on
     * the device, where the switch completes first; the work it waits for (invokeAndWait) runs at once.
     */
    private static void offEventThread(final Runnable step) {
        if (!EventQueue.isDispatchThread()) {
            step.run();
            return;
        }
        final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        final Throwable[] failure = new Throwable[1];
        StepQueue queue = new StepQueue(new Thread("BookletLifecycle") {
            public void run() {
                try {
                    step.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    loop.exit();
                }
            }
        });
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        queue.step.start();
        loop.enter();
        queue.end();
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
    }

    /** The event queue while a step runs: it holds back the work the step's thread posts to run later. */
    private static class StepQueue extends EventQueue {
        final Thread step;
        private final Vector held = new Vector();

        StepQueue(Thread step) { this.step = step; }

        /** Work posted by invokeLater from the step's thread is held back (not the loop's wake-up, a PeerEvent). */
        public void postEvent(AWTEvent e) {
            if (Thread.currentThread() == step && e.getClass() == InvocationEvent.class && !waitedFor()) {
                held.add(e);
            } else {
                super.postEvent(e);
            }
        }

        /** Whether the caller waits for the event to be dispatched (invokeAndWait). */
        private static boolean waitedFor() {
            StackTraceElement[] calls = new Throwable().getStackTrace();
            for (int i = 0; i < calls.length; i++) {
                if (calls[i].getClassName().equals(EventQueue.class.getName()) && calls[i].getMethodName().equals("invokeAndWait")) {
                    return true;
                }
            }
            return false;
        }

        /** The step has ended: the queue is taken off and the work held back is posted. */
        void end() {
            pop();
            for (int i = 0; i < held.size(); i++) {
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent((AWTEvent) held.get(i));
            }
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
    /**
     * Keys reach the booklet through its own window, whose components take the focus: the framework
     * hands the booklet the keys while it holds the focus itself, and the 5-way then moves the focus
     * into the window. There the 5-way moves it on (down and right forward, up and left back; the
     * window is a focus cycle of its own) and select presses the focused button.
     */
    public KeyListener getKeyListener() {
        final JRootPane pane = installKeys();
        if (pane == null) {
            return null;
        }
        return new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (pane.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS).contains(AWTKeyStroke.getAWTKeyStrokeForEvent(e))
                        || pane.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS).contains(AWTKeyStroke.getAWTKeyStrokeForEvent(e))) {
                    Component first = pane.getFocusTraversalPolicy().getDefaultComponent(pane);
                    if (first != null) {
                        first.requestFocusInWindow();
                        e.consume();
                    }
                }
            }
        };
    }

    /**
     * Installs the 5-way focus keys and the select action on the root pane of the booklet's window,
     * once; run as the window is shown (a window shown takes the focus, so the framework hands the
     * booklet no key) and when the framework hands it a key.
     */
    private JRootPane installKeys() {
        Container window = getMainWindow();
        if (!(window instanceof RootPaneContainer)) {
            return null;
        }
        JRootPane pane = ((RootPaneContainer) window).getRootPane();
        if (pane.getActionMap().get("select") == null) {
            pane.setFocusCycleRoot(true);
            pane.setFocusTraversalPolicy(new LayoutFocusTraversalPolicy());
            pane.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, new HashSet(Arrays.asList(new AWTKeyStroke[] {
                AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_RIGHT, 0) })));
            pane.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, new HashSet(Arrays.asList(new AWTKeyStroke[] {
                AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_PAGE_UP, 0), AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_LEFT, 0) })));
            pane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(SELECT_KEY, 0), "select");
            pane.getActionMap().put("select", new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    if (focused instanceof AbstractButton) {
                        ((AbstractButton) focused).doClick();
                    }
                }
            });
        }
        return pane;
    }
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
    public void setChromeHeaderRequest(ChromeHeaderRequest request) {
        this.headerRequest = request;
        if (context != null) {
            ChromeHeaderBar bar = context.getService(ChromeHeaderBar.class);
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
