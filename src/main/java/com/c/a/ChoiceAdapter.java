/*
 * Shows each choice string in the text view of list_item_fdialog rows for CustomAlertDialog's
 * single-choice list.
 */
package com.c.a;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.valreria.ring.R;

public class ChoiceAdapter extends ArrayAdapter {

    public ChoiceAdapter(Context context, CharSequence[] objects) {
        super(context, R.layout.list_item_fdialog, R.id.text, objects);
    }

}
