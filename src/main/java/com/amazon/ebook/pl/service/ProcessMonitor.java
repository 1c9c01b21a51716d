/*
 * Declares how to list, query, start, stop and restart device service processes by name, set their
 * memory limits and register large-process listeners.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.LargeProcessListener;
import java.util.List;

/**
 * Watches and controls the device's service processes and their memory use.
 */
public interface ProcessMonitor {

    void addEventListener(LargeProcessListener listener);
    List<String> getServices();
    ServiceStatus getServiceStatus(String serviceName);
    boolean isKnownService(String serviceName);
    void removeEventListener(LargeProcessListener listener);
    void restartService(String serviceName);
    /**
     * The limit applies to the one named service.
     */
    void setMemoryLimit(String serviceName, int memoryLimit);
    void startService(String serviceName);
    void stopService(String serviceName);
}
