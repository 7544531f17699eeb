/* Stand-in for the Face++ (Megvii) liveness demo library (not served): the result the liveness page hands back. */
package com.megvii.livenesslib.bean;

import java.io.Serializable;
import java.util.Map;

public class LivenessResultInfo implements Serializable {
    private String delta;
    private Map<String, byte[]> images;

    public String getDelta() {
        return delta;
    }

    public Map<String, byte[]> getImages() {
        return images;
    }
}
