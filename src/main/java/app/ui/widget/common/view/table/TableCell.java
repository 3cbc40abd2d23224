package app.ui.widget.common.view.table;

/**
 * One row of a five-column table (TableCellsInputView5), e.g. goods name, unit, quantity,
 * quantity left and unit price. cells[0..4] are the columns, left to right.
 */
public class TableCell {
    public final TableCellItem.Cell[] cells;

    /**
     * Five columns, each given as text, disabled (grey header look, read only) and editable.
     */
    public TableCell(String value1, boolean disabled1, boolean editable1,
                     String value2, boolean disabled2, boolean editable2,
                     String value3, boolean disabled3, boolean editable3,
                     String value4, boolean disabled4, boolean editable4,
                     String value5, boolean disabled5, boolean editable5) {
        // There are always exactly five cells, in argument order, so cells[i] is column i + 1.
        cells = new TableCellItem.Cell[]{
                new TableCellItem.Cell(value1, disabled1, editable1),
                new TableCellItem.Cell(value2, disabled2, editable2),
                new TableCellItem.Cell(value3, disabled3, editable3),
                new TableCellItem.Cell(value4, disabled4, editable4),
                new TableCellItem.Cell(value5, disabled5, editable5)};
    }

    /**
     * Five plain read-only columns.
     */
    public TableCell(String value1, String value2, String value3, String value4, String value5) {
        // Every column is neither disabled nor editable. Each shows as plain text, with no grey
        // header look and no input field.
        this(value1, false, false, value2, false, false, value3, false, false, value4, false, false, value5, false, false);
    }
}
