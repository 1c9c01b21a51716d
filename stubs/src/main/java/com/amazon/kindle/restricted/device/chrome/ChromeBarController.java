// Stand-in: TODO
package com.amazon.kindle.restricted.device.chrome;

public class ChromeBarController {
}
