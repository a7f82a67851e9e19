package com.solvator.basiclib.manager.url;

import com.solvator.basiclib.data.objectbox.RequestUrlEntity;

import java.util.List;

/**
 * Told which api urls a web page will request, so they can be requested before the page asks.
 */
public interface PreRequestUrlLoadListener {

    void urlLoad(List<RequestUrlEntity> requestUrls);
}
