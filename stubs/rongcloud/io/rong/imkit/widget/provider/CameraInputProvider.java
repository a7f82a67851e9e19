// Stand-in for RongCloud IM 2.x (io.rong, not served by the registry): the IM engine is not rebuilt.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
