/*
 * Request model for posting an entry. The nested SendMicroBlogData carries body text, a nick name,
 * a has-photo flag, a list of photo strings and a token. The outer RequestDataType subclass holds
 * it through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

import java.util.List;

public class MicroBlogSendDataType extends RequestDataType
{

    private SendMicroBlogData RequestData;

    public SendMicroBlogData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SendMicroBlogData RequestData)
    {
        this.RequestData = RequestData;
    }

    public static class SendMicroBlogData
    {

        /**
         * 发送微博内容
         */
        private String MicroBlogBody;
        private String NickName;
        /**
         * 是否有图片
         */
        private boolean HasPhoto;
        /**
         * Stored by reference: setPhotoList keeps the caller's list and getPhotoList hands back
         * that same list, so later changes to it show through.
         */
        private List<String> PhotoList;
        /**
         * Public, unlike the other fields, so it can be set directly or through setToken.
         */
        public String Token;

        public String getMicroBlogBody()
        {
            return MicroBlogBody;
        }

        public String getNickName()
        {
            return NickName;
        }

        public List<String> getPhotoList()
        {
            return PhotoList;
        }

        public String getToken()
        {
            return Token;
        }

        public boolean isHasPhoto()
        {
            return HasPhoto;
        }

        /**
         * The flag is set independently of PhotoList; nothing in this class ties it to whether the
         * list is null or empty.
         */
        public void setHasPhoto(boolean HasPhoto)
        {
            this.HasPhoto = HasPhoto;
        }

        public void setMicroBlogBody(String MicroBlogBody)
        {
            this.MicroBlogBody = MicroBlogBody;
        }

        public void setNickName(String NickName)
        {
            this.NickName = NickName;
        }

        public void setPhotoList(List<String> PhotoList)
        {
            this.PhotoList = PhotoList;
        }

        public void setToken(String Token)
        {
            this.Token = Token;
        }
    }
}
