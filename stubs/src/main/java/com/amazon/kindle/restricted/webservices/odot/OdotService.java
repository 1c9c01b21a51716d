// Stand-in for the device's webservices host API (webservices.odot): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.odot;

public class OdotService {
    public void a(String a0, byte[] a1, DeliveryOptions a2) { }
    public void a(String a0, byte[] a1, Object a2) { }
    public void enqueueMessage(String a0, byte[] a1, Object a2) { }
    public void send(String a0, byte[] a1, DeliveryOptions a2) { }
    public void sendMessage(String a0, byte[] a1, DeliveryOptions a2) { }
    public void sendMessage(Message a0, Object a1) { }
}
