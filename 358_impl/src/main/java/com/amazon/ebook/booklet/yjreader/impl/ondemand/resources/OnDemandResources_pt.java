/*
 * Supplies Portuguese text for on-demand page loading, a failure message and a download progress
 * message, looked up by key through the standard ResourceBundle mechanism.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_pt extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private static final Object contents[][] = { {
            "ondemand.asset.download.failed", "Não foi possível carregar a página. Tente novamente mais tarde."
    }, {
            "ondemand.asset.download.downloadStatus", "Baixando a página..."
    } };

   public OnDemandResources_pt()
    {
    }
}
