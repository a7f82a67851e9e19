/*
 * Builds and queues Volley requests for micro blog work and turns each reply into Android Handler
 * messages. The work covers reading friend, own, hot and paged blog lists, posting blogs, replies
 * and comments, uploading pictures, looking up followed users, social counters, comments and long
 * blog bodies, and deleting blogs or comments. Each JSON method serializes a request object with
 * Gson, converts it with parseJsonOrNotify and returns early on null, then builds a request whose
 * getHeaders delegates to buildAuthHeaders, tags it and adds it to the caller's queue. Replies
 * pass through checkUnauthorizedMessage, are parsed with a default Gson and end as message code 0,
 * a text message or sendErrorMessage. No state is kept between calls; each call owns its Gson
 * instances and captured arguments.
 */
package com.solvator.followme.business;

import com.solvator.basiclib.data.viewmodel.PhotoModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.business.request.GetBlogJsonObjectRequest;
import com.solvator.followme.business.request.SendBlogJsonObjectRequest;
import com.solvator.followme.business.request.SendPictureMultiPartStringRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.microBlog.LongMicroBlogBodyDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogCommentDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogCommonDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogDeleteCommentDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogGetCommentsDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogGetUserDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogHotDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogMineDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogReplyCommentDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogSendDataType;
import com.solvator.followme.httpprotocol.request.microBlog.UserMicroBlogsListDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserDataType;
import com.solvator.followme.httpprotocol.response.CommonIsSuccessResponse;
import com.solvator.followme.httpprotocol.response.microBlog.GetAttentionUserByKeyResponse;
import com.solvator.followme.httpprotocol.response.microBlog.GetAttentionUserResponse;
import com.solvator.followme.httpprotocol.response.microBlog.GetLongBlogByIDResponse;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogCommentResponse;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogForwardsResponse;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogGetCommentResponse;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogResponse;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogSocialInfoResponse;
import com.solvator.followme.httpprotocol.response.microBlog.SendMicroBlogResponse;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MachineInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The unqualified helpers used below (parseJsonOrNotify, checkUnauthorizedMessage,
 * buildAuthHeaders and the send* message helpers) come from the FollowMeService hierarchy, so
 * changing any of them changes the behavior of every method in this class at once.
 */
public class MicroBlogService extends FollowMeService {

