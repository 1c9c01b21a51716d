// Stand-in for the device's metrics message (odot) service: options of a queued message (defaults only).
package com.amazon.kindle.restricted.webservices.odot;

public class OdotMessageOptions {
}
