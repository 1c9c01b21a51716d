/*
 * Ad asset that also carries a content URL and a label; changing either clears the cached checksum
 * so the next verification hashes the file again.
 */
package com.amazon.ebook.framework.impl.ad.asset;

public class DownloadableAdAsset extends AbstractAdAsset
{
    private String contentUrl;
    private String label;

    public DownloadableAdAsset( String filePath, String checksum, String sourceUrl )
    {
        super( filePath, checksum, sourceUrl );
    }

    public String getContentUrl()
    {
        return contentUrl;
    }

    public void setContentUrl( String contentUrl )
    {
        this.contentUrl = contentUrl;
        invalidateChecksum();
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel( String label )
    {
        this.label = label;
        invalidateChecksum();
    }
}
