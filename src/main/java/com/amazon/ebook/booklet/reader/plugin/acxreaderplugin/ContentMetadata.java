/*
 * An immutable value object: the constructor stores every fact once and each getter returns it
 * unchanged, so a change in the book needs a new instance. Nothing is checked or parsed, and any
 * String may be null as passed.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * Facts about the open book's content: language, key positions and what it contains.
 */
public class ContentMetadata {

    private final String contentLocale;
    private final String contentLanguage;
    /**
     * The four positions are kept as opaque strings in the form the caller gives, never compared
     * or converted here.
     */
    private final String startReadingPosition;
    private final String startOfBookPosition;
    private final String lastWordPosition;
    private final String endOfBookPosition;
    private final String cdeType;
    /**
     * These three flags are fixed per instance and default to nothing; the caller must decide each
     * one.
     */
    private final boolean pageNumberingSupported;
    private final boolean toc;
    private final boolean cover;

    /**
     * Seven String parameters followed by three booleans, so swapping two neighbours still
     * compiles but mixes up the fields; keep call sites in this exact order.
     */
    public ContentMetadata(String contentLocale, String contentLanguage, String startReadingPosition,
            String startOfBookPosition, String lastWordPosition, String endOfBookPosition, String cdeType,
            boolean pageNumberingSupported, boolean toc, boolean cover) {
        this.contentLocale = contentLocale;
        this.contentLanguage = contentLanguage;
        this.startReadingPosition = startReadingPosition;
        this.startOfBookPosition = startOfBookPosition;
        this.lastWordPosition = lastWordPosition;
        this.endOfBookPosition = endOfBookPosition;
        this.cdeType = cdeType;
        this.pageNumberingSupported = pageNumberingSupported;
        this.toc = toc;
        this.cover = cover;
    }

    public String getContentLocale() {
        return contentLocale;
    }

    public String getContentLanguage() {
        return contentLanguage;
    }

    public String getStartReadingPosition() {
        return startReadingPosition;
    }

    public String getStartOfBookPosition() {
        return startOfBookPosition;
    }

    public String getLastWordPosition() {
        return lastWordPosition;
    }

    public String getEndOfBookPosition() {
        return endOfBookPosition;
    }

    public String getCdeType() {
        return cdeType;
    }

    public boolean isPageNumberingSupported() {
        return pageNumberingSupported;
    }

    public boolean hasToc() {
        return toc;
    }

    public boolean hasCover() {
        return cover;
    }
}
