// Stand-in: TODO
package com.amazon.kindle.restricted.identity.impl;

public class DeviceTypeNotAvailableException extends Exception {
}
