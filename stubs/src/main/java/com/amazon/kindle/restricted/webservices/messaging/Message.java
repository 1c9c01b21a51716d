// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.messaging;

public class Message {
}
