package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.AvatarView;

import java.util.List;

import lib.ui.widget.dialog.CustomAlertDialog;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Static helpers that build CustomAlertDialog instances. Every show* method quietly does nothing
 * when the activity is null or finishing, so no dialog is attached to a window that is going away.
 */
public final class DialogHelper {
  /**
   * False for null and for an activity that has already started finishing, even though it may
   * still be on screen.
   */
  public static boolean isActivityAlive(@Nullable ZMActivity zMActivity) {
    return zMActivity != null && !zMActivity.isFinishing();
  }

  @Nullable
  public static View createAvatarDialogHeader(
      @Nullable Context context, CharSequence charSequence, @Nullable Object obj) {
    // Null means no header, for a null context or a null or empty name. A null obj is allowed and
    // only hides the avatar.
    if (context == null || TextUtils.isEmpty(charSequence)) {
      return null;
    }
    View inflate = View.inflate(context, R.layout.zm_avatar_dialog_header, null);
    ((TextView) inflate.findViewById(R.id.txtName)).setText(charSequence);
    AvatarView avatarView = inflate.findViewById(R.id.avatarView);
    if (obj != null) {
      AvatarView.AvatarConfig avatarConfig = new AvatarView.AvatarConfig();
      // An Integer is taken as a resource id. Any other type goes through toString() as a path, so
      // "/a/b.png" and a File pointing to it give the same config.
      if (obj instanceof Integer) {
        avatarConfig.setResource(((Integer) obj).intValue(), null);
      } else {
        avatarConfig.setPath(obj.toString());
      }
      avatarView.show(avatarConfig);
    } else {
      // Gone, the avatar takes no layout space and the name is laid out alone.
      avatarView.setVisibility(View.GONE);
    }
    return inflate;
  }

  @Nullable
  public static View createListDialogHeader(
      @Nullable Context context, List<String> list, String str) {
    // Only the title is checked here. The list goes to the adapter as given.
    if (context == null || TextUtils.isEmpty(str)) {
      return null;
    }
    View inflate = View.inflate(context, R.layout.zm_listview_dialog_header, null);
    TextView textView = (TextView) inflate.findViewById(R.id.txtName);
    ListView listView = (ListView) inflate.findViewById(R.id.headSmallTitles);
    textView.setText(str);
    // ArrayAdapter with only a layout id needs that layout's root to be a TextView. Each entry is
    // shown through its toString().
    listView.setAdapter(new ArrayAdapter(context, R.layout.zm_sip_dialog_title_list_item, list));
    return inflate;
  }

