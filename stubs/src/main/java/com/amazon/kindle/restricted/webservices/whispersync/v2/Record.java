// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public class Record {
}
