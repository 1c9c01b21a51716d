package com.amazon.ebook.pl.service;

/** 
 * Defines an interface to device info. Clients get at information
 * like software version, device type etc through this.
 */
public interface Lab126Utils {
  
  /**
   * The software version comes back as a long number, not a String.
   */
  public long getSoftwareVersion();
  
  public String getDeviceType();
  
  public int setDeviceType(String deviceType);
  
  public String getSoftwarePackageName();
}
