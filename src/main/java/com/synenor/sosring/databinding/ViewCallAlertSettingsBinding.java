/*
 * Binds the call alert settings layout to typed view fields. The inflate overloads build the view
 * tree from the layout and pass its root to bind, which looks up six required children by id and
 * builds a binding only when every one is found. Otherwise bind throws, naming the first missing
 * id.
 */
package com.synenor.sosring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.synenor.sosring.R;

public final class ViewCallAlertSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRepeatWindow;

  @NonNull
  public final MaterialRadioButton rbCallFirst;

  @NonNull
  public final MaterialRadioButton rbCallSecond;

  @NonNull
  public final RadioGroup rgCallMode;

  @NonNull
  public final MaterialSwitch switchEscalateCalls;

  @NonNull
  public final TextView tvEscalatePreview;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each field
   * of a constructed binding refers to a found view.
   */
  private ViewCallAlertSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRepeatWindow, @NonNull MaterialRadioButton rbCallFirst,
      @NonNull MaterialRadioButton rbCallSecond, @NonNull RadioGroup rgCallMode,
      @NonNull MaterialSwitch switchEscalateCalls, @NonNull TextView tvEscalatePreview) {
    this.rootView = rootView;
    this.btnRepeatWindow = btnRepeatWindow;
    this.rbCallFirst = rbCallFirst;
    this.rbCallSecond = rbCallSecond;
    this.rgCallMode = rgCallMode;
    this.switchEscalateCalls = switchEscalateCalls;
    this.tvEscalatePreview = tvEscalatePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ViewCallAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stands alone until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; when attachToParent is
    // true the view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_call_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallAlertSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each check sets id before its lookup, so breaking out of this block leaves id naming the
    // view that failed. For example, a missing radio group leaves id equal to R.id.rgCallMode.
    missingId: {
      id = R.id.btnRepeatWindow;
      MaterialButton btnRepeatWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatWindow == null) {
        break missingId;
      }

      id = R.id.rbCallFirst;
      MaterialRadioButton rbCallFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbCallFirst == null) {
        break missingId;
      }

      id = R.id.rbCallSecond;
      MaterialRadioButton rbCallSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbCallSecond == null) {
        break missingId;
      }

      id = R.id.rgCallMode;
      RadioGroup rgCallMode = ViewBindings.findChildViewById(rootView, id);
      if (rgCallMode == null) {
        break missingId;
      }

      id = R.id.switchEscalateCalls;
      MaterialSwitch switchEscalateCalls = ViewBindings.findChildViewById(rootView, id);
      if (switchEscalateCalls == null) {
        break missingId;
      }

      id = R.id.tvEscalatePreview;
      TextView tvEscalatePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvEscalatePreview == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ViewCallAlertSettingsBinding((LinearLayout) rootView, btnRepeatWindow, rbCallFirst,
          rbCallSecond, rgCallMode, switchEscalateCalls, tvEscalatePreview);
    }
    // The resource name is looked up only on failure, turning the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
