/*
 * Reads bytes from a connected Bluetooth socket on a worker thread and passes each non-empty
 * decoded chunk to a Handler as a message with what set to 1 and a String in obj. The outer loop
 * fetches the socket's input stream while the static flag is true and the socket is connected. The
 * inner loop copies each read into an exact-length array for disposeMessage. disposeMessage turns
 * the bytes into hex and then the hex into text through HexUtil, sends the text, and sleeps 100
 * ms.
 */
package com.prironor.main.core.util.scanring.thread;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.prironor.main.core.util.scanring.HexUtil;

import java.io.IOException;
import java.io.InputStream;

public class RingLooperRunnable implements Runnable {
    private Handler handler = null;
    private BluetoothSocket socket = null;
    /**
     * Static, so it is shared by all instances. The outer loop exits once this is false or the
     * socket is disconnected, after the current read has returned -1 or thrown.
     */
    public static volatile boolean isLooper = true;

    public RingLooperRunnable(Handler handler, BluetoothSocket socketOut) {
        this.handler = handler;
        this.socket = socketOut;
    }

    @Override
    public void run() {
        // The stream is fetched again each time the inner loop ends, whether read returned -1 or
        // threw, so reading resumes as long as the flag and the connection hold.
        while (isLooper && socket != null && socket.isConnected()) {
            if (socket != null && socket.isConnected()) {
                InputStream inputStream = null;
                try {
                    inputStream = this.socket.getInputStream();
                    // One read fills at most 1024 bytes, so a longer incoming message can arrive
                    // over several reads and become several Handler messages.
                    byte[] bytes = new byte[1024];
                    int readByteNum;
                    while ((readByteNum = inputStream.read(bytes)) != -1) {
                        // Copying only readByteNum bytes keeps leftovers from an earlier, longer
                        // read out of the chunk: a 5-byte read after a 20-byte one passes just the
                        // 5 new bytes.
                        byte[] realBytes = new byte[readByteNum];
                        for (int i = 0; i < readByteNum; i++) {
                            realBytes[i] = bytes[i];
                        }
                        disposeMessage(realBytes);
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    // The stream is closed however the inner loop ended, before the outer
                    // condition is checked again.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void disposeMessage(byte[] param) {
        String resultStr = HexUtil.formatHexString(param);
        String data = HexUtil.hexStringToString(resultStr);
        // A chunk that decodes to an empty string sends no message and skips the pause.
        if (!TextUtils.isEmpty(data)) {
            Message message = new Message();
            message.what = 1;
            message.obj = data;
            handler.sendMessage(message);
            try {
                // This sleep runs on the reader thread, so nothing is read for 100 ms after each
                // delivered chunk.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
