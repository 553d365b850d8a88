/*
 * Holds typed references to the views of the activity_main layout. The inflate methods build that
 * layout and pass its root to bind, which finds the ad view, the contentAdd container and the
 * navigation host container by id and keeps them in final fields. If any of the three is absent,
 * bind throws, so an instance only exists with all three present.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.dorronor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout contentAdd;

  @NonNull
  public final FragmentContainerView mainNavHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout contentAdd, @NonNull FragmentContainerView mainNavHostFragment) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentAdd = contentAdd;
    this.mainNavHostFragment = mainNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the layout is inflated without a parent's layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the layout's root rather than parent.
    // Attaching is done by hand below, and that needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.contentAdd;
      ConstraintLayout contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
        break missingId;
      }

      id = R.id.main_nav_host_fragment;
      FragmentContainerView mainNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, adView, contentAdd,
          mainNavHostFragment);
    }
    // id still holds the lookup that failed; if adView and contentAdd are both missing, the
    // message names adView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
