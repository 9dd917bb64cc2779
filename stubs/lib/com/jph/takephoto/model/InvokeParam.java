// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this app calls.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * A TakePhoto call about to run.
 */
public class InvokeParam {

    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
