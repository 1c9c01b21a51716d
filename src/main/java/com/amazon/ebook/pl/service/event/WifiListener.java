package com.amazon.ebook.pl.service.event;

/**
 * Receives the Wi-Fi service's events: scans, profile updates, connection state and signal.
 */
public interface WifiListener extends Listener {

    public void onSignalStrengthChanged(int maxSignalStrength);

    public void onProfileUpdate(boolean ok, int errorCode);

    public void onWiFiConnectionStateChanged(int state);

    /**
     * A single method takes both values of started, so a listener must check it.
     */
    public void onScan(boolean started);

    public void onCaptivePortalDetected();
}
