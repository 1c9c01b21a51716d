/*
 * Declares the operations on the application registry: lookups of handler ids, interfaces, MIME
 * types and extensions, per-handler properties, and changes such as registering descriptors and
 * choosing default handlers. Every query and change can throw RegistryException.
 */
package com.amazon.ebook.pl.registry;

import java.net.URI;
import java.util.List;

/**
 * An interface for objects that provide access to the application registry.
 */
public interface AppRegistry {
	
    public abstract void open()  throws  RegistryException;
    public abstract void close();
    public abstract List getInterfaces(String handlerId)
        throws  RegistryException;
    public abstract List getHandlerIds()
        throws  RegistryException;
    public abstract List getContentIds()
        throws  RegistryException;
    public abstract String getMimeType(URI uri) throws RegistryException;
    public abstract String getExtension(String mime)
        throws  RegistryException;
    /**
     * A handler lookup is keyed by both a MIME type and an interface name.
     */
    public abstract String getDefaultHandlerId(String mime, String inf) throws RegistryException;
    public abstract List getHandlerIds(String mime, String inf) throws RegistryException;
    public abstract String getProperty(String id, String name) throws RegistryException;
    public abstract void setDefaultHandlerId(String mimeType, String inf, String id)  throws  RegistryException;
    public abstract void register(String descriptor)  throws  RegistryException;
    public abstract void unregister(String id)  throws  RegistryException;
    /**
     * Removes the registration for a MIME type and interface pair, as opposed to the single-id
     * form above.
     */
    public abstract void unregister(String mime, String inf)  throws  RegistryException;
}
