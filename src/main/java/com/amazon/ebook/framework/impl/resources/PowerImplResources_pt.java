/*
 * Portuguese battery warnings for the power implementation, plus a String[] of fallback support
 * numbers, served from one static table.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * Contains all user-facing strings used by the implementation of Power-related
 * APIs.
 */
public class PowerImplResources_pt extends ListResourceBundle
{
    /**
     * The error and temperature-range texts are identical. Despite the pattern suffix, they hold
     * no {n} slots, so a MessageFormat over either returns the text as written. Read the phone
     * array with getStringArray or getObject, because getString would throw ClassCastException.
     */
    static final Object[][] contents = { { "pb.battery.low.wanoff.msg", "A bateria está fraca. Recarregue seu Kindle." },

    { "pb.battery.depleted.msg", "A bateria está quase no fim e seu Kindle será encerrado em breve. Para continuar usando seu Kindle, conecte-o a uma tomada." },

    { "pb.battery.error.msg.pattern", "Sua bateria pode estar operando fora da faixa de temperatura recomendada ou pode precisar de substituição. Se o problema persistir, entre em contato com o atendimento ao cliente do Kindle no site www.support.example." }, { "pb.battery.temprange.msg.pattern", "Sua bateria pode estar operando fora da faixa de temperatura recomendada ou pode precisar de substituição. Se o problema persistir, entre em contato com o atendimento ao cliente do Kindle no site www.support.example." }, { "pb.battery.default.cs.phone.array.dnt", new String[] {
            "1-800-555-0100", "1-800-555-0101"
        } } };

    protected Object[][] getContents()
    {
        return contents;
    }
}
