/*
 * Shows a list of VisitorFloorRoomBean entries as cards with a title, a view count, a tag, a brief
 * and a rounded thumbnail, and opens an entry's URL in WebActivity when its card is tapped. The
 * list may start as null and is replaced as a whole through setItems. getItemCount treats null as
 * empty, so binding never reads a null list. A tap first goes through the login check. It then
 * logs an analytics event only when the entry has a title, and starts the web page only when it
 * has a URL.
 */
package app.negotiation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanorio.csa.R;
import com.quanorio.csa.base.BaseApp;
import com.quanorio.csa.bean.exhibit.VisitorFloorRoomBean;
import com.quanorio.csa.ui.web.WebActivity;

import java.util.List;

import app.databinding2.NegotiationItemBinding;
import app.service.analytics.AnalyticsParams;
import app.common.core.data.track.EventTracker;

public class NegotiationAdapter extends RecyclerView.Adapter<NegotiationAdapter.NegotiationHolder> {
    /**
     * Can stay null until setItems is called; getItemCount turns null into zero rows.
     */
    public List<VisitorFloorRoomBean> items;
    public Context context;

    public NegotiationAdapter(Context context) {
        this(null, context);
    }

    public NegotiationAdapter(List<VisitorFloorRoomBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public NegotiationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NegotiationItemBinding negotiationItemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.item_negotiation, parent, false);
        return new NegotiationHolder(negotiationItemBinding);
    }

    /**
     * Swaps the list reference and rebinds every row with notifyDataSetChanged, since there is no
     * per-item diffing.
     */
    public void setItems(List<VisitorFloorRoomBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NegotiationHolder holder, int position) {
        // Each text view is reset to "" when its field is empty, so a recycled holder never keeps
        // the previous entry's text.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.getBinding().personView.setText(items.get(position).getTitle());
        } else {
            holder.getBinding().personView.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getPvNum())) {
            // Appends the browse label straight after the count with no separator, e.g. a pvNum of
            // "120" becomes "120" followed by negotiation_browse.
            holder.getBinding().buttonView.setText(String.format("%s%s",
                    items.get(position).getPvNum(),
                    context.getString(R.string.negotiation_browse)));
        } else {
            holder.getBinding().buttonView.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getTag())) {
            holder.getBinding().companyView.setText(items.get(position).getTag());
        } else {
            holder.getBinding().companyView.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getBrief())) {
            holder.getBinding().addressView.setText(items.get(position).getBrief());
        } else {
            holder.getBinding().addressView.setText("");
        }

        loadThumb(holder.getBinding().iconView, items.get(position).getThumb());

        holder.getBinding().rootLayout.setOnClickListener(v -> {
            // Unless checkLogin passes, the click opens only the login choice.
            if (!BaseApp.getInstance().checkLogin(context)) {
                return;
            }
            // An entry without a URL does nothing on tap, apart from the login check.
            if (!TextUtils.isEmpty(items.get(position).getUrl())) {
                if (!TextUtils.isEmpty(items.get(position).getTitle())) {
                    // The event name uses a 1-based index while the params receive the 0-based
                    // position, e.g. position 0 gives "app_im_im_exhibition[1]" with position 0 in
                    // the params.
                    EventTracker.getInstance().trackEvent("app_im_im_exhibition[" + (position + 1) + "]", "NegotiationFragment",
                            AnalyticsParams.ParamsBuilder.build(items.get(position).getTitle(), position));
                }

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity.
                context.startActivity(WebActivity.getWebIntent(context, items.get(position).getUrl()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    private void loadThumb(ImageView imageView, String url) {
        // Rounds corners by 4 px and decodes at most 300x300, so large source images are not
        // loaded at full size into the small icon.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(4)).override(300, 300);
        // The same drawable serves as placeholder while loading and as the image on failure.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .placeholder(R.drawable.negotiation_head)
                .error(R.drawable.negotiation_head)
                .into(imageView);
    }

    /**
     * Holds the inflated item binding, with the binding's root as the row view.
     */
    public static class NegotiationHolder extends RecyclerView.ViewHolder {
        public NegotiationItemBinding binding;

        public NegotiationHolder(NegotiationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public NegotiationItemBinding getBinding() {
            return binding;
        }
    }
}
