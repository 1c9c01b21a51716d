// Stand-in for the store's social sharing service: the social networks a passage can be shared to.
package com.amazon.kindle.restricted.webservices.social;

public class SocialNetwork {
    /** The networks. The short constants are the same networks: each set in the order
     *  twitter, facebook_gr, facebook, weibo (one per branch of the sharing callers). */
    public enum SocialNetworkType {
        FACEBOOK, TWITTER, WEIBO, GOODREADS, GROK, FACEBOOK_ALTERNATE, AMAZON_ACCOUNT, CROSS_ACCOUNT,
        MARKETPLACE_SPECIFIC, ONE_STEP_CONNECT;

        public static final SocialNetworkType lNQ = TWITTER;
        public static final SocialNetworkType lNR = FACEBOOK_ALTERNATE;
        public static final SocialNetworkType lNS = FACEBOOK;
        public static final SocialNetworkType lNT = WEIBO;
        public static final SocialNetworkType ldE = TWITTER;
        public static final SocialNetworkType ldF = FACEBOOK_ALTERNATE;
        public static final SocialNetworkType ldG = FACEBOOK;
        public static final SocialNetworkType ldH = WEIBO;
        public static final SocialNetworkType lsL = TWITTER;
        public static final SocialNetworkType lsM = FACEBOOK_ALTERNATE;
        public static final SocialNetworkType lsN = FACEBOOK;
        public static final SocialNetworkType lsO = WEIBO;
        public static final SocialNetworkType mNc = TWITTER;
        public static final SocialNetworkType mNd = FACEBOOK_ALTERNATE;
        public static final SocialNetworkType mNe = FACEBOOK;
        public static final SocialNetworkType mNf = WEIBO;
        public static final SocialNetworkType lPa = TWITTER;
        public static final SocialNetworkType lPb = FACEBOOK_ALTERNATE;
        public static final SocialNetworkType lPc = FACEBOOK;
        public static final SocialNetworkType lPd = WEIBO;
        public static final SocialNetworkType lPe = GOODREADS;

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
