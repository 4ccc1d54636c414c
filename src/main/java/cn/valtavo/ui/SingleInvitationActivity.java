package cn.valtavo.ui;

/**
 * The incoming 1:1 call page: the invitation page for the one caller of the "chatMessage" extra
 * (its fromUser), answered by joining the message's meeting or declined with 486.
 */
public class SingleInvitationActivity extends GroupInvitationActivity {
}
