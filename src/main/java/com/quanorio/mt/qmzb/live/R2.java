/*
 * Mirrors view ids of the module as constants in a nested id class, for use in @BindView
 * annotations by the module's fragments and views. Each field simply equals the R.id of the same
 * name, so renaming or removing a view id in a layout means changing the matching line here as
 * well.
 */
package com.quanorio.mt.qmzb.live;

/**
 * The live module's view ids as constants, for ButterKnife's @BindView (the values of R.id).
 */
public final class R2 {
    public static final class id {
        public static final int ll_live_room_panel = R.id.ll_live_room_panel;
        public static final int iv_live_room_camera = R.id.iv_live_room_camera;
        public static final int iv_live_room_beauty = R.id.iv_live_room_beauty;
        public static final int rv_live_room_chat_list = R.id.rv_live_room_chat_list;
        public static final int tv_live_room_notification = R.id.tv_live_room_notification;
        public static final int tv_live_room_follow = R.id.tv_live_room_follow;
        public static final int input_panel = R.id.input_panel;
        public static final int rl_live_bottom_bar = R.id.rl_live_bottom_bar;
        public static final int tv_live_room_buy = R.id.tv_live_room_buy;
        public static final int tv_live_room_chat = R.id.tv_live_room_chat;
        public static final int tv_live_room_usr_num = R.id.tv_live_room_usr_num;
        public static final int tv_live_room_get_likes = R.id.tv_live_room_get_likes;
        public static final int tv_live_room_share = R.id.tv_live_room_share;
        public static final int rl_live_room_new_msg_notice = R.id.rl_live_room_new_msg_notice;
        public static final int tv_live_room_new_msg = R.id.tv_live_room_new_msg;
        public static final int tv_chat = R.id.tv_chat;
        public static final int tv_live_room_not_speak = R.id.tv_live_room_not_speak;
        public static final int iv_live_room_delivery = R.id.iv_live_room_delivery;
        public static final int fl_container = R.id.fl_container;
        public static final int tv_actId = R.id.tv_actId;
    }
}
