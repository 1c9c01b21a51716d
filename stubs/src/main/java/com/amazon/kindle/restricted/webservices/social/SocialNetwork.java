// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.social;

public class SocialNetwork {
    public static class SocialNetworkType {
    }
}
