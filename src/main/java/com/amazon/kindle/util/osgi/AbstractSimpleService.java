package com.amazon.kindle.util.osgi;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.Hashtable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * A base class for simple services.
 * A new class should be derived from AbstractSimpleService in order to enable
 * service creation and registration. 
 * 
 * If the new service has dependencies on other services, the getDependencies method 
 * of the derived class should return an array of the required service classes.
 * 
 * Implements the service's BundleActivator method <code>start</code>, which
 * streamlines and controls the creation of the service.
 *
 */
public abstract class AbstractSimpleService implements ServiceAccessor, SimpleService {
	
	private static final Log LOG = Log.ue("AbstractSimpleService");
	
	private static final LogMessage REGISTERED_SERVICE_MESSAGE = new LogMessage("RegisteredService", new String[]{"service"});
	
	/**
	 * Set in start. getService and registerAs depend on it, so they may run only after start.
	 */
	private BundleContext bundleContext;
	
	protected ServiceRegistration mRegistration;
	
	/**
	 * Subclasses should define any services that are required by the 
	 * bundle as a private static array. E.g:
	 * 
	 * private static final Class[] DEPENDENCIES = new Class[]{Service1.class, Service2.class};
	 * 
	 * This method should return that array.
	 * 
	 * @return An array of dependencies, or null if the service does not
	 * have any dependencies.
	 * 
	 */
	protected Class[] getDependencies() {
		return null;
	}
	
	/**
	 * Registers this service instance under a class name.
	 * 
	 * @param serviceClass The service class to register the service under.
	 * 
	 * @throws IllegalStateException if a service is already registered under that class name.
	 * 
	 */
	protected void registerAs(Class serviceClass) {
		// Any service already registered under this class name, from any bundle, makes this throw
		// before anything is registered.
		ServiceReference serviceReference = getBundleContext().getServiceReference(serviceClass.getName());
		if(serviceReference != null) {
			throw new IllegalStateException("Duplicate registration");			
		}

		// Registered with no service properties. stop relies on this field having been set here.
		mRegistration = getBundleContext().registerService(serviceClass.getName(), this, new Hashtable());
		LOG.logDebug(REGISTERED_SERVICE_MESSAGE, new String[] {serviceClass.getName()}, null);
	}
	
	/**
	 * Implements an access interface for retrieving required services
	 * for service initializing.
	 * 
	 * @param serviceClass The service class to look up.
	 * 
	 * @return the service, or null if not found
	 * 
	 */	
	public Object getService(Class serviceClass) {		
		return ServiceUtilities.getService(getBundleContext(), serviceClass);
	}
	
	/**
	 * Returns the bundle context
	 */
	
	public BundleContext getBundleContext() {
		return this.bundleContext;
	}

	/**
	 * Waits for the dependencies to be registered, then calls the {@link #dependenciesSatisfied}
	 * method.
	 * 
	 * Services should be implemented in terms of the <code>dependenciesSatisfied</code>
	 * method, and should use ServiceAccessor to locate services.
	 * 
	 */
	public void start(BundleContext context) throws Exception {
		
		this.bundleContext = context;
		
		Class[] dependencies = getDependencies();
		
		// With no dependencies, dependenciesSatisfied runs inside start and its exceptions
		// propagate out of start. With dependencies, it may run later from whatever thread
		// delivers the service event, and its exceptions are only logged.
		if(dependencies != null && dependencies.length != 0) {
			ServiceUtilities.addRequiredServiceListener(this.bundleContext, dependencies,
					new RequiredServicesListener() {
				public void onRequiredServicesRegistered() {
					try {
						dependenciesSatisfied();
					} catch (Throwable t) {
						LOG.a(Log.fCz, new String[] {"dependenciesSatisfied"}, "Cannot register service", t);
					}
				}
			});
		} else {
			dependenciesSatisfied();
		}
	}
	
	public void stop(BundleContext context) throws Exception {
		// Precondition: registerAs has already run for this instance.
		mRegistration.unregister();
	}
	
	/**
	 * Called when all dependencies are present. Implementation should
	 * create the service and register it using the <code>registerAs</code>
	 * method.
	 * 
	 */
	protected abstract void dependenciesSatisfied();

}