    /**
     * Posts the serialized friends query to the caller's url and always decodes the reply as
     * requestType 0, which means the data field holds the blog array directly. It builds its own
     * request instead of calling requestBlogs, but the conversion, listener and header setup match
     * requestBlogs step for step.
     */
    public final void getFriendsBlogs(RequestQueue requestQueue, final Context context, final Handler handler, UserMicroBlogsListDataType dataType, String tag, String url) {
        LogUtils.i("<Request> : blog friends url :  " + url);
        // This default Gson is captured by the listener and only parses the reply; gson2 below
        // only writes the request body.
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With HTML escaping disabled, characters such as <, >, & and = stay literal in the JSON
        // body instead of becoming Unicode escape sequences, so user text reaches the server as
        // typed.
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Response> : blog friends parameter : " + parameter);
        // A null result means the serialized text could not be turned into a JSONObject. The
        // method then returns before any request exists, so no listener of this call ever runs.
        JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        // GetBlogJsonObjectRequest is the request class for the three list readers that go through
        // handleBlogResponse; getBlogPage uses CommonJsonObjectRequest instead.
        GetBlogJsonObjectRequest getBlogJsonObjectRequest = new GetBlogJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                // The outcome of this check is not used, so parsing below still runs after it.
                // Every JSON listener in this class makes this call before it reads the reply.
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : blog friends : result : " + result);
                // requestType is fixed at 0 here, so a reply shaped as a paged forwards object
                // would fail to parse and end as the unknown_error text.
                handleBlogResponse(result, gson, handler, context, 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                // Transport failures such as timeouts or HTTP error statuses arrive here instead
                // of onResponse, and they are passed on unchanged to sendErrorMessage.
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it sends the request. Overriding getHeaders in an
                // anonymous subclass is how every JSON request here gets its authentication
                // headers from buildAuthHeaders.
                return buildAuthHeaders();
            }
        };
        // The tag lets the caller cancel this request, together with any others that share the
        // tag, through RequestQueue.cancelAll.
        getBlogJsonObjectRequest.setTag(tag);
        // Queuing is the last step. The request runs asynchronously and this method returns before
        // either listener fires.
        requestQueue.add(getBlogJsonObjectRequest);
    }

    /**
     * Serializes the caller's own-blog query and passes it to requestBlogs. requestType chooses
     * how the reply is decoded: 0 for a plain list, 1 for a paged forwards list.
     * handleBlogResponse ignores every other value, so a successful reply then sends the handler
     * no message at all.
     */
    public final void getMyBlogs(RequestQueue requestQueue, final Context context, Handler handler, MicroBlogMineDataType dataType, String tag, String url, int requestType) {
        LogUtils.i("<Request> : blog url :  " + url);
        // This Gson is handed to requestBlogs, where it parses the reply; it never writes the
        // body.
        Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<request> : blog parameter : " + parameter);

        requestBlogs(requestQueue, context, handler, tag, url, gson, parameter, requestType);
    }

    /**
     * Follows the same flow as getMyBlogs but with a hot-blog query object. Both methods rely on
     * requestBlogs and handleBlogResponse, so a change to either helper affects both readers.
     */
    public final void getHotBlogs(RequestQueue requestQueue, final Context context, Handler handler, MicroBlogHotDataType dataType, String tag, String url, int requestType) {
        LogUtils.i("<Request> : blog url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Response> : blog parameter : " + parameter);

        requestBlogs(requestQueue, context, handler, tag, url, gson, parameter, requestType);
    }

    /**
     * Shared sender for getMyBlogs and getHotBlogs. It converts the already serialized parameter,
     * posts it with auth headers and the caller's tag, and leaves decoding to handleBlogResponse.
     * gson and requestType are final so that the anonymous listener can capture them.
     */
    private void requestBlogs(RequestQueue requestQueue, final Context context, final Handler handler, String tag, String url, final Gson gson, String parameter, final int requestType) {
        JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        GetBlogJsonObjectRequest getBlogJsonObjectRequest = new GetBlogJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : blog : result : " + result);
                // requestType flows through unchanged from the public caller and decides which
                // response class the reply is mapped onto.
                handleBlogResponse(result, gson, handler, context, requestType);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        getBlogJsonObjectRequest.setTag(tag);
        requestQueue.add(getBlogJsonObjectRequest);
    }

    // requestType 0 expects a plain blog list, 1 a paged forwards list; other values are ignored.
    private static void handleBlogResponse(JSONObject result, Gson gson, Handler handler, Context context, int requestType) {
        // Example: when a requestType 0 reply has response code 0, the handler gets message what 0
        // with the list in its Bundle under CONTENT_PARAMETER. A reply with response code 3 gives
        // the text "[3]" followed by the unknown_error string.
        if (requestType == 0) {
            try {
                // Parsing goes through the JSONObject's string form. A reply that Gson cannot map
                // throws and lands in the catch, which sends the unknown_error text without any
                // code prefix.
                MicroBlogResponse microBlogResponse = gson.fromJson(result.toString(), MicroBlogResponse.class);
                int status = microBlogResponse.getResponseCode();
                if (status == 0) {
                    ArrayList<MicroBlogModel> microBlogModels = microBlogResponse.getData();
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    // Receivers read the list back under CONTENT_PARAMETER, the key that
                    // getBlogComments and getBlogPage also use for their lists.
                    bundle.putParcelableArrayList("CONTENT_PARAMETER", microBlogModels);
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    sendTextMessage(handler, "[" + status + "]" + context.getString(R.string.unknown_error));
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
                sendTextMessage(handler, context.getString(R.string.unknown_error));
            }
        } else if (1 == requestType) {
            try {
                MicroBlogForwardsResponse microBlogResponse = gson.fromJson(result.toString(), MicroBlogForwardsResponse.class);
                int status = microBlogResponse.getResponseCode();
                if (status == 0) {
                    ArrayList<MicroBlogModel> microBlogModels = microBlogResponse.getData().getItems();
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("CONTENT_PARAMETER", microBlogModels);
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    sendTextMessage(handler, "[" + status + "]" + context.getString(R.string.unknown_error));
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
                sendTextMessage(handler, context.getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Posts a new blog to the fixed SEND_BLOG url. Success needs a non-null parsed reply, response
     * code 0 and data.isSuccess(), and is signalled by an empty message 0. Every other outcome
     * becomes the generic unknown_error text; no message from the server is passed on.
     */
    public final void sendBlog(RequestQueue requestQueue, final Context context, final Handler handler, MicroBlogSendDataType dataType, String tag) {
        String url = HttpConstants.RequestUrl.SEND_BLOG;
        LogUtils.i("<Request> : blog url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Request> : blog parameter :  " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            // Without a JSONObject there is nothing to send, so the method logs this and returns
            // before building the request.
            LogUtils.i("object is null");
            return;
        }
        // SendBlogJsonObjectRequest is shared by sendBlog, replyComment and commentBlog; the other
        // methods here use CommonJsonObjectRequest or GetBlogJsonObjectRequest.
        SendBlogJsonObjectRequest sendBlogJsonObjectRequest = new SendBlogJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                LogUtils.i("<Response> : send blog : result : " + result);
                checkUnauthorizedMessage(result, handler);
                try {
                    SendMicroBlogResponse microBlogResponse = gson.fromJson(result.toString(), SendMicroBlogResponse.class);
                    // The && chain short-circuits, so getData() is only read once the reply has
                    // parsed and reported code 0. A null data object at that point throws, and the
                    // catch turns it into unknown_error.
                    if (microBlogResponse != null && microBlogResponse.getResponseCode() == 0 && microBlogResponse.getData().isSuccess()) {
                        handler.sendEmptyMessage(0);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        sendBlogJsonObjectRequest.setTag(tag);
        requestQueue.add(sendBlogJsonObjectRequest);
    }

    /**
     * Replies to a comment through the same request class, reply type and success rule as
     * sendBlog, with the REPLY_COMMENT url. Success is the same empty message 0, so a receiver
     * cannot tell the two operations apart by the message alone.
     */
    public final void replyComment(RequestQueue requestQueue, final Context context, final Handler handler, MicroBlogReplyCommentDataType dataType, String tag) {
        String url = HttpConstants.RequestUrl.REPLY_COMMENT;
        LogUtils.i("<Request> : blog url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Request> : blog parameter :  " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        SendBlogJsonObjectRequest sendBlogJsonObjectRequest = new SendBlogJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : send blog : result : " + result);
                try {
                    // The reply is mapped onto the send-blog response class. Success depends only
                    // on response code 0 and data.isSuccess(); no other field is read.
                    SendMicroBlogResponse microBlogResponse = gson.fromJson(result.toString(), SendMicroBlogResponse.class);
                    if (microBlogResponse != null && microBlogResponse.getResponseCode() == 0 && microBlogResponse.getData().isSuccess()) {
                        handler.sendEmptyMessage(0);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };

        sendBlogJsonObjectRequest.setTag(tag);
        requestQueue.add(sendBlogJsonObjectRequest);
    }

    /**
     * Convenience overload that tags the upload with sequence 0, for callers that do not number
     * their uploads.
     */
    public final void uploadPicture(RequestQueue queue, final Context context, final Handler handler, final PhotoModel photoModel, String tag) {
        uploadPicture(queue, context, handler, photoModel, tag, 0L);
    }

    /**
     * Uploads one picture as a multipart request. A fresh random UUID names the file part and is
     * also sent as the id field; on success it goes back to the handler together with the caller's
     * sequence, so that concurrent uploads can be matched to their pictures. There is no header
     * override here; the token is sent as a form field instead.
     */
    public final void uploadPicture(RequestQueue queue, final Context context, final Handler handler, final PhotoModel photoModel, String tag, final long sequence) {
        // The UUID is generated once per call and captured by the listener and both part builders,
        // so the id field, the file part name and the success message all carry the same value.
        final String uuid = MachineInfo.getRandomUUUID();
        LogUtils.i("uuuid = " + uuid);
        LogUtils.i("upload url = " + HttpConstants.RequestUrl.UPLOAD_PICTURE);

        // The multipart request delivers the reply body to its listener as a String, hence the
        // cast inside onResponse.
        SendPictureMultiPartStringRequest request = new SendPictureMultiPartStringRequest(HttpConstants.RequestUrl.UPLOAD_PICTURE, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                String result = (String) o;
                LogUtils.i("<response> upload blog picture : result : " + result);
                // The reply is plain text, and only the exact body "0" counts as success. Example:
                // "0" gives message what 100 with the uuid under CONTENT_PARAMETER and the
                // sequence under CONTENT_PARAMETER_2. "1", an empty body or null gives the
                // unknown_error text tied to the sequence.
                if (result != null && result.equals("0")) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("CONTENT_PARAMETER", uuid);
                    bundle.putLong("CONTENT_PARAMETER_2", sequence);
                    // Upload success uses code 100 rather than the 0 that the JSON methods send,
                    // so receivers must check for 100.
                    message.what = 100;
                    message.setData(bundle);
                    // The handler may be null on this path; the success message is then dropped.
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } else {
                    sendTextMessageWithId(handler, context.getString(R.string.unknown_error), sequence);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors are reported with the VolleyError's localized message, tied to
                // the sequence, and do not go through sendErrorMessage as the JSON methods' errors
                // do.
                sendTextMessageWithId(handler, volleyError.getLocalizedMessage(), sequence);
                LogUtils.i("<response> upload blog picture : error : " + volleyError.toString());
            }
        }) {

            /*
             * The picture is sent as a part named by the generated uuid
             * */
            @Override
            public Map<String, File> getFileUploads() {
                // The File is rebuilt from the photo's original path each time this is called, and
                // the map holds exactly one entry, keyed by the uuid.
                LogUtils.i("Upload File Path = " + photoModel.getOriginalPath());
                Map<String, File> params = new HashMap<String, File>();
                File file = new File(photoModel.getOriginalPath());
                params.put(uuid, file);
                return params;
            }

            @Override
            public Map<String, String> getStringUploads() {
                // Form fields: id repeats the uuid used as the file part name, and userToken
                // carries the encoded token from FollowMeApplication, because this request adds no
                // auth headers of its own.
                Map<String, String> map = new HashMap<>();
                map.put("id", uuid);
                LogUtils.i("UUID = " + uuid);
                map.put("userToken", FollowMeApplication.getEncodedToken());
                return map;
            }
        };
        request.setTag(tag);
        queue.add(request);
    }

    /**
     * Fetches a page of followed users. The endpoint is MICRO_BLOG_BASE with the request object's
     * own request type appended, so the same request object sets both the path and the body. The
     * items and page count are passed on through sendListMessage.
     */
    public final void getAttentionUser(final Context context, RequestQueue requestQueue, final Handler handler, MicroBlogGetUserDataType getUserDataType, String tag) {
        String url = HttpConstants.RequestUrl.MICRO_BLOG_BASE + getUserDataType.getRequestType();
        final Gson gson = new Gson();
        // Unlike the blog readers, this method writes the body with the default Gson, so
        // HTML-sensitive characters in the body are escaped.
        String parameter = gson.toJson(getUserDataType);
        LogUtils.i("<Request> : get attention user : url : " + url);
        LogUtils.i("<Request> : get attention user : parameter : " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : get attention user : result : " + result);
                try {
                    GetAttentionUserResponse response = gson.fromJson(result.toString(), GetAttentionUserResponse.class);
                    if (response != null && response.getResponseCode() == 0) {
                        GetAttentionUserResponse.GetAttentionUserResponseData data = response.getData();
                        ArrayList<UserModel> userModels = null;
                        int totalPage = 0;
                        // A code-0 reply without data still counts as success: sendListMessage
                        // then receives a null list and 0 pages. Example: data with 3 total pages
                        // sends its items with totalPage 3.
                        if (data != null) {
                            // The cast expects getItems() to return an ArrayList at runtime. Any
                            // other List type throws ClassCastException, which the catch turns
                            // into unknown_error.
                            userModels = (ArrayList<UserModel>) data.getItems();
                            totalPage = data.getTotalPages();
                        }
                        LogUtils.i("totalPage = " + totalPage);
                        sendListMessage(handler, userModels, totalPage);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Searches followed users by key. On success, secondHandler gets an empty message 0 and the
     * matched users then go to handler. Failures, parse errors and network errors reach only
     * handler, so secondHandler receives nothing in those cases.
     */
    public final void getAttentionUserByKey(final Context context, RequestQueue requestQueue, final Handler handler, SearchUserDataType getUserDataType, String tag, final Handler secondHandler) {
        String url = HttpConstants.RequestUrl.MICRO_BLOG_BASE + getUserDataType.getRequestType();
        final Gson gson = new Gson();
        String parameter = gson.toJson(getUserDataType);
        LogUtils.i("<Request> : get getAttentionUserByKey : url : " + url);
        LogUtils.i("<Request> : get getAttentionUserByKey : parameter : " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : get getAttentionUserByKey : result : " + result);
                try {
                    GetAttentionUserByKeyResponse response = gson.fromJson(result.toString(), GetAttentionUserByKeyResponse.class);
                    if (response != null && response.getResponseCode() == 0) {
                        // secondHandler is sent its message before the list goes to handler. If
                        // the cast on the next line throws, secondHandler has already been told of
                        // success while handler receives unknown_error.
                        secondHandler.sendEmptyMessage(0);
                        // getData() is cast directly to the user list, and no page count is read,
                        // so sendListMessage always receives totalPage 0 here.
                        ArrayList<UserModel> userModels = (ArrayList<UserModel>) response.getData();
                        sendListMessage(handler, userModels, 0);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Posts a comment to the url the caller supplies. Unlike sendBlog, a code-0 reply whose data
     * reports isSuccess() false passes the server's own resultMessage on as text. Only a code
     * other than 0 or an exception produces the generic unknown_error text.
     */
    public final void commentBlog(final Context context, RequestQueue requestQueue, final Handler handler, String url, MicroBlogCommentDataType dataType, String tag) {
        final Gson gson = new Gson();
        final String parameter = gson.toJson(dataType);
        LogUtils.i("<Request> : comment micro blog : url : " + url);
        LogUtils.i("<Request> : comment micro blog : " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        SendBlogJsonObjectRequest sendBlogJsonObjectRequest = new SendBlogJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : comment micro blog : result : " + result);
                try {
                    MicroBlogCommentResponse commentResponse = gson.fromJson(result.toString(), MicroBlogCommentResponse.class);
                    if (commentResponse.getResponseCode() == 0) {
                        if (commentResponse != null && commentResponse.getResponseCode() == 0) {
                            MicroBlogCommentResponse.MicroBlogCommentResponseData data = commentResponse.getData();
                            // The server message is read before the success test but is only sent
                            // when isSuccess() is false.
                            String msg = data.getResultMessage();
                            if (data.isSuccess()) {
                                handler.sendEmptyMessage(0);
                            } else {
                                sendTextMessage(handler, msg);
                            }

                        } else {
                            sendTextMessage(handler, context.getString(R.string.unknown_error));
                        }
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };

        sendBlogJsonObjectRequest.setTag(tag);
        requestQueue.add(sendBlogJsonObjectRequest);
    }

    /**
     * Performs a blog operation chosen by operaCode, which is sent as a query parameter. For
     * example, operaCode 2 turns into OPERATE_BLOG + "?RequestType=2". Because the url is built by
     * concatenation, an OPERATE_BLOG value that already held a query string would end up with a
     * second question mark.
     */
    public final void operateBlog(final Context context, RequestQueue requestQueue, final Handler handler, MicroBlogCommonDataType dataType, final int operaCode, String tag) {
        String url = HttpConstants.RequestUrl.OPERATE_BLOG + "?RequestType=" + operaCode;
        final Gson gson = new Gson();
        String parameter = gson.toJson(dataType);
        LogUtils.i("<Request> : operate blog : url : " + url);
        LogUtils.i("<Request> : operate blog : parameter : " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : operate blog : result : " + result);
                try {
                    CommonIsSuccessResponse commentResponse = gson.fromJson(result.toString(), CommonIsSuccessResponse.class);
                    if (commentResponse != null && commentResponse.getResponseCode() == 0) {
                        CommonIsSuccessResponse.CommonIsSuccessResponseData data = commentResponse.getData();
                        // A code-0 reply without data is treated as failure and gets the generic
                        // text, while data with isSuccess() false passes on the server's
                        // resultMessage.
                        if (data != null) {
                            if (data.isSuccess()) {
                                handler.sendEmptyMessage(0);
                            } else {
                                String msg = data.getResultMessage();
                                sendTextMessage(handler, msg);

                            }
                        } else {
                            sendTextMessage(handler, context.getString(R.string.unknown_error));
                        }
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches three counters for the current user from SOCIAL_INFO and sends them together as one
     * int array with message code 0.
     */
    public final void getSocialInfo(final Context context, RequestQueue requestQueue, final Handler handler, RequestDataType dataType, String tag) {
        String url = HttpConstants.RequestUrl.SOCIAL_INFO;
        final Gson gson = new Gson();
        final String parameter = gson.toJson(dataType);
        LogUtils.i("<Request> : get social info : url : " + url);
        LogUtils.i("<Request> : get social info : " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : get social info : result : " + result);
                try {
                    MicroBlogSocialInfoResponse mResponse = gson.fromJson(result.toString(), MicroBlogSocialInfoResponse.class);
                    if (mResponse.getResponseCode() == 0) {
                        if (mResponse != null && mResponse.getResponseCode() == 0) {
                            // A null data object makes the getter calls below throw, and the catch
                            // turns that into unknown_error.
                            MicroBlogSocialInfoResponse.MicroBlogSocialInfo data = mResponse.getData();
                            // The array order is fixed, and receivers read it by index: 0 is the
                            // own blog count, 1 the followed count and 2 the fan count. For
                            // example, counts of 12, 5 and 30 arrive as [12, 5, 30] under
                            // CONTENT_PARAMETER.
                            int[] relations = new int[3];
                            relations[0] = data.getMyMicroBlogCount();
                            relations[1] = data.getMyAttentionCount();
                            relations[2] = data.getMyFansCount();
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("CONTENT_PARAMETER", relations);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
                            sendTextMessage(handler, context.getString(R.string.unknown_error));
                        }
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Loads one page of comments for a blog from the caller's url and keeps two receivers in step:
     * handler gets the comment list and paging, secondHandler only the row count. Every outcome,
     * whether an empty page, a server or parse failure or a network error, is sent to both
     * handlers.
     */
    public final void getBlogComments(final Context context, RequestQueue requestQueue, final Handler handler, String url, MicroBlogGetCommentsDataType dataType, String tag, final Handler secondHandler) {
        final Gson gson = new Gson();
        final String parameter = gson.toJson(dataType);
        LogUtils.i("<Request> : get micro blog comment : url : " + url);
        LogUtils.i("<Request> : get micro blog comment : " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : get micro blog comment : result : " + result);
                try {
                    MicroBlogGetCommentResponse mResponse = gson.fromJson(result.toString(), MicroBlogGetCommentResponse.class);
                    if (mResponse.getResponseCode() == 0) {
                        MicroBlogGetCommentResponse.MicroBlogGetCommentResponseData data = mResponse.getData();
                        // Null data or an empty item list sends a status message to each handler
                        // instead of an empty list. Data whose items list is null throws here and
                        // ends as unknown_error on both handlers.
                        if (data == null || data.getItems().size() == 0) {
                            sendStatusMessage(handler);
                            sendStatusMessage(secondHandler);
                        } else {
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            // Bundle keys: CONTENT_PARAMETER holds the comments,
                            // CONTENT_PARAMETER_TOTAL_PAGE the page count and CONTENT_PARAMETER_2
                            // the total row count. For example, a page of 20 items from 45
                            // comments split into 3 pages carries 20 items, a TOTAL_PAGE of 3 and
                            // a row count of 45.
                            bundle.putParcelableArrayList("CONTENT_PARAMETER", mResponse.getData().getItems());
                            bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", data.getTotalPages());
                            bundle.putInt("CONTENT_PARAMETER_2", data.getRowCount());
                            message.setData(bundle);
                            handler.sendMessage(message);

                            // secondHandler gets its own Message because a Message can only be
                            // sent once. It carries only the row count, under the same
                            // CONTENT_PARAMETER_2 key.
                            Message message1 = new Message();
                            message1.what = 0;
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("CONTENT_PARAMETER_2", data.getRowCount());
                            message1.setData(bundle1);
                            secondHandler.sendMessage(message1);
                        }
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                        sendTextMessage(secondHandler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                    sendTextMessage(secondHandler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
                sendErrorMessage(secondHandler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Loads a page of blogs from the caller's url and decodes the reply as the paged forwards
     * response. On success, handler gets the list and the page count, while secondHandler gets an
     * empty message 0.
     */
    public final void getBlogPage(final Context context, RequestQueue requestQueue, final Handler handler, String url, MicroBlogGetCommentsDataType dataType, String tag, final Handler secondHandler) {
        LogUtils.i("<Request> : blog url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Response> : blog parameter : " + parameter);
        JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : blog : result : " + result);
                try {
                    MicroBlogForwardsResponse mResponse = gson.fromJson(result.toString(), MicroBlogForwardsResponse.class);
                    int status = mResponse.getResponseCode();
                    if (status == 0) {
                        // A code-0 reply with no data object throws a NullPointerException here,
                        // which goes to the catch and reaches both handlers as unknown_error.
                        ArrayList<MicroBlogModel> microBlogModels = mResponse.getData().getItems();
                        // A null or empty list sends a status message to both handlers in place of
                        // a list message.
                        if (microBlogModels == null || microBlogModels.size() == 0) {
                            sendStatusMessage(handler);
                            sendStatusMessage(secondHandler);
                        } else {
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("CONTENT_PARAMETER", microBlogModels);
                            bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", mResponse.getData().getTotalPages());
                            message.setData(bundle);
                            handler.sendMessage(message);
                            secondHandler.sendEmptyMessage(0);
                        }
                    } else {
                        // The server's code is shown in brackets ahead of the generic text on both
                        // handlers; for example, code 7 gives "[7]" followed by the unknown_error
                        // string.
                        sendTextMessage(handler, "[" + status + "]" + context.getString(R.string.unknown_error));
                        sendTextMessage(secondHandler, "[" + status + "]" + context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    // This catch prints the stack trace instead of logging through LogUtils as the
                    // other methods' catches do.
                    e.printStackTrace();
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                    sendTextMessage(secondHandler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
                sendErrorMessage(secondHandler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches the full body of a long blog. The url is MICRO_BLOG_BASE plus the request object's
     * own request type. On success the whole parsed GetLongBlogByIDResponse goes to the handler as
     * Message.obj instead of in a Bundle.
     */
    public final void getLongBlogById(RequestQueue requestQueue, final Context context, final Handler handler, LongMicroBlogBodyDataType longMicroBlogBodyDataType, String tag) {

        String url = HttpConstants.RequestUrl.MICRO_BLOG_BASE + longMicroBlogBodyDataType.getRequestType();
        LogUtils.i("<Request> : getLongBlogByID  url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(longMicroBlogBodyDataType);
        LogUtils.i("<Request> : getLongBlogByID parameter :  " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            LogUtils.i("object is null");
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : GetLongBlogByIDResponse : result : " + result);
                try {
                    GetLongBlogByIDResponse mResponse = gson.fromJson(result.toString(), GetLongBlogByIDResponse.class);
                    if (mResponse != null && mResponse.getResponseCode() == 0) {
                        // obtainMessage takes a Message from the pool and sets this handler as its
                        // target. Receivers must cast msg.obj to GetLongBlogByIDResponse to read
                        // the body.
                        Message message = handler.obtainMessage(0, mResponse);
                        handler.sendMessage(message);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };

        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Deletes a blog and notifies two receivers. handler gets the deleted blog's id, taken from
     * the request object rather than the reply, and secondHandler gets a fixed marker. Both
     * handlers get the same text on failure and both go through sendErrorMessage on network
     * errors.
     */
    public final void deleteBlog(RequestQueue requestQueue, final Context context, final Handler handler, final MicroBlogCommonDataType dataType, String tag, final Handler secondHandler) {


        String url = HttpConstants.RequestUrl.MICRO_BLOG_BASE + dataType.getRequestType();
        LogUtils.i("<Request> : delete blog url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Request> : delete blog parameter :  " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            LogUtils.i("object is null");
            return;
        }
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                url, object, new Response.Listener() {
            // A constant marker sent to secondHandler under CONTENT_PARAMETER. It has the same
            // value for every delete, so that receiver learns only that a delete succeeded, not
            // which blog was deleted.
            final int code = -1;

            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : delete blog : result : " + result);
                try {
                    SendMicroBlogResponse microBlogResponse = gson.fromJson(result.toString(), SendMicroBlogResponse.class);
                    if (microBlogResponse != null && microBlogResponse.getResponseCode() == 0 && microBlogResponse.getData().isSuccess()) {
                        Message message = new Message();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        // dataType is final and captured, so its MicroBlogID is still available
                        // when the reply arrives. For example, deleting blog 42 sends 42 to
                        // handler.
                        bundle.putInt("CONTENT_PARAMETER", dataType.getData().getMicroBlogID());
                        message.setData(bundle);
                        handler.sendMessage(message);
                        // secondHandler needs a Message of its own, since the one above has
                        // already been sent to handler.
                        Message message1 = new Message();
                        message1.what = 0;
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("CONTENT_PARAMETER", code);
                        message1.setData(bundle1);
                        secondHandler.sendMessage(message1);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                        sendTextMessage(secondHandler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                    sendTextMessage(secondHandler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
                sendErrorMessage(secondHandler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };

        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Deletes one comment at MICRO_BLOG_BASE plus the request type. Success needs code 0 and
     * data.isSuccess(), as in sendBlog, and is an empty message 0 to the single handler. Anything
     * else becomes the generic unknown_error text, or sendErrorMessage for network errors.
     */
    public final void deleteBlogComment(RequestQueue queue, final Context context, final Handler handler, MicroBlogDeleteCommentDataType dataType, String tag) {
        String url = HttpConstants.RequestUrl.MICRO_BLOG_BASE + dataType.getRequestType();
        LogUtils.i("<Request> : delete blog comment url :  " + url);
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson2 = gsonBuilder.create();
        String parameter = gson2.toJson(dataType);
        LogUtils.i("<Request> : delete blog comment parameter :  " + parameter);
        final JSONObject object = parseJsonOrNotify(parameter, handler, context);
        if (object == null) {
            LogUtils.i("object is null");
            return;
        }

        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                url, object, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject result = (JSONObject) o;
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : delete blog comment : result : " + result);
                try {
                    SendMicroBlogResponse microBlogResponse = gson.fromJson(result.toString(), SendMicroBlogResponse.class);
                    // The reply is mapped onto the send-blog response class, so a delete reply
                    // must carry the same code and isSuccess fields that a posted blog's reply
                    // does.
                    if (microBlogResponse != null && microBlogResponse.getResponseCode() == 0 && microBlogResponse.getData().isSuccess()) {
                        handler.sendEmptyMessage(0);
                    } else {
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.toString());
                sendErrorMessage(handler, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };

        jsonObjectRequest.setTag(tag);
        // This method names its queue parameter queue instead of requestQueue, but it queues the
        // request the same way as the other methods.
        queue.add(jsonObjectRequest);
    }
}
