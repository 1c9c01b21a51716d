/*
 * Drives KindleCuratorServiceImpl's campaign navigation with its private items and
 * rotationStrategy fields replaced by reflection. The items are held in a
 * KindleCuratorItemsListImpl backed by a WeightedRoundRobinSelector. setUp registers an AdManager
 * that reports ads as enabled and then injects both fields. tearDown registers null in its place.
 * The test checks that PEEK_NEXT_AD returns the campaign that the following NEXT_AD returns.
 */
package com.amazon.ebook.kindlecurator.impl;

import static org.junit.Assert.assertSame;

import com.amazon.ebook.kindlecuratorservice.interfaces.KCcampaignNavigationProperty;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItemsList;
import com.amazon.kindle.ad.manager.AdManager;
import com.amazon.kindle.restricted.runtime.Framework;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The campaigns the service hands out as the screen saver moves through them.
 */
public class KindleCuratorServiceImplTest {

    private KindleCuratorServiceImpl service = new KindleCuratorServiceImpl();
    /**
     * Shared by the service, through its items field, and by the rotation strategy built in setUp,
     * so campaigns added in a test reach both.
     */
    private KindleCuratorItemsList items = new KindleCuratorItemsListImpl(new WeightedRoundRobinSelector<String>());

    /** A campaign of one data type, known by its id. */
    private static KindleCuratorItem item(final String id) {
        return (KindleCuratorItem) Proxy.newProxyInstance(KindleCuratorItem.class.getClassLoader(),
                new Class[] { KindleCuratorItem.class }, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] args) {
                        // Every campaign weighs 1, so both campaigns carry equal weight in the
                        // selector.
                        if (m.getName().equals("getWeight")) {
                            return 1;
                        }
                        // equals compares identity, so each proxy equals only itself, as
                        // assertSame below also requires.
                        if (m.getName().equals("equals")) {
                            return p == args[0];
                        }
                        // Every campaign has the data type screensaver; any other call answers the
                        // campaign's id string.
                        return m.getName().equals("getCampaignDataType") ? "screensaver" : id;
                    }
                });
    }

    /** Ads shown on the device; the service's items and a rotation that shows every campaign. */
    @Before
    public void setUp() throws Exception {
        Framework.registerService(AdManager.class, new AdManager() {
            public boolean isAdsEnabled() { return true; }
        });
        set("items", items);
        set("rotationStrategy", new AbstractRotationStrategy(items) {
            // isValidRotation accepts any non-null campaign, and addItem and reset do nothing, so
            // the campaigns live only in the shared items list.
            protected boolean isValidRotation(KindleCuratorItem item) { return item != null; }
            public void addItem(KindleCuratorItem item) { }
            public void reset() { }
        });
    }

    @After
    public void tearDown() {
        Framework.registerService(AdManager.class, null);
    }

    /**
     * Writes a private field of the service by name; a wrong name throws NoSuchFieldException,
     * which fails setUp.
     */
    private void set(String name, Object value) throws Exception {
        Field field = KindleCuratorServiceImpl.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(service, value);
    }

    /** Peeking gives the campaign the next move shows. */
    @Test
    public void peekNextGivesTheCampaignShownNext() {
        KindleCuratorItem first = item("first");
        KindleCuratorItem second = item("second");
        items.addItem(first, false);
        items.addItem(second, false);

        // NEXT_AD shows first. PEEK_NEXT_AD must then return second, and the next NEXT_AD returns
        // that same second, so peeking leaves the position where it was.
        assertSame(first, service.getCampaignResponse(KCcampaignNavigationProperty.NEXT_AD).getItem());
        assertSame(second, service.getCampaignResponse(KCcampaignNavigationProperty.PEEK_NEXT_AD).getItem());
        assertSame(second, service.getCampaignResponse(KCcampaignNavigationProperty.NEXT_AD).getItem());
    }
}
