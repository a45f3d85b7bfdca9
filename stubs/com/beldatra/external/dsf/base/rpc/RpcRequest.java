// Stand-in for the RPC layer's request: the service it is for and the tables it carries.
package com.beldatra.external.dsf.base.rpc;

import java.util.ArrayList;
import java.util.List;

public class RpcRequest {

    private final String service;
    private final List<DataTable> tables = new ArrayList<>();

    RpcRequest(String service) {
        this.service = service;
    }

    public String getService() {
        return service;
    }

    public void addTable(DataTable table) {
        tables.add(table);
    }

    public List<DataTable> getTables() {
        return tables;
    }
}
