// Stand-in for the RPC layer's naming service: makes a request for a named service.
package com.beldatra.external.dsf.base.rpc;

public class RpcNaming {

    public static RpcRequest createRequest(String service) {
        return new RpcRequest(service);
    }
}
