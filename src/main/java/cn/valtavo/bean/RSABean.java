/*
 * Holds two strings, ts and un, each set only through its setter.
 */
package cn.valtavo.bean;

public class RSABean {
    private String ts;
    private String un;

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUn(String un) {
        this.un = un;
    }
}
