/*
 * Names each network a share can go to, with an integer priority used when ordering them, and maps
 * the platform's social network types onto these constants. fromNetworkType turns a
 * SocialNetworkType into a constant and falls back to UNKNOWN with an error log; parse and
 * fromName look a constant up by its name. equals and hashCode add name and priority to the base
 * enum's comparison, so two instances match only when both agree. The fd fields are further names
 * for the same objects.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

/**
 * List of target networks supported by the share service.
 */
public class SocialSharingAppEnum extends AbstractEnum {

    private static final Log LOG = Log.getLogger("SocialSharingAppEnum");

    /*
     * Priority is used for ordering social networks.
     */
    public static SocialSharingAppEnum EMAIL = new SocialSharingAppEnum("email", 30);
    public static SocialSharingAppEnum FACEBOOK = new SocialSharingAppEnum("facebook", 50);
    public static SocialSharingAppEnum TWITTER = new SocialSharingAppEnum("twitter", 60);
    public static SocialSharingAppEnum WECHAT = new SocialSharingAppEnum("wechat", 50);
    public static SocialSharingAppEnum WEIBO = new SocialSharingAppEnum("weibo", 40);
    /**
     * Priorities can tie, with two apps at 50 and two at 40, so priority alone does not give a
     * total order.
     */
    public static SocialSharingAppEnum GOODREADS = new SocialSharingAppEnum("goodreads", 40);

    // Used for social network types without a matching app.
    public static SocialSharingAppEnum UNKNOWN = new SocialSharingAppEnum("unknown", 999);

    public static final SocialSharingAppEnum fde = EMAIL;
    public static final SocialSharingAppEnum fdf = FACEBOOK;
    public static final SocialSharingAppEnum fdg = TWITTER;
    public static final SocialSharingAppEnum fdh = WECHAT;
    public static final SocialSharingAppEnum fdi = WEIBO;
    public static final SocialSharingAppEnum fdj = GOODREADS;
    public static final SocialSharingAppEnum fdk = UNKNOWN;

    /**
     * Fixed at construction; UNKNOWN gets 999, above every named app.
     */
    private final int priority;

    /**
     * Constructor
     *
     * @param name The shorthand for the app
     * @param priority The app's sorting priority
     */
    public SocialSharingAppEnum(String name, int priority) {
        super(name);
        this.priority = priority;
    }

    /**
     * Returns social app's sorting priority
     *
     * @return Social app's sorting priority
     */
    public int getPriority() {
        return priority;
    }

    public static SocialSharingAppEnum fromName(String someName) { return parse(someName); }

    public static SocialSharingAppEnum parse(String someName) {
        // Looks a constant up by the name given to its constructor, such as "email".
        return (SocialSharingAppEnum) valueOf0(SocialSharingAppEnum.class, someName);
    }

    public static SocialSharingAppEnum[] values() {
        return (SocialSharingAppEnum[]) values0(SocialSharingAppEnum.class, new SocialSharingAppEnum[count(SocialSharingAppEnum.class)]);
    }

    /**
     * Returns a SocialSharingAppEnum for the social network
     *
     * @param type The SocialNetworkType enum to be converted
     * @return The SocialSharingAppEnum for the same app
     */
    public static SocialSharingAppEnum fromNetworkType(SocialNetwork.SocialNetworkType type) {
        SocialSharingAppEnum result;
        // The main and the alternate type of the same network both map to one constant; no
        // platform type maps to EMAIL or WECHAT here.
        if (SocialNetwork.SocialNetworkType.FACEBOOK.equals(type) || SocialNetwork.SocialNetworkType.FACEBOOK_ALTERNATE.equals(type)) {
            result = FACEBOOK;
        } else if (SocialNetwork.SocialNetworkType.TWITTER.equals(type)) {
            result = TWITTER;
        } else if (SocialNetwork.SocialNetworkType.WEIBO.equals(type)) {
            result = WEIBO;
        } else if (SocialNetwork.SocialNetworkType.GOODREADS.equals(type)) {
            result = GOODREADS;
        } else {
            // Any type not listed above is logged as an error and mapped to UNKNOWN instead of
            // throwing.
            LOG.error("Unexpected SocialNetworkType: " + type.name());
            result = UNKNOWN;
        }
        return result;
    }

    public static SocialSharingAppEnum fromSocialNetworkType(SocialNetwork.SocialNetworkType type) { return fromNetworkType(type); }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Starts from the base enum's equality, then also requires the same priority and the same
        // name.
        if (!super.equals(o)) {
            return false;
        }

        SocialSharingAppEnum that = (SocialSharingAppEnum) o;

        if (priority != that.priority) {
            return false;
        }
        if (!name().equals(that.name())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the base hash, the name hash and the priority with the usual 31 multiplier,
        // covering the same fields that equals compares.
        int result = super.hashCode();
        result = 31 * result + name().hashCode();
        result = 31 * result + priority;
        return result;
    }
}
