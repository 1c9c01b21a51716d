// Stand-in for the device's application window (a booklet's, or one of its dialogs'): a frame with a handle in the native window system (none off the device); shown, its content sits in the frame the framework's windows are drawn in.
package com.amazon.kindle.booklet;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.framework.gui.foundation.WindowManager;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/** The top-level window a booklet, or a dialog of a booklet, draws in. */
public class BookletWindow extends JFrame {

    /** The component that had the keyboard focus when the window was shown in the frame. */
    private Component focusBefore;

    /**
     * The window manager's hold on the screen outside the dismissible windows shown in the frame
     * (modality "dismissible"): it lies in the layer under them and over the windows under them;
     * a tap on it closes them (WINDOW_CLOSING) and goes to no window under them.
     */
    private static final JComponent OUTSIDE = new JComponent() {
        {
            addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    closeDismissibleAbove((JLayeredPane) getParent(), Integer.MIN_VALUE, false);
                }
            });
        }
    };

    public BookletWindow() {
    }

    public BookletWindow(String title) {
        super(title);
    }

    /**
     * The content draws into a buffer the size of the window, then onto the screen but for the
     * windows above it in the frame: a lifted clip (the page's) reaches the whole window and no
     * further, as on the device, where each window draws in its own native window.
     */
    protected JRootPane createRootPane() {
        JRootPane pane = new JRootPane() {
            /** The window's buffer, made again when the window's size changes. */
            private BufferedImage buffer;

            public void paint(Graphics g) {
                Rectangle area = new Rectangle(0, 0, getWidth(), getHeight());
                Rectangle clip = g.getClipBounds();
                if (clip != null) {
                    area = area.intersection(clip);
                }
                if (area.isEmpty()) {
                    return;
                }
                if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()) {
                    buffer = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
                }
                Graphics2D bg = buffer.createGraphics();
                try {
                    bg.setComposite(AlphaComposite.Clear);
                    bg.fillRect(0, 0, getWidth(), getHeight());
                    bg.setComposite(AlphaComposite.SrcOver);
                    bg.setClip(area);
                    super.paint(bg);
                } finally {
                    bg.dispose();
                }
                Area shown = new Area(new Rectangle(0, 0, getWidth(), getHeight()));
                for (int i = 0; getParent().getComponent(i) != this; i++) {
                    Rectangle above = getParent().getComponent(i) == OUTSIDE ? new Rectangle()
                            : getParent().getComponent(i).getBounds();
                    above.translate(-getX(), -getY());
                    shown.subtract(new Area(above));
                }
                Graphics2D sg = (Graphics2D) g.create();
                try {
                    sg.setClip(shown);
                    sg.drawImage(buffer, 0, 0, null);
                } finally {
                    sg.dispose();
                }
            }
        };
        pane.setOpaque(true);
        // A tap in the window is the window's, as on the device: none passes to a window under it.
        pane.addMouseListener(new MouseAdapter() { });
        pane.putClientProperty(BookletWindow.class, this);
        return pane;
    }

    /** The window's handle in the native window system (used for flash triggers); 0 off the device. */
    public long getWindowNativePeer() {
        return 0;
    }

    /**
     * Shown, the window's content (its root pane) lies at the window's bounds in the layer of
     * windows above the framework's windows, in the frame the window manager's root container is
     * in, over the windows shown before it, laid out on its own (the windows under it are not), and
     * takes the keyboard focus as a shown window does (its first focusable component, else the
     * content itself, which also keeps the focus when the component that had it is taken out, as a
     * shown window keeps it), unless a window of a higher layer (a dialog) lies above it;
     * hidden, the focus it held goes back to the component that had it before, or, if that one's
     * window is hidden too, to what had the focus when that window was shown (a window shown from
     * the hidden one that is still up keeps the focus), else to the frame the windows lie in; then the
     * content is back in this window (the focus is asked for first, so it does not pass on inside the
     * content as it leaves). Before the
     * framework has made its windows, the window shows as a frame of its own. Called off the event
     * thread (a booklet's start or stop runs there), the work in the frame is done on the event thread,
     * which paints the frame, and the call waits for it.
     */
    public void setVisible(final boolean b) {
        if (!SwingUtilities.isEventDispatchThread() && windowLayer() != null) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        setVisible(b);
                    }
                });
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
            return;
        }
        JLayeredPane layer = windowLayer();
        JRootPane pane = getRootPane();
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (layer == null) {
            super.setVisible(b);
        } else if (b) {
            pane.setBounds(getBounds());
            if (pane.getParent() == layer) {
                layer.moveToFront(pane);
                pane.repaint();
                placeOutside(layer);
                return;
            }
            layer.add(pane, 0);
            placeOutside(layer);
            pane.validate();
            pane.repaint();
            focusBefore = focus.getFocusOwner();
            pane.setFocusCycleRoot(true);
            pane.setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
                public Component getDefaultComponent(Container root) {
                    Component first = super.getDefaultComponent(root);
                    return first != null ? first : root;
                }
            });
            if (layer.getIndexOf(pane) == 0) {
                pane.getFocusTraversalPolicy().getDefaultComponent(pane).requestFocusInWindow();
            }
        } else if (pane.getParent() == layer) {
            closeDismissibleAbove(layer, JLayeredPane.getLayer(pane), true);
            Component owner = focus.getFocusOwner();
            Component back = focusBefore;
            Set passed = new HashSet();
            while (back != null && !back.isShowing() && SwingUtilities.getWindowAncestor(back) instanceof BookletWindow
                    && passed.add(SwingUtilities.getWindowAncestor(back))) {
                back = ((BookletWindow) SwingUtilities.getWindowAncestor(back)).focusBefore;
            }
            if (owner != null && SwingUtilities.isDescendingFrom(owner, pane)) {
                if (back == null || !back.isShowing() || SwingUtilities.isDescendingFrom(back, pane)) {
                    back = SwingUtilities.getWindowAncestor(layer);
                }
                back.requestFocusInWindow();
            }
            setRootPane(pane);
            placeOutside(layer);
            layer.getParent().repaint(getX(), getY(), getWidth(), getHeight());
        }
    }

    /**
     * The dismissible windows shown in a layer above the given one close (WINDOW_CLOSING), and what
     * they uncover is drawn at once: all of them on a tap outside them; those over a booklet's window
     * (its dialogs), and the modal ones too, as it is hidden for a switch, so that the booklet, not yet
     * stopped, can close them (a modal dialog waiting for its answer ends its wait) and sees its window
     * drawn again after them.
     */
    private static void closeDismissibleAbove(JLayeredPane layer, int floor, boolean modalToo) {
        Component[] shown = layer.getComponents();
        for (int i = 0; i < shown.length; i++) {
            if ((dismissible(shown[i]) || modalToo && "true".equals(modality(shown[i]))) && shown[i].getParent() == layer
                    && JLayeredPane.getLayer((JComponent) shown[i]) > floor) {
                Window w = (Window) ((JRootPane) shown[i]).getClientProperty(BookletWindow.class);
                w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                RepaintManager.currentManager(layer).paintDirtyRegions();
            }
        }
    }

    /** Whether the component is the content of a window shown with the modality "dismissible". */
    private static boolean dismissible(Component c) {
        return "dismissible".equals(modality(c));
    }

    /** The modality of the window the component is the content of, null if it is none's. */
    private static String modality(Component c) {
        Object w = c instanceof JRootPane ? ((JRootPane) c).getClientProperty(BookletWindow.class) : null;
        return w == null ? null : KindleFrameFactory.getWindowParameters((Component) w).getModality();
    }

    /**
     * The hold on the screen outside goes to the bottom of the layer of the top dismissible window
     * shown (under it and the others of its layer), or out with none shown.
     */
    private static void placeOutside(JLayeredPane layer) {
        layer.remove(OUTSIDE);
        for (int i = 0; i < layer.getComponentCount(); i++) {
            if (dismissible(layer.getComponent(i))) {
                OUTSIDE.setBounds(0, 0, layer.getWidth(), layer.getHeight());
                layer.add(OUTSIDE, Integer.valueOf(JLayeredPane.getLayer((JComponent) layer.getComponent(i))), -1);
                return;
            }
        }
    }

    /** Shown in the frame, the window's content goes above the other windows there. */
    public void toFront() {
        if (inScreen()) {
            ((JLayeredPane) getRootPane().getParent()).moveToFront(getRootPane());
            getRootPane().repaint();
        } else {
            super.toFront();
        }
    }

    /**
     * The layer the shown windows' contents lie in, above the window manager's root container in
     * its frame (made when first asked for): overlapping windows are drawn there in their order.
     * Null before the framework has made its windows.
     */
    private static synchronized JLayeredPane windowLayer() {
        WindowManager wm = WindowManager.getInstance();
        Container root = wm == null ? null : wm.getRootContainer();
        Container screen = root == null ? null : root.getParent();
        if (screen == null) {
            return null;
        }
        Component top = screen.getComponentCount() == 0 ? null : screen.getComponent(0);
        if (top instanceof JLayeredPane) {
            return (JLayeredPane) top;
        }
        JLayeredPane layer = new JLayeredPane();
        layer.setBounds(0, 0, screen.getWidth(), screen.getHeight());
        screen.add(layer, 0);
        return layer;
    }

    public boolean isVisible() {
        return super.isVisible() || inScreen();
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        if (inScreen()) {
            getRootPane().setBounds(x, y, width, height);
            getRootPane().validate();
        }
    }

    /** The new content is laid out at once, in this window or where it is shown. */
    public void setContentPane(Container contentPane) {
        super.setContentPane(contentPane);
        validate();
    }

    public void validate() {
        super.validate();
        if (inScreen()) {
            getRootPane().validate();
        }
    }

    public void repaint(long time, int x, int y, int width, int height) {
        if (inScreen()) {
            getRootPane().repaint(time, x, y, width, height);
        } else {
            super.repaint(time, x, y, width, height);
        }
    }

    /** Whether the content is shown in the framework's frame. */
    private boolean inScreen() {
        JRootPane pane = getRootPane();
        return pane != null && pane.getParent() != null && pane.getParent() != this;
    }
}
