package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.pl.service.ConnectionService;

/**
 * Class carries connection info.
 * 
 */
public class ConnectionInfo {
  public static final int CONN_NONE = 0;

  public static final int CONN_WIFI = 1;

  public static final int CONN_MOBILE = 2;

  public static final int CONN_UNKNOWN = -1;

  /**
   * The TYPE_ values start at 101, so they never overlap the CONN_ values from -1 to 2.
   */
  public static final int TYPE_101 = 101;

  public static final int TYPE_102 = 102;

  public static final int TYPE_103 = 103;
  
  public static final int TYPE_104 = 104; 
  
  public static final int TYPE_105 = 105;
  
  public static final int TYPE_106 = 106;
  
  public static final int TYPE_107 = 107;
  
  public static final int TYPE_108 = 108;
  
  public static final int TYPE_109 = 109;
  
  public static final int TYPE_110 = 110;
  
  public static final int TYPE_111 = 111;
  
  public static final int TYPE_112 = 112;

  public static final int TYPE_113 = 113;
  
  private ConnectionService.ConnInterfaceType interfaceType;

  private String name;

  /**
   * -1 means priority was not set, and only the four-argument constructor changes it.
   */
  private int priority = -1;

  /**
   * 0 means id was not set, and only the constructors that take a name and an id change it.
   */
  private int id = 0;

  /**
   * Creates ConnectionInfo with given connection type.
   * 
   * @param interfaceType
   *          connection type.
   */
  public ConnectionInfo(ConnectionService.ConnInterfaceType interfaceType) {
    // With this constructor, name stays null, id stays 0 and priority stays -1.
    this.interfaceType = interfaceType;
  }

  /**
   * Creates ConnectionInfo with given connection type and network id.
   * 
   * @param interfaceType
   *          connection type.
   * @param name
   *          name of the network.
   * @param id
   *          identifier of the network.
   */
  public ConnectionInfo(ConnectionService.ConnInterfaceType interfaceType, String name, int id) {
    this.interfaceType = interfaceType;
    this.name = name;
    this.id = id;
  }

  /**
   * Creates ConnectionInfo with given connection type and network id.
   * 
   * @param interfaceType
   *          connection type.
   * @param name
   *          name of the network.
   * @param id
   *          identifier of the network.
   * @param priority
   *          priority of the network type.
   */
  public ConnectionInfo(ConnectionService.ConnInterfaceType interfaceType, String name, int id, int priority) {
    // Delegating sets name and id exactly as the three-argument constructor does. Only then is the
    // -1 priority default replaced.
    this(interfaceType, name, id);
    this.priority = priority;
  }

  /**
   * Gets connection type.
   * 
   * @return connection type.
   */
  public ConnectionService.ConnInterfaceType getInterfaceType() {
    return interfaceType;
  }

  /**
   * Gets network name.
   * 
   * @return name of the network.
   */
  public String getName() {
    return name;
  }

  /**
   * Gets identifier of the network.
   * 
   * @return id of the network, 0 if not set.
   */
  public int getId() {
    return id;
  }

  /**
   * Gets priority of the network type.
   * 
   * @return priority or -1 if not set.
   */
  public int getPriority() {
    return priority;
  }


  public ConnectionService.ConnInterfaceType getNetworkType() {
    return getInterfaceType();
  }

  public String getSsid() {
    return getName();
  }

  /** 1 (local only) on a first attempt that met a captive portal. */
  public int getAttempt() {
    return getId();
  }

  public int getErrorCode() {
    return getPriority();
  }

  /** @return the connection's status (1: ready to use), as the priority field carries it */
  public int getStatus() {
    return getPriority();
  }
}
