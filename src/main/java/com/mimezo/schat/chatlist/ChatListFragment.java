/*
 * Shows the user's chat sessions from a ChatListModel view model, and switches between the list,
 * an empty placeholder, a full-screen loading layout and a state banner as the model's sessions,
 * login state and connection state change. onCreateView inflates and wires the views only once per
 * instance, but registers the view-model observers again for every view lifecycle. It also stores
 * static weak references to itself and to the child FocusFragment in fragment_flutter. A long
 * press on a row, caught by a GestureDetector handed to the adapter, opens a dialog menu near the
 * finger to pin, delete or mute that session. The static detachFocusAndRun and attachFocusAndRun
 * helpers use those weak references to detach or reattach the child fragment before running a
 * callback.
 */
package com.mimezo.schat.chatlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jdfocus.User;
import com.mimezo.schat.R;
import com.mimezo.schat.sdk.FocusChat;
import com.mimezo.schat.sdk.FocusFragment;
import com.mimezo.schat.sdk.chat.ChatService;
import com.mimezo.schat.sdk.statistics.StatisticService;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.chat.ui.adapter.ChatListAdapter;
import lib.chat.ui.adapter.MenuAdapter;
import lib.chat.ui.dialog.ConfirmDialog;
import lib.chat.ui.model.LoginState;
import lib.chat.ui.model.OpenChatParams;
import lib.chat.ui.model.provider.DeleteDialogStyle;
import lib.chat.ui.model.provider.EmptyStateProvider;
import lib.chat.ui.util.ConfigResponse;
import lib.chat.ui.util.IdValidator;
import lib.focus.common.helper.chat.sdk.ChatSdkHelper;
import lib.focus.common.util.CollectionUtils;
import app.web.common.storage.screen.NavigationUtils;

public class ChatListFragment extends Fragment {
    public static final String TAG = "ChatListFragment";
    /**
     * Read once in setupViews: true shows the top bar, and false or a missing key makes it
     * INVISIBLE, so its space stays. With no arguments Bundle at all, the layout's own visibility
     * is kept.
     */
    public static final String ARG_SHOW_TITLE_BAR = "arg.show.title.bar";

    public RecyclerView recyclerView;
    public View loadingLayout;
    public ViewGroup emptyContainer;
    public View stateLayout;
    public ImageView stateIcon;
    public TextView stateText;
    public ChatListAdapter chatAdapter;
    public View rootView;
    public ChatListModel viewModel;
    public View topBarContainer;
    public TextView addressBookButton;
    public TextView scanButton;
    public TextView loadingText;
    public ImageView loadingIcon;
    /**
     * Reassigned on every onCreateView and read only by the static helpers below, which treat null
     * or cleared references as "run later". Weak references keep these statics from holding either
     * fragment alive.
     */
    public static WeakReference<FocusFragment> focusFragmentRef;
    public static WeakReference<ChatListFragment> chatListFragmentRef;
    public TextView titleView;
    public Dialog menuDialog;
    public MenuAdapter menuAdapter;
    public GestureDetector gestureDetector;
    /**
     * Row under the most recent long press; it is marked selected while the menu is up and
     * unselected by the dialog's dismiss listener.
     */
    public View selectedView;
    /**
     * Starts as 40dp plus 80dp times the font scale, then is replaced on each long press by the
     * size menuAdapter reports. That value is used as both the width and the height of the menu
     * window.
     */
    public int popupSize;
    /**
     * These three listeners are read only in setupViews, which runs once per instance, so the
     * setters below must be called before the first onCreateView to take effect.
     */
    public View.OnClickListener addressBookClickListener;
    public View.OnClickListener titleClickListener;
    public View.OnClickListener scanClickListener;

