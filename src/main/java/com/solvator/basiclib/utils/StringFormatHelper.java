/*
 * Converts a markup text format into display text and back. The format has double-bracket tags
 * [[typeId,content,extra]], bracketed emoticon names and URLs. formatData and
 * formatDataWithoutLink replace each tag with its content and each URL with a padded placeholder,
 * and record where every replacement landed in a FormatData. dealLinkWithText then uses those
 * ranges to rewrite URL placeholders into bracketed text and adds emoticon image spans, and
 * formatDataWithText chains the two for a draft, falling back to formatImageText for media-only
 * posts. fmlTagCoverToText and textCoverToFml turn tags into DataSpans and back for editing. All
 * methods are static, share no state and compile their patterns on each call.
 */
package com.solvator.basiclib.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.span.DataSpan;
import com.solvator.basiclib.data.viewmodel.span.DataSpanViewModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.basiclib.widget.span.ImageSpanAlignCenter;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public class StringFormatHelper {

    /**
     * Custom tag of the form [[typeId,content,extra]].
     */
    public static final String regexp_custom = "\\[\\[(\\d+),(.*?),(.+?)\\]\\]";

    /**
     * Custom tag or an http(s)/ftp URL.
     */
    public static final String regexp_custom_all = "\\[\\[(\\d+),(.*?),(.+?)\\]\\]|(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?";

    /**
     * Emoticon tag of the form [name].
     */
    public static final String regexp_emotion = "\\[(\\S+?)\\]";

    /**
     * Replaces emoticon tags in the text with image spans.
     */
    public static void addEmotions(SpannableStringBuilder target) {
        // Matching runs over the builder itself; this works because setSpan leaves the characters,
        // and so the matcher's offsets, unchanged.
        Matcher matcher = Pattern.compile(regexp_emotion).matcher(target);
        while (matcher.find()) {
            // group(0) keeps the brackets, so for input [x] the lookup key is "[x]", not "x".
            String key = matcher.group(0);
            int start = matcher.start();
            int end = matcher.end();
            try {
                Drawable d = ResUtils.getDrawable2(
                        EmoticonsData.getImageResByName(key));
                // Every emoticon gets fixed 60 by 60 bounds, whatever the surrounding text size.
                d.setBounds(0, 0, 60, 60);
                target.setSpan(new ImageSpanAlignCenter(d), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                continue;
            }
        }
    }

    /**
     * Expects a FormatData built with includeLinkData set, whose URL ranges end one past the
     * trailing space of " TARGET ", so end - 1 marks the end of the placeholder word itself.
     * Entries are handled in list order, URLs first and then tags, and each entry that passes the
     * length check adds 1 to beforeLength, shifting every later range by one character.
     */
    public static SpannableStringBuilder dealLinkWithText(FormatData data) {
        SpannableStringBuilder formated;
        formated = new SpannableStringBuilder();
        formated.append(data.getFormatedContent());

        List<FormatData.PositionData> linkTaskDatas = data.getPositionDatas();

        if (linkTaskDatas != null) {
            int beforeLength = 0;
            for (FormatData.PositionData positionData : linkTaskDatas) {
                // An entry whose shifted end would lie past the current text is skipped and does
                // not add to the shift.
                if (formated.length() >= (positionData.getEnd() - 1 + beforeLength)) {
                    if (positionData.getType() == FormatData.PositionData.TYPE_URL) {

                        // With "see " written before a link, the builder length was 4, so start is
                        // 5 and end is 6 + T for a placeholder of length T; the replaced range [5,
                        // 5 + T) is exactly the placeholder.
                        formated.replace(positionData.getStart() + beforeLength,
                                positionData.getEnd() - 1 + beforeLength,
                                "[" + ResUtils.getString2(R.string.social_text_target) + "]");
                    }
                    // Every processed entry is counted here, mention and custom ones included,
                    // though only URL entries change the text.
                    beforeLength+=1;
                }
            }
        }
        // Emoticons are added last, so their spans sit on the final text after all replacements
        // have moved offsets.
        addEmotions(formated);

        return formated;
    }

    /**
     * Removes the custom tags whose type id is in needTypeIds.
     */
    public static String filterFml(String target, ArrayList<String> needTypeIds) {

        // Null or empty input gives "" rather than null.
        if (TextUtils.isEmpty(target)) {
            return "";
        }

        Pattern pattern = Pattern.compile(regexp_custom, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(target);

        // tempIndex and lastIndex both end at the end of the last match; if nothing matches, both
        // stay 0 and the whole target is returned unchanged.
        int tempIndex = 0, index = 0, lastIndex = 0;

        StringBuilder builder = new StringBuilder();

        while (matcher.find()) {

            index = matcher.start();
            tempIndex = matcher.end();

            // text between the previous tag and this one
            String before = target.substring(lastIndex, index);

            builder.append(before);

            String target1 = matcher.group();

            // Both replaceAll calls strip every double bracket in the match, not only the outer
            // pair, before the split on commas.
            String ss1 = target1.replaceAll("\\[\\[", "");
            String ss2 = ss1.replaceAll("\\]\\]", "");
            String[] split = ss2.split(",");
            // A match that splits into fewer than three pieces is dropped: for [[4,a,,]] the text
            // "4,a,," splits to ["4","a"], because split discards trailing empty strings.
            if (split.length >= 3) {
                String dateType = split[0];
                // The type id is compared as the string written in the tag, so "04" does not match
                // "4"; tags whose id is listed are removed and all others are copied through
                // verbatim.
                if (!needTypeIds.contains(dateType)) {
                    builder.append(target1);
                }

            }
            lastIndex = tempIndex;
        }

        // text after the last tag
        String after = target.substring(tempIndex);
        builder.append(after);
        return builder.toString();
    }

    /**
     * Replaces custom tags with {@link DataSpan}s showing their content.
     */
    public static SpannableStringBuilder fmlTagCoverToText(String target) {
        // Matches come from the original target while edits go into stringBuilder, so each tag's
        // current position is looked up again with indexOf from 0; earlier tags are already
        // replaced, so identical repeated tags are found in order.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(target);
        Pattern pattern = Pattern.compile(regexp_custom);
        Matcher matcher = pattern.matcher(target);
        while (matcher.find()) {
            String group = matcher.group();
            int start = StringsKt.indexOf(stringBuilder, group, 0, false);
            // The tag is deleted first; if it parses to nothing, the deletion stands and the tag
            // simply vanishes from the text.
            stringBuilder.replace(start, start + group.length(), "");

            List<CustomeRegexpData> contents = getCustomeRegexp(group, "");
            if (contents != null && !contents.isEmpty()) {
                DataSpanViewModel model = new DataSpanViewModel();
                // Content always ends with the comma that getRealContent appends, so dropping the
                // last character stays in range: [[4,Ann,42]] gives content "Ann," and span text
                // "Ann". The full tag is kept as the span's data so textCoverToFml can restore it.
                model.setSpan(contents.get(0).getContent().substring(0, contents.get(0).getContent().length() - 1));
                model.setData(group);
                DataSpan span = new DataSpan(model);
                SpannableString spannableString = SpannableString.valueOf(span.spannedText());
                stringBuilder.insert(start, spannableString);
                // Exclusive ends keep text typed directly next to the span outside it.
                stringBuilder.setSpan(span, start, start + spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return stringBuilder;
    }

    public static String formatDataWithText(String mTvDraft, List<FileBean> images) {
        // With no text, the result describes only the attachments; when there is text, the
        // attachments are ignored.
        if (TextUtils.isEmpty(mTvDraft)) {
            return formatImageText(images);
        }

        // Mentions are replaced and positions collected, because dealLinkWithText needs the ranges
        // to rewrite URL placeholders.
        FormatData data = formatData(mTvDraft, true, true);

        SpannableStringBuilder formated = dealLinkWithText(data);

        // toString drops the image spans added by dealLinkWithText, so the caller gets plain text
        // with the bracketed emoticon names still in it.
        mTvDraft = formated.toString();

        return mTvDraft;
    }

    /**
     * Builds a placeholder text for up to three attached videos and images.
     *
     * @return String
     */
    public static String formatImageText(List<FileBean> images) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (images != null && images.size() > 0) {

            // count is shared by both loops: videos are placed first, then images, with at most
            // three placeholders in total.
            int count = 0;
            for (FileBean image : images) {
                String contentType = image.getContentType();
                if (contentType.contains("video")) {
                    if (count < 3) {
                        count++;
                        builder.append(ResUtils.getString2(R.string.social_videos_blog_body));
                    }
                }
            }

            for (FileBean image : images) {
                String contentType = image.getContentType();
                if (contentType.contains("image")) {
                    if (count < 3) {
                        count++;
                        builder.append(ResUtils.getString2(R.string.social_photos_blog_body));
                    }
                }
            }

            // The ellipsis depends on the total list size, not on how many placeholders were
            // written. For example, two videos and three images give two video texts, one photo
            // text, then the ellipsis, since 5 > 3; four files of some other type give only the
            // ellipsis.
            if (images.size() > 3) {
                builder.append(ResUtils.getString2(R.string.social_ellipsis));
            }
        }

        return builder.toString();
    }

    /**
     * Parses the custom tags in the content; if needTypeId is not empty, only tags of that type are returned.
     */
    public static List<CustomeRegexpData> getCustomeRegexp(CharSequence content, String needTypeId) {

        Pattern pattern = Pattern.compile(regexp_custom, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);

        List<CustomeRegexpData> list = new ArrayList<>();

        while (matcher.find()) {

            String target1 = matcher.group();
            String ss1 = target1.replaceAll("\\[\\[", "");
            String ss2 = ss1.replaceAll("\\]\\]", "");
            // For [[5,a,b,x]] the pieces are ["5","a","b","x"], so content becomes "a,b," and
            // extra becomes "x": only the last comma piece counts as extra, whatever the regex
            // groups matched.
            String[] split = ss2.split(",");

            if (split.length >= 3) {
                String dateType = split[0];
                String realContent = getRealContent(split).toString();

                // A null or empty needTypeId keeps every tag.
                if (!android.text.TextUtils.isEmpty(needTypeId)) {
                    if (needTypeId.equals(dateType)) {
                        list.add(new CustomeRegexpData(dateType, realContent, split[split.length - 1]));
                    }
                } else {

                    list.add(new CustomeRegexpData(dateType, realContent, split[split.length - 1]));
                }

            }
        }

        return list;
    }

    /**
     * A parsed custom tag: type id, content (with a trailing comma) and extra.
     */
    public static class CustomeRegexpData {
        /**
         * The digits of the tag's first piece, kept as a string.
         */
        private String typeId;

        private String content;

        /**
         * The last comma-separated piece of the tag.
         */
        private String extra;

        public CustomeRegexpData(String typeId, String content, String extra) {
            this.typeId = typeId;
            this.content = content;
            this.extra = extra;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getContent() {
            return content;
        }

        public String getExtra() {
            return extra;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /**
     * Like {@link #formatData(CharSequence, boolean, boolean)}, but only replaces custom tags and leaves URLs untouched.
     */
    public static FormatData formatDataWithoutLink(CharSequence content, boolean replaceMensionUser, boolean includeLinkData) {

        // Empty input gives formatedContent "" with formatedContentOrigin and positionDatas still
        // null.
        FormatData data = new FormatData();
        if (TextUtils.isEmpty(content)) {
            return data;
        }

        List<FormatData.PositionData> linkTaskDatas = new ArrayList<>();

        Pattern pattern = Pattern.compile(regexp_custom, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);

        int tempIndex = 0, index = 0, lastIndex = 0;

        StringBuilder builder = new StringBuilder();

        // This method creates no URL entries, so linkTaskDatas ends up holding only these tag
        // ranges.
        List<FormatData.PositionData> mentionTaskDatas = new ArrayList<>();

        while (matcher.find()) {

            index = matcher.start();
            tempIndex = matcher.end();

            // text between the previous tag and this one
            String before = content.toString().substring(lastIndex, index);

            builder.append(before);

            String target1 = matcher.group();

            String ss1 = target1.replaceAll("\\[\\[", "");
            String ss2 = ss1.replaceAll("\\]\\]", "");
            String[] split = ss2.split(",");
            if (split.length >= 3) {
                String dateType = split[0];
                // Type id "4" becomes TYPE_MENTION and every other id becomes TYPE_CUSTOM;
                // TYPE_CUSTOM's value 4 is not the mention id. When replaceMensionUser is false,
                // nothing is appended but lastIndex still advances, so the mention tag is removed
                // entirely.
                if ("4".equals(dateType)) {
                    // mention tag

                    if (replaceMensionUser) {

                        String realContent = getRealContent(split).toString();
                        if (realContent.length() != 0) {
                            // Drops the trailing comma that getRealContent adds.
                            realContent = realContent.substring(0, realContent.length() - 1);
                        } else {
                            realContent = realContent;
                        }

                        if (includeLinkData) {

                            // Ranges are offsets into the output being built: with "hi " already
                            // written, [[4,Ann,42]] gives start 3, end 6, url "Ann", extra "42"
                            // and dateType "4", and the output reads "hi Ann".
                            FormatData.PositionData positionData = new FormatData.PositionData(
                                    builder.length(),
                                    builder.length() + realContent.length(),
                                    realContent,
                                    FormatData.PositionData.TYPE_MENTION,
                                    split[split.length - 1],
                                    split[0]);

                            mentionTaskDatas.add(positionData);
                        }

                        builder.append(realContent);
                    }
                } else {

                    String realContent = getRealContent(split).toString();
                    if (realContent.length() != 0) {
                        realContent = realContent.substring(0, realContent.length() - 1);
                    } else {
                        realContent = realContent;
                    }

                    if (includeLinkData) {

                        FormatData.PositionData positionData = new FormatData.PositionData(
                                builder.length(), builder.length() + realContent.length(), realContent,
                                FormatData.PositionData.TYPE_CUSTOM, split[split.length - 1],
                                split[0]);

                        mentionTaskDatas.add(positionData);
                    }
                    builder.append(realContent);

                }
            }
            lastIndex = tempIndex;
        }

        if (includeLinkData) {
            linkTaskDatas.addAll(mentionTaskDatas);
        }

        // text after the last tag
        String after = content.toString().substring(tempIndex);
        builder.append(after);

        data.setFormatedContent(builder.toString());
        // The StringBuilder object itself is stored, not a String copy.
        data.setFormatedContentOrigin(builder);
        // Without includeLinkData, positionDatas stays null, not an empty list.
        if (includeLinkData) {
            data.setPositionDatas(linkTaskDatas);
        }
        return data;
    }

    /**
     * Same as {@link #formatData(CharSequence, boolean, boolean)} with includeLinkData = true.
     */
    public static FormatData formatData(CharSequence content, boolean replaceMensionUser) {
        return formatData(content, replaceMensionUser, true);
    }

    /**
     * Replaces custom tags with their content and URLs with {@link SuperExpandTextView#TARGET},
     * collecting the positions of the replacements when includeLinkData is set.
     */
    public static FormatData formatData(CharSequence content, boolean replaceMensionUser, boolean includeLinkData) {

        // Empty input gives formatedContent "" and null for the other fields.
        FormatData data = new FormatData();
        if (TextUtils.isEmpty(content)) {
            return data;
        }

        List<FormatData.PositionData> linkTaskDatas = new ArrayList<>();

        // One combined pattern walks tags and URLs together in text order; the two single patterns
        // then decide which kind each match is.
        Pattern pattern = Pattern.compile(regexp_custom_all, Pattern.CASE_INSENSITIVE);
        Pattern pattern_custom = Pattern.compile(regexp_custom, Pattern.CASE_INSENSITIVE);
        Pattern pattern_url_pattern = Pattern.compile("(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?");

        Matcher matcher = pattern.matcher(content);

        int tempIndex = 0, index = 0, lastIndex = 0;

        StringBuilder builder = new StringBuilder();

        List<FormatData.PositionData> mentionTaskDatas = new ArrayList<>();

        while (matcher.find()) {

            index = matcher.start();
            tempIndex = matcher.end();

            // text between the previous replacement and this match
            String before = content.toString().substring(lastIndex, index);

            builder.append(before);

            String target1 = matcher.group();

            Matcher tagetM = pattern_custom.matcher(target1);

            // find succeeds only for a tag, since neither URL character class admits square
            // brackets.
            if (tagetM.find()) {

                String ss1 = target1.replaceAll("\\[\\[", "");
                String ss2 = ss1.replaceAll("\\]\\]", "");
                String[] split = ss2.split(",");
                // A tag that splits into fewer than three pieces, or a mention while
                // replaceMensionUser is false, adds nothing, yet lastIndex still moves past it, so
                // it is dropped.
                if (split.length >= 3) {

                    String dateType = split[0];

                    if ("4".equals(dateType)) {

                        if (replaceMensionUser) {

                            String realContent = getRealContent(split).toString();
                            if (realContent.length() != 0) {
                                realContent = realContent.substring(0, realContent.length() - 1);
                            } else {
                                realContent = realContent;
                            }

                            if (includeLinkData) {

                                FormatData.PositionData positionData = new FormatData.PositionData(
                                        builder.length(),
                                        builder.length() + realContent.length(),
                                        realContent,
                                        FormatData.PositionData.TYPE_MENTION,
                                        split[split.length - 1],
                                        split[0]);

                                mentionTaskDatas.add(positionData);
                            }

                            builder.append(realContent);
                        }

                    } else {

                        String realContent = getRealContent(split).toString();
                        if (realContent.length() != 0) {
                            realContent = realContent.substring(0, realContent.length() - 1);
                        } else {
                            realContent = realContent;
                        }

                        if (includeLinkData) {

                            FormatData.PositionData positionData = new FormatData.PositionData(
                                    builder.length(), builder.length() + realContent.length(), realContent,
                                    FormatData.PositionData.TYPE_CUSTOM, split[split.length - 1],
                                    split[0]);

                            mentionTaskDatas.add(positionData);
                        }
                        builder.append(realContent);

                    }
                }
            } else {

                Matcher urlMatcher = pattern_url_pattern.matcher(target1);
                if (!urlMatcher.find()) {
                    // keep the unmatched text; it is appended with the next chunk
                    continue;
                }

                if (includeLinkData) {
                    // start skips the leading pad space and end lands one past the trailing one,
                    // which is why dealLinkWithText uses end - 1; url holds the original link
                    // text.
                    FormatData.PositionData positionData = new FormatData
                            .PositionData(builder.length() + 1,
                            builder.length() + 2 + SuperExpandTextView.TARGET.length(),
                            matcher.group(), FormatData.PositionData.TYPE_URL);

                    linkTaskDatas.add(positionData);
                }
                builder.append(" " + SuperExpandTextView.TARGET + " ");
            }
            lastIndex = tempIndex;
        }

        // URL entries come first in text order, then all tag entries in text order, so the list as
        // a whole is not sorted by position.
        if (includeLinkData) {
            linkTaskDatas.addAll(mentionTaskDatas);
        }

        // text after the last replacement
        String after = content.toString().substring(lastIndex);
        builder.append(after);

        data.setFormatedContent(builder.toString());

        data.setFormatedContentOrigin(builder);

        if (includeLinkData) {
            data.setPositionDatas(linkTaskDatas);
        }

        return data;
    }

    /**
     * Joins every piece between the type id and the last piece, each followed by a comma. This
     * restores commas inside the content but leaves one extra comma at the end: ["4","Ann","42"]
     * gives "Ann," and ["5","a","b","x"] gives "a,b,". With only two pieces the result is empty.
     */
    private static StringBuilder getRealContent(String[] split) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split.length; i++) {

            // skip the type id and the extra
            if (i == 0 || i == split.length - 1) {
                continue;
            } else {
                sb.append(split[i] + ",");
            }
        }
        return sb;
    }

    /**
     * Replaces every {@link DataSpan} with its bound tag data.
     */
    public static String textCoverToFml(SpannableStringBuilder spannableStringBuilder) {
        // builder aliases the argument, so the caller's SpannableStringBuilder is edited in place
        // too.
        SpannableStringBuilder builder = spannableStringBuilder;

        int length = builder.length();
        // Start and end are read for each span inside the loop, because each replace changes the
        // length and SpannableStringBuilder moves the remaining spans with the text. The data
        // written back is the full tag stored by fmlTagCoverToText.
        DataSpan[] spans = builder.getSpans(0, length, DataSpan.class);
        for (DataSpan span : spans) {
            int spanStart = builder.getSpanStart(span);
            int spanEnd = builder.getSpanEnd(span);
            builder = builder.replace(spanStart, spanEnd, span.bindingData().getData());
        }
        return builder.toString();
    }

    /**
     * Result of formatData and formatDataWithoutLink. formatedContent is the output text, "" by
     * default; formatedContentOrigin is the StringBuilder that produced it; positionDatas holds
     * the replacement ranges and is left null unless includeLinkData was set.
     */
    public static class FormatData {

        public CharSequence formatedContentOrigin;

        public String formatedContent;

        public List<PositionData> positionDatas;


        public CharSequence getFormatedContentOrigin() {
            return formatedContentOrigin;
        }

        public String getFormatedContent() {
            return formatedContent;
        }

        public List<PositionData> getPositionDatas() {
            return positionDatas;
        }

        public void setFormatedContent(String formatedContent) {
            this.formatedContent = formatedContent;
        }

        public void setFormatedContentOrigin(CharSequence formatedContentOrigin) {
            this.formatedContentOrigin = formatedContentOrigin;
        }

        public void setPositionDatas(List<PositionData> positionDatas) {
            this.positionDatas = positionDatas;
        }

        public FormatData() {
            formatedContent = "";
        }


        /**
         * One replaced range in formatedContent: [start, end) for tags, while for URLs end is one
         * past the trailing space of the padded placeholder.
         */
        public static class PositionData {

            /**
             * For TYPE_URL this is the original link text; for tag entries it is the content shown
             * in the tag's place.
             */
            public String url;

            public int start;

            public int end;

            public int type;

            /**
             * The last comma piece of the tag; null for URL entries.
             */
            public String extra;

            /**
             * The tag's type id as written; null for URL entries.
             */
            public String dateType;

            /**
             * TYPE_MENTION marks tags with id "4" and TYPE_CUSTOM every other tag id.
             */
            public final static int TYPE_URL = 1;
            public final static int TYPE_MENTION = 2;
            public final static int TYPE_CUSTOM = 4;

            /**
             * Used for URL entries; extra and dateType stay null.
             */
            public PositionData(int start, int end, String url, int type) {
                this.start = start;
                this.end = end;
                this.url = url;
                this.type = type;
            }

            public PositionData(int start, int end, String url, int type, String extra, String dateType) {
                this.start = start;
                this.end = end;
                this.url = url;
                this.type = type;
                this.extra = extra;
                this.dateType = dateType;
            }

            public String getUrl() {
                return url;
            }

            public int getStart() {
                return start;
            }

            public int getEnd() {
                return end;
            }

            public int getType() {
                return type;
            }

            public String getExtra() {
                return extra;
            }

            public String getDateType() {
                return dateType;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setDateType(String dateType) {
                this.dateType = dateType;
            }
        }

    }


}
