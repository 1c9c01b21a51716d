package com.amazon.ebook.booklet.reader.plugin.translator;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes translation usage to the reading streams service. Every method looks up the service on
 * each call, logs and returns when it is absent, and does the actual write on the service thread.
 */
public class TranslatorReadingStreamsPublisher {
  private final ReaderSDK readerSdk;
  
  /**
   * Public so other classes can address the same scope; the About scope is nested under it.
   */
  public static final String translationScope = ScopeBuilder.buildScope(new String[] {"Book", "Translation" });
  private static final String translateName = "Translate";
  private static final String translationAboutScope = ScopeBuilder.buildScope(new String[] { translationScope, "About" });

  private static final String fromLanguageKey = "FromLanguage";
  private static final String toLanguageKey = "ToLanguage";

  public static final String languageKey = "language";
  static final String errorMsgKey = "errorMsg";
  
  /**
   * Event name used by publishUnknownLanguage whatever errorValue is, including null.
   */
  static final String unknownLanguageEvent = "BookTranslationUnknownLanguage";
 
  private static final Log LOG = Log.getLogger("TranslatorReadingStreamsPublisher");

  /**
   * An object which is capable of publishing events to the reading streams
   * service concerning translations.
   * 
   * @param sdk the reader SDK to publish through
   */
  public TranslatorReadingStreamsPublisher(ReaderSDK sdk) {
    readerSdk = sdk;
  }

  /**
   * Store the language currently being translated to as a continuous piece of
   * data in the reading streams service.
   * 
   * @param language the name of the target language
   * @param isInitialStart true if this is the initial population of the value
   */
  public void publishToLanguage(final String language, final boolean isInitialStart) {
    // Parameters are final so the Runnable can capture them for the later run on the service
    // thread.
    final ReadingStreamsService readingStreams = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreams == null) {
      LOG.error("Could not get Reading Streams Service to publish data.");
      return;
    }

    readingStreams.runOnServiceThread(new Runnable() {
      public void run() {
        // isInitialStart is passed through here, while publishFromLanguage always passes false.
        readingStreams.setContinuousData(translationScope, toLanguageKey, language, isInitialStart);
      }
    });

  }
  
  /**
   * Store a continuous piece of data in the reading streams service.
   * 
   * @param language The name of the language currently being translated from.
   */
  public void publishFromLanguage(final String language) {
    final ReadingStreamsService readingStreams = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreams == null) {
      LOG.error("Could not get Reading Streams Service to publish data.");
      return;
    }

    readingStreams.runOnServiceThread(new Runnable() {
      public void run() {
        readingStreams.setContinuousData(translationScope, fromLanguageKey, language, false);
      }
    });
    
  }
  
  /**
   * Publishes a static piece of data attached to a specific range of text in the book. If 
   * startPosition or endPosition is null, will not be added to reading streams.
   * 
   * @param startPosition The position in the book where the translated text starts.
   * @param endPosition The position in the book where the translated text ends.
   */
  public void publishTranslation(final Position startPosition, final Position endPosition) {
    final ReadingStreamsService readingStreams = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreams == null) {
      LOG.error("Could not get Reading Streams Service to publish data.");
      return;
    }

    // Both positions are required; if either is null, a warning is logged and nothing is
    // published.
    if (startPosition != null && endPosition != null) {
      readingStreams.runOnServiceThread(new Runnable() {
        public void run() {
          // Positions are serialized when the Runnable runs on the service thread, not when this
          // method is called.
          readingStreams.publishRangeData(translationScope, translateName, startPosition.toSerializedString(),
              endPosition.toSerializedString());
          }
      });
    } else {
      LOG.warning("No start or end position, could not publish to reading streams.");
    }
  }
  
  /**
   * Store the start of a piece of continuous data that is related to the translation feature.
   */
  public void publishAboutStart() {
    final ReadingStreamsService readingStreams = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreams == null) {
      LOG.error("Could not get Reading Streams Service to publish data.");
      return;
    }
    
    readingStreams.runOnServiceThread(new Runnable() {
      public void run() {
        // Opens the About scope; publishAboutEnd closes it, and each call is queued separately.
        readingStreams.startContinuousData(translationAboutScope);
      }
    });
  }
  
  /**
   * Store the end of a piece of continuous data that is related to the translation feature.
   */
  public void publishAboutEnd() {
    final ReadingStreamsService readingStreams = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreams == null) {
      LOG.error("Could not get Reading Streams Service to publish data.");
      return;
    }
    
    readingStreams.runOnServiceThread(new Runnable() {
      public void run() {
        readingStreams.endContinuousData(translationAboutScope);
      }
    });
  }
  
  /**
   * Publish discrete events based on user actions for translations.
   * errorValue will be added to the map with the errorMsgKey before sending the event.
   * A new map is used if details is null.
   * 
   * @param details map containing information to persist for this event
   */
  public void publishUnknownLanguage(final TranslationErrorType errorValue, Map<String, String> details) {
    final ReadingStreamsService readingStreams = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreams == null) {
      LOG.error("Could not get Reading Streams Service to publish data.");
      return;
    }
    
    // A caller's map is modified in place and read later on the service thread. A null details
    // gets a fresh map, and a null errorValue leaves errorMsg out.
    final Map detailMap = (details == null) ? new HashMap<String, String>() : details;
    
    if (errorValue != null) {
      detailMap.put(errorMsgKey, errorValue.name());
    }
    
    readingStreams.runOnServiceThread(new Runnable() {
      public void run() {
        readingStreams.publishEvent(unknownLanguageEvent, detailMap);
      }
    });
  }

  public void publishDestinationLanguage(String language, boolean isInitialStart) {
    publishToLanguage(language, isInitialStart);
  }

  public void publishSourceLanguage(String language) {
    publishFromLanguage(language);
  }

  public void publishTranslationRequest(Position startPosition, Position endPosition) {
    publishTranslation(startPosition, endPosition);
  }

  public void publishError(TranslationErrorType errorValue, Map<String, String> details) {
    publishUnknownLanguage(errorValue, details);
  }
}
