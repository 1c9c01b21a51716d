package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;

import java.util.List;

public class UdlCatalog extends PrefixFreeVolume
{
    private UDLStorage udlStorage = null;
    
    final static String udlScheme = "udl://";

    public UdlCatalog(BookletEnvironment environment)
    {
        this(environment, udlScheme);
    }
    
    UdlCatalog(BookletEnvironment environment, String scheme)
    {
        super(environment, scheme);
        udlStorage = environment.getStorage();
    }

    public List getItems()
    {
        return udlStorage.getItems();
    }

    /**
     * A rescan request is forwarded to the storage's onDetach.
     */
    public void requestRescan()
    {
        udlStorage.onDetach();
    }
}
