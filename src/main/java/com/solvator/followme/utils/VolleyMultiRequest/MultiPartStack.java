package com.solvator.followme.utils.VolleyMultiRequest;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of the picture-upload queue. A MultiPartStringRequest builds its own
 * multipart/form-data body and content type, which the URL-connection stack sends as they are.
 */
public class MultiPartStack extends HurlStack {
}
