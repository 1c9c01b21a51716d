package com.amazon.ebook.pl.service.event;

/**
 * Listens to connection info events.
 * 
 */
public interface ConnectionListener extends Listener {
  /**
   * Called when connection is created.
   * 
   * @param connection
   *          connection info.
   */
  public void onConnect(ConnectionInfo connection);

  /**
   * Called when connection is closed.
   * 
   * @param connection
   *          connection info.
   */
  public void onDisconnect(ConnectionInfo connection);

  /**
   * Called when connection error occurs.
   * 
   * @param connection
   *          connection info.
   */
  public void onConnectionError(ConnectionInfo connection);

  /**
   * Called when the active connection moves to another interface.
   */
  public default void onConnectionChanged(ConnectionInfo connection) {}

  /**
   * Called when the properties of an interface change.
   */
  public default void onInterfacePropertiesChanged(ConnectionInfo connection) {}

}
