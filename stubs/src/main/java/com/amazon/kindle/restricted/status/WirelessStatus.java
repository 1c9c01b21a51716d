// Stand-in: TODO
package com.amazon.kindle.restricted.status;

public class WirelessStatus {
}
