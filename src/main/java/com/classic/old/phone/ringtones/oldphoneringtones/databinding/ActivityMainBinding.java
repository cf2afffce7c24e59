/*
 * Inflates or wraps the activity_main layout and keeps typed references to five of its child views
 * under a CoordinatorLayout root. Both inflate overloads end in bind, which looks each child up by
 * id in a fixed order and throws at the first one absent. When all five are found, it builds an
 * instance whose fields are final. Callers show getRoot() and then use the public fields directly,
 * with no further lookups.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.classic.old.phone.ringtones.oldphoneringtones.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of an instance is ever null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout adViewContainer, @NonNull TabLayout tabs, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adViewContainer = adViewContainer;
    this.tabs = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built from it. Attaching is
    // done by the separate addView below, so when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      LinearLayout adViewContainer = rootView.findViewById(R.id.adViewContainer);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, for example
      // when bind is handed a view inflated from another layout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, adContainer, adViewContainer,
          tabs, title, viewPager);
    }
    // The id holds whichever lookup was set last before the break. For example, if ad_container
    // and adViewContainer were found but tabs was not, the message carries the full resource name
    // of the tabs id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
