// Stand-in for RongCloud IM 2.x (io.rong, not served by the registry): the IM engine is not rebuilt.
// An input provider is a chat-input extension (text box, image, camera) that RongIM's conversation
// screen would show; it only keeps the context it was made with.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {

    private final RongContext context;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    public abstract static class MainInputProvider extends InputProvider {
        public MainInputProvider(RongContext context) {
            super(context);
        }
    }

    public abstract static class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
