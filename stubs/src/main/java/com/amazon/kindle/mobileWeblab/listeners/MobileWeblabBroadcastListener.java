// Stand-in for the device's experiment (weblab) service: receives changes of an experiment's treatment.
package com.amazon.kindle.mobileWeblab.listeners;

import com.amazon.kindle.mobileWeblab.constants.MobileWeblabEventTypeEnum;

public interface MobileWeblabBroadcastListener {
    void onMobileWeblabTreatmentChanged(MobileWeblabEventTypeEnum eventType, String weblab);
}
