/*
 * Searches with the typed keyword through SearchViewModel and shows paged results, next to a tag
 * list of past keywords kept by SearchHistoryManager. search adds each keyword to history, resets
 * pageIndex and results on a refresh, and asks the view model for one page. The observer in
 * subscribeUI appends that page and records totalPages, which onLoadMore checks before asking for
 * the next page. Changes reported by the manager trigger loadHistory, which queries tags on an IO
 * thread and swaps them into the tag adapter on the main thread.
 */
package com.quanorio.csa.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorio.csa.R;
import com.quanorio.csa.base.BaseActivity;
import com.quanorio.csa.bean.search.ResultData;
import com.quanorio.csa.ui.search.flowlayout.FlowLayout;
import com.quanorio.csa.ui.web.WebActivity;
import com.maple.msdialog.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import app.main.common.data.local.LocaleStore;
import app.main.common.data.local.UserAccount;
import app.databinding2.ActivitySearchBinding;
import app.search.SearchResultAdapter;
import app.search.SearchViewModel;
import app.main.common.feature.search.history.SearchHistoryManager;
import app.main.common.feature.search.tag.HistoryTagAdapter;
import app.main.common.ui.dialog.DialogThemeHelper;
import app.main.common.util.ToastUtils2;
import app.main.common.util.StatusBarUtil;

import app.widget.divider.ItemDivider;
import app.refresh.layout.core.api.RefreshPanel;
import app.refresh.layout.core.listener.RefreshLoadListener;

/**
 * 搜索.
 */
public class SearchActivity extends BaseActivity {

    public SearchHistoryManager mHistoryManager;

    /**
     * Maximum number of history tags queried; it is set in the constructor, so it is an instance
     * field rather than a static constant.
     */
    public final int HISTORY_LIMIT;

    public static final int FIRST_PAGE = 1;

    /**
     * 1-based page of the last request. It is incremented before a load-more and decremented when
     * a page comes back empty.
     */
    public int pageIndex = FIRST_PAGE;

    public HistoryTagAdapter mHistoryAdapter;

    /**
     * Accumulates every loaded page; only a refresh search clears it, and item clicks index into
     * it.
     */
    public List<ResultData> results = new ArrayList<>();

    public SearchResultAdapter resultAdapter;

    public String keyword;

    public String searchParams;

    public List<String> mHistoryTags;

    public ActivitySearchBinding binding;

    public SearchViewModel viewModel;
    /**
     * Page count from the latest non-empty response; it stays 0 until one arrives.
     */
    public int totalPages;

    public SearchActivity() {
        super();
        HISTORY_LIMIT = 10;
        mHistoryTags = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        StatusBarUtil.setPaddingTop(mActivity, binding.topContainer);

        // Built once from the stored language: any language containing "en" gives
        // "cateId:1,lang:en", and every other language gives "cateId:1,lang:zh".
        searchParams = "cateId:1,lang:" + (
                new LocaleStore().getLanguage().contains(
                        "en") ? "en" : "zh");

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        initUI();
        setupResults();
        subscribeUI();
        setupHistoryTags();
    }

