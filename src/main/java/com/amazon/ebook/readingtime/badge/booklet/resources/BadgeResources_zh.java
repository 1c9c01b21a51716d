/*
 * Supplies the Chinese text, message patterns, fonts, borders, sizes and badge images for the
 * badge and reading-progress screens as key/value rows. The constructor fills the inherited
 * CONTENTS_DEFAULT table and sets the three resolution-specific tables to empty arrays, so all
 * these values come from the default table. Pixel sizes pass through the inherited pixVal before
 * being wrapped in borders, Dimensions, Insets or Integers. Each badge ID has matching rows for
 * its name, help text before and after earning, and its enabled and disabled images. Most of these
 * rows also have a .forChild variant.
 */
package com.amazon.ebook.readingtime.badge.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Chinese-language resource bundle for the badge and reading-progress screens. The _zh suffix
 * follows the java.util.ResourceBundle naming rule, so this class is picked for any zh locale that
 * has no more specific bundle. Keys here should stay in step with the other locale bundles of the
 * same base name; a key missing here falls back to the parent bundle rather than failing.
 */
public class BadgeResources_zh extends KindleResourceBundle2
{

    /**
     * This is computed once, when the class loads, and is shared by every instance. The headless
     * check must come first, because Toolkit.getDefaultToolkit().getScreenResolution() throws
     * HeadlessException when no display exists. Headless runs are therefore always treated as not
     * high resolution. Only screens reporting more than 200 dots per inch count as high
     * resolution, so exactly 200 does not.
     */
    private static final boolean highResolution = GraphicsEnvironment.isHeadless() ? false : Toolkit.getDefaultToolkit().getScreenResolution() > 200;

