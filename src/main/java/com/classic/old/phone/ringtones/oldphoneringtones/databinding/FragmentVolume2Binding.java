/*
 * Inflates or wraps the fragment_volume2 layout, whose FrameLayout root is also exposed as the
 * FragmentVolume2 field, together with the RecyclerView idRingtoneRV2. Both inflate overloads end
 * in bind. bind requires only that one child and throws a NullPointerException naming it when it
 * is missing.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.old.phone.ringtones.oldphoneringtones.R;

public final class FragmentVolume2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FragmentVolume2;

  @NonNull
  public final RecyclerView idRingtoneRV2;

  private FragmentVolume2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FragmentVolume2, @NonNull RecyclerView idRingtoneRV2) {
    this.rootView = rootView;
    this.FragmentVolume2 = FragmentVolume2;
    this.idRingtoneRV2 = idRingtoneRV2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolume2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolume2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attaching happens separately. So attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_volume2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolume2Binding bind(@NonNull View rootView) {
    // The root doubles as the FragmentVolume2 field and needs no lookup. Casting before the
    // labeled block means a wrong root type fails before any id is checked.
    FrameLayout FragmentVolume2 = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.idRingtoneRV2;
      RecyclerView idRingtoneRV2 = rootView.findViewById(R.id.idRingtoneRV2);
      if (idRingtoneRV2 == null) {
        break missingId;
      }

      // rootView and FragmentVolume2 are the same object.
      return new FragmentVolume2Binding((FrameLayout) rootView, FragmentVolume2, idRingtoneRV2);
    }
    // idRingtoneRV2 is the only id that can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
