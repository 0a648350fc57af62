/*
 * Reads a Bluetooth socket's input stream on its own thread and posts each chunk to a Handler as a
 * Message whose what is Helper.ACCEPTDATAS and whose obj is a byte array of exactly the bytes
 * read. Reading stops for good when the stream ends or a read throws, and the stream is closed
 * either way. cancel closes the socket itself.
 */
package com.prironor.main.core.util.scanring;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;

public class AcceptThread extends Thread {
    /**
     * Static, so every instance shares it; the outer loop keeps reading until it is set to false
     * or the stream ends.
     */
    public static boolean flag = true;
    private BluetoothSocket socket = null;
    private Handler mHandler;

    public AcceptThread(BluetoothSocket socket, Handler mHandler) {
        this.socket = socket;
        this.mHandler = mHandler;
    }

    public void run() {
        InputStream in;
        while (flag) {
            if (socket != null) {
                in = null;
                try {
                    in = socket.getInputStream();
                    byte[] buffer = new byte[1024];
                    int read;

                    // read() blocks until bytes arrive; -1 ends the inner loop, and the thread
                    // then leaves the outer loop.
                    while ((read = in.read(buffer)) != -1) {
                        // A new Message is built for each chunk, because a sent message belongs to
                        // the handler's queue until it is handled.
                        Message message = new Message();
                        message.what = Helper.ACCEPTDATAS;
                        // Only the filled part is copied out: a 3-byte read yields a 3-byte array,
                        // not the 1024-byte buffer that the next read overwrites.
                        byte[] datas = new byte[read];
                        for (int i = 0; i < read; i++) {
                            datas[i] = buffer[i];
                        }
                        message.obj = datas;
                        mHandler.sendMessage(message);
                    }
                    break;
                } catch (IOException ex) {
                    ex.printStackTrace();
                    break;
                } finally {
                    //断开连接时，关闭输入流
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public void cancel() {
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
        }
    }
}
