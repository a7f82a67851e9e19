/*
 * Holds an e-mail, a code, a password, a platform string and an int source, behind plain getters
 * and setters with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class EmailRegisterPasswordRequest {
    private String email;
    private String code;
    private String password;
    private String platform;
    /**
     * The only primitive field, so it reads 0 when unset while the four strings read null.
     */
    private int source;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password string as given; nothing here hashes or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
