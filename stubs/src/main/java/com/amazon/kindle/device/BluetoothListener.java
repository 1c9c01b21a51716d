// Stand-in for the device's Bluetooth service: told of Bluetooth changes.
package com.amazon.kindle.device;

public interface BluetoothListener {
}
