package app.http.model;

import java.util.List;

/**
 * One page of a list reply: the rows of the page and the total number of rows.
 */
public class PageResult<T> {
    /**
     * list holds only the rows of this page, while total counts the rows across all pages.
     */
    public List<T> list;
    public int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
