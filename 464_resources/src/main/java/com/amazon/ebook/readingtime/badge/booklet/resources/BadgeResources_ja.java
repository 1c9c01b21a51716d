/*
 * Provides the Japanese strings, message patterns, fonts, images, borders and sizes for a badge
 * list, a per-book statistics panel and a reading progress dashboard, each stored under a string
 * key. The constructor fills tables inherited from KindleResourceBundle2: one default table that
 * holds every row, and three tables named by screen size and density that stay empty. Screen code
 * reads a value by key and formats pattern strings with arguments. Many keys come in pairs, where
 * the .forChild suffix holds wording for a child reader. Layout sizes go through the inherited
 * pixVal, and its integer result is what gets stored.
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
 * Declares only one field of its own, the static flag below. It is computed once, when the class
 * is first initialised, from the default toolkit's screen resolution, or from a fixed 167 when no
 * display is available. Values above 200 set it: a resolution of 167 gives false, while 212 or
 * 300, the densities named in two of the tables, give true. The headless check comes first, so a
 * run without a display never queries the toolkit.
 */
public class BadgeResources_ja extends KindleResourceBundle2
{

    /* true on high-density screens; headless runs count as 167 dpi */
    private static final boolean fxl = (GraphicsEnvironment.isHeadless() ?
            167 :
            Toolkit.getDefaultToolkit().getScreenResolution()) > 200;

