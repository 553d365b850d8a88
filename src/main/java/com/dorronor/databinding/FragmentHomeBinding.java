/*
 * Holds direct references to the views of the fragment_home layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_home and passes its root to bind. bind finds each required child by id, wraps
 * the included side-menu view in its own binding, and hands everything to the private constructor.
 * If any required view is absent, bind throws instead of returning a partly filled object, so an
 * instance exists only when each field holds a found view. The root is a DrawerLayout, reachable
 * through both getRoot and navDrawer.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as navDrawer, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView btnPause;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final LinearLayout contentBtnPlayPause;

  @NonNull
  public final LinearLayout contentEmptyGenerator;

  @NonNull
  public final RelativeLayout contentHome;

  @NonNull
  public final LinearLayout contentTimer;

  @NonNull
  public final RelativeLayout contentTop;

  @NonNull
  public final AppCompatImageView iconArrow;

  /**
   * A nested binding for the included side-menu layout, built from the view found under id
   * layout_menu_lateral rather than kept as a plain View.
   */
  @NonNull
  public final LayoutMenuLateralBinding layoutMenuLateral;

  @NonNull
  public final View line;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout navDrawer;

  @NonNull
  public final RecyclerView rvGenerators;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView txtTimer;

  /**
   * Reached only from bind after every lookup has succeeded, so it stores its arguments without
   * checks of its own.
   */
  private FragmentHomeBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull AppCompatImageView btnPause, @NonNull AppCompatImageView btnPlay,
      @NonNull LinearLayout contentBtnPlayPause, @NonNull LinearLayout contentEmptyGenerator,
      @NonNull RelativeLayout contentHome, @NonNull LinearLayout contentTimer,
      @NonNull RelativeLayout contentTop, @NonNull AppCompatImageView iconArrow,
      @NonNull LayoutMenuLateralBinding layoutMenuLateral, @NonNull View line,
      @NonNull androidx.drawerlayout.widget.DrawerLayout navDrawer,
      @NonNull RecyclerView rvGenerators, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textIntro,
      @NonNull Toolbar toolbar, @NonNull View touchView, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.contentBtnPlayPause = contentBtnPlayPause;
    this.contentEmptyGenerator = contentEmptyGenerator;
    this.contentHome = contentHome;
    this.contentTimer = contentTimer;
    this.contentTop = contentTop;
    this.iconArrow = iconArrow;
    this.layoutMenuLateral = layoutMenuLateral;
    this.line = line;
    this.navDrawer = navDrawer;
    this.rvGenerators = rvGenerators;
    this.rvList = rvList;
    this.swipeToRefresh = swipeToRefresh;
    this.textIntro = textIntro;
    this.toolbar = toolbar;
    this.touchView = touchView;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and the caller must place
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned view is the layout's own root, which is what bind expects; attaching, when asked,
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break out of this labeled block leaves id naming the
    // first required view that was not found; only the final return skips the throw that follows
    // the block.
    missingId: {
      id = R.id.btn_pause;
      // findChildViewById searches below the root rather than the root itself and returns null
      // when no view has the id; its generic result is cast to the declared type on assignment, so
      // a view of another class at this id throws ClassCastException instead.
      AppCompatImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.content_btn_play_pause;
      LinearLayout contentBtnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (contentBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.contentEmptyGenerator;
      LinearLayout contentEmptyGenerator = ViewBindings.findChildViewById(rootView, id);
      if (contentEmptyGenerator == null) {
        break missingId;
      }

      id = R.id.content_home;
      RelativeLayout contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }

      id = R.id.content_timer;
      LinearLayout contentTimer = ViewBindings.findChildViewById(rootView, id);
      if (contentTimer == null) {
        break missingId;
      }

      id = R.id.contentTop;
      RelativeLayout contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.layout_menu_lateral;
      View layoutMenuLateral = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuLateral == null) {
        break missingId;
      }
      // The raw included view goes to LayoutMenuLateralBinding.bind, and that binding, not the
      // view, is passed to the constructor.
      LayoutMenuLateralBinding binding_layoutMenuLateral = LayoutMenuLateralBinding.bind(layoutMenuLateral);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The DrawerLayout is the root itself, so it is taken by a cast rather than searched for
      // among the children; a root of any other type throws ClassCastException here, before the
      // remaining lookups run.
      androidx.drawerlayout.widget.DrawerLayout navDrawer = (androidx.drawerlayout.widget.DrawerLayout) rootView;

      id = R.id.rv_generators;
      RecyclerView rvGenerators = ViewBindings.findChildViewById(rootView, id);
      if (rvGenerators == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textIntro;
      TextView textIntro = ViewBindings.findChildViewById(rootView, id);
      if (textIntro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as navDrawer, so both fields refer to one
      // DrawerLayout.
      return new FragmentHomeBinding((androidx.drawerlayout.widget.DrawerLayout) rootView, btnPause,
          btnPlay, contentBtnPlayPause, contentEmptyGenerator, contentHome, contentTimer,
          contentTop, iconArrow, binding_layoutMenuLateral, line, navDrawer, rvGenerators, rvList,
          swipeToRefresh, textIntro, toolbar, touchView, txtTimer);
    }
    // Turns the numeric id into its resource name for the message; for example, if btn_play were
    // absent, id is still R.id.btn_play and the text ends in id/btn_play, while the views found
    // before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
