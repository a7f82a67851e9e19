/*
 * Shared shapes for commenting on or replying to a blog. The outer class carries reply text, a
 * nickname and a CommentData; CommentData bundles files, atUserIds and a character string;
 * FileInfoDto describes one file. AddCommentRequest and BlogCommentOrReplyResponse reuse the
 * nested types, so changing a field here changes those bodies too.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class BlogCommentOrReplyOptions {
    /**
     * data may be null, in which case no files or atUserIds come with the reply.
     */
    private CommentData data;
    private String replyContent;
    private String nickname;

    public CommentData getData() {
        return data;
    }

    public void setData(CommentData data) {
        this.data = data;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * One attached file: url and contentType plus actType, feedType, metadata, createTime and seq,
     * all stored as received without checks.
     */
    public static class FileInfoDto {
        private int actType;
        private String contentType;
        private String createTime;
        private String feedType;
        private String metadata;
        /**
         * seq is an int, so files without one all read 0; nothing here sorts by it.
         */
        private int seq;
        private String url;

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFeedType() {
            return feedType;
        }

        public void setFeedType(String feedType) {
            this.feedType = feedType;
        }

        public String getMetadata() {
            return metadata;
        }

        public void setMetadata(String metadata) {
            this.metadata = metadata;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Either list may be null when absent, so callers iterating files or atUserIds must check
     * first.
     */
    public static class CommentData {
        private List<FileInfoDto> files;
        private List<Integer> atUserIds;
        private String character;

        public List<FileInfoDto> getFiles() {
            return files;
        }

        public void setFiles(List<FileInfoDto> files) {
            this.files = files;
        }

        public List<Integer> getAtUserIds() {
            return atUserIds;
        }

        public void setAtUserIds(List<Integer> atUserIds) {
            this.atUserIds = atUserIds;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }
    }
}
