/*
 * Gives typed access to every view in the goods-details activity layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.ec_good_details_activity and pass it to bind. bind looks up each child by id in a fixed
 * order and wraps the two included sections in their own binding objects. It then passes
 * everything to the private constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that resource, so an instance exists only when every field holds a
 * view; getRoot returns the top-level ConstraintLayout.
 */
package com.renvonia.module.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvonia.module.ecbase.R;

public final class EcGoodDetailsActivityBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; it is private and reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView downGoodIv;

    @NonNull
    public final TextView goodCustomerPriceTv;

    @NonNull
    public final LinearLayout goodCustomerView;

    @NonNull
    public final TextView goodDescTv;

    @NonNull
    public final TextView goodDetailBrandTv;

    @NonNull
    public final TextView goodDetailPriceTv;

    @NonNull
    public final TextView goodFollowTv;

    @NonNull
    public final TextView goodGroupTv;

    @NonNull
    public final TextView goodHandlePriceTv;

    @NonNull
    public final LinearLayout goodHandleView;

    /**
     * A nested binding rather than a raw view: bind wraps the view found under R.id.goodInfoView
     * with EcGoodInfoBinding.bind, so the included section's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final EcGoodInfoBinding goodInfoView;

    @NonNull
    public final ViewPager2 goodMediaVp;

    @NonNull
    public final TextView goodOnlyOneTv;

    @NonNull
    public final RelativeLayout goodPriceRl;

    @NonNull
    public final TextView goodPriceTv;

    @NonNull
    public final TextView goodSaleTv;

    @NonNull
    public final TextView goodSellOutTv;

    @NonNull
    public final TextView goodServiceTv;

    @NonNull
    public final TextView goodShopEnterTv;

    /**
     * Also a nested binding, built from the view under R.id.goodShopView with
     * EcGoodShopInfoBinding.bind.
     */
    @NonNull
    public final EcGoodShopInfoBinding goodShopView;

    @NonNull
    public final WebView goodWebView;

    /**
     * Holds the ViewStub itself, not the layout it inflates; once the stub is inflated it replaces
     * itself in the hierarchy, so this field keeps pointing at the detached stub and the inflated
     * content must be taken from the stub's inflate result.
     */
    @NonNull
    public final ViewStub groupGoodStub;

    @NonNull
    public final RelativeLayout onlyPriceCartFl;

    @NonNull
    public final TextView onlyPriceCartTv;

    @NonNull
    public final TextView vpIndexTv;

    /**
     * Private, so the only way to get an instance is through bind after every lookup succeeded;
     * the argument order here must match the call in bind, since many parameters share the
     * TextView type and a swap would still compile.
     */
    private EcGoodDetailsActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull ImageView downGoodIv,
            @NonNull TextView goodCustomerPriceTv, @NonNull LinearLayout goodCustomerView,
            @NonNull TextView goodDescTv, @NonNull TextView goodDetailBrandTv,
            @NonNull TextView goodDetailPriceTv, @NonNull TextView goodFollowTv,
            @NonNull TextView goodGroupTv, @NonNull TextView goodHandlePriceTv,
            @NonNull LinearLayout goodHandleView, @NonNull EcGoodInfoBinding goodInfoView,
            @NonNull ViewPager2 goodMediaVp, @NonNull TextView goodOnlyOneTv,
            @NonNull RelativeLayout goodPriceRl, @NonNull TextView goodPriceTv,
            @NonNull TextView goodSaleTv, @NonNull TextView goodSellOutTv,
            @NonNull TextView goodServiceTv, @NonNull TextView goodShopEnterTv,
            @NonNull EcGoodShopInfoBinding goodShopView, @NonNull WebView goodWebView,
            @NonNull ViewStub groupGoodStub, @NonNull RelativeLayout onlyPriceCartFl,
            @NonNull TextView onlyPriceCartTv, @NonNull TextView vpIndexTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.downGoodIv = downGoodIv;
        this.goodCustomerPriceTv = goodCustomerPriceTv;
        this.goodCustomerView = goodCustomerView;
        this.goodDescTv = goodDescTv;
        this.goodDetailBrandTv = goodDetailBrandTv;
        this.goodDetailPriceTv = goodDetailPriceTv;
        this.goodFollowTv = goodFollowTv;
        this.goodGroupTv = goodGroupTv;
        this.goodHandlePriceTv = goodHandlePriceTv;
        this.goodHandleView = goodHandleView;
        this.goodInfoView = goodInfoView;
        this.goodMediaVp = goodMediaVp;
        this.goodOnlyOneTv = goodOnlyOneTv;
        this.goodPriceRl = goodPriceRl;
        this.goodPriceTv = goodPriceTv;
        this.goodSaleTv = goodSaleTv;
        this.goodSellOutTv = goodSellOutTv;
        this.goodServiceTv = goodServiceTv;
        this.goodShopEnterTv = goodShopEnterTv;
        this.goodShopView = goodShopView;
        this.goodWebView = goodWebView;
        this.groupGoodStub = groupGoodStub;
        this.onlyPriceCartFl = onlyPriceCartFl;
        this.onlyPriceCartTv = onlyPriceCartTv;
        this.vpIndexTv = vpIndexTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout params are applied to the
     * root; suited to handing getRoot to an activity's content view.
     */
    @NonNull
    public static EcGoodDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EcGoodDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so inflate returns
        // the layout's own root rather than the parent, which is what bind must cast to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.ec_good_details_activity, parent, false);
        // The parent is only dereferenced here: passing attachToParent true with a null parent
        // fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all these ids; findViewById searches the view itself
     * and all descendants, and the root must be a ConstraintLayout or the cast before the return
     * throws ClassCastException.
     */
    @NonNull
    public static EcGoodDetailsActivityBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id was not found
        int id;
        // id is assigned before each lookup so that when a break leaves the block it still holds
        // the id that failed; for example, if downGoodIv is absent, id equals R.id.downGoodIv when
        // control reaches the throw below.
        missingId: {
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.downGoodIv;
            ImageView downGoodIv = rootView.findViewById(id);
            if (downGoodIv == null) {
                break missingId;
            }

            id = R.id.goodCustomerPriceTv;
            TextView goodCustomerPriceTv = rootView.findViewById(id);
            if (goodCustomerPriceTv == null) {
                break missingId;
            }

            id = R.id.goodCustomerView;
            LinearLayout goodCustomerView = rootView.findViewById(id);
            if (goodCustomerView == null) {
                break missingId;
            }

            id = R.id.goodDescTv;
            TextView goodDescTv = rootView.findViewById(id);
            if (goodDescTv == null) {
                break missingId;
            }

            id = R.id.goodDetailBrandTv;
            TextView goodDetailBrandTv = rootView.findViewById(id);
            if (goodDetailBrandTv == null) {
                break missingId;
            }

            id = R.id.goodDetailPriceTv;
            TextView goodDetailPriceTv = rootView.findViewById(id);
            if (goodDetailPriceTv == null) {
                break missingId;
            }

            id = R.id.goodFollowTv;
            TextView goodFollowTv = rootView.findViewById(id);
            if (goodFollowTv == null) {
                break missingId;
            }

            id = R.id.goodGroupTv;
            TextView goodGroupTv = rootView.findViewById(id);
            if (goodGroupTv == null) {
                break missingId;
            }

            id = R.id.goodHandlePriceTv;
            TextView goodHandlePriceTv = rootView.findViewById(id);
            if (goodHandlePriceTv == null) {
                break missingId;
            }

            id = R.id.goodHandleView;
            LinearLayout goodHandleView = rootView.findViewById(id);
            if (goodHandleView == null) {
                break missingId;
            }

            id = R.id.goodInfoView;
            // Looked up as a plain View because it is the root of an included layout; only this
            // view's subtree is searched by the nested bind.
            View goodInfoView = rootView.findViewById(id);
            if (goodInfoView == null) {
                break missingId;
            }
            // The nested bind runs its own checks on the included layout's children and can throw
            // its own missing-view exception, even though this lookup succeeded.
            EcGoodInfoBinding binding_goodInfoView = EcGoodInfoBinding.bind(goodInfoView);

            id = R.id.goodMediaVp;
            ViewPager2 goodMediaVp = rootView.findViewById(id);
            if (goodMediaVp == null) {
                break missingId;
            }

            id = R.id.goodOnlyOneTv;
            TextView goodOnlyOneTv = rootView.findViewById(id);
            if (goodOnlyOneTv == null) {
                break missingId;
            }

            id = R.id.goodPriceRl;
            RelativeLayout goodPriceRl = rootView.findViewById(id);
            if (goodPriceRl == null) {
                break missingId;
            }

            id = R.id.goodPriceTv;
            TextView goodPriceTv = rootView.findViewById(id);
            if (goodPriceTv == null) {
                break missingId;
            }

            id = R.id.goodSaleTv;
            TextView goodSaleTv = rootView.findViewById(id);
            if (goodSaleTv == null) {
                break missingId;
            }

            id = R.id.goodSellOutTv;
            TextView goodSellOutTv = rootView.findViewById(id);
            if (goodSellOutTv == null) {
                break missingId;
            }

            id = R.id.goodServiceTv;
            TextView goodServiceTv = rootView.findViewById(id);
            if (goodServiceTv == null) {
                break missingId;
            }

            id = R.id.goodShopEnterTv;
            TextView goodShopEnterTv = rootView.findViewById(id);
            if (goodShopEnterTv == null) {
                break missingId;
            }

            id = R.id.goodShopView;
            View goodShopView = rootView.findViewById(id);
            if (goodShopView == null) {
                break missingId;
            }
            // Same pattern as goodInfoView: the shop section is bound separately, and only after
            // its root view was found.
            EcGoodShopInfoBinding binding_goodShopView = EcGoodShopInfoBinding.bind(goodShopView);

            id = R.id.goodWebView;
            WebView goodWebView = rootView.findViewById(id);
            if (goodWebView == null) {
                break missingId;
            }

            id = R.id.groupGoodStub;
            // bind must run before the stub is inflated: after inflation the stub is no longer in
            // the hierarchy and this lookup fails unless another view carries the same id.
            ViewStub groupGoodStub = rootView.findViewById(id);
            if (groupGoodStub == null) {
                break missingId;
            }

            id = R.id.onlyPriceCartFl;
            RelativeLayout onlyPriceCartFl = rootView.findViewById(id);
            if (onlyPriceCartFl == null) {
                break missingId;
            }

            id = R.id.onlyPriceCartTv;
            TextView onlyPriceCartTv = rootView.findViewById(id);
            if (onlyPriceCartTv == null) {
                break missingId;
            }

            id = R.id.vpIndexTv;
            TextView vpIndexTv = rootView.findViewById(id);
            if (vpIndexTv == null) {
                break missingId;
            }

            // Reached only when no lookup above returned null, so every constructor argument is
            // non-null.
            return new EcGoodDetailsActivityBinding((ConstraintLayout) rootView, bottomLayout,
                    downGoodIv, goodCustomerPriceTv, goodCustomerView, goodDescTv,
                    goodDetailBrandTv, goodDetailPriceTv, goodFollowTv, goodGroupTv,
                    goodHandlePriceTv, goodHandleView, binding_goodInfoView, goodMediaVp,
                    goodOnlyOneTv, goodPriceRl, goodPriceTv, goodSaleTv, goodSellOutTv,
                    goodServiceTv, goodShopEnterTv, binding_goodShopView, goodWebView,
                    groupGoodStub, onlyPriceCartFl, onlyPriceCartTv, vpIndexTv);
        }
        // getResourceName turns the failing id into its full resource name for the message; only
        // the first missing view in lookup order is reported, because the block is left at the
        // first failure.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
