/*
 * Supplies the values that the start and end actions screens look up by string key: Chinese
 * display text, message patterns with numbered placeholders, and layout values. Sizes go through
 * the inherited pixVal, which takes a float and returns an int, so fractional entries such as 6.5f
 * end up as whole pixels. Fonts come from the shared FontCache, and the two check mark icons come
 * from createImageIcon. All work happens in the constructor; the class has no other methods or
 * state of its own.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Chinese resource bundle for the start and end actions screens. It fills the inherited default
 * table plus one image path table for each of three screen layouts.
 */
public class EndActionsResources_zh extends KindleResourceBundle {

    /**
     * All four tables are assigned in the constructor, so each instance builds its own fonts,
     * borders and icons when it is created.
     */
    public EndActionsResources_zh() {
        // Each row is a two-element array of a string key and a value whose type varies by key:
        // String, Integer, Font, Dimension, Rectangle, Insets, a Border or an icon, so a reader
        // must cast to the type that key holds. Most sizes pass through pixVal, but some values
        // are fixed and do not scale: the 750 spinner delays, the divider height 1, the shoveler
        // border 1, the XOR Insets of 1 and the matte border of 2. In rating.speech,
        // {0,number,0.#} prints 4.5 as "4.5" and 4.0 as "4", so the values 4.0 and 5 give "评分：4/5
        // 星".
        CONTENTS_DEFAULT = new Object[][] {

            // Start Actions
            {"startactions.menuitem.name",                      "关于本书"},
            {"startactions.dialog.title",                       "关于本书"},
            {"startactions.header.title.font",                  FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"startactions.header.subtitle.font",               FontCache.getInstance().getFont("dialog", Font.PLAIN,7)},
            {"startactions.header.border.thickness",            new Integer(pixVal(1.02f))},
            {"startactions.header.inset.top",                   new Integer(pixVal(6.5f))},

            {"dialogitem.star.size",                            new Integer(pixVal(5f))},
            {"dialogitem.star.gap.size",                        new Integer(pixVal(0.25f))},
            {"dialogitem.star.line.thickness",                  new Integer(pixVal(0.25f))},

            {"startactions.dialog.seeall.images.size",          new Dimension(pixVal(24.38f), pixVal(37.06f))},
            {"startactions.dialog.bounds.portrait",             new Rectangle(pixVal(60f), pixVal(0f), pixVal(183f), pixVal(303f))},
            {"startactions.dialog.bounds.landscape",            new Rectangle(pixVal(150f), pixVal(0f), pixVal(183f), pixVal(235f))},
            {"startactions.dialog.content.padding.vert",        new Integer(pixVal(2f))},
            {"dialog.title",                                    "还请留步..."},
            {"dialog.title.sample",                             "对样章是否满意？"},
            {"dialog.updatingrating.title",                     "正在更新..."},
            {"dialog.updatingshelf.title",                      "正在更新您的个人资料..."},
            {"dialog.updatingshelf.spinner.delay",              Integer.valueOf(750)},
            {"dialog.updatingshelf.spinner.ring.height",        new Integer(pixVal(1.3f))},
            {"dialog.updatingshelf.spinner.size",               new Dimension(pixVal(9.5f), pixVal(9.5f))},
            {"dialog.updatingshelf.spinner.padding.right",      new Integer(pixVal(3.1f))},
            {"dialog.updatingshelf.font",                       FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"dialog.selectshelf.button.update",                "更新"},
            {"dialog.selectshelf.checkmark",                    createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
            {"dialog.selectshelf.checkmark_xor",                createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
            {"dialog.selectshelf.options.font",                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"dialog.selectshelf.options.height",               new Integer(pixVal(27f))},
            {"dialog.selectshelf.options.padding.horizontal",   new Integer(pixVal(4.8f))},
            {"dialog.error.goodreads.updateshelf.title",        "更新个人资料出错"},
            {"dialog.error.goodreads.updateshelf.message",      "更新您的 Goodreads 个人资料时出错。请重试，或到 Goodreads 网站或应用进行更改。"},
            {"dialog.error.goodreads.rating.title",             "评分出错"},
            {"dialog.error.goodreads.rating.message",           "发布评分时出错，请重试。"},
            {"dialog.error.goodreads.unlinked.title",           "更新个人资料出错"},
            {"dialog.error.goodreads.unlinked.message",         "更新您的 Goodreads 个人资料时出错。请在 Kindle 设置中关联您的 Goodreads 帐户。"},
            {"dialog.error.goodreads.warning.title",            "是否确定？"},
            {"dialog.error.goodreads.warning.custom.message",   "移动电子书后，此书将从当前自定义书架删除。是否确定要删除此书？"},
            {"dialog.error.goodreads.warning.custom.positive",  "好的"},
            {"dialog.error.goodreads.warning.custom.negative",  "取消"},
            {"dialog.error.goodreads.warning.remove.message",   "删除电子书后，此书的所有活动也将从您的 Goodreads 个人资料中一同删除（点赞、评论、评分、书评、引语等）。"},
            {"dialog.error.goodreads.warning.remove.positive",  "删除"},
            {"dialog.error.goodreads.warning.remove.negative",  "取消"},

            // GENERAL
            {"general.checkmark",                               "✓"},
            {"general.arrow",                                   "▶"},
            {"general.space.nonbreaking",                       "\u00A0"},
            {"general.star.filled",                             "★"},
            {"general.star.empty",                              "☆"},

            {"general.num.reviews.format",                      "({0})"},
            {"general.arrow.withspace",                         "\u00A0\u25B6"},

            {"general.divider.height",                          Integer.valueOf(1) /* thickness */},

            {"general.seeinstorelink.text",                     "在商店中查看"},
            {"general.arrow.padding.left",                      new Integer(pixVal(1f))},
            {"general.detail.item.skinny.threshold",            new Integer(pixVal(200f))},

           // FONTS USED
            {"font.dialog.plain.five",                          FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
            {"font.dialog.plain.six",                           FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"font.dialog.plain.seven",                         FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"font.dialog.plain.eight",                         FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            {"font.dialog.bold.seven",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"font.dialog.bold.eight",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"font.dialog.bold.nine",                           FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"font.dialog.bold.ten",                            FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            // ROW ITEM LINKS
            {"rowitem.link.font",                               FontCache.getInstance().getFont("dialog", Font.PLAIN,7)},
            {"rowitem.link.padding.top",                        new Integer(pixVal(2f))},
            {"rowitem.link.padding.bottom",                     new Integer(pixVal(2f))},


            // MAIN PANE
            {"widgets.inset",                                   new Integer(pixVal(6.8f))},
            {"widgets.inset.less",                              new Integer(pixVal(4.4f))},
            {"widgets.inset.less.difference",                   new Integer(pixVal(2.4f))},
            {"widgets.inset.more",                              new Integer(pixVal(12f))},
            {"widgets.xor.inset",                               new Insets(1,1,1,1)},
            {"grouplayout.widget.inset",                        new Integer(pixVal(3.4f))},

            {"grouplayout.title.font",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

            {"authorbio.author.image.size",                     new Dimension(pixVal(33.76f), pixVal(33.76f))},
            {"authorbio.author.image.border.thickness",         new Integer(pixVal(1f))},
            {"authorbio.author.image.border.radius",            new Integer(pixVal(1.5f))},
            {"authorbio.bio.text.name.font",                    FontCache.getInstance().getFont("dialog", Font.BOLD,8)},
            {"authorbio.bio.text.bio.font",                     FontCache.getInstance().getFont("dialog", Font.PLAIN,8)},
            {"authorbio.subscription.padding.vert",             new Integer(pixVal(4.4f))},
            {"authorbio.subscription.text.subscribed",          "✓ 您已订阅电子邮件。"},
            {"authorbio.subscription.text.unsubscribed",        "您不再订阅电子邮件。"},
            {"authorbio.subscription.text.subscribing",         "正在订阅..."},
            {"authorbio.subscription.text.unsubscribing",       "正在处理..."},
            {"authorbio.subscription.text.error",               "出现错误，请重试。"},
            {"authorbio.subscription.link.subscribe",           "获取有关此作者最新发布作品的电子邮件"},
            {"authorbio.subscription.link.unsubscribe",         "退订"},
            {"authorbio.subscription.link.resubscribe",         "重新订阅"},
            {"authorbio.seeauthor.gap.right",                   new Integer(pixVal(15f))},
            {"authorbio.speech",                                "作者介绍"},

            {"configuration.author.image.size",                 new Dimension(pixVal(60.9f), pixVal(60.9f))},
            {"configuration.author.header.inset.top",           new Integer(pixVal(3.4f))},

            {"bookgrid.images.size",                            new Dimension(pixVal(55f), pixVal(85f))},
            {"bookgrid.images.default.text.inset.left",         new Integer(pixVal(3.4f))},
            {"bookgrid.images.default.text.inset.top",          new Integer(pixVal(10.72f))},
            {"bookgrid.images.default.text.inset.bottom",       new Integer(pixVal(60.64f))},

            // Full List props
            {"booklist.icon.ltr",                              "▶"},
            {"booklist.icon.rtl",                              "◀"},

            {"booklist.icon.font",                             FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"booklist.title.font",                            FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"booklist.header.height",                         new Integer(pixVal(16f))},

            {"booklist.listitem.height",                       new Integer(pixVal(36f))},
            {"booklist.listitem.title.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"booklist.listitem.subtitle.font",                FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"booklist.images.size",                           new Dimension(pixVal(21.48f), pixVal(33.92f))},

            // **** GOODREADS VALS ****
            {"contentingress.button.height",                    new Integer(pixVal(20f))},
            {"contentingress.button.width",                     new Integer(pixVal(93f))},
            {"contentingress.infopanel.height",                 new Integer(pixVal(10f))},
            {"contentingress.panel.strut",                      new Integer(pixVal(12f))},
            {"contentingress.panel.additional.height",          new Integer(pixVal(3.3f))},

            // WARNING PANE
            {"contentingress.warningpanel.height",              new Integer(pixVal(12f))},

            // BUY BOOK PANE
            {"buybook.button.text.buynow",                      "立即购买"},
            {"buybook.button.text.buynow.price",                "价格：{0}"},
            {"buybook.button.text.seeinstore",                  "在商店中查看"},

            // Description dialog
            {"description.configuration.title",                 "图书简介"},

            // DETAIL PANE
            {"detail.button.text.description",                  "图书简介"},
            {"detail.header.speech",                            "《{0}》（作者：{1}）"},

            // Share Button
            {"share.button.text",                               "分享"},
            {"share.button.padding.left",                       new Integer(pixVal(3f))},
            {"share.button.icon.gap",                           new Integer(pixVal(3f))},

            {"followauthor.header.height",                       new Integer(pixVal(16f))},
            {"followauthor.content.height",                      new Integer(pixVal(32f))},
            {"followauthor.button.inset",                        new Integer(pixVal(9f))},
            {"followauthor.button.inset.vertical",               new Integer(pixVal(4f))},
            {"followauthor.button.height",                       new Integer(pixVal(20f))},
            {"followauthor.button.width",                        new Integer(pixVal(66f))},
            {"followauthor.button.icon.gap",                     new Integer(pixVal(9f))},

            {"followauthor.row.height",                          new Integer(pixVal(16f))},
            {"followauthor.row.padding.vertical",                new Integer(pixVal(6f))},
            {"followauthor.row.padding.left",                    new Integer(pixVal(7f))},
            {"followauthor.row.padding.internal",                new Integer(pixVal(4f))},
            {"followauthor.hint.padding",                        new Integer(pixVal(47.36f))},
            {"followauthor.title.font",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"followauthor.intro.font",                          FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"followauthor.intro.text.subscribe",                "从{0}获取有关最新发布作品的电子邮件通知"},
            {"followauthor.intro.text.unsubscribe",              "您已订阅来自{0}的最新发布邮件通知"},
            {"followauthor.button.text.processing",              "正在处理"},
            {"followauthor.intro.text.numlines",                 new Integer(2)},
            {"followauthor.button.text.follow",                  "关注"},
            {"followauthor.button.text.following",               "已关注"},
            {"followauthor.button.text.subscribe",               "订阅"},
            {"followauthor.button.text.unsubscribe",             "退订"},
            {"followauthor.hint.default",                        "获取新发布更新、改善推荐，更多更新敬请期待"},

            {"goodreadsteaser.text.main",                        "看看好友在读什么并查找新书"},
            // MARK AS READING BUTTON
            {"markasreading.button.width",                       new Integer(pixVal(133f))},
            {"markasreading.button.text.mark",                   "标记为在读"},
            {"markasreading.button.text.marked",                 "✓ 已标记为在读"},

            // ---- autoshelving
            {"autoshelving.header.top.padding",                  new Integer(pixVal(7.6f))},

                        {"autoshelving.widget.font",                         FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"autoshelving.label.text.width",                    new Integer(pixVal(98f))},

            {"autoshelving.title",                               "Goodreads"},
            {"autoshelving.SA.autoshelf.bottom.padding",         new Integer(pixVal(5.3f))},
            {"autoshelving.SA.manualshelf.bottom.padding",       new Integer(pixVal(5.3f))},
            {"autoshelving.EA.autoshelf.top.padding",            new Integer(pixVal(3.5f))},
            {"autoshelving.EA.autoshelf.right.padding",            new Integer(pixVal(2.5f))},
            {"autoshelving.EA.autoshelf.bottom.padding",         new Integer(pixVal(11f))},
            {"autoshelving.startactions.label.text",             "标记为在读"},
            {"autoshelving.endactions.label.text",               "在 Goodreads 标记为“读过”"},
            {"autoshelving.startactions.manual.label.text",      "在我的个人资料中显示为："},
            {"autoshelving.endactions.manual.label.text",        "在我的 Goodreads 个人资料中显示为："},
            {"autoshelving.auto.toggle.button.width",            new Integer(pixVal(72.5f))},
            {"autoshelving.manual.spinner.delay",                Integer.valueOf(750)},
            {"autoshelving.manual.spinner.ring.height",          new Integer(pixVal(1.3f))},
            {"autoshelving.manual.spinner.size",                 new Dimension(pixVal(9.5f), pixVal(9.5f))},
            {"autoshelving.manual.spinner.padding.right",        new Integer(pixVal(3.1f))},
            {"autoshelving.manual.button.vertical.padding",      new Integer(pixVal(2.9f))},
            {"autoshelving.manual.row.bottom.padding",           new Integer(pixVal(4.7f))},
            {"autoshelving.auto.toggle.on.hint",                 "切换键已打开。双击可切换。"},
            {"autoshelving.auto.toggle.off.hint",                "切换键已关闭。双击可切换。"},

            {"autoshelving.tutorial.startactions.title",         "自动在 Goodreads 上更新"},
            {"autoshelving.tutorial.startactions.text",          "新功能！自动让好友看到您刚开始阅读的电子书。对您不希望公开的电子书，您可以关闭此功能。"},
            {"autoshelving.tutorial.startactions.text.separation", pixVal(9f)},
            {"autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal(4f)},
            {"autoshelving.tutorial.startactions.vertical.offset.top", pixVal(8f)},
            {"autoshelving.tutorial.startactions.panel.padding.bottom",  pixVal(0f)},
            {"autoshelving.tutorial.startactions.commandbar.padding.top", pixVal(5f)},
            {"autoshelving.tutorial.startactions.width",            pixVal(282f)},
            {"autoshelving.tutorial.action.positive",                   "确定"},
            {"autoshelving.tutorial.action.negative",                   "以后再说"},

            {"autoshelving.tutorial.endactions.text",            "新功能！自动让好友和粉丝知道您读完了一本书。"},
            {"autoshelving.tutorial.endactions.inset",           pixVal(4f)},

            // JIT
            {"jit.subtle.header.font",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"jit.subtle.content.font",                         FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"jit.subtle.margin.inset.vertical",                new Integer(pixVal(2.5f))},
            {"jit.subtle.SA.left.padding",                      new Integer(pixVal(6.8f))},
            {"jit.subtle.SA.right.padding",                     new Integer(pixVal(8f))},
            {"jit.subtle.EA.vertical.strut",                    new Integer(pixVal(3.5f))},
            {"jit.subtle.EA.left.padding",                      new Integer(pixVal(6.8f))},
            {"jit.subtle.EA.right.padding",                     new Integer(pixVal(6.0f))},
            {"jit.subtle.padding.inset",                        pixVal(3.02f)},
            {"jit.subtle.border",           BorderFactory.createMatteBorder(2,2,2,2, KindleColor.lightGray)},
            {"jit.subtle.header.tip",                           "提示："},
            {"jit.subtle.header.default",                       ""},
            {"jit.subtle.content.default",                      "阅读的更大乐趣在于和好友分享。保持开启此功能即可让好友和粉丝看到您开始阅读的电子书。"},
            {"jit.subtle.content.toggle.disabled",              "阅读的更大乐趣在于和好友分享。打开此功能即可让好友和粉丝看到您开始阅读的电子书。"},
            {"jit.subtle.content.error",                        "在您的 Goodreads 个人资料中更新此书信息时出错。请重试更新。"},
            {"jit.subtle.content.offline",                      "您好像离线了。评分、评论及阅读活动可在连接网络后继续更新。"},

            // GOODREADS SHELVES
            {"goodreads.shelf.to-read",                        "想读"},
            {"goodreads.shelf.currently-reading",              "在读"},
            {"goodreads.shelf.read",                           "已读"},
            {"goodreads.shelf.none",                           "不在个人资料中"},
            {"goodreads.shelf.remove",                         "从个人资料中删除"},

            // ---- rating
            {"rating.row.height",                                new Integer(pixVal(16f))},
            {"rating.row.padding.vertical",                      new Integer(pixVal(6f))},
            {"rating.row.padding.internal",                      new Integer(pixVal(4f))},
            {"rating.star.size",                                 new Integer(pixVal(15f))},
            {"rating.star.gap.size",                             new Integer(pixVal(3.5f))},
            {"rating.stars.inset",                               new Integer(pixVal(11.0f))},
            {"rating.clear.size",                                new Integer(pixVal(10f))},
            {"rating.title.none" ,                               "为本书评分"},
            {"rating.title.amazon" ,                             "您的亚马逊评分"},
            {"rating.title.generic" ,                            "您的评分"},
            {"rating.name.default",                              "Kindle 客户"},
            {"rating.subtext.numlines",                          new Integer(2)},
            {"rating.subtext.update.both.present",               "更新到亚马逊 (用户名: {0}) 和 Goodreads"},
            {"rating.subtext.update.both.past",                  "更新于亚马逊 (用户名: {0}) 和 Goodreads"},
            {"rating.subtext.update.amazon.present",             "更新到亚马逊 (用户名: {0})"},
            {"rating.subtext.update.amazon.past",                "更新于亚马逊 (用户名: {0})"},
            {"rating.subtext.post.both.present",                 "发布到亚马逊 (用户名: {0}) 和 Goodreads"},
            {"rating.subtext.post.both.past",                    "发布于亚马逊 (用户名: {0}) 和 Goodreads"},
            {"rating.subtext.post.amazon.present",               "发布到亚马逊 (用户名: {0})"},
            {"rating.subtext.post.amazon.past",                  "发布于亚马逊 (用户名: {0})"},
            {"rating.title.font",                                FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"rating.subtext.font",                              FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"rating.speech",                                    "评分：{0,number,0.#}/{1,number,integer} 星"},
            {"rating.accessibility.clear",                       "清除评分"},

            // READER SETTINGS
            {"readersettings.title",            "设置"},


            // AA Menu Instructional
            {"aa.menu.moved.info",       "不想查看“关于本书”内容？在图书内转到 Aa 菜单，关闭该功能。"},


            // shoveler
            {"shoveler.images.size",                                 new Dimension(pixVal(30.48f), pixVal(46.32f))},
            {"shoveler.images.border.thickness",                 Integer.valueOf(1)},
            {"shoveler.images.border.thickness.selected",        new Integer(pixVal(2.0f))},
            {"shoveler.images.default.inset.horizontal",         new Integer(pixVal(3.6f))},
            {"shoveler.images.default.inset.vertical",           new Integer(pixVal(14.3f))},
            {"shoveler.images.default.inset.vertical.more",      new Integer(pixVal(17.7f))},
            {"shoveler.images.gap.size",                         new Integer(pixVal(1.5f))},
            {"shoveler.images.border.radius",                     new Integer(0)},

            // ---- see all modifications
            {"shoveler.seeall.text",                               "查看更多"},
            {"shoveler.seeall.font",                               FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"shoveler.seeall.height",                               new Integer(pixVal(22.1f))},

            // send feedback items
            {"sendfeedback.title",                               "向我们发送反馈"},
            {"sendfeedback.dialog.padding",                      new Integer(pixVal(10.2f))},
            {"sendfeedback.dialog.item.padding.portrait",        new Integer(pixVal(10.2f))},
            {"sendfeedback.dialog.item.padding.landscape",       new Integer(pixVal(5.1f))},
            {"sendfeedback.dialog.title",                        "向我们发送反馈"},
            {"sendfeedback.dialog.prompt.text",                  "本功能是否有用？"},
            {"sendfeedback.dialog.check.text.yes",               "是"},
            {"sendfeedback.dialog.check.text.no",                "否"},
            {"sendfeedback.dialog.button.cancel.text",           "取消"},
            {"sendfeedback.dialog.button.submit.text",           "提交"},
            {"sendfeedback.dialog.check.gap",                    new Integer(pixVal(13.6f))},
            {"sendfeedback.dialog.text.height.portrait",         new Integer(pixVal(43.5f))},
            {"sendfeedback.dialog.text.height.landscape",        new Integer(pixVal(29f))},
            {"sendfeedback.dialog.text.inset",                   new Insets(pixVal(4f), pixVal(2f), pixVal(4f), pixVal(2f))},
            {"sendfeedback.dialog.text.default",                 "请注意：我们无法直接回复通过此表单提交的反馈"},

            {"sendfeedback.dialog.width.portrait",               new Integer(pixVal(232.6f))},
            {"sendfeedback.dialog.width.landscape",              new Integer(pixVal(328.6f))},

            {"timetoread.pages",        "{0,plural,=0 {无页面} one {{0,number,integer} 页} other {{0,number,integer} 页}}"},
            {"timetoread.speech",       "《{1}》阅读时间：{0}"},

            {"xrayteaser.images.padding",                        new Integer(pixVal(8.1f))},
            {"xrayteaser.images.border",                         BorderFactory.createEmptyBorder(1,1,1,1)},

            {"accessibility.button.selected",                    "已选定"},
            {"accessibility.button.not_selected",                "未选择"},
            {"detaildialog.description.padding.right",           new Integer(pixVal(8.87f))},

            {"detailitem.stuct.reduction.factor",                 new Integer(20)},
            {"addtolibrary.button.border.factor",                 new Integer(10)},
            {"seeinstore.link.border.factor",                     new Integer(10)},
            {"onetap.dialog.height.factor",                       new Integer(40)},
            {"detaildialog.opening.label",                        "正在打开..."},

            {"detaildialog.button.readNow.label",                        "立即阅读"},
            {"detaildialog.button.readNowForFree.label",                 "免费阅读"},
            {"detaildialog.button.readNowForFree.ku.label",              "使用 Kindle Unlimited 包月服务"},
            {"detaildialog.button.readNowForFree.prime.label",           "使用 Prime 阅读"},
            {"detailDialog.downloading.queued",                          "已排队"},
            {"detailDialog.downloading.percent.messageformat",           "{0} - 正在下载"},
            {"detailDialog.download.paused.label",                       "已暂停"},
            {"detailDialog.downloading.complete",                        "下载完成"},
            {"detailDialog.readNow.supplementry.message",                "您拥有此图书。"},
            {"detailDialog.wifi.disconnected.message",                   "需要互联网连接"},
            {"detailDialog.borrow.warning",                              "出现错误，请重试。"},
            {"detailDialog.additionalInfo.font",                         FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 8)},
            {"detailDialog.warning.font",                                FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},

            {"detailDialog.borrow.processing",                           "正在处理..."},
            {"detailDialog.borrow.addtolibrary",                         "添加到图书馆"},

            {"detailDialog.borrow.inyourlibrary",                        "在您的图书馆"},

            {"detailDialog.borrow.alreadyownedbook",                     "您已借阅此作品。"}
        };

        // Three tables follow with the same seventeen keys. The values differ only in the folder
        // segment: small, normal or large. A key added to or removed from one table should change
        // in all three. Otherwise a lookup that finds the key under one table will miss it under
        // another. Unlike the default table, these values are plain classpath strings, not loaded
        // icons. Whoever reads them turns the path into an image.
        CONTENTS_600x800_167 = new Object[][] {
            // small
            {"endactions.clear.rating.icon",                    "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif"},
            {"endactions.clear.rating.icon.pressed",            "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif"},
            {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png"},
            {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png"},
            {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png"},
            {"authorbio.author.image.default",                  "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png"},
            {"configuration.author.image.default",              "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png"},
            {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png"},
            {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png"},
            {"goodreads.logo.image",                            "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png"},
            {"shoveler.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png"},
            {"shoveler.seeall.images.default",                  "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png"},
            {"followauthor.icon.default",                       "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png"},
            {"followauthor.icon.pressed",                       "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png"},
            {"autoshelving.down_caret",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png"},
            {"autoshelving.down_caret_xor",                     "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png"},
            {"warning.icon",                                    "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png"}
        };

        // Same keys and file names as the table above, with every path under the normal folder.
        CONTENTS_758x1024_212 = new Object[][] {
            // normal
            {"endactions.clear.rating.icon",                    "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif"},
            {"endactions.clear.rating.icon.pressed",            "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif"},
            {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png"},
            {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png"},
            {"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png"},
            {"authorbio.author.image.default",                  "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png"},
            {"configuration.author.image.default",              "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png"},
            {"bookgrid.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png"},
            {"buybook.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png"},
            {"goodreads.logo.image",                            "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png"},
            {"shoveler.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png"},
            {"shoveler.seeall.images.default",                  "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png"},
            {"followauthor.icon.default",                       "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png"},
            {"followauthor.icon.pressed",                       "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png"},
            {"autoshelving.down_caret",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png"},
            {"autoshelving.down_caret_xor",                     "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png"},
            {"warning.icon",                                    "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png"}
        };

        // Same keys and file names as the two tables above, with every path under the large
        // folder.
        CONTENTS_1072x1448_300 = new Object[][] {
            // large
            {"endactions.clear.rating.icon",                    "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif"},
            {"endactions.clear.rating.icon.pressed",            "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif"},
            {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png"},
            {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png"},
            {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png"},
            {"authorbio.author.image.default",                  "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png"},
            {"configuration.author.image.default",              "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png"},
            {"bookgrid.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png"},
            {"buybook.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png"},
            {"goodreads.logo.image",                            "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png"},
            {"shoveler.images.default",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png"},
            {"shoveler.seeall.images.default",                  "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png"},
            {"followauthor.icon.default",                       "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png"},
            {"followauthor.icon.pressed",                       "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png"},
            {"autoshelving.down_caret",                         "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png"},
            {"autoshelving.down_caret_xor",                     "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png"},
            {"warning.icon",                                    "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png"}
        };
    }
}
