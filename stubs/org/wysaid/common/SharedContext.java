// Stands in for the GPU image filter library org.wysaid (not served here; a renderer is not
// rebuilt). CGEImageHandler computes on the CPU, so this context holds nothing.
package org.wysaid.common;

public class SharedContext {

    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
