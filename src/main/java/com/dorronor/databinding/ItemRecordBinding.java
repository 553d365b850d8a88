/*
 * Binds R.layout.item_record, whose LinearLayout root contains an ImageButton and three TextViews,
 * to public final fields. Both inflate overloads end in bind, which fetches the children in the
 * order icon_delete, txt_end, txt_start, txt_total_hours and returns a binding only when none is
 * null; otherwise it throws naming the failing id.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iconDelete;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtStart;

  /**
   * Set only by bind after txt_total_hours was found, so it is non-null on every constructed
   * binding.
   */
  @NonNull
  public final TextView txtTotalHours;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iconDelete,
      @NonNull TextView txtEnd, @NonNull TextView txtStart, @NonNull TextView txtTotalHours) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.txtEnd = txtEnd;
    this.txtStart = txtStart;
    this.txtTotalHours = txtTotalHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the item root; when attachToParent is true the
    // parent must not be null, since addView runs on it.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.icon_delete;
      ImageButton iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.txt_end;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_total_hours;
      TextView txtTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalHours == null) {
        break missingId;
      }

      return new ItemRecordBinding((LinearLayout) rootView, iconDelete, txtEnd, txtStart,
          txtTotalHours);
    }
    // Executed only after a break, with id still set to the failing lookup; e.g. a layout missing
    // only txt_total_hours passes three lookups and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
