/*
 * Lists the platform services a device start class supplies. Because it extends Platform, that
 * class also answers every Platform getter, and Platform's getSecurity and getCryptoProvider then
 * return the same object. Several abstract getters repeat Platform ones with the same signature,
 * so one method serves both. Go by return types rather than names: getTimeService yields a
 * CallerClassProvider, getSecureService a FontService and getEncodingService a Time.
 */
package com.amazon.ebook.pl;

import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.AccessibilitySpeech;
import com.amazon.ebook.pl.service.AudioFileMetadataService;
import com.amazon.ebook.pl.service.AudioManager;
import com.amazon.ebook.pl.service.BrowserControl;
import com.amazon.ebook.pl.service.CallerClassProvider;
import com.amazon.ebook.pl.service.CarrierSelection;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.pl.service.DnsService;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.FontService;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.MotionService;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.ProcessMonitor;
import com.amazon.ebook.pl.service.SpeechOutputService;
import com.amazon.ebook.pl.service.StorageService;
import com.amazon.ebook.pl.service.SystemInfo;
import com.amazon.ebook.pl.service.SystemService;
import com.amazon.ebook.pl.service.Time;
import com.amazon.ebook.pl.service.TokenAuthService;
import com.amazon.ebook.pl.service.TransferManager;
import com.amazon.ebook.pl.service.WebCore;
import com.amazon.ebook.pl.service.Wifi;
import com.amazon.ebook.pl.service.WirelessService;

import java.io.OutputStream;

/**
 * Serves the device's platform services; the device's start class implements it and hands
 * itself to the framework as its {@link Platform}.
 */
public interface ServiceProvider extends Platform {

    public boolean isFrameworkReady();
    public OutputStream getLogOutputStream(int logPriority);
    /**
     * Has the same type as Platform's getMediaService and getMediaServices. Nothing here binds
     * them to one instance, so the implementation decides whether they return the same object.
     */
    public AudioManager getAudioService();
    /**
     * Repeated from Platform with the same signature, as are the four getters after it and
     * getDisplay, getNetworkService, getConnectivityService, getTransferManager,
     * getAudioFileMetadataService and getWifiService.
     */
    public SpeechOutputService getSpeechOutputService();
    public PowerManagement getPowerService();
    public StorageService getStorageService();
    public WirelessService getWanService();
    public LipcServiceRegistry getEventService();
    public MotionService getMotion();
    public Display getDisplay();
    public FontService getSecureService();
    public FileSystemService getAppConfigSource();
    public Configuration getConfigService();
    public AudioFileMetadataService getAudioFileMetadataService();
    public SystemService getSystemService();
    public ProcessMonitor getLocaleService();
    public CallerClassProvider getTimeService();
    public Time getEncodingService();
    public CarrierSelection getNetworkService();
    public ConnectionManager getConnectivityService();
    public BrowserControl getPService();
    public TransferManager getTransferManager();
    public AccessibilitySpeech getLxService();
    public DnsService getDeviceService();
    public SystemInfo getWidgetService();
    public TokenAuthService getTokenAuthService();
    public WebCore getVoiceService();
    public Wifi getWifiService();
    public void exitProcess(int exitCode);

    /**
     * Delegates, so overriding getWifiService changes this too. Platform's getNetworkMonitor and
     * getWifiPowerService delegate to that same method.
     */
    default Wifi getWifiManager() { return getWifiService(); }

    /**
     * Gives the same result as Platform's getConnectivityService.
     */
    default ConnectionManager getConnectionManager() { return getConnectivityService(); }

    /**
     * Delegates to Platform.getDevice rather than getSystemService, so the two match only if the
     * implementation returns the same service from both.
     */
    default com.amazon.ebook.pl.service.SystemService getDeviceInfo() { return getDevice(); }
}
