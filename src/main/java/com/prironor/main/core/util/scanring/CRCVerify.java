/*
 * Builds and parses byte frames laid out as 0x55, length, command, payload, checksum, 0xAA. The
 * checksum is the sum of the length, command and payload bytes, wrapped to one byte. The length
 * byte counts the bytes from itself through the checksum. The two ReqToBytes overloads encode a
 * request from hex strings. bytesToMap checks a received frame's checksum, length byte and start
 * and end bytes, then decodes the payload by command into a map of strings, or returns null.
 */
package com.prironor.main.core.util.scanring;

import java.util.HashMap;

public class CRCVerify {

    /**
     * @param cmd 指令
     * @param str hex字符串
     * @return byte  指定为有长度参数
     */
    public static byte[] ReqToBytes(String cmd, String str) {
        String length;
        byte byteLength = 2;
        byte byteCMD = 0;
        byte byteVerify = 0;
        byte[] returnByte = null;
        // Command 0E carries str as raw bytes from String.getBytes. For example, str "AB" gives
        // bytes 41 42, length 2+3=5 and checksum 05+0E+41+42=0x96, so the frame is 55 05 0E 41 42
        // 96 AA.
        if (cmd.equals("0E")) {
            length = Integer.toHexString(str.getBytes().length + 3);
            if (length.length() == 1) {
                length = "0" + length;
            }
            // Zero-padding does not change the parsed value. The cast keeps only the low 8 bits,
            // so a count above 255 wraps.
            byteLength = (byte) Integer.parseInt(length, 16);
            byteCMD = (byte) Integer.parseInt(cmd, 16);
            byteVerify = (byte) (byteLength + byteCMD);
            byte[] b_Data = new byte[0];


            if (str != null) {
                if (!str.equals("")) {
                    b_Data = str.getBytes();
                    for (int i = 0; i < b_Data.length; i++) {
                        byteVerify += b_Data[i];
                    }
                }
            }

            byte b_Begin = (byte) Integer.parseInt("55", 16);
            byte b_end = (byte) Integer.parseInt("AA", 16);
            // Five framing bytes surround the payload. An empty str gives the 5-byte frame 55 03
            // 0E 11 AA, whose checksum is 03+0E.
            returnByte = new byte[b_Data.length + 5];
            returnByte[0] = b_Begin;
            returnByte[1] = byteLength;
            returnByte[2] = byteCMD;
            for (int i = 0; i < b_Data.length; i++) {
                returnByte[i + 3] = b_Data[i];
            }
            returnByte[returnByte.length - 2] = byteVerify;
            returnByte[returnByte.length - 1] = b_end;
        } else {
            // Other commands treat str as hex and send it as one data byte. For cmd "01" and str
            // "05": length 1+3=4, checksum 04+01+05=0x0A, frame 55 04 01 05 0A AA.
            length = Integer.toHexString(str.length() / 2 + 3);

            if (length.length() == 1) {
                length = "0" + length;
            }
            byteLength = (byte) Integer.parseInt(length, 16);
            byteCMD = (byte) Integer.parseInt(cmd, 16);
            byteVerify = (byte) (byteLength + byteCMD);

            // An empty str sends a zero data byte, so this branch always returns six bytes.
            byte b_Data = 0;
            if (str != null) {
                if (!str.equals("")) {
                    b_Data = (byte) Integer.parseInt(str, 16);
                    byteVerify += b_Data;
                }
            }

            byte b_Begin = (byte) Integer.parseInt("55", 16);
            byte b_end = (byte) Integer.parseInt("AA", 16);
            returnByte = new byte[]{b_Begin, byteLength, byteCMD, b_Data, byteVerify, b_end};


        }
        return returnByte;
    }

    /**
     * @param cmd 指令
     * @param str hex字符串
     * @return byte  指定为有长度参数
     */
    public static byte[] ReqToBytes(String cmd, String str, String data) {
        // The payload is the str byte plus the data byte. For cmd "05", str "01" and data "02":
        // length 1+4=5, checksum 05+05+01+02=0x0D, frame 55 05 05 01 02 0D AA.
        String length = Integer.toHexString(data.length() / 2 + 4);
        byte byteLength = 2;
        byte byteCMD = 0;
        byte byteVerify = 0;
        byte byteStr = 0;
        byte hexData = 0;
        byte[] returnByte = null;

        byteLength = ((length.length() == 1) ? (byte) Integer.parseInt("0" + length, 16) : ((byte) Integer.parseInt(length, 16)));
        byteCMD = (byte) Integer.parseInt(cmd, 16);
        byteStr = (byte) Integer.parseInt(str, 16);
        byteVerify = (byte) (byteLength + byteCMD + byteStr);

        hexData = 0;
        if (data != null) {
            if (!data.equals("")) {
                hexData = (byte) Integer.parseInt(data, 16);
                byteVerify += hexData;
            }
        }

        byte b_Begin = (byte) Integer.parseInt("55", 16);
        byte b_end = (byte) Integer.parseInt("AA", 16);
        returnByte = new byte[]{b_Begin, byteLength, byteCMD, byteStr, hexData, byteVerify, b_end};
        return returnByte;
    }