    /**
     * Builds the tables per instance rather than in a static block, because the rows call
     * getClass() and the inherited pixVal. Each new instance therefore looks up every image
     * resource again and creates fresh Font, Border and Dimension objects. Image paths begin with
     * a slash, so getResource searches from the classpath root, not from this class's package.
     * Values mix types, and readers must cast to match: counts and pixel sizes are Integer, but
     * font sizes and cover, cell and text dimensions are strings such as "6", "51.62f" and "71.6".
     * Float.parseFloat accepts these with or without the f.
     */
    public BadgeResources_ja()
    {
        // The superclass constructor finishes before any table below is assigned, so while it runs
        // the CONTENTS fields still hold whatever the superclass gave them, not this locale's
        // rows.
        super();
        
        // Rows are {key, value} pairs. Badge names use a choice subformat: counts 0 and 1 give the
        // bare name, and 2 or more append the count, so ReadABookID with 3 renders 1冊読破!(3). The
        // select and plural patterns follow ICU message syntax and branch on the leading
        // arguments. In the goalsreached pair, name and format read the same argument positions.
        // DAILY with goalNotMet labels the remaining minutes and shows {6}. goalMet with {2} equal
        // to 0 shows ---- and picks its label by {5}, and any other goalMet shows OK. goalOverMet
        // shows +{6}, and any other period shows {4}. Readingtime shows {1} as an integer when {0}
        // is true, else the preformatted {2}.
        CONTENTS_DEFAULT =  new Object[][] {

            /* VOCAB */
            { "vocab.chrome.title.name", "バッジ" },

            /* Page size */
            { "badges.in.page", new Integer(5) },

            /* HEADERBAR */
            /* Navigation bar */
            { "crumb.header.string.books", "本" },
            { "crumb.header.string.activity", "アクティビティ" },
            { "crumb.header.string.achievements", "達成項目" },
            { "crumb.header.string.achievements.forChild", "もくひょう" },

            /* Crumb headers */
            { "crumb.header.earned",     "達成({0,number,integer})" },
            { "crumb.header.challenges", "チャレンジ({0,number,integer})" },

            /* Crumb indices */
            { "crumb.earned.index", new Integer(0) },
            { "crumb.challenges.index", new Integer(1) },

            /* Reset Badges menu */
            { "badge.menu.action.reset.name", "バッジをリセット" },

            /* Colors */
            { "badge.cell.challenge.color", KindleColor.lightGray },

            /* Bookworm ratio */
            { "badge.bookworm.percent", new Integer(15) },

            /* Fonts */
            { "badge.book.title.label.dialog.font", FontCache.bip().s("dialog", Font.PLAIN, 6) },
            { "badge.filter.header.font", FontCache.bip().s("dialog", Font.BOLD, 8) },
            { "badge.filter.book.title.font", FontCache.bip().s("dialog", Font.PLAIN, 10) },
            { "badge.filter.book.author.font", FontCache.bip().s("dialog", Font.PLAIN, 7) },
            { "badge.achieved.date", "{0,date,medium}" },
            { "badge.label.title.font", FontCache.bip().s("dialog", Font.BOLD, 7) },
            { "badge.label.exp.font", FontCache.bip().s("dialog", Font.PLAIN, 6) },
            { "badge.label.date.font", FontCache.bip().s("dialog", Font.BOLD, 7) },

            /* Badge expLabel text area dimension */
            { "badge.expLabel.row.number", new Integer(3) },

            /* Badge message key */
            { "badge.name.ReadABookID", "1冊読破!{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.BookWormID", "ブロンズメダル{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.SuperBookWormID", "シルバーメダル{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.EliteBookWormID", "ゴールドメダル{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.OverAchieverID", "スーパースター{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.JustGettingStartedID", "まずはここから{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.OnARollID", "いいねその調子{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.SeriousReaderID", "本の虫{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.KiloPagesID", "1,000ページ制覇!{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.Over9000ID", "10,000ページ制覇!{0,choice,0#|2#({0,number,integer})}"},


            { "badge.name.ReadABookID.forChild", "1さつ読みおわったね!{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.BookWormID.forChild", "銅（どう）メダル{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.SuperBookWormID.forChild", "銀（ぎん）メダル{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.EliteBookWormID.forChild", "金（きん）メダル{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.OverAchieverID.forChild", "ヒーロー{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.OnARollID.forChild", "そのちょうし!{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.KiloPagesID.forChild", "1,000ページ!{0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.Over9000ID.forChild", "10,000ページ!{0,choice,0#|2#({0,number,integer})}"},

            /* Badge unachieved secondary message key */
            { "badge.pre.earn.helptext.ReadABookID", "本を1冊読み終えるとこのバッジを獲得できます。"},
            { "badge.pre.earn.helptext.BookWormID", "1日の読書時間の目標を達成しよう。\n{0, select, false{この達成項目を獲得するには、お家の人に読書の目標時間を設定してもらいましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}以上読もう!}}"},
            { "badge.pre.earn.helptext.SuperBookWormID", "7日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.pre.earn.helptext.EliteBookWormID", "30日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.pre.earn.helptext.OverAchieverID", "1日の読書時間の目標を突破しよう。\n{0, select, false{この達成項目を獲得するには、お家の人に読書も目標時間を設定してもらいましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}以上読もう!}}"},
            { "badge.pre.earn.helptext.JustGettingStartedID", "50ページ読もう。\n50ページのうち{0, number, integer}ページまで読めました。"},
            { "badge.pre.earn.helptext.OnARollID", "100ページ読もう。\n100ページのうち{0, number, integer}ページまで読めました。" },
            { "badge.pre.earn.helptext.SeriousReaderID", "500ページ読もう。\n500ページのうち{0, number, integer}ページまで読めました。" },
            { "badge.pre.earn.helptext.KiloPagesID", "1000ページ読もう。\n1000ページのうち{0, number, integer}ページまで読めました。" },
            { "badge.pre.earn.helptext.Over9000ID", "10,000ページ読もう。\n10,000ページのうち{0, number, integer}ページまで読めました。" },

            /* Badge unachieved secondary message key for child */
            { "badge.pre.earn.helptext.ReadABookID.forChild", "本を1さつ読むと このもくひょうを たっせいできます。"},
            { "badge.pre.earn.helptext.BookWormID.forChild", "1日の もくひょうじかんを たっせいしよう。\n{0, select, false{この もくひょうを たっせいするには、おうちの人と もくひょうじかんを セットしましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}読もう!}}"},
            { "badge.pre.earn.helptext.SuperBookWormID.forChild", "7日つづけて もくひょうじかんを たっせいしよう。\n{0, plural, =0{{0, number, integer}日つづけて もくひょうを たっせい!} one{{0, number, integer}日つづけて もくひょうを たっせい!} other{{0, number, integer}日つづけて もくひょうを たっせい!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.pre.earn.helptext.EliteBookWormID.forChild", "30日つづけて もくひょうじかんを たっせいしよう。\n{0, plural, =0{{0, number, integer}日つづけて もくひょうを たっせい!} one{{0, number, integer}日つづけて もくひょうを たっせい!} other{{0, number, integer}日つづけて もくひょうを たっせい!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.pre.earn.helptext.OverAchieverID.forChild", "1日の もくひょうじかんを たっせいしよう。\n{0, select, false{この もくひょうを たっせいするには、おうちの人と もくひょうじかんを セットしましょう。} other{今日あと{1, plural, =0{{1, number, integer}分} one{{1, number, integer}分} other{{1, number, integer}分}}読もう!}}"},
            { "badge.pre.earn.helptext.JustGettingStartedID.forChild", "50ページ読もう。\n50ページのうち{0, number, integer}ページまで読めました。"},
            { "badge.pre.earn.helptext.OnARollID.forChild", "100ページ読もう。\n100ページのうち{0, number, integer}ページまで読めました。" },
            { "badge.pre.earn.helptext.SeriousReaderID.forChild", "500ページ読もう。\n500ページのうち{0, number, integer}ページまで読めました。" },
            { "badge.pre.earn.helptext.KiloPagesID.forChild", "1000ページ読もう。\n1000ページのうち{0, number, integer}ページまで読めました。" },
            { "badge.pre.earn.helptext.Over9000ID.forChild", "10,000ページ読もう。\n10,000ページのうち{0, number, integer}ページまで読めました。" },

            /* Badge achieved secondary message key */
            { "badge.post.earn.helptext.ReadABookID", "本を1冊読み終えました。やったね!"},
            { "badge.post.earn.helptext.BookWormID", "1日の読書時間の目標を達成しよう。\n1日の読書時間の目標を達成! やったね!"},
            { "badge.post.earn.helptext.SuperBookWormID", "7日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.post.earn.helptext.EliteBookWormID", "30日連続で読書の目標時間を達成しよう。\nこれまで{0, plural, =0{{0, number, integer}日連続で目標達成中!} one{{0, number, integer}日連続で目標達成中!} other{{0, number, integer}日連続で目標達成中!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.post.earn.helptext.OverAchieverID", "1日の読書時間の目標を突破しよう。\n1日の読書時間の目標を突破! やったね!"},
            { "badge.post.earn.helptext.JustGettingStartedID", "50ページ読もう。\n50ページまで読めました!"},
            { "badge.post.earn.helptext.OnARollID", "100ページ読もう。\n100ページまで読めました!" },
            { "badge.post.earn.helptext.SeriousReaderID", "500ページ読もう。\n500ページ読めたね! やったね!" },
            { "badge.post.earn.helptext.KiloPagesID", "1000ページ読もう。\n1000ページまで読めました!" },
            { "badge.post.earn.helptext.Over9000ID", "10,000ページ読もう。\n10,000ページまで読めました!" },

            /* Badge achieved secondary message key for child */
            { "badge.post.earn.helptext.ReadABookID.forChild", "1さつ ぜんぶ読めたね。やったね!"},
            { "badge.post.earn.helptext.BookWormID.forChild", "1日の もくひょうじかんを たっせいしよう。\n1日の もくひょうじかんを たっせい! やったね!"},
            { "badge.post.earn.helptext.SuperBookWormID.forChild", "7日つづけて もくひょうじかんを たっせいしよう。\n{0, plural, =0{{0, number, integer}日つづけて もくひょうを たっせい!} one{{0, number, integer}日つづけて もくひょうを たっせい!} other{{0, number, integer}日つづけて もくひょうを たっせい!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.post.earn.helptext.EliteBookWormID.forChild", "30日つづけて もくひょうじかんを たっせいしよう。\n{0, plural, =0{{0, number, integer}日つづけて もくひょうを たっせい!} one{{0, number, integer}日つづけて もくひょうを たっせい!} other{{0, number, integer}日つづけて もくひょうを たっせい!}} {1, plural, =0{あと{1, number, integer}日がんばろう。} one{あと{1, number, integer}日がんばろう。} other{あと{1, number, integer}日がんばろう。}}"},
            { "badge.post.earn.helptext.OverAchieverID.forChild", "1日の もくひょうじかんを とっぱしよう。\n1日の もくひょうじかんを とっぱ! やったね!"},
            { "badge.post.earn.helptext.JustGettingStartedID.forChild", "50ページ読もう。\n50ページ読めたね! やったね!"},
            { "badge.post.earn.helptext.OnARollID.forChild", "100ページ読もう。\n100ページ読めたね! やったね!" },
            { "badge.post.earn.helptext.SeriousReaderID.forChild", "500ページ読もう。\n500ページ読めたね! やったね!" },
            { "badge.post.earn.helptext.KiloPagesID.forChild", "1000ページ読もう。\n1000ページ読めたね! やったね!" },
            { "badge.post.earn.helptext.Over9000ID.forChild", "10,000ページ読もう。\n10,000ページ読めたね! やったね!" },

            /* Arrow characters */
            { "common.arrow.previous.char", "◄" },
            { "common.arrow.next.char", "►" },

            /* Drop down menu button */
            { "common.dropdown.message.format", "{0} ▼" },

            /* HEADER */
            /* option value */
            { "header.option.books", "本" },
            { "header.option.time", "時間" },

            /* customer name */
            { "header.name.font", FontCache.bip().s("dialog", Font.PLAIN, 8) },
            { "header.nameLabel.nameLabel", "{0}: " },

            /* ASSET INFO */
            { "asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f)) },
            { "asininfo.data.title.font", FontCache.bip().s("dialog", Font.BOLD, 9) },
            { "asininfo.data.stats.font", FontCache.bip().s("dialog", Font.PLAIN, 7) },

            { "asininfo.data.progress.string", "進捗" },
            { "asininfo.data.totalreadingtime.string", "合計読書時間" },
            { "asininfo.data.averagereadingtime.string", "平均読書時間" },
            { "asininfo.data.lookupwords.string", "調べた単語数" },

            { "asininfo.data.progress.string.forChild", "すすみぐあい" },
            { "asininfo.data.totalreadingtime.string.forChild", "読んだ時間のごうけい" },
            { "asininfo.data.averagereadingtime.string.forChild", "読んだ時間のへいきん" },
            { "asininfo.data.lookupwords.string.forChild", "しらべたことばの数" },
            { "asininfo.data.progress.format",   "{0, select, false{----} other{{1,number,percent}}}"},
            { "asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}"},
            { "asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}"},
            { "asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}"},
            { "asininfo.data.default.book.title", "タイトルがありません" },
            { "asininfo.data.default.thumbnail.message", "画像がありません" },
            { "asininfo.list.number", new Integer(3) },
            { "asininfo.emptyView.message",
            		"{0, select, true{{1, select, true{おうちの人にたのんで本をライブラリに入れてもらいましょう。} other{ホーム画めんですきな本をタップして読みはじめましょう。このページで進みぐあいをチェックできるよ!}}} other{{1, select, true{お子様が読書を始めるためには、お子様のライブラリに保護者の方が本を追加する必要があります。} other{お子様はまだ自分のライブラリの本を読み始めていません。}}}}"},

            /* PROGRESS DASHBOARD */
            { "progress.dashboard.data.font", FontCache.bip().s("dialog", Font.PLAIN, 28) },
            { "progress.dashboard.name.font", FontCache.bip().s("dialog", Font.PLAIN, 6) },
            { "progress.dashboard.prevLabel.font", FontCache.bip().s("dialog", Font.PLAIN, 10) },
            { "progress.dashboard.nextLabel.font", FontCache.bip().s("dialog", Font.PLAIN, 10) },

            { "progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{読書時間（分）} one{読書時間（分）} other{読書時間（分）}}} other{{1,plural,=0{読書時間（時間）} one{読書時間（時間）} other{読書時間（時間）}}}}"},
            { "progress.dashboard.wordslookup.name", "{0,plural,=0{調べた単語数} one{調べた単語数} other{調べた単語数}}"},
            { "progress.dashboard.achievements.name", "{0,plural,=0{達成項目数} one{達成項目数} other{達成項目数}}"},
            { "progress.dashboard.booksread.name", "{0,plural,=0{読み終えた冊数} one{読み終えた冊数} other{読み終えた冊数}}"},
            { "progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{目標までの残り時間（分）} one{目標までの残り時間（分）} other{目標までの残り時間（分）}}} goalMet{{2,select,0{{5, select, false{アクティビティなし} other{目標未設定}}} other{目標達成}}} goalOverMet{{3,plural,=0{目標超過時間（分）} one{目標超過時間（分）} other{目標超過時間（分）}}} other{}}} other{{2,plural,=0{目標を達成した日数} one{目標を達成した日数} other{目標を達成した日数}}}}"},
            { "progress.dashboard.pagesread.name", "{0,plural,=0{読んだページ数} one{読んだページ数} other{読んだページ数}}"},


            { "progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{読んだ時間（分）} one{読んだ時間（分）} other{読んだ時間（分）}}} other{{1,plural,=0{読んだ時間（時間）} one{読んだ時間（時間）} other{読んだ時間（時間）}}}}"},
            { "progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{しらべたことばの数} one{しらべたことばの数} other{しらべたことばの数}}"},
            { "progress.dashboard.achievements.name.forChild", "{0,plural,=0{たっせいしたもくひょうの数} one{たっせいしたもくひょうの数} other{たっせいしたもくひょうの数}}"},
            { "progress.dashboard.booksread.name.forChild", "{0,plural,=0{読みおわった本の数} one{読みおわった本の数} other{読みおわった本の数}}"},
            { "progress.dashboard.goalsreached.name.forChild", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{1日の もくひょうまでの のこり時間（分）} one{1日の もくひょうまでの のこり時間（分）} other{1日の もくひょうまでの のこり時間（分）}}} goalMet{{2,select,0{{5, select, false{アクティビティなし} other{もくひょうがありません}}} other{1日の もくひょう たっせい}}} goalOverMet{{3,plural,=0{1日の もくひょうを こえた長さ（分）} one{1日の もくひょうを こえた長さ（分）} other{1日の もくひょうを こえた長さ（分）}}} other{}}} other{{2,plural,=0{1日の もくひょうを たっせいした日の数} one{1日の もくひょうを たっせいした日の数} other{1日の もくひょうを たっせいした日の数}}}}"},

            { "progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}"},
            { "progress.dashboard.wordslookup.format", "{1}"},
            { "progress.dashboard.achievements.format", "{1}"},
            { "progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}"},
            { "progress.dashboard.booksread.format", "{1}"},
            { "progress.dashboard.pagesread.format", "{1}"},


            /* SELECTOR MENU */
            { "menu.profile.string.format", "{0}さんの記録" },

            /* TimeCrumbName */
            { "crumbbar.timespan.font", FontCache.bip().s("dialog", Font.PLAIN, 8) },
            { "crumbbar.timespan.daily.string.format", "{0,date,medium}" },
            { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" },
            { "crumbbar.timespan.monthly.string.default", "今月" },
            { "crumbbar.timespan.total.string", "合計" },
            /* TimeCrumbItemName */
            { "select.item.daily.string", "日" },
            { "select.item.monthly.string", "月" },
            { "select.item.total.string", "合計" },

            /* Primary font */
            { "primary.font.name", "TBGothic" },
            { "primary.font.style", Integer.toString(Font.PLAIN) },

            /* Secondary font */
            { "secondary.font.name", "TBGothic" },
            { "secondary.font.style", Integer.toString(Font.PLAIN) },

            /* tags font */
            { "tags.font.name", "TBGothic" },
            { "tags.font.style", Integer.toString(Font.PLAIN) },

            /* maximize the size of the cover */
            { "base.align.cover", "true" },

            /* IMAGES */
            { "badge.image.ReadABookID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png"))},
            { "badge.image.BookWormID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
            { "badge.image.SuperBookWormID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png"))},
            { "badge.image.EliteBookWormID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png"))},
            { "badge.image.OverAchieverID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png"))},
            { "badge.image.JustGettingStartedID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png"))},
            { "badge.image.OnARollID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png"))},
            { "badge.image.SeriousReaderID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png"))},
            { "badge.image.KiloPagesID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png"))},
            { "badge.image.Over9000ID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png"))},
            { "badge.image.disabled.ReadABookID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png"))},
            { "badge.image.disabled.BookWormID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png"))},
            { "badge.image.disabled.SuperBookWormID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png"))},
            { "badge.image.disabled.EliteBookWormID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png"))},
            { "badge.image.disabled.OverAchieverID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png"))},
            { "badge.image.disabled.JustGettingStartedID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png"))},
            { "badge.image.disabled.OnARollID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png"))},
            { "badge.image.disabled.SeriousReaderID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png"))},
            { "badge.image.disabled.KiloPagesID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png"))},
            { "badge.image.disabled.Over9000ID", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png"))},
            { "activity.timespan.arrow.left.enabled", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png"))},
            { "activity.timespan.arrow.left.disabled", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png"))},
            { "activity.timespan.arrow.left.xor", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"))},
            { "activity.timespan.arrow.right.enabled", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png"))},
            { "activity.timespan.arrow.right.disabled", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png"))},
            { "activity.timespan.arrow.right.xor", ImageUtils.c(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png"))},

            /* Badge borders */
            { "badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0,0, pixVal(6.79f),0)},

            /* Page Number label format */
            { "page.number.label", "{0,number,integer} / {1,number,integer}"},

            /* Badge image width */
            { "badge.image.width", new Integer(pixVal(16.98f))},
            /* Badge image height */
            { "badge.image.height", new Integer(pixVal(16.98f))},
            /* Badge scroll pane */
            { "badge.contentPanel.scrollPane.border",          BorderFactory.createEmptyBorder(0,               /* top */
                                                                                               pixVal(13.58f),  /* left */
                                                                                               pixVal(11.55f), /* bottom */
                                                                                               pixVal(10.19f)) /* right */},

            /* Badge filter items */
            { "badge.filter.header.border",                    BorderFactory.createEmptyBorder(pixVal(5.09f), /* top */
                                                                                                            pixVal(15.96f),
                                                                                                            0,
                                                                                                            pixVal(10.19f))  /* right */},
            { "badge.filter.separator.border",                 BorderFactory.createMatteBorder(0,                  /* top */
                                                                                                            0, /* left */
                                                                                                            pixVal(0.34f), /* bottom */
                                                                                                            0, /* right */
                                                                                                            Color.BLACK)},
            { "badge.filter.book.panel.border",                BorderFactory.createEmptyBorder(pixVal(1.7f),   /* top */
                                                                                                            pixVal(3.4f),   /* left */
                                                                                                            pixVal(6.79f),  /* bottom */
                                                                                                            0)}, /* right */
            { "badge.list.panel.border",                       BorderFactory.createEmptyBorder(0,  /* top */
                                                                                                            0,  /* left */
                                                                                                            0,  /* bottom */
                                                                                                            pixVal(13.58f))/* right */},
            { "badge.list.cell.image.border",                  BorderFactory.createEmptyBorder(0,  /* top */
                                                                                                            0,  /* left */
                                                                                                            0,  /* bottom */
                                                                                                            pixVal(9.17f)/* right */)},
            { "badge.list.cell.imagePanel.size",               new Dimension(pixVal(33.96f),    /* x */
                                                                                               pixVal(33.96f))  /* y */},

            { "badge.list.cell.topPanel.size",                 new Dimension(0, pixVal(27.17f))},
            { "badge.list.cell.image.size",                    new Dimension(pixVal(33.96f),    /* x */
                                                                                               pixVal(33.96f))},  /* y */
            { "badge.list.cell.topPanel.border",               BorderFactory.createEmptyBorder(  pixVal(9.51f),  /* top */
                                                                                                              0,  /* left */
                                                                                                              0,  /* bottom */
                                                                                                              0)},/* right */

            { "crumb.header.separator.border",                 BorderFactory.createMatteBorder(0,                  /* top */
                                                                                                            0, /* left */
                                                                                                            pixVal(0.68f), /* bottom */
                                                                                                            0, /* right */
                                                                                                            Color.BLACK)},
            { "headerbar.border",                              BorderFactory.createEmptyBorder(0,     /* top */
                                                                                                            0,  /* left */
                                                                                                            0,   /* bottom */
                                                                                                            0)}, /* right */
            { "headerPanel.border",                            BorderFactory.createEmptyBorder(0,     /* top */
                                                                                                            pixVal(13.58f),  /* left */
                                                                                                            0,                   /* bottom */
                                                                                                            pixVal(10.19f))}, /* right */

            { "header.timeSpanDropDown.border",               new EmptyBorder( pixVal(1.36f), /* top */
                                                                                             0,  /* left */
                                                                                             pixVal(1.36f), /* bottom */
                                                                                             0)},/* right */

            { "header.border",                                 BorderFactory.createMatteBorder(0,     /* top */
                                                                                                            0,     /* left */
                                                                                                            pixVal(0.68f), /* bottom */
                                                                                                            0,     /* right */
                                                                                                            Color.BLACK)},

            { "header.nameLabel.border",                       BorderFactory.createEmptyBorder(0,/* top */
                                                                                               0,/* left */
                                                                                               0,/* bottom */
                                                                                               pixVal(6.79f))}, /* right */
            /* asset information panel */
            { "asininfo.panel.height", new Integer(pixVal(67.92f))},

            { "asininfo.contentPanel.scrollPane.border",  BorderFactory.createEmptyBorder(pixVal(0.68f),                  /* top */
                                                                                              pixVal(10.19f),
                                                                                              pixVal(11.55f), /* bottom */
                                                                                              pixVal(10.19f))}, /* right */
            { "asininfo.list.panel.border",  BorderFactory.createEmptyBorder(     0,                      /* top */
                                                                                     0, /* left */
                                                                                     0, /* bottom */
                                                                                     0)}, /* right */
            { "asininfo.panel.thumbnail.size", new Dimension( pixVal(59.77f),  /* dim_x */
                                                                                pixVal(101.89f))},
            { "asininfo.panel.thumbnail.image.size", new Dimension( pixVal(54.34f),
                                                                                           pixVal(75.4f))},
            { "asininfo.panel.thumbnail.margin.border",  new EmptyBorder(pixVal(9.17f)  /* top */,
                                                                                             pixVal(3.4f)        /* left */,
                                                                                             pixVal(6.79f)      /* bottom */,
                                                                                             0)                  /* right */},
            { "asininfo.panel.thumbnail.label.border",  BorderFactory.createMatteBorder(pixVal(0.34f),              /* top */
                                                                                            pixVal(0.34f),             /* left */
                                                                                            pixVal(0.34f),          /* bottom */
                                                                                            pixVal(0.34f),          /*right */
                                                                                            Color.BLACK)},
            { "asininfo.panel.thumbnail.text.margin",  new Insets(     pixVal(1.7f),         /* top */
                                                                                    pixVal(1.7f),         /*left */
                                                                                    pixVal(1.7f),         /* bottom */
                                                                                    pixVal(1.7f))},         /* right */
            { "asininfo.panel.data.margin.border",      new EmptyBorder(pixVal(6.79f),/* top */
                                                                                              pixVal(10.19f),                    /* left */
                                                                                              pixVal(3.4f),  /* bottom */
                                                                                              pixVal(8.38f))}, /* right */
            { "asininfo.panel.data.title.margin.border",      new EmptyBorder(0,          /* top */
                                                                                              0,    /* left */
                                                                                              pixVal(1.7f), /* bottom */
                                                                                              0)},/* right */

            /* ASSETINFO */
            { "asininfo.outer.border",  new FragmentBorder(KindleColor.black /* color */,
                                                                                 FragmentBorder.TOP /*top border */,
                                                                                 pixVal(0.34f))        /* thickness */},

            { "primary.font.size", "6" },
            { "secondary.font.size", "5" },
            { "tags.font.size", "6" },

            /* max lines for title / author fonts  */
            { "max.num.primary.lines", "3" },
            { "max.num.secondary.lines", "1" },

            /* defaults for images */
            { "cover.dim.w", "51.62f" },
            { "cover.dim.h", "71.6" },
            /* cell */
            { "cell.dim.w", "59.77f" },
            { "cell.dim.h", "101.89f" },
            /* text */
            { "textarea.h", "39.06f" },
            { "textarea.top", "29f" },
            /* horizontal margins for titles */
            { "text.horizontal.margin", "5f" },

            /* Progress */
            { "progress.mainPane.border", new EmptyBorder(pixVal(10.53f) /*top*/ , pixVal(16.64f) /*left*/, pixVal(10.53f) /*bottom*/ , pixVal(16.64f)) /* right*/},
            { "progress.entry.xorpane.link.border", new LineBorder(null) },
            { "progress.contentPane.border", new EmptyBorder(0,0,0,0)},
            { "progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f)) },
            { "progress.contentPane.grid.gap.vertical", new Integer(pixVal(18.0f)) },
            { "progress.entry.link.border", new EmptyBorder(0,0,0,0)},
            { "progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f),0, pixVal(10.19f))},
            { "progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f),0, pixVal(13.58f))},
            { "progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f))},
            { "progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f))},
            { "progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK,
                                                                                        FragmentBorder.TOP,
                                                                                        pixVal(0.34f))},
            { "progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK,
                                                                                        FragmentBorder.TOP,
                                                                                        pixVal(0.34f))},
            { "progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f))},
            { "progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f))},

        };

        // Left with no rows, so this locale adds nothing specific to the 600x800 table beyond the
        // default rows. Its 167 is the same value the static flag falls back to when there is no
        // display, which keeps that flag false.
        CONTENTS_600x800_167 = new Object[][] {

        };

        // Also empty. The 212 in its name is above the 200 threshold, so a screen at that
        // resolution sets the static flag to true, yet no row here differs from the default table.
        CONTENTS_758x1024_212 = new Object[][] {

        };

        // Empty as well. At 300 the static flag is true, but this table holds no rows, so any size
        // this bundle supplies for such a screen lives in the default rows, scaled through pixVal.
        CONTENTS_1072x1448_300 = new Object[][] {

        };
    }

}
