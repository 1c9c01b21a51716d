package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>LipcProviderRegistry</code> provides a convenience for keeping track of
 * all the objects we must register with lipc to support the acx reader
 */
public class LipcProviderRegistry {

	// Log-related constants
	private static final Logger logger = Logger.getLogger("ACXReaderPlugin");
	private static final LogEvent noLipcSourceEvent =
		new LogEvent("NoLipcSource", new String[] {"providerClass"});
	
	// The lipc source name to use to register our exported properties
	public static final String LIPC_SOURCE_NAME = "com.torvolor.acxreaderplugin";
	
	private LipcSource lipcSource;
	private final List providers = new ArrayList();
	
	/**
	 * Create the registry and its lipc source
	 * 
	 */
	public LipcProviderRegistry() {
		
		// A failure here leaves lipcSource null; the registry still works but registerProvider
		// then refuses every provider and deregisterAll does nothing.
		try {
			lipcSource = createSource(LIPC_SOURCE_NAME);
		}
		catch (LipcException e) {
			logger.error(Logger.ERROR_CODE_EVENT, new String[]{Integer.toString(e.getErrorCode())},
			  "Failed to create lipc source for " + LIPC_SOURCE_NAME, e);
		}
	}

	
	/**
	 * Register a provider and export its property on the lipc source.
	 * 
	 * @param provider the provider to register
	 */
	public synchronized void registerProvider(ACXLipcAPIProvider provider) {
        if (null == provider) {
            logger.warn("Attempted to register a null provider, ignoring");
        }

        else if (null != lipcSource) {

        	// The provider is recorded before exporting, so a provider whose export failed is
        	// still unexported in deregisterAll.
        	providers.add(provider);
        	try {
            	provider.exportProperty(lipcSource);
        	}
        	catch (LipcException e) {
        	    logger.error(Logger.ERROR_CODE_EVENT, new String[]{Integer.toString(e.getErrorCode())},
        	      "Failed to register: " + provider.getClass().getName(), e);
        	}
        }

        else {
            // Providers offered while there is no source are not kept, so they are not picked up
            // if a source appears later.
            logger.warn(noLipcSourceEvent, new String[]{provider.getClass().getName()},
                "Cannot add provider, no lipc source available");
        }
	}
	
	/**
	 * A helper method which may be overridden to provide the lipc source.
	 * 
	 * @param sourceName the name of the source to be created.
	 * @return the created lipc source
	 * @throws LipcException
	 */
	protected LipcSource createSource(String sourceName) throws LipcException
	{
	  // Overridable so a different source can be supplied; the constructor calls it, so an
	  // override runs before subclass fields are initialised.
	  return LipcService.getInstance().createSource(sourceName);	
	}
	
	/**
	 * Deregister all the providers which have been registered and close
	 * the lipc source.
	 */
	public synchronized void deregisterAll() {
	    
		if (null != lipcSource) {
            // Each unexport failure is logged and the loop continues, so one bad provider does not
            // stop the rest or the close.
            for (int i = 0; i < providers.size(); i++) {
                
                ACXLipcAPIProvider provider = (ACXLipcAPIProvider) providers.get(i);
                try {
                    provider.unexportProperty(lipcSource);
                }
            	catch (LipcException e) {
            	    logger.error(Logger.ERROR_CODE_EVENT, new String[]{Integer.toString(e.getErrorCode())},
            	      "Failed to deregister: " + provider.getClass().getName(), e);
            	}
            }

        	try {
            	lipcSource.close();
            	// The source is only cleared after a successful close; if close throws, the field
            	// stays set and a later call repeats the whole teardown.
            	lipcSource = null;
        	}
        	catch (LipcException e) {
        	    logger.error(Logger.ERROR_CODE_EVENT, new String[]{Integer.toString(e.getErrorCode())},
        	      "Unable to close ACXReaderPluginLipcProvider source", e);
        	}
		}
	}
}
