/*
 * Gives typed access to every one of the 35 identified children of a card-rooted request layout:
 * three buttons, an image, a set of linear and relative containers, and sixteen text views. Both
 * inflate overloads inflate the layout and then hand the root to bind. Callers that already hold
 * an inflated view call bind directly. bind looks the children up one at a time in a fixed order,
 * stops at the first one it cannot find, and otherwise passes all of them, together with the root,
 * to the private constructor. The resulting object only holds references and never changes them.
 */
package com.app.hireanhourprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.hireanhourprovider.R;

/**
 * Instances exist only through bind, so a caller holding one can rely on every public field being
 * non-null.
 */
public final class NewRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final LinearLayout ll;

  /**
   * Bound to the ID ll1, which is a different ID from the ll_1 that feeds ll11.
   */
  @NonNull
  public final LinearLayout ll1;

  /**
   * Despite the name, this field is bound to the ID ll_1, not to ll11 or ll1.
   */
  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  /**
   * Typed as a RelativeLayout even though the other ll fields are LinearLayouts. The view with ID
   * ll_9 must therefore be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ll9;

  @NonNull
  public final LinearLayout llBookingTime;

  @NonNull
  public final LinearLayout llBookingType;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llMaidPhone;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAppHours;

  @NonNull
  public final TextView tvBookedBy;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvBookingType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvMaidPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrimaryTask;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStartOtp;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores references. The argument order must match the call at the end of bind: many
   * neighbouring parameters share a type, so a swapped pair would compile and silently bind the
   * wrong view.
   */
  private NewRequestLayoutBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull Button btnDeny, @NonNull ImageView imgDirection,
      @NonNull LinearLayout ll, @NonNull LinearLayout ll1, @NonNull LinearLayout ll11,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6,
      @NonNull RelativeLayout ll9, @NonNull LinearLayout llBookingTime,
      @NonNull LinearLayout llBookingType, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llInstruction,
      @NonNull LinearLayout llMaidPhone, @NonNull LinearLayout llOtp, @NonNull LinearLayout llService,
      @NonNull TextView textView, @NonNull TextView tvAppHours, @NonNull TextView tvBookedBy,
      @NonNull TextView tvBookingId, @NonNull TextView tvBookingTime, @NonNull TextView tvBookingType,
      @NonNull TextView tvDateTime, @NonNull TextView tvDistance, @NonNull TextView tvInstruction,
      @NonNull TextView tvMaidPhone, @NonNull TextView tvPrice, @NonNull TextView tvPrimaryTask,
      @NonNull TextView tvService, @NonNull TextView tvStartOtp, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnDeny = btnDeny;
    this.imgDirection = imgDirection;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll11 = ll11;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll9 = ll9;
    this.llBookingTime = llBookingTime;
    this.llBookingType = llBookingType;
    this.llDetail = llDetail;
    this.llDistance = llDistance;
    this.llInstruction = llInstruction;
    this.llMaidPhone = llMaidPhone;
    this.llOtp = llOtp;
    this.llService = llService;
    this.textView = textView;
    this.tvAppHours = tvAppHours;
    this.tvBookedBy = tvBookedBy;
    this.tvBookingId = tvBookingId;
    this.tvBookingTime = tvBookingTime;
    this.tvBookingType = tvBookingType;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvInstruction = tvInstruction;
    this.tvMaidPhone = tvMaidPhone;
    this.tvPrice = tvPrice;
    this.tvPrimaryTask = tvPrimaryTask;
    this.tvService = tvService;
    this.tvStartOtp = tvStartOtp;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The same object that bind cast to CardView, so the layout's top-level element must be a
    // CardView.
    return rootView;
  }

  @NonNull
  public static NewRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container layout parameters
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that bind runs on the standalone root. Attaching
    // happens afterwards on the next lines, which means a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.new_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRequestLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that fails breaks out of this block with id still holding the failing ID, which
    // the code after the block turns into an exception. Only a full pass reaches the return.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup, this first lookup already returns null and
      // btnAccept is reported missing. With duplicate IDs, the match under the earliest child
      // wins.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        // Later lookups never run once one fails, so a layout missing both btnAccept and
        // tvUserName reports only btnAccept.
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.imgDirection;
      // The result is cast to the declared type on assignment. A view that has this ID but is not
      // an ImageView throws ClassCastException here instead of the missing-view error.
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The plain ID ll1 is checked before ll_1. If both are absent, the exception names ll1.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // The ID ll_1 fills the local ll11, mirroring the field naming.
      id = R.id.ll_1;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_9;
      // A LinearLayout carrying ll_9 would fail this cast even though the neighbouring ll_ IDs are
      // LinearLayouts.
      RelativeLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.llBookingTime;
      LinearLayout llBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (llBookingTime == null) {
        break missingId;
      }

      id = R.id.llBookingType;
      LinearLayout llBookingType = ViewBindings.findChildViewById(rootView, id);
      if (llBookingType == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llInstruction;
      LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.llMaidPhone;
      LinearLayout llMaidPhone = ViewBindings.findChildViewById(rootView, id);
      if (llMaidPhone == null) {
        break missingId;
      }

      id = R.id.llOtp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.textView;
      // The first of sixteen TextView lookups. Each one needs every earlier lookup, button and
      // container alike, to have succeeded.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAppHours;
      TextView tvAppHours = ViewBindings.findChildViewById(rootView, id);
      if (tvAppHours == null) {
        break missingId;
      }

      id = R.id.tvBookedBy;
      TextView tvBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedBy == null) {
        break missingId;
      }

      id = R.id.tvBookingId;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tvBookingTime;
      TextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tvBookingType;
      TextView tvBookingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingType == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvMaidPhone;
      TextView tvMaidPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidPhone == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrimaryTask;
      TextView tvPrimaryTask = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTask == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvStartOtp;
      TextView tvStartOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOtp == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // The last of the 35 lookups. Reaching the return means all 35 were found.
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a correct set of children under
      // a non-CardView root still ends in ClassCastException, not the missing-view error.
      return new NewRequestLayoutBinding((CardView) rootView, btnAccept, btnCancel, btnDeny,
          imgDirection, ll, ll1, ll11, ll4, ll5, ll6, ll9, llBookingTime, llBookingType, llDetail,
          llDistance, llInstruction, llMaidPhone, llOtp, llService, textView, tvAppHours,
          tvBookedBy, tvBookingId, tvBookingTime, tvBookingType, tvDateTime, tvDistance,
          tvInstruction, tvMaidPhone, tvPrice, tvPrimaryTask, tvService, tvStartOtp, tvUserAddress,
          tvUserName);
    }
    // id holds the ID whose lookup failed, because each step assigns id before searching.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
