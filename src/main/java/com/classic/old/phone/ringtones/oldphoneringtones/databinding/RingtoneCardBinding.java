/*
 * Inflates or wraps the ringtone_card layout and keeps typed references to its title, two image
 * views, an inner RelativeLayout and the CardView root, which is also exposed as idRingtoneCard.
 * Both inflate overloads delegate to bind. bind looks up four child ids in order and throws a
 * NullPointerException naming the first one absent; otherwise it returns an instance with every
 * field set.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.classic.old.phone.ringtones.oldphoneringtones.R;

public final class RingtoneCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idCardTitle;

  @NonNull
  public final ImageView idMenu;

  @NonNull
  public final ImageView idPlayer;

  @NonNull
  public final CardView idRingtoneCard;

  @NonNull
  public final RelativeLayout rel1;

  /**
   * Only bind calls this constructor, after all four lookups succeed, so no field is null.
   */
  private RingtoneCardBinding(@NonNull CardView rootView, @NonNull TextView idCardTitle,
      @NonNull ImageView idMenu, @NonNull ImageView idPlayer, @NonNull CardView idRingtoneCard,
      @NonNull RelativeLayout rel1) {
    this.rootView = rootView;
    this.idCardTitle = idCardTitle;
    this.idMenu = idMenu;
    this.idPlayer = idPlayer;
    this.idRingtoneCard = idRingtoneCard;
    this.rel1 = rel1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView below. When
    // attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.ringtone_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The reported id follows lookup order. If idMenu and rel1 are both absent, the message names
    // idMenu, because the block exits at the first null.
    missingId: {
      id = R.id.idCardTitle;
      TextView idCardTitle = rootView.findViewById(R.id.idCardTitle);
      if (idCardTitle == null) {
        break missingId;
      }

      id = R.id.idMenu;
      ImageView idMenu = rootView.findViewById(R.id.idMenu);
      if (idMenu == null) {
        break missingId;
      }

      id = R.id.idPlayer;
      ImageView idPlayer = rootView.findViewById(R.id.idPlayer);
      if (idPlayer == null) {
        break missingId;
      }

      // The root is taken as idRingtoneCard without any lookup. If it is not a CardView, this cast
      // throws ClassCastException instead of the NullPointerException, and id still holds idPlayer
      // but is never used.
      CardView idRingtoneCard = (CardView) rootView;

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(R.id.rel1);
      if (rel1 == null) {
        break missingId;
      }

      // rootView and idRingtoneCard refer to the same CardView.
      return new RingtoneCardBinding((CardView) rootView, idCardTitle, idMenu, idPlayer,
          idRingtoneCard, rel1);
    }
    // The name resolved here is whichever of idCardTitle, idMenu, idPlayer or rel1 was assigned
    // last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
