/*
 * Carries a single image string field, named for Base64 text, in a nested payload. The payload is
 * attached to this RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class UploadAvatarDataType extends RequestDataType
{
    private UploadAvatarData RequestData;

    public UploadAvatarData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(UploadAvatarData requestData)
    {
        RequestData = requestData;
    }

    public static class UploadAvatarData
    {

        /**
         * Kept in whatever form the caller set, since this class does no encoding or decoding. It
         * is null until set.
         */
        private String ImageBase64String;

        public String getImageBase64String()
        {
            return ImageBase64String;
        }

        public void setImageBase64String(String aImageBase64String)
        {
            ImageBase64String = aImageBase64String;
        }
    }
}