    /**
     * Built once from setupViews; touching outside cancels it, which also fires the dismiss
     * listener.
     */
    private Dialog createMenuDialog() {
        Dialog dialog = new Dialog(requireContext(), R.style.chatListDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.chat_list_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.list);
        ConfigResponse.listStyle
                .bind(listView)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setDividerColor(Color.parseColor("#88A9A9A9"))
                .setPaddingStart(dpToPx(5))
                .setPaddingEnd(dpToPx(5))
                .setTopCornerRadius(dpToPx(5))
                .setBottomCornerRadius(dpToPx(5))
                .setDividerHeight(dpToPx(5))
                .apply();
        // menuAdapter is created here, so setupViews must build this dialog before any long press
        // calls menuAdapter.createMenuView.
        menuAdapter = new MenuAdapter(getActivity());
        listView.setAdapter(menuAdapter);
        // Every way of closing the menu, whether by item click, back or outside touch, ends here,
        // so the row's selected highlight never outlives the menu.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
            }
        });
        return dialog;
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Called on every onCreateView. The LiveData observers are tied to the view lifecycle and drop
     * when the view is destroyed, and onDestroyView removes the lifecycle observer, so repeated
     * calls don't stack duplicates.
     */
    private void observeViewModel() {
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getSessions().observe(getViewLifecycleOwner(), new Observer<List<ChatSession>>() {
            @Override
            public void onChanged(List<ChatSession> chatSessions) {
                // With no sessions, the empty placeholder is shown only when the connection state
                // equals Connected; any other state, or none yet, leaves it INVISIBLE. It only
                // changes here, when sessions are emitted.
                if (CollectionUtils.isEmpty(chatSessions)) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    emptyContainer.setVisibility(viewModel.getConnectionState().getValue() != ConnectionState.Connected? View.INVISIBLE : View.VISIBLE);
                } else {
                    // Keeps only sessions whose pin and team id both pass IdValidator.
                    // fromIterable has no scheduler, so blockingGet finishes at once on the main
                    // thread. The visibility choice below uses the list before filtering.
                    chatSessions = Observable.fromIterable(chatSessions).filter(new Predicate<ChatSession>() {
                        @Override
                        public boolean test(ChatSession chatSession) throws Exception {
                            return IdValidator.isValidPin(chatSession.getUidPin()) && IdValidator.isValidTeamId(chatSession.getUidTeamId());
                        }
                    }).toList().blockingGet();
                    emptyContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Any emission of sessions, empty or not, ends the full-screen loading state.
                loadingLayout.setVisibility(View.GONE);
                chatAdapter.submitList(chatSessions);
            }
        });
        // Ignored while there is no network, so the no-network banner set by the connection
        // observer is not overwritten. Every other state shows the banner without its icon first,
        // and only LOGGED_IN hides it again.
        viewModel.getLoginState().observe(getViewLifecycleOwner(), loginState -> {
            ConnectionState state = viewModel.getConnectionState().getValue();
            if (state == ConnectionState.NoNetwork) {
                return;
            }
            String message;
            stateLayout.setVisibility(View.VISIBLE);
            stateIcon.setVisibility(View.GONE);
            if (loginState == LoginState.LOGGING_IN) {
                stateText.setText(R.string.chat_state_logging_in);
                showLoadingMessage(getString(R.string.chat_list_loading));
            } else if (loginState instanceof LoginState.Failed) {
                LoginState.Failed failed = (LoginState.Failed) loginState;
                if (TextUtils.isEmpty(failed.getMessage())) {
                    message = getString(R.string.chat_state_login_failed);
                } else {
                    message = getString(R.string.chat_state_login_failed) + "(" + failed.getMessage() + ")";
                }
                stateText.setText(message);
                showLoadingMessage(message);
            } else if (loginState == LoginState.LOGGED_IN) {
                stateLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            } else if (loginState == LoginState.LOGGED_OUT) {
                // LOGGED_OUT changes only the loading text; the banner stays visible with whatever
                // text it had.
                loadingText.setText(R.string.chat_state_logout);
            }
        });
        // isEmptySession is read from the current sessions value on each change. With no sessions,
        // Disconnected, Connecting and Loading keep the banner hidden, because the loading layout
        // shows the connecting text instead.
        viewModel.getConnectionState().observe(getViewLifecycleOwner(), connectionState -> {
            boolean isEmptySession = CollectionUtils.isNullOrEmpty(viewModel.getSessions().getValue());
            // Only this state shows the banner icon.
            if (connectionState == ConnectionState.NoNetwork) {
                stateLayout.setVisibility(View.VISIBLE);
                stateIcon.setVisibility(View.VISIBLE);
                stateText.setText(R.string.chat_state_no_network);
            } else if (connectionState == ConnectionState.Disconnected) {
                stateLayout.setVisibility(isEmptySession ? View.GONE : View.VISIBLE);
                stateIcon.setVisibility(View.GONE);
                stateText.setText(R.string.chat_state_connecting);
                loadingText.setText(R.string.chat_state_connecting);
            } else if (connectionState == ConnectionState.Connected) {
                stateLayout.setVisibility(View.GONE);
                stateIcon.setVisibility(View.GONE);
                stateText.setText(R.string.chat_state_connected);
            } else if (connectionState == ConnectionState.Connecting) {
                stateLayout.setVisibility(isEmptySession ? View.GONE : View.VISIBLE);
                stateIcon.setVisibility(View.GONE);
                stateText.setText(R.string.chat_state_connecting);
                loadingText.setText(R.string.chat_state_connecting);
            } else if (connectionState == ConnectionState.Loading) {
                stateLayout.setVisibility(isEmptySession ? View.GONE : View.VISIBLE);
                stateIcon.setVisibility(View.GONE);
                stateText.setText(R.string.chat_state_connecting);
                loadingText.setText(R.string.chat_state_connecting);
            } else if (connectionState == ConnectionState.LoginFailed) {
                stateLayout.setVisibility(View.VISIBLE);
                stateIcon.setVisibility(View.GONE);
                stateText.setText(R.string.chat_state_login_failed);
                showLoadingMessage(getString(R.string.chat_state_login_failed));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The hierarchy and view model are built only on the first call. Later calls return the
        // same rootView without rebinding; the observers are bound to each new view lifecycle.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.schat_fragment_chat_list, container, false);
            ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory
                    .getInstance(getActivity().getApplication());
            // Scoped to this fragment's ViewModelStore, so the same ChatListModel is returned for
            // the fragment's whole life.
            viewModel = new ViewModelProvider(this, factory).get(ChatListModel.class);
            bindViews(rootView);
            setupViews(rootView);
        }
        observeViewModel();
        // Looked up on every view creation. A null result is stored as-is, and the static helpers
        // then fall back to a delayed run.
        FocusFragment fragment = (FocusFragment) getChildFragmentManager().findFragmentById(R.id.fragment_flutter);
        focusFragmentRef = new WeakReference<>(fragment);
        chatListFragmentRef = new WeakReference<>(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addObserver call in observeViewModel, so the model is registered with one
        // view lifecycle at a time.
        getViewLifecycleOwner().getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first.
        ChatSdkHelper.init(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A local that shadows the field. setPadding sets absolute values, so running this on each
        // view creation doesn't add up padding.
        FrameLayout topBarContainer = view.findViewById(R.id.top_bar_container);
        topBarContainer.setPadding(0, NavigationUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    /**
     * The only place ARG_SHOW_TITLE_BAR is written.
     */
    public static ChatListFragment newInstance(boolean showTitleBar) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TITLE_BAR, showTitleBar);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The full-screen loading layout is used only while there are no sessions; otherwise the
     * banner alone carries the message.
     */
    private void showLoadingMessage(String message) {
        if (CollectionUtils.isEmpty(viewModel.getSessions().getValue())) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingText.setText(message);
        }
    }

    /**
     * Detaches the child FocusFragment, then runs the callback later on a Handler bound to the
     * calling thread's Looper, so it must be called from a Looper thread. A null runnable becomes
     * a no-op. Missing or cleared references just delay the callback by 200 ms.
     */
    public static void detachFocusAndRun(Runnable runnable) {
        if (runnable == null) {
            runnable = () -> {
            };
        }
        if (focusFragmentRef == null || chatListFragmentRef == null) {
            new Handler().postDelayed(runnable, 200);
            return;
        }
        FocusFragment focusFragment = focusFragmentRef.get();
        ChatListFragment fragment = chatListFragmentRef.get();
        if (focusFragment == null || fragment == null) {
            new Handler().postDelayed(runnable, 200);
            return;
        }
        try {
            if (!focusFragment.isDetached()) {
                // commitNowAllowingStateLoss applies the detach at once, so the isDetached check
                // below sees its result, and it doesn't throw if state was already saved.
                fragment.getChildFragmentManager().beginTransaction().detach(focusFragment).commitNowAllowingStateLoss();
            }

            // When the detach took effect, the callback runs 200 ms later. Otherwise the detach is
            // retried after 200 ms and the callback follows 500 ms after that, about 700 ms in
            // total.
            if (focusFragment.isDetached()) {
                new Handler().postDelayed(runnable, 200);
            } else {
                // runnable is reassigned above, so it is not effectively final and the lambda must
                // capture this copy.
                Runnable r = runnable;
                new Handler().postDelayed(() -> {
                    if (!focusFragment.isDetached()) {
                        fragment.getChildFragmentManager().beginTransaction().detach(focusFragment).commitNowAllowingStateLoss();
                    }
                    new Handler().postDelayed(r, 500);
                }, 200);
            }
        } catch (Exception exception) {
            // Any failure in the transactions still runs the callback, immediately rather than
            // delayed.
            exception.printStackTrace();
            runnable.run();
        }
    }

    /**
     * Unlike detach, this runs the runnable synchronously whenever both fragments are still
     * reachable. The 200 ms delay applies only when a reference is missing or cleared. A detached
     * FocusFragment is put back into fragment_flutter with attach.
     */
    public static void attachFocusAndRun(Runnable runnable) {
        if (runnable == null) {
            runnable = () -> {
            };
        }
        if (focusFragmentRef == null || chatListFragmentRef == null) {
            new Handler().postDelayed(runnable, 200);
            return;
        }
        FocusFragment focusFragment = focusFragmentRef.get();
        ChatListFragment fragment = chatListFragmentRef.get();
        if (focusFragment == null || fragment == null) {
            new Handler().postDelayed(runnable, 200);
            return;
        }

        try {
            // Only a detached fragment is attached; if it is already attached, the callback simply
            // runs.
            if (focusFragment.isDetached()) {
                fragment.getChildFragmentManager().beginTransaction().attach(focusFragment).commitNowAllowingStateLoss();
            }
            runnable.run();
        } catch (Exception exception) {
            exception.printStackTrace();
            runnable.run();
        }
    }

    /**
     * Needs the fields set by bindViews, so it runs right after it, once per instance.
     */
    private void setupViews(View view) {
        Bundle args = getArguments();
        if (args != null) {
            boolean showTitleBar = args.getBoolean(ARG_SHOW_TITLE_BAR, false);
            topBarContainer.setVisibility(showTitleBar ? View.VISIBLE : View.INVISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // At density 2 and font scale 1.0 this is 80 + 160 = 240 px.
        popupSize = (int) (dpToPx(40) + dpToPx(80) * getFontScale(getActivity()));
        menuDialog = createMenuDialog();
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                int[] coordinates = new int[2];
                recyclerView.getLocationOnScreen(coordinates);
                // findChildViewUnder expects coordinates relative to the RecyclerView. y is
                // shifted by the list's top on screen (raw 900 with the top at 200 gives 700),
                // while x is passed unchanged, which lines up only while the list starts at screen
                // x 0.
                selectedView = recyclerView.findChildViewUnder(e.getRawX(), e.getRawY() - coordinates[1]);
                if (selectedView == null) {
                    return;
                }
                int position = recyclerView.getChildAdapterPosition(selectedView);
                // A negative position means the view has no adapter position, as happens while the
                // layout is changing.
                if (position < 0) {
                    return;
                }
                if (!chatAdapter.hasSessionAt(position)) {
                    return;
                }
                final ChatSession session = chatAdapter.getSessionAt(position);
                selectedView.setSelected(true);
                // The returned size replaces popupSize and becomes both the width and the height
                // of the menu window.
                popupSize = menuAdapter.createMenuView(buildMenuItems(session));
                // Replaced on each long press so the click closes over this session. Ids 1, 2 and
                // 4 match buildMenuItems, and pin and mute flip the session's current flag.
                menuAdapter.setOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(MenuAdapter.MenuItem menuItem) {
                        if (menuItem.getId() == 1) {
                            viewModel.setTop(session, !session.isTop());
                        } else if (menuItem.getId() == 2) {
                            showDeleteDialog(session);
                        } else if (menuItem.getId() == 4) {
                            viewModel.setMute(session, !session.isMute());
                        }
                        menuDialog.dismiss();
                    }
                });
                // The window is placed before show so it opens at the touch point.
                positionMenu((int) e.getRawX(), (int) e.getRawY(), popupSize, popupSize);
                menuDialog.show();
            }
        });
        chatAdapter = new ChatListAdapter(getContext(), gestureDetector);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);
        // With no item animator, list updates from submitList are applied without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        chatAdapter.setOnItemClickListener(new ChatListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ChatSession session) {
                // The session is opened with the source tag "native_im_list".
                FocusChat.getInstance().getService(ChatService.class).openChat(getContext(), session.getSessionId(), new OpenChatParams("native_im_list"));

                User loginUser = FocusChat.getInstance().getUser();
                HashMap<String, String> loginParams = new HashMap<>();
                // With no logged-in user, the click is still reported, but with an empty parameter
                // map.
                if (loginUser != null) {
                    loginParams.put("fromUserId", loginUser.getUserId());
                    loginParams.put("fromTeamId", loginUser.getTeamId());
                    loginParams.put("toUserId", session.getUidPin());
                    loginParams.put("toTeamId", session.getUidTeamId());
                }
                FocusChat.getInstance().getService(StatisticService.class)
                        .reportClickEvent("im_chatpage_event_clicked_openchat_1", ChatListFragment.this.getClass().getSimpleName(), loginParams);
            }

            // Left empty: the long-press menu comes from the gesture detector.
            @Override
            public void onItemLongClick(View view, int position, ChatSession session) {
            }
        });
        // A listener not set before the first onCreateView stays null here.
        addressBookButton.setOnClickListener(addressBookClickListener);
        scanButton.setOnClickListener(scanClickListener);
        // The title is not looked up in bindViews; it is found here instead.
        titleView = view.findViewById(R.id.tv_title);
        titleView.setOnClickListener(titleClickListener);
        // The provider supplies both the empty placeholder, which fills the container, and the
        // icon reused by the loading layout.
        EmptyStateProvider emptyStateProvider = FocusChat.getInstance().getUIComponentProviderFactory().getEmptyStateProvider();
        View emptyView = emptyStateProvider.createView(emptyContainer);
        emptyContainer.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loadingIcon.setImageResource(emptyStateProvider.getIconResId());
    }

    private void bindViews(View view) {
        topBarContainer = view.findViewById(R.id.top_bar_container);
        recyclerView = view.findViewById(R.id.rv_chat_list);
        loadingLayout = view.findViewById(R.id.layout_loading);
        emptyContainer = view.findViewById(R.id.layout_empty_container);
        stateLayout = view.findViewById(R.id.layout_state);
        stateIcon = view.findViewById(R.id.iv_state);
        stateText = view.findViewById(R.id.tv_state);
        addressBookButton = view.findViewById(R.id.tv_address_book);
        scanButton = view.findViewById(R.id.tv_scan);
        loadingText = view.findViewById(R.id.tv_loading);
        loadingIcon = view.findViewById(R.id.iv_loading);
    }

    /**
     * Ids 1 (pin), 2 (delete) and 4 (mute) are what the click listener dispatches on. Labels
     * follow the current state, so a pinned session offers "unset top".
     */
    private List<MenuAdapter.MenuItem> buildMenuItems(ChatSession session) {
        List<MenuAdapter.MenuItem> items = new ArrayList<>();
        items.add(new MenuAdapter.MenuItem(1,
                getString(session.isTop() ? R.string.chat_unset_top : R.string.chat_set_top)));
        items.add(new MenuAdapter.MenuItem(2,
                getString(R.string.chat_remove_chat)));
        items.add(new MenuAdapter.MenuItem(4,
                getString(session.isMute() ? R.string.chat_message_remind : R.string.chat_message_no_remind)));
        return items;
    }

    /**
     * Picks the screen quarter of the touch and anchors the window's matching corner there, so the
     * menu opens toward the screen's centre. On a 1080x1920 screen, a touch at (900, 400) uses
     * RIGHT|TOP with x 180 and y 400, so the menu's right edge sits at 900 and it grows left and
     * down. The exact centre, (540, 960), falls into the first branch. Points on the vertical
     * centre line in the lower half, or on the horizontal one left of centre, go to the third.
     */
    private void positionMenu(int rx, int ry, int width, int height) {
        if (menuDialog == null) {
            return;
        }
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        if (rx >= screenWidth / 2 && ry <= screenHeight / 2) { //右上区域
            window.setGravity(Gravity.RIGHT | Gravity.TOP);
            params.x = screenWidth - rx;
            params.y = ry;
        } else if (rx < screenWidth / 2 && ry < screenHeight / 2) { //左上区域
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            params.x = rx;
            params.y = ry;
        } else if (rx <= screenWidth / 2 && ry >= screenHeight / 2) { //左下区域
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            params.x = rx;
            params.y = screenHeight - ry;
        } else if (rx > screenWidth / 2 && ry > screenHeight / 2) { //右下区域
            window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            params.x = screenWidth - rx;
            params.y = screenHeight - ry;
        }
        window.setAttributes(params);
    }


    /**
     * Confirming removes the session through the model and closes the dialog. No negative listener
     * is set here.
     */
    private void showDeleteDialog(final ChatSession session) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage(getString(R.string.chat_session_delete_confirm));
        dialog.setPositiveListener(v -> {
            viewModel.removeSession(session);
            dialog.cancel();
        });
        dialog.setPositiveText(getString(R.string.chat_session_delete));

        // The message is set again from the provider's delete-dialog style after the default text.
        DeleteDialogStyle style = FocusChat.getInstance().getUIComponentProviderFactory().getDeleteDialogStyle();
        dialog.setMessage(style.getMessage());
        dialog.show();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values: 5dp at density
     * 2.75 is 13.75, plus 0.5 gives 14.25, which becomes 14.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns 1.0 at the default text size; it only scales the initial popupSize.
     */
    private float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }


    /**
     * Returns this for chaining, unlike the other two setters. Like them, it only takes effect if
     * called before the first onCreateView.
     */
    public ChatListFragment setTitleClickListener(View.OnClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
        return this;
    }

    public void setAddressBookClickListener(View.OnClickListener addressBookClickListener) {
        this.addressBookClickListener = addressBookClickListener;
    }

    public void setScanClickListener(View.OnClickListener scanClickListener) {
        this.scanClickListener = scanClickListener;
    }
}
