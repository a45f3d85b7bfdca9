// Stand-in for the RPC layer's message: named tables and integer parameters.
package com.beldatra.external.dsf.base.rpc;

import java.util.HashMap;
import java.util.Map;

public class RpcMessage {

    private final Map<String, DataTable> tables = new HashMap<>();
    private final Map<String, Integer> parameters = new HashMap<>();

    public void addTable(DataTable table) {
        tables.put(table.getName(), table);
    }

    /** The table of that name, or null. */
    public DataTable getTable(String name) {
        return tables.get(name);
    }

    public void setInt(String name, int value) {
        parameters.put(name, value);
    }

    public boolean hasParameter(String name) {
        return parameters.containsKey(name);
    }

    public int getInt(String name) {
        return parameters.get(name);
    }
}
