/*
 * Static helpers that show a message dialog titled with HINT, either through DialogTool or as a
 * SureOrQuitDialogFragment.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.syravel.welifeshop.external.tool.DialogTool;

public class HintDialog {
  private static final String LOG_TAG = "HintDialog";
  private static final String HINT = "提示";

  public static void showDialog(boolean is_child, String message, Context context) {
    DialogTool.getHintDialog(context, HINT, message);
  }

  /**
   * The context must be a FragmentActivity, since it is cast to reach the support FragmentManager.
   * The fragment is shown under the tag LOG_TAG.
   */
  public static void showDialog(String message, Context context) {
    SureOrQuitDialogFragment dialogFragment = new SureOrQuitDialogFragment();
    dialogFragment.setMode(2);
    dialogFragment.setTitle(HINT);
    dialogFragment.setMessage(message);

    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

    dialogFragment.show(fragmentManager, LOG_TAG);
  }
}
