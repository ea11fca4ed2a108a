/*
 * Typed holder for the search-view layout, rooted at a FrameLayout. Inflate builds the tree and
 * calls bind. Bind finds seven children by id (three image buttons, the text field, the top bar,
 * the suggestion list and a plain view) and takes the root itself as searchLayout. The root
 * therefore reaches the constructor twice, as root and as searchLayout. The first missing child
 * ends binding with an exception naming its id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the resource layout/search_view.xml.
 */
public final class SearchViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageButton actionEmptyBtn;

  @NonNull
  public final ImageButton actionUpBtn;

  @NonNull
  public final ImageButton actionVoiceBtn;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final CustomEditText searchTextView;

  @NonNull
  public final RelativeLayout searchTopBar;

  @NonNull
  public final ListView suggestionList;

  @NonNull
  public final View transparentView;

  private SearchViewBinding(@NonNull FrameLayout root, @NonNull ImageButton actionEmptyBtn,
      @NonNull ImageButton actionUpBtn, @NonNull ImageButton actionVoiceBtn,
      @NonNull FrameLayout searchLayout, @NonNull CustomEditText searchTextView,
      @NonNull RelativeLayout searchTopBar, @NonNull ListView suggestionList,
      @NonNull View transparentView) {
    this.root = root;
    this.actionEmptyBtn = actionEmptyBtn;
    this.actionUpBtn = actionUpBtn;
    this.actionVoiceBtn = actionVoiceBtn;
    this.searchLayout = searchLayout;
    this.searchTextView = searchTextView;
    this.searchTopBar = searchTopBar;
    this.suggestionList = suggestionList;
    this.transparentView = transparentView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params. Attaching happens through addView below, so
    // bind receives the inflated view.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If only action_voice_btn is absent, the first two succeed and
      // id is left at R.id.action_voice_btn.
      id = R.id.action_empty_btn;
      ImageButton actionEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionEmptyBtn == null) {
        break missingId;
      }

      id = R.id.action_up_btn;
      ImageButton actionUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionUpBtn == null) {
        break missingId;
      }

      id = R.id.action_voice_btn;
      ImageButton actionVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionVoiceBtn == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, in the middle of the lookups. It cannot
      // break, so id is unchanged, but a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout searchLayout = (FrameLayout) rootView;

      id = R.id.searchTextView;
      CustomEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.suggestion_list;
      ListView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.transparent_view;
      // Typed as a plain View, so any widget with this id satisfies the lookup.
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      return new SearchViewBinding((FrameLayout) rootView, actionEmptyBtn, actionUpBtn,
          actionVoiceBtn, searchLayout, searchTextView, searchTopBar, suggestionList,
          transparentView);
    }
    // Only reached after a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
