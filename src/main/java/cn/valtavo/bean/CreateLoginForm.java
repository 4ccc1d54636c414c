/*
 * A plain mutable bean with seven fields: frist_name, last_name, email, password, api_key,
 * api_secret and type. Each getter and setter reads or replaces its field without checks, so the
 * strings stay null and type stays 0 until they are set.
 */
package cn.valtavo.bean;

public class CreateLoginForm {
    private String frist_name;
    private String last_name;
    private String api_key;
    private String api_secret;
    private String email;
    private String password;
    /**
     * An int, so an unset form reports 0 rather than null.
     */
    private int type;

    public String getFrist_name() {
        return frist_name;
    }

    public void setFrist_name(String frist_name) {
        this.frist_name = frist_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
