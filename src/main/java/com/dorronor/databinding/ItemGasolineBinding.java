/*
 * Gives typed access to the ConstraintLayout root and four child views of R.layout.item_gasoline.
 * The inflate overloads create the view tree and pass it to bind, which looks up each child by id
 * and builds the object only when all four are found; otherwise it throws, naming the first id
 * that was missing.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class ItemGasolineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iconLeft;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLiters;

  @NonNull
  public final TextView txtTitle;

  private ItemGasolineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iconLeft,
      @NonNull TextView txtDate, @NonNull TextView txtLiters, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.txtDate = txtDate;
    this.txtLiters = txtLiters;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGasolineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the item root itself; when attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_gasoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGasolineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.icon_left;
      ImageButton iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_liters;
      TextView txtLiters = ViewBindings.findChildViewById(rootView, id);
      if (txtLiters == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemGasolineBinding((ConstraintLayout) rootView, iconLeft, txtDate, txtLiters,
          txtTitle);
    }
    // Reached only through a break, so id holds the lookup that failed; e.g. if txt_date and
    // txt_title are both absent, lookups stop at txt_date and only its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
