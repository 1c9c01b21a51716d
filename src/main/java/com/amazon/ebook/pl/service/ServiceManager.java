package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.ServiceEventListener;
import com.amazon.ebook.util.lang.TypedEnum;

import java.util.List;

/**
 * Controls named services and reports their lifecycle status.
 */
public interface ServiceManager
{
    /**
     * Predefined process status values.
     */
    public static class ProcessStatus extends TypedEnum {

        public static final ProcessStatus STARTING = new ProcessStatus("starting"); //$NON-NLS-1$
        
        public static final ProcessStatus STOPPING = new ProcessStatus("stopping"); //$NON-NLS-1$

        public static final ProcessStatus STARTED  = new ProcessStatus("started");  //$NON-NLS-1$
        
        public static final ProcessStatus STOPPED  = new ProcessStatus("stopped");  //$NON-NLS-1$

        /**
         * The array is sized from the registered count so getValues can fill it exactly.
         */
        public static ProcessStatus[] values() {
            return (ProcessStatus[]) getValues(ProcessStatus.class,
                    new ProcessStatus[getValueCount(ProcessStatus.class)]);
        }

        public static ProcessStatus valueOf(String name) {
            return (ProcessStatus) getValue(ProcessStatus.class, name);
        }

        protected ProcessStatus(String name) {
            super(name);
        }

    }
    
    /**
     * Adds a new {@link ServiceListener} instance.
     * 
     * @param listener The listener to add.
     */
    void addServiceListener(final ServiceEventListener listener);

    /**
     * Removes the specified {@link ServiceListener} instance.
     * 
     * @param listener The listener to remove.
     */
    void removeServiceListener(final ServiceEventListener listener);

    /**
     * Returns the service status value.
     * 
     * @param svcName The service name.
     * @return the {@link ProcessStatus} of the service
     */
    ProcessStatus getProcessStatus(final String svcName);

    /**
     * Returns the collection of registered services.
     * 
     * @return collection of registered services.
     */
    List getServices();

    /**
     * Returns true if the specified service is currently running.
     * 
     * @param svcName The service name.
     * @return true if the specified service is currently running.
     */
    boolean isServiceRunning(String svcName);

    /**
     * Starts the specified service.
     * 
     * @param svcName The name of the service to start.
     */
    void startService(final String svcName);
    
    /**
     * Stops the specified service.
     * 
     * @param svcName The name of service to stop.
     */
    void stopService(final String svcName);
    
    /**
     * Restarts the specified service.
     * 
     * @param svcName The service name.
     */
    void restartService(String svcName);

    /**
     * Priority is a plain int; its range is left to the implementation.
     */
    void setServicePriority(String svcName, int priority);

    default void addServiceEventListener(ServiceEventListener listener) { addServiceListener(listener); }
}
