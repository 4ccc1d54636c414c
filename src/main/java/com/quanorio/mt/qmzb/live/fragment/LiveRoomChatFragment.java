/*
 * Runs the chat and control overlay of a live room: it lists incoming comments, polls room
 * statistics, and lets the host toggle commenting, switch camera, open beauty settings and show
 * goods. Comments flow from an ActivityCommentsManager through a WeakHandler into
 * commentsShowCallback and showMessage, which appends to the ChatAdapter and either follows the
 * list to its end or counts unseen messages in a notice bar. LiveRoomViewModel results update
 * viewer and like counts and the forbid flag, and a status other than 1 stops polling.
 * setLiveObject must be called before initUI, and finishLive or onDestroy stop the background
 * work.
 */
package com.quanorio.mt.qmzb.live.fragment;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quanorio.mt.qmzb.base.BaseFragment;
import com.quanorio.mt.qmzb.base.util.common.AppUtil;
import com.quanorio.mt.qmzb.base.util.common.LogUtil;
import com.quanorio.mt.qmzb.base.util.common.ToastUtils;
import com.quanorio.mt.qmzb.base.util.common.WeakHandler;
import com.quanorio.mt.qmzb.live.LiveActivity;
import com.quanorio.mt.qmzb.live.R;
import com.quanorio.mt.qmzb.live.R2;
import com.quanorio.mt.qmzb.live.adapter.ChatAdapter;
import com.quanorio.mt.qmzb.live.view.InputPanel;
import com.quanorio.mt.qmzb.live.viewmodel.ActivityCommentsManager;
import com.quanorio.mt.qmzb.live.viewmodel.LiveRoomViewModel;
import com.quanorio.sdk.service.nbhappapi.model.ActivityComment;
import com.quanorio.sdk.service.nbhappapi.model.ActivityDetail;

