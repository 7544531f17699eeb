package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selmenex.jrjiekuan.R;

public final class FmZwHomePageBinding implements ViewBinding {

    @NonNull
    private final PullToRefreshScrollView rootView;

    @NonNull
    public final ImageView bottomHkImage;

    @NonNull
    public final ImageView bottomJkImage;

    @NonNull
    public final ImageView bottomZnImage;

    @NonNull
    public final LinearLayout layoutHelp;

    @NonNull
    public final FrameLayout layoutTopView;

    @NonNull
    public final ViewPager loopViewPager;

    @NonNull
    public final PullToRefreshScrollView pullToRefreshScrollView;

    private FmZwHomePageBinding(@NonNull PullToRefreshScrollView rootView,
                                @NonNull ImageView bottomHkImage, @NonNull ImageView bottomJkImage,
                                @NonNull ImageView bottomZnImage, @NonNull LinearLayout layoutHelp,
                                @NonNull FrameLayout layoutTopView,
                                @NonNull ViewPager loopViewPager,
                                @NonNull PullToRefreshScrollView pullToRefreshScrollView) {
        this.rootView = rootView;
        this.bottomHkImage = bottomHkImage;
        this.bottomJkImage = bottomJkImage;
        this.bottomZnImage = bottomZnImage;
        this.layoutHelp = layoutHelp;
        this.layoutTopView = layoutTopView;
        this.loopViewPager = loopViewPager;
        this.pullToRefreshScrollView = pullToRefreshScrollView;
    }

    @NonNull
    @Override
    public PullToRefreshScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FmZwHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmZwHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fm_zw_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmZwHomePageBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "bottomHkImage";
            ImageView bottomHkImage = (ImageView) rootView.findViewById(R.id.bottom_hk_image);
            if (bottomHkImage == null) {
                break missingId;
            }

            id = "bottomJkImage";
            ImageView bottomJkImage = (ImageView) rootView.findViewById(R.id.bottom_jk_image);
            if (bottomJkImage == null) {
                break missingId;
            }

            id = "bottomZnImage";
            ImageView bottomZnImage = (ImageView) rootView.findViewById(R.id.bottom_zn_image);
            if (bottomZnImage == null) {
                break missingId;
            }

            id = "layoutHelp";
            LinearLayout layoutHelp = (LinearLayout) rootView.findViewById(R.id.layout_help);
            if (layoutHelp == null) {
                break missingId;
            }

            id = "layoutTopView";
            FrameLayout layoutTopView = (FrameLayout) rootView.findViewById(R.id.layout_top_view);
            if (layoutTopView == null) {
                break missingId;
            }

            id = "loopViewPager";
            ViewPager loopViewPager = (ViewPager) rootView.findViewById(R.id.loop_view_pager);
            if (loopViewPager == null) {
                break missingId;
            }

            PullToRefreshScrollView pullToRefreshScrollView = (PullToRefreshScrollView) rootView;

            return new FmZwHomePageBinding((PullToRefreshScrollView) rootView, bottomHkImage,
                    bottomJkImage, bottomZnImage, layoutHelp, layoutTopView, loopViewPager,
                    pullToRefreshScrollView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
