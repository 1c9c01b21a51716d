package com.amazon.ebook.framework.impl.util;

import com.amazon.ebook.framework.service.comm.wan.WanServiceState;

/**
 * Class which implements a WanServiceState from either separate values
 * or a packed integer.
 */
public class WanServiceInfo
  implements WanServiceState
{
  // Shift values for each wan state value
  private static final int SERVICE_SHIFT = 4;
  /**
   * Packed layout: bits 0-3 strength, 4-7 data service, 8-11 network type; higher bits are
   * ignored. Example: 0x215 gives strength 5, data service 1, network type 2. A packed value of -1
   * leaves all three at 0.
   */
  private static final int NETWORK_SHIFT = 8;
  
  // Mask used to extract the wan state value
  private static final int FIELD_MASK    = 0x0F;
  
  // Network strength
  private int strength = 0;
  
  // Network type
  private int networkType = 0;
  
  // Data service
  private int dataService = 0;
  
  /**
   * Constructor 
   * @param signalBars
   * @param dataService
   * @param networkType
   */
  public WanServiceInfo(int signalBars, int dataService, int networkType)
  {
    // These values are stored unmasked, so unlike packed input they may fall outside 0-15.
    strength = signalBars;
    this.dataService = dataService;
    this.networkType = networkType;
  }
  
  /**
   * Constructor, updating values from a packed integer
   * @param masterStateFileData
   */
  public WanServiceInfo(int masterStateFileData)
  {
    // If the packed integer is -1, then leave all the values
    // as default values, otherwise extract the components.
    if (masterStateFileData != -1) {
      // Signal bars are in the lowest four bits
      strength = masterStateFileData & FIELD_MASK;
      
      // The dataService is in the next four bits
      dataService = (masterStateFileData >> SERVICE_SHIFT) & FIELD_MASK;
      
      // Network type is in the four bits after that
      networkType = (masterStateFileData >> NETWORK_SHIFT) & FIELD_MASK;
    }
  }
  
  /**
   * Returns the network type
   * @return the network type
   */
  public int getNetworkType()
  {
    return networkType;
  }
  
  /**
   * Returns the data service
   * @return the data service
   */
  public int getDataService()
  {
    return dataService;
  }
  
  /**
   * Returns the network strength/number of signal bars
   * @return the signal strength
   */
  public int getStrength()
  {
    return strength;
  }
  
  /**
   * Network types and data services without a case add no text, so the output may show only the
   * strength.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("WanServiceInfo: ");
    
    // Append the network type
    switch( networkType )
    {
      case 0: // home network
        buf.append( "Home Network, " );
        break;
      case 1: // preferred network
        buf.append( "Preferred Network, " );
        break;
      case 2: // other network
        buf.append( "Other Network, " );
        break;
      default:
    }

    // Append the data service
    switch( dataService )
    {
      case 0: // no data service
        buf.append( "No data service, " );
        break;
      case 2: // fallback service
        buf.append( "Fallback Service, " );
        break;
      case 1: // EVDO service
        buf.append( "EVDO Service, " );
      default:
        
    }
    
    // Append the signal strength
    buf.append( "Strength: ").append( strength );
    return buf.toString();
  }
}
