/*
 * Gathers the activity_config_notifications layout's root and its five required views (two
 * SwitchCompat toggles and three TextViews) into one object whose public fields are final. The
 * inflate overloads create the tree from the layout and pass it to bind. bind also works on a tree
 * inflated elsewhere, and it throws on the first ID it cannot find.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

// Controls databinding of activity_config_notifications
public final class ActivityConfigNotificationsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notisInfo;

  @NonNull
  public final SwitchCompat switchAlarm;

  @NonNull
  public final SwitchCompat switchNoti;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvNoti;

  private ActivityConfigNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notisInfo, @NonNull SwitchCompat switchAlarm,
      @NonNull SwitchCompat switchNoti, @NonNull TextView tvAlarm, @NonNull TextView tvNoti) {
    this.rootView = rootView;
    this.notisInfo = notisInfo;
    this.switchAlarm = switchAlarm;
    this.switchNoti = switchNoti;
    this.tvAlarm = tvAlarm;
    this.tvNoti = tvNoti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when parent is given, and
    // parent only supplies layout parameters. The next step does the attaching and needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if switch_noti is
    // absent, notis_info and switch_alarm were already found, id equals R.id.switch_noti, and the
    // exception reports that name.
    missingId: {
      id = R.id.notis_info;
      TextView notisInfo = ViewBindings.findChildViewById(rootView, id);
      if (notisInfo == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      SwitchCompat switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.switch_noti;
      SwitchCompat switchNoti = ViewBindings.findChildViewById(rootView, id);
      if (switchNoti == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_noti;
      TextView tvNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvNoti == null) {
        break missingId;
      }

      return new ActivityConfigNotificationsBinding((LinearLayout) rootView, notisInfo, switchAlarm,
          switchNoti, tvAlarm, tvNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
