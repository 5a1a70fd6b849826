/*
 * A Volley StringRequest with a fixed priority. Volley's queue orders requests by priority, so
 * this one is dispatched ahead of lower-priority requests waiting in the same queue.
 */
package com.pelrivex.myabcbook;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Every instance reports IMMEDIATE priority through getPriority().
 */
public class ImmediateStringRequest extends StringRequest  {
    /**
     * Never changed after construction, so getPriority returns IMMEDIATE for every instance.
     */
    private Request.Priority priority = Request.Priority.IMMEDIATE;
    public ImmediateStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }

    @Override
    public Request.Priority getPriority() {
        return  priority;

    }

}
