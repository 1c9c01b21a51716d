// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.image;

public class ImageDownloadService {
}
