// Stand-in for the device's server messaging service: a message of a topic with a payload, as the odot service takes it.
package com.amazon.kindle.restricted.webservices.odot;

/**
 * The messaging service's message (a topic and a payload, whose text form is Base64), under the
 * odot service's package.
 */
public class Message extends com.amazon.kindle.restricted.webservices.messaging.Message {
    public Message(String topic, byte[] payload) {
        super(topic, payload);
    }
}
