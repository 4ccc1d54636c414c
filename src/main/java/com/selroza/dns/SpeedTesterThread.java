/*
 * Runs one speed test on its own thread, adds the IP and its time to a shared list, then counts
 * down the latch so an awaiting caller knows this result is in.
 */
package com.selroza.dns;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SpeedTesterThread extends Thread{
    public String port;
    public String host;
    public String protocal;
    public String ipAddress;
    public CountDownLatch latch;
    /**
     * Every tester thread adds to it concurrently, so it must be thread-safe.
     */
    public List<IPPack> packList;

    public SpeedTesterThread(CountDownLatch latch,String protocal,String port,String host,String ipAddress,List<IPPack> packList){
        this.latch = latch;
        this.protocal = protocal;
        this.ipAddress = ipAddress;
        this.port = port;
        this.packList = packList;
        this.host = host;
    }

    @Override
    public void run(){
        SpeedTester tester = new SpeedTester();
        int ret = tester.httpSpeedTest(ipAddress, port, host);
        IPPack pack = new IPPack(ipAddress,ret);
        packList.add(pack);
        latch.countDown();
    }
}
