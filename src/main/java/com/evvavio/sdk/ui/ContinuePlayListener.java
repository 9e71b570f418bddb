package com.evvavio.sdk.ui;

import android.content.DialogInterface;

/**
 * listener for the OnClickEvent of ContinuePlayButton
 */
final class ContinuePlayListener implements DialogInterface.OnClickListener {
	/**
	 * The BaseFunction argument is not stored.
	 */
	ContinuePlayListener(BaseFunction baseFunction) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 不做处理，继续游戏
	}
}
