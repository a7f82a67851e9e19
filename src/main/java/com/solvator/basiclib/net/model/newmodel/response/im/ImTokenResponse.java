/*
 * Carries an id, a token, a list of server strings and an image resize parameter, with plain
 * accessors and a toString that renders the whole object as JSON.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

import com.google.gson.Gson;

import java.util.List;

public class ImTokenResponse {

    private String id;
    private String imageResizeParam;
    private List<String> servers;
    private String token;

    public String getId() {
        return id;
    }

    public String getImageResizeParam() {
        return imageResizeParam;
    }

    public List<String> getServers() {
        return servers;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageResizeParam(String imageResizeParam) {
        this.imageResizeParam = imageResizeParam;
    }

    public void setServers(List<String> servers) {
        this.servers = servers;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes every field; by Gson's default, null
        // fields are left out of the output.
        return new Gson().toJson(this);
    }
}
