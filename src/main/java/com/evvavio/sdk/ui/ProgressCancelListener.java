package com.evvavio.sdk.ui;

import android.content.DialogInterface;

/**
 * listener for the cancel event of ProgressDialog
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {

	/**
	 * The BaseFunction argument is not stored; a cancel does nothing beyond closing the dialog.
	 */
	ProgressCancelListener(BaseFunction baseFunction) {
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
	}

}
