/*
 * Russian texts for the bottom sheet and the image bottom sheet, which ask whether to stay at the
 * local reading position or go to one read on another device. Every entry is a key and text pair
 * in one two-dimensional array, which the constructor assigns to a field inherited from
 * KindleResourceBundle2. Texts with {0} or {1} are templates whose slots take page or location
 * numbers, counts, times or device names. The rest are fixed labels.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Entries live in the inherited CONTENTS_DEFAULT table, not in a getContents override as in a
 * plain ListResourceBundle.
 */
public class MrprSheetResources_ru extends KindleResourceBundle2
{
    /**
     * The table is built in the constructor, so CONTENTS_DEFAULT holds these entries only once an
     * instance exists, and each construction assigns a new array.
     */
    public MrprSheetResources_ru()
    {
        CONTENTS_DEFAULT = new Object[][] {
                {"bottomsheet.goto.msg.format.forward.page", "Перейти вперед на страницу {0} \uf838"},
                {"bottomsheet.goto.msg.format.forward.location", "Перейти вперед в место {0} \uf838"},
                {"bottomsheet.goto.msg.format.backward.page", "\uf839 Перейти назад на страницу {0}"},
                {"bottomsheet.goto.msg.format.backward.location", "\uf839 Перейти назад в место {0}"},
                {"bottomsheet.goto.msg.format.return.forward.page", "Вернуться на страницу {0} \uf838"},
                {"bottomsheet.goto.msg.format.return.forward.location", "Вернуться в место {0} \uf838"},
                {"bottomsheet.goto.msg.format.return.backward.page", "\uf839 Вернуться на страницу {0}"},
                {"bottomsheet.goto.msg.format.return.backward.location", "\uf839 Вернуться в место {0}"},
                {"bottomsheet.goto.msg.format.forward.rtl.page", "\uf839 Перейти вперед на страницу {0}"},
                {"bottomsheet.goto.msg.format.forward.rtl.location", "\uf839 Перейти вперед к месту {0}"},
                {"bottomsheet.goto.msg.format.backward.rtl.page", "Перейти назад на страницу {0} \uf838"},
                {"bottomsheet.goto.msg.format.backward.rtl.location", "Перейти назад к месту {0} \uf838"},
                {"bottomsheet.goto.msg.format.return.forward.rtl.page", "\uf839 Вернуться на страницу {0}"},
                {"bottomsheet.goto.msg.format.return.forward.rtl.location", "\uf839 Вернуться в место {0}"},
                {"bottomsheet.goto.msg.format.return.backward.rtl.page", "Вернуться на страницу {0} \uf838"},
                {"bottomsheet.goto.msg.format.return.backward.rtl.location", "Вернуться в место {0} \uf838"},
                {"bottomsheet.leftfooter.msg.format.forward.page", "{0} стр. вперед"},
                {"bottomsheet.leftfooter.msg.format.backward.page", "{0} стр. назад"},
                {"bottomsheet.leftfooter.msg.format.forward.location", "{0} мест вперед"},
                {"bottomsheet.leftfooter.msg.format.backward.location", "{0} мест назад"},
                {"bottomsheet.rightfooter.msg.format.page", "Со страницы {0} на {1}"},
                {"bottomsheet.rightfooter.msg.format.location", "Из места {0} в {1}"},
                {"bottomsheet.info.format", "Читать на {0}"},
                {"bottomsheet.info.time.format", "Читать {0} на {1}"},

                {"bottomsheet.info.default.mrprstate.devicename", "это устройство"},
                {"bottomsheet.info.default.localstate.devicename", "другое устройство"},

                {"bottomsheet.info.time.template.years", "Лет назад: {0}"},
                {"bottomsheet.info.time.template.months", "Месяцев назад: {0}"},
                {"bottomsheet.info.time.template.weeks", "Недель назад: {0}"},
                {"bottomsheet.info.time.template.days", "Дней назад: {0}"},
                {"bottomsheet.info.time.template.hours", "Часов назад: {0}"},
                {"bottomsheet.info.time.template.minutes", "Минут назад: {0}"},

                {"bottomsheet.info.time.template.year", "год назад"},
                {"bottomsheet.info.time.template.month", "в прошлом месяце"},
                {"bottomsheet.info.time.template.week", "на прошлой неделе"},
                {"bottomsheet.info.time.template.day", "вчера"},
                {"bottomsheet.info.time.template.halfday", "сегодня"},
                {"bottomsheet.info.time.template.hour", "час назад"},
                {"bottomsheet.info.time.template.minute", "минуту назад"},

                {"bottomsheet.asr.title.text", "Недавно прочитанная страница"},
                {"bottomsheet.asr.close.text", "Закрыть"},

                {"imagebottomsheet.header.message", "Читаете на нескольких устройствах?"},
                {"imagebottomsheet.subheader.message", "Выберите стр., с которой вы хотите продолжить чтение."},
                {"imagebottomsheet.subheader.message.location", "Выберите место, с которого вы хотите продолжить чтение."},
                {"imagebottomsheet.button.header.msg.format.local.page", "Остаться на стр. {0}"},
                {"imagebottomsheet.button.header.msg.format.local.location", "Ост. в месте {0}"},
                {"imagebottomsheet.button.header.msg.format.goto.page", "Перейти на стр. {0}"},
                {"imagebottomsheet.button.header.msg.format.goto.location", "К месту {0}"},
                {"imagebottomsheet.button.subheader.msg.format", "Читать на {0}"},
                {"imagebottomsheet.info.default.localstate.devicename", "Читать здесь"},
                {"imagebottomsheet.info.default.mrprstate.devicename", "Читать на другом"},
                {"imagebottomsheet.asr.title.text", "Недавно прочитанная страница"},
                {"imagebottomsheet.asr.close.text", "Закрыть"},
        };
    }
}
