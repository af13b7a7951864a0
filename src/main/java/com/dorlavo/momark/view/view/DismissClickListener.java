/*
 * Dialog button listener that only dismisses its dialog; UpdateHandler uses it for the update
 * prompt's negative button.
 */
package com.dorlavo.momark.view.view;

import android.content.DialogInterface;

/**
 * 点击事件监听器,关闭对话框
 * 
 */
final class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
	//对话框隐藏掉
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
