/*
 * Inflates or wraps the fragment_volume1 layout, whose RelativeLayout root is also exposed as the
 * FragmentVolume1 field, together with the RecyclerView idRingtoneRV. Both inflate overloads end
 * in bind. bind requires only the idRingtoneRV child and throws a NullPointerException naming it
 * when it is absent.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.old.phone.ringtones.oldphoneringtones.R;

public final class FragmentVolume1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout FragmentVolume1;

  @NonNull
  public final RecyclerView idRingtoneRV;

  private FragmentVolume1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout FragmentVolume1, @NonNull RecyclerView idRingtoneRV) {
    this.rootView = rootView;
    this.FragmentVolume1 = FragmentVolume1;
    this.idRingtoneRV = idRingtoneRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolume1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolume1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_volume1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolume1Binding bind(@NonNull View rootView) {
    // The root is bound to the FragmentVolume1 field without an id lookup. The cast runs before
    // the block, so a root that is not a RelativeLayout fails before idRingtoneRV is checked.
    RelativeLayout FragmentVolume1 = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.idRingtoneRV;
      RecyclerView idRingtoneRV = rootView.findViewById(R.id.idRingtoneRV);
      if (idRingtoneRV == null) {
        break missingId;
      }

      // The first two arguments refer to the same root object.
      return new FragmentVolume1Binding((RelativeLayout) rootView, FragmentVolume1, idRingtoneRV);
    }
    // idRingtoneRV is the only id that can be reported from this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
