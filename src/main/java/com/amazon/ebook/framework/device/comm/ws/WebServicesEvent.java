package com.amazon.ebook.framework.device.comm.ws;

/**
 * Something the web services tell their listeners: a service event or a registration change.
 */
public interface WebServicesEvent {
}
