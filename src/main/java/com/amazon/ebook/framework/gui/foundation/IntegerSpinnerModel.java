/*
 * Spinner model over integers from a minimum to a maximum, stepping by a fixed increment and
 * wrapping past either end. Values are SpinnerValue items that pair the int with its decimal
 * string.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.text.FontMetricsCache;

import java.text.NumberFormat;

public class IntegerSpinnerModel extends AbstractSpinnerModel
{

    public IntegerSpinnerModel(int initial, int min, int max, int step)
    {
        minimum = min;
        maximum = max;
        increment = step;
        // The bounds and step are stored before the first value is set.
        setIntValue(initial);
    }

    public int getMaxWidth(FontMetricsCache metrics)
    {
        // Sizes for the widest value: the character count of the maximum's decimal form, drawn as
        // that many zeros. A maximum of 250 measures "000".
        int digits = Integer.toString(getMaximum()).length();
        NumberFormat numberformat = NumberFormat.getIntegerInstance();
        numberformat.setMinimumIntegerDigits(digits);
        String sample = numberformat.format(0L);
        return metrics.stringWidth(sample);
    }

    public SpinnerValue findValue(String text)
    {
        return null;
    }

    public boolean hasNext()
    {
        // Both directions always report a value because next and previous wrap around instead of
        // stopping.
        return true;
    }

    public boolean hasPrevious()
    {
        return true;
    }

    public SpinnerValue next()
    {
        int next = getIntValue() + getIncrement();
        // Past the maximum it jumps to the minimum, not by the remainder. With min 0, max 10, step
        // 3 and value 9, next gives 0.
        if(next > getMaximum())
            next = getMinimum();
        return createItem(next);
    }

    public SpinnerValue previous()
    {
        int previous = getIntValue() - getIncrement();
        // Below the minimum it jumps to the maximum: value 1 with step 3 and min 0 gives max.
        if(previous < getMinimum())
            previous = getMaximum();
        return createItem(previous);
    }

    protected void validateValue(SpinnerValue spinnervalue)
        throws IllegalArgumentException
    {
        int value = getItemValue(spinnervalue);
        // Both bounds are inclusive; a value outside them throws IllegalArgumentException.
        if(value < getMinimum() || value > getMaximum())
            throw new IllegalArgumentException();
        else
            return;
    }

    public int getMinimum()
    {
        return minimum;
    }

    public void setMinimum(int value)
    {
        minimum = value;
    }

    public int getMaximum()
    {
        return maximum;
    }

    public void setMaximum(int value)
    {
        maximum = value;
    }

    public int getIncrement()
    {
        return increment;
    }

    public void setIncrement(int value)
    {
        increment = value;
    }

    public void setIntValue(int value)
    {
        setValue(createItem(value));
    }

    public int getIntValue()
    {
        return getValue().intValue;
    }

    protected int getItemValue(SpinnerValue spinnervalue)
    {
        return spinnervalue.intValue;
    }

    protected SpinnerValue createItem(int value)
    {
        // The display text is the plain decimal string of the value.
        return new SpinnerValue(value, Integer.toString(value));
    }

    protected int minimum;
    protected int maximum;
    protected int increment;
}
