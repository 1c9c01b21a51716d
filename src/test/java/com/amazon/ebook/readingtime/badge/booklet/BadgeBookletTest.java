/*
 * Starts a fresh OSGi framework per test, registers a proxy reading-data service and makes a child
 * profile active through the household service's event listener. It then creates the booklet in a
 * plain Swing panel and starts it in the foreground. The test checks the active controller by
 * identity twice: once after start, and once after a synthetic click on a label found by a
 * depth-first search of the panel. Teardown resets the shared Framework registrations, the active
 * profile and the aggregator service, before it stops OSGi.
 */
package com.amazon.ebook.readingtime.badge.booklet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingtime.badge.booklet.controller.ActivityController;
import com.amazon.ebook.readingtime.badge.booklet.controller.AsinInfoController;
import com.amazon.kindle.booklet.TestHost;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.torvolor.linux.arm.LipcEventListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The badges booklet, started as its host starts it, opens on the books read, and a tap on the
 * "Activity" crumb shows the reading activity, for the child's profile the household made active.
 */
public class BadgeBookletTest {

    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards, so OSGi storage
     * does not carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fully qualified because the imported Framework already names the runtime's service registry.
     */
    private org.osgi.framework.launch.Framework osgi;

    @Before
    public void start() throws Exception {
        osgi = TestHost.startOsgi(tmp.newFolder("osgi"));
    }

    @After
    public void stop() throws Exception {
        // Passing null sends the event with no arguments, which returns to the owner's profile and
        // undoes the test's switch to the child.
        switchProfile(null);
        // Clears the proxy the test registered.
        Framework.registerService(ReadingDataAggregatorService.class, null);
        TestHost.stopOsgi(osgi);
    }

    /** The household daemon's event: the profile of the id becomes active (no id: the owner's). */
    private static void switchProfile(String id) {
        // The list stays empty for the owner's profile and holds exactly one element when an id is
        // given.
        List args = new ArrayList();
        if (id != null) {
            args.add(id);
        }
        ((LipcEventListener) Framework.getService(HouseholdService.class)).onLipcEvent("com.torvolor.household", "profileSwitched",
                args, true);
    }

    @Test
    public void opensOnBooksAndSwitchesToActivity() throws Exception {
        // The handler looks only at the return type, so every call on the service gets false, a
        // zero or null, whatever its arguments.
        Framework.registerService(ReadingDataAggregatorService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ReadingDataAggregatorService.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class type = method.getReturnType();
                        if (type == boolean.class) {
                            return Boolean.FALSE;
                        }
                        // Each zero must be the wrapper of the declared primitive: for example, a
                        // long method gets new Long(0), because an Integer would fail the proxy's
                        // cast when it is unboxed.
                        if (type == int.class || type == long.class || type == double.class) {
                            return type == int.class ? (Object) new Integer(0) : type == long.class ? (Object) new Long(0) : new Double(0);
                        }
                        return null;
                    }
                }));
        // The switch comes before the booklet is created and started, so the booklet starts under
        // the child's profile.
        switchProfile("A1CHILDPROFILE");
        final JPanel root = new JPanel();
        final BadgeBooklet booklet = new BadgeBooklet();
        // The context ties the booklet to root, and root is where label later looks for the crumb.
        booklet.create(TestHost.context(booklet, root));

        booklet.start(new StartEvent(StartEvent.StartId.FOREGROUND));
        // Identity, not equality: the booklet must report as active the very instance that
        // AsinInfoController.b gives for it.
        assertTrue(booklet.getActiveController() == AsinInfoController.b(booklet));

        JLabel activity = label(root, "Activity");
        assertNotNull(activity);
        // A single left click dispatched straight to the label; dispatchEvent handles it on this
        // thread, so the assertion below sees the result without waiting on the event queue.
        activity.dispatchEvent(new MouseEvent(activity, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertTrue(booklet.getActiveController() == ActivityController.a(booklet));
    }

    /** The label of the text in the container. */
    private static JLabel label(Container c, String text) {
        // Searches depth-first in getComponents order and returns the first match, or null if
        // there is none. A JLabel is itself a Container, so its children are searched too.
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            // The match is exact and case-sensitive, and a label with null text never matches.
            if (children[i] instanceof JLabel && text.equals(((JLabel) children[i]).getText())) {
                return (JLabel) children[i];
            }
            if (children[i] instanceof Container) {
                JLabel l = label((Container) children[i], text);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
