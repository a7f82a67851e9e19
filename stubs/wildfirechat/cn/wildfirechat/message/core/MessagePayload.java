// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// wire form of a message content: its type number, its encoded content text, the text a search
// matches, mention data and the app-defined extra string.
package cn.wildfirechat.message.core;

import java.util.List;

public class MessagePayload {

    public int contentType;
    public String content;
    public String searchableContent;
    public int mentionedType;
    public List<String> mentionedTargets;
    public String extra;
}
