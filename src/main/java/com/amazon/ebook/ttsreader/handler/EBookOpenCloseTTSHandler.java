/*
 * Ties the TTS reader's UI parts and listeners to the book lifecycle. openBookEvent refreshes
 * shared state. For books that support TTS it hides the player and registers a fresh bottom chrome
 * provider. shownBookEvent then calls checkTTSAllowed, which decides once per opened book whether
 * TTS is allowed. If it is, that call builds and registers the footer provider, immersive
 * decorator, navigation handler, reading feature handler, Bluetooth handler and device state
 * handler. closeBookEvent unregisters and unloads them, queues a close on the service executor,
 * hides the player, cancels the sleep timer and clears the cached decision.
 */
package com.amazon.ebook.ttsreader.handler;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.ttsreader.model.TTSPlayerViewModel;
import com.amazon.ebook.ttsreader.player.PlayerViewMode;
import com.amazon.ebook.ttsreader.player.SleepTimerController;
import com.amazon.ebook.ttsreader.ui.ImmersiveReadingDecorator;
import com.amazon.ebook.ttsreader.ui.provider.TTSBottomChromeItemProvider;
import com.amazon.ebook.ttsreader.ui.provider.TTSChromeFooterProvider;
import com.amazon.ebook.ttsreader.utils.TTSKwis;
import com.amazon.ebook.ttsreader.utils.TTSReaderUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.BTService;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;

