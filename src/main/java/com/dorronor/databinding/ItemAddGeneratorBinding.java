/*
 * Binds the item_add_generator layout, whose root is a RelativeLayout returned by getRoot. inflate
 * creates the views and passes the root to bind, which finds the three required children by id.
 * bind then builds the binding, or throws NullPointerException naming the first child it could not
 * find.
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

public final class ItemAddGeneratorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentImage;

  @NonNull
  public final ImageView imageGeneratorColor;

  @NonNull
  public final TextView txtGenerator;

  /**
   * Called only from bind, after each child lookup has returned a view.
   */
  private ItemAddGeneratorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentImage, @NonNull ImageView imageGeneratorColor,
      @NonNull TextView txtGenerator) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.imageGeneratorColor = imageGeneratorColor;
    this.txtGenerator = txtGenerator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; the parent only provides layout
    // parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_add_generator, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddGeneratorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null, leaving id set to that view's id for the error message.
    missingId: {
      id = R.id.content_image;
      RelativeLayout contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.image_generator_color;
      ImageView imageGeneratorColor = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneratorColor == null) {
        break missingId;
      }

      id = R.id.txt_generator;
      TextView txtGenerator = ViewBindings.findChildViewById(rootView, id);
      if (txtGenerator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ItemAddGeneratorBinding((RelativeLayout) rootView, contentImage,
          imageGeneratorColor, txtGenerator);
    }
    // For example, if txt_generator were absent, the message would end in id/txt_generator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
