/*
 * Supplies Russian text for two on-demand page messages, a download failure and a
 * download-in-progress status, looked up by key.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_ru extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
	      {"ondemand.asset.download.failed",
              "Не удалось загрузить эту страницу. Повторите попытку позже."},
	      {"ondemand.asset.download.downloadStatus",
              "Загрузка этой страницы..."}
    };


    @Override
    protected Object[][] getContents() {
        // Hands back the shared array itself, and ListResourceBundle builds its key lookup from
        // it.
        return CONTENTS;
    }
    
}
