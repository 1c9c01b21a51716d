// Stand-in for the device's Bluetooth service: a connected device.
package com.amazon.kindle.device;

public interface BluetoothConnection {
    String lI();
}