    /**
     * All tables are built in the constructor rather than in static fields because several values
     * depend on the instance. These include getClass().getResource for the badge images and pixVal
     * for pixel sizes. Every font, border, image and dimension is created eagerly each time a
     * bundle instance is made.
     */
    public BadgeResources_zh()
    {

         // Each row is {key, value}, and values have mixed types, so a caller must cast to the
         // type stored under its key. Font style and size keys hold Strings such as "6", not
         // Integers, and must be parsed. In the badge name pattern "{0,choice,0#|2#(...)}", a
         // count below 2 selects the empty branch and a count of 2 or more appends it in
         // parentheses. For example, 1 shows only the name and 3 shows the name followed by "(3)".
         // Rows using select or plural need an ICU-style formatter, because
         // java.text.MessageFormat rejects those format types.
         CONTENTS_DEFAULT = new Object[][] {
        /* Chrome */
        { "vocab.chrome.title.name", "徽章" },
        /* Badges per Page */
        { "badges.in.page", new Integer(5) },
        /* Crumb Headers */
        { "crumb.header.string.books","电子书" },
        { "crumb.header.string.activity", "活动" },
        { "crumb.header.string.achievements", "成就" },
        { "crumb.header.string.achievements.forChild", "成就" },
        { "crumb.header.earned", "已赢取（{0,number,integer}）" },
        { "crumb.header.challenges", "挑战（{0,number,integer}）" },
        /* Crumb Index */
        { "crumb.earned.index", new Integer(0) },
        { "crumb.challenges.index", new Integer(1) },
        /* Badge Menu */
        { "badge.menu.action.reset.name", "重置徽章" },
        /* Badge Cell */
        { "badge.cell.challenge.color", KindleColor.lightGray},
        { "badge.bookworm.percent", new Integer(15) },
        /* Badge Book */
        { "badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
        { "badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        { "badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
        /* Badge Book Author */
        { "badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
        /* Badge Achieved Date */
        { "badge.achieved.date", "{0,date,medium}" },
        { "badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
        { "badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
        { "badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
        { "badge.expLabel.row.number", new Integer(3) },
        /* Badge Names */
        { "badge.name.ReadABookID", "小有成就 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.BookWormID", "一介书虫 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.SuperBookWormID", "超级书虫 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.EliteBookWormID", "精英书虫 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.OverAchieverID", "凌云壮志 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.JustGettingStartedID", "蜻蜓点水 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.OnARollID", "初出茅庐 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.SeriousReaderID", "才高八斗 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.KiloPagesID", "满腹经纶 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.Over9000ID", "博览群书 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.ReadABookID.forChild", "小有成就 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.BookWormID.forChild", "一介书虫 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.SuperBookWormID.forChild", "超级书虫 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.EliteBookWormID.forChild", "精英书虫 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.OverAchieverID.forChild", "凌云壮志 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.OnARollID.forChild", "初出茅庐 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.KiloPagesID.forChild", "满腹经纶 {0,choice,0#|2#({0,number,integer})}" },
        { "badge.name.Over9000ID.forChild", "博览群书 {0,choice,0#|2#({0,number,integer})}" },

        { "badge.pre.earn.helptext.ReadABookID", "读完一本书以获得此成就。" },
        { "badge.pre.earn.helptext.BookWormID", "达成每日阅读目标。\n{0, select, false{如果您希望赢得此成就，请让父母为您设置每日阅读目标。} other{今天至少阅读 {1, plural, =0{{1, number, integer} 分钟} one{{1, number, integer} 分钟} other{{1, number, integer} 分钟}}。}}" },
        { "badge.pre.earn.helptext.SuperBookWormID", "连续 7 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.pre.earn.helptext.EliteBookWormID", "连续 30 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.pre.earn.helptext.OverAchieverID", "超越每日阅读目标。\n{0, select, false{如果您希望赢得此成就，请让父母为您设置每日阅读目标。} other{今天至少阅读 {1, plural, =0{{1, number, integer} 分钟} one{{1, number, integer} 分钟} other{{1, number, integer} 分钟}}。}}" },
        { "badge.pre.earn.helptext.JustGettingStartedID", "阅读 50 页。\n您已阅读 {0, number, integer}/50 页。" },
        { "badge.pre.earn.helptext.OnARollID", "阅读 100 页。\n您已阅读 {0, number, integer}/100 页。" },
        { "badge.pre.earn.helptext.SeriousReaderID", "阅读 500 页。\n您已阅读 {0, number, integer}/500 页。" },
        { "badge.pre.earn.helptext.KiloPagesID", "阅读 1000 页。\n您已阅读 {0, number, integer}/1000 页。" },
        { "badge.pre.earn.helptext.Over9000ID", "阅读 10,000 页。\n您已阅读 {0, number, integer}/10,000 页。" },
        { "badge.pre.earn.helptext.ReadABookID.forChild", "读完一本书以获得此成就。" },
        { "badge.pre.earn.helptext.BookWormID.forChild", "达成每日阅读目标。\n{0, select, false{如果您希望赢得此成就，请让父母为您设置每日阅读目标。} other{今天至少阅读 {1, plural, =0{{1, number, integer} 分钟} one{{1, number, integer} 分钟} other{{1, number, integer} 分钟}}。}}" },
        { "badge.pre.earn.helptext.SuperBookWormID.forChild", "连续 7 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.pre.earn.helptext.EliteBookWormID.forChild", "连续 30 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.pre.earn.helptext.OverAchieverID.forChild", "超越每日阅读目标。\n{0, select, false{如果您希望赢得此成就，请让父母为您设置每日阅读目标。} other{今天至少阅读 {1, plural, =0{{1, number, integer} 分钟} one{{1, number, integer} 分钟} other{{1, number, integer} 分钟}}。}}" },
        { "badge.pre.earn.helptext.JustGettingStartedID.forChild", "阅读 50 页。\n您已阅读 {0, number, integer}/50 页。" },
        { "badge.pre.earn.helptext.OnARollID.forChild", "阅读 100 页。\n您已阅读 {0, number, integer}/100 页。" },
        { "badge.pre.earn.helptext.SeriousReaderID.forChild", "阅读 500 页。\n您已阅读 {0, number, integer}/500 页。" },
        { "badge.pre.earn.helptext.KiloPagesID.forChild", "阅读 1000 页。\n您已阅读 {0, number, integer}/1000 页。" },
        { "badge.pre.earn.helptext.Over9000ID.forChild", "阅读 10,000 页。\n您已阅读 {0, number, integer}/10,000 页。" },

        { "badge.post.earn.helptext.ReadABookID", "恭喜，您读完了一本书。" },
        { "badge.post.earn.helptext.BookWormID", "达成每日阅读目标。\n恭喜，您已达成每日阅读目标。" },
        { "badge.post.earn.helptext.SuperBookWormID", "连续 7 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.post.earn.helptext.EliteBookWormID", "连续 30 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.post.earn.helptext.OverAchieverID", "超额完成每日阅读目标。\n恭喜，您已超额完成每日阅读目标。" },
        { "badge.post.earn.helptext.JustGettingStartedID", "阅读 50 页。\n恭喜，您已阅读 50 页。" },
        { "badge.post.earn.helptext.OnARollID", "阅读 100 页。\n恭喜，您已阅读 100 页。" },
        { "badge.post.earn.helptext.SeriousReaderID", "阅读 500 页。\n恭喜，您已阅读 500 页。" },
        { "badge.post.earn.helptext.KiloPagesID", "阅读 1000 页。\n恭喜，您已阅读 1000 页。" },
        { "badge.post.earn.helptext.Over9000ID", "阅读 10,000 页。\n恭喜，您已阅读 10,000 页。" },
        { "badge.post.earn.helptext.ReadABookID.forChild", "恭喜，您读完了一本书。" },
        { "badge.post.earn.helptext.BookWormID.forChild", "达成每日阅读目标。\n恭喜，您已达成每日阅读目标。" },
        { "badge.post.earn.helptext.SuperBookWormID.forChild", "连续 7 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.post.earn.helptext.EliteBookWormID.forChild", "连续 30 天达成每日阅读目标。\n您已经连续 {0, plural, =0{{0, number, integer} 天完成每日阅读目标。} one{{0, number, integer} 天完成每日阅读目标。} other{{0, number, integer} 天完成每日阅读目标。}} {1, plural, =0{再坚持 {1, number, integer} 天！} one{再坚持 {1, number, integer} 天！} other{再坚持 {1, number, integer} 天！}}" },
        { "badge.post.earn.helptext.OverAchieverID.forChild", "超额完成每日阅读目标。\n恭喜，您已超额完成每日阅读目标。" },
        { "badge.post.earn.helptext.JustGettingStartedID.forChild", "阅读 50 页。\n恭喜，您已阅读 50 页。" },
        { "badge.post.earn.helptext.OnARollID.forChild", "阅读 100 页。\n恭喜，您已阅读 100 页。" },
        { "badge.post.earn.helptext.SeriousReaderID.forChild", "阅读 500 页。\n恭喜，您已阅读 500 页。" },
        { "badge.post.earn.helptext.KiloPagesID.forChild", "阅读 1000 页。\n恭喜，您已阅读 1000 页。" },
        { "badge.post.earn.helptext.Over9000ID.forChild", "阅读 10,000 页。\n恭喜，您已阅读 10,000 页。" },
        /* Common Components */
        { "common.arrow.previous.char", "\u25C4" },
        { "common.arrow.next.char", "\u25BA" },
        { "common.dropdown.message.format", "{0} \u25BC" },
        /* Chrome Header Bar */
        { "header.option.books", "电子书" },
        { "header.option.time", "时间" },
        { "header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "header.nameLabel.nameLabel", "{0}：" },
        /* Asin Info */
        { "asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(.34F)) },
        { "asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
        { "asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
        { "asininfo.data.progress.string", "进度" },
        { "asininfo.data.totalreadingtime.string", "总阅读时间" },
        { "asininfo.data.averagereadingtime.string", "平均阅读时间" },
        { "asininfo.data.lookupwords.string", "查词" },
        /* For Child Variant */
        { "asininfo.data.progress.string.forChild", "进度" },
        { "asininfo.data.totalreadingtime.string.forChild", "总阅读时间" },
        { "asininfo.data.averagereadingtime.string.forChild", "平均阅读时间" },
        { "asininfo.data.lookupwords.string.forChild", "查词" },

        { "asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}" },
        { "asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}" },
        { "asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}" },
        { "asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}" },
        { "asininfo.data.default.book.title", "无标题" },
        { "asininfo.data.default.thumbnail.message", "无图片" },
        { "asininfo.list.number", new Integer(3) },
        { "asininfo.emptyView.message", "{0, select, true{{1, select, true{请让家长为您的图书馆添加图书。} other{请前往主页，选择电子书然后开始阅读，别忘了时常回到本页面查看您的阅读进度！}}} other{{1, select, true{添加电子书到子女的图书馆供{2, select, Male{其} other{其}}阅读。} other{您的子女尚未开始阅读{2, select, Male{其} other{其}}图书馆中的电子书。}}}}" },
        { "progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28) },
        { "progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
        { "progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
        { "progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },

        { "progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{分钟阅读时间} one{分钟阅读时间} other{分钟阅读时间}}} other{{1,plural,=0{小时阅读时间} one{小时阅读时间} other{小时阅读时间}}}}" },
        { "progress.dashboard.wordslookup.name", "{0,plural,=0{个已查询字词} one{个已查询字词} other{个已查询字词}}" },
        { "progress.dashboard.achievements.name", "{0,plural,=0{项成就} one{项成就} other{项成就}}" },
        { "progress.dashboard.booksread.name", "{0,plural,=0{本已读书目} one{本已读书目} other{本已读书目}}" },
        { "progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{分钟后达成每日目标} one{分钟后达成每日目标} other{分钟后达成每日目标}}} goalMet{{2,select,0{{5, select, false{无动态} other{未设定目标}}} other{已达成每日目标}}} goalOverMet{{3,plural,=0{分钟超额完成} one{分钟超额完成} other{分钟超额完成}}} other{}}} other{{2,plural,=0{个已达成每日目标} one{个已达成每日目标} other{个已达成每日目标}}}}" },
        { "progress.dashboard.pagesread.name", "{0,plural,=0{页阅读量} one{页阅读量} other{页阅读量}}" },
        /////Child Variant
        { "progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{分钟阅读时间} one{分钟阅读时间} other{分钟阅读时间}}} other{{1,plural,=0{小时阅读时间} one{小时阅读时间} other{小时阅读时间}}}}" },
        { "progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{个已查询字词} one{个已查询字词} other{个已查询字词}}" },
        { "progress.dashboard.achievements.name.forChild", "{0,plural,=0{项成就} one{项成就} other{项成就}}" },
        { "progress.dashboard.booksread.name.forChild", "{0,plural,=0{本已读书目} one{本已读书目} other{本已读书目}}" },
        { "progress.dashboard.goalsreached.name.forChild", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{分钟后达成每日目标} one{分钟后达成每日目标} other{分钟后达成每日目标}}} goalMet{{2,select,0{{5, select, false{无动态} other{未设定目标}}} other{已达成每日目标}}} goalOverMet{{3,plural,=0{分钟超额完成} one{分钟超额完成} other{分钟超额完成}}} other{}}} other{{2,plural,=0{个已达成每日目标} one{个已达成每日目标} other{个已达成每日目标}}}}" },
        ///// End Child Variant

        { "progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}" },
        { "progress.dashboard.wordslookup.format", "{1}" },
        { "progress.dashboard.achievements.format", "{1}" },
        { "progress.dashboard.booksread.format", "{1}" },
        { "progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{确定}}} goalOverMet{+{6}} other{}}} other{{4}}}" },
        { "progress.dashboard.pagesread.format", "{1}" },

        /* Menu */
        { "menu.profile.string.format", "{0}的进度" },
        /* Timespan */
        { "crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "crumbbar.timespan.daily.string.format", "{0,date,medium}" },
        { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" },
        { "crumbbar.timespan.monthly.string.default", "本月" },
        { "crumbbar.timespan.total.string", "总共" },
        /* Timespan select item labels */
        { "select.item.daily.string", "日" },
        { "select.item.monthly.string", "月" },
        { "select.item.total.string", "总共" },
        { "primary.font.name", "MYing Hei S" },
        { "primary.font.style", Integer.toString(Font.PLAIN) },
        { "secondary.font.name", "MYing Hei S" },
        { "secondary.font.style", Integer.toString(Font.PLAIN) },
        { "tags.font.name", "MYing Hei S" },
        { "tags.font.style", Integer.toString(Font.PLAIN) },
        { "base.align.cover", "true" },
        // These badges are embedded in the JAR.
        { "badge.image.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png")) },
        { "badge.image.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) },
        { "badge.image.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png")) },
        { "badge.image.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png")) },
        { "badge.image.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png")) },
        { "badge.image.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png")) },
        { "badge.image.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png")) },
        { "badge.image.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png")) },
        { "badge.image.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png")) },
        { "badge.image.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png")) },
        { "badge.image.disabled.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png")) },
        { "badge.image.disabled.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png")) },
        { "badge.image.disabled.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png")) },
        { "badge.image.disabled.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png")) },
        { "badge.image.disabled.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png")) },
        { "badge.image.disabled.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png")) },
        { "badge.image.disabled.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png")) },
        { "badge.image.disabled.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png")) },
        { "badge.image.disabled.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png")) },
        { "badge.image.disabled.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png")) },
        { "activity.timespan.arrow.left.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png")) },
        { "activity.timespan.arrow.left.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")) },
        { "activity.timespan.arrow.left.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")) },
        { "activity.timespan.arrow.right.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png")) },
        { "activity.timespan.arrow.right.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")) },
        { "activity.timespan.arrow.right.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")) },
        /* Badge Book */
        { "badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder( 0, 0, pixVal(6.79f), 0 ) },
        { "page.number.label", "{0,number,integer} / {1,number,integer}" },
        { "badge.image.width", new Integer(pixVal(16.98f)) },
        { "badge.image.height", new Integer(pixVal(16.98f)) },
        /* Badge Panel */
        /* Badge Panel Scrollbar */
        { "badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f)) },
        { "badge.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f)) },
        { "badge.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, Color.BLACK) },
        { "badge.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.70f), pixVal(3.4f), pixVal(6.79f), 0) },
        /* Badge List */
        { "badge.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f)) },
        /* Badge List Cell */
        { "badge.list.cell.image.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f)) },
        /* Badge Hero List Cell */
        { "badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
        { "badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f)) },
        { "badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
        { "badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0) },
        /* Crumb Header */
        { "crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, Color.BLACK) },
        /* Header Bar */
        /* Main Header Menu */
        { "headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
        /* Header Name */
        { "headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f)) },
        { "header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f),0, pixVal(1.36f),0) },
        { "header.border", BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, Color.BLACK) },
        { "header.nameLabel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f)) },
        /* Asin Info Panel */
        { "asininfo.panel.height", new Integer(pixVal(67.92f)) },
        /* Child Panel Scrollbar */
        { "asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(pixVal(.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f)) },
        /* Child List */
        { "asininfo.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
        /* Child Item Cell */
        { "asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f)) },
        { "asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.40f)) },
        { "asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.40f), pixVal(6.79f), 0) },
        { "asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder(pixVal(.34f), pixVal(.34f), pixVal(.34f), pixVal(.34f), Color.BLACK) },
        { "asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.70f), pixVal(1.70f), pixVal(1.70f), pixVal(1.70f)) },
        { "asininfo.panel.data.margin.border", new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f)) },
        { "asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.7F), 0) },
        { "asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(.34F)) },
        { "primary.font.size", "6" },
        { "secondary.font.size", "5" },
        { "tags.font.size", "6" },
        { "max.num.primary.lines", "3" },
        { "max.num.secondary.lines", "1" },
        { "cover.dim.w", "54.34f" },
        { "cover.dim.h", "75.4f" },
        { "cell.dim.w", "59.77f" },
        { "cell.dim.h", "101.89f" },
        { "textarea.h", "39.06f" },
        { "textarea.top", "29f" },
        { "text.horizontal.margin", "5f" },
        // Progress portion of resource bundle.
        { "progress.mainPane.border", new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f)) },
        { "progress.entry.xorpane.link.border", new LineBorder(null) },
        { "progress.contentPane.border", new EmptyBorder(0, 0, 0, 0) },
        { "progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f)) },
        { "progress.contentPane.grid.gap.vertical", new Integer(pixVal(18f)) },
        { "progress.entry.link.border", new EmptyBorder(0, 0, 0, 0) },
        { "progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
        { "progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f)) },
        { "progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f)) },
        { "progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f)) },
        { "progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(.34f)) },
        { "progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(.34f)) },
        { "progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f)) },
        { "progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f)) }, };

    // The resolution-specific tables are set to empty, not left unassigned, so every lookup for
    // these screen classes resolves to CONTENTS_DEFAULT. To override a value for one screen class,
    // add a row with the same key here. Any key not added keeps the default.
    CONTENTS_600x800_167 = new Object[][] {};
    CONTENTS_758x1024_212 = new Object[][] {};
    CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
