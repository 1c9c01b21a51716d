// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.odot;

public class Message {
}
