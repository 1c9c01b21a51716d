package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.AudioExtension;
import com.amazon.ebook.pl.service.AudioExtensionManagerService;
import com.amazon.ebook.pl.service.AudioExtensionRequest;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.PropertyService;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.util.log.LogKey;
import com.amazon.ebook.util.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Audio Extension Manager that spawns/keeps track of AudioExtension handlers
 */
public class AudioExtensionManager implements AudioExtensionManagerService {
  private static final LogKey  unhandledLogger             = new LogKey("UnhandledException", null);
  private static final LogKey  suspendLogger               = new LogKey("SuspendException", null);
  private static final LogKey  resumeLogger                = new LogKey("ResumeException", null);
  
  // Constants
  private static final int ZERO_VALUE = 0; 
  private static final int ONE_VALUE = 1; 
  /**
   * Same value as Integer.MIN_VALUE.
   */
  private static final int MIN_INT_VALUE = 0x80000000;
  private static final int ONE_FLAG = 1; 
  
  // Manager property names
  private static final String INITIALIZE_PROPERTY = "ManagerInitialize";
  private static final String SHUTDOWN_PROPERTY = "ManagerShutdown";
  private static final String CLEANUP_PROPERTY = "ManagerCleanup";
  private static final String SUSPEND_PROPERTY = "ManagerSuspend";
  private static final String RESUME_PROPERTY = "ManagerResume";
  
  /**
   * The map containing the currently instantiated handlers.
   */
  private final Map handlers = new HashMap();

  /**
   * The property service variable.
   */
  private final PropertyService propertyService;

  /**
   * The listener to power state events.
   */
  private final PowerStateListener powerStateListener;


  /** Our event registry */
  private final PowerManagement eventRegistry;

  /**
   * The logger object used for logging. 
   */
  private static final Logger 
      logger = Logger.getInstance("AudioExtensionManagerService");

  /**
   * The constructor.
   * 
   * @param propertyService
   */
  public AudioExtensionManager(PropertyService propertyService, PowerManagement eventRegistry) {
    // Store the property service
    this.propertyService = propertyService;
    this.eventRegistry = eventRegistry;
    
    // Initialize the power state listener
    powerStateListener = new PowerStateListener() {
      // Event code 4 returns the suspend property's value as the listener result. Event code 7 and
      // other codes fall through to 0, as does a failed suspend.
      public int onPowerStateChange(PowerEvent event) {
        switch(event.getEvent()) {
          case 4:
            try {
              // Suspend the audio server
              return propertyService.getIntProperty(SUSPEND_PROPERTY);
            } catch (ServiceException exc) {
              logger.logError(
                  suspendLogger, null, 
                  "Exception while trying to suspend the audio server.");
            }
            break;
            
          case 7:
            try {
              // Resume the audio server
              int rc = propertyService.getIntProperty(RESUME_PROPERTY);
              // The server reports success as 1; any other value is logged as an error.
              if (rc != ONE_VALUE)
                logger.logError(
                    resumeLogger, null, 
                    "Exception while trying to resume the audio server.");
            } catch (ServiceException exc) {
              logger.logError(
                  resumeLogger, null, 
                  "Exception while trying to resume the audio server.");
            }
            break;
        }
        
        return 0;
      }
    };
  }
  
  /**
   * Returns a Audio Extension for the specified url.
   *  {@inheritDoc}
   */
  public AudioExtension getOrCreateHandler(AudioExtensionRequest request)
  throws ServiceException, 
  AudioExtensionServiceException {
    // Get the audio extension id
    String id = request.getURL().getPath();
    
    // Lookup and insert share one lock, so concurrent requests for the same URL path get a single
    // handler. The path is the only key; different hosts or queries with an equal path share the
    // handler.
    synchronized (handlers) {
      // Check if the handler already exists for the specified ID
      AudioExtension handler = 
        (AudioExtension)handlers.get(id);
      
      // Is the handler already present
      if (handler != null) {
        return handler;
      }
      
      // If not create a new handler
      handler = new AudioExtensionHandler(request, propertyService);
      
      // Add it to the map
      handlers.put(id, handler);   

      // Return the newly created handler
      return handler;
    }
  }

