/*
 * Builds label rows, buttons and text views in code. Each text view and button created here gets
 * 16sp text in the label_invariable color, except the right side of createRow, which uses
 * label_variable. Margins all go through getMargins, which takes its arguments in the order left,
 * right, up, down. Rows are horizontal LinearLayouts that fill the parent's width, with weights
 * dividing spare space between the label and the value or button.
 */
package com.gallalix.progres.agronic.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;

@SuppressWarnings("deprecation")
public class InterfaceUtils {

    public static Typeface adventB1Font(AssetManager asset) {
        Typeface font = Typeface.createFromAsset(asset, "fonts/advent-Bd1.otf");
        return font;
    }

    public static Typeface adventB3Font(AssetManager asset) {
        Typeface font = Typeface.createFromAsset(asset, "fonts/advent-Bd3.otf");
        return font;
    }


    public static LinearLayout.LayoutParams getMargins(int left, int right, int up, int down, float weight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        // setMargins takes left, top, right, bottom, so the arguments are reordered here:
        // getMargins(100, 10, 10, 10, 0.5f) puts 100 on the left and 10 on each other side. Width
        // and height wrap content, and the weight shares extra space along the parent's
        // orientation.
        params.setMargins(left, up, right, down);
        return params;
    }


    public static View createRow(Context context, String left, String right, View.OnClickListener button) {
        // Inflate the layout from the XML file
        LayoutInflater inflater = (LayoutInflater) AgronicApplication.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_info, null);

        // Gets the two text views from the inflated layout and changes their text
        TextView text_left = (TextView) view.findViewById(R.id.t_left);
        text_left.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        text_left.setText(left);
        text_left.setTextSize(16f);

        TextView text_right = (TextView) view.findViewById(R.id.t_right);
        text_right.setTextSize(16f);
        text_right.setTextColor(ContextCompat.getColor(context, R.color.label_variable));
        text_right.setText(right);

        // Only the right-hand value is clickable, and only when a listener is given.
        if (button != null)
            text_right.setOnClickListener(button);

        // Returns the finished view
        return view;
    }

    public static View createSplittedRow(Context context, String left, View view) {
        LinearLayout llLayout = new LinearLayout(context);
        llLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textViewLeft = InterfaceUtils.createTextView(context, left, 0, 0,40,40,1f, Gravity.LEFT);
        textViewLeft.setTextSize(16f);
        textViewLeft.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));


        llLayout.addView(textViewLeft);

        // Gives 100 on the left and 10 on the other sides, with weight 0.5 against the label's 1,
        // so the label takes about two thirds of the leftover width.
        view.setLayoutParams(InterfaceUtils.getMargins(100,10,10,10,0.5f));
        if (view != null) {
            // A view can have only one parent, and addView throws IllegalStateException if the
            // view is still attached elsewhere, so it is detached first.
            ViewGroup parent = (ViewGroup)view.getParent();
            if (parent != null)
                parent.removeView(view);
        }

        llLayout.addView(view);
        return llLayout;
    }



    public static View createRow(Context context, String left, String right) {
        return InterfaceUtils.createRow(context, left, right, null);
    }

    public static TextView createTextView(Context context, String text, int left, int right, int up, int down, float weightSum, int gravity) {
        TextView textView = new TextView(context);
        // getMargins replaces these params below, so the text view ends up wrapping its content
        // with the given weight.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setText(text);
        textView.setTextSize(16f);
        textView.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        textView.setLayoutParams(InterfaceUtils.getMargins(left, right, up, down ,weightSum));
        // Gravity aligns the text inside the view, not the view within its parent.
        textView.setGravity(gravity);

        return textView;
    }

    public static Button createButton(Context context, String text, int width, int left, int right, int up, int down, float weightSum, int gravity) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(16f);
        button.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        button.setBackgroundResource(R.drawable.boto_alertes);
        button.setLayoutParams(InterfaceUtils.getMargins(left, right, up, down ,weightSum));
        // Width is in pixels and overrides the wrap-content width from getMargins. This works
        // because getLayoutParams returns the params object that was just set.
        button.getLayoutParams().width = width;

        return button;
    }

    public static AgronicLinearLayout createFertilizerRow(Context context, String left, String rightButtonText) {
        AgronicLinearLayout llLayout = new AgronicLinearLayout(context);
        llLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llLayout.setOrientation(LinearLayout.HORIZONTAL);

        int buttonWidth = 100;
        TextView textViewLeft = InterfaceUtils.createTextView(context, left, 50, 0,50,0,1f, Gravity.LEFT);
        textViewLeft.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));

        llLayout.addView(textViewLeft);
        // Makes the button 100 px wide, with margins of 50 left, 20 right, 50 top and 0 bottom,
        // and weight 0.3 against the label's 1.
        Button button = InterfaceUtils.createButton(context, rightButtonText, buttonWidth, 50,20,50, 0, 0.3f, Gravity.RIGHT);
        button.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));

        // Hands the button to AgronicLinearLayout through setButton before adding it as the row's
        // second child.
        llLayout.setButton(button);
        llLayout.addView(button);

        return llLayout;
    }
}
