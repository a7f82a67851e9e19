// Stand-in for the Umeng update agent (com.umeng.update, not served): an offered version.
package com.umeng.update;

public class UpdateResponse {
    public String version;
    public String updateLog;
    public String path;
}
