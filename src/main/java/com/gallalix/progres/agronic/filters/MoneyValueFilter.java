package com.gallalix.progres.agronic.filters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Filter for number precision
 */
public class MoneyValueFilter extends DigitsKeyListener{

    private int digits = 2;

    public MoneyValueFilter()
    {
        // Unsigned input, decimal point allowed.
        super(false, true);
    }

    public void setDigits(int d)
    {
        digits = d;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // If the parent listener rewrote the input, the checks below run on its result instead of
        // the raw source.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        if(out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        if(len == 0) return source;

        //find the position of the decimal .
        int dlen = dest.length();
        // The dot is already before the cursor, so the digits after it, less any selected ones,
        // plus the inserted length must fit. With dest "1.2" and digits 2, one more char gives 1+1=2 and is accepted. A
        // third decimal gives 3 and is rejected.
        for(int i = 0; i < dstart; i++) {
            if(dest.charAt(i) == '.') {
                return (dlen-(i+1) - (dend-dstart) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }

        // A dot is being inserted. Chars after it in the insert plus the text after dend become
        // decimals.
        for(int i = start; i < end; ++i) {
            if(source.charAt(i) == '.') {
                if((dlen-dend) + (end-(i+1)) > digits) {
                    return "";
                } else {
                    break;  //reached the decimal point but digit count is still valid
                }
            }

        }

        return  new SpannableStringBuilder(source, start, end);

    }

}