public class LiveRoomChatFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.ll_live_room_panel)
    public ConstraintLayout ll_live_room_panel;
    @BindView(R2.id.iv_live_room_camera)
    public ImageView mLiveCameraIv;
    @BindView(R2.id.iv_live_room_beauty)
    public ImageView mLiveBeautyIv;
    @BindView(R2.id.rv_live_room_chat_list)
    public RecyclerView mChatListView;
    @BindView(R2.id.tv_live_room_notification)
    public TextView mLiveRoomNotificationTv;
    @BindView(R2.id.tv_live_room_follow)
    public TextView mLiveRoomBroadTv;
    @BindView(R2.id.input_panel)
    public InputPanel mInputPanel;
    @BindView(R2.id.rl_live_bottom_bar)
    public RelativeLayout mLiveRoomBottomBar;
    @BindView(R2.id.tv_live_room_buy)
    public TextView tvBuy;
    @BindView(R2.id.tv_live_room_chat)
    public TextView mLiveChatTv;
    @BindView(R2.id.tv_live_room_usr_num)
    public TextView mUserNumTv;
    @BindView(R2.id.tv_live_room_get_likes)
    public TextView mGetLikesTv;
    @BindView(R2.id.tv_live_room_share)
    public TextView mShareTv;
    @BindView(R2.id.rl_live_room_new_msg_notice)
    public RelativeLayout mNewMsgNoticeRl;
    @BindView(R2.id.tv_live_room_new_msg)
    public TextView mNewMsgTv;
    @BindView(R2.id.tv_chat)
    public TextView mInputTv;
    @BindView(R2.id.tv_live_room_not_speak)
    public TextView mNotSpeakTv;
    @BindView(R2.id.iv_live_room_delivery)
    public ImageView ivDelivery;

    @BindView(R2.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R2.id.tv_actId)
    public TextView tvActId;

    /**
     * Created in initUI; showMessage and the new-message tap both read it, so comments must not be
     * delivered before initUI has run.
     */
    public ChatAdapter mChatAdapter;
    public ActivityCommentsManager mActivityCommentsManager;
    /**
     * Wraps commentsShowCallback; created in initData and set to null in onDestroy once its
     * pending messages are removed.
     */
    public WeakHandler mCommentsShowHandler;
    public LiveRoomViewModel mLiveRoomViewModel;

    /**
     * Counts comments appended while the list was not at its end; reset to 0 when the list reaches
     * the end or the notice is tapped.
     */
    public int newCommentsCount = 0;
    /**
     * Mirrors the room's comment state: set from the statistics commentFlag (0 means forbidden)
     * and from the forbid and resume results, and it picks both the label text and which request a
     * tap sends.
     */
    public boolean isForbidComment = false;

    /**
     * initUI and the delivery icon's click handler read this without a null check, so it must be
     * set before the views are initialised.
     */
    public ActivityDetail liveObject;

    public void setLiveObject(ActivityDetail liveObject) {
        this.liveObject = liveObject;
    }

    public void finishLive() {
        finishLiveRequest();
    }

    /**
     * Stops both background sources, the comment manager and the statistics timer; the null checks
     * let it run before initData or more than once.
     */
    private void finishLiveRequest() {
        if (mActivityCommentsManager != null) {
            mActivityCommentsManager.setStoped(true);
        }
        if (mLiveRoomViewModel != null) {
            mLiveRoomViewModel.stopTimer();
        }
    }

    private void hideNewMsgView() {
        newCommentsCount = 0;
        mNewMsgNoticeRl.setVisibility(View.GONE);
    }

    /**
     * A null comment is dropped. If the list is already at its end it jumps to the new last item;
     * otherwise it stays where the user is reading and the notice counter grows instead.
     */
    private void showMessage(ActivityComment comment) {
        if (comment == null) {
            return;
        }
        mChatAdapter.addMessage(comment);
        if (isSlideToBottom(mChatListView)) {
            mChatListView.scrollToPosition(mChatAdapter.getItemCount() - 1);
        } else {
            showNewMsgView();
        }
    }

    /**
     * Example: three comments arrive while the user is scrolled up, so the count goes 1, 2, 3 and
     * the notice reads the formatted string with 3; visibility is only changed the first time.
     */
    private void showNewMsgView() {
        newCommentsCount++;
        if (mNewMsgNoticeRl.getVisibility() != View.VISIBLE) {
            mNewMsgNoticeRl.setVisibility(View.VISIBLE);
        }
        String msg = String.format(mActivity.getResources().getString(R.string.live_room_new_message), newCommentsCount);
        mNewMsgTv.setText(msg);
    }

    /**
     * The label names the action a tap would take: while comments are forbidden it shows
     * live_can_speak, matching onClick, which then sends the resume request.
     */
    private void updateForbidCommentsView() {
        if (isForbidComment) {
            mNotSpeakTv.setText(R.string.live_can_speak);
        } else {
            mNotSpeakTv.setText(R.string.live_not_speak);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_layout_live_room;
    }

    /**
     * goodsFlag 1 shows the delivery icon and any other value hides it; the activity id is
     * inserted into the live_room_id format string.
     */
    @Override
    public void initUI() {
        mChatAdapter = new ChatAdapter(mActivity);
        mChatListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mChatListView.setAdapter(mChatAdapter);

        updateForbidCommentsView();

        ivDelivery.setVisibility(liveObject.getGoodsFlag() == 1 ? View.VISIBLE : View.GONE);

        tvActId.setText(getString(R.string.live_room_id, String.valueOf(liveObject.getActId())));
    }

    /**
     * Observers use mActivity as lifecycle owner, so they follow the activity's lifecycle rather
     * than the fragment's. Comment fetching and statistics polling start only when liveObject is
     * non-null.
     */
    @Override
    public void initData() {
        mCommentsShowHandler = new WeakHandler(commentsShowCallback);
        mLiveRoomViewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        mLiveRoomViewModel.getmGetActivityStatisticDataResult().observe(mActivity, response -> {
            // A null response or null status is ignored. Status 1 refreshes the counts; any other
            // status stops polling, with 4 showing a dialog that finishes the activity, 5 one that
            // calls handleExitLive, and other values stopping silently.
            if (response != null && response.getStatus() != null) {
                int status = response.getStatus();
                if (status == 1) {
                    // A null player count is shown as the string "0" and null likes as the integer
                    // 0, so each format string must accept that argument type.
                    mUserNumTv.setText(String.format(getString(R.string.live_room_user_count), response.getPlayerCount() == null ? "0" : String.valueOf(response.getPlayerCount())));
                    mGetLikesTv.setText(String.format(getString(R.string.live_room_like_count), response.getLikes() == null ? 0 : response.getLikes()));
                    // A null commentFlag keeps the previous forbid state; the view is refreshed
                    // either way.
                    if (response.getCommentFlag() != null) {
                        isForbidComment = (response.getCommentFlag() == 0);
                    }
                    updateForbidCommentsView();
                } else {
                    finishLiveRequest();
                    if (response.getStatus() == 4) {//直播中断
                        AppUtil.showOneDialog(mActivity, mActivity.getResources().getString(R.string.live_offline), R.string.dialog_known, view -> mActivity.finish());
                    } else if (response.getStatus() == 5) {//直播结束
                        AppUtil.showOneDialog(mActivity, mActivity.getResources().getString(R.string.live_finish), R.string.dialog_known, view -> ((LiveActivity) mActivity).handleExitLive());
                    }
                }

            }
        });
        // Dismisses the loading dialog shown in onClick whether or not the request worked; on
        // failure the flag is left unchanged and a toast is shown.
        mLiveRoomViewModel.getForbidCommentsResult().observe(mActivity, result -> {
            mActivity.loadingDialogDismiss();
            if (result) {
                isForbidComment = true;
            } else {
                ToastUtils.showToast(mActivity, R.string.live_forbid_comments_failed);
            }
            updateForbidCommentsView();
        });

        mLiveRoomViewModel.getResumeCommentsResult().observe(mActivity, result -> {
            mActivity.loadingDialogDismiss();
            if (result) {
                isForbidComment = false;
            } else {
                ToastUtils.showToast(mActivity, R.string.live_resume_comments_failed);
            }
            updateForbidCommentsView();
        });

        // The manager is given the handler so the comments it shows are posted to
        // commentsShowCallback on that handler's thread; the statistics timer polls by the same
        // activity id.
        if (liveObject != null) {
            mActivityCommentsManager = new ActivityCommentsManager(liveObject.getActId());
            mActivityCommentsManager.startRequestComments();
            mActivityCommentsManager.startShowComments(mCommentsShowHandler);
            mLiveRoomViewModel.requestActivityStatisticDataTimer(liveObject.getActId());
        }
    }

    @Override
    public void addListeners() {
        ll_live_room_panel.setOnClickListener(this);
        mLiveBeautyIv.setOnClickListener(this);
        mLiveCameraIv.setOnClickListener(this);
        mLiveChatTv.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        mShareTv.setOnClickListener(this);
        mNewMsgNoticeRl.setOnClickListener(this);
        mInputTv.setOnClickListener(this);
        mNotSpeakTv.setOnClickListener(this);

        // Replaces whatever fl_container holds with a goods fragment in "type_show" mode; any
        // exception is only printed, so a failed tap leaves the container as it was.
        ivDelivery.setOnClickListener(view -> {
            try {

                BottomGoodsFragment goodsFragment = BottomGoodsFragment.newInstance("type_show", liveObject.getGoods());
                FragmentTransaction fragmentTransactions = getChildFragmentManager().beginTransaction();
                fragmentTransactions.replace(R.id.fl_container, goodsFragment);
                fragmentTransactions.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mChatListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isSlideToBottom(mChatListView)) {
                    hideNewMsgView();
                }
            }
        });

        //注册手势识别监听器
        final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            /* 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发 */
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch on the chat list hides the keyboard when the input panel is open.
                if (mInputPanel.getVisibility() == View.VISIBLE) {
                    mInputPanel.hideKeyboard();
                }
                // Returning false here leaves the down event unconsumed, so the RecyclerView still
                // gets it and can scroll.
                return false;
            }

            /*用户快速滑动触摸屏后松开，有1个MotionEvent ACTION_DOWN，
            多个ACTION_MOVE，和1个MotionEvent ACTION_UP触发 */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                return false;

            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            /* 按住触摸屏，并拖动，由1个MotionEvent ACTION_DOWN,多个ACTION_MOVE触发 */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                return false;

            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            /* 用户（轻触触摸屏后）松开，由一个1个MotionEvent ACTION_UP触发*/
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report a plain tap's up event as handled.
                return true;
            }
        });

        // The listener returns the detector's result, so only events the detector reports as
        // handled are kept from the RecyclerView.
        mChatListView.setOnTouchListener((View v, MotionEvent event) -> detector.onTouchEvent(event));
    }

    /**
     * 是否滑动到底部
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    public void onFragmentResume() {

        LogUtil.w("LiveRoomChatFragment on resume ");
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the camera and beauty branches cast the host to LiveActivity, so
        // the fragment must be hosted there.
        if (view.getId() == R.id.iv_live_room_camera) {
            ((LiveActivity) mActivity).switchCamera();
        } else if (view.getId() == R.id.iv_live_room_beauty) {
            ((LiveActivity) mActivity).showBeauty();
        } else if (view.getId() == R.id.tv_chat) {
            mInputPanel.showSoftKeybord();
            mInputPanel.setType(1);
        } else if (view.getId() == R.id.tv_live_room_share) {
        } else if (view.getId() == R.id.ll_live_room_panel) {
            if (mInputPanel.getVisibility() == View.VISIBLE) {
                mInputPanel.hideKeyboard();
            }
        } else if (view.getId() == R.id.rl_live_room_new_msg_notice) {
            // Jumps to the last item only when not already at the end, then clears the count and
            // hides the notice.
            if (mChatListView != null && !isSlideToBottom(mChatListView)) {
                mChatListView.scrollToPosition(mChatAdapter.getItemCount() - 1);
                hideNewMsgView();
            }
        } else if (view.getId() == R.id.tv_live_room_not_speak) {
            // Shows a loading dialog and sends resume while forbidden, otherwise forbid; the
            // matching observer in initData dismisses the dialog and updates the flag.
            if (liveObject == null) {
                LogUtil.e("liveObject is null");
                return;
            }
            mActivity.loadingDialogShow();
            if (isForbidComment) {
                mLiveRoomViewModel.resumeActivityComment(liveObject.getActId());
            } else {
                mLiveRoomViewModel.forbidActivityComment(liveObject.getActId());
            }

        }
    }

    /**
     * Only messages whose what is 100 are shown, and their obj must be an ActivityComment or the
     * cast throws; returning false lets the handler carry on with its own handling.
     */
    public final Handler.Callback commentsShowCallback = msg -> {
        if (msg.what == 100) {
            showMessage((ActivityComment) msg.obj);
        }
        return false;
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued comment messages before dropping the handler, so no callback reaches
        // showMessage after destroy; the stops that follow match finishLiveRequest.
        if (mCommentsShowHandler != null) {
            mCommentsShowHandler.removeCallbacksAndMessages(null);
            mCommentsShowHandler = null;
        }
        if (mActivityCommentsManager != null) {
            mActivityCommentsManager.setStoped(true);
        }
        if (mLiveRoomViewModel != null) {
            mLiveRoomViewModel.stopTimer();
        }
    }
}
