// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.exception;

public class EventInvalidException extends Exception {
}
