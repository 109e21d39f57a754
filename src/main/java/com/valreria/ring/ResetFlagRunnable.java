/*
 * Runnable that sets the flag field of the given BackPressHelper back to false when run.
 */
package com.valreria.ring;

class ResetFlagRunnable implements Runnable {
	
	final BackPressHelper owner;
	
	ResetFlagRunnable(BackPressHelper flagOwner){
		owner = flagOwner;
	}

	@Override
	public void run() {
		owner.flag = false;
	}

}
