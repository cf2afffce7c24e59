/*
 * Inflates or wraps the fragment_setting layout and keeps typed references to three image buttons
 * under a RelativeLayout root. Both inflate overloads delegate to bind. bind checks idPrivacy,
 * idRateUs and idShare in that order and either returns an instance holding all three or throws a
 * NullPointerException naming the first id that was not found. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.old.phone.ringtones.oldphoneringtones.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idPrivacy;

  @NonNull
  public final ImageButton idRateUs;

  @NonNull
  public final ImageButton idShare;

  /**
   * Called only by bind once all three buttons were found, so none of the fields can be null.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton idPrivacy,
      @NonNull ImageButton idRateUs, @NonNull ImageButton idShare) {
    this.rootView = rootView;
    this.idPrivacy = idPrivacy;
    this.idRateUs = idRateUs;
    this.idShare = idShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below. A null parent with
    // attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If several buttons are absent, only the earliest in this order is reported. For example,
    // with idRateUs and idShare both absent, the message names idRateUs.
    missingId: {
      id = R.id.idPrivacy;
      ImageButton idPrivacy = rootView.findViewById(R.id.idPrivacy);
      if (idPrivacy == null) {
        break missingId;
      }

      id = R.id.idRateUs;
      ImageButton idRateUs = rootView.findViewById(R.id.idRateUs);
      if (idRateUs == null) {
        break missingId;
      }

      id = R.id.idShare;
      ImageButton idShare = rootView.findViewById(R.id.idShare);
      if (idShare == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException only once all three ids have been found.
      return new FragmentSettingBinding((RelativeLayout) rootView, idPrivacy, idRateUs, idShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
