/*
 * Checks that calling EmailAddressCell.rebuildContent twice leaves exactly one mouse listener on
 * the cell's first child panel. An AddressBookService proxy is registered for the test and
 * replaced by null after it. The ShareDialogController is allocated without running its
 * constructor.
 */
package com.amazon.ebook.readersharing.view;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.addressbook.service.AddressBookService;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAddressBookModel;
import com.amazon.kindle.restricted.runtime.Framework;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

/** Rebuilding an address row keeps one gesture dispatcher on its panel. */
public class EmailAddressCellTest {

    @After
    public void unregister() {
        Framework.registerService(AddressBookService.class, null);
    }

    @Test
    public void rebuildKeepsOneGestureDispatcher() throws Exception {
        // Every method of the registered service returns a new empty ArrayList, whatever it is
        // asked.
        Framework.registerService(AddressBookService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { AddressBookService.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return new ArrayList();
                    }
                }));
        // A controller left unbuilt: the cell only asks it for its reader SDK.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        // allocateInstance skips every constructor of ShareDialogController, leaving each field at
        // its default null, zero or false.
        f.setAccessible(true);
        Object unsafe = f.get(null);
        ShareDialogController controller = (ShareDialogController) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, ShareDialogController.class);
        EmailAddressCell cell = new EmailAddressCell(controller, new EmailAddressBookModel(null), 0, "address");
        cell.rebuildContent();
        // The second rebuild is the case under test: if each rebuild added a listener without
        // removing the earlier one, the count below would be 2.
        cell.rebuildContent();
        // getMouseListeners counts only the listeners registered directly on that panel, not those
        // on its children.
        assertEquals(1, ((JPanel) cell.getComponent(0)).getMouseListeners().length);
    }
}
