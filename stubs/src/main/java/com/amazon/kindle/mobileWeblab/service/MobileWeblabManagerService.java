// Stand-in for the device's mobileWeblab host API (mobileWeblab.service): a plain stand-in that answers empty.
package com.amazon.kindle.mobileWeblab.service;

import com.amazon.kindle.mobileWeblab.listeners.MobileWeblabBroadcastListener;

public class MobileWeblabManagerService {
    public boolean addWeblabExperiment(String a0, boolean a1) { return false; }
    public Object c(String a0, MobileWeblabBroadcastListener a1) { return null; }
    public Object d(String a0, MobileWeblabBroadcastListener a1) { return null; }
    public boolean getTreatment(String a0, String a1) { return false; }
    public Object hm(String a0, String a1) { return null; }
    public void recordTrigger(String a0) { }
}
