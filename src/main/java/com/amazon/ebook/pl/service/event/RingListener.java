package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.util.lang.NamedEnum;

/**
 * Listens ring events.
 * 
 */
public interface RingListener extends Listener {
  /**
   * Interface for CODE_NONE.
   */
  public static final int CODE_NONE = -1;

  /**
   * Interface for CODE_SMS.
   */
  public static final int CODE_SMS = 0;

  /**
   * Interface for CODE_TCP.
   */
  public static final int CODE_TCP = 1;

  /**
   * Interface for CODE_RETRY.
   */
  public static final int CODE_RETRY = 2;

  /**
   * Interface for CODE_SPH.
   */
  public static final int CODE_SPH = 3;

  /**
   * Interface for CODE_UDP.
   */
  public static final int CODE_UDP = 4;

  /**
   * Interface for CODE_UNKNOWN.
   */
  public static final int CODE_UNKNOWN = 5;

  /**
   * Called when a new WAN ring source is received.
   * 
   * @param ringSource
   *          WAN ring source
   */
  public void onRingSource(WANRingSource ringSource);
  
  /**
   * Class to define ring source codes.
   */
  class WANRingSource extends NamedEnum {

    /**
     * code is set once in the constructor and has no setter.
     */
    private int code;
    
    /**
     * Defines ring source none.
     */
    public static final WANRingSource NONE = new WANRingSource("NONE", CODE_NONE);

    /**
     * Defines ring source SMS.
     */
    public static final WANRingSource SMS = new WANRingSource("SMS", CODE_SMS);

    /**
     * Defines ring source TCP.
     */
    public static final WANRingSource TCP = new WANRingSource("TCP", CODE_TCP);

    /**
     * Defines ring source RETRY.
     */
    public static final WANRingSource RETRY = new WANRingSource("RETRY", CODE_RETRY);

    /**
     * Defines ring source SPH.
     */
    public static final WANRingSource SPH = new WANRingSource("SPH", CODE_SPH);

    /**
     * Defines ring source UDP.
     */
    public static final WANRingSource UDP = new WANRingSource("UDP", CODE_UDP);

    /**
     * Defines ring source UNKNOWN.
     */
    public static final WANRingSource UNKNOWN_SOURCE = new WANRingSource("UNKNOWN", CODE_UNKNOWN);

    /**
     * Because the constructor is private, the seven constants above are the only instances, and
     * each pairs a name with one code.
     */
    private WANRingSource(final String enm, final int codeEnum) {
      super(enm);
      code = codeEnum;
    }

    public int getCode() {
      return code;
    }

    /**
     * Codes from -1 to 4 map to their own constant. Any other code maps to UNKNOWN_SOURCE:
     * CODE_UNKNOWN (5) does, and so does 42.
     */
    public static WANRingSource fromCode(final int codeEnum) {
      switch (codeEnum) {
        case CODE_NONE:
          return NONE;
        case CODE_SMS:
          return SMS;
        case CODE_TCP:
          return TCP;
        case CODE_RETRY:
          return RETRY;
        case CODE_SPH:
          return SPH;
        case CODE_UDP:
          return UDP;
        default:
          return UNKNOWN_SOURCE;
      }
    }
  }
}
