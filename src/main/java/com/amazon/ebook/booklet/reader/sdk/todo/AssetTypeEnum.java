/*
 * Asset kinds named in download manifests, built on AbstractEnum. There are base values with their
 * manifest names, upper-case aliases that reuse them, and four further kinds. parse turns names
 * into values and getAll lists them.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;

public class AssetTypeEnum extends AbstractEnum {
    private static final Log LOG = Log.getLogger("AssetTypeEnum");

    public static final AssetTypeEnum manifest = new AssetTypeEnum("MANIFEST");
    public static final AssetTypeEnum kindleMainBase = new AssetTypeEnum("KINDLE_MAIN_BASE");
    public static final AssetTypeEnum kindleMainImage = new AssetTypeEnum("KINDLE_MAIN_IMG");
    public static final AssetTypeEnum kindleMainAttachable = new AssetTypeEnum("KINDLE_MAIN_ATTACHABLE");
    public static final AssetTypeEnum kindleMainMetadata = new AssetTypeEnum("KINDLE_MAIN_METADATA");
    public static final AssetTypeEnum drmVoucher = new AssetTypeEnum("DRM_VOUCHER");

    public static final AssetTypeEnum xraySidecar = new AssetTypeEnum("XRAY_SIDECAR");
    public static final AssetTypeEnum languageLayerSidecar = new AssetTypeEnum("LANGUAGE_LAYER_SIDECAR");

    public static final AssetTypeEnum kindleUserAnnotation = new AssetTypeEnum("KINDLE_USER_ANOT");
    public static final AssetTypeEnum unknownAsset = new AssetTypeEnum("UNKNOWN_ASSET");

    public static final AssetTypeEnum MANIFEST = manifest;
    /**
     * MAIN, CONTENT and EBOOK are all kindleMainBase, and RESOURCE and ATTACHABLE are both
     * kindleMainAttachable. So Asset.isOptionalAttachment matches an asset whose type was set
     * through either of those two names.
     */
    public static final AssetTypeEnum MAIN = kindleMainBase;
    public static final AssetTypeEnum CONTENT = kindleMainBase;
    public static final AssetTypeEnum RESOURCE = kindleMainAttachable;
    public static final AssetTypeEnum DRM_VOUCHER = drmVoucher;
    /**
     * ANNOTATION_SIDECAR and SIDECAR both mean kindleUserAnnotation, not xraySidecar or
     * languageLayerSidecar.
     */
    public static final AssetTypeEnum ANNOTATION_SIDECAR = kindleUserAnnotation;
    public static final AssetTypeEnum ATTACHABLE = kindleMainAttachable;
    public static final AssetTypeEnum EBOOK = kindleMainBase;
    public static final AssetTypeEnum YJ_METADATA = kindleMainMetadata;
    public static final AssetTypeEnum XRAY = xraySidecar;
    public static final AssetTypeEnum LANGUAGE_LAYER = languageLayerSidecar;
    public static final AssetTypeEnum SIDECAR = kindleUserAnnotation;

    /** Further asset kinds the to-do and on-demand download handlers tell apart. */
    public static final AssetTypeEnum YJ_INDEX = new AssetTypeEnum("YJ_INDEX");
    public static final AssetTypeEnum LPR = new AssetTypeEnum("LPR");
    public static final AssetTypeEnum AUXILIARY = new AssetTypeEnum("AUXILIARY");
    /** Assets whose download state stays as it is while their transfer is paused. */
    public static final AssetTypeEnum PAUSE_EXEMPT = new AssetTypeEnum("PAUSE_EXEMPT");

    protected AssetTypeEnum(String name) {
        super(name);
    }

    /**
     * When the lookup throws IllegalArgumentException, the name is logged and unknownAsset is
     * returned. That is the type a new Asset starts with, so an unrecognised manifest type leaves
     * the asset typed as unknownAsset.
     */
    public static AssetTypeEnum parse(String name) {
        try {
            return (AssetTypeEnum) valueOf0(AssetTypeEnum.class, name);
        } catch (IllegalArgumentException e) {
            LOG.warning("Unknown AssetType: " + name, e);

            return unknownAsset;
        }
    }

    /**
     * A new array on each call with fourteen distinct values, aliases left out and unknownAsset
     * last. Its order differs from the declarations: kindleUserAnnotation comes before the two
     * sidecar kinds.
     */
    public static AssetTypeEnum[] getAll() {
        return new AssetTypeEnum[]{manifest,
                kindleMainBase,
                kindleMainImage,
                kindleMainAttachable,
                kindleMainMetadata,
                drmVoucher,
                kindleUserAnnotation,
                xraySidecar,
                languageLayerSidecar,
                YJ_INDEX,
                LPR,
                AUXILIARY,
                PAUSE_EXEMPT,
                unknownAsset};
    }

    public static AssetTypeEnum fromString(String name) {
        return parse(name);
    }
}
