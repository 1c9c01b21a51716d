// Stand-in for the device's booklet host: the context of a running booklet, which knows its booklet; here the framework's booklet context (its ScreenSource) seen through the booklet host API, with a window of its own.
package com.amazon.kindle.restricted.booklet.impl;

import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.BookletWindow;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The context the framework hands a booklet of the host API (AbstractBooklet makes it): the
 * framework's services come from the adapter it extends; the host's services (header bar, history,
 * launcher, the device's services) from the runtime registry; the booklet draws in one window, its root
 * container in the middle, the chrome component above and the footer below.
 */
public class BookletImplementation extends BookletContextAdapter implements BookletContext {

    private final Booklet booklet;
    private final String name;
    private BookletWindow window;
    private JPanel root;
    private JComponent chromeComponent;
    private JComponent footer;

    /**
     * @param context the framework's context of the booklet (a BookletContextAdapter)
     * @param booklet the booklet it runs
     */
    public BookletImplementation(com.amazon.ebook.framework.booklet.BookletContext context, Booklet booklet) {
        super(((BookletContextAdapter) context).getSource());
        this.booklet = booklet;
        this.name = booklet.getName();
        // The framework picks the booklet for the content types the app manager's registry names for it.
        com.amazon.ebook.framework.kos.content.ContentSource types =
            com.amazon.kindle.restricted.runtime.AppManager.getContentSource(name);
        if (types != null) {
            ((com.amazon.ebook.framework.impl.booklet.BookletServicesImpl) context.getBookletServices()).setContentHandler(types);
        }
    }

    public Booklet getBooklet() { return booklet; }

    /** The host's services (header bar, history, launcher, the device's): those of the runtime registry. */
    public <T> T getService(Class<T> type) {
        return com.amazon.kindle.restricted.runtime.Framework.getService(type);
    }

    public String getName() { return name; }
    public String getHostId() { return name; }

    /** The booklet's window, made on first use. */
    public synchronized BookletWindow getMainWindow() {
        if (window == null) {
            window = new BookletWindow(name);
            root = new JPanel(new BorderLayout()) {
                /** The host lays the booklet's content out again when it changes. */
                protected void addImpl(Component component, Object constraints, int index) {
                    super.addImpl(component, constraints, index);
                    revalidate();
                }

                public void remove(int index) {
                    super.remove(index);
                    revalidate();
                }
            };
            window.getContentPane().add(root, BorderLayout.CENTER);
        }
        return window;
    }
    public BookletWindow getWindow() { return getMainWindow(); }
    public BookletWindow getWindowContext() { return getMainWindow(); }
    public JFrame bvz() { return getMainWindow(); }
    public JFrame getFrame() { return getMainWindow(); }
    /** The header is drawn in the booklet's window. */
    public JFrame getChromeFrame() { return getMainWindow(); }
    /** The footer is drawn in the booklet's window: there is no footer frame. */
    public JFrame getFooterFrame() { return null; }

    public Container getRootContainer() {
        getMainWindow();
        return root;
    }
    public JComponent getRootComponent() {
        getMainWindow();
        return root;
    }

    /** The native surface of the booklet's window that book renderers draw into (no pixel buffer off the device). */
    private com.amazon.kindle.agui.util.NativeWindowSurface surface;
    public synchronized <T> T getNativeWindowSurface() {
        if (surface == null) {
            surface = new com.amazon.kindle.agui.util.NativeWindowSurface(getMainWindow());
        }
        return (T) surface;
    }
    public <T> T getSurface() { return getNativeWindowSurface(); }

    public synchronized void setChromeContextComponent(JComponent component) {
        place(chromeComponent, component, BorderLayout.NORTH);
        chromeComponent = component;
    }

    public synchronized void setFooter(JComponent footer) {
        place(this.footer, footer, BorderLayout.SOUTH);
        this.footer = footer;
    }

    /** The screen's refresh modes are the device's: nothing to set off it. */
    public void setFlashSensitivity(int sensitivity) { }
    public void setDrawMode(DrawMode mode) { }

    /** Puts the component in place of the old one at the edge of the window. */
    private void place(Component old, Component component, String where) {
        Container pane = getMainWindow().getContentPane();
        if (old != null) {
            pane.remove(old);
        }
        if (component != null) {
            pane.add(component, where);
        }
        pane.validate();
    }
}
