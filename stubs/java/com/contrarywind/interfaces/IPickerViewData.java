// Stand-in written for this app (not the library's code): Android-PickerView is not served by the
// registry.
package com.contrarywind.interfaces;

/** An item that a picker shows under its own text. */
public interface IPickerViewData {
    String getPickerViewText();
}
