/*
 * Holds one string, data, which is null until setData is called.
 */
package cn.valtavo.bean;

public class RSACreateRequestBean {
    private String data;

    public void setData(String data) {
        this.data = data;
    }
}
