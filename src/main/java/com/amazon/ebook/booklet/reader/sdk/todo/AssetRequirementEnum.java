/*
 * Download requirement levels for an asset, built on AbstractEnum: four base values plus
 * upper-case aliases that reuse them. parse turns a name into a value, falling back to optional.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;

public class AssetRequirementEnum extends AbstractEnum {
    private static final Log LOG = Log.getLogger("AssetRequirementEnum");

    public static final AssetRequirementEnum required = new AssetRequirementEnum("Required");
    public static final AssetRequirementEnum optional = new AssetRequirementEnum("Optional");
    public static final AssetRequirementEnum preferred = new AssetRequirementEnum("Preferred");
    public static final AssetRequirementEnum deferred = new AssetRequirementEnum("Deferred");

    // A conditional asset is a preferred one.
    public static final AssetRequirementEnum REQUIRED = required;
    public static final AssetRequirementEnum OPTIONAL = optional;
    public static final AssetRequirementEnum CONDITIONAL = preferred;
    public static final AssetRequirementEnum DEFERRED = deferred;
    // A preferred asset is recommended; a deferred one is not required now.
    public static final AssetRequirementEnum RECOMMENDED = preferred;
    public static final AssetRequirementEnum NOT_REQUIRED = deferred;

    protected AssetRequirementEnum(String name) {
        super(name);
    }

    /**
     * When the lookup throws IllegalArgumentException, the name is logged and optional is
     * returned. So an unknown name such as "Mandatory" gives optional, the same value a new Asset
     * starts with, and Asset.isOptional then reports true.
     */
    public static AssetRequirementEnum parse(String name) {
        try {
            return (AssetRequirementEnum) valueOf0(AssetRequirementEnum.class, name);
        } catch (IllegalArgumentException e) {
            LOG.warning("Unknown AssetRequirement: " + name, e);

            return optional;
        }
    }

    /** Same as parse. */
    public static AssetRequirementEnum fromString(String name) {
        return parse(name);
    }

    /**
     * A new array on each call, holding each of the four base values once; aliases add no entries.
     */
    public static AssetRequirementEnum[] getAll() {
        return new AssetRequirementEnum[]{required, optional, preferred, deferred};
    }
}
