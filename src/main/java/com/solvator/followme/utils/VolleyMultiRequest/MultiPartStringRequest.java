/*
 * Subclasses override getStringUploads and getFileUploads. When Volley sends the request it calls
 * getBodyContentType and getBody, and both use this request's single boundary, so the header names
 * the separator the body actually uses. Text parts are written before file parts, and a closing
 * boundary line ends the body. The reply is decoded with the charset named in its headers and
 * handed to the listener on delivery.
 */
package com.solvator.followme.utils.VolleyMultiRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * A Volley request sent as multipart/form-data: the text fields of getStringUploads and the files of
 * getFileUploads (each part named by its key); the answer is the response body as text.
 */
public class MultiPartStringRequest extends Request<String> {

    private final Response.Listener<String> listener;
    /**
     * A new random boundary is made for each request object, which keeps it unlikely to occur
     * inside uploaded content.
     */
    private final String boundary = "----FollowMe" + UUID.randomUUID();

    public MultiPartStringRequest(int method, String url, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Both return null here, which gives a body holding only the closing boundary. Subclasses
     * supply the maps.
     */
    public Map<String, File> getFileUploads() {
        return null;
    }

    public Map<String, String> getStringUploads() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> strings = getStringUploads();
            if (strings != null) {
                for (Map.Entry<String, String> entry : strings.entrySet()) {
                    // Each text part is a boundary line, a disposition header naming the key, a
                    // blank line, the UTF-8 value and a CRLF.
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n");
                }
            }
            Map<String, File> files = getFileUploads();
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    File file = entry.getValue();
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    // The whole file is read into memory. An IOException from an unreadable file
                    // is rethrown as IllegalStateException.
                    out.write(Files.readAllBytes(file.toPath()));
                    write(out, "\r\n");
                }
            }
            // The closing boundary carries a trailing "--", which marks the end of all parts.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // With no charset in the headers, parseCharset returns Volley's default. A charset
            // name Java does not know lands in the catch, and the body is read as UTF-8.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data, StandardCharsets.UTF_8);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
