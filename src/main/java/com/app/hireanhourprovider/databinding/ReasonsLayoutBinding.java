/*
 * Gives typed access to a small layout whose root is a RelativeLayout and which holds one image
 * and one text view. The inflate overloads and a direct call to bind all end in bind, which finds
 * both children and builds the holder or throws, naming the first missing ID.
 */
package com.app.hireanhourprovider.databinding;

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

import com.app.hireanhourprovider.R;

public final class ReasonsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvReason;

  private ReasonsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens by hand below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.reasons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgCheck;
      // The search skips rootView itself, so a root that is not a ViewGroup fails here.
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after both children were found. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ReasonsLayoutBinding((RelativeLayout) rootView, imgCheck, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both children are missing, only imgCheck is named, because tvReason is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
