// Stand-in: TODO
package com.amazon.kindle.restricted.device;

public class KindleSystemServices {
}
