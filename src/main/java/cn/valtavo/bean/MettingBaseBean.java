/*
 * Wraps a result code, a message and a DataBean payload, all set only through setters.
 */
package cn.valtavo.bean;

public class MettingBaseBean {
    private int code;
    private String msg;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
