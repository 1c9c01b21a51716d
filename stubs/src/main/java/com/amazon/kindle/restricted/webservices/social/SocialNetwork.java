// Stand-in for the store's social sharing service: the social networks a passage can be shared to.
package com.amazon.kindle.restricted.webservices.social;

public class SocialNetwork {
    /** The networks. The short names are other names of the same networks. */
    public enum SocialNetworkType {
        FACEBOOK, TWITTER, WEIBO, GOODREADS, GROK, FACEBOOK_ALTERNATE, AMAZON_ACCOUNT, CROSS_ACCOUNT,
        MARKETPLACE_SPECIFIC, ONE_STEP_CONNECT;

        public static final SocialNetworkType lNQ = FACEBOOK;
        public static final SocialNetworkType lNR = TWITTER;
        public static final SocialNetworkType lNS = WEIBO;
        public static final SocialNetworkType lNT = GOODREADS;
        public static final SocialNetworkType ldE = FACEBOOK;
        public static final SocialNetworkType ldF = TWITTER;
        public static final SocialNetworkType ldG = WEIBO;
        public static final SocialNetworkType ldH = GOODREADS;
        public static final SocialNetworkType lsL = FACEBOOK;
        public static final SocialNetworkType lsM = TWITTER;
        public static final SocialNetworkType lsN = WEIBO;
        public static final SocialNetworkType lsO = GOODREADS;
        public static final SocialNetworkType mNc = FACEBOOK;
        public static final SocialNetworkType mNd = TWITTER;
        public static final SocialNetworkType mNe = WEIBO;
        public static final SocialNetworkType mNf = GOODREADS;
        public static final SocialNetworkType lPa = GOODREADS;
        public static final SocialNetworkType lPb = TWITTER;
        public static final SocialNetworkType lPc = FACEBOOK;
        public static final SocialNetworkType lPd = WEIBO;
        public static final SocialNetworkType lPe = GROK;

        /** @return the network of that name, or null */
        public static SocialNetworkType fromName(String name) {
            try {
                return name == null ? null : valueOf(name);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        public static SocialNetworkType[] getAllTypes() {
            return values();
        }
    }
}