public class EBookOpenCloseTTSHandler implements CloseBookHandler<IBook>, OpenBookHandler<IBook>,
    ShownBookHandler<IBook> {
  private static final Log LOG = Log.getLogger(EBookOpenCloseTTSHandler.class.getSimpleName());
  /**
   * Guards ttsAllowed so concurrent checks compute the decision, and set up the components, at
   * most once until closeBookEvent clears it.
   */
  private final Object ttsAllowedLock = new Object();

  private final IKindleReaderSDK readerSdk;
  private final TTSReaderService ttsService;
  private final BTService bluetoothService;
  private final UserStoreService userStoreService;
  private final PowerService powerService;
  private TTSBottomChromeItemProvider bottomChromeItemProvider;
  private TTSChromeFooterProvider chromeFooterProvider;

  private ImmersiveReadingDecorator immersiveDecorator;
  private TTSReaderNavigationHandler navigationHandler;
  private ReadingFeatureEventHandler readingFeatureHandler;
  private BluetoothInteractionHandler bluetoothHandler;
  private DeviceStateChangeHandler deviceStateHandler;

  /**
   * Null means no decision yet for the current book. checkTTSAllowed fills it in and
   * closeBookEvent sets it back to null.
   */
  private Boolean ttsAllowed = null;

  /**
   * Constructor for EBookOpenCloseTTSHandler
   *
   * @param reader Handle to kindle sdk interface
   */
  public EBookOpenCloseTTSHandler(final IKindleReaderSDK reader,
                                  final TTSReaderService ttsService,
                                  final BTService bluetoothService,
                                  final UserStoreService userStoreService,
                                  final PowerService powerService) {
    // Each dependency is checked here, so a missing service fails at construction rather than
    // later on an event thread.
    if (reader == null) {
      throw new RuntimeException("IKindleReaderSDK passed null");
    }

    if (ttsService == null) {
      throw new RuntimeException("TTSReaderService passed null");
    }

    if (bluetoothService == null) {
      throw new RuntimeException("BTService passed null");
    }

    if (userStoreService == null) {
      throw new RuntimeException("UserStoreService passed null");
    }

    if (powerService == null) {
      throw new RuntimeException("PowerService passed null");
    }

    this.readerSdk = reader;
    this.ttsService = ttsService;
    this.bluetoothService = bluetoothService;
    this.userStoreService = userStoreService;
    this.powerService = powerService;
  }

  @Override
  public void openBookEvent(final IBook iBook, final boolean isFirstOpen) {
    TTSKwis.getInstance().refresh();

    if (!TTSReaderUtils.isTTSSupported(iBook)) {
      LOG.info("openBookEvent: No TTS support for this book.");
      return;
    }

    TTSPlayerViewModel.getInstance().setViewMode(PlayerViewMode.HIDDEN);

    // Removes any provider left from an earlier open before replacing it, so that only one bottom
    // chrome provider stays registered.
    if (bottomChromeItemProvider != null) {
      readerSdk.getReaderUIManager().unregisterProvider(bottomChromeItemProvider);
    }

    bottomChromeItemProvider = new TTSBottomChromeItemProvider(readerSdk, this);
    readerSdk.getReaderUIManager().registerProvider(bottomChromeItemProvider);
  }

  @Override
  public void shownBookEvent(IBook iBook) {
    checkTTSAllowed(iBook);
  }

  public Boolean checkTTSAllowed(final IBook book) {
    // These global checks run on every call and are never cached. A false result here leaves
    // ttsAllowed alone, and it returns false even when a cached true exists.
    if (!TTSReaderUtils.isTTSEnabled() || !TTSReaderUtils.isTTSSupported(book)) {
      LOG.info("checkTTSAllowed: No TTS support at all.");
      return false;
    }

    synchronized (ttsAllowedLock) {
      if (ttsAllowed == null) {
        ttsAllowed = TTSReaderUtils.isTTSAllowed(book);
        // Components are set up only by the call that first computes true, while it still holds
        // the lock.
        if (ttsAllowed) {
          setUpTtsComponents();
        }
      }
      return ttsAllowed;
    }
  }

  /**
   * Most components follow one pattern: if an instance already exists, unregister it (and unload
   * it, where shown), then create a new one and register it. This keeps repeated setup from
   * leaving duplicate registrations.
   */
  private void setUpTtsComponents() {
    if (chromeFooterProvider != null) {
      readerSdk.getReaderUIManager().unregisterProvider(chromeFooterProvider);
    }
    chromeFooterProvider = new TTSChromeFooterProvider();
    readerSdk.getReaderUIManager().registerProvider(chromeFooterProvider);

    if (immersiveDecorator != null) {
      readerSdk.getReaderUIManager().unregisterDecorator(immersiveDecorator);
      immersiveDecorator.unload();
    }
    immersiveDecorator = new ImmersiveReadingDecorator(readerSdk);
    readerSdk.getReaderUIManager().registerDecorator(immersiveDecorator);

    if (navigationHandler != null) {
      readerSdk.getReaderManager().unregisterNavigationHandler(navigationHandler);
      navigationHandler.unload();
    }
    navigationHandler = new TTSReaderNavigationHandler(readerSdk, ttsService);
    readerSdk.getReaderManager().registerNavigationHandler(navigationHandler);

    if (readingFeatureHandler != null) {
      unregisterEventHandler(readingFeatureHandler);
    }
    readingFeatureHandler = new ReadingFeatureEventHandler(ttsService);
    registerEventHandler(readingFeatureHandler);

    if (bluetoothHandler != null) {
      bluetoothService.removeBluetoothListener(bluetoothHandler);
    }
    // Avrcp and BluetoothState listeners
    bluetoothHandler = new BluetoothInteractionHandler(ttsService);
    bluetoothService.addBluetoothListener(bluetoothHandler);

    if (deviceStateHandler != null) {
      userStoreService.removeUserStoreListener(deviceStateHandler);
      deviceStateHandler.unload();
    }

    // Listens to both user store and power events. Its constructor also registers it with the TTS
    // service as a player listener.
    deviceStateHandler = new DeviceStateChangeHandler(ttsService, userStoreService);
    userStoreService.addUserStoreListener(deviceStateHandler);
    powerService.addPowerManagementStateListener(deviceStateHandler);
  }

  @Override
  public int getPriority() {
    return 200;
  }

  @Override
  public long getDelay() {
    return 0;
  }

  @Override
  public void closeBookEvent(IBook iBook, boolean willOpenNext) {
    // Clean up TTS reader upon book close
    if (bottomChromeItemProvider != null) {
      // Each block unregisters before it unloads, then nulls the field. Later events then see no
      // stale component, and setup after the next open starts clean.
      readerSdk.getReaderUIManager().unregisterProvider(bottomChromeItemProvider);
      bottomChromeItemProvider.unload();
      bottomChromeItemProvider = null;
    }

    if (chromeFooterProvider != null) {
      readerSdk.getReaderUIManager().unregisterProvider(chromeFooterProvider);
      chromeFooterProvider.unload();
      chromeFooterProvider = null;
    }

    if (immersiveDecorator != null) {
      readerSdk.getReaderUIManager().unregisterDecorator(immersiveDecorator);
      immersiveDecorator.unload();
      immersiveDecorator = null;
    }

    if (navigationHandler != null) {
      readerSdk.getReaderManager().unregisterNavigationHandler(navigationHandler);
      navigationHandler.unload();
      navigationHandler = null;
    }

    if (readingFeatureHandler != null) {
      unregisterEventHandler(readingFeatureHandler);
      readingFeatureHandler = null;
    }

    if (bluetoothHandler != null) {
      bluetoothService.removeBluetoothListener(bluetoothHandler);
      bluetoothHandler = null;
    }

    if (deviceStateHandler != null) {
      userStoreService.removeUserStoreListener(deviceStateHandler);
      powerService.removePowerManagementStateListener(deviceStateHandler);
      deviceStateHandler.unload();
      deviceStateHandler = null;
    }

    // The close is only queued and may still be pending when this method returns. Hiding the
    // player and cancelling the sleep timer happen right away on the calling thread.
    ttsService.getExecutor().submit(() -> {
      LOG.info("Close TTS reader when book close.");
      ttsService.close();
    });
    TTSPlayerViewModel.getInstance().setViewMode(PlayerViewMode.HIDDEN);
    SleepTimerController.getInstance().cancel();

    // Clearing the decision under the lock lets the next shownBookEvent work it out again and
    // rebuild the components for the new book.
    synchronized (ttsAllowedLock) {
      ttsAllowed = null;
    }
  }

  private void registerEventHandler(final EventHandler handler) {
    // Looks up ReaderSDK on every call and casts its event manager to the EventManager class. Any
    // other implementation would throw ClassCastException here.
    ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
    EventManager eventManager = (EventManager) readerSDK.getEventManager();
    eventManager.registerHandler(handler);
  }

  private void unregisterEventHandler(final EventHandler handler) {
    ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
    EventManager eventManager = (EventManager) readerSDK.getEventManager();
    eventManager.unregisterHandler(handler);
  }
}
