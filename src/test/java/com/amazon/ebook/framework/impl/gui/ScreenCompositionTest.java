package com.amazon.ebook.framework.impl.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.WindowManager;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.cursor.FrameBufferManagerImpl;
import com.amazon.ebook.framework.impl.cursor.WindowManagerImpl;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.pl.service.FrameBufferService;
import com.torvolor.linux.arm.DisplayService;

import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A window added to the window manager (and shown again) is painted through the platform's frame,
 * composed into the screen's image (the frame buffer) and shown by an update of its area. The window
 * buffers are images of the screen device, so that test needs a display: without one (headless, as
 * in CI) it is skipped.
 */
public class ScreenCompositionTest {

    /** The colors the window paints itself with. */
    private static final Color INK = new Color(0x123456);
    /**
     * This second color tells the repaint apart from the first paint at the same pixels.
     */
    private static final Color OTHER_INK = new Color(0x654321);

    /** The areas the frame buffer driver is asked to show. */
    private static final BlockingQueue<Rectangle> shown = new LinkedBlockingQueue<Rectangle>();

    private DisplayService display;
    private Field environment;
    private Object formerEnvironment;

    /** A stand-in of the interface: the named members answer; any other answers null or false. */
    private static Object proxy(Class type, final Object... answers) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) throws Throwable {
                // Answers come in name and value pairs. A value that is an InvocationHandler is
                // called, so it can see the arguments.
                for (int i = 0; i < answers.length; i += 2) {
                    if (m.getName().equals(answers[i])) {
                        return answers[i + 1] instanceof InvocationHandler
                                ? ((InvocationHandler) answers[i + 1]).invoke(p, m, args) : answers[i + 1];
                    }
                }
                // A proxy method with a primitive boolean return cannot return null, so it answers
                // false.
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    @After
    public void closeFrame() throws Exception {
        // Only the test that has a display sets this field. A skipped or other test leaves it
        // null.
        if (display != null) {
            ((java.awt.Frame) display.getFrame()).dispose();
        }
        // The field is static, so the former value is put back for every later test.
        if (environment != null) {
            environment.set(null, formerEnvironment);
        }
    }

    /**
     * The platform the window manager reads (its display has no GL16 waveform), the frame buffer
     * driver and the window manager.
     */
    @Before
    public void startWindowManager() throws Exception {
        // The display proxy answers every boolean query with false, and the configuration is built
        // from two nulls.
        Platform platform = (Platform) proxy(Platform.class,
                "getHardware", proxy(Display.class),
                "getConfig", new Configuration(null, null) { });
        // This static field is set with a null target. Its value is saved first so the teardown
        // can restore it.
        environment = Framework.class.getDeclaredField("bookletManager");
        environment.setAccessible(true);
        formerEnvironment = environment.get(null);
        environment.set(null, proxy(BookletEnvironment.class, "getPlatform", platform));
        // Every areaUpdate rectangle is queued in shown, so the tests can wait for it and check
        // it.
        FrameBufferManagerImpl.initialize((FrameBufferService) proxy(FrameBufferService.class,
                "areaUpdate", new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] args) {
                        shown.add((Rectangle) args[0]);
                        return null;
                    }
                }));
        WindowManagerImpl.createInstance(null);
        // Anything queued while starting up is dropped, so polls only see the test's own updates.
        shown.clear();
    }

    @Test
    public void windowReachesTheFrameBuffer() throws Throwable {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());

        // The platform's frame holding the framework's root container and screen, as the UI manager
        // sets them up.
        display = new DisplayService();
        MainUIContainer root = new MainUIContainer();
        display.getFrame().add(root);
        WindowManager.getInstance().setRootContainer(root);
        ScreenImpl screen = new ScreenImpl();
        root.addBookletComponent(screen);
        screen.onWindowManagerInitialized();
        screen.initialize();

        // A one-element array lets the anonymous window read a color that is changed later.
        final Color[] ink = { INK };
        final KWindow window = new KWindow() {
            public void drawWindow2(Graphics g) {
                g.setColor(ink[0]);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        WindowManager.getInstance().addWindowWithBounds(window, 100, 200, 50, 40);

        // The update may come from another thread. poll waits up to 20 seconds and gives null if
        // nothing came.
        Rectangle area = shown.poll(20, TimeUnit.SECONDS);
        assertNotNull("an update was sent", area);
        assertEquals(new Rectangle(100, 200, 50, 40), area);
        BufferedImage frameBuffer = (BufferedImage) screen.getBackingStore();
        // The window covers x 100 to 149 and y 200 to 239. So (120, 220) is inside it, and (99,
        // 199) lies just outside its corner.
        assertEquals(INK.getRGB(), frameBuffer.getRGB(120, 220));
        assertTrue("the rest of the screen is untouched", frameBuffer.getRGB(99, 199) != INK.getRGB());

        // Shown again (on the event thread, where it is painted), the window is repainted through
        // the frame and composed anew.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                // The queue is cleared on the event thread before the repaint, so the next poll
                // sees only the repaint's area.
                shown.clear();
                ink[0] = OTHER_INK;
                // Hiding the window and showing it again makes it paint once more with the new
                // color.
                window.setVisible(false);
                window.setVisible(true);
            }
        });
        assertEquals(new Rectangle(100, 200, 50, 40), shown.poll(20, TimeUnit.SECONDS));
        assertEquals(OTHER_INK.getRGB(), frameBuffer.getRGB(120, 220));
    }

    /** An area update without a rectangle in a batch: the batch's end still closes it. */
    @Test
    public void batchWithoutAreaEnds() {
        FrameBufferManagerImpl frameBuffer = FrameBufferManagerImpl.getInstance();
        frameBuffer.beginUpdate2();
        // A null area is still counted in the batch: the batch's end returns 1.
        frameBuffer.updateArea(null, false);

        assertEquals(1, frameBuffer.endUpdate2());
    }

    /** A window whose buffer cannot be made (it has no size yet) has none, and asking for it ends. */
    @Test
    public void windowWithoutSizeHasNoBuffer() {
        Container root = new Container();
        WindowManager.getInstance().setRootContainer(root);
        ScreenImpl screen = new ScreenImpl();
        // With a zero size no image can be made, and getBufferedImage answers null instead of
        // failing.
        screen.setSize(0, 0);

        assertNull(screen.getBufferedImage());
    }
}
