// Stand-in: TODO
package com.amazon.kindle.mobileWeblab.listeners;

public interface MobileWeblabBroadcastListener {
}
