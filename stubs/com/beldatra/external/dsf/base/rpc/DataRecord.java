// Stand-in for the RPC layer's table row.
package com.beldatra.external.dsf.base.rpc;

import java.util.Objects;

public class DataRecord {

    private final Object[] values;

    DataRecord(Object[] values) {
        this.values = values;
    }

    /** The value in that column as text, or null. */
    public String get(int index) {
        return Objects.toString(values[index], null);
    }
}