    private void initUI() {
        // History is kept per user id of the current account.
        mHistoryManager = new SearchHistoryManager(this, new UserAccount().getUserId());
        binding.header.backIv.setOnClickListener(v -> clickBackBtn());
        binding.header.titleTv.setText(R.string.search_title);
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Both the Done and Search IME actions start a fresh search; returning false leaves
            // the editor's default handling in place.
            if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_SEARCH == actionId) {
                search(true);
            }
            return false;
        });
    }

    private void finishRefreshing() {
        // Ends both the refresh and the load-more after 100 ms, so callers need not know which one
        // was active.
        binding.refreshLayout.finishRefresh(100);
        binding.refreshLayout.finishLoadMore(100);
    }

    private void setupHistoryTags() {
        loadHistory();
        // Each tag is inflated as its own TextView without attaching it to the parent.
        mHistoryAdapter = new HistoryTagAdapter<String>(mHistoryTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                                                       .inflate(R.layout.activity_tv_history,
                                                               binding.searchTags, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.searchTags.setAdapter(mHistoryAdapter);
        binding.searchTags.setOnTagClickListener((view, position, parent) -> {
            // Tag taps are ignored while the result list is still scrolling.
            if (binding.searchRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // The tag replaces the field's text and the cursor moves to its end before a fresh
            // search runs.
            binding.searchEt.setText("");
            binding.searchEt.setText(mHistoryTags.get(position));
            binding.searchEt.setSelection(binding.searchEt.length());
            search(true);
        });
        // A long press asks for confirmation and then removes that tag; the list refresh comes
        // from the manager's change listener, not from here.
        binding.searchTags.setOnLongClickListener((view, position) -> showConfirmDialog(
                getString(R.string.delete_this_tag), v -> mHistoryManager.removeTag(
                        mHistoryTags.get(position))));
        // Runs after every layout pass: the "more" label shows only when tags exist and the layout
        // reports that it is limiting them.
        binding.searchTags.getViewTreeObserver()
                          .addOnGlobalLayoutListener(() -> {
                              boolean isOverflow = binding.searchTags.isLimited();
                              if (binding.searchTags.hasTags() && isOverflow) {
                                  binding.tvHisDisplayMore.setVisibility(View.VISIBLE);
                              } else {
                                  binding.tvHisDisplayMore.setVisibility(View.GONE);
                              }
                          });
        binding.tvHisDisplayMore.setOnClickListener(v -> {
            // Lifting the limit lets every loaded tag be laid out.
            binding.searchTags.setLimit(false);
            mHistoryAdapter.notifyDataChanged();
        });
        binding.ibDeleteHistory.setOnClickListener(
                v -> showConfirmDialog(getString(R.string.delete_all_tags), v1 -> {
                    // Clearing all tags also restores the limit for the next set of tags.
                    binding.searchTags.setLimit(true);
                    mHistoryManager.clearTags();
                }));
        // Changes reported by the manager reload the tags through loadHistory.
        mHistoryManager.setOnChangeListener(this::loadHistory);
    }

    @SuppressLint("CheckResult")
    private void loadHistory() {
        // The query runs on an IO thread and its result is applied on the main thread, where the
        // history section hides for a null or empty list.
        Observable.create((ObservableOnSubscribe<List<String>>) emitter -> emitter.onNext(
                mHistoryManager.queryTags(HISTORY_LIMIT)))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe((Consumer<List<String>>) strings -> {
                  mHistoryTags.clear();
                  // The field is replaced by the returned list, and the adapter gets that same
                  // list, so the tag listeners' position lookups read the current tags.
                  mHistoryTags = strings;
                  if (strings == null || strings.size() == 0) {
                      binding.historyLayout.setVisibility(View.GONE);
                  } else {
                      binding.historyLayout.setVisibility(View.VISIBLE);
                  }
                  // The first call comes before setupHistoryTags builds the adapter, so the
                  // adapter is updated only once it exists.
                  if (mHistoryAdapter != null) {
                      mHistoryAdapter.setTags(mHistoryTags);
                      mHistoryAdapter.notifyDataChanged();
                  }
              });
    }

    private void setupResults() {
        binding.searchRecycler.setVisibility(View.VISIBLE);
        resultAdapter = new SearchResultAdapter(this);
        binding.searchRecycler.setAdapter(resultAdapter);
        binding.searchRecycler.addItemDecoration(new ItemDivider(this, 15.0f, 0.4f));
        binding.refreshLayout.setRefreshLoadListener(new RefreshLoadListener() {

            @Override
            public void onLoadMore(@NonNull RefreshPanel refreshLayout) {
                // Advanced before the check; when it passes totalPages, no request is sent and
                // only the no-more toast shows.
                pageIndex++;
                if (pageIndex > totalPages) {
                    ToastUtils2.showToast(mActivity, getString(R.string.no_more_data));
                    finishRefreshing();
                } else {
                    search(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshPanel refreshLayout) {
                search(true);
            }

        });
        // A click opens the page URL of the item at that position in the accumulated list.
        resultAdapter.setOnItemClickListener((v, position) -> startActivity(
                WebActivity.getWebIntent(mActivity, results.get(position).getPage())));
    }

    private void subscribeUI() {
        // Each response first ends any refresh or load-more animation.
        viewModel.getResults().observe(this, data -> {
            finishRefreshing();
            // An empty response shows history again. On the first page it also swaps the list for
            // the no-data view and disables load-more. In every case pageIndex steps back, so the
            // next load-more asks for the same page again, for example 1 after a first page came
            // back empty.
            if (data == null || data.getPageCount() == 0) {
                binding.historyLayout.setVisibility(View.VISIBLE);
                if (pageIndex == FIRST_PAGE) {
                    binding.searchNoDataLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                pageIndex--;
                return;
            }
            binding.historyLayout.setVisibility(View.GONE);
            totalPages = data.getPageCount();
            binding.searchNoDataLayout.getRoot().setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            // A page count with no result list is treated as no more data.
            if (data.getResultdata() == null) {
                pageIndex--;
                ToastUtils2.showToast(this, getString(R.string.no_more_data));
                return;
            }
            binding.refreshLayout.setEnableLoadMore(true);
            // Pages are appended; only a refresh search clears the list.
            results.addAll(data.getResultdata());
            resultAdapter.setData(results);
        });
    }

    @Override
    public void onDestroy() {
        // The history manager is closed and released before the activity's own teardown.
        mHistoryManager.close();
        mHistoryManager.release();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no view consumes hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    private void search(boolean isRefresh) {
        // requireNonNull throws if the field has no text object; an empty keyword only shows a
        // toast and leaves the page state unchanged.
        keyword = Objects.requireNonNull(binding.searchEt.getText())
                         .toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.showToast(mActivity, getString(R.string.search_content_not_null));
        } else {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            if (!TextUtils.isEmpty(keyword)) {
                mHistoryManager.addTag(keyword);
            }
            // A refresh restarts from page 1 with an empty list; a load-more keeps both and
            // requests the pageIndex that onLoadMore already advanced.
            if (isRefresh) {
                pageIndex = 1;
                results.clear();
            }
            viewModel.search(keyword, searchParams, pageIndex);
        }
    }

    /**
     * The passed listener runs with the OK label; the cancel label gets no listener.
     */
    private void showConfirmDialog(String title, @NonNull View.OnClickListener onOkListener) {
        new AlertDialog(mActivity, DialogThemeHelper.getTheme(mActivity)).b((CharSequence) title).a(
                getString(R.string.cancel), null).b(getString(R.string.ok), onOkListener).show();
    }

}
