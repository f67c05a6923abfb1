/*
 * Test screen for numeric input formats on several EditText fields. The first field limits typing
 * through RogerInputFilter, and when it loses focus it rewrites its text into the "00,00" shape.
 * The other fields each attach a NumberTextWatcher set up with a total digit count, a count of
 * digits left of the comma, a count right of it and a decimal flag. On every edit the watcher
 * strips leading zeros and commas, left-pads with zeros to the total and inserts a comma after the
 * left digits, so digits enter from the right as on a calculator.
 */
package com.gallalix.progres.agronic;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class PlaygroundActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playground);

        final EditText ed0 = (EditText) findViewById(R.id.format_roger);
        ed0.setFilters(new InputFilter[]{new RogerInputFilter(4)});
        ed0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = ed0.getText().toString();

                    // The integer part is padded to two digits, so "5,3" becomes "05,3"; split[1]
                    // always exists because the text contains a comma.
                    if (text.contains(",")) { // 0,0 0,77 00,0 00,00

                        String[] split = text.split(",", -1);
                        String split1 = split[0];
                        String split2 = split[1];

                        while(split1.length() < 2) {
                            split1 = "0" + split1;
                        }

                        text = split1+","+split2;
                    }
                    // simulate input 00,00

                    text = text.replaceAll(",","");
                    if (text.length() > 4) {
                        text = text.substring(0,4);
                    }
                    while (text.length() < 2) {
                        text = "0" + text;
                    }
                    text = text.substring(0,2)+","+text.substring(2,text.length());

                    String texto = "";
                    // Because the loop uses <=, it appends 5 minus the length in zeros: "05,3"
                    // gets one zero and becomes "05,30", and "01," gets two and becomes "01,00"; a
                    // text that is already 5 characters gets none.
                    for (int i = 0; i <= 4 - text.length(); i++) {
                        texto += "0";
                    }

                    text = text + texto;

                    ed0.setText(text);
                }
            }
        });

        final EditText ed1 = (EditText) findViewById(R.id.format_00_coma_00);
        ed1.addTextChangedListener(new NumberTextWatcher(ed1,4,2,2,true));

        final EditText ed2 = (EditText) findViewById(R.id.format_0_coma_0);
        ed2.addTextChangedListener(new NumberTextWatcher(ed2,2,1,1,true));

        final EditText ed3 = (EditText) findViewById(R.id.format_0_coma_000);
        ed3.addTextChangedListener(new NumberTextWatcher(ed3,4,1,3,true));

        final EditText ed4 = (EditText) findViewById(R.id.format_00_coma_000);
        ed4.addTextChangedListener(new NumberTextWatcher(ed4,5,2,3,true));

        final EditText ed5 = (EditText) findViewById(R.id.format_00000);
        ed5.addTextChangedListener(new NumberTextWatcher(ed5,5,5,0,false));
    }

    /**
     * Returning "" from filter rejects the inserted text, and returning null accepts it unchanged.
     * The character limit is maxCharacters, raised by one once the field holds a comma, so the
     * comma does not count toward the digits.
     */
    public class RogerInputFilter implements InputFilter {

        private int maxCharacters = 0;

        private RogerInputFilter(int _max) {
            maxCharacters = _max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            int limit = maxCharacters;

            if (dest.toString().contains(",")) {
                limit++;
            }

            // Once the field is at the limit, every insertion is refused.
            if (dest.toString().length() >= limit) {
                return "";
            }

            System.out.println(source.toString() + " (" + start + "," + end + ") vs " + dest.toString() + " (" + dstart + "," + dend + ")");


            // A second comma is refused when the field already contains one.
            if (source != null && dest != null && source.toString().equalsIgnoreCase(",") &&  dest.toString().contains(""+source)) {
                return "";
            }

            return null;
        }
    }

    /**
     * The DecimalFormat is built only for the five left/right pairs listed, and only its locale
     * grouping separator is used, which is stripped from the text. With any other pair df stays
     * null and the raw text is used. MAX is the total digit count, and the comma goes after
     * MAX_LEFT digits when decimal is true.
     */
    public class NumberTextWatcher implements TextWatcher
    {
        private DecimalFormat df;
        private EditText et;

        private int MAX = 4;
        private boolean decimal = false;
        private int MAX_LEFT = 2;
        private int MAX_RIGHT = 2;

        private static final String TAG = "NumberTextWatcher";

        public NumberTextWatcher(EditText editText, int max, int left, int right, boolean _decimal)
        {
            if (left == 1 && right == 1) {
                df = new DecimalFormat("#,#");
            }
            if (left == 2 && right == 2) {
                df = new DecimalFormat("##,##");
            }
            if (left == 1 && right == 3) {
                df = new DecimalFormat("#,###");
            }
            if (left == 2 && right == 3) {
                df = new DecimalFormat("##,###");
            }
            if (left == 5 && right == 0) {
                df = new DecimalFormat("#####");
            }

            MAX = max;

            decimal = _decimal;
            MAX_LEFT = left;
            MAX_RIGHT = right;
            et = editText;
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // The watcher removes itself before calling setText so that its own edits do not
            // trigger afterTextChanged again; it is added back at the end.
            et.removeTextChangedListener(this);

            try
            {
                String v = df != null
                        ? s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "")
                        : s.toString();

                // Leading zeros are removed, but the lookahead keeps the last character, so "0012"
                // becomes "12" while "000" becomes "0".
                v = v.replaceFirst("^0+(?!$)", "");
                v = v.replaceAll(",","");

                et.setText(v);

                String texto = "";

                // Digits are left-padded with zeros to MAX. For the 4,2,2 field, typing "5" after
                // "00,01" gives "00,015", then "015", then "0015" and finally "00,15".
                if (v.length() < MAX) {
                    for (int i = 0; i < MAX - v.length(); i++) {
                        texto += "0";
                    }
                }

                v = texto + v;

                if (decimal) {
                    v = v.substring(0, MAX_LEFT)+","+v.substring(MAX_LEFT,v.length());

                    // When the field is full, extra digits push the length past MAX plus the
                    // comma and are dropped. For example, "12,345" becomes "12,34".
                    if (v.length() > MAX + 1) {
                        v = v.substring(0,MAX + 1);
                    }
                } else {
                    // Without a comma the digits are simply cut to MAX, so the five-digit field
                    // turns "123456" into "12345".
                    if (v.length() > MAX) {
                        v = v.substring(0,MAX);
                    }
                }

                et.setText(v);
                Editable e = et.getText();
                // The cursor goes to the end so that the next digit is appended on the right and
                // the earlier digits shift left.
                et.setSelection(e.length());

            } catch (NumberFormatException nfe)
            {
            }
            et.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }
    }

    /**
     * Removes leading zeros and commas and cuts the text to MAX characters, without padding and
     * without inserting a comma; with MAX 4, "0012345" becomes "12345" and then "1234".
     */
    public class NumberMaxTextWatcher implements TextWatcher
    {
        private EditText et;

        private int MAX = 4;

        private static final String TAG = "NumberTextWatcher";

        public NumberMaxTextWatcher(EditText editText, int max)
        {
            MAX = max;

            et = editText;
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            et.removeTextChangedListener(this);

            try
            {

                String v = s.toString();
                v = v.replaceFirst("^0+(?!$)", "");
                v = v.replaceAll(",","");

                int length = v.length();
                if (length > MAX) {
                    v = v.substring(0,MAX);
                }

                et.setText(v);
                Editable e = et.getText();
                et.setSelection(e.length());

            } catch (NumberFormatException nfe)
            {
            }
            et.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }
    }

}
