/*
 * Converts between strings, bytes and hexadecimal text. md5 hashes a string's default-charset
 * bytes and writes the digest as lowercase hex, while bytesToHex and hexToBytes are inverse
 * encoders that use uppercase. formatFloat and trimTrailingZeros strip trailing fractional zeros
 * with the same two regex passes. Every member is static and none keeps state.
 */
package com.cyrabex.near.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EnDecodeUtil {
  /**
   * An empty or null input and a missing MD5 provider both yield an empty string; otherwise the
   * result is 32 lowercase hex characters.
   */
  static String md5(String paramString) {
    String returnStr;
    if (TextUtils.isEmpty(paramString)) {
      returnStr = "";
    } else {
      try {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuffer localStringBuffer = new StringBuffer("");
        for (int i = 0; ; i++) {
          if (i >= arrayOfByte.length) {
            returnStr = localStringBuffer.toString();
            break;
          }
          // Adding 256 to a negative byte gives its unsigned value, so -1 becomes 255 and prints
          // as ff. Values below 16 get a leading 0 so each byte takes two characters, for example
          // 5 prints as 05.
          int j = arrayOfByte[i];
          if (j < 0)
            j += 256;
          if (j < 16)
            localStringBuffer.append("0");
          localStringBuffer.append(Integer.toHexString(j));
        }
      } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
        localNoSuchAlgorithmException.printStackTrace();
        returnStr = "";
      }
    }
      return returnStr;
  }

    public static String formatFloat(float value){
        String valueStr = String.valueOf(value);
        // Only text with a dot after its first character is trimmed. For example, 3.0f prints as
        // 3.0, the first pass strips the zero run to leave 3., and the second pass drops the dot
        // to leave 3.
        if(valueStr.indexOf(".") > 0) {
            valueStr = valueStr.replaceAll("0+?$", "");//去掉多余的0
            valueStr = valueStr.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return valueStr;
    }

    public static String trimTrailingZeros(String value) {
        // value must not be null. The dot test keeps integers such as 100 intact, 12.500 becomes
        // 12.5, and 12.00 becomes 12. and then 12.
        if(value.indexOf(".") > 0) {
            value = value.replaceAll("0+?$", "");//去掉多余的0
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return value;
    }

    /**
          * 把字节数组转换成16进制字符串
          *
         * @param buf
          * @return 大写的16进制字符串
          */

         public static String bytesToHex(byte[] buf) {

                   if (buf == null) {
                           return null;
                    } else if (buf.length == 0) {

                           return "";
                    } else {

                           // Each byte is masked to 0-255 and padded to two uppercase digits, so
                           // {10, -1} gives 0AFF.
                           StringBuffer stringBuffer = new StringBuffer(buf.length);

                           for (int i = 0; i < buf.length; i++) {
                                   String string = Integer.toHexString(buf[i] & 0xff);
                                  if (string.length() < 2) {
                                           stringBuffer.append(0);
                                    }
                                   stringBuffer.append(string.toUpperCase());
                            }

                           return stringBuffer.toString();
                    }

            }

    /**

         * 将16进制字符串转换为byte[]

         *

         * @param str

         * @return 长度为奇数或含有非16进制字符时返回null

         */

         public static byte[] hexToBytes(String str) {

                   // str must not be null. Lowercase digits are accepted through upper-casing, and
                   // whitespace is trimmed before the even-length check.
                   String hex = str.toUpperCase().trim();

                   if (hex.length() % 2 != 0) {

                           return null;
                    }

                   byte[] bytes = new byte[hex.length() / 2];
                   int i = 0;

                   // The even length keeps i + 1 in range. Each pair gives high nibble times 16
                   // plus low nibble, so FF gives 240 + 15 = 255, which is stored as -1. Any
                   // character outside 0-9 and A-F returns null.
                   while (i < hex.length()) {

                           int byteMsb;
                            char byteMsbChar = hex.charAt(i);

                           if (byteMsbChar >= '0' && byteMsbChar <= '9') {

                                   byteMsb = byteMsbChar - '0';
                            } else if (byteMsbChar >= 'A' && byteMsbChar <= 'F') {

                                   byteMsb = byteMsbChar - 'A' + 10;
                            } else {

                                   return null;
                            }

                           byteMsb <<= 4;
                            char byteLsbChar = hex.charAt(i + 1);
                           int byteLsb;

                           if (byteLsbChar >= '0' && byteLsbChar <= '9') {

                                   byteLsb = byteLsbChar - '0';
                            } else if (byteLsbChar >= 'A' && byteLsbChar <= 'F') {

                                   byteLsb = byteLsbChar - 'A' + 10;
                            } else {

                                   return null;
                            }

                           byte byte1 = (byte) ((byteMsb + byteLsb) & 0xFF);
                            bytes[(i / 2)] = byte1;
                           i += 2;
                    }

                   return bytes;
            }

}
