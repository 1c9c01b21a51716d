/*
 * Supplies the Japanese text, fonts, images, borders and sizes for the reading badge, activity and
 * progress screens as a resource bundle. The constructor builds every entry once, into the
 * inherited default table. Entries include plain labels, message patterns whose numbered arguments
 * the caller fills in, fonts from the shared font cache, badge and arrow icons loaded from
 * classpath assets, and borders and dimensions whose pixel sizes pass through pixVal. Keys ending
 * in .forChild repeat the adult entries for the child view. The three resolution-specific tables
 * are set to empty arrays, so this bundle adds no per-resolution entries.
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
 * Several patterns branch on their arguments. Badge names use a choice on argument 0: a count of 1
 * falls in the 0# range and gives the bare name, while 3 reaches the 2# range and appends (3). In
 * progress.dashboard.goalsreached.format, a DAILY period with goalOverMet and argument 6 of 15
 * gives +15. With goalMet it gives ---- when argument 2 is 0 and OK otherwise, and any other
 * period shows argument 4. The asininfo format patterns show ---- when argument 0 is false. Fonts
 * carry fixed point sizes, so pixVal, evaluated during construction, affects only the border,
 * dimension and integer entries.
 */
public class BadgeResources_ja extends KindleResourceBundle2 {

    /**
     * Read once, when the class is loaded, and never recomputed afterwards, so a later change in
     * resolution is not seen. Without a display (headless), the value falls back to 167 dpi, the
     * resolution of the 600x800 screen; since 167 is not greater than 200, headless runs always
     * count as low resolution. On a display, the 212 and 300 dpi screens are above the 200 cut-off
     * and the 167 dpi screen is below it. Moving the threshold to 212 or higher would leave the
     * 212 dpi screen on the low-resolution side, because the test is a strict greater-than.
     */
    private static final boolean highResolution = (GraphicsEnvironment.isHeadless() ? 167 : Toolkit.getDefaultToolkit().getScreenResolution()) > 200;

