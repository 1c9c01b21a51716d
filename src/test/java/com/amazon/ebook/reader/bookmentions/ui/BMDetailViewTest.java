/*
 * Builds a BMDetailView for a book-mentions item on a portrait screen and checks the maximum size
 * of its second child against the portrait size in BookMentionsDialogResources. The ReaderSDK
 * registered with Framework is a proxy whose getService returns a ScreenRotationService reporting
 * PORTRAIT. FrameworkUtil's cached screenRotationService is set to null before the view is built.
 * It is put back, and the ReaderSDK registration replaced by null, in finally.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Component;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ResourceBundle;

import org.junit.Test;

public class BMDetailViewTest {

    /** A stand-in of the interface: the named method answers, any other answers null. */
    private static Object fake(Class type, final String name, final Object answer) {
        // Matching is by method name alone, so overloads sharing the name all get the same answer
        // whatever their arguments.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                return m.getName().equals(name) ? answer : null;
            }
        });
    }

    @Test
    public void portraitScreenWithTheReaderReadyGetsThePortraitPanel() throws Exception {
        final Object rotation = fake(ScreenRotationService.class, "getOrientation", ScreenRotationService.Orientation.PORTRAIT);
        ReaderSDK reader = (ReaderSDK) Proxy.newProxyInstance(ReaderSDK.class.getClassLoader(),
                new Class[] { ReaderSDK.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("getActiveBooklet")) return "reader";
                        // getService returns the rotation service whatever class is asked for.
                        if (m.getName().equals("getService")) return rotation;
                        // Boolean methods get false rather than null, since a proxy returning null
                        // for a primitive boolean throws NullPointerException.
                        return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        Field cached = FrameworkUtil.class.getDeclaredField("screenRotationService");
        cached.setAccessible(true);
        // Unsafe.allocateInstance creates the model without running any constructor, so every
        // field starts at its default and only the two set below hold values.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        BookMentionsItemModel model = (BookMentionsItemModel) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, BookMentionsItemModel.class);
        Field description = BookMentionsItemModel.class.getDeclaredField("mDescription");
        description.setAccessible(true);
        description.set(model, "A book mentioned in this one.");
        Field cover = BookMentionsItemModel.class.getDeclaredField("mCoverUrl");
        cover.setAccessible(true);
        cover.set(model, "");
        // Saved so that finally can restore the cached rotation service after the test.
        Object formerRotation = cached.get(null);
        cached.set(null, null);
        Framework.registerService(ReaderSDK.class, reader);
        try {
            BMDetailView view = new BMDetailView(model, null, null);
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources");
            // getComponent(1) throws ArrayIndexOutOfBoundsException if the view has fewer than two
            // children.
            Component panel = view.getComponent(1);
            // getObject rather than getString, because for this to pass the value must equal the
            // Dimension that getMaximumSize returns.
            assertEquals(rb.getObject("description.panel.preferredSize.portrait"), panel.getMaximumSize());
        } finally {
            Framework.registerService(ReaderSDK.class, null);
            cached.set(null, formerRotation);
        }
    }
}
