// Stand-in for RongCloud IM 2.x (io.rong, not served by the registry): the IM engine is not rebuilt.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class PublicServiceRichContentMessage extends MessageContent {
    private String extra;

    public PublicServiceRichContentMessage() {
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