    /**
     * Fills the resource tables inherited from the parent bundle.
     */
    public BadgeResources_ja() {

        // Definitions common to all resolutions
        CONTENTS_DEFAULT = new Object[][] {

                // === Chrome ===
                { "vocab.chrome.title.name", "バッジ" },

                // === Badge Page Size ===
                { "badges.in.page", new Integer(5) },

                // === Header Bar ===
                { "crumb.header.string.books", "本" },
                { "crumb.header.string.activity", "アクティビティ" },
                { "crumb.header.string.achievements", "達成項目" },
                { "crumb.header.string.achievements.forChild", "達成項目" },
                { "crumb.header.earned", "達成({0,number,integer})" },
                { "crumb.header.challenges", "チャレンジ({0,number,integer})" },
                { "crumb.earned.index", new Integer(0) },
                { "crumb.challenges.index", new Integer(1) },

                // === Context Menu ===
                { "badge.menu.action.reset.name", "バッジをリセット" },

                // === Badge Colors ===
                { "badge.cell.challenge.color", KindleColor.lightGray },

                // === Badge Constants ===
                { "badge.bookworm.percent", new Integer(15) },

                // === Badge Thumbnail ===
                { "badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

                // === Badge Filtered List Panel and Cell ===
                { "badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
                { "badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
                { "badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "badge.achieved.date", "{0,date,medium}" },

                // === Badge List Panel and Cell ===
                { "badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
                { "badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                { "badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
                { "badge.expLabel.row.number", new Integer(3) },

                { "badge.name.ReadABookID", "1冊読破!{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.BookWormID", "ブロンズメダル{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.SuperBookWormID", "シルバーメダル{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.EliteBookWormID", "ゴールドメダル{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.OverAchieverID", "スーパースター{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.JustGettingStartedID", "まずはここから{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.OnARollID", "いいねその調子{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.SeriousReaderID", "本の虫{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.KiloPagesID", "1,000ページ制覇!{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.Over9000ID", "10,000ページ制覇!{0,choice,0#|2#({0,number,integer})}" },

                { "badge.name.ReadABookID.forChild", "1冊読破!{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.BookWormID.forChild", "ブロンズメダル{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.SuperBookWormID.forChild", "シルバーメダル{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.EliteBookWormID.forChild", "ゴールドメダル{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.OverAchieverID.forChild", "スーパースター{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.OnARollID.forChild", "いいねその調子{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.KiloPagesID.forChild", "1,000ページ制覇!{0,choice,0#|2#({0,number,integer})}" },
                { "badge.name.Over9000ID.forChild", "10,000ページ制覇!{0,choice,0#|2#({0,number,integer})}" },

                { "badge.pre.earn.helptext.ReadABookID", "本を1冊読み終えるとこのバッジを獲得できます。" },
                { "badge.pre.earn.helptext.BookWormID",
                        "1日の読書時間の目標を達成しよう。\n{0, select, false{この達成項目を獲得するには、お家の人に読書の目標時間を設定してもらいましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}以上読もう!}}" },
                { "badge.pre.earn.helptext.SuperBookWormID",
                        "7日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.pre.earn.helptext.EliteBookWormID",
                        "30日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.pre.earn.helptext.OverAchieverID",
                        "1日の読書時間の目標を突破しよう。\n{0, select, false{この達成項目を獲得するには、お家の人に読書も目標時間を設定してもらいましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}以上読もう!}}" },
                { "badge.pre.earn.helptext.JustGettingStartedID", "50ページ読もう。\n50ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.OnARollID", "100ページ読もう。\n100ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.SeriousReaderID", "500ページ読もう。\n500ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.KiloPagesID", "1000ページ読もう。\n1000ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.Over9000ID", "10,000ページ読もう。\n10,000ページのうち{0, number, integer}ページ読破!" },

                { "badge.pre.earn.helptext.ReadABookID.forChild", "本を1冊読み終えるとこのバッジを獲得できます。" },
                { "badge.pre.earn.helptext.BookWormID.forChild",
                        "1日の読書時間の目標を達成しよう。\n{0, select, false{この達成項目を獲得するには、お家の人に読書の目標時間を設定してもらいましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}以上読もう!}}" },
                { "badge.pre.earn.helptext.SuperBookWormID.forChild",
                        "7日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.pre.earn.helptext.EliteBookWormID.forChild",
                        "30日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.pre.earn.helptext.OverAchieverID.forChild",
                        "1日の読書時間の目標を突破しよう。\n{0, select, false{この達成項目を獲得するには、お家の人に読書も目標時間を設定してもらいましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}以上読もう!}}" },
                { "badge.pre.earn.helptext.JustGettingStartedID.forChild", "50ページ読もう。\n50ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.OnARollID.forChild", "100ページ読もう。\n100ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.SeriousReaderID.forChild", "500ページ読もう。\n500ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.KiloPagesID.forChild", "1000ページ読もう。\n1000ページのうち{0, number, integer}ページ読破!" },
                { "badge.pre.earn.helptext.Over9000ID.forChild", "10,000ページ読もう。\n10,000ページのうち{0, number, integer}ページ読破!" },

                { "badge.post.earn.helptext.ReadABookID", "本を1冊読み終えました。やったね!" },
                { "badge.post.earn.helptext.BookWormID",
                        "1日の読書時間の目標を達成しよう。\n1日の読書時間の目標を達成! やったね!" },
                { "badge.post.earn.helptext.SuperBookWormID",
                        "7日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.post.earn.helptext.EliteBookWormID",
                        "30日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.post.earn.helptext.OverAchieverID", "1日の読書時間の目標を突破しよう。\n1日の読書時間の目標を突破! やったね!" },
                { "badge.post.earn.helptext.JustGettingStartedID", "50ページ読もう。\n50ページ読破! やったね!" },
                { "badge.post.earn.helptext.OnARollID", "100ページ読もう。\n100ページ読破! やったね!" },
                { "badge.post.earn.helptext.SeriousReaderID", "500ページ読もう。\n500ページ読破! やったね!" },
                { "badge.post.earn.helptext.KiloPagesID", "1000ページ読もう。\n1000ページ読破! やったね!" },
                { "badge.post.earn.helptext.Over9000ID", "10,000ページ読もう。\n10,000ページ読破! やったね!" },

                { "badge.post.earn.helptext.ReadABookID.forChild", "本を1冊読み終えました。やったね!" },
                { "badge.post.earn.helptext.BookWormID.forChild",
                        "1日の読書時間の目標を達成しよう。\n1日の読書時間の目標を達成! やったね!" },
                { "badge.post.earn.helptext.SuperBookWormID.forChild",
                        "7日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.post.earn.helptext.EliteBookWormID.forChild",
                        "30日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}" },
                { "badge.post.earn.helptext.OverAchieverID.forChild", "1日の読書時間の目標を突破しよう。\n1日の読書時間の目標を突破! やったね!" },
                { "badge.post.earn.helptext.JustGettingStartedID.forChild", "50ページ読もう。\n50ページ読破! やったね!" },
                { "badge.post.earn.helptext.OnARollID.forChild", "100ページ読もう。\n100ページ読破! やったね!" },
                { "badge.post.earn.helptext.SeriousReaderID.forChild", "500ページ読もう。\n500ページ読破! やったね!" },
                { "badge.post.earn.helptext.KiloPagesID.forChild", "1000ページ読もう。\n1000ページ読破! やったね!" },
                { "badge.post.earn.helptext.Over9000ID.forChild", "10,000ページ読もう。\n10,000ページ読破! やったね!" },

                // === Navigation Arrows ===
                { "common.arrow.previous.char", "◄" },
                { "common.arrow.next.char", "►" },

                { "common.dropdown.message.format", "{0} ▼" },

                // === HeaderBar ===
                { "header.option.books", "本" },
                { "header.option.time", "時間" },
                { "header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "header.nameLabel.nameLabel", "{0}: " },

                // === ASIN Info Panel ===
                { "asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f)) },
                { "asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
                { "asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "asininfo.data.progress.string", "進捗" },
                { "asininfo.data.totalreadingtime.string", "合計読書時間" },
                { "asininfo.data.averagereadingtime.string", "平均読書時間" },
                { "asininfo.data.lookupwords.string", "調べた単語数" },

                { "asininfo.data.progress.string.forChild", "進捗" },
                { "asininfo.data.totalreadingtime.string.forChild", "合計読書時間" },
                { "asininfo.data.averagereadingtime.string.forChild", "平均読書時間" },
                { "asininfo.data.lookupwords.string.forChild", "調べた単語数" },

                { "asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}" },
                { "asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}" },
                { "asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}" },
                { "asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}" },
                { "asininfo.data.default.book.title", "タイトルがありません" },
                { "asininfo.data.default.thumbnail.message", "画像がありません" },
                { "asininfo.list.number", new Integer(3) },

                { "asininfo.emptyView.message",
                        "{0, select, true{{1, select, true{保護者の人に頼んで本をライブラリへ追加してもらいましょう。} other{ホーム画面で好きな本をタップして読書を始めよう。このページで読書の進み具合をチェックできるよ!}}} other{{1, select, true{{2, select, Male{お子様} other{お子様}}が読書を始めるためには、お子様のライブラリに保護者の方が本を追加する必要があります。} other{お子様はまだ{2, select, Male{自分の} other{自分の}}ライブラリの本を読み始めていません。}}}}" },

                { "progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28)},

                { "progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

                { "progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
                { "progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

                { "progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{読書時間（分）} one{読書時間（分）} other{読書時間（分）}}} other{{1,plural,=0{読書時間（時間）} one{読書時間（時間）} other{読書時間（時間）}}}}" },

                { "progress.dashboard.wordslookup.name", "{0,plural,=0{調べた単語数} one{調べた単語数} other{調べた単語数}}" },
                { "progress.dashboard.achievements.name", "{0,plural,=0{達成項目数} one{達成項目数} other{達成項目数}}" },
                { "progress.dashboard.booksread.name", "{0,plural,=0{読み終えた冊数} one{読み終えた冊数} other{読み終えた冊数}}" },
                { "progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{目標までの残り時間（分）} one{目標までの残り時間（分）} other{目標までの残り時間（分）}}} goalMet{{2,select,0{{5, select, false{アクティビティなし} other{目標未設定}}} other{目標達成}}} goalOverMet{{3,plural,=0{目標超過時間（分）} one{目標超過時間（分）} other{目標超過時間（分）}}} other{}}} other{{2,plural,=0{目標を達成した日数} one{目標を達成した日数} other{目標を達成した日数}}}}" },
                { "progress.dashboard.pagesread.name", "{0,plural,=0{読んだページ数} one{読んだページ数} other{読んだページ数}}" },

                { "progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{読書時間（分）} one{読書時間（分）} other{読書時間（分）}}} other{{1,plural,=0{読書時間（時間）} one{読書時間（時間）} other{読書時間（時間）}}}}" },

                { "progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{調べた単語数} one{調べた単語数} other{調べた単語数}}" },
                { "progress.dashboard.achievements.name.forChild", "{0,plural,=0{達成項目数} one{達成項目数} other{達成項目数}}" },
                { "progress.dashboard.booksread.name.forChild", "{0,plural,=0{読み終えた冊数} one{読み終えた冊数} other{読み終えた冊数}}" },
                { "progress.dashboard.goalsreached.nam.forChild", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{目標までの残り時間（分）} one{目標までの残り時間（分）} other{目標までの残り時間（分）}}} goalMet{{2,select,0{{5, select, false{アクティビティなし} other{目標未設定}}} other{目標達成}}} goalOverMet{{3,plural,=0{目標超過時間（分）} one{目標超過時間（分）} other{目標超過時間（分）}}} other{}}} other{{2,plural,=0{目標を達成した日数} one{目標を達成した日数} other{目標を達成した日数}}}}" },

                { "progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}" },
                { "progress.dashboard.wordslookup.format", "{1}" },
                { "progress.dashboard.achievements.format", "{1}" },
                { "progress.dashboard.booksread.format", "{1}" },
                { "progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}" },
                { "progress.dashboard.pagesread.format", "{1}" },

                // === Menu Item Labels ===

                { "menu.profile.string.format", "{0}さんの記録" },

                // === CrumbBar ===

                { "crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                { "crumbbar.timespan.daily.string.format", "{0,date,medium}" },
                { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" },
                { "crumbbar.timespan.monthly.string.default", "今月" },
                { "crumbbar.timespan.total.string", "合計" },

                { "select.item.daily.string", "日" },
                { "select.item.monthly.string", "月" },
                { "select.item.total.string", "合計" },

                // === Fonts ===
                { "primary.font.name", "TBGothic" },
                { "primary.font.style", Integer.toString(Font.PLAIN) },
                { "secondary.font.name", "TBGothic" },
                { "secondary.font.style", Integer.toString(Font.PLAIN) },
                { "tags.font.name", "TBGothic" },
                { "tags.font.style", Integer.toString(Font.PLAIN) },
                { "base.align.cover", "true" },

                // === Badge Images ===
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

                // Activity Timespan Navigation Arrows
                { "activity.timespan.arrow.left.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png")) },
                { "activity.timespan.arrow.left.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")) },
                { "activity.timespan.arrow.left.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")) },
                { "activity.timespan.arrow.right.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png")) },
                { "activity.timespan.arrow.right.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")) },
                { "activity.timespan.arrow.right.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")) },


                { "badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0) },

                { "page.number.label", "{0,number,integer} / {1,number,integer}" },
                { "badge.image.width", new Integer(pixVal(16.98f)) },
                { "badge.image.height",  new Integer(pixVal(16.98f)) },

                { "badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f),
                        pixVal(11.55f), pixVal(10.19f)) },
                { "badge.filter.header.border",
                        BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f)) },
                { "badge.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK) },
                { "badge.filter.book.panel.border",
                        BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0) },
                { "badge.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f)) },
                { "badge.list.cell.image.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f)) },
                { "badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
                { "badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f)) },
                { "badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
                { "badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0) },

                // Header Bar
                { "crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },
                { "headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
                { "headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f)) },
                { "header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0) },
                { "header.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },
                { "header.nameLabel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f)) },

                // ASIN Info Panel
                { "asininfo.panel.height", new Integer(pixVal(67.92f)) },
                { "asininfo.contentPanel.scrollPane.border",
                        BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f)) },
                { "asininfo.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
                { "asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f)) },
                { "asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.4f)) },
                { "asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0) },
                { "asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder(pixVal(0.34f),
                        pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK) },
                { "asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) },
                { "asininfo.panel.data.margin.border",
                        new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f)) },
                { "asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.7f), 0) },
                { "asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f)) },

                // AsinEntries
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

                // Progress
                { "progress.mainPane.border", new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f),
                        pixVal(16.64f)) },
                { "progress.entry.xorpane.link.border", new LineBorder(null) },
                { "progress.contentPane.border", new EmptyBorder(0, 0, 0, 0) },
                { "progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f)) },
                { "progress.contentPane.grid.gap.vertical", new Integer(pixVal(18f)) },
                { "progress.entry.link.border", new EmptyBorder(0, 0, 0, 0) },
                { "progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
                { "progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f)) },

                // Dashboard
                { "progress.dashboard.timespan.border.margin", new EmptyBorder( pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f) ) },
                { "progress.dashboard.timespan.button.margin", new EmptyBorder( pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f) ) },
                { "progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
                { "progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },

                { "progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f)) },
                { "progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f)) }
        };

        // Mapping for 600x800 at 167 dpi
        CONTENTS_600x800_167 = new Object[0][];

        // Mapping for 758x1024 at 212 dpi
        CONTENTS_758x1024_212 = new Object[0][];

        // Mapping for 1072x1448 at 300 dpi
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
