// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.whispersync.v1;

public class WhisperSyncV1 {
}
