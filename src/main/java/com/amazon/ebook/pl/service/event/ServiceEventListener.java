package com.amazon.ebook.pl.service.event;

/**
 * Listeners to framework services receive service events and errors with this
 * callback interface.
 * 
 */
public interface ServiceEventListener {
  /**
   * Callback used to receive service events as they are received from source
   * services.
   * 
   * @param event The event that we receive from the service.
   */
  default void onServiceEvent(ServiceEvent event) { onEvent(event); }

  /** A service event arrived (the bus's name for onServiceEvent). */
  default void onEvent(ServiceEvent event) { }

  default void onEventQueued(ServiceEvent event) { }

  default void onEventCompleted(ServiceEvent event) { }

  default void onEventCancelled(ServiceEvent event) { }

  /**
   * Callback used to receive service errors as they are received from source
   * services.
   * 
   * @param error The error that we received from the service.
   */
  default void onServiceError(AudioExtensionServiceException error) { }
}
