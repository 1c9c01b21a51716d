package com.amazon.ebook.pl.service.event;

/**
 * Class that represents for audio events.
 * 
 */
public class AudioEvent {
  // audio events
  public static final int AUDIO_0 = 0;

  public static final int AUDIO_1 = 1;

  public static final int AUDIO_2 = 2;

  public static final int AUDIO_3 = 3;

  public static final int AUDIO_4 = 4;

  public static final int AUDIO_5 = 5;

  public static final int AUDIO_6 = 6;

  public static final int AUDIO_7 = 7;

  public static final int AUDIO_8 = 8;

  private int event;

  private int parameter;

  /**
   * Creates AudioEvent with audio event info.
   * 
   * @param event
   *          audio change event.
   */
  public AudioEvent(int event) {
    // parameter is left at 0 here, so getParameter returns 0 for events built this way.
    this.event = event;
  }

  /**
   * Creates AudioEvent with audio event info.
   * 
   * @param event
   *          audio change event.
   * @param parameter
   *          additional parameter.
   */
  public AudioEvent(int event, int parameter) {
    this.event = event;
    this.parameter = parameter;
  }

  /**
   * Gets audio change event.
   * 
   * @return current audio change event.
   */
  public int getEvent() {
    return event;
  }

  /**
   * Get additional parameter.
   * 
   * @return additional parameter.
   */
  public int getParameter() {
    return parameter;
  }

  public int getValue() {
    return getParameter();
  }
}
