/*
 * Gives typed access to the RelativeLayout root of R.layout.item_generator and five views inside
 * it. The inflate overloads build the tree and hand it to bind, which finds each child by id in a
 * fixed order and creates the object only when every lookup succeeds; the first missing id ends
 * the search and is named in the thrown exception.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class ItemGeneratorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentImage;

  @NonNull
  public final ImageView iconBadGet;

  @NonNull
  public final ImageView imageGeneratorColor;

  @NonNull
  public final View lineSelected;

  @NonNull
  public final TextView txtGenerator;

  private ItemGeneratorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentImage, @NonNull ImageView iconBadGet,
      @NonNull ImageView imageGeneratorColor, @NonNull View lineSelected,
      @NonNull TextView txtGenerator) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.iconBadGet = iconBadGet;
    this.imageGeneratorColor = imageGeneratorColor;
    this.lineSelected = lineSelected;
    this.txtGenerator = txtGenerator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the new root, not the parent; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.content_image;
      RelativeLayout contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.icon_bad_get;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // that is not an ImageView throws ClassCastException rather than taking the missing-view
      // path.
      ImageView iconBadGet = ViewBindings.findChildViewById(rootView, id);
      if (iconBadGet == null) {
        break missingId;
      }

      id = R.id.image_generator_color;
      ImageView imageGeneratorColor = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneratorColor == null) {
        break missingId;
      }

      id = R.id.line_selected;
      // Declared as View, so whatever view class carries this id is accepted here.
      View lineSelected = ViewBindings.findChildViewById(rootView, id);
      if (lineSelected == null) {
        break missingId;
      }

      id = R.id.txt_generator;
      TextView txtGenerator = ViewBindings.findChildViewById(rootView, id);
      if (txtGenerator == null) {
        break missingId;
      }

      return new ItemGeneratorBinding((RelativeLayout) rootView, contentImage, iconBadGet,
          imageGeneratorColor, lineSelected, txtGenerator);
    }
    // id is the one whose lookup returned null; e.g. if only line_selected is absent, the first
    // three lookups pass and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
