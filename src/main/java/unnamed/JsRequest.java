package unnamed;

import org.json.JSONObject;

/**
 * Calls a named javascript function asynchronously with converted arguments;
 * the returned future is completed through the response handler registered
 * for the request.
 */
@Stable
public final class JsRequest<I, O> implements FutureTransform {
  public final FromJsonConverter<I> decoder;
  public final String name;
  public final JsEngine engine;
  public final ToJsonConverter<O> encoder;

  public JsRequest(JsEngine javascriptEngine, String name,
      FromJsonConverter<I> decoder, ToJsonConverter<O> encoder) {
    this.engine = javascriptEngine;
    this.name = name;
    this.decoder = decoder;
    this.encoder = encoder;
  }

  @Override
  public final ListenableFuture transform(Object input) throws Exception {
    return request((I) input);
  }

  /**
   * Returns the future at once. The javascript call runs only after the session's ready future
   * completes; failures go to the failure handler.
   */
  public final ListenableFuture<O> request(I input) {
    ResultCallback2<O> future = new ResultCallback2<>();
    JsSession requestHandle = engine.getSession(null);
    JsInvokeTask promise = new JsInvokeTask(this, requestHandle, input, future);
    JsFailureHandler whenInvokeFutureComplete = new JsFailureHandler(this, future,
        requestHandle);
    BitmapUtils.addCallback(requestHandle.readyFuture,
        new SessionReadyCallback(requestHandle, promise, whenInvokeFutureComplete),
        AdExecutors.defaultExecutor);
    return future;
  }

  /*
   * Registers a response handler under a fresh request id and calls the
   * javascript function with that id and the converted input. On failure the
   * future fails and the session is released.
   */
  public final void sendRequest(JsSession requestHandle,
      JsInvoker invoker, I input,
      ResultCallback2<O> future) {
    try {
      // A fresh id per call lets the registered response be matched to this request.
      String requestId = RequestIdGenerator.nextId();
      // The handler is registered before invoking, so an early response still finds it.
      JsCallbacks.pending.register(requestId, new JsResponse(this,
          requestHandle, future));
      JSONObject arg = new JSONObject();
      arg.put("id", requestId);
      // The request carries the id under "id" and the converted input under "args".
      arg.put("args", decoder.convert(input));
      invoker.invoke(name, arg);
    } catch (Exception err) {
      // The session is released in finally, even if setting the exception or logging throws.
      try {
        future.setException(err);
        BitmapUtils.logError("Unable to invokeJavascript", err);
      } finally {
        requestHandle.release();
      }
    }
  }
}
