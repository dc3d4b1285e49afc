/*
 * Binds the shop intro layout, whose root is a NestedScrollView holding an image, three
 * RecyclerViews, a FlowTagLayout and seven text views. inflate creates the layout without a parent
 * and calls bind, which looks up every child in a fixed order and stops at the first one it cannot
 * find.
 */
package com.renvonia.module.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvonia.module.ecbase.R;

import core.app.common.widget.flow.FlowTagLayout;

public final class EcShopIntroFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; when it is built through inflate it has no parent yet, so the caller must
   * add it somewhere to show it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * rvDataItems, rvHighlight and rvTeam are separate lists, and this binding gives none of them an
   * adapter.
   */
  @NonNull
  public final RecyclerView rvDataItems;

  @NonNull
  public final RecyclerView rvHighlight;

  @NonNull
  public final RecyclerView rvTeam;

  /**
   * Typed as the custom FlowTagLayout, so bind fails with a ClassCastException if that ID belongs
   * to a view of another type.
   */
  @NonNull
  public final FlowTagLayout tagFlowLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHighlightContent;

  @NonNull
  public final TextView tvHighlightTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTagsTitle;

  @NonNull
  public final TextView tvTeamTitle;

  private EcShopIntroFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivImage, @NonNull RecyclerView rvDataItems,
      @NonNull RecyclerView rvHighlight, @NonNull RecyclerView rvTeam,
      @NonNull FlowTagLayout tagFlowLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvHighlightContent, @NonNull TextView tvHighlightTitle,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle, @NonNull TextView tvTagsTitle,
      @NonNull TextView tvTeamTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvDataItems = rvDataItems;
    this.rvHighlight = rvHighlight;
    this.rvTeam = rvTeam;
    this.tagFlowLayout = tagFlowLayout;
    this.tvDescription = tvDescription;
    this.tvHighlightContent = tvHighlightContent;
    this.tvHighlightTitle = tvHighlightTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTagsTitle = tvTagsTitle;
    this.tvTeamTitle = tvTeamTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EcShopIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are dropped, so the caller sets them
    // when it adds the root.
    return bind(inflater.inflate(R.layout.ec_shop_intro_fragment, null, false));
  }

  @NonNull
  public static EcShopIntroFragmentBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order, ivImage first and tvTeamTitle last; when several views are
      // missing, only the first in this order is reported.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rvDataItems;
      RecyclerView rvDataItems = rootView.findViewById(id);
      if (rvDataItems == null) {
        break missingId;
      }

      id = R.id.rvHighlight;
      RecyclerView rvHighlight = rootView.findViewById(id);
      if (rvHighlight == null) {
        break missingId;
      }

      id = R.id.rvTeam;
      RecyclerView rvTeam = rootView.findViewById(id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      FlowTagLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHighlightContent;
      TextView tvHighlightContent = rootView.findViewById(id);
      if (tvHighlightContent == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextView tvHighlightTitle = rootView.findViewById(id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkTitle;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tvTagsTitle;
      TextView tvTagsTitle = rootView.findViewById(id);
      if (tvTagsTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamTitle;
      TextView tvTeamTitle = rootView.findViewById(id);
      if (tvTeamTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root other than a NestedScrollView fails
      // this cast.
      return new EcShopIntroFragmentBinding((NestedScrollView) rootView, ivImage,
          rvDataItems, rvHighlight, rvTeam, tagFlowLayout, tvDescription, tvHighlightContent,
          tvHighlightTitle, tvRemark, tvRemarkTitle, tvTagsTitle, tvTeamTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
