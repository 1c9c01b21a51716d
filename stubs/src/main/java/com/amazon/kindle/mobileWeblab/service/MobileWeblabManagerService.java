// Stand-in for the device's experiment (weblab) service: every experiment answers its default treatment.
package com.amazon.kindle.mobileWeblab.service;

import com.amazon.kindle.mobileWeblab.listeners.MobileWeblabBroadcastListener;

public class MobileWeblabManagerService {
    public boolean addWeblabExperiment(String a0, boolean a1) { return false; }
    public boolean c(String a0, MobileWeblabBroadcastListener a1) { return false; }
    public boolean d(String a0, MobileWeblabBroadcastListener a1) { return false; }
    public String getTreatment(String a0, String a1) { return a1; }
    public void recordTrigger(String a0) { }
}