  public static void showDialogTitleMessageButton(
      ZMActivity zMActivity, int i, int i2, int i3) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(i);
      dialogBuilder.setMessage(i2);
      // the button only dismisses the dialog
      dialogBuilder.setPositiveButton(i3, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
      });
      dialogBuilder.create().show();
    }
  }

  public static void showDialogFullOptions(ZMActivity zMActivity, String str, String str2, int i, int i2, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(str);
      dialogBuilder.setMessage(str2);
      dialogBuilder.setPositiveButton(i, onClickListener);
      // The negative button gets no listener, so the caller is not told when it is pressed.
      dialogBuilder.setNegativeButton(i2, null);
      dialogBuilder.create().show();
    }
  }

  public static void showDialogTitleButton(ZMActivity zMActivity, int i, int i2) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(i);
      // the button only dismisses the dialog
      dialogBuilder.setPositiveButton(i2, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
      });
      dialogBuilder.create().show();
    }
  }

  public static void showDialogMessageButton(ZMActivity zMActivity, String str, int i) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(str);
      // the button only dismisses the dialog
      dialogBuilder.setPositiveButton(i, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
      });
      dialogBuilder.create().show();
    }
  }

  /**
   * The button label is a String here, not a resource id as in most other overloads.
   */
  public static void showDialogMessageWithListener(ZMActivity zMActivity, String str, String str2, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(str);
      dialogBuilder.setPositiveButton(str2, onClickListener);
      dialogBuilder.create().show();
    }
  }

  public static void showDialogWithNeutralButton(ZMActivity zMActivity, int i, int i2, int i3, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(i);
      dialogBuilder.setPositiveButton(i2, onClickListener);
      dialogBuilder.setNegativeButton(i3, null);
      dialogBuilder.create().show();
    }
  }

  public static void showDialogTitleWithListener(ZMActivity zMActivity, int i, int i2, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(i);
      dialogBuilder.setPositiveButton(i2, onClickListener);
      dialogBuilder.create().show();
    }
  }

  /**
   * With z false, back and outside taps are passed to setCancelable(false). The positive button is
   * then the only exit this method sets up.
   */
  public static void showDialogCancelable(ZMActivity zMActivity, int i, int i2, boolean z, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(i);
      dialogBuilder.setPositiveButton(i2, onClickListener);
      dialogBuilder.setCancelable(z);
      dialogBuilder.create().show();
    }
  }

  public static void showDialogNeutralCancelable(ZMActivity zMActivity, int i, int i2, int i3, boolean z, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(i);
      dialogBuilder.setPositiveButton(i2, onClickListener);
      dialogBuilder.setNegativeButton(i3, onClickListener2);
      dialogBuilder.setCancelable(z);
      dialogBuilder.create().show();
    }
  }

  /**
   * Same as the five-argument overload, plus a cancelable flag and a listener for the negative
   * button.
   */
  public static void showDialogFullOptions(ZMActivity zMActivity, String str, String str2, int i, int i2, boolean z, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(str);
      dialogBuilder.setMessage(str2);
      dialogBuilder.setPositiveButton(i, onClickListener);
      dialogBuilder.setNegativeButton(i2, onClickListener2);
      dialogBuilder.setCancelable(z);
      dialogBuilder.create().show();
    }
  }

  /**
   * Only a positive button is added, with a title and a message.
   */
  public static void showDialogTwoButtons(ZMActivity zMActivity, String str, String str2, int i, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(str);
      dialogBuilder.setMessage(str2);
      dialogBuilder.setPositiveButton(i, onClickListener);
      dialogBuilder.create().show();
    }
  }

  public static void showSingleChoiceDialog(ZMActivity zMActivity, String str, CharSequence[] charSequenceArr, DialogInterface.OnClickListener onClickListener) {
    if (isActivityAlive(zMActivity)) {
      CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(zMActivity);
      dialogBuilder.setTitle(str);
      // -1 is outside the array's index range, so no entry is named as the initial choice.
      dialogBuilder.setSingleChoiceItems(charSequenceArr, -1, onClickListener);
      dialogBuilder.create().show();
    }
  }

  /**
   * Unlike the show* methods, this has no liveness check and does not show the dialog; the caller
   * must do both. The buttons are plain views, so nothing here dismisses the dialog on click. The
   * listeners must do that if needed.
   */
  public static CustomAlertDialog createVerticalActionDialog(Activity activity, String str, String str2, String str3, View.OnClickListener onClickListener, String str4, View.OnClickListener onClickListener2, String str5, View.OnClickListener onClickListener3) {
    View inflate = activity.getLayoutInflater().inflate(R.layout.zm_vertical_action_dialog, null);
    ((TextView) inflate.findViewById(R.id.title)).setText(str);
    ((TextView) inflate.findViewById(R.id.msg)).setText(str2);
    TextView textView = (TextView) inflate.findViewById(R.id.btnPositive);
    textView.setText(str3);
    textView.setOnClickListener(onClickListener);
    TextView textView2 = (TextView) inflate.findViewById(R.id.btnNeutral);
    textView2.setText(str4);
    textView2.setOnClickListener(onClickListener2);
    TextView textView3 = (TextView) inflate.findViewById(R.id.btnNegative);
    textView3.setText(str5);
    textView3.setOnClickListener(onClickListener3);
    CustomAlertDialog.DialogBuilder dialogBuilder = new CustomAlertDialog.DialogBuilder(activity);
    // The whole layout, title and buttons included, becomes the dialog's content view. The builder
    // sets no title or buttons of its own.
    dialogBuilder.setView(inflate);
    return dialogBuilder.create();
  }
}
