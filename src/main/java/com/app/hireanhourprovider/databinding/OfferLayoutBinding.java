/*
 * Gives typed access to a layout whose root is a LinearLayout and which holds a pay button, a
 * close image and five text views. The inflate overloads inflate the layout and pass the root to
 * bind, and callers with an inflated view call bind themselves. bind finds all seven children in a
 * fixed order and either builds the holder or throws, naming the first ID it could not find.
 */
package com.app.hireanhourprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.hireanhourprovider.R;

/**
 * Only bind creates instances, so every public field of an existing holder is non-null.
 */
public final class OfferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPayableAmount;

  private OfferLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayNow,
      @NonNull ImageView imgClose, @NonNull TextView tvAmount, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvOffer,
      @NonNull TextView tvPayableAmount) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.imgClose = imgClose;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvOffer = tvOffer;
    this.tvPayableAmount = tvPayableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout parameters, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional parent only supplies layout parameters. Adding to the
    // parent happens below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves its ID in id and jumps past the return to the exception code.
    missingId: {
      id = R.id.btnPayNow;
      // The search covers the children of rootView and their descendants, not rootView itself. A
      // non-ViewGroup root therefore fails here first, and btnPayNow is reported.
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.imgClose;
      // A view with this ID that is not an ImageView causes a ClassCastException on assignment
      // rather than the missing-view error.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast then requires the layout's top
      // element to be a LinearLayout.
      return new OfferLayoutBinding((LinearLayout) rootView, btnPayNow, imgClose, tvAmount,
          tvDiscount, tvDiscountLabel, tvOffer, tvPayableAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, e.g. with tvDiscount and tvOffer both absent, the
    // message names tvDiscount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
