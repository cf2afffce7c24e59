/*
 * Inflates or wraps the activity_ringtone layout and keeps typed references to its two ad
 * containers, five image buttons and title under a RelativeLayout root. Both inflate overloads
 * delegate to bind. bind checks eight ids in a fixed order and either returns an instance holding
 * all eight views or throws a NullPointerException naming the first id it could not find. Because
 * the instance is built in one step, a caller never sees a partially bound object.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.old.phone.ringtones.oldphoneringtones.R;

public final class ActivityRingtoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final LinearLayout adViewContainer2;

  @NonNull
  public final ImageButton myAlarm;

  @NonNull
  public final ImageButton myContact;

  @NonNull
  public final ImageButton myNotification;

  @NonNull
  public final ImageButton myPlayPause;

  @NonNull
  public final ImageButton myRingtone;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after all eight views were found, which keeps every public field
   * non-null for the object's lifetime.
   */
  private ActivityRingtoneBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer2, @NonNull LinearLayout adViewContainer2,
      @NonNull ImageButton myAlarm, @NonNull ImageButton myContact,
      @NonNull ImageButton myNotification, @NonNull ImageButton myPlayPause,
      @NonNull ImageButton myRingtone, @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer2 = adContainer2;
    this.adViewContainer2 = adViewContainer2;
    this.myAlarm = myAlarm;
    this.myContact = myContact;
    this.myNotification = myNotification;
    this.myPlayPause = myPlayPause;
    this.myRingtone = myRingtone;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done by hand here
    // instead. So a true flag with a null parent throws at addView rather than being ignored.
    View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The order of these checks decides which id is reported. If both myAlarm and title are
    // absent, only myAlarm is named, because the block is left at the first null.
    missingId: {
      id = R.id.ad_container2;
      FrameLayout adContainer2 = rootView.findViewById(R.id.ad_container2);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.adViewContainer2;
      LinearLayout adViewContainer2 = rootView.findViewById(R.id.adViewContainer2);
      if (adViewContainer2 == null) {
        break missingId;
      }

      id = R.id.myAlarm;
      ImageButton myAlarm = rootView.findViewById(R.id.myAlarm);
      if (myAlarm == null) {
        break missingId;
      }

      id = R.id.myContact;
      ImageButton myContact = rootView.findViewById(R.id.myContact);
      if (myContact == null) {
        break missingId;
      }

      id = R.id.myNotification;
      ImageButton myNotification = rootView.findViewById(R.id.myNotification);
      if (myNotification == null) {
        break missingId;
      }

      id = R.id.myPlayPause;
      ImageButton myPlayPause = rootView.findViewById(R.id.myPlayPause);
      if (myPlayPause == null) {
        break missingId;
      }

      id = R.id.myRingtone;
      ImageButton myRingtone = rootView.findViewById(R.id.myRingtone);
      if (myRingtone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all child
      // lookups have already passed.
      return new ActivityRingtoneBinding((RelativeLayout) rootView, adContainer2, adViewContainer2,
          myAlarm, myContact, myNotification, myPlayPause, myRingtone, title);
    }
    // The resource name comes from the same Resources that owns the root view, so it resolves the
    // id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
