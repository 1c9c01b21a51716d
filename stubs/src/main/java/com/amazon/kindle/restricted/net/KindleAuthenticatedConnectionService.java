// Stand-in: TODO
package com.amazon.kindle.restricted.net;

public class KindleAuthenticatedConnectionService {
}
