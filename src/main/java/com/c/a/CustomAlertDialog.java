/*
 * Themed dialog built from the fdialog layout. The constructor looks up all views once, and
 * DialogBuilder.create then calls the show and set methods to fill in the title, message, icon,
 * buttons, dividers, a list or a custom view; each method fills or reveals one part and stores any
 * listener. Clicks come back through onClick and onItemClick, which forward to the stored
 * listeners or cancel the dialog.
 */
package com.c.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valreria.ring.R;

public class CustomAlertDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private Button negativeButton;
    private Button neutralButton;
    private Button positiveButton;
    private TextView titleView;
    private TextView messageView;
    private View lineLeft;
    private View lineRight;
    private ListView listView;
    private ViewGroup contentLayout;

    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;
    private DialogInterface.OnClickListener positiveListener;
    /**
     * Receives the tapped list position from onItemClick when single-choice mode is on.
     */
    private DialogInterface.OnClickListener singleChoiceListener;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    private CharSequence[] items;
    private boolean[] checkedItems;
    /**
     * Index the list is positioned at when single-choice items are shown.
     */
    private int checkedItem;
    private boolean multiChoice = false;
    private boolean singleChoice = false;

    public CustomAlertDialog(Context context) {
        super(context, R.style.FDialog);
        initViews();
    }

    /**
     * Runs from the constructor so the view fields are set before any show method reads them.
     */
    private void initViews() {
        setContentView(R.layout.fdialog);
        titleView = (TextView) findViewById(R.id.text_title);
        messageView = (TextView) findViewById(R.id.text_message);
        negativeButton = (Button) findViewById(R.id.button_negative);
        neutralButton = (Button) findViewById(R.id.button_nuetral);
        positiveButton = (Button) findViewById(R.id.button_positive);
        lineLeft = findViewById(R.id.view_line_left);
        lineRight = findViewById(R.id.view_line_right);
        listView = (ListView) findViewById(R.id.list);
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        negativeButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    void showTitleIcon(Drawable drawable) {
        // The drawable goes at the right of the title text, at its own size.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
                null);
    }

    void addCustomView(View view) {
        // A null view is ignored; otherwise the view fills the content area in both directions.
        if (view != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            contentLayout.addView(view, params);
        }
    }

    void showMessage(CharSequence msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    void showNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        negativeListener = listener;
    }

    void showTitle(String title) {
        titleView.setText(title);
    }

    void setButtonDividers(boolean left, boolean right) {
        // GONE rather than INVISIBLE, so a hidden line takes no space in the button bar.
        lineLeft.setVisibility((left ? View.VISIBLE : View.GONE));
        lineRight.setVisibility((right ? View.VISIBLE : View.GONE));
    }

    void showSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener) {
        this.items = items;
        singleChoiceListener = listener;
        this.checkedItem = checkedItem;
        singleChoice = true;
        // With null or empty items only the fields and flag are set, and the list stays as the
        // layout left it.
        if (items != null && items.length > 0) {
            listView.setVisibility(View.VISIBLE);
            ChoiceAdapter adapter = new ChoiceAdapter(getContext(), items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            // Lets the ListView keep one row checked at a time.
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // Positions the list at checkedItem, so 3 brings the fourth row into view.
            listView.setSelection(this.checkedItem);
        }
    }

    void showMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        this.items = items;
        multiChoiceListener = listener;
        this.checkedItems = checkedItems;
        multiChoice = true;
    }

    final void showNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        neutralButton.setVisibility(View.VISIBLE);
        neutralButton.setText(text);
        neutralListener = listener;
    }

    final void showPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        positiveListener = listener;
    }

    @Override
    public void onClick(View v) {
        // button codes passed to listeners: positive 0, neutral 2, negative 1
        switch (v.getId()) {
        case R.id.button_positive:
            // With a listener the dialog stays open unless the listener closes it; without one the
            // click just cancels it. The same holds for the other two buttons.
            if (positiveListener != null) {
                // Listeners receive these literal numbers, which differ from
                // DialogInterface.BUTTON_POSITIVE (-1).
                positiveListener.onClick(this, 0);
            } else {
                cancel();
            }
            break;
        case R.id.button_nuetral:
            if (neutralListener != null) {
                neutralListener.onClick(this, 2);
            } else {
                cancel();
            }
            break;
        case R.id.button_negative:
            if (negativeListener != null) {
                negativeListener.onClick(this, 1);
            } else {
                cancel();
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView adapter, View view, int position,
            long id) {
        // The list position goes to the listener as which, so tapping the second row passes 1; the
        // dialog is not dismissed here.
        if (singleChoice) {
            if (singleChoiceListener != null) {
                singleChoiceListener.onClick(this, position);
            }
        }
        if (multiChoice) {

        }
    }
}
