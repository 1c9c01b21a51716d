// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.image.impl;

public class ImageDownloadRequestImpl {
}
