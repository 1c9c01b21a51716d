// Stand-in for the device's device host API (device): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.device;

public interface KindleSystemListener {
}
