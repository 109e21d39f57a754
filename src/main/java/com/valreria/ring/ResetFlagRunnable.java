package com.valreria.ring;

/**
 * Clears the owner's flag when run, for example after a delayed post.
 */
class ResetFlagRunnable implements Runnable {
	
	final FlagOwner owner;
	
	ResetFlagRunnable(FlagOwner flagOwner){
		owner = flagOwner;
	}

	@Override
	public void run() {
		owner.flag = false;
	}

}
