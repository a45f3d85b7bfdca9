// Stand-in for the RPC layer's data table (the maker's RPC layer can't be had): a named table of rows.
package com.beldatra.external.dsf.base.rpc;

import java.util.ArrayList;
import java.util.List;

public class DataTable {

    private final String name;
    private final List<Object[]> rows = new ArrayList<>();

    public DataTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Rows are read by index, so the column names are not kept. */
    public void setColumns(String[] columns) {
    }

    public void add(Object[] row) {
        rows.add(row.clone());
    }

    public int size() {
        return rows.size();
    }

    public DataRecord get(int index) {
        return new DataRecord(rows.get(index));
    }
}
