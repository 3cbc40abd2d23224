package app.ui.widget.common.view.table;

/**
 * One row of the goods table with a merged price column (TableMergerCellsView): goods name,
 * price type and number of cars sent.
 */
public class TableMergeItem {
    /**
     * No constructor sets these fields. Each stays null until it is assigned, so the getters may
     * return null.
     */
    public String goodsName;
    public String priceType;
    public String sendCarNum;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getSendCarNum() {
        return sendCarNum;
    }
}
