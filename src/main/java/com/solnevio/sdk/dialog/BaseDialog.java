/*
 * Dialog base that keeps its context in mContext and, by default, does not close on touches
 * outside it.
 */
package com.solnevio.sdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
	protected Context mContext;

	public BaseDialog(Context context) {
		super(context);
		mContext = context;
		setCanceledOnTouchOutside(false);
	}
}
