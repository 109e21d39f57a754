package com.valreria.ring;

/**
 * LocalActivity2's return button, tagged 1: handleAction closes the screen.
 */
class ReturnClickListener extends ExtraListener {

	ReturnClickListener(LocalActivity2 activity) {
		super(activity);
	}
}
