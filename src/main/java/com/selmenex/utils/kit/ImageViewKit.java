/*
 * Declares an empty class carrying only the NBSInstrumented annotation.
 */
package com.selmenex.utils.kit;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ImageViewKit {
}
