/*
 * Connects ReportCompanyActivity's annotated view fields to its layout. The constructor finds each
 * id in the source view and casts it to the field's type, and the lookup fails when a view is
 * missing or has the wrong type. unbind() sets every one of these fields back to null. It may run
 * only once per binding, because it clears target and throws on a second call.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ReportCompanyActivity_ViewBinding implements Unbinder {
    private ReportCompanyActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public ReportCompanyActivity_ViewBinding(ReportCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps the target so that unbind() can clear the same activity's fields later.
     */
    public ReportCompanyActivity_ViewBinding(ReportCompanyActivity target, View source) {
        this.target = target;

        // The description string names the field in any failure message, which tells which view
        // lookup went wrong.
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
        ReportCompanyActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; any code that uses
        // them after this point would see null.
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
