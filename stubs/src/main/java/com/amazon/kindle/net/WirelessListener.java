// Stand-in: TODO
package com.amazon.kindle.net;

public interface WirelessListener {
}
