/*
 * Every HelperFacade forwards each call unchanged to one Helper, which it takes from the static
 * provider when it is constructed. setHelperProvider must run before the first construction,
 * because the constructor calls getHelper on the provider and a null provider throws
 * NullPointerException.
 */
package com.amazon.ebook.booklet.search.sdk;

import java.util.List;

public class HelperFacade
{
    public static interface HelperProvider
    {
        Helper getHelper();
    }
    public static interface Helper
    {
        long count();
        void setFlag(boolean flag);
        List getItems();
        boolean contains(Object key);
        boolean add(Object value);
        void put(Object object, boolean aBoolean);
    }

    private static HelperProvider helperProvider;
    private Helper helper;

    public HelperFacade()
    {
        // The helper is fixed at construction, so a later setHelperProvider call affects only
        // facades created after it.
        this.helper = helperProvider.getHelper();
    }

    public long count()
    {
        return helper.count();
    }

    public void setFlag(boolean flag)
    {
        helper.setFlag(flag);
    }

    public List getItems()
    {
        return helper.getItems();
    }

    public boolean contains(Object key)
    {
        return helper.contains(key);
    }

    public boolean add(Object value)
    {
        return helper.add(value);
    }

    public void put(Object object, boolean aBoolean)
    {
        helper.put(object, aBoolean);
    }

    public static void setHelperProvider(HelperProvider provider)
    {
        helperProvider = provider;
    }
}
