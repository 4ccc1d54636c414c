/*
 * Serializable holder for a server reply: an integer code, a message, a consume value and a data
 * payload kept as a raw string.
 */
package app.jd.jmm.JmassSDK.network;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int code;
    public String msg;
    public int consume;
    public String data;

    @Override
    public String toString() {
        return "HfBaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", consume=" + consume +
                ", data='" + data + '\'' +
                '}';
    }
}
