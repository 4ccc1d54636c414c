/*
 * Binds the chat fragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each id in the source view and assigns it to the matching field on the
 * target, and unbind sets those same twenty fields back to null; both lists must stay in step with
 * the fragment's @BindView fields.
 */
package com.quanorio.mt.qmzb.live.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.mt.qmzb.live.R;
import com.quanorio.mt.qmzb.live.view.InputPanel;

public class LiveRoomChatFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public LiveRoomChatFragment target;

  /**
   * Each lookup throws, naming the field, when the id is missing from source or its view has
   * another class, so a layout that no longer matches the field types fails here at bind time
   * rather than later.
   */
  @UiThread
  public LiveRoomChatFragment_ViewBinding(LiveRoomChatFragment target, View source) {
    this.target = target;

    target.ll_live_room_panel = Utils.findRequiredViewAsType(source, R.id.ll_live_room_panel, "field 'll_live_room_panel'", ConstraintLayout.class);
    target.mLiveCameraIv = Utils.findRequiredViewAsType(source, R.id.iv_live_room_camera, "field 'mLiveCameraIv'", ImageView.class);
    target.mLiveBeautyIv = Utils.findRequiredViewAsType(source, R.id.iv_live_room_beauty, "field 'mLiveBeautyIv'", ImageView.class);
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.rv_live_room_chat_list, "field 'mChatListView'", RecyclerView.class);
    target.mLiveRoomNotificationTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_notification, "field 'mLiveRoomNotificationTv'", TextView.class);
    target.mLiveRoomBroadTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_follow, "field 'mLiveRoomBroadTv'", TextView.class);
    target.mInputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mInputPanel'", InputPanel.class);
    target.mLiveRoomBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_live_bottom_bar, "field 'mLiveRoomBottomBar'", RelativeLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_live_room_buy, "field 'tvBuy'", TextView.class);
    target.mLiveChatTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_chat, "field 'mLiveChatTv'", TextView.class);
    target.mUserNumTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_usr_num, "field 'mUserNumTv'", TextView.class);
    target.mGetLikesTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_get_likes, "field 'mGetLikesTv'", TextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_share, "field 'mShareTv'", TextView.class);
    target.mNewMsgNoticeRl = Utils.findRequiredViewAsType(source, R.id.rl_live_room_new_msg_notice, "field 'mNewMsgNoticeRl'", RelativeLayout.class);
    target.mNewMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_new_msg, "field 'mNewMsgTv'", TextView.class);
    target.mInputTv = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mInputTv'", TextView.class);
    target.mNotSpeakTv = Utils.findRequiredViewAsType(source, R.id.tv_live_room_not_speak, "field 'mNotSpeakTv'", TextView.class);
    target.ivDelivery = Utils.findRequiredViewAsType(source, R.id.iv_live_room_delivery, "field 'ivDelivery'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvActId = Utils.findRequiredViewAsType(source, R.id.tv_actId, "field 'tvActId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomChatFragment target = this.target;
    // Clearing target before the fields means a second unbind throws instead of repeating;
    // afterwards every bound view field is null, so fragment code that touches them must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_live_room_panel = null;
    target.mLiveCameraIv = null;
    target.mLiveBeautyIv = null;
    target.mChatListView = null;
    target.mLiveRoomNotificationTv = null;
    target.mLiveRoomBroadTv = null;
    target.mInputPanel = null;
    target.mLiveRoomBottomBar = null;
    target.tvBuy = null;
    target.mLiveChatTv = null;
    target.mUserNumTv = null;
    target.mGetLikesTv = null;
    target.mShareTv = null;
    target.mNewMsgNoticeRl = null;
    target.mNewMsgTv = null;
    target.mInputTv = null;
    target.mNotSpeakTv = null;
    target.ivDelivery = null;
    target.flContainer = null;
    target.tvActId = null;
  }
}
