/*
 * Binds RuleLookActivity's ten PersonRowView fields to views in a root view by id, and clears them
 * again on unbind. Each lookup in the constructor throws if the id is missing or the view is not a
 * PersonRowView. The target is kept so that unbind knows which activity to clear, and a second
 * unbind throws because the target has already been nulled.
 */
package com.my.netgroup.creatPlan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.PersonRowView;

public class RuleLookActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which marks the binding as cleared.
     */
    public RuleLookActivity target;

    /**
     * source is the root that the ten ids are searched under. The quoted strings name the field in
     * any lookup error.
     */
    public RuleLookActivity_ViewBinding(RuleLookActivity target, View source) {
        this.target = target;

        target.rvOutpeople1 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople1, "field 'rvOutpeople1'", PersonRowView.class);
        target.rvOutpeople2 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople2, "field 'rvOutpeople2'", PersonRowView.class);
        target.rvOutpeople3 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople3, "field 'rvOutpeople3'", PersonRowView.class);
        target.rvOutpeople4 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople4, "field 'rvOutpeople4'", PersonRowView.class);
        target.rvOutpeople5 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople5, "field 'rvOutpeople5'", PersonRowView.class);
        target.rvOutpeople6 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople6, "field 'rvOutpeople6'", PersonRowView.class);
        target.rvOutpeople7 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople7, "field 'rvOutpeople7'", PersonRowView.class);
        target.rvOutpeople8 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople8, "field 'rvOutpeople8'", PersonRowView.class);
        target.rvOutpeople9 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople9, "field 'rvOutpeople9'", PersonRowView.class);
        target.rvOutpeople10 = Utils.findRequiredViewAsType(source, R.id.rv_outpeople10, "field 'rvOutpeople10'", PersonRowView.class);
    }

    /**
     * The target is read into a local and this.target is nulled before the fields are cleared. A
     * repeated call therefore hits the exception instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        RuleLookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOutpeople1 = null;
        target.rvOutpeople2 = null;
        target.rvOutpeople3 = null;
        target.rvOutpeople4 = null;
        target.rvOutpeople5 = null;
        target.rvOutpeople6 = null;
        target.rvOutpeople7 = null;
        target.rvOutpeople8 = null;
        target.rvOutpeople9 = null;
        target.rvOutpeople10 = null;
    }
}
