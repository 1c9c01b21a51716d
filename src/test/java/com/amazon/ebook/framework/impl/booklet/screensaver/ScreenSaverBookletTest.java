package com.amazon.ebook.framework.impl.booklet.screensaver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.cursor.WindowManagerImpl;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.util.file.FileInfo;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Waking from the screen saver: the switch hides the windows it finds visible, stops the screen
 * saver and shows those windows again; the screen saver's picture must not come back over the
 * booklet switched to.
 */
public class ScreenSaverBookletTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Framework's static fields, which are replaced for the test, and their former values, which
     * are put back after each test.
     */
    private Field environment;
    private Object formerEnvironment;
    private Field preferences;
    private Object formerPreferences;

    /** A stand-in of the interface: the named members answer; any other answers null or false. */
    private static Object proxy(Class type, final Object... answers) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                // answers holds name and value pairs, hence the step of 2; the first matching name
                // wins.
                for (int i = 0; i < answers.length; i += 2) {
                    if (m.getName().equals(answers[i])) {
                        return answers[i + 1];
                    }
                }
                // A boolean method must not answer null, which would throw NullPointerException.
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    /** The platform the window manager reads, the framework's preferences and the window manager. */
    @Before
    public void startWindowManager() throws Exception {
        // The hardware answers with an empty Display proxy, and the config with an empty
        // Configuration.
        Platform platform = (Platform) proxy(Platform.class,
                "getHardware", proxy(Display.class),
                "getConfig", new Configuration(null, null) { });
        environment = Framework.class.getDeclaredField("bookletManager");
        environment.setAccessible(true);
        formerEnvironment = environment.get(null);
        // The booklet manager field is replaced by a proxy that answers only getPlatform.
        environment.set(null, proxy(BookletEnvironment.class, "getPlatform", platform));
        preferences = Framework.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        formerPreferences = preferences.get(null);
        // Preferences are written to a file in the temporary folder.
        preferences.set(null, new FileInfo(new File(folder.getRoot(), "prefs").getPath(), "test"));
        // Created only after the environment and preferences are in place, since the window
        // manager reads them.
        WindowManagerImpl.createInstance(null);
        final BufferedImage screen = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        // The root container paints into an off-screen 600x800 image, so no screen is needed.
        Container root = new Container() {
            public Graphics getGraphics() {
                return screen.getGraphics();
            }
        };
        root.setSize(600, 800);
        // The windows shown below are shown in this root.
        OverlayManager.getInstance().setRootContainer(root);
    }

    @After
    public void restoreFramework() throws Exception {
        // Runs even when the test fails, so later tests see the framework as it was.
        environment.set(null, formerEnvironment);
        preferences.set(null, formerPreferences);
    }

    @Test
    public void pictureStaysHiddenAfterTheSwitchOut() {
        ScreenSaverBooklet booklet = new ScreenSaverBooklet(null);
        OverlayManager windows = OverlayManager.getInstance();

        // Shown as the booklet manager shows a booklet's main window.
        KWindow picture = (KWindow) booklet.getMainWindow();
        picture.setBounds(0, 0, 600, 800);
        picture.setVisible(true);
        assertTrue(picture.isVisible());

        // The switch back to the booklet that was in front.
        windows.hideAllAndPush();
        // The stop comes between hiding and showing, so popAllAndShow must not bring the picture
        // back.
        booklet.stop(new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
        windows.popAllAndShow();
        assertFalse("the picture came back over the booklet in front", picture.isVisible());

        // The next time the screen saver comes up, its picture is on the screen again.
        assertSame(picture, booklet.getMainWindow());
        // Asking for the main window again shows the same window, not a new one.
        assertTrue(picture.isVisible());
    }
}
