package app.ui.widget.common.view.table;

import com.my.netgroup.common.view.tableview.TableCarCoodView;

import app.ui.widget.list.BottomListDialog;

/**
 * Shows the choice made in a TableCarCoodView's picker as the row's value, keeps its tag there,
 * and tells the row's item listener.
 */
public class CarCoodSelectListener implements BottomListDialog.OnContactSelectedListener {
    public final TableCarCoodView view;

    public CarCoodSelectListener(TableCarCoodView view) {
        this.view = view;
    }

    @Override
    public void onSelect(String name, Object tag) {
        view.valueView.setText(name);
        // The tag is kept on valueView so the chosen item can be read back later, not just its
        // shown name.
        view.valueView.setTag(tag);
        // The item listener is optional. With none set, the choice is still shown.
        if (view.itemClickListener != null) {
            view.itemClickListener.onItemClick(view, tag);
        }
    }
}
