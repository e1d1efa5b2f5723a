/*
 * Assigns the ten radio buttons, radio group, text field and photo grid of ReportActivity from
 * views looked up by id, and clears them again in unbind. No listeners are installed here; the
 * activity sets its own in initData. unbind can succeed only once: it drops the activity reference
 * and nulls every field, and a second call throws IllegalStateException.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested class, so the
    // layout must contain all thirteen views.
    target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn1, "field 'radioBtn1'", RadioButton.class);
    target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radio_btn2, "field 'radioBtn2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioBtn3 = Utils.findRequiredViewAsType(source, R.id.radio_btn3, "field 'radioBtn3'", RadioButton.class);
    target.radioBtn4 = Utils.findRequiredViewAsType(source, R.id.radio_btn4, "field 'radioBtn4'", RadioButton.class);
    target.radioBtn5 = Utils.findRequiredViewAsType(source, R.id.radio_btn5, "field 'radioBtn5'", RadioButton.class);
    target.radioBtn6 = Utils.findRequiredViewAsType(source, R.id.radio_btn6, "field 'radioBtn6'", RadioButton.class);
    target.radioBtn7 = Utils.findRequiredViewAsType(source, R.id.radio_btn7, "field 'radioBtn7'", RadioButton.class);
    target.radioBtn8 = Utils.findRequiredViewAsType(source, R.id.radio_btn8, "field 'radioBtn8'", RadioButton.class);
    target.radioBtn9 = Utils.findRequiredViewAsType(source, R.id.radio_btn9, "field 'radioBtn9'", RadioButton.class);
    target.radioBtn10 = Utils.findRequiredViewAsType(source, R.id.radio_btn10, "field 'radioBtn10'", RadioButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioGroup = null;
    target.radioBtn3 = null;
    target.radioBtn4 = null;
    target.radioBtn5 = null;
    target.radioBtn6 = null;
    target.radioBtn7 = null;
    target.radioBtn8 = null;
    target.radioBtn9 = null;
    target.radioBtn10 = null;
    target.etContent = null;
    target.gridView = null;
  }
}
