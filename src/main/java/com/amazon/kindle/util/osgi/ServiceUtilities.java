package com.amazon.kindle.util.osgi;

import com.amazon.ebook.util.log.Log;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

/**
 * Utility class with methods for working with services.
 * 
 */
public class ServiceUtilities {

	private static final Log LOG = Log.ue("ServiceUtilities");
	
	private ServiceUtilities() {
		
	}
	
	/**
	 * Returns a service instance implementation for a given service.
	 * 
	 * @param context The context of the bundle needing the service.
	 * @param serviceClass the Class of the service needed. This is
	 * typically an interface.
	 * 
	 * @return A service instance implementing <code>serviceClass</code>
	 * or null if no such service is available.
	 * 
	 */
    static public Object getService(BundleContext context, Class serviceClass) {
        Object result = null;
        // If several services match the name, the framework chooses which single reference is
        // returned.
        ServiceReference serviceReference =  context.getServiceReference(serviceClass.getName());
        if (serviceReference != null) {
        	result = context.getService(serviceReference);
        }
        return result;
    }
    
    /**
     * Creates a filter string for a number of required services. 
     * 
     * The filter can in turn be used in calls to <code>BundleContext.addServiceListener</code>
     * and <code>BundleContext.getServiceReferences</code>.
     * 
     * @param servicesRequired An array of service classes specifying the
     * required services.
     * 
     * @return A filter string extracting the required service. The
     * filter is null if the servicesRequired array is null or empty.
     * 
     */
    public static String createFilterForRequiredServices(Class[] servicesRequired) {
    	// Example: {a.A} gives "(objectclass=a.A)", and {a.A, b.B} gives
    	// "(|(objectclass=a.A)(objectclass=b.B))". The OR wrapper is used only for two or more
    	// classes.
    	String result = null;
    	if(servicesRequired != null && servicesRequired.length != 0) {
    		StringBuffer filter = new StringBuffer();
    		if(servicesRequired.length > 1) {
    			filter.append("(|");
    		}
    		for(int i = 0 ; i < servicesRequired.length ; i++) {
        		filter.append("(objectclass=").append(servicesRequired[i].getName()).append(')');

    		}
    		if(servicesRequired.length > 1) {
    			filter.append(')');
    		}
    	    result = filter.toString();
    	}

    	return result;
    }

    /**
     * Checks if all of the required services are registered.
     * 
     * @param bundleContext the BundleContext of the bundle needing the services.
     * @param servicesRequired An array of service classes specifying the
     * required services.
     * 
     * @return true if all of the required services are available, false otherwise.
     * 
     * @throws NullPointerException if servicesRequired is null.
     * 
     */
    public static boolean isAllRequiredServicesRegistered(BundleContext bundleContext, Class[] servicesRequired) {
    	// An empty array means nothing is required, so the result is true.
    	if(servicesRequired == null) {
			throw new NullPointerException("servicesRequired");
		}
    	
		boolean allOK = true;
		for(int i = 0 ; allOK && i < servicesRequired.length ; i++) {
			allOK = bundleContext.getServiceReference(servicesRequired[i].getName()) != null;
		}
		
		return allOK;
    }

    /**
     * Adds a service listener for changes to the status of the required services.
     * 
     * @param bundleContext the BundleContext of the bundle needing the services.
     * @param servicesRequired An array of service classes specifying the
     * required services.
     * @param listener the listener to notify of events for the required services.
     *      
     */
	public static void addServiceListener(final BundleContext bundleContext, final Class[] servicesRequired, final ServiceListener listener) {
		try {
		    String filter = createFilterForRequiredServices(servicesRequired);
			// The listener is added before the current services are queried, so a registration
			// between the two calls is not lost, though it may then be reported twice. With a null
			// or empty array the filter is null, which matches every service.
			bundleContext.addServiceListener(listener, filter);
			
			// Check if there are already one or more of the requested services registered
			ServiceReference servicesReferences[] = bundleContext.getServiceReferences((String) null, filter);
			
			// If so, pass them to the service event listener, to avoid a potential race condition.
			for(int i = 0 ; (servicesReferences != null) && (i < servicesReferences.length) ; i++) {
				listener.serviceChanged(new ServiceEvent(ServiceEvent.REGISTERED, servicesReferences[i]));
			}
		} catch(InvalidSyntaxException ise) {
			// ignore this exception, makes the call no-op
			LOG.logWarning(Log.fCs, null, null, ise);	
		}

	}
	
	/**
	 * Adds a required services listener for changes to the status of the required services. 
	 * 
	 * Misuse could result in memory leaks if the listener is not notified that all required
	 * services became present.
	 * 
	 * @param bundleContext the BundleContext of the bundle needing the services.
	 * @param servicesRequired An array of service classes specifying the
	 * required services.
	 * @param listener the listener to notify when all required services have become present.
	 *      
	 */
	public static void addRequiredServiceListener(BundleContext bundleContext, Class[] servicesRequired, RequiredServicesListener listener) {
		// A null array throws NullPointerException here.
		if(isAllRequiredServicesRegistered(bundleContext, servicesRequired)) {
			// if all required Services are registered, we can just pass the result right away.
			try {
				listener.onRequiredServicesRegistered();
			} catch(Throwable t) {
				// Exceptions from the callback are logged and not passed to the caller.
				LOG.a(Log.fCz, new String[] {"onRequiredServicesRegistered"}, null);
			}
		} else {
			// otherwise do a service listener that will receive the result depending on when all services become present or not
			addServiceListener(bundleContext, servicesRequired, new RequiredListener(bundleContext, servicesRequired, listener));
		}
	}
	
	/*
	 * Implements a service listener that notifies a RequiredServicesListener once
	 * all required services are registered, then removes itself.
	 * 
	 */
	private static class RequiredListener implements ServiceListener {
		private BundleContext bundleContext;
		private Class[] services;
		private RequiredServicesListener listener;
		/**
		 * Once true, this is never reset, even if a required service is later unregistered.
		 */
		private boolean satisfied = false;
		
		public RequiredListener(BundleContext bundleContext, Class[] requiredServices, RequiredServicesListener listener) {
			this.bundleContext = bundleContext;
			this.services = requiredServices;
			this.listener = listener;
		}
		
		public boolean allPresent() {
			return isAllRequiredServicesRegistered(bundleContext, services);
		}
		
		public void serviceChanged(ServiceEvent event) {
            switch(event.getType() ) {
            // Only registrations matter. Unregistration and modification events are ignored.
            case ServiceEvent.REGISTERED: {
            	
                if (! satisfied) {
                	if (allPresent()) {
                		// Set before the callback, so a registration made from inside the callback
                		// on the same thread does not notify a second time.
                		satisfied = true;
                		try {
                			try {
                				listener.onRequiredServicesRegistered();
                			} catch (Throwable t) {
                				LOG.a(Log.fCz, new String[] {"onRequiredServicesRegistered"}, null);
                			}
                			// remove the listener and clean up
                			bundleContext.removeServiceListener(this);
                			// References are cleared after the listener is removed, so the
                			// context, classes and callback can be collected.
                			listener = null;
                			services = null;
                			bundleContext = null;
                		} catch (Throwable t) {
                			LOG.logWarning(Log.fCz, new String[] {"requirementsSatisfied"}, null, t);
                		}
                	}
                }
                break;
            }
            }
		}
			
	}

}
