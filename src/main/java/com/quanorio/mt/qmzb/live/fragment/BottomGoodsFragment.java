/*
 * Shows a sheet listing goods, one text row per item with its name and price. The goods are placed
 * in the fragment's arguments by newInstance and read back when the view is built, so the list
 * survives the fragment being recreated. The type argument is stored but not read here. Tapping
 * the sheet's root removes the fragment from its manager.
 */
package com.quanorio.mt.qmzb.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorio.mt.qmzb.live.R;
import com.quanorio.sdk.service.nbhappapi.model.ActivityGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a live activity as a sheet at the bottom of the room; a tap closes it.
 */
public class BottomGoodsFragment extends Fragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_GOODS = "goods";

    public static BottomGoodsFragment newInstance(String type, List<ActivityGoods> goods) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        // Copied into an ArrayList, which is Serializable, so the bundle holds a list of its own;
        // a null goods list throws here.
        args.putSerializable(ARG_GOODS, new ArrayList<>(goods));
        BottomGoodsFragment fragment = new BottomGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fragment_bottom_goods, container, false);
        LinearLayout list = view.findViewById(R.id.ll_live_goods_list);
        @SuppressWarnings("unchecked")
        List<ActivityGoods> goods = (List<ActivityGoods>) requireArguments().getSerializable(ARG_GOODS);
        for (ActivityGoods item : goods) {
            // Each row is inflated with the list as parent for its layout parameters but not
            // attached, then added by hand.
            TextView row = (TextView) inflater.inflate(R.layout.live_item_goods, list, false);
            row.setText(getString(R.string.live_goods_item, item.getName(), item.getPrice()));
            list.addView(row);
        }
        // A tap anywhere on the sheet's root removes this fragment through the manager that added
        // it.
        view.setOnClickListener(v -> getParentFragmentManager().beginTransaction().remove(this).commit());
        return view;
    }
}
