package com.jalrinor.underseaslot.utils;

public interface OnDialogDismiss {
	/**
	 * shouldBack is true when the player leaves the screen from the dialog.
	 */
	void onDissmiss(boolean shouldBack);
}
