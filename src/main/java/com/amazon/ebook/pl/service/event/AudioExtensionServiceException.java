package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.pl.service.ServiceSource;

/**
 * Exception class for the audio service
 * 
 */
public class AudioExtensionServiceException extends Exception {
  /**
   * Codes 0 to 31 are contiguous and each is a distinct value, so getErrorId can be compared
   * directly against these constants.
   */
  public static final int AUDIO_SERVICE_PLAYER_NOT_FOUND        = 0;
  public static final int AUDIO_SERVICE_EOS_CHANGE_TO_READY_ERROR        = 1;
  public static final int AUDIO_SERVICE_EOS_SEEK_TO_BEGINNING_ERROR        = 2;
  public static final int AUDIO_SERVICE_EOS_CHANGE_TO_PREFETCH_ERROR        = 3;
  public static final int AUDIO_SERVICE_EOS_WAITING_FOR_PREFETCH_ERROR        = 4;
  public static final int AUDIO_SERVICE_EOS_CHANGE_TO_PLAY_ERROR        = 5;
  public static final int AUDIO_SERVICE_GST_GENERAL_ERROR        = 6;
  public static final int AUDIO_SERVICE_GST_STATE_CHANGE_ERROR        = 7;
  public static final int AUDIO_SERVICE_GST_PROCESSING_ERROR        = 8;
  public static final int AUDIO_SERVICE_GST_EVENT_ERROR        = 9;
  public static final int AUDIO_SERVICE_GST_SEEK_ERROR        = 10;
  public static final int AUDIO_SERVICE_GST_UNSUPPORTED_INPUT_ERROR        = 11;
  public static final int AUDIO_SERVICE_GST_SHUTDOWN_ERROR        = 12;
  public static final int AUDIO_SERVICE_INIT_ALREADY_INITIALIZED        = 13;
  public static final int AUDIO_SERVICE_INIT_ALLOCATE_PLAYER        = 14;
  public static final int AUDIO_SERVICE_SHUTDOWN_STOP_ERROR        = 15;
  public static final int AUDIO_SERVICE_CREATE_MAX_NUMBER_OF_PLAYERS_REACHED        = 16;
  public static final int AUDIO_SERVICE_CREATE_OUT_OF_MEMORY        = 17;
  public static final int AUDIO_SERVICE_CREATE_BAD_DATA_TYPE        = 18;
  public static final int AUDIO_SERVICE_CREATE_PROPERTY_REGISTER_ERROR        = 19;
  public static final int AUDIO_SERVICE_CREATE_PIPELINE_ERROR        = 20;
  public static final int AUDIO_SERVICE_CREATE_CHANGE_TO_READY_ERROR        = 21;
  public static final int AUDIO_SERVICE_PREFETCH_CHANGE_TO_PREFETCH_ERROR        = 22;
  public static final int AUDIO_SERVICE_START_WAITING_FOR_PREFETCH_ERROR        = 23;
  public static final int AUDIO_SERVICE_START_CHANGE_TO_PLAY_ERROR        = 24;
  public static final int AUDIO_SERVICE_STOP_CHANGE_TO_READY_ERROR        = 25;
  public static final int AUDIO_SERVICE_STOP_SEEK_TO_BEGINNING_ERROR        = 26;
  public static final int AUDIO_SERVICE_STOP_WAITING_FOR_STOP_ERROR        = 27;
  public static final int AUDIO_SERVICE_PAUSE_CHANGE_TO_PAUSED_ERROR        = 28;
  public static final int AUDIO_SERVICE_RELEASE_CHANGE_TO_STOP_ERROR        = 29;
  public static final int AUDIO_SERVICE_SEEK_ERROR        = 30;
  public static final int AUDIO_SERVICE_LOOP_BAD_LOOP_COUNT        = 31;
    
