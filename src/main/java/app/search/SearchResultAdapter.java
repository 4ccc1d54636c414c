/*
 * Binds search results (ResultData) to recycler rows: an optional thumbnail, an HTML-formatted
 * title and body, a source line and an optional date. List storage and getItem come from
 * BaseListAdapter. onBindViewHolder runs prepareHolder before handing the current item to the
 * holder's bind. All per-item view logic lives in SearchResultHolder.bind.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jd.push.common.util.DateUtils;
import com.quanorio.csa.R;
import com.quanorio.csa.bean.search.ResultData;

import java.util.Objects;

import app.adapter.BaseListAdapter;
import app.databinding2.ItemSearchRecyclerBinding;

public class SearchResultAdapter extends BaseListAdapter<ResultData, SearchResultAdapter.SearchResultHolder> {

    public Context context;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchResultHolder holder, final int position) {

        // Runs the base adapter's holder preparation before this item's data is applied.
        prepareHolder(holder);

        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {

        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself.
        ItemSearchRecyclerBinding searchItemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.item_search_recycler, parent, false);

        return new SearchResultHolder(searchItemBinding, context);
    }


    public static class SearchResultHolder extends RecyclerView.ViewHolder {

        public final ItemSearchRecyclerBinding binding;
        public final Context context;

        public SearchResultHolder(ItemSearchRecyclerBinding binding, final Context context) {
            super(binding.getRoot());

            this.binding = binding;
            this.context = context;
        }

        /**
         * Every view's visibility or text is set on each call, so a recycled holder shows nothing
         * from its previous result.
         */
        public void bind(ResultData result) {

            if (TextUtils.isEmpty(result.getThumb())) {
                // NO IMAGE
                binding.thumbView.setVisibility(View.GONE);
            } else {
                // Visibility must be restored here because the same holder may have been hidden
                // for an earlier result with no thumbnail.
                binding.thumbView.setVisibility(View.VISIBLE);

                // Shows ic_default_075 while loading and ic_default_105 if the load fails.
                Glide.with(context).load(result.getThumb())
                        .placeholder(R.drawable.ic_default_075)
                        .error(R.drawable.ic_default_105)
                        .into(binding.thumbView);
            }
            // Title and content are parsed as HTML so markup in results shows as styled text;
            // requireNonNull throws if either field is null.
            binding.titleView.setText(HtmlCompat.fromHtml(Objects.requireNonNull(result.getTitle()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            binding.contentView.setText(HtmlCompat.fromHtml(Objects.requireNonNull(result.getContent()), HtmlCompat.FROM_HTML_MODE_LEGACY));

            if (!TextUtils.isEmpty(result.getFrom())) {
                // Fills the prefix_from format with the source, or with the txt_unknown string
                // when the source is empty, so the line always appears.
                binding.fromView.setText(context.getString(R.string.prefix_from, result.getFrom()));
            } else {
                binding.fromView.setText(context.getString(R.string.prefix_from, context.getString(R.string.txt_unknown)));
            }

            // A time of zero or below hides the date row instead of formatting it.
            if (result.getCreateTime() > 0) {
                binding.timeView.setText(DateUtils.convertToString(result.getCreateTime()));
                binding.timeView.setVisibility(View.VISIBLE);
            } else {
                binding.timeView.setVisibility(View.GONE);
            }

        }

    }
}
