/*
 * Binds the activity_choose_mode layout: a start button, six guidelines, two theme previews, two
 * selection marks, two mode labels and a heading. inflate builds the tree and passes it to bind.
 * bind checks all thirteen children by id in a fixed order and calls the private constructor only
 * when every one is found. The first missing id ends the process with a NullPointerException
 * naming it, so a binding that exists always holds non-null references.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityChooseModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  /**
   * The six guideline fields are bound like any other view. Removing any of them from the layout
   * makes bind throw, even though guidelines only position other views.
   */
  @NonNull
  public final Guideline glHr1;

  @NonNull
  public final Guideline glHr2;

  @NonNull
  public final Guideline glHr3;

  @NonNull
  public final Guideline glVt1;

  @NonNull
  public final Guideline glVt2;

  @NonNull
  public final Guideline glVt3;

  /**
   * Despite its iv prefix, this field holds a TextView, and bind looks it up as one, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView ivChooseDarkMode;

  /**
   * Also a TextView despite its iv prefix; the same holds as for ivChooseDarkMode.
   */
  @NonNull
  public final TextView ivChooseLightMode;

  @NonNull
  public final ImageView ivDarkTheme;

  @NonNull
  public final ImageView ivLightTheme;

  @NonNull
  public final ImageView ivSelectLightMode;

  @NonNull
  public final ImageView ivSelectedDarkMode;

  @NonNull
  public final TextView txvMode;

  /**
   * Fifteen arguments, many of the same type: six Guidelines, four ImageViews and three TextViews.
   * A swapped pair would compile and bind the wrong view to a field.
   */
  private ActivityChooseModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetStarted, @NonNull Guideline glHr1, @NonNull Guideline glHr2,
      @NonNull Guideline glHr3, @NonNull Guideline glVt1, @NonNull Guideline glVt2,
      @NonNull Guideline glVt3, @NonNull TextView ivChooseDarkMode,
      @NonNull TextView ivChooseLightMode, @NonNull ImageView ivDarkTheme,
      @NonNull ImageView ivLightTheme, @NonNull ImageView ivSelectLightMode,
      @NonNull ImageView ivSelectedDarkMode, @NonNull TextView txvMode) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.glHr1 = glHr1;
    this.glHr2 = glHr2;
    this.glHr3 = glHr3;
    this.glVt1 = glVt1;
    this.glVt2 = glVt2;
    this.glVt3 = glVt3;
    this.ivChooseDarkMode = ivChooseDarkMode;
    this.ivChooseLightMode = ivChooseLightMode;
    this.ivDarkTheme = ivDarkTheme;
    this.ivLightTheme = ivLightTheme;
    this.ivSelectLightMode = ivSelectLightMode;
    this.ivSelectedDarkMode = ivSelectedDarkMode;
    this.txvMode = txvMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params at inflation. Attaching happens through
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityChooseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseModeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Children are checked in id-name order. If gl_vt_2 and txv_mode were both absent, the message
    // would name gl_vt_2, because the check stops at the first gap.
    missingId: {
      id = R.id.btn_get_started;
      Button btnGetStarted = rootView.findViewById(R.id.btn_get_started);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.gl_hr_1;
      Guideline glHr1 = rootView.findViewById(R.id.gl_hr_1);
      if (glHr1 == null) {
        break missingId;
      }

      id = R.id.gl_hr_2;
      Guideline glHr2 = rootView.findViewById(R.id.gl_hr_2);
      if (glHr2 == null) {
        break missingId;
      }

      id = R.id.gl_hr_3;
      Guideline glHr3 = rootView.findViewById(R.id.gl_hr_3);
      if (glHr3 == null) {
        break missingId;
      }

      id = R.id.gl_vt_1;
      Guideline glVt1 = rootView.findViewById(R.id.gl_vt_1);
      if (glVt1 == null) {
        break missingId;
      }

      id = R.id.gl_vt_2;
      Guideline glVt2 = rootView.findViewById(R.id.gl_vt_2);
      if (glVt2 == null) {
        break missingId;
      }

      id = R.id.gl_vt_3;
      Guideline glVt3 = rootView.findViewById(R.id.gl_vt_3);
      if (glVt3 == null) {
        break missingId;
      }

      // The declared type decides the cast findViewById performs. A layout entry with this id that
      // is not a TextView fails here with ClassCastException instead of the missing-view error.
      id = R.id.iv_choose_dark_mode;
      TextView ivChooseDarkMode = rootView.findViewById(R.id.iv_choose_dark_mode);
      if (ivChooseDarkMode == null) {
        break missingId;
      }

      id = R.id.iv_choose_light_mode;
      TextView ivChooseLightMode = rootView.findViewById(R.id.iv_choose_light_mode);
      if (ivChooseLightMode == null) {
        break missingId;
      }

      id = R.id.iv_dark_theme;
      ImageView ivDarkTheme = rootView.findViewById(R.id.iv_dark_theme);
      if (ivDarkTheme == null) {
        break missingId;
      }

      id = R.id.iv_light_theme;
      ImageView ivLightTheme = rootView.findViewById(R.id.iv_light_theme);
      if (ivLightTheme == null) {
        break missingId;
      }

      id = R.id.iv_select_light_mode;
      ImageView ivSelectLightMode = rootView.findViewById(R.id.iv_select_light_mode);
      if (ivSelectLightMode == null) {
        break missingId;
      }

      id = R.id.iv_selected_dark_mode;
      ImageView ivSelectedDarkMode = rootView.findViewById(R.id.iv_selected_dark_mode);
      if (ivSelectedDarkMode == null) {
        break missingId;
      }

      id = R.id.txv_mode;
      TextView txvMode = rootView.findViewById(R.id.txv_mode);
      if (txvMode == null) {
        break missingId;
      }

      // The root cast comes after every child lookup. A non-ConstraintLayout root throws
      // ClassCastException only once all thirteen children have been found.
      return new ActivityChooseModeBinding((ConstraintLayout) rootView, btnGetStarted, glHr1, glHr2,
          glHr3, glVt1, glVt2, glVt3, ivChooseDarkMode, ivChooseLightMode, ivDarkTheme, ivLightTheme,
          ivSelectLightMode, ivSelectedDarkMode, txvMode);
    }
    // The int id is turned into its resource name, such as <package>:id/gl_hr_3, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
