/*
 * Gives typed access to a card-rooted layout that holds a buy button and five text views. Both
 * inflate overloads inflate the layout and pass the root to bind, and callers with an existing
 * view use bind directly. bind resolves the six children in a fixed order and then builds the
 * holder. When a child is missing, bind throws, naming the first ID it could not find.
 */
package com.app.hireanhourprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.hireanhourprovider.R;

/**
 * Only bind constructs instances, so an existing holder always has all six child references set.
 */
public final class PackageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final TextView tvAmountPerDay;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvValidity;

  private PackageLayoutBinding(@NonNull CardView rootView, @NonNull Button btnBuyNow,
      @NonNull TextView tvAmountPerDay, @NonNull TextView tvOffer,
      @NonNull TextView tvPayableAmount, @NonNull TextView tvPlan, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.tvAmountPerDay = tvAmountPerDay;
    this.tvOffer = tvOffer;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPlan = tvPlan;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root has no container layout parameters until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching is done by hand on the next lines. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id set to the failing ID, skipping the return.
    missingId: {
      id = R.id.btnBuyNow;
      // Only the children of rootView and their descendants are searched. A root that is not a
      // ViewGroup makes this first check fail.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.tvAmountPerDay;
      TextView tvAmountPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPerDay == null) {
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

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a non-CardView root throws
      // ClassCastException rather than the missing-view error.
      return new PackageLayoutBinding((CardView) rootView, btnBuyNow, tvAmountPerDay, tvOffer,
          tvPayableAmount, tvPlan, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With btnBuyNow present but tvPlan and tvValidity absent, the message names tvPlan, the
    // earlier of the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
