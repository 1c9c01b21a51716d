package com.amazon.ebook.pl.service.event;

/**
 * Class that carries playback state info.
 * 
 */
public class PlaybackState {
  public static final int STATE_PLAYING = 1;

  public static final int STATE_PAUSED = 2;

  public static final int STATE_STOPPED = 3;

  private int state;

  private int flags;

  private int code;
  
  /**
   * getName returns null until setName is called.
   */
  private String name = null;

  /**
   * Constructor
   * 
   * @param state
   * @param flags
   * @param code
   */
  public PlaybackState(int state, int flags, int code) {
    // Values are stored unchecked. Only state can change later, through setState; flags and code
    // are fixed once the object is built.
    this.state = state;
    this.flags = flags;
    this.code = code;
  }

  /**
   * Gets the flags
   * 
   * @return The flags.
   */
  public int getFlags() {
    return flags;
  }

  /**
   * Gets the code.
   * 
   * @return the code.
   */
  public int getCode() {
    return code;
  }

  /**
   * Gets the state.
   * 
   * @return the state.
   */
  public int getState() {
    return state;
  }
  
  /**
   * Set the state.
   */
  public void setState(int state) {
    this.state = state;
  }
  
  
  /**
   * Gets the name.
   * 
   * @return the name. Can be null
   */
  public String getName() {
    return this.name;
  }
  
  /**
   * Sets the name.
   * @param name the name to be set in the state change
   */
  public void setName(String name) {
    this.name =  name;
  }
}
