/*
 * Holds four strings (an email, a first name, a last name and ts), all null until their setters
 * fill them.
 */
package cn.valtavo.bean;

public class RSACreateBean {
    private String email;
    private String first_name;
    private String last_name;
    private String ts;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
