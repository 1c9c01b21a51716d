/*
 * Maps boot-state keys to two Czech alert messages and two absolute file paths under /var/run.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeControllerResources_cs_CZ extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    { return contents; }

    /**
     * The two flag entries are file system paths, not display text. Translating or editing them
     * would change which file the reader of the key uses.
     */
    static final Object[][] contents =
    {
        { "boot.state.controller.lost.cluster.alert",                          "Připojte Kindle přes USB port a zazálohujte všechny soubory do svého počítače. Pro opravu ztracených clusterů použijte diskové nástroje."},

        { "boot.state.controller.user.store.reinited.alert",                   "Není možné se zotavit z předchozího poškození uživatelského oddílu. Uživatelský oddíl bude obnoven do továrního nastavení."},

        { "boot.state.controller.flag.lost.clusters.mntus",                    "/var/run/flag_lost_clusters_mntus"},

        { "boot.state.controller.flag.erased.mntus",                           "/var/run/flag_erased_mntus"},
    };
}
