// Stand-in written for this app (not the library's code): Android-PickerView is not served by the
// registry. Up to three linked levels: the second lists the items of the chosen first-level item,
// the third those of the chosen second-level item.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps up to three linked levels in tapped list columns, where the library scrolls WheelView
 * wheels; choosing in a column refills the columns below it, reset to the first item or keeping
 * the old index clamped to the new list, as isRestoreItem says.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final ListView wheel1;
    private final ListView wheel2;
    private final ListView wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        ViewGroup container = (ViewGroup) findViewById(R.id.optionspicker);
        wheel1 = addWheel(container, () -> showLevel2(mPickerOptions.isRestoreItem));
        wheel2 = addWheel(container, () -> showLevel3(mPickerOptions.isRestoreItem));
        wheel3 = addWheel(container, null);
    }

    /** The levels to choose from; options2Items and options3Items may be null for fewer levels. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setItems(wheel1, texts(options1Items), 0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        showLevel2(true);
    }

    private void showLevel2(boolean restore) {
        if (options2Items != null) {
            List<T> items = itemAt(options2Items, selected(wheel1));
            setItems(wheel2, texts(items), restore ? 0 : Math.min(selected(wheel2), items.size() - 1));
        }
        showLevel3(restore);
    }

    private void showLevel3(boolean restore) {
        if (options3Items != null) {
            List<T> items = itemAt(itemAt(options3Items, selected(wheel1)), selected(wheel2));
            setItems(wheel3, texts(items), restore ? 0 : Math.min(selected(wheel3), items.size() - 1));
        }
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected(wheel1), selected(wheel2), selected(wheel3), clickView);
        }
    }
}
