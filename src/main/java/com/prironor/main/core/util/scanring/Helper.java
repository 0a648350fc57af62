/*
 * Constants shared by the ring code: the UUID passed to createRfcommSocketToServiceRecord, the
 * Message.what codes the connect and read threads send to the handler, and connection-mode values.
 */
package com.prironor.main.core.util.scanring;

import java.util.UUID;

/**
 * 连接状态
 */
public class Helper {
    public static final UUID uuid = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * 连接失败
     */
    public final static int CONNECTFAIL = 102;

    /**
     * 接收数据
     */
    public static final int ACCEPTDATAS = 1;

    /**
     * 连接成功
     */
    public final static int CONNECTSUCCESS = 119;

    /**
     * SPP蓝牙连接模式
     */
    public final static int SPP = 0; 
	/**
     * HID蓝牙连接模式
     */
    public final static int HID = 1; 

    /**
     * LE蓝牙连接模式
     */
    public final static int LE = 2;
}
