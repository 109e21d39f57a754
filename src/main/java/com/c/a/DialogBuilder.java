/*
 * Collects dialog settings through chained setters and turns them into a CustomAlertDialog in
 * create(). Only the parts that were set are applied, buttons appear only for non-null texts, and
 * the divider lines are chosen from which buttons exist. show() builds a fresh dialog each time
 * and displays it.
 */
package com.c.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogBuilder {
    /**
     * Last dialog made by create(); show() displays this one.
     */
    private CustomAlertDialog dialog;
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private View customView;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener singleChoiceListener;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    private CharSequence negativeText;
    private CharSequence neutralText;
    private CharSequence positiveText;
    private CharSequence[] items;
    private boolean[] checkedItems;
    private int checkedItem;
    private boolean multiChoice = false;
    private boolean singleChoice = false;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public CustomAlertDialog create() {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        if (title != null) {
            // toString drops any styling spans the title carried.
            dialog.showTitle(title.toString());
        }
        if (message != null) {
            dialog.showMessage(message);
        }
        if (icon != null) {
            dialog.showTitleIcon(icon);
        }
        if (negativeText != null) {
            // The button shows when its text is set even with a null listener, in which case
            // clicking it cancels the dialog.
            dialog.showNegativeButton(negativeText, negativeListener);
        }
        if (neutralText != null) {
            dialog.showNeutralButton(neutralText, neutralListener);
        }
        if (positiveText != null) {
            dialog.showPositiveButton(positiveText, positiveListener);
        }
        // Dividers by button set: all three show both lines; positive with neutral, or positive
        // with negative, show the left line; neutral with negative shows the right line; a single
        // button or none shows neither.
        if (positiveText != null && neutralText != null && negativeText != null) {
            dialog.setButtonDividers(true, true);
        } else if (positiveText != null && neutralText != null) {
            dialog.setButtonDividers(true, false);
        } else if (neutralText != null && negativeText != null) {
            dialog.setButtonDividers(false, true);
        } else if (positiveText != null && negativeText != null) {
            dialog.setButtonDividers(true, false);
        } else {
            dialog.setButtonDividers(false, false);
        }

        // Lists are handed over only when items is non-empty and the matching choice flag is true.
        if (items != null && items.length > 0) {
            if (singleChoice) {
                dialog.showSingleChoiceItems(items, checkedItem,
                        singleChoiceListener);
            }
            if (multiChoice) {
                dialog.showMultiChoiceItems(items, checkedItems,
                        multiChoiceListener);
            }
        }
        if (customView != null) {
            dialog.addCustomView(customView);
        }
        this.dialog = dialog;

        return dialog;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        // A null text keeps this button hidden, whatever the listener is.
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public CustomAlertDialog show() {
        // Each call builds a new dialog, so calling show() twice shows two dialogs.
        create();
        dialog.show();
        return dialog;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setNeutralButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        neutralText = text;
        neutralListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }
}
