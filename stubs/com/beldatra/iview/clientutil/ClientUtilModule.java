// Stand-in for the client framework's RPC invoker: hands each request to the profile server
// stand-in in this folder, as the real one sends it to the server.
package com.beldatra.iview.clientutil;

import com.beldatra.external.dsf.base.rpc.RpcRequest;
import com.beldatra.external.dsf.base.rpc.RpcResponse;

public class ClientUtilModule {

    public static RpcResponse invoker(RpcRequest request) {
        return ProfileServer.answer(request);
    }
}
