// Stand-in for the meeting engine's product (vendor) switch: 0 the global service, 1 the CN one.
package com.belrozo.videobox.ptapp;

import java.util.function.IntConsumer;

public class ZoomProductHelper {
    private final IntConsumer apply;

    ZoomProductHelper(IntConsumer apply) {
        this.apply = apply;
    }

    public void vendorSwitchTo(int vendor) {
        apply.accept(vendor);
    }
}
