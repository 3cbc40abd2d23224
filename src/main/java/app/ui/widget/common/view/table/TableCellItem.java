package app.ui.widget.common.view.table;

/**
 * One row of a three-column table (TableCellsView, TableCellsInputView): type, amount and note.
 * Each column has its text and a Cell that says how it shows and takes what is typed in it.
 */
public class TableCellItem {

    /**
     * One table cell: grey and read only when disabled (header cells), else an input field when
     * editable; value holds the text, updated as the user types.
     */
    public static class Cell {
        public String value;
        public boolean disabled;
        public boolean editable;

        public Cell(String value, boolean disabled, boolean editable) {
            this.value = value;
            this.disabled = disabled;
            this.editable = editable;
        }

        /**
         * This changes only this cell. The matching plain string in TableCellItem keeps its old
         * text.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The plain strings keep the text given to the constructor. The Cells below start with the
     * same text but are changed separately through setValue, so after editing the two can differ.
     */
    public String paymentType;
    public String paymentPrice;
    public String paymentCood;
    public Cell paymentType1;
    public Cell paymentPrice1;
    public Cell paymentCood1;

    public TableCellItem(String paymentType, boolean typeDisabled, boolean typeEditable,
                         String paymentPrice, boolean priceDisabled, boolean priceEditable,
                         String paymentCood, boolean coodDisabled, boolean coodEditable) {
        this.paymentType = paymentType;
        this.paymentPrice = paymentPrice;
        this.paymentCood = paymentCood;
        // Each Cell starts with the same text as the plain field of the same name.
        paymentType1 = new Cell(paymentType, typeDisabled, typeEditable);
        paymentPrice1 = new Cell(paymentPrice, priceDisabled, priceEditable);
        paymentCood1 = new Cell(paymentCood, coodDisabled, coodEditable);
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getPaymentCood() {
        return paymentCood;
    }

    public Cell getPaymentType1() {
        return paymentType1;
    }

    public Cell getPaymentPrice1() {
        return paymentPrice1;
    }

    public Cell getPaymentCood1() {
        return paymentCood1;
    }
}
