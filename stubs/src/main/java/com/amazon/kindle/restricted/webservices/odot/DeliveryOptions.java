// Stand-in for the device's webservices host API (webservices.odot): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.odot;

public class DeliveryOptions {
}
