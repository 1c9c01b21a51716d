// Stand-in for the device's experiment (weblab) service: the kinds of experiment event.
package com.amazon.kindle.mobileWeblab.constants;

public enum MobileWeblabEventTypeEnum {
    TREATMENT_CHANGED
}
