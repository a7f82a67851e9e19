/*
 * Saves and restores a conversation's unsent input as a JSON string. toDraftString writes the
 * text, the positions and flags of its MentionSpans and an optional QuoteInfo into one JSON
 * object. parse rebuilds a Draft from that string, with its text, emoji count, mention list and
 * quote, so a caller can put spans back at the same places. The keys written by toDraftString
 * (content, emojiCount, mentions, quote and the quote's short keys) must match the ones parse
 * reads.
 */
package com.solvator.componentchat.newim.conversation;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;

import com.solvator.componentchat.newim.conversation.mention.MentionSpan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.QuoteInfo;

/**
 * The unsent text of a conversation with its mentions and quoted message, saved as a JSON string
 * in the conversation's draft.
 */
public class Draft {
    private String text;
    private int emojiCount;
    private List<Mention> mentions;
    private QuoteInfo quoteInfo;

    public String getText() {
        return text;
    }

    public int getEmojiCount() {
        return emojiCount;
    }

    public List<Mention> getMentions() {
        return mentions;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }

    /**
     * The draft string of the input, or null when there is neither text nor a quote.
     */
    public static String toDraftString(Spannable text, int emojiCount, QuoteInfo quoteInfo) {
        // Only text and quote decide here: an empty input with no quote clears the draft even when
        // emojiCount is nonzero.
        if (TextUtils.isEmpty(text) && quoteInfo == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            // With only a quote, content is written as an empty string.
            object.put("content", text == null ? "" : text.toString());
            object.put("emojiCount", emojiCount);
            JSONArray mentions = new JSONArray();
            if (text != null) {
                // Each span is saved with its start, end and flags, so parse can report where it
                // was. For example, a span over "@Ann" at the start of "@Ann hi" is saved with
                // start 0 and end 4.
                for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
                    JSONObject mention = new JSONObject();
                    mention.put("uid", span.getUid());
                    mention.put("isMentionAll", span.isAll());
                    mention.put("start", text.getSpanStart(span));
                    mention.put("end", text.getSpanEnd(span));
                    mention.put("flags", text.getSpanFlags(span));
                    mentions.put(mention);
                }
            }
            object.put("mentions", mentions);
            if (quoteInfo != null) {
                JSONObject quote = new JSONObject();
                // The single-letter keys u, i, n and d are the ones parse reads back into
                // QuoteInfo.
                quote.put("u", quoteInfo.getMessageUid());
                quote.put("i", quoteInfo.getUserId());
                quote.put("n", quoteInfo.getUserDisplayName());
                quote.put("d", quoteInfo.getMessageDigest());
                object.put("quote", quote);
            }
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the plain text is returned, and parse later reads that back as a
            // draft holding only the text.
            return text == null ? null : text.toString();
        }
    }

    /**
     * Reads a draft string back; a draft that is not JSON is taken as plain text.
     */
    public static Draft parse(String draftString) {
        if (TextUtils.isEmpty(draftString)) {
            // A null or empty string gives null, not an empty Draft.
            return null;
        }
        Draft draft = new Draft();
        try {
            JSONObject object = new JSONObject(draftString);
            draft.text = object.optString("content");
            draft.emojiCount = object.optInt("emojiCount");
            JSONArray array = object.optJSONArray("mentions");
            if (array != null) {
                // mentions stays null when the key is missing, and quoteInfo stays null when there
                // is no quote, so callers must check both.
                draft.mentions = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Mention mention = new Mention();
                    mention.uid = item.optString("uid");
                    mention.isAll = item.optBoolean("isMentionAll");
                    mention.start = item.optInt("start");
                    mention.end = item.optInt("end");
                    // A mention saved without flags gets SPAN_INCLUSIVE_EXCLUSIVE.
                    mention.flags = item.optInt("flags", Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    draft.mentions.add(mention);
                }
            }
            JSONObject quote = object.optJSONObject("quote");
            if (quote != null) {
                QuoteInfo quoteInfo = new QuoteInfo();
                quoteInfo.setMessageUid(quote.optLong("u"));
                quoteInfo.setUserId(quote.optString("i"));
                quoteInfo.setUserDisplayName(quote.optString("n"));
                quoteInfo.setMessageDigest(quote.optString("d"));
                draft.quoteInfo = quoteInfo;
            }
        } catch (JSONException e) {
            // A string that is not a JSON object becomes the whole text. For example, "hello"
            // yields a draft with text "hello", emoji count 0 and no mentions.
            draft.text = draftString;
        }
        return draft;
    }

    /**
     * One mention in the draft text: the span's place and flags, and who is mentioned.
     */
    public static class Mention {
        private int start;
        private int end;
        private int flags;
        private boolean isAll;
        private String uid;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getFlags() {
            return flags;
        }

        public boolean isAll() {
            return isAll;
        }

        public String getUid() {
            return uid;
        }
    }
}
