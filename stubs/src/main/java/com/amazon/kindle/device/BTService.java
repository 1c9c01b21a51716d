// Stand-in for the device's Bluetooth service: the stand-in device has no Bluetooth.
package com.amazon.kindle.device;

public interface BTService {
    boolean bLS();
    BluetoothConnection bLV();
    void ny(int mode);
    void addBluetoothListener(BluetoothListener listener);
    void removeBluetoothListener(BluetoothListener listener);
    void a(BluetoothListener listener);
    void b(BluetoothListener listener);
}
