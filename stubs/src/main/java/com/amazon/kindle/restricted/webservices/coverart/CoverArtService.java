// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.coverart;

public class CoverArtService {
}
