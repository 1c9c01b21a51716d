// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.readnow;

public class ReadNowService {
}
