/*
 * Static string helpers: hex and decimal rendering of byte arrays, an MD5 digest built on the
 * decimal form, emptiness and digit checks, and a check that a path names a file inside an
 * existing directory.
 */
package com.selroza.tools;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringTools {

    public static final String byte2hex(byte[] b)
    {
        if (b == null)
        {
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        }
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++)
        {
            // Masking with 0xFF turns a signed byte into 0..255, and the padding keeps two digits,
            // so {0x0A, (byte) 0xFF} becomes "0AFF". An empty array gives an empty string.
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1)
            {
                hs = hs + "0" + stmp;
            }
            else
            {
                hs = hs + stmp;
            }

        }
        return hs.toUpperCase();
    }

    /**
     * 判断字符串是否为空或者为null
     */
    public static boolean isEmpty(String str)
    {
        return (str == null || str.length() <= 0);
    }

    /**
     * 通过正则表达式检测字符串是否为纯数字
     *
     * @return true 纯数字, false 其它
     */
    public static boolean isPureNumber(String str)
    {
        if (isEmpty(str))
        {
            return false;
        }
        // The pattern alone would accept an empty string, but the isEmpty check has already
        // rejected it.
        return str.matches("^[0-9]*$");
    }

    public static String getMD5(String val)
    {
        MessageDigest md5;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it. A null val throws NullPointerException.
            md5.update(val.getBytes());

            return getString(md5.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return "";
        }
    }


    public static String getString(byte[] s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length; i++)
        {
            // Each byte is appended as a signed decimal, so a byte of -1 adds "-1" and the result
            // length varies with the content.
            sb.append(s[i]);
        }
        return sb.toString();
    }


    public static boolean isFileFullPathValid(String fileFullPath)
    {
        if (fileFullPath == null || fileFullPath.length() == 0)
        {
            return false;
        }

        int nIndexOfSeparator = fileFullPath.lastIndexOf(File.separator);
        // Rejects a path with no separator or with one only at index 0, so "/a.txt" is refused. A
        // trailing separator, as in "/sdcard/", is refused because 7 + 1 equals the length 8.
        if (nIndexOfSeparator == 0 || nIndexOfSeparator == -1)
        {
            return false;
        }
        else if (nIndexOfSeparator + 1 == fileFullPath.length())
        {
            return false;
        }

        File file = new File(fileFullPath);
        if (file.isDirectory())
        {
            return false;
        }

        // For "/sdcard/a.txt" the parent is "/sdcard". The file itself need not exist, only its
        // parent directory.
        String fileFullPathPrex = fileFullPath.substring(0, nIndexOfSeparator);
        file = new File(fileFullPathPrex);

        if (file.isDirectory())
        {
            return true;
        }

        return false;
    }
}
