// Stand-in for the device's webservices host API (webservices.image): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.image;

public interface ImageDownloadListener {
}
