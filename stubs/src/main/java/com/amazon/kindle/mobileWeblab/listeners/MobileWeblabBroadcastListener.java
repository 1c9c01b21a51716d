// Stand-in for the device's mobileWeblab host API (mobileWeblab.listeners): a plain stand-in that answers empty.
package com.amazon.kindle.mobileWeblab.listeners;

public interface MobileWeblabBroadcastListener {
}
