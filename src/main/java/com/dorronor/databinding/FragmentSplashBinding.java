/*
 * Binds the fragment_splash layout, whose ConstraintLayout root is reachable through both getRoot
 * and contentSplash. inflate creates the views and passes the root to bind, which fetches each
 * required child by id and throws NullPointerException naming the first one that is missing.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInit;

  @NonNull
  public final ConstraintLayout contentBtn;

  @NonNull
  public final ConstraintLayout contentSplash;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInit,
      @NonNull ConstraintLayout contentBtn, @NonNull ConstraintLayout contentSplash,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.btnInit = btnInit;
    this.contentBtn = contentBtn;
    this.contentSplash = contentSplash;
    this.linearLayout = linearLayout;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break lands on the throw below with the id of the
    // view that was not found.
    missingId: {
      id = R.id.btn_init;
      Button btnInit = ViewBindings.findChildViewById(rootView, id);
      if (btnInit == null) {
        break missingId;
      }

      id = R.id.content_btn;
      ConstraintLayout contentBtn = ViewBindings.findChildViewById(rootView, id);
      if (contentBtn == null) {
        break missingId;
      }

      // contentSplash is the root itself, taken by a cast because the child search skips the root;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentSplash = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, btnInit, contentBtn,
          contentSplash, linearLayout, progressbar);
    }
    // For example, if progressbar were absent, the message would end in id/progressbar, and the
    // views found before it would be dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
