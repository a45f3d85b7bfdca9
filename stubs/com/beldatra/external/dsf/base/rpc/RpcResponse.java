// Stand-in for the RPC layer's response: carries the answering message.
package com.beldatra.external.dsf.base.rpc;

public class RpcResponse {

    private final RpcMessage message;

    public RpcResponse(RpcMessage message) {
        this.message = message;
    }

    public RpcMessage getMessage() {
        return message;
    }
}