  /**
   * Initialize the manager.
   *  {@inheritDoc}
   */
  public void initialize()
  throws ServiceException {
    // Register for power state events so we know when to suspend/resume the audio server
    eventRegistry.addPowerStateListener(powerStateListener);  
    
    // Initialize the audio server
    int rc = propertyService.getIntProperty(INITIALIZE_PROPERTY);
    // Listener registration happens before the check, so it stays registered when this method
    // throws.
    if (rc != ONE_VALUE)
      throw new ServiceException("Cannot initialize the audio extension manager");
  }

  /**
   * Release the manager.
   *  {@inheritDoc}
   */
  public void release()
  throws ServiceException {
	    // Unregister for power state events since we're being released
	    eventRegistry.removePowerStateListener(powerStateListener);	  
	    
	    // Prepare the audio server for shut down
	    int rc = propertyService.getIntProperty(SHUTDOWN_PROPERTY);
	    if (rc != ONE_VALUE)
	      throw new ServiceException("Cannot release the audio extension manager");
  }

  /**
   * Cleanup the manager
   *  {@inheritDoc}
   */
  public void cleanup()
  throws ServiceException {
	// Unregister for power state events since we're being released
	eventRegistry.removePowerStateListener(powerStateListener);  
    
    // Release all handlers
    int exceptionCount = 0;
    // Iterates without the handlers lock, so it relies on no concurrent dispatch changing the map.
    // Every handler is asked to release before failures are counted.
    Iterator itr = handlers.values().iterator();
    while (itr.hasNext())
      try {
        ((AudioExtension)itr.next()).release();
      } catch (AudioExtensionServiceException exc) {
        exceptionCount++;
      }
    
    // Bail if any error occurred during release
    if (exceptionCount > 0)
      throw new ServiceException("Cannot cleanup the audio extension manager");

    // Now tell the server to cleanup
    int rc = propertyService.getIntProperty(CLEANUP_PROPERTY);
    
    // Clear our records
    handlers.clear();
    
    // If the cleanup failed, bail
    if (rc != ONE_VALUE)
      throw new ServiceException("Cannot cleanup the audio extension manager");
  }

  /**
   * Called by the dispatch thread to deliver a message.  Sends the event to the appropriate 
   * audio handler.  Returns whether the event was handled or not. If no handler exists for the
   * requested event, it will return false.
   * 
   * @param event the event to dispatch
   * @param arguments a list of arguments
   * @return whether the event was handled
   */
  boolean dispatchMessage(
    String source, 
    String event,
    List arguments) {
      
      boolean rc = false;
      
      // Any throwable, including a missing or non-String first argument, is logged and reported as
      // unhandled (false).
      try {
        // Get the first argument (it should be the handler ID)
        String handlerId = (String)arguments.get(0);
        
        // Find the handler and dispatch the request
        AudioExtensionHandler handler = findHandler(handlerId);
        
        if (handler != null) {
          if ("PlayerError".equals(event)) {

            // MIN_VALUE marks an error that arrived without a code argument.
            int errorCode = Integer.MIN_VALUE;

            if (arguments.size() > 1) {
              // Get the error code
              Number errorNumber = (Number)arguments.get(1);
              errorCode = errorNumber.intValue();
            }

            // Forward the call to the proper handler
            rc = handler.handleError(event, errorCode);

          } else if ("PlayerReleased".equals(event)) {
            // Device has been released, remove the handler from our map
            removeHandler(handlerId);
            
            // Event was handled, return true
            rc = true;
          }
          else {
            rc = handler.handleEvent(event);
          }
        }
      } catch (Throwable t) {
        // We shouldn't have any unhandled exceptions
        logger.logError(
            unhandledLogger, null, 
            "Exception occured while dispatching message to handler");
      }

      // Return the status of the dispatch
      return rc;
 }
  
  /**
   * Finds the AudioExtensionHandler matching the specified id.
   *
   * @param id the id of the handler to find
   */ 
  private AudioExtensionHandler findHandler(String id) {
    synchronized (handlers) {
      return (AudioExtensionHandler)handlers.get(id);
    }
  }
  
  /**
   * Removes the AudioExtensionHandler matching the specified id.
   * 
   * @param id
   */
  private void removeHandler(String id) {
    synchronized (handlers) {
      handlers.remove(id);
    }
  }
  
  /**
   * Get the property service.
   * 
   * @return the property service
   */
  static PropertyService getPropertyService(AudioExtensionManager ext) {
    return ext.propertyService;
  }
}