  /**
   * Error codes for audio service related errors
   */
  public static final int AUDIO_SERVICE_GET_DURATION_ERROR = -1;
  /**
   * The negative codes and the 1000 range lie outside 0 to 31, so none of them collides with the
   * numbered codes above.
   */
  public static final int AUDIO_SERVICE_GET_CURRENT_POSITION_ERROR = -2;
  public static final int AUDIO_SERVICE_PLAYER_NULL = -3;
  public static final int AUDIO_SERVICE_SERVER_NOT_INITIALIZED = -4;
  public static final int AUDIO_SERVICE_ERROR_UNKNOWN = -5;
  public static final int AUDIO_SERVICE_CANNOT_CREATE_PIPE = 1000;
  public static final int AUDIO_SERVICE_ERROR_STREAMING_TO_PIPE = 1001;
  public static final int AUDIO_SERVICE_UNSUPPORTED_OPERATION_FOR_STREAMING_SOURCE = 1002;
  
  
  /**
   * The service that generated the error.
   */
  private ServiceSource m_source;

  /**
   * The Id of the error.
   */
  private int m_errorId;

  /**
   * The message describing the error.
   */
  private final String m_errorMessage;

  /**
   * Constructor
   *
   * @param source The source service.
   * @param errorId The ID of the error.
   */
  public AudioExtensionServiceException(ServiceSource source, int errorId) {
    // The message stays null here, so getMessage returns null rather than any default text.
    this(source, errorId, null);
  }

  /**
   * Constructor
   *
   * @param source The source service.
   * @param errorId The ID of the error.
   * @param errorMessage The message for the error.
   */
  public AudioExtensionServiceException(ServiceSource source, int errorId, String
          errorMessage) {
    m_source = source;
    m_errorId = errorId;
    // The message is kept in this field instead of being passed to Exception, so Throwable's own
    // detail message stays null. getMessage is overridden to return this field.
    m_errorMessage = errorMessage;
  }

  /**
   * Method that returns the source service.
   *
   * @return Returns the source service.
   */
  public ServiceSource getSource() {
    return m_source;
  }

  /**
   * Method that returns the ID of the error.
   *
   * @return Returns the error ID.
   */
  public int getErrorId() {
    return m_errorId;
  }

  /**
   * Gets the Error Message that provides more info on the error.
   *
   * @return The Error Message
   */
  public String getMessage() {
    return m_errorMessage;
  }

  /** The error id. */
  public int getAudioErrorCode() {
    return getErrorId();
  }

  /**
   * Compares this object to the specified object. The result is true if and only if the argument is not null and 
   * is an AudioExtensionServiceException object that contains the same value for class, getSource, getErrorId()
   * and getMessage()
   */
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    // An exact class match rather than instanceof means a subclass instance is never equal to this
    // class. This keeps equals symmetric.
    if (obj.getClass() != AudioExtensionServiceException.class) {
      return false;
    }

    if (obj == this) {
      return true;
    }
    final AudioExtensionServiceException rhs = (AudioExtensionServiceException)obj;
    if (getSource() == null && rhs.getSource() != null) {
      return false;
    }

    // A null source matches only a null source. Error ids are compared by value.
    if ((getSource() == null ? rhs.getSource() == null : getSource().equals(rhs.getSource()))
            && getErrorId() == rhs.getErrorId()) {
      // Two null messages count as equal. A null and a non-null message are unequal in either
      // order.
      if (getMessage() != null) {
        return getMessage().equals(rhs.getMessage());
      }
      return rhs.getMessage() == null;
    }
    return false;
  }

  /**
   * Generates a hashcode for the error.
   *
   * @return Returns the hash code.
   */
  public int hashCode() {
    // The hash uses the same three fields as equals, so equal exceptions hash alike, and null
    // fields add 0. For example, a null source, id 5 and a null message give ((31 + 0) * 31 + 5) *
    // 31 + 0 = 29946.
    int result = 1;
    result = 31 * result + (getSource() == null ? 0 : getSource().hashCode());
    result = 31 * result + getErrorId();
    result = 31 * result + (getMessage() == null ? 0 : getMessage()
            .hashCode());
    return result;
  }
}
