/*
 * Request body of four strings, email, phone, fullName and areaCode; each stays null until its
 * setter is called, and nothing here checks their format or requires any of them.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ApplyRequest {
    private String email;
    private String phone;
    private String fullName;
    private String areaCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
