/*
 * Binds R.layout.layout_menu_lateral: a LinearLayout root with five LinearLayout rows, a
 * SwitchCompat and two TextViews, all exposed as final fields. Inflation flows into bind, which
 * looks up the eight children by id in a fixed order and throws, naming the first missing id, if
 * any is absent. The root is exposed a second time as contentMenu.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class LayoutMenuLateralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddGenerator;

  @NonNull
  public final LinearLayout btnLogOut;

  @NonNull
  public final LinearLayout btnNotifications;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnSupport;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout contentMenu;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUserName;

  private LayoutMenuLateralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddGenerator, @NonNull LinearLayout btnLogOut,
      @NonNull LinearLayout btnNotifications, @NonNull LinearLayout btnRate,
      @NonNull LinearLayout btnSupport, @NonNull LinearLayout contentMenu,
      @NonNull SwitchCompat switchNotifications, @NonNull TextView txtEmail,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnAddGenerator = btnAddGenerator;
    this.btnLogOut = btnLogOut;
    this.btnNotifications = btnNotifications;
    this.btnRate = btnRate;
    this.btnSupport = btnSupport;
    this.contentMenu = contentMenu;
    this.switchNotifications = switchNotifications;
    this.txtEmail = txtEmail;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuLateralBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuLateralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the menu root instead of the parent; attachToParent true
    // needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.layout_menu_lateral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuLateralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.btn_add_generator;
      // Each lookup result is cast to the declared type on assignment, so a view with a matching
      // id but another class throws ClassCastException instead of the missing-view error.
      LinearLayout btnAddGenerator = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGenerator == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      LinearLayout btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      LinearLayout btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_support;
      LinearLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // contentMenu is taken from the root itself rather than looked up, since findChildViewById
      // searches only the root's descendants; this step can fail only through the cast, and it
      // leaves id unchanged.
      LinearLayout contentMenu = (LinearLayout) rootView;

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new LayoutMenuLateralBinding((LinearLayout) rootView, btnAddGenerator, btnLogOut,
          btnNotifications, btnRate, btnSupport, contentMenu, switchNotifications, txtEmail,
          txtUserName);
    }
    // id still holds the lookup that failed; e.g. with btn_rate and txt_email both absent, the
    // search stops at btn_rate, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
