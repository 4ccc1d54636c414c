/*
 * Pairs one IP address with its measured round-trip time in milliseconds.
 */
package com.selroza.dns;

/**
 * 速率测试 数据实体类
 */
public class IPPack {
    public String ipAddress;
    public int rtt;

    public IPPack(String ipAddress, int rtt) {
        super();
        this.ipAddress = ipAddress;
        this.rtt = rtt;
    }
}
