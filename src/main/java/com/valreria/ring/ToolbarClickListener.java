/*
 * Routes toolbar clicks by the view's Integer tag. Tags 0 to 2 switch to the category with that
 * number, 3 opens the menu, 8 shows the membership dialog and 9 calls the helper's cancelCpMonth.
 * Any other tag does nothing, and a view without a tag throws when its tag is unboxed.
 */
package com.valreria.ring;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToolbarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (((Integer) view.getTag())) {
            case 0:
                activity.switchCategory(0);
                break;
            case 1:
                activity.switchCategory(1);
                break;
            case 2:
                activity.switchCategory(2);
                break;
            case 3:
                activity.openMenu();
                break;
            case 8:
                activity.showMemberDialog();
                break;
            case 9:
                activity.helper.cancelCpMonth();
                break;
            default:
                return;
        }
    }
}