    /**
     * Expects a whole frame. Returns null when the checksum, length byte, start or end byte, or
     * command does not match. Otherwise every map value is a String.
     */
    public static HashMap<String, Object> bytesToMap(byte[] bytes) {
        byte begin = bytes[0];
        byte length = bytes[1];
        byte order = bytes[2];
        byte verify = bytes[bytes.length - 2];
        byte end = bytes[bytes.length - 1];

        byte num = 0;
        // Sums the bytes from the length byte up to the one before the checksum, wrapping the same
        // way ReqToBytes does, so frames built by either overload pass this check.
        for (int i = 1; i < bytes.length - 2; i++) {
            num += bytes[i];
        }

        if (num != bytes[bytes.length - 2]) {
            return null;
        }
        // The length byte must equal the frame size minus the start and end bytes. For example, 55
        // 05 02 41 42 8A AA is 7 bytes long, so its length byte must be 5, and 05+02+41+42 gives
        // the checksum 0x8A.
        if (length != bytes.length - 2) {
            return null;
        }

        //55 AA 判断 begin  首
        String endStr = Integer.toHexString(end);
        // toHexString sign-extends a negative byte, so 0xAA becomes ffffffaa, and only the last
        // two digits are compared.
        String ends = endStr.substring(endStr.length() - 2, endStr.length()).toUpperCase().trim();
        if (!(Integer.toHexString(begin).equals("55") && ends.equals("AA"))) {
            return null;
        }
        // Command 02 returns the payload from index 3 up to the checksum as text. The example
        // frame above yields length 05, order 02, datas AB and verify 8A.
        if (order == 0x02) {
            byte[] dataBytes = new byte[bytes.length - 5];
            for (int i = 3; i < bytes.length - 2; i++) {
                dataBytes[i - 3] = bytes[i];
            }

            String datas = new String(dataBytes);
            String tempBegin = Integer.toHexString(begin);

            String tmpLength = Integer.toHexString(length);
            tmpLength = (tmpLength.length() == 1) ? "0" + tmpLength : tmpLength;

            String tmpOrder = Integer.toHexString(order);
            tmpOrder = (tmpOrder.length() == 1) ? "0" + tmpOrder : tmpOrder;

            String tmpVerify = Integer.toHexString(verify);
            tmpVerify = (tmpVerify.length() == 1) ? "0" + tmpVerify : tmpVerify;

            // This uses the same sign-extension trim as the end byte, so a checksum of 0x8A is
            // reported as 8A.
            String verifyTmp = tmpVerify.substring(tmpVerify.length() - 2, tmpVerify.length()).toUpperCase().trim();
            verifyTmp = (verifyTmp.length() == 1) ? "0" + verifyTmp : verifyTmp;

            HashMap<String, Object> stringBigDecimal = new HashMap<>();
            stringBigDecimal.put("length", tmpLength);
            stringBigDecimal.put("order", tmpOrder);
            stringBigDecimal.put("datas", datas);
            stringBigDecimal.put("verify", verifyTmp);
            return stringBigDecimal;
        } else if (order == 0x01) {
            byte orderErr = bytes[3];
            byte[] dataBytes = new byte[bytes.length - 6];
            for (int i = 4; i < bytes.length - 2; i++) {
                dataBytes[i - 4] = bytes[i];
            }

            String datas = new String(dataBytes);
            String tempBegin = Integer.toHexString(begin);

            String tmpLength = Integer.toHexString(length);
            tmpLength = (tmpLength.length() == 1) ? "0" + tmpLength : tmpLength;

            String tmpOrder = Integer.toHexString(order);
            tmpOrder = (tmpOrder.length() == 1) ? "0" + tmpOrder : tmpOrder;

            // The result is unpadded lower-case hex: 0x00 gives "0", and any byte from 0x80 up
            // gives eight digits.
            String tmpOrderErr = Integer.toHexString(orderErr);

            String tmpVerify = Integer.toHexString(verify);
            tmpVerify = (tmpVerify.length() == 1) ? "0" + tmpVerify : tmpVerify;

            String verifyTmp = tmpVerify.substring(tmpVerify.length() - 2, tmpVerify.length()).toUpperCase().trim();

            HashMap<String, Object> stringBigDecimal = new HashMap<>();
            stringBigDecimal.put("length", tmpLength);
            stringBigDecimal.put("order", tmpOrder);
            stringBigDecimal.put("result", tmpOrderErr);
            stringBigDecimal.put("datas", datas);
            stringBigDecimal.put("verify", verifyTmp);
            return stringBigDecimal;
        } else if (order == 0x05) {
            byte orderErr = bytes[3];
            String cmdData = Integer.toHexString(bytes[4]).toUpperCase();
            cmdData = cmdData.length() == 1 ? ("0" + cmdData) : cmdData;
            cmdData = cmdData.substring(cmdData.length() - 2, cmdData.length()).toUpperCase().trim();

            String tempBegin = Integer.toHexString(begin);

            String tmpLength = Integer.toHexString(length);
            tmpLength = (tmpLength.length() == 1) ? "0" + tmpLength : tmpLength;

            String tmpOrder = Integer.toHexString(order);
            tmpOrder = (tmpOrder.length() == 1) ? "0" + tmpOrder : tmpOrder;

            String tmpError = Integer.toHexString(orderErr);

            String tmpVerify = Integer.toHexString(verify);
            tmpVerify = (tmpVerify.length() == 1) ? "0" + tmpVerify : tmpVerify;

            String verifyTmp = tmpVerify.substring(tmpVerify.length() - 2, tmpVerify.length()).toUpperCase().trim();

            HashMap<String, Object> stringBigDecimal = new HashMap<>();
            stringBigDecimal.put("length", tmpLength);
            stringBigDecimal.put("order", tmpOrder);
            stringBigDecimal.put("result", tmpError);
            stringBigDecimal.put("datas", cmdData);
            stringBigDecimal.put("verify", verifyTmp);
            return stringBigDecimal;
        } else {
            return null;
        }
    }
}
