// Stand-in for the device's mobileWeblab host API (mobileWeblab.constants): a plain stand-in that answers empty.
package com.amazon.kindle.mobileWeblab.constants;

public class MobileWeblabEventTypeEnum {
    public static final Object TREATMENT_CHANGED = null;
}
