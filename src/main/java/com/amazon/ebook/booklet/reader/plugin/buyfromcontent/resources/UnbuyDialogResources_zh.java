/*
 * Chinese title and message strings for the purchase-cancel result dialog, one pair for failure
 * and one for success.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_zh extends KindleResourceBundle
{
    public UnbuyDialogResources_zh()
    {
        // Both messages leave {0} for the caller to fill with where to check the purchase or order
        // status.
        CONTENTS_DEFAULT = new Object[][] {
        	{"unbuy.dialog.cancel.failed.title", "取消购买时出错"},
        	{"unbuy.dialog.cancel.failed.message", "取消您的购买时出错。请前往 {0} 检查您的购买状态。"},
        	{"unbuy.dialog.cancel.succeeded.title", "购买已取消"},
        	{"unbuy.dialog.cancel.succeeded.message", "您的购买已取消。请前往 {0} 查看订单状态。"},
        };

        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
